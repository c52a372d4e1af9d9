/*
 * Binds one anchor search result into an item_anchor_new row: the nickname as title, the
 * description, a labelled latest-program line, and the avatar, which Glide loads with a circular
 * crop. Each setData call overwrites all four views.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.AnchorResponse;
import com.melrevik.mjtt_an_pro.util.GlideCircleTransform;

public class SearchAnchorViewHolder extends BaseViewHolder<AnchorResponse> {

    private Context mContext;

    private ImageView item_anchor_user_photo;
    private TextView item_anchor_title;
    private TextView item_anchor_desc;
    private TextView item_anchor_latest_program;

    public SearchAnchorViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_anchor_new);

        mContext = context;

        item_anchor_user_photo = $(R.id.item_anchor_user_photo);
        item_anchor_title = $(R.id.item_anchor_title);
        item_anchor_desc = $(R.id.item_anchor_desc);
        item_anchor_latest_program = $(R.id.item_anchor_latest_program);
    }

    @Override
    public void setData(final AnchorResponse data) {
        super.setData(data);

        item_anchor_title.setText(data.getNickname());
        item_anchor_desc.setText(data.getDescription());
        // The fixed label is joined to the value by string concatenation, so a null latest program
        // shows the label followed by "null".
        item_anchor_latest_program.setText("最新更新：" + data.getLatest_program());

        Glide.with(mContext).load(data.getAvatar())
                .transform(new GlideCircleTransform(mContext))
                .into(item_anchor_user_photo);
    }

}
