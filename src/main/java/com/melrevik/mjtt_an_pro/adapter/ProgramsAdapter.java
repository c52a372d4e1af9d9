/*
 * Lists programs through a ListView-style BaseAdapter, showing name, duration, publish date, the
 * anchor's avatar and nickname, and a formatted play count. The adapter has no list until setData
 * supplies one. setData swaps the list reference and calls notifyDataSetChanged so the view asks
 * again for the count and rows. Row views are reused through convertView, with a ViewHolder kept
 * in the tag.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.List;

public class ProgramsAdapter extends BaseAdapter {
    private List<ProgramsResponse> mList;
    private Context mContext;

    public ProgramsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Before setData runs, or after it is given null, the count is zero.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // The item is read before the reuse check because both branches bind it.
        ProgramsResponse item = mList.get(i);
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the root's layout params from the row layout are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_programs, null);
            viewHolder.title = (TextView) view.findViewById(R.id.item_programs_title);
            viewHolder.time = (TextView) view.findViewById(R.id.item_programs_time);
            viewHolder.date = (TextView) view.findViewById(R.id.item_programs_date);
            viewHolder.username = (TextView) view.findViewById(R.id.item_programs_name);
            viewHolder.img = (ImageView) view.findViewById(R.id.item_programs_userimage);
            viewHolder.tvPlayTimes = (TextView) view.findViewById(R.id.tv_play_times);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.title.setText(item.getName());
        viewHolder.time.setText(item.getDuration());
        viewHolder.date.setText(item.getPublish_date());
        GlideUtil.glideLoadCircleImg(mContext,item.getAnchor().getAvatar(),viewHolder.img);
        // The scale type is set on every bind, after the avatar load is requested.
        viewHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);
        viewHolder.username.setText(item.getAnchor().getNickname());
        // The play count text comes from Utils.formatRadioPlayTimes rather than the raw number.
        viewHolder.tvPlayTimes.setText(Utils.formatRadioPlayTimes(item.getPlay_times()));
        return view;
    }

    /**
     * Replaces the whole list. The adapter keeps the caller's list object, so the view only
     * redraws through the notify call here.
     */
    public void setData(List<ProgramsResponse> data) {
        mList = data;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView title;
        TextView time;
        TextView date;
        TextView username;
        ImageView img;
        TextView tvPlayTimes;
    }
}
