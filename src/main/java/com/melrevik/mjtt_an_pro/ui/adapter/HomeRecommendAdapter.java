/*
 * Binds recommendation results into item_home_home_rec cards. Each holder sets the image width
 * from the screen width and scales the height from the result's own image dimensions, then loads
 * the image with rounded top corners. Results whose jump type is "qa" also show the asker's
 * nickname, avatar and like count in a bottom bar, and other types hide that bar. A "#"-prefixed
 * type label appears when present, and its text colour follows the jump type.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.RecommendResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

public class HomeRecommendAdapter extends RecyclerArrayAdapter<RecommendResponse.DataBean.ResultsBean> {

    private Context mContext;

    public HomeRecommendAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder.
        return new DownloadQAViewHolder(mContext, parent);
    }

    class DownloadQAViewHolder extends BaseViewHolder<RecommendResponse.DataBean.ResultsBean> {
        private Context mContext;
        private ImageView ivImg;

        // 用户部分
        private ImageView userIcon;
        private TextView question;
        private TextView like;
        private TextView userName;

        private LinearLayout localLayout;
        private TextView local;
        /**
         * Captured once from the freshly inflated layout, so the default branch of the colour
         * switch can restore it on a reused holder after a type-specific colour was applied.
         */
        private ColorStateList defaultLocalColor;

        private FrameLayout qaBot;

        private LinearLayout llQa;

        public DownloadQAViewHolder(Context context, ViewGroup parent) {
            super(parent, R.layout.item_home_home_rec);
            mContext = context;

            ivImg = $(R.id.iv_img);

            userIcon = $(R.id.user_icon);
            question = $(R.id.tv_question);
            like = $(R.id.tv_like);
            local = $(R.id.local);
            defaultLocalColor = local.getTextColors();
            userName = $(R.id.user_name);

            localLayout = $(R.id.local_layout);

            qaBot = $(R.id.qa_bot_layout);
            llQa = $(R.id.ll_qa);
        }

        @Override
        public void setData(RecommendResponse.DataBean.ResultsBean data) {
            super.setData(data);
            // Screen width minus 72, halved, e.g. a screen width of 1080 gives (1080 - 72) / 2 =
            // 504.
            int width = (Utils.getScreenWidth(mContext) - 72) / 2;

            // The height keeps the image's aspect ratio using integer maths, e.g. 800x600 at width
            // 504 gives 600*504/800 = 378. An image_w of 0 leaves the height to wrap the content.
            int h = data.getImage_w() != 0 ? data.getImage_h() * width / data.getImage_w()
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            // The existing LayoutParams object is changed in place and set back on the view so the
            // new size is applied.
            ViewGroup.LayoutParams params = ivImg.getLayoutParams();
            params.width = width;
            params.height = h;
            ivImg.setLayoutParams(params);

            GlideUtil.glideLoadImgDefRadiusTop(mContext, data.getImage(), width, ivImg);

            // The user bar, avatar and like count are filled only for "qa" results; every other
            // jump type hides the bar.
            if (data.getJump_type().equals("qa")) {
                qaBot.setVisibility(View.VISIBLE);

                userName.setText(data.getQuestion_user().getNickname());
                GlideUtil.glideLoadCircleImg(mContext, data.getQuestion_user().getAvatar(), userIcon);

                like.setText(String.valueOf(data.getLike_num()));
                // A yellow like icon when isPointed is true, white otherwise. Both states are set
                // because holders are reused.
                if (data.isPointed()) {
                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_yellow,
                            0, 0, 0);
                } else {
                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white,
                            0, 0, 0);
                }
            } else {
                qaBot.setVisibility(View.GONE);
            }
            question.setText(data.getTitle());

            // 类型标签
            if (TextUtils.isEmpty(data.getType_label())) {
                localLayout.setVisibility(View.GONE);
            } else {
                local.setText("#" + data.getType_label());
                localLayout.setVisibility(View.VISIBLE);
            }

            // Any jump type not listed gets the layout's original text colour back.
            switch (data.getJump_type()) {
                case "web_link":
                    local.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case "qa":
                    local.setTextColor(Color.parseColor("#EEB7F6"));
                    break;
                case "city_route":
                    local.setTextColor(Color.parseColor("#FFDC4E"));
                    break;
                case "album":
                    local.setTextColor(Color.parseColor("#ffa4a4"));
                    break;
                case "scene":
                    local.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case "cartoon":
                    local.setTextColor(Color.parseColor("#79c6ff"));
                    break;
                default:
                    local.setTextColor(defaultLocalColor);
                    break;
            }
        }
    }

}
