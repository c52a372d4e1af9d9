/*
 * Holds the footer views of the last section: a show-more icon whose visibility, image and click
 * handling the adapter sets, and the view with id view_empty.
 */
package com.melrevik.mjtt_an_pro.adapter.childscenic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.melrevik.mjtt_an_pro.R;

public class ChildScenicFooterHolder extends RecyclerView.ViewHolder {
    /**
     * 是否显示更多的footer
     */
    public ImageView ivShowMore;

    public View viewEmpty;

    public ChildScenicFooterHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    private void initViews(View itemView) {
        ivShowMore = (ImageView) itemView.findViewById(R.id.iv_show_more);
        viewEmpty = (View) itemView.findViewById(R.id.view_empty);
    }
}
