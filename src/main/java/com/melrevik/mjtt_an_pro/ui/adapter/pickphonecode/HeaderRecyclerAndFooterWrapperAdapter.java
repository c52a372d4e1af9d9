package com.melrevik.mjtt_an_pro.ui.adapter.pickphonecode;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows header rows before its rows. Each header is a layout plus a data
 * object, bound by the subclass in onBindHeaderHolder.
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Header view types are this base plus the header index, apart from the inner adapter's types. */
    private static final int BASE_ITEM_TYPE_HEADER = 2000000;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<Integer> mHeaderLayouts = new ArrayList<>();
    private final List<Object> mHeaderDatas = new ArrayList<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    /**
     * Replaces the header at headerPos, or adds a new last header when there is none there yet.
     */
    public void setHeaderView(int headerPos, int layoutId, Object data) {
        if (headerPos < mHeaderLayouts.size()) {
            mHeaderLayouts.set(headerPos, layoutId);
            mHeaderDatas.set(headerPos, data);
        } else {
            mHeaderLayouts.add(layoutId);
            mHeaderDatas.add(data);
        }
    }

    public int getHeaderViewCount() {
        return mHeaderLayouts.size();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeaderViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            return BASE_ITEM_TYPE_HEADER + position;
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int headerPos = viewType - BASE_ITEM_TYPE_HEADER;
        if (headerPos >= 0 && headerPos < getHeaderViewCount()) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(mHeaderLayouts.get(headerPos), parent, false));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            onBindHeaderHolder((ViewHolder) holder, position, mHeaderLayouts.get(position), mHeaderDatas.get(position));
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);
}
