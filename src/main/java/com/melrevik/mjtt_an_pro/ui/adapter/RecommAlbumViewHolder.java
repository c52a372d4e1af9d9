/*
 * Row holder for one album: it inflates item_recom_prog, looks up the name, image and count views
 * once in its constructor, then refills them on every setData from the album's image, name and
 * play_times.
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
import com.melrevik.mjtt_an_pro.util.GlideRoundTransform;

public class RecommAlbumViewHolder extends BaseViewHolder<AlbumCategoryResponse> {

    public Context mContext;
    private TextView item_recom_prog_name;
    private ImageView item_recom_prog_image;
    private TextView tv_count;

    public RecommAlbumViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_recom_prog);
        mContext = context;
        // The views are looked up once here, so each setData only assigns new content.
        item_recom_prog_name = $(R.id.item_recom_prog_name);
        item_recom_prog_image = $(R.id.item_recom_prog_image);
        tv_count = $(R.id.tv_count);
    }

    @Override
    public void setData(AlbumCategoryResponse album) {
        super.setData(album);
        // The image is loaded through Glide with GlideRoundTransform applied, built from the
        // context given to the constructor.
        Glide.with(mContext).load(album.getImage()).transform(new GlideRoundTransform(mContext)).into(item_recom_prog_image);
        item_recom_prog_name.setText(album.getName());
        // String concatenation turns play_times into text whatever its type, so setText receives a
        // CharSequence.
        tv_count.setText(album.getPlay_times()+"");
    }
}
