/*
 * Holds one EasyRecyclerView album row: the constructor inflates item_recom_prog and looks up the
 * cover, name and count views once, then setData fills them for each AlbumCategoryResponse.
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
import com.melrevik.mjtt_an_pro.util.GlideRoundTransform;

public class RecommAlbumViewHolder extends BaseViewHolder<AlbumCategoryResponse> {

    public Context mContext;
    private ImageView item_recom_prog_image;
    private TextView tv_count;
    private TextView item_recom_prog_name;
    public RecommAlbumViewHolder(Context context, ViewGroup parent){
        super(parent, R.layout.item_recom_prog);
        mContext = context;
        item_recom_prog_name =$(R.id.item_recom_prog_name);
        item_recom_prog_image =$(R.id.item_recom_prog_image);
        tv_count  =$(R.id.tv_count);
    }

    @Override
    public void setData(AlbumCategoryResponse data) {
        super.setData(data);
        // Glide loads the cover asynchronously into the view, applying GlideRoundTransform to the
        // image.
        Glide.with(mContext).load(data.getImage()).transform(new GlideRoundTransform(mContext)).into(item_recom_prog_image);
        item_recom_prog_name.setText(data.getName());
        // Concatenating with the empty string turns the play count into text.
        tv_count.setText(""+data.getPlay_times());
    }
}
