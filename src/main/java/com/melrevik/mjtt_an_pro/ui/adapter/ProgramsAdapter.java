/*
 * Backs a list of program records that arrives later through setData, with one row per program.
 * Each row shows the title, duration, publish date, the anchor's circular avatar and nickname, and
 * a play count formatted by Utils.formatRadioPlayTimes. Before setData is called, or after it is
 * given null, the list reports zero rows. Rows are recycled through a holder stored in the view
 * tag, and each bind overwrites every field.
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

import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.List;

public class ProgramsAdapter extends BaseAdapter {
    private Context mContext;
    private List<ProgramsResponse> mList;


    public ProgramsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, then requests a redraw.
     */
    public void setData(List<ProgramsResponse> list) {
        mList = list;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        if (null == mList) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returned as Object, so callers must cast the result to ProgramsResponse.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProgramsViewHolder viewHolder = null;
        // Read before the view branch; since getView is only asked for positions below getCount,
        // mList is non-null here.
        final ProgramsResponse record = mList.get(position);

        if (convertView == null) {
            viewHolder = new ProgramsViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_programs, null);
            viewHolder.title = convertView.findViewById(R.id.item_programs_title);
            viewHolder.time = convertView.findViewById(R.id.item_programs_time);
            viewHolder.date = convertView.findViewById(R.id.item_programs_date);
            viewHolder.username = convertView.findViewById(R.id.item_programs_name);
            viewHolder.img = convertView.findViewById(R.id.item_programs_userimage);
            viewHolder.tvPlayTimes = convertView.findViewById(R.id.tv_play_times);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProgramsViewHolder) convertView.getTag();
        }

        viewHolder.title.setText(record.getName());
        viewHolder.time.setText(record.getDuration());
        viewHolder.date.setText(record.getPublish_date());
        // getAnchor() is dereferenced for both the avatar and the nickname, so every record needs
        // an anchor object.
        GlideUtil.glideLoadCircleImg(mContext, record.getAnchor().getAvatar(), viewHolder.img);
        // Set on each bind after the load starts, so the avatar is scaled to fill the view's
        // bounds.
        viewHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);
        viewHolder.username.setText(record.getAnchor().getNickname());
        viewHolder.tvPlayTimes.setText(Utils.formatRadioPlayTimes(record.getPlay_times()));
        return convertView;
    }

    class ProgramsViewHolder {
        TextView title;
        TextView time;
        TextView date;
        TextView username;
        TextView tvPlayTimes;
        ImageView img;
    }
}
