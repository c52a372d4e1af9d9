/*
 * Shows child scenic spots as cards with a name, a subtitle, an optional recommend badge, a play
 * or lock icon, a downloaded mark and a cover image. The list starts null and is supplied by
 * setData, so nothing is shown until that call. Icon choice depends on the flag given at
 * construction. When it is set, a free-trial spot shows play and any other spot shows lock. When
 * it is clear, every spot shows play. For a saved spot, the cover comes from a local path that is
 * looked up through DBUtil and stored on the item itself; otherwise the remote cover URL is used.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;

import java.util.List;

public class ChildNumSearchAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<ChildScenicSpotResponse> mList;
    private boolean mScenicLockStatus; // true - 景点未解锁，按是否免费试听显示图标;false - 全部显示播放图标;

    public ChildNumSearchAdapter(Context context, boolean scenicLockStatus) {
        this.mContext = context;
        this.mScenicLockStatus = scenicLockStatus;
    }

    /**
     * Replaces the held list by reference and redraws all rows; passing null empties the view.
     */
    public void setData(List<ChildScenicSpotResponse> responseList) {
        this.mList = responseList;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_child_num_search, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Final so that the click listener below reports the item bound to this row.
        final ChildScenicSpotResponse data = mList.get(position);
        LinearLayout rl_item_child = (LinearLayout) holder.getView(R.id.rl_item_child);
        TextView tv_country = (TextView) holder.getView(R.id.tv_country);
        TextView tv_detail = (TextView) holder.getView(R.id.tv_detail);
        ImageView ri_img = (ImageView) holder.getView(R.id.ri_img);
        ImageView normal_icon = (ImageView) holder.getView(R.id.normal_icon);
        ImageView download_finish = (ImageView) holder.getView(R.id.download_finish);
        TextView tv_recommend = (TextView) holder.getView(R.id.tv_recommend);
        TextView tv_free_trial = (TextView) holder.getView(R.id.tv_free_trial);

        rl_item_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) mOnItemClickListener.onItemClick(position, data);
            }
        });
        // An empty sub name clears the old text on a recycled row.
        if (!TextUtils.isEmpty(data.getSub_name()))
            tv_detail.setText(data.getSub_name());
        else
            tv_detail.setText("");
        // The tag's text is not shown; any non-empty tag produces the fixed "推荐" badge.
        if (TextUtils.isEmpty(data.getTag())) {
            tv_recommend.setVisibility(View.GONE);
        } else {
            tv_recommend.setVisibility(View.VISIBLE);
            tv_recommend.setText("推荐");
        }
        // In the locked case the free-trial label is hidden on both branches; the unlocked case
        // leaves that label's visibility as it was.
        if (mScenicLockStatus) {
            if (data.isIs_free_trial()) {
                tv_free_trial.setVisibility(View.GONE);
                normal_icon.setImageResource(R.drawable.ic_play2);
            } else {
                tv_free_trial.setVisibility(View.GONE);
                normal_icon.setImageResource(R.drawable.ic_lock2);
            }
        } else {
            normal_icon.setImageResource(R.drawable.ic_play2);
        }
        // The login flag is read from preferences on every bind. The downloaded mark appears only
        // when the user is logged in and the spot is saved, and it is hidden in every other case,
        // so recycled rows are reset.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            download_finish.setVisibility(View.GONE);
        } else {
            if (data.getSaveStatus()) {
                download_finish.setVisibility(View.VISIBLE);
            } else {
                download_finish.setVisibility(View.GONE);
            }
        }
        tv_country.setText(data.getName());
        String imagePath = data.getCover();
        // The first bind of a saved spot with no cover path asks DBUtil for the path and writes it
        // into the item. Later binds of that same object reuse the stored path and skip the
        // lookup.
        if (data.getSaveStatus()) {
            if (TextUtils.isEmpty(data.getCoverPath())) {
                imagePath = DBUtil.getChildCoverImagePath(data.getId());
                data.setCoverPath(imagePath);
            } else {
                imagePath = data.getCoverPath();
            }
        }
        GlideUtil.glideLoadImg(mContext, imagePath, R.drawable.bg_default_child, ri_img, RoundedCornersTransformation.CornerType.TOP, 8);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * This field is null until setOnItemClickListener is called, and clicks are dropped while it
     * is null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position, ChildScenicSpotResponse data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
