/*
 * Backs a list of OrderInfo records with one row per order. Each row shows the order title, the
 * buyer name inside a fixed bracketed label, the purchase time, and the reward fee with a leading
 * "+" and a fixed unit suffix. Rows are recycled through a ViewHolder kept in the view tag. The
 * list is held by reference and never copied, so after changing it the caller must call
 * notifyDataSetChanged.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.entity.OrderInfo;

import java.util.List;

public class PopularizeOrderAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<OrderInfo> mList;

    public PopularizeOrderAdapter(Context context, List<OrderInfo> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public OrderInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the inflater does not apply the layout parameters
            // declared on the row's root.
            convertView = mInflater.inflate(R.layout.item_popularize_orders, null);
            viewHolder.tvName = convertView.findViewById(R.id.tv_name);
            viewHolder.tvBuyerName = convertView.findViewById(R.id.tv_user);
            viewHolder.tvTime = convertView.findViewById(R.id.tv_time);
            viewHolder.tvReward = convertView.findViewById(R.id.tv_order_reward);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getView is only asked for positions below getCount, so a non-null list is guaranteed
        // here.
        OrderInfo data = getItem(position);
        viewHolder.tvName.setText(data.title);
        viewHolder.tvBuyerName.setText("[ 购买人：" + data.purchase_user_name + " ]");
        viewHolder.tvTime.setText(data.purchase_time);
        // e.g. a reward_fee of 5 shows "+5" followed by the unit suffix.
        viewHolder.tvReward.setText("+" + data.reward_fee + "元");
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvBuyerName;
        TextView tvTime;
        TextView tvReward;
    }
}
