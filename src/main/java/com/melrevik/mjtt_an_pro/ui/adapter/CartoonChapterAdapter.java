/*
 * Binds chapter entries into rows that show a "第N章  name" label, a rounded cover image and a lock
 * icon, with a title header on the first row and a follow-WeChat link on the last row. A row click
 * is passed by position to the one listener set through setOnClickCartoonChapterItemListener.
 * notifyAdapter swaps in a new list and redraws every row. The list is held by reference, so later
 * changes to it show up on the next bind.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.CartoonChapterInfo;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowFollowWeChatDialog;

import java.util.List;

public class CartoonChapterAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Used both to inflate rows and to build the follow-WeChat dialog, so it must be a context
     * that can show a dialog.
     */
    private Context mContext;
    private List<CartoonChapterInfo> mList;
    private OnClickCartoonChapterItemListener mListener;

    public CartoonChapterAdapter(Context mContext, List<CartoonChapterInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cartoon_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        CartoonChapterInfo info = mList.get(position);
        // For example, section_num 3 and name "X" give "第3章  X", with two spaces before the name.
        holder.setText(R.id.tv_name,"第" + info.getSection_num() + "章  " + info.getName());
        GlideUtil.glideLoadImg(mContext, info.getImage(), -1, (ImageView) holder.getView(R.id.iv_img), RoundedCornersTransformation.CornerType.ALL);
        // The listener is attached on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click is ignored.
                if (mListener != null) mListener.onClickItem(position);
            }
        });
        // The lock icon is shown only when Utils.isCartoonLocked returns true for this chapter's
        // lock flag and title id.
        holder.setVisible(R.id.iv_lock_status, Utils.isCartoonLocked(info.isIs_locked(), info.getTitle_id()));
        // Both visibility calls run on every bind so that a recycled row drops a header or link it
        // showed before; in a one-item list, the header and the link appear on the same row.
        holder.setVisible(R.id.tv_title_name, position == 0);
        holder.setVisible(R.id.tv_follow_wechat, position == mList.size() - 1);
        holder.setOnClickListener(R.id.tv_follow_wechat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds and shows a new dialog.
                new ShowFollowWeChatDialog(mContext,R.style.MyDialogStyle).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called against it.
        return mList == null ? 0 : mList.size();
    }

    public void setOnClickCartoonChapterItemListener(OnClickCartoonChapterItemListener listener){
        this.mListener = listener;
    }

    /**
     * Replaces the reference rather than copying items; every row is rebound.
     */
    public void notifyAdapter(List<CartoonChapterInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public interface OnClickCartoonChapterItemListener{
        void onClickItem(int position);
    }
}
