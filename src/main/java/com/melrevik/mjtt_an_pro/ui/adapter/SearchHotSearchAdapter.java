/*
 * Feeds an adapter-view widget from a BaseAdapter that owns its own list of items of any type. It
 * inflates tag_item rows and binds the name and hot-search icon only for CityResponse items; other
 * types leave a reused row's text and icon as they were. The list changes only through onlyAddAll,
 * clearAndAddAll and clearList, and each of these calls notifyDataSetChanged so the widget
 * redraws. Even positions report as selected through OnInitSelectedPosition.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.wight.flowtag.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class SearchHotSearchAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    /**
     * addAll copies the element references into this list, so later changes to a caller's list do
     * not show here until it is added again.
     */
    private final List<T> mDataList;

    public SearchHotSearchAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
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
        // The id is the position itself, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and its TextView cached in the view's tag only when no view is offered
        // for reuse. A reused view gives back that cached holder without another findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = convertView.findViewById(R.id.tv_tag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        T t = mDataList.get(position);

        // Items that are not CityResponse are skipped, so a reused row keeps the text of whatever
        // it last showed.
        if (t instanceof CityResponse) {
            CityResponse data = (CityResponse) t;

            viewHolder.tvName.setText(data.getName());
            if (data.isIs_search_hot()) {
                viewHolder.tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_hot, 0, 0, 0);
            } else {
                viewHolder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        return convertView;
    }

    public void onlyAddAll(List<T> list) {
        // A null list makes ArrayList.addAll throw a NullPointerException.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<T> list) {
        // The clear is not announced on its own; onlyAddAll sends the single notification that
        // covers both steps.
        mDataList.clear();
        onlyAddAll(list);
    }

    public void clearList() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Gives the same even-position rule as the RecyclerView tag adapter: 0 and 2 are selected,
        // 1 and 3 are not.
        return position % 2 == 0;
    }

    class ViewHolder {
        TextView tvName;
    }

}
