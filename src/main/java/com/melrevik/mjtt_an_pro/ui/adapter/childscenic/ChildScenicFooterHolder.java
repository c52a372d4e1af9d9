/*
 * Holds the footer row's show-more image and an empty-state view, found by id once when the holder
 * is created so a binder can toggle them directly.
 */
package com.melrevik.mjtt_an_pro.ui.adapter.childscenic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;

public class ChildScenicFooterHolder extends RecyclerView.ViewHolder {

    public ImageView ivShowMore;
    public View viewEmpty;

    public ChildScenicFooterHolder(@NonNull View itemView) {
        super(itemView);
        initViews(itemView);
    }

    /**
     * Either field stays null if its id is absent from the inflated layout.
     */
    private void initViews(View itemView) {
        ivShowMore = (ImageView) itemView.findViewById(R.id.iv_show_more);
        viewEmpty = itemView.findViewById(R.id.view_empty);
    }
}
