/*
 * Backs a list-style widget with a generic list of items, inflating one currency row per item; the
 * name is shown only for PayPalCodeEntity items, and other item types leave the row's text as it
 * was. Callers replace or extend the data through the list methods, and each of these triggers a
 * redraw. A selected index is recorded separately, and the OnInitSelectedPosition contract queries
 * it one position at a time.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.entity.PayPalCodeEntity;
import com.melrevik.mjtt_an_pro.wight.flowtag.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class PayPalCurrencyAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {



    private final List<T> mDataList;
    private final Context mContext;

    public PayPalCurrencyAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }


    /**
     * Starts at -1, which matches no row, so isSelectedPosition returns false for every row until
     * setSelectedPosition is called.
     */
    private int mSelectedPosition = -1;

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row reuses the holder stored in its tag, so inflation and the view lookup
        // happen once per row view rather than once per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_currency_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = convertView.findViewById(R.id.tv_tag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        T itemData = mDataList.get(position);
        if (itemData instanceof PayPalCodeEntity) {
            viewHolder.tvName.setText(((PayPalCodeEntity) itemData).name);
        }
        return convertView;
    }

    public void onlyAddAll(List<T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<T> list) {
        mDataList.clear();
        // The clear does not notify by itself; onlyAddAll then sends the single
        // notifyDataSetChanged that covers both steps.
        onlyAddAll(list);
    }

    public void clearList() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // Only stores the index; no redraw is requested here.
        mSelectedPosition = position;
    }

    class ViewHolder {
        TextView tvName;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return position == mSelectedPosition;
    }
}
