/*
 * Shows a mixed list of unlock rows, choosing each row's layout from the runtime class of the
 * element at that position: an unlock code field with an optional activity image, a priced unlock
 * option, or an auto-playing image banner. getItemViewType maps the element's class to a type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the element back to
 * that class and fills the row. Every user action in these rows goes to the OnClickUnlockListener
 * given at construction. The code field's submit button is enabled or disabled by a per-EditText
 * text watcher.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.BannerEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.entity.UnlockActivityInfo;
import com.melrevik.mjtt_an_pro.response.BannerResponse;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.util.GlideImageLoader;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.List;

public class SceneAudioUnlockAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    /**
     * Kept as the caller's list object, and read by position in getItemViewType, onBindViewHolder
     * and getItemCount; elements must be UnlockActivityInfo, PriceInfo or BannerResponse for a row
     * to be created.
     */
    private List<Object> mDataList;
    private OnClickUnlockListener mListener;
    // 广告
    private static final int VIEW_TYPE_BANNER = 1;
    // 解锁方式
    private static final int VIEW_TYPE_UNLOCK = 2;
    // 输入验证码和活动图片
    private static final  int VIEW_TYPE_CODE_ACTIVITY = 3;


    /**
     * The row click lambdas call this listener without a null check, so a null listener fails on
     * the first tap rather than at construction.
     */
    public interface OnClickUnlockListener {
        void onClickUnlock(PriceInfo info);

        void onClickSubmitCode(String code);

        void onClickActivity(UnlockActivityInfo info);
    }

    public SceneAudioUnlockAdapter(Context context, List<Object> dataList, OnClickUnlockListener listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An element of any other class gets type -1 from getItemViewType and falls through to the
        // final return null here.
        if (viewType == VIEW_TYPE_CODE_ACTIVITY) {
            return new BaseViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_scene_unlock_activity, parent, false));
        } else if(viewType == VIEW_TYPE_UNLOCK){
            return new BaseViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_scene_unlock, parent, false));
        } else if (viewType == VIEW_TYPE_BANNER) {
            return new BaseViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_scene_unlock_banner, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final Object object = mDataList.get(position);
        // 解锁方式
        if (holder.getItemViewType() == VIEW_TYPE_UNLOCK) {
            // The cast is safe only because getItemViewType picked VIEW_TYPE_UNLOCK from an
            // instanceof PriceInfo test on the same element.
            final PriceInfo item = (PriceInfo) object;
            holder.setText(R.id.tv_unlock_info, item.title);
            holder.setVisible(R.id.iv_recommend, item.is_recommend);
            String priceStr = item.price + "";
            // 价格  判断价格是否是整数
            holder.setText(R.id.tv_price, "仅需" + (Math.round(item.price) - item.price == 0.0F ?
                            String.valueOf((int) item.price) : priceStr) + "元");
            Utils.dealWithStrAndShow((TextView) holder.getView(R.id.tv_intro), item.intro);
            // 点击解锁
            holder.setOnClickListener(R.id.btn_unlock, v -> mListener.onClickUnlock(item));
            holder.setOnClickListener(R.id.rl_unlock_item, v -> mListener.onClickUnlock(item));
        } else if (holder.getItemViewType() == VIEW_TYPE_CODE_ACTIVITY) {
            // A recycled holder keeps the listeners it already had, and each bind replaces the
            // watcher on the same EditText.
            final UnlockActivityInfo unlockActivityInfo = (UnlockActivityInfo) object;
            final TextView tvSubmitCode = (TextView) holder.getView(R.id.tv_submit_code);
            final EditText etCode = (EditText) holder.getView(R.id.et_input_code);
            // 添加输入监听
            Object oldWatcher = etCode.getTag(R.id.et_input_code);
            if (oldWatcher instanceof CustomTextWatcher) {
                etCode.removeTextChangedListener((CustomTextWatcher) oldWatcher);
            }
            CustomTextWatcher watcher = new CustomTextWatcher(tvSubmitCode);
            etCode.addTextChangedListener(watcher);
            etCode.setTag(R.id.et_input_code, watcher);
            // 点击提交
            tvSubmitCode.setOnClickListener(v ->
                    mListener.onClickSubmitCode(etCode.getText().toString().trim()));
            // Runs after setOnClickListener, which makes the view clickable again; calling the
            // watcher last resets the button to grey and unclickable when the field holds no text
            // or only spaces.
            watcher.afterTextChanged(etCode.getText());
            final ImageView ivActivity = (ImageView) holder.getView(R.id.iv_activity);
            // With no image URL the view is hidden, but any click listener from an earlier bind
            // stays on it.
            if (!TextUtils.isEmpty(unlockActivityInfo.btn_img)) {
                ivActivity.setVisibility(View.VISIBLE);
                // 加载活动图片
                GlideUtil.glideLoadImg(mContext, unlockActivityInfo.btn_img, ivActivity);
                // 点击活动
                ivActivity.setOnClickListener(v -> mListener.onClickActivity(unlockActivityInfo));
            } else {
                ivActivity.setVisibility(View.GONE);
            }
        } else if (holder.getItemViewType() == VIEW_TYPE_BANNER) {
            // 广告
            final Banner banner = (Banner) holder.getView(R.id.banner);
            final BannerResponse response = (BannerResponse) object;
            // The banner is given its loader, settings and images and restarted on every bind of
            // this row.
            initBannerView(banner, response.getResults());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 输入验证码和活动图片
        if (mDataList.get(position) instanceof UnlockActivityInfo) {
            return VIEW_TYPE_CODE_ACTIVITY;
        } else if (mDataList.get(position) instanceof PriceInfo) {
            return VIEW_TYPE_UNLOCK;
        } else if (mDataList.get(position) instanceof BannerResponse) {
            return VIEW_TYPE_BANNER;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }

    private void initBannerView(Banner mBanner, final List<BannerEntity> list) {
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader(true));
        //设置是否自动播放
        mBanner.isAutoPlay(true);
        //设置自动播放的延迟时间
        mBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片集合
        mBanner.setImages(list);
        mBanner.start();
        //设置点击事件
        mBanner.setOnBannerClickListener(position -> {
            // When Utils.isFastClick() reports true the click is dropped.
            if (Utils.isFastClick()) {
                return;
            }
            // The click position is treated as one-based, so position 1 opens list element 0.
            BannerEntity bannerEntity = list.get(position - 1);
            // Type 2 opens ShowWebPageActivity with link_url under the "load_url" extra, type 5
            // opens a mini program, and any other type does nothing.
            if (bannerEntity.getType() == 2) {
                //跳转网页
                Intent intent = new Intent(mContext, ShowWebPageActivity.class);
                intent.putExtra("load_url", bannerEntity.link_url);
                mContext.startActivity(intent);
            } else if (bannerEntity.getType() == 5) {
                Utils.openMiniProgram(mContext, bannerEntity.getMiniapp_id(), bannerEntity.getMiniapp_path());
            }
        });
    }


    class CustomTextWatcher implements TextWatcher {

        private TextView tvSubmit;

        public CustomTextWatcher(TextView tvSubmit) {
            this.tvSubmit = tvSubmit;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only input counts as empty, matching the trim applied when the code is
            // submitted.
            if (s == null || TextUtils.isEmpty(s.toString().trim())) {
                tvSubmit.setBackgroundResource(R.drawable.bg_grey_btn_circle);
                tvSubmit.setClickable(false);
            } else {
                tvSubmit.setBackgroundResource(R.drawable.bg_blue_btn_circle);
                tvSubmit.setClickable(true);
            }
        }

    }

}
