/*
 * Lists commission order records through a ListView-style BaseAdapter, one row per order with
 * title, buyer, purchase time and reward. Rows are recycled through convertView. A ViewHolder is
 * stored as the view's tag, so the four TextViews are looked up only when a row is first inflated.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.OrderInfo;

import java.util.List;

/**
 * 佣金记录Adapter
 */
public class PopularizeOrderAdapter extends BaseAdapter {

    private List<OrderInfo> mList;
    private LayoutInflater mInflater;

    public PopularizeOrderAdapter(Context context, List<OrderInfo> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView are not asked for any position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public OrderInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id follows the slot rather than the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the layout params on the root of the row layout are
            // not applied.
            convertView = mInflater.inflate(R.layout.item_popularize_orders, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvBuyerName = (TextView) convertView.findViewById(R.id.tv_user);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvReward = (TextView) convertView.findViewById(R.id.tv_order_reward);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so no findViewById lookups are repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        OrderInfo orderInfo = getItem(position);
        holder.tvName.setText(orderInfo.title);
        // The buyer name is wrapped as "[ 购买人：name ]", and the reward gets a "+" prefix and a "元"
        // suffix; a reward_fee of 12.5 shows "+12.5元".
        holder.tvBuyerName.setText("[ 购买人：" + orderInfo.purchase_user_name + " ]");
        holder.tvTime.setText(orderInfo.purchase_time);
        holder.tvReward.setText("+" + orderInfo.reward_fee + "元");
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvBuyerName;
        TextView tvTime;
        TextView tvReward;
    }

}
