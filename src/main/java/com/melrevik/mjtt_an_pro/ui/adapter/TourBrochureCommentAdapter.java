/*
 * Shows a brochure's comments from one BrochureCommentEntity, which holds both the comment list
 * and the list of comment ids the user has liked. Each bind picks the like icon by whether the
 * comment's id is in that like list. A tap on the icon passes that state to clickLike, which
 * requires login and then sends either a like or a cancel request. When the server returns code 0,
 * clickLike updates the shared like list and the comment's count in place and redraws the whole
 * list. The last row also shows an extra empty view.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.response.BrochureCommentEntity;
import com.melrevik.mjtt_an_pro.response.BrochureCommentInfoEntity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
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

public class TourBrochureCommentAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private BrochureCommentEntity mCommentEntity;

    public TourBrochureCommentAdapter(Context mContext, BrochureCommentEntity commentEntity){
        this.mContext = mContext;
        this.mCommentEntity = commentEntity;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_brochure_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The position indexes the comment list directly, and getItemCount keeps it in range.
        final BrochureCommentInfoEntity commentInfo = mCommentEntity.getComment_list().get(position);
        // Each comment must carry a non-null user, since both the avatar and the nickname are read
        // from it.
        GlideUtil.glideLoadCircleImg(mContext,commentInfo.getUser().getAvatar(),(ImageView) holder.getView(R.id.iv_user_img));
        holder.setText(R.id.tv_user_name, commentInfo.getUser().getNickname());
        // The reward label is visible only for a positive coin count, so 5 shows "(+5听听币）" and 0
        // hides it.
        holder.setVisible(R.id.tv_luckmoeny, commentInfo.getReward_coin() > 0);
        holder.setText(R.id.tv_luckmoeny, "(+"+commentInfo.getReward_coin()+"听听币）");
        holder.setText(R.id.tv_comment_date, commentInfo.getTime());
        holder.setText(R.id.tv_like_num, String.valueOf(commentInfo.getLike_num()));
        // Pink when this comment's id is in the like list, grey otherwise.
        holder.setImageDrawable(R.id.iv_like_status, mContext.getResources().getDrawable(mCommentEntity.getLike_list().contains(commentInfo.getId()) ? R.drawable.ic_like_pink : R.drawable.ic_like_grey));
        // The like state is read inside the lambda at tap time, not at bind time, so the cancel
        // flag follows the like list as it is when tapped.
        holder.setOnClickListener(R.id.iv_like_status, view -> clickLike(position, mCommentEntity.getLike_list().contains(commentInfo.getId())));
        holder.setText(R.id.tv_comment_content, commentInfo.getComment());
        ScrollViewGridView gridView = (ScrollViewGridView) holder.getView(R.id.gr_comment_adapter);
        // A new grid adapter for this comment's images is created on every bind.
        gridView.setAdapter(new CommentGridViewAdapter(mContext, commentInfo.getImage_list(),true));
        gridView.setOnItemClickListener((parent, view, position1, id) -> {

        });
        // Only the last comment shows view_empty; with 4 comments that is position 3.
        holder.setVisible(R.id.view_empty, position == mCommentEntity.getComment_list().size()-1);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Calls that carry payloads skip rebinding. notifyDataSetChanged passes no payloads, so
        // its redraws always do a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,position);
        }
    }

    @Override
    public int getItemCount() {
        // A null entity or a null comment list counts as empty.
        return (mCommentEntity != null && mCommentEntity.getComment_list() != null) ? mCommentEntity.getComment_list().size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void clickLike(final int position, final boolean oldStatus){
        // A user who is not logged in is sent to the login screen, and no request is made.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("comment_id", mCommentEntity.getComment_list().get(position).getId());
        // cancel=1 makes the request an unlike; a like request leaves the field out.
        if (oldStatus) {
            map.put("cancel", 1);
        }
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).brochureCommentLike(map).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Code 0 means success; any other code only shows the server message and
                    // changes nothing locally.
                    if (response.body().getCode() == 0) {
                        ToastUtil.show(mContext, response.body().getMsg());
                        // The local count moves by one without refetching, so 10 becomes 9 on a
                        // cancel or 11 on a like.
                        int oldNum = mCommentEntity.getComment_list().get(position).getLike_num();
                        if (oldStatus) {
                            //之前已点赞，则取消点赞
                            mCommentEntity.getLike_list().remove(mCommentEntity.getComment_list().get(position).getId());
                            mCommentEntity.getComment_list().get(position).setLike_num(--oldNum);
                        } else {
                            //之前未点赞，则点赞
                            mCommentEntity.getLike_list().add(mCommentEntity.getComment_list().get(position).getId());
                            mCommentEntity.getComment_list().get(position).setLike_num(++oldNum);
                        }
                        // A full redraw picks up the new icon and count from the updated like list
                        // and comment.
                        notifyDataSetChanged();
                    } else {
                        ToastUtil.show(mContext, response.body().getMsg());
                    }
                } else {
                    // Covers an HTTP error status or a successful response with an empty body.
                    Utils.dealWithErrorInfo(mContext, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                // Covers network or parsing failures, where no response arrived at all.
                Utils.dealwithFailThrowable(mContext, t);
            }
        });
    }
}
