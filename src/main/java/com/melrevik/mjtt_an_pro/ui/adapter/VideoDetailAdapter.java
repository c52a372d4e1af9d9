/*
 * Lists videos as rows, with the first row also carrying a header about the video currently
 * playing. Each row shows its entry's title, intro and image. Tapping a row opens the play-detail
 * screen with the whole list and that row's index.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.response.BrochureVideoEntity;
import com.melrevik.mjtt_an_pro.ui.activity.brochure.PlayVideoDetailActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    /**
     * Source of the header fields shown only in row 0; it is passed separately from the list.
     */
    private BrochureVideoEntity mPlayVideo;
    private List<BrochureVideoEntity> mList;

    public VideoDetailAdapter(Context context, BrochureVideoEntity playVideo, List<BrochureVideoEntity> list) {
        mContext = context;
        mPlayVideo = playVideo;
        mList = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final BrochureVideoEntity mBrochureVideoEntity = mList.get(position);
        // Header views are shown for position 0 and hidden otherwise; both branches set all of
        // them because holders are recycled between positions.
        if (position == 0) {
            holder.setText(R.id.tv_play_name, mPlayVideo.getTitle());
            // With no author, tv_author is not set here, so it keeps whatever text it already had.
            if (mPlayVideo.getAuthor()!=null){
                holder.setText(R.id.tv_author, "作者："+mPlayVideo.getAuthor().getName());
            }

            holder.setText(R.id.tv_play_intro, mPlayVideo.getIntro());
            holder.setVisible(R.id.tv_play_name, true);
            holder.setVisible(R.id.tv_author, true);
            holder.setVisible(R.id.tv_1, true);
            holder.setVisible(R.id.tv_play_intro, true);
            holder.setVisible(R.id.view_line, true);
            holder.setVisible(R.id.tv_2, true);
        } else {
            holder.setVisible(R.id.tv_play_name, false);
            holder.setVisible(R.id.tv_author, false);
            holder.setVisible(R.id.tv_1, false);
            holder.setVisible(R.id.tv_play_intro, false);
            holder.setVisible(R.id.view_line, false);
            holder.setVisible(R.id.tv_2, false);
        }
        holder.setText(R.id.tv_name, mBrochureVideoEntity.getTitle());
        holder.setText(R.id.tv_intro, mBrochureVideoEntity.getIntro());

        // Loads the entry's image into iv_img through GlideUtil's default-radius loader.
        GlideUtil.glideLoadImgDefRadius(mContext, mBrochureVideoEntity.getImage(), ((ImageView) holder.getView(R.id.iv_img)));

        holder.setOnClickListener(R.id.rl_item, view -> {
            Intent intent = new Intent(mContext, PlayVideoDetailActivity.class);
            // The list is copied into a new ArrayList because putParcelableArrayListExtra takes an
            // ArrayList; the screen gets all entries plus the tapped position, so tapping the
            // third row sends index 2.
            intent.putParcelableArrayListExtra("data_info_list", new ArrayList<>(mList));
            intent.putExtra("index", position);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
