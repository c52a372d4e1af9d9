/*
 * Binds a list of ScenicSpotResponse items into RecyclerView rows inflated from item_home_ai,
 * loading each image through GlideUtil and showing the name and English name. The list is held by
 * reference. setScenicList swaps it wholesale and rebinds every row. A null list shows no rows.
 * The adapter also implements a click listener that forwards a position stored in a view tag to
 * OnClickItemListener.
 */
package com.melrevik.mjtt_an_pro.module.HomeAi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeAiAdapter extends RecyclerView.Adapter<HomeAiAdapter.ViewHolder> implements View.OnClickListener{
    private Context mContext;
    /**
     * Starts empty, but the constructor and setScenicList both replace it with the caller's
     * list, which may be null; getItemCount guards that case.
     */
    private List<ScenicSpotResponse> mScenicList = new ArrayList<>();
    private OnClickItemListener mListener;

    public void setScenicList(List<ScenicSpotResponse> scenicList) {
        // Keeps the caller's list object itself, so later changes the caller makes to it appear
        // only after another notify call.
        this.mScenicList = scenicList;
        notifyDataSetChanged();
    }

    public HomeAiAdapter(Context context, List<ScenicSpotResponse> scenicList, OnClickItemListener listener) {
        this.mContext = context;
        this.mScenicList = scenicList;
        this.mListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the row's layout params resolve against it.
        View v = layoutInflater.inflate(R.layout.item_home_ai, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ScenicSpotResponse ss = mScenicList.get(position);
        GlideUtil.glideLoadImg(mContext, ss.getImage(), holder.scImg);
        holder.scName.setText(ss.getName());
        holder.scNameEn.setText(ss.getName_en());

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {

        if (mScenicList == null) {
            return 0;
        } else {
            return mScenicList.size();
        }
    }

    @Override
    public void onClick(View v) {
        // Only clicks on iv_del_img are forwarded. The position is read from the tag stored under
        // tag_img_position, which must hold an Integer for the cast to work.
        if (v.getId() == R.id.iv_del_img) {
            if (mListener != null) {
                mListener.onCLick((int) v.getTag(R.id.tag_img_position));
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView scImg;
        TextView scName;
        TextView scNameEn;
        public ViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * Looks up the three views once per holder, so binding a recycled row does not search the
         * view tree again.
         */
        private void initViews(View view) {
            scImg = (ImageView) view.findViewById(R.id.sc_img);
            scName = (TextView) view.findViewById(R.id.sc_name);
            scNameEn = (TextView) view.findViewById(R.id.sc_name_en);
        }
    }

    public interface OnClickItemListener {
        void onCLick(int position);
    }

}
