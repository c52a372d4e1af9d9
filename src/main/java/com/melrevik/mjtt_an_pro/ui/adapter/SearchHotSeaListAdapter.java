/*
 * Shows CityResponse tags in a RecyclerView. Each row is a tag_item text, with a hot-search icon
 * on the left when the item is flagged. Taps on a row go to the listener given at construction.
 * The inner holder reads the outer adapter's mOnItemClickListener on every tap. Through
 * OnInitSelectedPosition the adapter reports every even position as selected.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.wight.flowtag.OnInitSelectedPosition;

public class SearchHotSeaListAdapter extends RecyclerArrayAdapter<CityResponse> implements OnInitSelectedPosition {

    private Context mContext;

    private SearchHotSeaListAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(CityResponse data);
    }

    public SearchHotSeaListAdapter(Context context, SearchHotSeaListAdapter.OnItemClickListener listener) {
        super(context);
        mContext = context;
        mOnItemClickListener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same tag_item holder.
        return new AnchorListViewHolder(mContext, parent);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Positions 0, 2 and 4 return true and 1 and 3 return false, so every other tag starts
        // selected.
        return position % 2 == 0;
    }

    class AnchorListViewHolder extends BaseViewHolder<CityResponse> {

        private Context mContext;

        private TextView tvName;

        public AnchorListViewHolder(Context context, ViewGroup parent) {
            super(parent, R.layout.tag_item);

            mContext = context;

            tvName = $(R.id.tv_tag);
        }

        @Override
        public void setData(CityResponse data) {
            super.setData(data);

            // A new listener is attached on every bind so that the click captures the item now
            // shown, not the one a recycled row held before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps do nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(data);
                    }
                }
            });

            tvName.setText(data.getName());
            // Both branches set the left drawable, so a recycled row that had the hot icon loses
            // it when the new item is not flagged.
            if (data.isIs_search_hot()) {
                tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_hot, 0, 0, 0);
            } else {
                tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

        }
    }

}
