/*
 * Lays out a chapter's pages as a vertical run of images, each row sized from the page's width and
 * height, with a previous/next control shown only under the final page. The neighbouring chapters
 * are given through setLastPage and setNextPage. They only decide what that control shows, and its
 * clicks go to the OnClickChangePageListener given at construction. When there is no next chapter,
 * the next button reads "查看更多", and a tap is routed to onClickShowMore instead of onClickNext.
 * That choice is made from the button's text at click time.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.contract.OnClickChangePageListener;
import com.melrevik.mjtt_an_pro.entity.CartoonChapterInfo;
import com.melrevik.mjtt_an_pro.entity.CartoonDetailInfo;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.List;

public class CartoonReadAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<CartoonDetailInfo> mList;
    private OnClickChangePageListener mListener;
    /**
     * A null value means there is no previous or next chapter.
     */
    private CartoonChapterInfo mLastPage, mNextPage;

    public CartoonReadAdapter(Context mContext, List<CartoonDetailInfo> mList, OnClickChangePageListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListener = listener;
    }

    /**
     * Neither setter refreshes rows, so a row that is already bound keeps its old control state
     * until it is bound again.
     */
    public void setLastPage(CartoonChapterInfo lastPage) {
        this.mLastPage = lastPage;
    }

    public void setNextPage(CartoonChapterInfo nextPage){
        this.mNextPage = nextPage;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cartoon_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        CartoonDetailInfo info = mList.get(position);

        RelativeLayout rl_img = (RelativeLayout) holder.getView(R.id.rl_img);
        ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
        // Height keeps the image's aspect ratio at screen width, e.g. width 1080, image 800x1200
        // gives 1620. The product is integer arithmetic before the float assignment, and a zero
        // image width leaves the row at wrap_content.
        int imageWidth = info.getImage_width();
        float height = imageWidth > 0
                ? Utils.getScreenWidth(mContext) * info.getImage_height() / imageWidth
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The container and the image get the same height; a view whose layout params are still
        // null is left at its current size.
        ViewGroup.LayoutParams layoutParams = rl_img.getLayoutParams();
        if(layoutParams != null) {
            // The cast turns WRAP_CONTENT's value, -2, back into -2, so the no-width case still
            // means wrap_content.
            layoutParams.height = (int) height;
            rl_img.setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams ivLayoutParams = iv_img.getLayoutParams();
        if(ivLayoutParams != null) {
            ivLayoutParams.height = (int) height;
            iv_img.setLayoutParams(ivLayoutParams);
        }
        GlideUtil.glideLoadImg(mContext, info.getImage(), iv_img);
        // Only the last page shows the change-page control; every other row hides it.
        holder.setVisible(R.id.rl_change_page, position == mList.size() - 1);
        final TextView tv_last = (TextView) holder.getView(R.id.tv_last_page);
        final TextView tv_next = (TextView) holder.getView(R.id.tv_next_page);
        // The previous button is shown whenever a previous chapter exists, even on rows where the
        // enclosing control is hidden.
        tv_last.setVisibility(mLastPage == null ? View.GONE : View.VISIBLE);
        // With no next chapter, the button shows plain text in main_bg colour. The zeros in
        // setCompoundDrawablesWithIntrinsicBounds clear the arrow icon that a recycled row may
        // still carry.
        if(mNextPage == null) {
            tv_next.setText("查看更多");
            tv_next.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_next.setTextColor(mContext.getResources().getColor(R.color.main_bg));
        } else {
            tv_next.setText("下一章");
            tv_next.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cartoon_next, 0);
            tv_next.setTextColor(mContext.getResources().getColor(R.color.gray_3));
        }
        tv_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must be given a
                // non-null one.
                mListener.onClickLast();
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends on the label set above; changing the "查看更多" text in one place
                // but not the other would send every tap to onClickNext.
                if(TextUtils.equals(tv_next.getText().toString(), "查看更多"))
                    mListener.onClickShowMore();
                else mListener.onClickNext();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages.
        return mList == null ? 0 : mList.size();
    }
}
