/*
 * Binds one album search result into an item_searchalbum row: the name, play count, anchor
 * nickname and description go into text views, and Glide loads the cover with a rounded transform
 * and the anchor avatar with a circular one. Every view is written on each setData call, so a
 * recycled row shows nothing from the item it held before.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.util.GlideCircleTransform;
import com.melrevik.mjtt_an_pro.util.GlideRoundTransform;

public class SearchAlbumsViewHolder extends BaseViewHolder<AlbumCategoryResponse> {

    private Context mContext;

    private ImageView item_albums_photo;
    private ImageView item_albums_user_photo;
    private TextView item_albums_user_name;
    private TextView item_albums_title;
    private TextView item_albums_play_times;
    private TextView tvDesc;

    public SearchAlbumsViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_searchalbum);

        mContext = context;

        item_albums_photo = $(R.id.item_albums_photo);
        item_albums_user_photo = $(R.id.item_albums_user_photo);
        item_albums_user_name = $(R.id.item_albums_user_name);
        item_albums_title = $(R.id.item_albums_title);
        item_albums_play_times = $(R.id.item_albums_play_times);
        // The description view is looked up by the id item_anchor_desc inside the item_searchalbum
        // layout.
        tvDesc = $(R.id.item_anchor_desc);
    }

    @Override
    public void setData(final AlbumCategoryResponse data) {
        super.setData(data);

        item_albums_title.setText(data.getName());
        // The empty-string prefix makes the count a String, so setText treats it as text and not
        // as a resource id.
        item_albums_play_times.setText("" + data.getPlay_times());
        // This requires data.getAnchor() to be non-null, because both its nickname and its avatar
        // are read directly.
        item_albums_user_name.setText(data.getAnchor().getNickname());
        tvDesc.setText(data.getDescription());

        Glide.with(mContext).load(data.getImage())
                .transform(new GlideRoundTransform(mContext))
                .into(item_albums_photo);

        Glide.with(mContext).load(data.getAnchor().getAvatar())
                .transform(new GlideCircleTransform(mContext))
                .into(item_albums_user_photo);
    }

}
