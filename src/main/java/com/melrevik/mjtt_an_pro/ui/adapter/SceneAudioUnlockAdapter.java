/*
 * Binds a mixed list of rows for unlocking audio guides, choosing each row's layout from the
 * runtime class of its list element. getItemViewType maps UnlockActivityInfo, PriceInfo and
 * BannerResponse to view-type constants, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the element back and fills that row. Price cards take apart their title
 * and intro strings and spread the pieces over several views. Redeem-code cards enable their
 * submit button through a text watcher. All clicks leave through the OnClickUnlockListener given
 * to the constructor, except banner taps, which start screens directly. The adapter holds the
 * caller's list object itself, not a copy.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.BannerEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.entity.UnlockActivityInfo;
import com.melrevik.mjtt_an_pro.response.BannerResponse;
import com.melrevik.mjtt_an_pro.ui.FragmentInitActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerListActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerPageDetailActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.util.GlideImageLoader;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.youth.banner.Banner;
import com.youth.banner.transformer.BannerHomeTransformer;

import java.util.List;

public class SceneAudioUnlockAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * These constants must agree between getItemViewType and onCreateViewHolder. Any element of
     * another type gets view type -1, which has no layout.
     */
    private static final int VIEW_TYPE_CODE_ACTIVITY = 3;
    private static final int VIEW_TYPE_UNLOCK = 2;
    private static final int VIEW_TYPE_BANNER = 1;

    private Context mContext;
    /**
     * Each element must be a UnlockActivityInfo, PriceInfo or BannerResponse, because binding
     * casts it by view type.
     */
    private List<Object> mDataList;
    private OnClickUnlockListener mListener;

    public SceneAudioUnlockAdapter(Context context, List<Object> uiList, OnClickUnlockListener l) {
        mContext = context;
        mDataList = uiList;
        mListener = l;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CODE_ACTIVITY) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_scene_unlock_num,
                parent, false));

        } else if (viewType == VIEW_TYPE_UNLOCK) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_scene_unlock,
                parent, false));

        } else if (viewType == VIEW_TYPE_BANNER) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_scene_unlock_banner,
                parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The element is cast below according to the view type, which getItemViewType derived from
        // this same element.
        Object object = mDataList.get(position);
        if (holder.getItemViewType() == VIEW_TYPE_UNLOCK) {
            PriceInfo unlockInfo = (PriceInfo) object;

            TextView tvTitle = (TextView) holder.getView(R.id.tv_unlock_title);
            // A full-width colon splits the title into a heading and an info line: "A：B" gives
            // heading "A" and info "B". The -1 limit keeps a trailing empty part, so "A：" gives an
            // empty info line. For "A：B：C" only "A" and "B" are used.
            if (unlockInfo.title.contains("：")) {
                String[] title = unlockInfo.title.split("：", -1);
                holder.setText(R.id.tv_unlock_title, title[0]);
                holder.setText(R.id.tv_unlock_info, title[1]);
            } else {
                holder.setText(R.id.tv_unlock_title, unlockInfo.title);
                holder.setText(R.id.tv_unlock_info, "");
            }

            LinearLayout carBg = (LinearLayout) holder.getView(R.id.car_bg);
            ViewGroup.LayoutParams params = carBg.getLayoutParams();
            // The check reads the view after setText, so it tests only the heading part. Cards
            // whose heading holds "全球" get a 218dp card with their own background. Other cards get
            // 140dp and alternate backgrounds by position: even positions use bgg2 and odd
            // positions use bgg1.
            if (tvTitle.getText().toString().contains("全球")) {
                carBg.setBackgroundResource(R.drawable.ic_unlock_bgg3);
                params.height = Utils.dip2Px(mContext, 218);
            } else {
                params.height = Utils.dip2Px(mContext, 140);
                carBg.setBackgroundResource(position % 2 == 0 ? R.drawable.ic_unlock_bgg2 : R.drawable.ic_unlock_bgg1);
            }
            // The params are set back on the view so the new height is laid out.
            carBg.setLayoutParams(params);

            // The recommend badge and ll_song always share the same visibility.
            holder.setVisible(R.id.iv_recommend, unlockInfo.is_recommend);
            holder.setVisible(R.id.ll_song, unlockInfo.is_recommend);
            TextView tvHHPrice = (TextView) holder.getView(R.id.tv_hh_price);
            // 设置中划线
            tvHHPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The int cast drops the fraction, so an origin_price of 99.9 shows as "原价99元". A
            // value below 1 becomes "0", which hides the struck-through label.
            String originPrice = String.valueOf((int) unlockInfo.origin_price);
            if (originPrice.contains(".")) {
                String[] strs = originPrice.split(".");
                originPrice = strs[0];
            }
            if (!TextUtils.isEmpty(originPrice) && !originPrice.equals("0")) {
                tvHHPrice.setVisibility(View.VISIBLE);
                tvHHPrice.setText("原价" + originPrice + "元");
                // 原价点击监听
                tvHHPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onClickOriginPrice();
                        }
                    }
                });
            } else {
                tvHHPrice.setVisibility(View.GONE);
            }

            String price = String.valueOf(unlockInfo.price);
            // Math.round(x) - x is zero only for a whole number. So 30.0 shows as "30", while 29.9
            // keeps String.valueOf's "29.9".
            holder.setText(R.id.tv_price, (Math.round(unlockInfo.price) - unlockInfo.price) == 0 ? (int) unlockInfo.price + "" : price);
            String intro = unlockInfo.intro;
            Utils.dealWithStrAndShow((TextView) holder.getView(R.id.tv_intro), intro);

            TextView infoView = (TextView) holder.getView(R.id.tv_unlock_info);
            // 包含有效期时字体处理
            if (intro.contains("有效期")) {
                int posInclude = intro.indexOf("包含");
                if (posInclude < 0) {
                    posInclude = intro.length();
                }
                String beforeIncludeStr = intro.substring(0, posInclude);
                if (beforeIncludeStr.contains("，")) {
                    // The part before the first full-width comma is appended to the info line in
                    // 「」 brackets, and the second part becomes the validity text. A comma at the
                    // very end leaves the second part empty.
                    String[] strs = beforeIncludeStr.split("，", -1);
                    String titleStr = infoView.getText().toString();
                    // This appends to whatever the info view already shows. When the title had no
                    // colon, that is empty.
                    titleStr += "「" + strs[0].replaceAll("``", "") + "」";
                    holder.setText(R.id.tv_hh_time, strs[1].replaceAll("\n", ""));
                    infoView.setText(titleStr);
                } else {
                    // With no comma, the validity text runs from "有效期" to the end of the examined
                    // part: "X有效期1年" gives "有效期1年".
                    int posValidity = beforeIncludeStr.indexOf("有效期");
                    holder.setText(R.id.tv_hh_time, beforeIncludeStr.substring(posValidity, beforeIncludeStr.length()).replaceAll("\n", ""));
                    if (beforeIncludeStr.contains("个讲解")) {
                        // The +4 reaches past the three-character "个讲解" by one more character,
                        // capped at the end of beforeIncludeStr.
                        String lineOne = beforeIncludeStr.substring(0, Math.min(beforeIncludeStr.indexOf("个讲解") + 4, beforeIncludeStr.length()));
                        lineOne = lineOne.replace("``", "");
                        infoView.setText(infoView.getText().toString() + "「" + lineOne + "」");
                    }
                }
            }

            // 包含字体样式隐藏
            if (intro.contains("包含")) {
                holder.setVisible(R.id.car_bao, true);
                holder.setVisible(R.id.tv_intro, true);
                holder.setVisible(R.id.car_jie_la, true);
                holder.setVisible(R.id.ll_emp, false);
            } else {
                holder.setVisible(R.id.car_bao, false);
                holder.setVisible(R.id.tv_intro, false);
                holder.setVisible(R.id.car_jie_la, false);
                holder.setVisible(R.id.ll_emp, true);
            }
            // This check runs after the block above, so whether car_jie_la is visible depends only
            // on "节省". Its text runs from "节省" to the end of the intro, with backtick pairs
            // removed.
            if (intro.contains("节省")) {
                holder.setVisible(R.id.car_jie_la, true);
                int jieLaIndex = intro.indexOf("节省");
                String jieLaStr = intro.substring(jieLaIndex);
                jieLaStr = jieLaStr.replace("``", "");
                holder.setText(R.id.car_jie, jieLaStr);
            } else {
                holder.setVisible(R.id.car_jie_la, false);
            }

            // The button and the whole row both report the same PriceInfo.
            holder.setOnClickListener(R.id.btn_unlock, v -> mListener.onClickUnlock(unlockInfo));
            holder.setOnClickListener(R.id.rl_unlock_item, v -> mListener.onClickUnlock(unlockInfo));

        } else if (holder.getItemViewType() == VIEW_TYPE_CODE_ACTIVITY) {
            // The activity is final because the image's click lambda below captures it.
            final UnlockActivityInfo activityInfo = (UnlockActivityInfo) object;
            TextView tvSubmit = (TextView) holder.getView(R.id.tv_submit_code);
            EditText editText = (EditText) holder.getView(R.id.et_input_code);
            // Each bind replaces the watcher left on a recycled row's field.
            Object oldWatcher = editText.getTag(R.id.et_input_code);
            if (oldWatcher instanceof CustomTextWatcher) {
                editText.removeTextChangedListener((CustomTextWatcher) oldWatcher);
            }
            CustomTextWatcher watcher = new CustomTextWatcher(tvSubmit);
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.et_input_code, watcher);
            // The code is trimmed before it is passed on. The watcher runs once after the click
            // listener is set, so an empty field cannot be submitted before the first edit.
            tvSubmit.setOnClickListener(v -> mListener.onClickSubmitCode(editText.getText().toString().trim()));
            watcher.afterTextChanged(editText.getText());

            ImageView ivActivity = (ImageView) holder.getView(R.id.iv_img);
            // The image row is shown and clickable only when btn_img is non-empty.
            if (!TextUtils.isEmpty(activityInfo.btn_img)) {
                ivActivity.setVisibility(View.VISIBLE);
                GlideUtil.glideLoadImg(mContext, activityInfo.btn_img, ivActivity, 10);
                ivActivity.setOnClickListener(v -> mListener.onClickActivity(activityInfo));
            } else {
                ivActivity.setVisibility(View.GONE);
            }
        } else if (holder.getItemViewType() == VIEW_TYPE_BANNER) {
            BannerResponse bean = (BannerResponse) object;
            Banner banner = (Banner) holder.getView(R.id.banner);
            // The banner row shows the response's results list.
            initBannerView(banner, bean.getResults());
        }
    }

    /**
     * 控件监听
     */
    class CustomTextWatcher implements TextWatcher {
        /**
         * This is the submit button whose background and clickability the watcher switches.
         */
        private TextView tvSubmit;

        public CustomTextWatcher(TextView textView) {
            this.tvSubmit = textView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Null, empty or whitespace-only text greys the button and turns off clicks. Any other
            // text makes it blue and clickable again.
            if (s == null || TextUtils.isEmpty(s.toString().trim())) {
                tvSubmit.setBackgroundResource(R.drawable.bg_grey_btn_circle);
                tvSubmit.setClickable(false);
            } else {
                tvSubmit.setBackgroundResource(R.drawable.bg_blue_btn_circle);
                tvSubmit.setClickable(true);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The instanceof checks run in this order and the first match wins.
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
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * These callbacks receive every click the adapter does not handle itself.
     */
    public interface OnClickUnlockListener {
        void onClickUnlock(PriceInfo priceInfo);

        void onClickSubmitCode(String code);

        void onClickActivity(UnlockActivityInfo info);

        void onClickOriginPrice();
    }

    /**
     * 初始化轮播图
     */
    private void initBannerView(final Banner banner, final List<BannerEntity> list) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader(true));
        //设置图片集合
        banner.setImages(list);
        //设置自动轮播
        banner.isAutoPlay(true);
        // The offscreen limit equals the image count, so every page stays loaded. This also means
        // the list must not be null.
        banner.setOffscreenPageLimit(list.size());
        // The negative page margin and the 43dp side margins, with clipChildren off, let
        // neighbouring pages show beside the current one.
        banner.setPageMargin(-30);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        int leftRightMargin = Utils.dip2Px(mContext, 43);
        banner.setMargins(leftRightMargin, 0, leftRightMargin, 0);
        banner.setPageTransformer(true, new BannerHomeTransformer());
        banner.setClipChildren(false);

        //设置轮播时间
        banner.setDelayTime(4500);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //设置点击事件
        banner.setOnBannerListener(position -> {
            // Taps that arrive too soon after the previous one are dropped before any screen
            // opens.
            if (Utils.isFastClick()) {
                return; // 短时间内不允许连续点击banner
            }
            BannerEntity banner1 = list.get(position);
            int type = banner1.getType();
            // The banner type chooses the target. Type 2 opens link_url in a web page. Type 4
            // opens the album with type 3. Type 5 opens a mini program. Type 6 opens a question
            // list. Type 8 opens a question detail. Any other type does nothing.
            switch (type) {
                case 2:
                    Intent intent = new Intent(mContext, ShowWebPageActivity.class);
                    intent.putExtra("load_url", banner1.link_url);
                    mContext.startActivity(intent);
                    break;

                case 4:
                    intent = new Intent(mContext, FragmentInitActivity.class);
                    intent.putExtra("idd", banner1.getAlbum_info().getId());
                    intent.putExtra("type", 3);
                    mContext.startActivity(intent);
                    break;

                case 5:
                    Utils.openMiniProgram(mContext, banner1.getMiniapp_id(), banner1.getMiniapp_path());
                    break;

                case 6:
                    QuestionAnswerListActivity.openQuestionListTargetShow(mContext, banner1.getQa_set_id(), "");
                    break;
                case 8:
                    // choice_qa_id is parsed as an int, so a non-numeric id throws
                    // NumberFormatException.
                    QuestionAnswerPageDetailActivity.start(mContext, Integer.parseInt(banner1.getChoice_qa_id()), 0);

                    break;
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // The indicator is hidden after start(), so no page indicator is shown.
        banner.indicator.setVisibility(View.GONE);
    }
}
