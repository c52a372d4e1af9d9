/*
 * Binds a list of child scenic spots to RecyclerView rows, showing a name, an optional subtitle, a
 * cover image, a recommend label and a play or lock icon. The caller builds it with a list and a
 * lock flag, can swap both later through updateAdapter, and receives row taps through the listener
 * set with setOnItemClickListener. The rec flag chosen at construction decides which of two row
 * layouts is inflated.
 */
package com.melrevik.mjtt_an_pro.ui.adapter.childscenic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

public class ChildLayerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<ChildScenicSpotResponse> mList;
    /**
     * When true, rows whose spot is not a free trial show the lock icon instead of play; set from
     * the is_free argument of the constructors and updateAdapter.
     */
    private boolean mScenicLockStatus;
    private OnRecyclerViewItemClickListener mOnItemClickListener=null;
    /**
     * Picks the row layout in onCreateViewHolder; stays false when the three-argument constructor
     * is used.
     */
    private boolean rec=false;

    public ChildLayerAdapter(Context context,List<ChildScenicSpotResponse> list,boolean is_free){
        mContext=context;
        mList=list;
        mScenicLockStatus=is_free;

    }
    public ChildLayerAdapter(Context context,List<ChildScenicSpotResponse> list,boolean is_free,boolean rec){
        mContext=context;
        mList=list;
        mScenicLockStatus=is_free;
        this.rec=rec;

    }

    /**
     * Keeps the given list reference rather than copying it, then redraws every row because
     * notifyDataSetChanged carries no per-item change information.
     */
    public void updateAdapter(List<ChildScenicSpotResponse> list,boolean is_free){
        mList=list;
        mScenicLockStatus=is_free;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // rec false inflates item_child_layer_rec and rec true inflates item_child_layer;
        // getItemViewType is not overridden, so every row in one adapter shares the same layout.
        if(!rec){
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_child_layer_rec,parent,false));
        }else {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_child_layer,parent,false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final ChildScenicSpotResponse data=mList.get(position);
        LinearLayout rlItem=(LinearLayout) holder.getView(R.id.rl_item_child) ;
        TextView tvCountry=(TextView) holder.getView(R.id.tv_country);
        TextView tvSub=(TextView)holder.getView(R.id.tv_sub);
        ImageView ivImage=(ImageView) holder.getView(R.id.ri_img);
        ImageView ivPlay=(ImageView)holder.getView(R.id.normal_icon);
        TextView tvRecommend=(TextView) holder.getView(R.id.tv_recommend);
        TextView tvFreeTrial=(TextView)holder.getView(R.id.tv_free_trial);

        // The listener is read at click time, so one set after binding still gets taps; position
        // and data are the values captured when this row was bound, and the current mList is
        // passed along.
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, data, mList);
                }
            }
        });
        if(TextUtils.isEmpty(data.getTag())){
            tvRecommend.setVisibility(View.GONE);
        }else{
            tvRecommend.setVisibility(View.VISIBLE);
            tvRecommend.setText("推荐");
        }

        // Example: lock flag true and is_free_trial false gives ic_lock2; lock flag false gives
        // ic_play2 whatever the trial flag is. The free-trial label is hidden only in the locked
        // case and otherwise left as it was.
        if (mScenicLockStatus) {
            if (data.isIs_free_trial()) {
                tvFreeTrial.setVisibility(View.GONE);
                ivPlay.setImageResource(R.drawable.ic_play2);
            } else {
                tvFreeTrial.setVisibility(View.GONE);
                ivPlay.setImageResource(R.drawable.ic_lock2);
            }
        }
        else {
            ivPlay.setImageResource(R.drawable.ic_play2);
        }
        tvCountry.setText(data.getName());
        // Only tvSub is null-checked; the other views are used as found in whichever layout was
        // inflated.
        if(tvSub!=null){
            tvSub.setText(data.getSub_name());
        }
        String cover=data.getCover();
        GlideUtil.glideLoadImg(mContext,cover,R.drawable.bg_default_child,ivImage, RoundedCornersTransformation.CornerType.TOP,12);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read from it.
        return mList==null?0:mList.size();
    }

    /**
     * Receives the row position, its spot and the adapter's whole list when a row container is
     * tapped.
     */
    public interface OnRecyclerViewItemClickListener {
         void onItemClick(int position, ChildScenicSpotResponse data, List<ChildScenicSpotResponse> mList);
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
