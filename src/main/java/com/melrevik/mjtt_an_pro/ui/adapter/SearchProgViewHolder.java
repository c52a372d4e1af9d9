/*
 * Binds one program search result into an item_searchprogram row: the title, publish date,
 * duration and play count. When the program has an anchor, the row also shows the anchor's
 * nickname and a circular avatar that Glide loads.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.util.GlideCircleTransform;

public class SearchProgViewHolder extends BaseViewHolder<ProgramsResponse> {

    private Context mContext;

    private TextView item_program_title;
    private TextView item_program_date;
    private ImageView item_program_user_photo;
    private TextView item_program_username;
    private TextView item_program_video_leng;
    private TextView item_program_look;

    public SearchProgViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_searchprogram);

        mContext = context;

        item_program_title = $(R.id.item_program_title);
        item_program_date = $(R.id.item_program_date);
        item_program_user_photo = $(R.id.item_program_user_photo);
        item_program_username = $(R.id.item_program_username);
        item_program_video_leng = $(R.id.item_program_video_leng);
        item_program_look = $(R.id.item_program_look);
    }

    @Override
    public void setData(final ProgramsResponse data) {
        super.setData(data);

        item_program_title.setText(data.getName());
        item_program_date.setText(data.getPublish_date());
        // Without an anchor the name and avatar are cleared, so a recycled view does not keep the
        // previous item's values.
        if (data.getAnchor() != null) {
            item_program_username.setText(data.getAnchor().getNickname());

            Glide.with(mContext).load(data.getAnchor().getAvatar())
                    .transform(new GlideCircleTransform(mContext))
                    .into(item_program_user_photo);
        } else {
            item_program_username.setText("");
            // The cast selects Glide's String overload of load, because a bare null would match
            // several load overloads and fail to compile.
            Glide.with(mContext).load((String) null).into(item_program_user_photo);
        }

        item_program_video_leng.setText(data.getDuration());

        // The empty-string prefix turns the play count into a String, so setText takes it as text
        // and not as a resource id.
        item_program_look.setText("" + data.getPlay_times());
    }

}
