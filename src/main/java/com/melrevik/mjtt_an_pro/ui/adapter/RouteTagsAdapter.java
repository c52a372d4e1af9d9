/*
 * Holds tag strings in its own list and shows each in the tv_tag text of a route_tag_item row.
 * Rows are reused through the view tag. onlyAddAll appends tags and notifies the layout, and since
 * nothing clears the list, each call adds to what is already there.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ListAdapter for the tag flow layout of a city route row; each tag is one route_tag_item.
 */
public class RouteTagsAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mDataList = new ArrayList<>();

    public RouteTagsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvTag;
        if (convertView == null) {
            // Inflated with no parent, so the layout_* attributes on the item's root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.route_tag_item, null);
            tvTag = convertView.findViewById(R.id.tv_tag);
            // The TextView is kept in the row's tag so that reused rows skip findViewById.
            convertView.setTag(tvTag);
        } else {
            tvTag = (TextView) convertView.getTag();
        }
        tvTag.setText(mDataList.get(position));
        return convertView;
    }

    /**
     * Appends the tags without clearing.
     */
    public void onlyAddAll(String[] tags) {
        // The tags array must not be null, since Arrays.asList would throw on it.
        mDataList.addAll(Arrays.asList(tags));
        // Tells the flow layout to rebuild its rows with the added tags.
        notifyDataSetChanged();
    }
}
