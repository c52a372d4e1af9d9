/*
 * Binds recommendation results into feed cards for a RecyclerArrayAdapter. The adapter creates one
 * holder per card, and the holder's setData first sizes the cover image from the screen width and
 * the item's image dimensions, then loads it. It then fills the QA footer, the title and the label
 * row. The item's jump_type string drives two choices: whether the footer with author and like
 * count shows, and which color the label text gets.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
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

    /**
     * Keeps the context so each created holder can measure the screen and load images with it.
     */
    public HomeRecommendAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent,int viewType) {
        // Every view type gets the same holder, so all cards share one layout.
        return new DownloadQAViewHolder(mContext,parent);
    }

    /**
     * Holds view references looked up once from the card layout; setData rebinds them for each
     * item it is reused for.
     */
    class DownloadQAViewHolder extends BaseViewHolder<RecommendResponse.DataBean.ResultsBean> {

        private ImageView ivImg;
        private TextView question;
        private FrameLayout qaBot;
        private ImageView userIcon;
        private TextView userName;
        private TextView like;
        private TextView local;
        private LinearLayout localLayout;
        private LinearLayout llQa;

        private Context mContext;

        public DownloadQAViewHolder(Context context,ViewGroup parent) {
            // The parent constructor inflates the card layout, and the $ lookups below search that
            // inflated view.
            super(parent,R.layout.item_home_home_rec);
            mContext = context;

            ivImg = $(R.id.iv_img);
            userIcon = $(R.id.user_icon);
            question = $(R.id.tv_question);
            like = $(R.id.tv_like);
            local = $(R.id.local);
            userName = $(R.id.user_name);
            localLayout = $(R.id.local_layout);
            qaBot = $(R.id.qa_bot_layout);
            llQa = $(R.id.ll_qa);
        }

        @Override
        public void setData(RecommendResponse.DataBean.ResultsBean data) {
            super.setData(data);
            //加载图片
            int screenWidth = Utils.getScreenWidth(mContext);
            // 72 is subtracted from the screen width and the rest is halved; a 1080-wide screen
            // gives 1008 and then 504.
            int availableWidth = screenWidth - 72;
            int imgWidth = availableWidth / 2;
            // Height keeps the source aspect ratio, and multiplying before dividing keeps integer
            // precision: an image 600 wide and 800 tall gives 504 * 800 / 600 = 672.
            int imgHeight = imgWidth * data.getImage_h() / data.getImage_w();

            ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            // The size is set before loading, so the card has its final height even before the
            // image arrives.
            ivImg.setLayoutParams(layoutParams);
            GlideUtil.glideLoadImgDefRadiusTop(mContext,data.getImage(),imgWidth,ivImg);

            //加载qa部分
            if(data.getJump_type().equals("qa")){
                qaBot.setVisibility(View.VISIBLE);
                userName.setText(data.getQuestion_user().getNickname());
                GlideUtil.glideLoadCircleImg(mContext,data.getQuestion_user().getAvatar(),userIcon);
                like.setText(String.valueOf(data.getLike_num()));
                if(data.isPointed()) {
                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_yellow, 0, 0, 0);
                }else {
                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                }
            } else {
                qaBot.setVisibility(View.GONE);
            }
            //加载问题部分
            question.setText(data.getTitle());

            //加载底部的字
            if(TextUtils.isEmpty(data.getType_label())){
                localLayout.setVisibility(View.GONE);
            }else {
                local.setText("#"+data.getType_label());
                localLayout.setVisibility(View.VISIBLE);
            }
            //加载底部字的颜色
            int type = -1;
            switch (data.getJump_type()){
                case "qa":
                    type = 1;
                    break;
                case "scene":
                    type = 2;
                    break;
                case "city_route":
                    type = 3;
                    break;
                case "cartoon":
                    type = 4;
                    break;
                case "album":
                    type = 5;
                    break;
                case "web_link":
                    type = 0;
                    break;
            }

            // "web_link" and "scene" both get white; each other known type gets its own color.
            switch (type){
                case 0:
                    //webLink
                    local.setTextColor(Color.WHITE);
                    break;
                case 1:
                    //qa
                    local.setTextColor(Color.parseColor("#EEB7F6"));
                    break;
                case 2:
                    //scene
                    local.setTextColor(Color.WHITE);
                    break;
                case 3:
                    //city_route
                    local.setTextColor(Color.parseColor("#FFDC4E"));
                    break;
                case 4:
                    //cartoon
                    local.setTextColor(Color.parseColor("#79c6ff"));
                    break;
                case 5:
                    //album
                    local.setTextColor(Color.parseColor("#ffa4a4"));
                    break;
            }

        }
    }
}
