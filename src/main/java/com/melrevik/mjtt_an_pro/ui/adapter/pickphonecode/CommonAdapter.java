/*
 * Inflates every row from the one layout id and binds it by passing the row's ViewHolder and item
 * to the subclass's convert. The data list is held by reference. Changes to it reach the screen
 * only after a notify call on the adapter.
 */
package com.melrevik.mjtt_an_pro.ui.adapter.pickphonecode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter with one row layout; subclasses fill each row in convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attach set to false, so the row gets the parent's
        // layout params without being added to it.
        return new ViewHolder(mInflater.inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so onBindViewHolder is never reached with it.
        return mDatas != null ? mDatas.size() : 0;
    }

    public abstract void convert(ViewHolder holder, T t);
}
