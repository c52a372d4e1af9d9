/*
 * Feeds a RecyclerView of picked image paths that ends with an add-image tile while fewer than
 * mMaxSize paths are held. getItemCount and getItemViewType derive the rows from the same list and
 * limit, and onBindViewHolder shows either the add panel or the image panel of one shared layout.
 * The adapter itself is the click listener for every row: it tells the add tile from a delete
 * button by view id and passes events to OnClickItemListener, which changes the list and hands it
 * back through setImagePathList.
 */
package com.melrevik.mjtt_an_pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder>
        implements View.OnClickListener {
    private Context mContext;
    private List<String> mImgPathList;
    /**
     * Upper bound on images; once the list reaches it, the add tile is dropped.
     */
    private int mMaxSize;
    private OnClickItemListener mListener;
    public static final int VIEW_TYPE_CHOOSE_IMAGE_ENTRY = 0;
    public static final int VIEW_TYPE_IMAGE = 1;

    public ImageAdapter(Context context, List<String> imgPathList, int maxSize, OnClickItemListener onClickItemListener) {
        mContext = context;
        mImgPathList = imgPathList;
        mMaxSize = maxSize;
        mListener = onClickItemListener;
    }

    /**
     * Swaps the list reference and rebinds all rows, which also refreshes the stored delete
     * positions and every count label.
     */
    public void setImagePathList(List<String> imgPathList) {
        mImgPathList = imgPathList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Both view types inflate the same layout; binding hides the panel that does not apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_show_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.getItemViewType() == VIEW_TYPE_CHOOSE_IMAGE_ENTRY) {
            holder.rlAddImg.setVisibility(View.VISIBLE);
            holder.rlImg.setVisibility(View.GONE);
            holder.rlAddImg.setOnClickListener(this);
        } else if (holder.getItemViewType() == VIEW_TYPE_IMAGE) {
            holder.rlAddImg.setVisibility(View.GONE);
            holder.rlImg.setVisibility(View.VISIBLE);
            GlideUtil.glideLoadImg(mContext, mImgPathList.get(position),
                    R.drawable.bg_default_child, holder.ivImg, RoundedCornersTransformation.CornerType.ALL);
            // The position is stored on the delete button at bind time, so onClick can report
            // which path to remove.
            holder.ivDelImg.setTag(R.id.tag_img_position, position);
            holder.ivDelImg.setOnClickListener(this);
        }
        int count = mImgPathList == null ? 0 : mImgPathList.size();
        // Every row shows the same counter; for example, 3 paths with a limit of 9 gives 3/9.
        holder.tvImgCount.setText(count + "/" + mMaxSize);
    }

    @Override
    public int getItemViewType(int position) {
        if (mImgPathList == null) {
            return VIEW_TYPE_CHOOSE_IMAGE_ENTRY;
        }
        if (mImgPathList.size() >= mMaxSize) {
            return VIEW_TYPE_IMAGE;
        }
        // With room left, positions 0 to size-1 are images and the one extra slot is the add tile;
        // for size 3 and limit 9, positions 0-2 are images and 3 is the entry.
        if (position <= mImgPathList.size() - 1) {
            return VIEW_TYPE_IMAGE;
        }

        return VIEW_TYPE_CHOOSE_IMAGE_ENTRY;
    }

    @Override
    public int getItemCount() {
        if (mImgPathList == null) {
            // A null list gives one add tile, a full list gives exactly one row per path, and
            // otherwise there is one extra row for the add tile.
            return 1;
        }
        if (mImgPathList.size() >= mMaxSize) {
            return mImgPathList.size();
        }
        return mImgPathList.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlAddImg, rlImg;
        TextView tvImgCount;
        ImageView ivImg, ivDelImg;

        public ViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            rlImg = (RelativeLayout) itemView.findViewById(R.id.rl_img);
            rlAddImg = (RelativeLayout) itemView.findViewById(R.id.rl_add_img);
            tvImgCount = (TextView) itemView.findViewById(R.id.tv_pick_count);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            ivDelImg = (ImageView) itemView.findViewById(R.id.iv_del_img);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_add_img) {
            if (mListener != null) {
                mListener.onClickChooseEntry();
            }
        } else if (id == R.id.iv_del_img) {
            if (mListener != null) {
                int position = (Integer) v.getTag(R.id.tag_img_position);
                mListener.onCLickDelImg(position);
            }
        }
    }

    public interface OnClickItemListener {
        void onClickChooseEntry();
        void onCLickDelImg(int position);
    }
}
