/*
 * Binds the question-and-answer rows of one question set, drawing each row's question, optional
 * picture, audio button, answer text and images, like count, view count and, on the last visible
 * row of a locked set, a paywall bar. A full bind draws everything, while the payload bind redraws
 * only the part named by one of the four NOTIFY_ flags. The adapter sends those flags itself after
 * like, view or expand changes, and the host sends them through notifyItem. The shared state is
 * mPlayId, which the host sets through setPlayId, and mLikeList, which clickLike edits together
 * with each entity's like_num.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.AnswerImagesEntity;
import com.melrevik.mjtt_an_pro.entity.QuestionInfoEntity;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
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

public class QuestionAnswerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    /**
     * The set being shown; it supplies the set id for every lock check, plus visible_num, rest_num
     * and price for the row cap and the paywall bar.
     */
    private QuestionInfoEntity mQASetInfo;
    /**
     * Stored as given rather than copied, so the caller's list and the adapter share entities;
     * expand flags, like_num and page_view are changed in place on these entities.
     */
    private List<ViewModelWithFlag> mDataList;
    /**
     * Ids of the items the user has liked; a null argument is replaced with an empty list so
     * contains() can be called without a guard.
     */
    private List<String> mLikeList;
    /**
     * Compared with each item id to decide which row animates; while it is null, no row matches.
     */
    private String mPlayId;//记录点哪个item播放的语音
    /**
     * Called without a null check on audio and image taps, so setItemListener must run before the
     * user can tap.
     */
    private OnClickItemListener mItemListener;

    public static final String NOTIFY_CHANGE_PLAY_STATUS = "notify_change_play_status";
    public static final String NOTIFY_CHANGE_LIKE = "notify_change_like";
    public static final String NOTIFY_CHANGE_SEE = "notify_change_see";
    public static final String NOTIFY_CHANGE_UNLOCK_BUTTON = "notify_change_unlock_button";


    public QuestionAnswerAdapter(Context context, QuestionInfoEntity info, List<ViewModelWithFlag> dataList, List<String> likeList) {
        mContext = context;
        mQASetInfo = info;
        mDataList = dataList;
        mLikeList = likeList;
        if (mLikeList == null) {
            mLikeList = new ArrayList<>();
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        //问题具体信息
        final QuestionInfoEntity info = mDataList.get(position).getEntity();
        holder.setText(R.id.tv_question, info.getQuestion());
        setBgByItemPosition(holder, position);

        //当前qa是否锁定
        boolean tmpIsLock = Utils.isQALocked(!info.isIs_free(), mQASetInfo.getId(), info.getId());

        //图
        if (!TextUtils.isEmpty(info.getQuestion_image())) {
            holder.setVisible(R.id.iv_img, true);
            GlideUtil.glideLoadImgDefRadius(mContext, info.getQuestion_image(), (ImageView) holder.getView(R.id.iv_img));
        } else {
            holder.setVisible(R.id.iv_img, false);
        }

        //语音
        holder.setVisible(R.id.ll_answer_audio, TextUtils.equals(info.getType(), "audio"));
        holder.setText(R.id.tv_duration, info.getAnswer_audio_duration());
        // A locked item opens the unlock dialog. Otherwise a tap on an item other than the one
        // playing first counts a view, then tells the listener whether this item is already
        // playing: with mPlayId "a", tapping item "b" calls clickSee and then onClickAudio(url,
        // pos, false).
        holder.setOnClickListener(R.id.ll_answer_audio, view -> {
            if (!tmpIsLock) {
                if (!TextUtils.equals(mPlayId, info.getId())) {
                    clickSee(position);
                }
                mItemListener.onClickAudio(info.getAnswer_audio(), position, TextUtils.equals(mPlayId, info.getId()));
            } else {
                showUnlockDialog(position);
            }
        });

        // Holders are recycled, so the play animation is started or paused on every bind and
        // cannot be left running on a row that has been reused.
        if (TextUtils.equals(mPlayId, info.getId())) {
            ((GifView) holder.getView(R.id.gifview_play)).play();
            holder.setVisible(R.id.gifview_play, true);
        } else {
            holder.setVisible(R.id.gifview_play, false);
            ((GifView) holder.getView(R.id.gifview_play)).pause();
        }

        //解锁文字内容
        showUnlockBtnStatus(holder, info, tmpIsLock);

        //答案文字图片
        holder.setVisible(R.id.ll_answer, info.isExpand() && !tmpIsLock);
        holder.setVisible(R.id.tv_answer_text, TextUtils.equals(info.getType(), "text"));
        holder.setText(R.id.tv_answer_text, info.getAnswer_text());
        ScrollViewGridView gridView = (ScrollViewGridView) holder.getView(R.id.gv_img);
        gridView.setAdapter(new CommentGridViewAdapter(mContext, info.getAnswer_images(), true));
        // An image tap forwards the full image list, the tapped index and the answer author's
        // nickname.
        gridView.setOnItemClickListener((parent, view, position1, id) -> mItemListener.onClickImage(info.getAnswer_images(), position1, info.getAnswer_user().getNickname()));
        // One button serves both purposes: it unlocks a locked item and otherwise expands or
        // collapses the answer.
        holder.setOnClickListener(R.id.tv_unlock, view -> clickUnlock(position, tmpIsLock, info));

        //点赞
        holder.setText(R.id.tv_like, String.valueOf(info.getLike_num()));
        if (mLikeList.contains(info.getId())) {
            holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_like, R.drawable.ic_like_yellow, 0, 0, 0);
        } else {
            holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_like, R.drawable.ic_like_white, 0, 0, 0);
        }
        holder.setOnClickListener(R.id.tv_like, view -> clickLike(mLikeList.contains(info.getId()), position));

        //阅读量
        holder.setText(R.id.tv_see, Utils.getNumShowFormate(info.getPage_view()));

        //解锁红条
        if (Utils.isQALocked(true, mQASetInfo.getId(), "") && position == mQASetInfo.getVisible_num() - 1) {
            holder.setVisible(R.id.ll_unlock, true);
            holder.setText(R.id.tv_count_info, "还有" + mQASetInfo.getRest_num() + "条有趣的小知识，快来解锁查看吧");
            holder.setText(R.id.tv_price_unlock, "¥" + mQASetInfo.getPrice() + " 解锁");
            holder.setOnClickListener(R.id.tv_price_unlock, view -> showUnlockDialog(-1));
        } else {
            holder.setVisible(R.id.ll_unlock, false);
        }
    }

    private void showUnlockBtnStatus(BaseViewHolder holder, QuestionInfoEntity info, boolean tmpIsLock) {
        // Background, text color and visibility are reset first because a recycled holder may
        // still carry the expanded or hidden style of another item.
        holder.setBackgroundRes(R.id.tv_unlock, 0);
        holder.setBackgroundRes(R.id.tv_unlock, R.drawable.bg_white_radius);
        holder.setTextColor(R.id.tv_unlock, mContext.getResources().getColor(R.color.main_bg));
        holder.setVisible(R.id.tv_unlock, true);
        if (tmpIsLock) {
            holder.setText(R.id.tv_unlock, "解锁答案");
        } else {
            // When the answer is collapsed, an audio item shows "答案配图" only if it has images, and
            // a text item shows "查看答案". An expanded item shows "收起" in the outlined gray style.
            if (!info.isExpand()) {
                if (TextUtils.equals(info.getType(), "audio")) {
                    holder.setVisible(R.id.tv_unlock, info.getAnswer_images() != null && info.getAnswer_images().size() > 0);
                    holder.setText(R.id.tv_unlock, "答案配图");
                } else if (TextUtils.equals(info.getType(), "text")) {
                    holder.setText(R.id.tv_unlock, "查看答案");
                }
            } else {
                holder.setText(R.id.tv_unlock, "收起");
                holder.setBackgroundRes(R.id.tv_unlock, R.drawable.bg_white_black_line);
                holder.setTextColor(R.id.tv_unlock, mContext.getResources().getColor(R.color.gray_3));
            }
        }
    }

    private void setBgByItemPosition(BaseViewHolder holder, int position) {
        holder.setBackgroundRes(R.id.rl_item, 0);
        // Four decorations cycle by position: exactly one of iv_0 to iv_3 is shown, even positions
        // get bg_qa_item_0 and odd positions get bg_qa_item_1. Position 6 gives 6 % 4 = 2, so iv_2
        // is shown on bg_qa_item_0.
        switch (position % 4) {
            case 3:
                holder.setVisible(R.id.iv_0, false);
                holder.setVisible(R.id.iv_1, false);
                holder.setVisible(R.id.iv_2, false);
                holder.setVisible(R.id.iv_3, true);
                holder.setBackgroundRes(R.id.rl_item, R.drawable.bg_qa_item_1);
                break;
            case 2:
                holder.setVisible(R.id.iv_0, false);
                holder.setVisible(R.id.iv_1, false);
                holder.setVisible(R.id.iv_2, true);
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
            case 0:
                holder.setVisible(R.id.iv_0, true);
                holder.setVisible(R.id.iv_1, false);
                holder.setVisible(R.id.iv_2, false);
                holder.setVisible(R.id.iv_3, false);
                holder.setBackgroundRes(R.id.rl_item, R.drawable.bg_qa_item_0);
                break;
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // With no payload this is a full bind. Otherwise only the first payload is read, it must
        // be a String, and a flag that matches no branch redraws nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            QuestionInfoEntity info = mDataList.get(position).getEntity();
            String flag = (String) payloads.get(0);
            if (TextUtils.equals(flag, NOTIFY_CHANGE_PLAY_STATUS)) {
                if (TextUtils.equals(mPlayId, info.getId())) {
                    ((GifView) holder.getView(R.id.gifview_play)).play();
                    holder.setVisible(R.id.gifview_play, true);
                } else {
                    holder.setVisible(R.id.gifview_play, false);
                    ((GifView) holder.getView(R.id.gifview_play)).pause();
                }
            } else if (TextUtils.equals(flag, NOTIFY_CHANGE_LIKE)) {
                holder.setText(R.id.tv_like, String.valueOf(info.getLike_num()));
                if (mLikeList.contains(info.getId())) {
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_like, R.drawable.ic_like_yellow, 0, 0, 0);
                } else {
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_like, R.drawable.ic_like_white, 0, 0, 0);
                }
            } else if (TextUtils.equals(flag, NOTIFY_CHANGE_SEE)) {
                holder.setText(R.id.tv_see, Utils.getNumShowFormate(info.getPage_view()));
            } else if (TextUtils.equals(flag, NOTIFY_CHANGE_UNLOCK_BUTTON)) {
                // The lock state is re-read here, unlike the full bind, so the button and its click
                // reflect the current unlock status.
                boolean isLock = Utils.isQALocked(!info.isIs_free(), mQASetInfo.getId(), info.getId());
                showUnlockBtnStatus(holder, info, isLock);
                holder.setOnClickListener(R.id.tv_unlock, view -> clickUnlock(position, isLock, info));
                holder.setVisible(R.id.ll_answer, info.isExpand());
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, and viewType is not used.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_answer, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows. When the set-level lock check reports locked, the count is
        // capped at visible_num: with visible_num 3 and 10 items it is 3, and with visible_num 12
        // and 10 items it is 10.
        if (mDataList == null)
            return 0;
        else
            if (Utils.isQALocked(true, mQASetInfo.getId(), ""))
                return mQASetInfo.getVisible_num() > mDataList.size() ? mDataList.size() : mQASetInfo.getVisible_num();
            else
                return mDataList.size();
    }

    /**
     * This only stores the id, so the caller must also call notifyItem with
     * NOTIFY_CHANGE_PLAY_STATUS on the old and new rows to move the animation.
     */
    public void setPlayId(String playId) {
        this.mPlayId = playId;
    }

    //收藏 播放状态 浏览量等
    public void notifyItem(int position, String notifyType) {
        // notifyType should be one of the NOTIFY_ constants, because the payload bind ignores any
        // other string.
        notifyItemChanged(position, notifyType);
    }

    private void clickLike(boolean isFav, int position) {
        // A user who is not logged in is sent to LoginActivity and no request is made.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        params.put("qa_id", Utils.jsonStr2RequestBody(mDataList.get(position).getEntity().getId()));
        // cancel is 1 when the item is already liked, which unlikes it, and 0 otherwise.
        params.put("cancel", Utils.jsonStr2RequestBody(String.valueOf(isFav ? 1 : 0)));
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).questionAnswerLike(params).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        ToastUtil.show(mContext, response.body().getMsg());
                        // On code 0 the local state is updated to match. Unliking removes the id
                        // and decrements only if the id was present, while liking adds the id and
                        // increments, so a like_num of 7 becomes 8. Only the like area is then
                        // redrawn.
                        long num = mDataList.get(position).getEntity().getLike_num();
                        if (isFav) {
                            if (mLikeList.contains(mDataList.get(position).getEntity().getId())) {
                                mLikeList.remove(mDataList.get(position).getEntity().getId());
                                mDataList.get(position).getEntity().setLike_num(num - 1);
                            }
                        } else {
                            mLikeList.add(mDataList.get(position).getEntity().getId());
                            mDataList.get(position).getEntity().setLike_num(num + 1);
                        }
                        notifyItemChanged(position, NOTIFY_CHANGE_LIKE);
                    } else {
                        ToastUtil.show(mContext, response.body().getMsg());
                    }
                } else {
                    // An HTTP error body and a transport failure are handed to the shared Utils
                    // error helpers.
                    Utils.dealWithErrorInfo(mContext, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                Utils.dealwithFailThrowable(mContext, t);
            }
        });
    }

    //增加答案浏览量
    private void clickSee(int position) {
        // The local page_view is raised on success and the row's count is redrawn.
        Map<String, RequestBody> params = new HashMap<>();
        // Unlike clickLike, this call needs no login and shows nothing on success or on a non-zero
        // code. It passes false to both error helpers.
        params.put("qa_id", Utils.jsonStr2RequestBody(mDataList.get(position).getEntity().getId()));
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).addQuesionAnserView(params).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        long num = mDataList.get(position).getEntity().getPage_view();
                        mDataList.get(position).getEntity().setPage_view(num + 1);
                        notifyItemChanged(position, NOTIFY_CHANGE_SEE);
                    }
                } else {
                    Utils.dealWithErrorInfo(mContext, response.errorBody(), false);
                }
            }

            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                Utils.dealwithFailThrowable(mContext, t, false);
            }
        });
    }

    private void clickUnlock(int position, boolean isLock, QuestionInfoEntity info) {
        // The login check runs before the lock check, so a logged-out user is sent to log in even
        // when the item is locked.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        if (isLock) {
            showUnlockDialog(position);
        } else {
            //点击设置show和hide
            if (info.isExpand()) {
                info.setExpand(false);
                notifyItemChanged(position, NOTIFY_CHANGE_UNLOCK_BUTTON);
            } else {
                clickSee(position);
                info.setExpand(true);
                notifyItemChanged(position, NOTIFY_CHANGE_UNLOCK_BUTTON);
            }
        }
    }

    //position == -1 解锁剩余部分题目
    private void showUnlockDialog(int position) {
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // A position above zero passes that row's entity to the dialog; any other value passes
        // null.
        if (position > 0) {
            UnlockAnswerDialog.showUnlockAnswerDialog(mContext, mQASetInfo, mDataList.get(position).getEntity());
        } else {
            //不传具体题目表示解锁剩下部分
            UnlockAnswerDialog.showUnlockAnswerDialog(mContext, mQASetInfo, null);
        }
    }

    public void setItemListener(OnClickItemListener listener) {
        mItemListener = listener;
    }
    /**
     * onClickAudio's isPlay is true when the tapped item is the one in mPlayId. onClickImage
     * receives the answer's image list, the tapped index and the author's nickname.
     */
    public interface OnClickItemListener {
        void onClickAudio(String url, int position, boolean isPlay);

        void onClickImage(List<AnswerImagesEntity> res, int position, String name);
    }

}
