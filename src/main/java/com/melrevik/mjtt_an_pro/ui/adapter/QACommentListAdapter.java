/*
 * Shows the comments under a question as a list and lets a logged-in user like or unlike a
 * comment. The inner holder binds each row from a comment entry, and its like button calls the
 * adapter's clickLike. That method sends the toggle to the server. On success it changes the
 * stored entry's count and liked flag, redraws the row and posts the new values on the default
 * EventBus. Users who are not logged in are sent to the login screen instead.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.QuestionAnswerCommentsInfo;
import com.melrevik.mjtt_an_pro.events.QACommentLikeNumUpdateEvent;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QACommentListAdapter extends RecyclerArrayAdapter<QuestionAnswerCommentsInfo.ResultsBean> {

    /**
     * Used to build the holders, start the login activity, show toasts and handle errors in the
     * request callbacks.
     */
    private Context mContext;

    public QACommentListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder; viewType is not consulted.
        return new DownloadQAViewHolder(mContext, parent);
    }

    /**
     * Passes typeFlag as the change payload, so the rebind for that position receives it among its
     * payloads.
     */
    public void notifyItem(int pos, String typeFlag) {
        notifyItemChanged(pos, typeFlag);
    }

    class DownloadQAViewHolder extends BaseViewHolder<QuestionAnswerCommentsInfo.ResultsBean> {

        private Context mContext;

        private TextView sc_name_comm;
        private TextView comm_time;
        private TextView like;
        private TextView userName;
        private ImageView userIcon;

        public DownloadQAViewHolder(Context ctx, ViewGroup parent) {
            super(parent, R.layout.item_qa_comment_view);

            this.mContext = ctx;
            sc_name_comm = $(R.id.sc_name_comm);
            comm_time = $(R.id.comm_time);
            userIcon = $(R.id.user_icon_comm);
            like = $(R.id.com_like);
            userName = $(R.id.comm_username);
        }

        @Override
        public void setData(QuestionAnswerCommentsInfo.ResultsBean item) {
            super.setData(item);

            sc_name_comm.setText(item.getContent());
            comm_time.setText(item.getDt_created());
            // Nickname and avatar are read from the user info with no null check, so each comment
            // entry needs one.
            userName.setText(item.getUser_info().getNickname());

            GlideUtil.glideLoadCircleImg(mContext, item.getUser_info().getAvatar(), userIcon);

            like.setText(String.valueOf(item.getLike_num()));
            // Both branches set the icon, so a recycled row never keeps the previous comment's
            // liked icon.
            if(item.isPointed()) {
                like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_yellow, 0, 0, 0);
            }else {
                like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            }
            // The lambda reads item.isPointed() at tap time, not at bind time, so it sees the flag
            // as changed by an earlier successful tap.
            like.setOnClickListener(v -> {
                clickLike(item.isPointed(), item);
            });

        }
    }

    private void clickLike(boolean isPoint, QuestionAnswerCommentsInfo.ResultsBean item){

        // Login state comes from the shared preference flag; when it is false no request is sent.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        } else {
            Map<String, RequestBody> map = new HashMap<>();
            map.put("user_id", Utils.jsonStr2RequestBody(BaseApplication.getInstance().getModel().getId()+""));
            map.put("comment_id", Utils.jsonStr2RequestBody(item.getId() + ""));
            // cancel is 1 when the comment is already liked, so the same call both likes and
            // unlikes.
            map.put("cancel", Utils.jsonStr2RequestBody((isPoint ? 1 : 0) + ""));
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                    .questionAnswerCommentLike(map)
                    .enqueue(new Callback<BaseStrDataResponse>() {
                @Override
                public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getCode() == 0) {
                            ToastUtil.show(mContext, response.body().getMsg());
                            // The entry is looked up again because the list may have changed while
                            // the request was in flight; if it is no longer present, the local
                            // update and the event are skipped.
                            if (getPosition(item) < 0) {
                                return;
                            }
                            // Example: like_num 5 with isPoint true becomes 4 with pointed false;
                            // like_num 5 with isPoint false becomes 6 with pointed true.
                            int likeCount = (getAllData().get(getPosition(item))).getLike_num();
                            if (isPoint) {
                                (getAllData().get(getPosition(item))).setLike_num(likeCount-1);
                            } else {
                                (getAllData().get(getPosition(item))).setLike_num(likeCount+1);
                            }
                            (getAllData().get(getPosition(item))).setPointed(!isPoint);

                            notifyItemChanged(getPosition(item));
                            // Carries the comment id, count and liked flag read from item, so
                            // other screens showing this comment can match it.
                            EventBus.getDefault().post(new QACommentLikeNumUpdateEvent(item.getId(), item.getLike_num(), item.isPointed()));
                        } else {
                            ToastUtil.show(mContext, response.body().getMsg());
                        }
                    } else {
                        // A non-success status or an empty body goes to the shared error handler
                        // together with the raw error body.
                        Utils.dealWithErrorInfo(mContext, response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                    Utils.dealwithFailThrowable(mContext, t);
                }
            });
        }
    }

}
