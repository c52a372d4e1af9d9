/*
 * Feeds a ListView with ListenHistoryInfo rows, each showing a name line and a city-scene line.
 * getView reuses the convertView it is given and keeps that row's two TextViews in a ViewHolder
 * stored as the view's tag, so findViewById runs only when a row is first inflated. notifyList
 * swaps in a new list reference and redraws.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.ListenHistoryInfo;

import java.util.List;

public class ListenHistoryAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ListenHistoryInfo> mList;

    public ListenHistoryAdapter(Context context, List<ListenHistoryInfo> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list means zero rows.
        if (null == mList) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public ListenHistoryInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow positions rather than items when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Inflated with a null parent, so the root element's layout_ attributes are not
            // applied against the list.
            convertView = mInflater.inflate(R.layout.item_listen_history, null);
            vh = new ViewHolder();

            vh.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            vh.tvInfo = (TextView) convertView.findViewById(R.id.tv_info);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ListenHistoryInfo item = getItem(position);
        vh.tvName.setText(item.listen_name);
        // City and scene joined by "-", e.g. city "X" and scene "Y" give "X-Y".
        vh.tvInfo.setText(item.city_name + "-" + item.scene_name);
        return convertView;
    }

    public void notifyList(List<ListenHistoryInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tvName;
        TextView tvInfo;
    }

}
