/*
 * Adapts country entries for a ListView, with each row showing a name and a delete icon.
 * Subclasses decide what a delete tap does by implementing onDeleteClick. addAll replaces the
 * whole list with the given one instead of appending to it. Because getCount reads that list's
 * size, it must not be null.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.CityBroCountryEntryInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class CityBagCountAdapter extends BaseAdapter {

    //上下文
    private Context mContext;
    //数据源
    private List<CityBroCountryEntryInfo.DataBean.CountryListBean> list = new ArrayList<>();

    public CityBagCountAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void addAll(List<CityBroCountryEntryInfo.DataBean.CountryListBean> countryList) {
        list=countryList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and view lookups happen only when a row is first created; the holder is kept
        // in the view's tag and reused when the ListView recycles that row.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The layout is inflated with a null parent, so any layout params on the layout's root
            // are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history, null);
            viewHolder.message = (TextView) convertView.findViewById(R.id.content);
            viewHolder.delete = (ImageView) convertView.findViewById(R.id.delete);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.message.setText(list.get(position).getName());
        // A new listener is set on every call, so a recycled row reports its current position and
        // not the one it was created for.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClick(position);
            }
        });
        return convertView;
    }

    /**
     * This receives the row position, not the entry, so the subclass must look it up in the list
     * it supplied.
     */
    public abstract void onDeleteClick(int position);

    class ViewHolder {
        private TextView message;

        private ImageView delete;
    }
}
