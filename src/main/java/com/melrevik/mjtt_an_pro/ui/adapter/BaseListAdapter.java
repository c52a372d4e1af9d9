package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter base that keeps its own copy of the rows; subclasses only build the row views
 * in getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected Context mContext;
	protected LayoutInflater mInflater;
	private final List<T> mDatas = new ArrayList<>();

	public BaseListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	public BaseListAdapter(Context context, List<T> list) {
		this(context);
		addALL(list);
	}

	public void clearAll() {
		mDatas.clear();
	}

	/**
	 * Appends the rows of the list (copied, so a later clearAll leaves the caller's list alone);
	 * a null list adds nothing.
	 */
	public void addALL(List<T> list) {
		if (list != null) {
			mDatas.addAll(list);
		}
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
