/*
 * Binds a list of CommentResponse objects to list rows, one inflated item_comment layout per
 * comment. setData swaps the list and redraws. getView fills each row from its comment: author
 * avatar and name, content, like count and icon, a pinned marker, an award line, an optional
 * official reply block and a nested grid of images. Taps are passed out rather than handled here:
 * the like area reports the row position to OnCommentLikeListener, and a grid tap reports the
 * image list, index and author nickname to OnClickImageListener. Views are cached in a
 * CommentViewHolder kept as the row's tag, so recycled rows skip the view lookups.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.SceneImageEntity;
import com.melrevik.mjtt_an_pro.response.CommentResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.wight.ScrollViewGridView;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    private Context mContext;
    private List<CommentResponse> mList;
    /**
     * Receives the row position when the like area is tapped; it may stay null, and then like taps
     * do nothing.
     */
    public OnCommentLikeListener monCommentLikeListener;
    /**
     * Must be set before any grid image is tapped, because the grid click handler calls it without
     * a null check.
     */
    public OnClickImageListener onClickImageListener; //图片点击事件监听

    /**
     * 设置评论点赞监听
     *
     * @param monCommentLikeListener
     */
    public void setMonCommentLikeListener(OnCommentLikeListener monCommentLikeListener) {
        this.monCommentLikeListener = monCommentLikeListener;
    }


    /**
     * 点击图片回调接口
     */
    public interface OnClickImageListener {
        /**
         * list is the comment's full image list and position is the tapped index within it, so a
         * viewer can open at that image; nick_name is the comment author's nickname.
         */
        void onClickImage(List<SceneImageEntity> list, int position, String nick_name);
    }

    public void setOnClickImageListener(OnClickImageListener onClickImageListener) {
        this.onClickImageListener = onClickImageListener;
    }

    /**
     * 评论点赞回调接口
     */
    public interface OnCommentLikeListener {
        /**
         * position is the row index in the list given to setData, not an id, so the listener must
         * look the comment up itself.
         */
        void onClickLike(int position);
    }


    public CommentAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is kept by reference, so later changes to it appear only after another
     * notifyDataSetChanged; a null list makes getCount return 0.
     */
    public void setData(List<CommentResponse> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes setData was given a non-null list.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommentViewHolder mHolder;
        // Read once per bind so the click handlers below can capture this row's comment as a final
        // local.
        final CommentResponse response = mList.get(position);
        // Views are inflated and looked up only for a new row; a recycled convertView brings its
        // holder back through the tag.
        if (convertView == null) {
            mHolder = new CommentViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment, null);
            mHolder.item_comment_photo = (ImageView) convertView.findViewById(R.id.item_comment_photo);
            mHolder.item_comment_name = (TextView) convertView.findViewById(R.id.item_comment_name);
            mHolder.item_comment_date = (TextView) convertView.findViewById(R.id.item_comment_date);
            mHolder.item_comment_content = (TextView) convertView.findViewById(R.id.item_comment_content);
            mHolder.ll_comment_zan = (LinearLayout) convertView.findViewById(R.id.ll_comment_zan);
            mHolder.item_comment_count = (TextView) convertView.findViewById(R.id.item_comment_likecount);
            mHolder.item_comment_count_bc = (ImageView) convertView.findViewById(R.id.item_comment_count_bc);
            mHolder.rlShowReply = (RelativeLayout) convertView.findViewById(R.id.rl_show_reply);
            mHolder.ivReplyAvatar = (ImageView) convertView.findViewById(R.id.item_comment_photo_reply);
            mHolder.tvReplyUserName = (TextView) convertView.findViewById(R.id.item_comment_name_reply);
            mHolder.tvReplyUserType = (TextView) convertView.findViewById(R.id.item_comment_member_reply);
            mHolder.tvReplayContent = (TextView) convertView.findViewById(R.id.item_comment_content_reply);
            mHolder.item_comment_virtua_count = (TextView) convertView.findViewById(R.id.item_comment_virtua_count);
            mHolder.gr_comment_adapter = (ScrollViewGridView) convertView.findViewById(R.id.gr_comment_adapter);
            mHolder.item_comment_top = (TextView) convertView.findViewById(R.id.item_comment_top);
            convertView.setTag(mHolder);
        } else {
            mHolder = (CommentViewHolder) convertView.getTag();
        }
        // Each field below is rewritten on every bind, including visibility in both branches, so a
        // recycled row shows nothing from the comment it held before.
        GlideUtil.glideLoadCircleImg(mContext, response.getUser().getAvatar(), mHolder.item_comment_photo);
        mHolder.item_comment_name.setText(response.getUser().getNickname());
        mHolder.item_comment_content.setText(response.getContent());
        // Appending an empty string turns the count into text; for example 12 becomes "12".
        mHolder.item_comment_count.setText(response.getSum_count() + "");
        mHolder.item_comment_top.setVisibility(response.isTop() ? View.VISIBLE : View.GONE);
        // A zero award hides the line; any other value, for example 5, shows "(+5听听币)".
        if (response.getAward_virtual_count() == 0) {
            mHolder.item_comment_virtua_count.setVisibility(View.GONE);
        } else {
            mHolder.item_comment_virtua_count.setVisibility(View.VISIBLE);
            mHolder.item_comment_virtua_count.setText("(+" + response.getAward_virtual_count() + "听听币)");
        }
        mHolder.item_comment_date.setText(response.getDt_updated());
        // Any positive value counts as liked and picks the comment_zan2 background; zero or less
        // picks comment_zan.
        if (response.getCurrent_user_like() > 0) {
            mHolder.item_comment_count_bc.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.comment_zan2));
        } else {
            mHolder.item_comment_count_bc.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.comment_zan));
        }
        /**
         * 回复
         */
        if (!TextUtils.isEmpty(response.getOff_reply())) {
            mHolder.rlShowReply.setVisibility(View.VISIBLE);
            // The reply text names the comment's author, not the replier, in the form "回复 <author
            // nickname>：<reply text>".
            mHolder.tvReplayContent.setText("回复 " + response.getUser().getNickname() + "：" + response.getOff_reply());
            mHolder.tvReplyUserName.setText(response.getOff_user().getNickname());
            // The type label is written only for OFFICIAL users and is cleared otherwise, so a
            // recycled row never keeps an earlier row's label.
            if (TextUtils.equals("OFFICIAL", response.getOff_user().getType())) {
                mHolder.tvReplyUserType.setText("官方客服");
            } else {
                mHolder.tvReplyUserType.setText("");
            }
            GlideUtil.glideLoadCircleImg(mContext, response.getOff_user().getAvatar(), mHolder.ivReplyAvatar);
        } else {
            mHolder.rlShowReply.setVisibility(View.GONE);
        }

        // A new grid adapter is made on every bind, so a recycled row's grid always shows this
        // comment's images.
        mHolder.gr_comment_adapter.setAdapter(new CommentGridViewAdapter(mContext, response.getImages()));
        // Replaced on every bind so the handler captures the comment now shown in this row.
        mHolder.gr_comment_adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onClickImageListener.onClickImage(response.getImages(), position, response.getUser().getNickname());
            }
        });
        // Replaced on every bind so the captured position matches the row now shown.
        mHolder.ll_comment_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monCommentLikeListener != null) {
                    monCommentLikeListener.onClickLike(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Cached child views of one row, stored as the row view's tag.
     */
    private class CommentViewHolder {
        ImageView item_comment_photo;
        TextView item_comment_name;
        TextView item_comment_date;
        TextView item_comment_content;
        TextView item_comment_count;
        TextView item_comment_top;
        ImageView item_comment_count_bc;
        LinearLayout ll_comment_zan;
        RelativeLayout rlShowReply;//回复布局
        ImageView ivReplyAvatar;//回复者头像
        TextView tvReplyUserName;//回复者昵称
        TextView tvReplyUserType;//回复者身份
        TextView tvReplayContent;//回复内容
        TextView item_comment_virtua_count;
        ScrollViewGridView gr_comment_adapter;
    }
}
