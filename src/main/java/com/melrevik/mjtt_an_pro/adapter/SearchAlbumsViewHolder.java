/*
 * Binds one album search result into its row: name, play count, anchor nickname and description as
 * text, plus the cover image with a rounded transform and the anchor avatar with a circular one,
 * each loaded through Glide.
 */
package com.melrevik.mjtt_an_pro.adapter;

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
    private ImageView item_albums_photo;
    private ImageView item_albums_user_photo;
    private TextView item_albums_user_name;
    private TextView item_albums_title;
    private TextView item_albums_play_times;
    private TextView tvDesc;
    private Context mContext;

    public SearchAlbumsViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_searchalbum);
        mContext = context;
        item_albums_photo = (ImageView) $(R.id.item_albums_photo);
        item_albums_user_photo = (ImageView) $(R.id.item_albums_user_photo);
        item_albums_user_name = (TextView) $(R.id.item_albums_user_name);
        item_albums_title = (TextView) $(R.id.item_albums_title);
        item_albums_play_times = (TextView) $(R.id.item_albums_play_times);
        tvDesc = (TextView) $(R.id.item_anchor_desc);
    }

    @Override
    public void setData(AlbumCategoryResponse data) {
        super.setData(data);
        item_albums_title.setText(data.getName());
        // Appending an empty string turns the count into a String, so setText shows it as text
        // rather than treating a number as a resource id.
        item_albums_play_times.setText(data.getPlay_times() + "");
        // The item must carry an anchor, because both the nickname here and the avatar below are
        // read from it.
        item_albums_user_name.setText(data.getAnchor().getNickname());
        tvDesc.setText(data.getDescription());
        // The two Glide requests are independent, each tied to mContext's lifecycle and filling
        // its own ImageView.
        Glide.with(mContext)
                .load(data.getImage())
                .transform(new GlideRoundTransform(mContext))
                .into(item_albums_photo);

        Glide.with(mContext)
                .load(data.getAnchor().getAvatar())
                .transform(new GlideCircleTransform(mContext))
                .into(item_albums_user_photo);
    }
}
