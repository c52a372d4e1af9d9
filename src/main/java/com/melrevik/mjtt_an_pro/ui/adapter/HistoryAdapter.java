/*
 * Shows a list of history strings, each row with a delete icon. Clicks on the icon go to the
 * abstract onDeleteClick, which subclasses implement using the row position.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录的adapter
 */

public abstract class HistoryAdapter extends BaseAdapter {

    private List<String> list = new ArrayList<>();
    private Context mContext;

    public HistoryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the backing list with the given one and redraws. The list must not be null, since
     * getCount calls size on it.
     */
    public void addAll(List<String> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        HistoryAdapter.ViewHolder holder;
        // Rows are inflated once and then reused, and the holder kept in the view tag avoids
        // repeated findViewById calls.
        if (view == null) {
            holder = new HistoryAdapter.ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_history, null);
            holder.message = (TextView) view.findViewById(R.id.content);
            holder.delete = (ImageView) view.findViewById(R.id.delete);
            view.setTag(holder);
        } else {
            holder = (HistoryAdapter.ViewHolder) view.getTag();
        }
        holder.message.setText(list.get(i));
        // A new listener is set on every bind, so a reused row reports its current position i and
        // not the position it was created for.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteClick(i);
            }
        });
        return view;
    }

    /**
     * Receives the index of the clicked row in the current list; the adapter itself does not
     * change the list.
     */
    public abstract void onDeleteClick(int position);

    class ViewHolder {
        private TextView message;
        private ImageView delete;
    }
}
