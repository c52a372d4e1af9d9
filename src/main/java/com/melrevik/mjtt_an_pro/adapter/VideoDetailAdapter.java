/*
 * Lists brochure videos, and the first row also carries a header for the video now playing: its
 * title, author, intro and separator views. Every row shows one list entry's title, intro and
 * rounded image. Tapping a row opens PlayVideoDetailActivity with a copy of the whole list and the
 * tapped index, so playback can start at that video.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.response.BrochureVideoEntity;
import com.melrevik.mjtt_an_pro.ui.brochure.PlayVideoDetailActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    /**
     * The video described in the row-0 header; it is kept separate from the list entries below it.
     */
    private BrochureVideoEntity mPlayVideo;
    private List<BrochureVideoEntity> mList;

    public VideoDetailAdapter(Context mContext, BrochureVideoEntity playVideo, List<BrochureVideoEntity> list) {
        this.mContext = mContext;
        this.mPlayVideo = playVideo;
        this.mList = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BrochureVideoEntity videoEneity = mList.get(position);

        // Only position 0 shows the header block. The else branch hides the same six views,
        // because a recycled holder may have shown them at position 0 earlier.
        if (position == 0) {
            holder.setText(R.id.tv_play_name, mPlayVideo.getTitle());
            // The author line is written only when an author object is present.
            if (mPlayVideo.getAuthor() != null) {
                holder.setText(R.id.tv_author, "作者：" + mPlayVideo.getAuthor().getName());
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
        holder.setText(R.id.tv_name, videoEneity.getTitle());
        holder.setText(R.id.tv_intro, videoEneity.getIntro());
        //使用Glide 显示圆角图片；不使用系统CircleImageView
        GlideUtil.glideLoadImgDefRadius(mContext, videoEneity.getImage(),
                (ImageView) holder.getView(R.id.civ_image));
        holder.setOnClickListener(R.id.rl_item, v -> {
            Intent intent = new Intent(mContext, PlayVideoDetailActivity.class);
            // The list is copied into an ArrayList because this extra requires one, and its
            // entries travel as Parcelables. The index is the tapped row, for example 2 for the
            // third video.
            intent.putParcelableArrayListExtra("data_info_list", new ArrayList<>(mList));
            intent.putExtra("index",position);
            mContext.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }
}
