/*
 * Supplies one vlayout block whose helper, item layout, count and view type are fixed at
 * construction: every position inflates the same layout into a BaseViewHolder and reports the same
 * type. Binding does nothing, so items show the layout as inflated.
 */
package com.melrevik.mjtt_an_pro.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * One block of a vlayout page: count items of one layout, placed by the given helper.
 */
public class BaseDelegateAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private final Context mContext;
    private final LayoutHelper mLayoutHelper;
    private final int mLayoutId;
    private final int mCount;
    private final int mViewType;

    public BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mLayoutId = layoutId;
        mCount = count;
        mViewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the view itself.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    @Override
    public int getItemCount() {
        // Fixed at construction; the block never grows or shrinks.
        return mCount;
    }
}
