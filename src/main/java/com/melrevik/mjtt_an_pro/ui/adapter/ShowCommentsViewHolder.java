/*
 * Fills one comment row from a WantResponse with the type name and its first character, the result
 * text, the like count and the like icon. Taps on that icon are routed to the adapter's listener.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.WantResponse;

/**
 * <pre>
 *      desc  : 评论
 * </pre>
 */
public class ShowCommentsViewHolder extends BaseViewHolder<WantResponse> {

    private TextView tvType;
    private TextView tvTypeName;
    private TextView tvContent;
    private TextView tvCount;
    private ImageView ivLickStatus;
    private ShowCommentsAdapter.OnClickLickListener mListener;

    public ShowCommentsViewHolder(Context context, ViewGroup itemView, ShowCommentsAdapter.OnClickLickListener listener) {
        super(itemView, R.layout.item_want_comments);
        tvType = $(R.id.tv_type);
        tvTypeName = $(R.id.tv_type_name);
        tvContent = $(R.id.tv_content);
        tvCount = $(R.id.tv_count);
        ivLickStatus = $(R.id.iv_show_like_status);
        this.mListener = listener;
    }

    @Override
    public void setData(final WantResponse data) {
        super.setData(data);

        String name = data.getType();
        tvTypeName.setText(name);
        // Takes only the first character, so a type of "Food" shows "F"; the type must therefore
        // be non-null and at least one character long.
        tvType.setText(name.substring(0, 1));
        tvContent.setText(data.getResult());
        // The trailing space is part of the shown text, so a count of 7 shows "7 ".
        tvCount.setText(data.getLike_count() + " ");
        if (data.isHasLick()) {
            ivLickStatus.setBackgroundResource(R.drawable.comment_zan);
        } else {
            ivLickStatus.setBackgroundResource(R.drawable.comment_zan);
        }

        // The listener is replaced on every bind so it reports the item currently shown; mListener
        // must be non-null by the time of a tap.
        ivLickStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClickLick(data);
            }
        });
    }
}
