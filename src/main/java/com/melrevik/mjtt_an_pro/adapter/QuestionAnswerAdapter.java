/*
 * Binds question-and-answer entries into RecyclerView rows, each showing the question, an optional
 * picture, an audio or text answer, answer images, like and view counts, and on one row a prompt
 * to unlock the rest of the set. Utils.isQALocked decides per row and for the whole set whether
 * content is locked; locked taps open an unlock dialog, while unlocked taps expand the answer or
 * pass audio and image taps to the OnClickItemListener. Like and view taps post to the API and, on
 * success, change the entity and the shared like-id list, then refresh part of the row by sending
 * one of the NOTIFY_* strings as a payload to the three-argument onBindViewHolder. setItemListener
 * must be called before any audio or image tap, and setPlayId before a NOTIFY_CHANGE_PLAY_STATUS
 * refresh.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.AnswerImagesEntity;
import com.melrevik.mjtt_an_pro.entity.QuestionInfoEntity;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.ui.LoginActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.GifView;
import com.melrevik.mjtt_an_pro.wight.ScrollViewGridView;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockAnswerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description : 知识问答
 */
public class QuestionAnswerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Payload strings for notifyItemChanged; each one picks a single partial-refresh branch in the
     * payload overload of onBindViewHolder, and any other value refreshes nothing.
     */
    public static final String NOTIFY_CHANGE_PLAY_STATUS = "notify_change_play_status";
    public static final String NOTIFY_CHANGE_LIKE = "notify_change_like";
    public static final String NOTIFY_CHANGE_SEE = "notify_change_see";
    public static final String NOTIFY_CHANGE_UNLOCK_BUTTON = "notify_change_unlock_button";

    private Context mContext;
    private QuestionInfoEntity mQASetInfo;
    private List<ViewModelWithFlag> mDataList;
    /**
     * Id of the entry now playing; only a row whose entity id matches it shows and runs the gif,
     * and null matches no row.
     */
    private String mPlayId;
    /**
     * Ids the user has liked; it sets the like icon and the cancel flag in clickLike, and
     * clickLike adds or removes ids after a successful request.
     */
    private List<String> mLikeList;
    private OnClickItemListener mItemListener;

    public QuestionAnswerAdapter(Context context, QuestionInfoEntity qa_set_info,
                                 List<ViewModelWithFlag> mList, List<String> like) {
        mContext = context;
        mQASetInfo = qa_set_info;
        mDataList = mList;
        mLikeList = like;
        // A null like list becomes an empty one, so the contains, add and remove calls never meet
        // null.
        if (mLikeList == null) {
            mLikeList = new ArrayList<>();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        QuestionInfoEntity item = mDataList.get(position).getEntity();
        //设置问题
        holder.setText(R.id.tv_question, item.getQuestion());
        //设置每条的背景
        setBgByItemPosition(holder, position);

        // Lock state is worked out once per full bind and captured by the click lambdas below, so
        // after an unlock the row must be rebound or refreshed with NOTIFY_CHANGE_UNLOCK_BUTTON
        // before its taps see the new state.
        boolean isLock = Utils.isQALocked(!item.isIs_free(), mQASetInfo.getId(), item.getId());
        //配图
        if (!TextUtils.isEmpty(item.getQuestion_image())) {
            holder.setVisible(R.id.iv_question_pic, true);
            GlideUtil.glideLoadImgDefRadius(mContext, item.getQuestion_image(),
                    (ImageView) holder.getView(R.id.iv_question_pic));
        } else {
            holder.setVisible(R.id.iv_question_pic, false);
        }
        //设置播放
        holder.setVisible(R.id.ll_answer_audio, TextUtils.equals(item.getType(), "audio"));
        holder.setText(R.id.tv_duration, item.getAnswer_audio_duration());
        // On an unlocked row, tapping a row that is not the playing one first counts a view; the
        // listener then gets the audio URL, the position and whether this row is already playing,
        // so the host can tell start from toggle.
        holder.setOnClickListener(R.id.ll_answer_audio, v -> {
            if (!isLock) {
                if (!TextUtils.equals(mPlayId, item.getId())) {
                    clickSee(position);
                }
                mItemListener.onClickAudio(item.getAnswer_audio(), position, TextUtils.equals(mPlayId, item.getId()));
            } else {
                showUnlockDialog(position);
            }
        });

        // A recycled holder may still be animating from another row, so a row that is not playing
        // pauses the gif explicitly as well as hiding it.
        if (TextUtils.equals(mPlayId, item.getId())) {
            GifView gifView = (GifView) holder.getView(R.id.gifview_play);
            gifView.play();
            holder.setVisible(R.id.gifview_play, true);
        } else {
            holder.setVisible(R.id.gifview_play, false);
            GifView gifView = (GifView) holder.getView(R.id.gifview_play);
            gifView.pause();
        }
        //展开与收起按钮设置
        showUnlockBtnStatus(holder, item, isLock);
        //答案显示
        holder.setVisible(R.id.ll_answer, item.isExpand() && !isLock);
        //文字答案
        holder.setVisible(R.id.tv_answer_text, TextUtils.equals(item.getType(), "text"));
        holder.setText(R.id.tv_answer_text, item.getAnswer_text());
        //答案的问题配图
        ScrollViewGridView gridView = (ScrollViewGridView) holder.getView(R.id.gv_img);
        // A fresh grid adapter is built on each bind; an image tap passes all answer images, the
        // tapped index and the answerer's nickname to the listener.
        CommentGridViewAdapter gridViewAdapter = new CommentGridViewAdapter(mContext, item.getAnswer_images(),true);
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener((parent, view, pos, id) ->
                mItemListener.onClickImage(item.getAnswer_images(), pos, item.getAnswer_user().getNickname()));
        //解锁回答
        holder.setOnClickListener(R.id.tv_unlock, v -> clickUnlock(position, isLock, item));
        //喜欢
        holder.setText(R.id.tv_like, String.valueOf(item.getLike_num()));
        // Yellow icon when the id is in the like list, white otherwise; the payload branch repeats
        // this check.
        if (mLikeList.contains(item.getId())) {
            holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_like, R.drawable.ic_like_yellow, 0, 0, 0);
        } else {
            holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_like, R.drawable.ic_like_white, 0, 0, 0);
        }
        //可以点赞，不能点赞了
        holder.setOnClickListener(R.id.tv_like, v -> clickLike(mLikeList.contains(item.getId()), position));
        holder.setText(R.id.tv_see, Utils.getNumShowFormate(item.getPage_view()));
        //解锁更多问答
        if (Utils.isQALocked(true, mQASetInfo.getId(), "")
                && (position == mQASetInfo.getVisible_num() - 1)) {
            holder.setVisible(R.id.ll_unlock, true);
            holder.setText(R.id.tv_count_info, "还有" + mQASetInfo.getRest_num() + "条有趣的小知识，快来解锁查看吧");
            holder.setText(R.id.tv_price_unlock, "¥" + mQASetInfo.getPrice() + " 解锁");
            // -1 makes showUnlockDialog open the set-wide dialog with no single entry.
            holder.setOnClickListener(R.id.tv_price_unlock, v -> showUnlockDialog(-1));
        } else {
            holder.setVisible(R.id.ll_unlock, false);
        }
    }

    /**
     * Background, text color and visibility are reset first because recycled holders may still
     * carry the expanded style. Locked shows the unlock label; collapsed audio shows the images
     * label only when answer images exist; collapsed text shows view answer; expanded shows
     * collapse with an outlined background and gray text.
     */
    private void showUnlockBtnStatus(@NonNull BaseViewHolder holder, QuestionInfoEntity item, boolean isLock) {
        holder.setBackgroundRes(R.id.tv_unlock, 0);
        holder.setBackgroundRes(R.id.tv_unlock, R.drawable.bg_white_radius);
        holder.setTextColor(R.id.tv_unlock, mContext.getResources().getColor(R.color.main_bg));
        holder.setVisible(R.id.tv_unlock, true);
        if (isLock) {
            holder.setText(R.id.tv_unlock, "解锁答案");
        } else if (!item.isExpand()) {
            if (TextUtils.equals(item.getType(), "audio")) {
                holder.setVisible(R.id.tv_unlock, item.getAnswer_images() != null && item.getAnswer_images().size() > 0);
                holder.setText(R.id.tv_unlock, "答案配图");
            } else if (TextUtils.equals(item.getType(), "text")) {
                holder.setText(R.id.tv_unlock, "查看答案");
            }
        } else {
            holder.setText(R.id.tv_unlock, "收起");
            holder.setBackgroundRes(R.id.tv_unlock, R.drawable.bg_white_black_line);
            holder.setTextColor(R.id.tv_unlock, mContext.getResources().getColor(R.color.gray_3));
        }
    }

    /**
     * One of four decorations is chosen by position % 4, making exactly one of iv_0 to iv_3
     * visible, and the background alternates; position 6 gives 6 % 4 = 2, so iv_2 with
     * bg_qa_item_0.
     */
    private void setBgByItemPosition(BaseViewHolder holder, int position) {
        holder.setBackgroundRes(R.id.rl_item, 0);
        switch (position % 4) {
            case 0:
                holder.setVisible(R.id.iv_0, true);
                holder.setVisible(R.id.iv_1, false);
                holder.setVisible(R.id.iv_2, false);
                holder.setVisible(R.id.iv_3, false);
                holder.setBackgroundRes(R.id.rl_item, R.drawable.bg_qa_item_0);
                break;
            case 1:
                holder.setVisible(R.id.iv_0, false);
                holder.setVisible(R.id.iv_1, true);
                holder.setVisible(R.id.iv_2, false);
                holder.setVisible(R.id.iv_3, false);
                holder.setBackgroundRes(R.id.rl_item, R.drawable.bg_qa_item_1);
                break;
            case 2:
                holder.setVisible(R.id.iv_0, false);
                holder.setVisible(R.id.iv_1, false);
                holder.setVisible(R.id.iv_2, true);
                holder.setVisible(R.id.iv_3, false);
                holder.setBackgroundRes(R.id.rl_item, R.drawable.bg_qa_item_0);
                break;
            case 3:
                holder.setVisible(R.id.iv_0, false);
                holder.setVisible(R.id.iv_1, false);
                holder.setVisible(R.id.iv_2, false);
                holder.setVisible(R.id.iv_3, true);
                holder.setBackgroundRes(R.id.rl_item, R.drawable.bg_qa_item_1);
                break;
        }
    }

    /**
     * Empty payloads fall back to the full bind; otherwise only the first payload is read, cast to
     * String, and just the views in the matching branch are updated.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            QuestionInfoEntity item = mDataList.get(position).getEntity();
            String type = (String) payloads.get(0);
            if (TextUtils.equals(type, NOTIFY_CHANGE_PLAY_STATUS)) { // 改变播放状态
                if (TextUtils.equals(mPlayId, item.getId())) {
                    GifView gifView = (GifView) holder.getView(R.id.gifview_play);
                    gifView.play();
                    holder.setVisible(R.id.gifview_play, true);
                } else {
                    holder.setVisible(R.id.gifview_play, false);
                    GifView gifView = (GifView) holder.getView(R.id.gifview_play);
                    gifView.pause();
                }
            } else if (TextUtils.equals(type, NOTIFY_CHANGE_LIKE)) { // 改变喜欢状态
                holder.setText(R.id.tv_like, String.valueOf(item.getLike_num()));
                if (mLikeList.contains(item.getId())) {
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_like, R.drawable.ic_like_yellow, 0, 0, 0);
                } else {
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_like, R.drawable.ic_like_white, 0, 0, 0);
                }
            } else if (TextUtils.equals(type, NOTIFY_CHANGE_SEE)) { // 浏览次数更新
                holder.setText(R.id.tv_see, Utils.getNumShowFormate(item.getPage_view()));
            } else if (TextUtils.equals(type, NOTIFY_CHANGE_UNLOCK_BUTTON)) { // 解锁或者解锁信息变化
                boolean lock = Utils.isQALocked(!item.isIs_free(), mQASetInfo.getId(), item.getId());
                showUnlockBtnStatus(holder, item, lock);
                // The tap listener is replaced so that it captures the lock value just computed
                // rather than the one from the last full bind.
                holder.setOnClickListener(R.id.tv_unlock, v -> clickUnlock(position, lock, item));
                holder.setVisible(R.id.ll_answer, item.isExpand());
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_question_answer, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (mDataList == null) {
            return 0;
        }
        // While the set is locked the count is visible_num capped at the list size; once unlocked
        // it is the whole list. With 10 entries, visible_num 3 gives 3 locked and 10 unlocked, and
        // visible_num 20 gives 10.
        int flag = mQASetInfo.getVisible_num();
        if (flag > mDataList.size()) {
            flag = mDataList.size();
        }
        if (!Utils.isQALocked(true, mQASetInfo.getId(), "")) {
            flag = mDataList.size();
        }
        return flag;
    }

    /**
     * Only stores the id; the caller must notify the old and new rows, for example with
     * NOTIFY_CHANGE_PLAY_STATUS, for the gifs to change.
     */
    public void setPlayId(String id) {
        mPlayId = id;
    }

    /**
     * Lets the host send one of the NOTIFY_* payloads so only part of a row is redrawn.
     */
    public void notifyItem(int pos, String type) {
        notifyItemChanged(pos, type);
    }

    /**
     * 喜欢
     */
    private void clickLike(boolean oldLiked, int pos) {
        // A user who is not logged in is sent to LoginActivity and no request is made; clickUnlock
        // and showUnlockDialog use the same check.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        Map<String, RequestBody> map = new HashMap<>();
        map.put("qa_id", Utils.jsonStr2RequestBody(mDataList.get(pos).getEntity().getId()));
        // cancel is "1" to remove an existing like and "0" to add one.
        map.put("cancel", Utils.jsonStr2RequestBody(oldLiked ? "1" : "0"));
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).questionAnswerLike(map).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Utils.dealWithErrorInfo(mContext, response.errorBody());
                    return;
                }
                // Code 0 counts as success; the server message is shown as a toast in both
                // branches.
                if (response.body().getCode() == 0) {
                    ToastUtil.show(mContext, response.body().getMsg());
                    long num = mDataList.get(pos).getEntity().getLike_num();
                    // The count is changed by one locally instead of being fetched again; the
                    // removal branch runs only if the id is still listed, so two unlike responses
                    // for one id lower the count just once.
                    if (!oldLiked) {
                        mLikeList.add(mDataList.get(pos).getEntity().getId());
                        mDataList.get(pos).getEntity().setLike_num(num + 1);
                    } else if (mLikeList.contains(mDataList.get(pos).getEntity().getId())) {
                        mLikeList.remove(mDataList.get(pos).getEntity().getId());
                        mDataList.get(pos).getEntity().setLike_num(num - 1);
                    }
                    notifyItemChanged(pos, NOTIFY_CHANGE_LIKE);
                } else {
                    ToastUtil.show(mContext, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                Utils.dealwithFailThrowable(mContext, t);
            }
        });
    }

    /**
     * 浏览
     */
    private void clickSee(int pos) {
        // Records a view for the entry at pos; on code 0 it adds one to page_view locally and
        // redraws only the counter through NOTIFY_CHANGE_SEE.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("qa_id", Utils.jsonStr2RequestBody(mDataList.get(pos).getEntity().getId()));
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).addQuesionAnserView(map).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Utils.dealWithErrorInfo(mContext, response.errorBody(), false);
                    return;
                }
                if (response.body().getCode() == 0) {
                    long num = mDataList.get(pos).getEntity().getPage_view();
                    mDataList.get(pos).getEntity().setPage_view(num + 1);
                    notifyItemChanged(pos, NOTIFY_CHANGE_SEE);
                }
            }

            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                Utils.dealwithFailThrowable(mContext, t, false);
            }
        });
    }

    /**
     * After the login check, a locked entry opens the unlock dialog, an expanded one collapses,
     * and a collapsed one counts a view and expands; the literal payload equals
     * NOTIFY_CHANGE_UNLOCK_BUTTON.
     */
    private void clickUnlock(int pos, boolean isLock, QuestionInfoEntity entity) {
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        if (isLock) {
            showUnlockDialog(pos);
        } else if (entity.isExpand()) {
            entity.setExpand(false);
            notifyItemChanged(pos, "notify_change_unlock_button");
        } else {
            //点击一条问答的查看答案，浏览次数加1
            clickSee(pos);
            entity.setExpand(true);
            notifyItemChanged(pos, "notify_change_unlock_button");
        }
    }

    private void showUnlockDialog(int pos) {
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // A position of 0 or more opens the dialog for that entry; a negative one, as sent by the
        // banner button, passes null for the whole set.
        if (pos >= 0) {
            UnlockAnswerDialog.showUnlockAnswerDialog(mContext, mQASetInfo, mDataList.get(pos).getEntity());
        } else {
            UnlockAnswerDialog.showUnlockAnswerDialog(mContext, mQASetInfo, null);
        }
    }

    public interface OnClickItemListener {
        /**
         * @param url      最新的链接
         * @param pos      下标
         * @param isPlayIt 是否在播放这条
         */
        void onClickAudio(String url, int pos, boolean isPlayIt);

        /**
         * @param items    所有的图片
         * @param focusPos 当前焦点的position
         * @param answer_user 回答用户昵称
         */
        void onClickImage(List<AnswerImagesEntity> items, int focusPos, String answer_user);
    }

    /**
     * Audio and image taps call the listener without a null check, so it must be set before rows
     * can be tapped.
     */
    public void setItemListener(OnClickItemListener listener) {
        mItemListener = listener;
    }
}
