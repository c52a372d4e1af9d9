/*
 * Lists city routes, each with a title, tags, an image, an intro that folds open under an arrow, a
 * lock badge and an audio count. The open or closed state lives in an array indexed by position,
 * so it survives view recycling. When the intro is open, the image is reloaded with only its top
 * corners rounded, so it meets the text below; when closed, all corners are rounded. Row taps go
 * to the listener set through setOnClickRouteItemListener.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.List;

public class CityRouteInfoAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<CityRouteInfo> mList;
    /**
     * Sized once from the list in the constructor. Every entry starts false, so every intro starts
     * collapsed.
     */
    private boolean[] mDescStatusArray;//简介展开状态数组
    private OnClickRouteItemListener mListener;


    public CityRouteInfoAdapter(Context context, List<CityRouteInfo> list) {
        this.mContext = context;
        this.mList = list;
        // With a null list the array stays null. getItemCount then returns 0, so no bind reads the
        // array.
        if (mList != null) mDescStatusArray = new boolean[mList.size()];

    }

    /**
     * Must be set before any row is tapped, because row clicks call it directly.
     */
    public void setOnClickRouteItemListener(OnClickRouteItemListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_route, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        final CityRouteInfo info = mList.get(position);

        //标题
        holder.setText(R.id.tv_name, info.getName());
        //标签
        holder.setText(R.id.tv_tags, info.getTag_text());

        final TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
        tvDesc.setText(info.getIntro_text());
        // The intro text, arrow and image corners all follow the stored flag on every bind.
        tvDesc.setVisibility(mDescStatusArray[position] ? View.VISIBLE : View.GONE);

        loadImg(holder, mDescStatusArray[position], info);

        final ImageView ivShowDesc = (ImageView) holder.getView(R.id.iv_show_desc);
        ivShowDesc.setImageResource(mDescStatusArray[position] ? R.drawable.ic_up : R.drawable.ic_down);
        ivShowDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag and updates the bound views in place without notifying the
                // adapter. The flag carries the state into the next bind.
                if (!mDescStatusArray[position]) {//展开
                    mDescStatusArray[position] = true;
                    tvDesc.setVisibility(View.VISIBLE);
                    ivShowDesc.setImageResource(R.drawable.ic_up);
                    loadImg(holder, mDescStatusArray[position], info);
                } else {//收起
                    mDescStatusArray[position] = false;
                    tvDesc.setVisibility(View.GONE);
                    ivShowDesc.setImageResource(R.drawable.ic_down);
                    loadImg(holder, mDescStatusArray[position], info);
                }
            }
        });


        // The lock badge depends on Utils.isCityRouteLocked, which takes the route's own locked
        // flag and its id.
        holder.setVisible(R.id.iv_lock_status, Utils.isCityRouteLocked(info.isIs_locked(), info.getId()));//是否显示锁定标签
        holder.setOnClickListener(R.id.rl_city_route, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound.
                mListener.onClickRouteItem(position);
            }
        });


        // Hidden when the route has no audio entries. For example, three entries show "3处讲解".
        holder.setVisible(R.id.tv_audio_num, info.getAudioList().size() > 0);
        holder.setText(R.id.tv_audio_num, info.getAudioList().size() + "处讲解");

    }

    /**
     * Used both on bind and on each toggle, so the corner style always follows the given expanded
     * flag.
     */
    private void loadImg(@NonNull BaseViewHolder holder, boolean isDescExpanded, CityRouteInfo info) {
        //加载图片
        if (isDescExpanded) {//描述展开
            GlideUtil.glideLoadImg(mContext, info.getIntro_image(), 0, (ImageView) holder.getView(R.id.iv_img), RoundedCornersTransformation.CornerType.TOP);
        } else {
            GlideUtil.glideLoadImg(mContext, info.getIntro_image(), 0, (ImageView) holder.getView(R.id.iv_img), RoundedCornersTransformation.CornerType.ALL);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnClickRouteItemListener {
        void onClickRouteItem(int position);
    }
}
