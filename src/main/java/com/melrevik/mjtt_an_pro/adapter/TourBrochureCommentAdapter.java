/*
 * Lists the comments of a travel brochure in a RecyclerView and lets a logged-in user like or
 * unlike each one. Every row reads from one shared BrochureCommentEntity. Its comment list
 * supplies the rows, and its like list holds the comment ids the user has liked. Tapping the heart
 * sends a like or cancel request. When the server returns a zero code, clickLike updates that same
 * entity in place, changing the like list and the comment's count, then redraws all rows so each
 * heart and number match the new state.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.response.BrochureCommentEntity;
import com.melrevik.mjtt_an_pro.response.BrochureCommentInfoEntity;
import com.melrevik.mjtt_an_pro.ui.LoginActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.ScrollViewGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 旅行手册评论Adapter
 */
public class TourBrochureCommentAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    /**
     * Held by reference and changed by clickLike, so whoever passed this entity in sees the new
     * like state and counts too.
     */
    private BrochureCommentEntity mCommentEntity;

    public TourBrochureCommentAdapter(Context mContext, BrochureCommentEntity entity) {
        this.mContext = mContext;
        this.mCommentEntity = entity;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_brochure_comment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Row position maps straight to the same index in the shared comment list.
        BrochureCommentInfoEntity entity = mCommentEntity.getComment_list().get(position);

        GlideUtil.glideLoadCircleImg(mContext, entity.getUser().getAvatar(),
                (ImageView)holder.getView(R.id.iv_user_img));
        holder.setText(R.id.tv_user_name, entity.getUser().getNickname());
        //幸运红包
        holder.setVisible(R.id.tv_luckmoeny,entity.getReward_coin() > 0);
        // The text is filled even when the reward is zero; the visibility line above hides it in
        // that case.
        holder.setText(R.id.tv_luckmoeny, "(+" + entity.getReward_coin() + "听听币）");
        holder.setText(R.id.tv_comment_date, entity.getTime());
        holder.setText(R.id.tv_like_num, String.valueOf(entity.getLike_num()));
        // Pink heart when this comment's id is in the like list, grey otherwise; the same
        // membership test decides whether a tap likes or cancels.
        holder.setImageDrawable(R.id.iv_like_status,mContext.getResources()
                .getDrawable(mCommentEntity.getLike_list().contains(entity.getId())
                        ? R.drawable.ic_like_pink : R.drawable.ic_like_grey));
        // The liked state is read again at tap time, so tapping a liked comment sends a cancel and
        // tapping an unliked one sends a like, using the position this row was bound with.
        holder.setOnClickListener(R.id.iv_like_status,v->{
            clickLike(position, mCommentEntity.getLike_list().contains(entity.getId()));
        });
        holder.setText(R.id.tv_comment_content, entity.getComment());
        ScrollViewGridView mGridView =  (ScrollViewGridView)holder.getView(R.id.gr_comment_adapter);
        // A fresh grid adapter for this comment's images is built on every bind, so a recycled row
        // never shows the previous comment's pictures.
        CommentGridViewAdapter mAdapter = new CommentGridViewAdapter(mContext,
                entity.getImage_list(), true);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener((parent, view, position1, id) -> {
        });
        // The spacer view shows only under the last comment; with 5 comments only position 4 shows
        // it.
        holder.setVisible(R.id.view_empty,position == mCommentEntity.getComment_list().size() - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A bind that carries payloads leaves the row as it is; only an empty payload list
        // triggers a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // No rows when either the entity or its comment list is null.
        return (mCommentEntity != null && mCommentEntity.getComment_list() != null) ?
                mCommentEntity.getComment_list().size() : 0;
    }

    /**
     * Without the stored login flag the user is sent to the login screen and no request is made.
     */
    private void clickLike(int postion, boolean isCancel) {
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The request sends the comment id alone for a like, plus cancel set to 1 when removing a
        // like.
        map.put("comment_id", mCommentEntity.getComment_list().get(postion).getId());
        if (isCancel) {
            map.put("cancel", 1);
        }

        // The request runs asynchronously with the current user's token; local state changes only
        // inside the callback, after the server answers.
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .brochureCommentLike(map)
                .enqueue(new Callback<BaseStrDataResponse>() {
                    @Override
                    public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // A zero code means success. Any other code only shows the server
                            // message and leaves the local like state unchanged.
                            if (response.body().getCode() == 0) {
                                ToastUtil.show(mContext,response.body().getMsg());
                                // The local count moves by one to match the server: 7 likes
                                // becomes 8 after a like or 6 after a cancel. The id is added to
                                // or removed from the like list to match.
                                int like_num = mCommentEntity.getComment_list().get(postion).getLike_num();
                                if (isCancel) {
                                    mCommentEntity.getLike_list().remove(mCommentEntity.getComment_list().get(postion).getId());
                                    mCommentEntity.getComment_list().get(postion).setLike_num(like_num - 1);
                                } else {
                                    mCommentEntity.getLike_list().add(mCommentEntity.getComment_list().get(postion).getId());
                                    mCommentEntity.getComment_list().get(postion).setLike_num(like_num + 1);
                                }
                                // A full refresh makes every row read the updated like list and
                                // count again.
                                notifyDataSetChanged();
                            } else {
                                ToastUtil.show(mContext,response.body().getMsg());
                            }
                        } else {
                            // An unsuccessful response or an empty body goes to the shared error
                            // handler. Network failures below go to the throwable handler instead.
                            Utils.dealWithErrorInfo(mContext, response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                        Utils.dealwithFailThrowable(mContext,t);
                    }
                });
    }
}
