/*
 * Shows the pages of one cartoon chapter as a vertical list of screen-wide images, with previous
 * and next controls under the last page. The caller passes in the page list and a click listener,
 * and sets the neighbouring chapters with setLastPage and setNextPage. Those fields are read on
 * every bind, so they need to be set before the rows are bound, or the adapter notified after they
 * change. Button clicks go to the listener, which decides how to load another chapter.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.CartoonChapterInfo;
import com.melrevik.mjtt_an_pro.entity.CartoonDetailInfo;
import com.melrevik.mjtt_an_pro.listener.OnClickChangePageListener;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.List;

public class CartoonReadAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<CartoonDetailInfo> mList;
    /**
     * Following chapter. When null, the last page shows a show-more button in place of a
     * next-chapter button.
     */
    private CartoonChapterInfo mNextPage;
    /**
     * Previous chapter. When null, the previous-chapter button is hidden.
     */
    private CartoonChapterInfo mLastPage;
    private OnClickChangePageListener mListener;

    public CartoonReadAdapter(Context context, List<CartoonDetailInfo> list, OnClickChangePageListener listener) {
        this.mContext = context;
        // The list is kept by reference, so later changes to it show up once the caller notifies
        // the adapter.
        this.mList = list;
        this.mListener = listener;
    }

    public void setLastPage(CartoonChapterInfo lastPage) {
        this.mLastPage = lastPage;
    }


    public void setNextPage(CartoonChapterInfo nextPage) {
        this.mNextPage = nextPage;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cartoon_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        CartoonDetailInfo info = mList.get(position);

        RelativeLayout rlImg = (RelativeLayout) holder.getView(R.id.rl_img);
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        // Scales the item to screen width while keeping the image's aspect ratio, e.g. a 1080 px
        // screen with an 800x1200 image gives 1080*1200/800 = 1620 px. A zero width leaves the
        // item at wrap_content.
        int imageWidth = info.getImage_width();
        float height = imageWidth > 0
                ? Utils.getScreenWidth(mContext) * info.getImage_height() / imageWidth
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The container and the image get the same computed height before the image is requested.
        // The row therefore has its final size while Glide is still loading.
        ViewGroup.LayoutParams rlLayoutParams = rlImg.getLayoutParams();
        if (rlLayoutParams != null) {
            rlLayoutParams.height = (int) height;
            rlImg.setLayoutParams(rlLayoutParams);
        }
        ViewGroup.LayoutParams imgLayoutParams = ivImg.getLayoutParams();
        if (imgLayoutParams != null) {
            imgLayoutParams.height = (int) height;
            ivImg.setLayoutParams(imgLayoutParams);
        }

        GlideUtil.glideLoadImg(mContext, info.getImage(), ivImg);

        // Only the last row shows the chapter-change bar. Visibility is set on every bind because
        // holders are recycled.
        holder.setVisible(R.id.rl_change_page, position == mList.size() - 1);

        final TextView tvLastPage = (TextView) holder.getView(R.id.tv_last_page);
        final TextView tvNext = (TextView) holder.getView(R.id.tv_next_page);

        tvLastPage.setVisibility(mLastPage == null ? View.GONE : View.VISIBLE);

        // With no following chapter, the next button becomes a show-more button. Text, icon and
        // colour are reset in both branches, so a recycled row keeps nothing of the other state.
        if (mNextPage == null) {
            tvNext.setText("查看更多");
            tvNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvNext.setTextColor(mContext.getResources().getColor(R.color.main_bg));
        } else {
            tvNext.setText("下一章");
            tvNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cartoon_next, 0);
            tvNext.setTextColor(mContext.getResources().getColor(R.color.gray_3));
        }

        tvLastPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickLast();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read back from the button text, not from mNextPage. This literal
                // must match the one set above, or every click goes to onClickNext.
                if (TextUtils.equals(tvNext.getText().toString(), "查看更多")) {
                    mListener.onClickShowMore();
                } else {
                    mListener.onClickNext();
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return mList == null ? 0 : mList.size();
    }
}
