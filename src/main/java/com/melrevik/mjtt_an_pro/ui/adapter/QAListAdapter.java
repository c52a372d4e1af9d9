/*
 * Shows questions as cards with an optional location line, a question image, the asker's name and
 * avatar, and a like count with an icon. The inner holder builds each card from a question entry
 * and resets every changeable part on each bind. Tapping the like count sends users who are not
 * logged in to the login screen.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse2;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.HashMap;

public class QAListAdapter extends RecyclerArrayAdapter<QuestionAnswerResponse2.DataBean.ResultsBean> {

    /**
     * Used to build the holders, read the screen width for image sizing and start the login
     * activity.
     */
    private Context mContext;

    public static final String NOTIFY_CHANGE_PLAY_STATUS = "notify_change_play_status";
    public static final String NOTIFY_CHANGE_LIKE = "notify_change_like";
    public static final String NOTIFY_CHANGE_SEE = "notify_change_see";
    public static final String NOTIFY_CHANGE_UNLOCK_BUTTON = "notify_change_unlock_button";



    public QAListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder; viewType is not consulted.
        return new DownloadQAViewHolder(mContext, parent);
    }

    class DownloadQAViewHolder extends BaseViewHolder<QuestionAnswerResponse2.DataBean.ResultsBean> {

        private Context mContext;

        private ImageView ivImg;
        private TextView question;
        private TextView like;
        private TextView userName;
        private ImageView userIcon;
        private TextView local;
        private LinearLayout local_layout;

        public DownloadQAViewHolder(Context ctx, ViewGroup parent) {
            super(parent, R.layout.item_qa_list_view);

            this.mContext = ctx;
            ivImg = (ImageView) $(R.id.iv_img);
            userIcon = (ImageView) $(R.id.user_icon);
            question = (TextView) $(R.id.tv_question);
            like = (TextView) $(R.id.tv_like);
            local = $(R.id.local);
            userName = $(R.id.user_name);
            local_layout = (LinearLayout) $(R.id.local_layout);

        }

        @Override
        public void setData(QuestionAnswerResponse2.DataBean.ResultsBean item) {
            super.setData(item);
            // The location line depends on the city name alone. Scene "Harbor" with city "Porto"
            // shows "Harbor,Porto", with no scene just "Porto", and with no city the line is
            // hidden even if a scene is set.
            if(TextUtils.isEmpty(item.getCity_name())) {
                local_layout.setVisibility(View.GONE);
            }else {
                local_layout.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(item.getScene_name())) {
                    local.setText(item.getCity_name());
                }else {
                    local.setText(item.getScene_name() + "," + item.getCity_name());
                }
            }

            question.setText(item.getQuestion());
            // question_user is dereferenced without a check, so every entry needs one.
            userName.setText(item.getQuestion_user().getNickname());
            GlideUtil.glideLoadCircleImg(mContext, item.getQuestion_user().getAvatar(), userIcon);

            if(!TextUtils.isEmpty(item.getQuestion_image())) {
                // The target width is half the screen minus 72. A width of 1080 gives (1080 - 72)
                // / 2 = 504.
                int itemWidth = (Utils.getScreenWidth(mContext) - 72) / 2;
                GlideUtil.glideLoadImgDefRadius2(mContext, item.getQuestion_image(), itemWidth, ivImg);
            }else {
                // Setting the default picture explicitly stops a recycled card from showing the
                // previous question's image.
                ivImg.setImageResource(R.drawable.bg_default_top_map);
            }


            like.setText(String.valueOf(item.getLike_num()));
            // Both branches set the icon, so recycled cards never keep the wrong liked state.
            if(item.isPointed()) {
                like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_yellow, 0, 0, 0);
            }else {
                like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            }

            // Reads the liked flag at tap time and passes only the question id.
            like.setOnClickListener(v -> {
                clickLike(item.isPointed(), item.getId());
            });
        }
    }

    private void clickLike(boolean isPoint, int id) {

        // When the preference flag says the user is not logged in, the login screen opens and the
        // method returns.
        if(!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }else {
            new HashMap<>();
        }

    }

}
