/*
 * Adapts city-brochure search results for a ListView. Each row shows the city name, a rounded city
 * image, a divider, and a "downloaded" label when DBUtil finds a brochure record for that result's
 * id. addAll replaces the held list, and clear empties whatever list is currently held. Every
 * getView call does one database lookup for its row.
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
import com.melrevik.mjtt_an_pro.response.CityBroSearchEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityBrochureEntryInfo;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CityBagSearchAdapter extends BaseAdapter {

    //上下文
    private Context mContext;
    //数据源
    private List<CityBroSearchEntryInfo.BagListBean> list = new ArrayList<>();

    public CityBagSearchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Holds the caller's list itself, so a later clear empties that same list. A null argument
     * must be avoided, because getCount and clear both dereference it.
     */
    public void addAll(List<CityBroSearchEntryInfo.BagListBean> bagList) {
        list=bagList;
        notifyDataSetChanged();
    }

    /**
     * Clears in place. After addAll, this removes the items from the list the caller passed in.
     */
    public void clear() {
        list.clear();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_bag_search, null);
            viewHolder.message = (TextView) convertView.findViewById(R.id.content);
            viewHolder.imageView=(ImageView)convertView.findViewById(R.id.image);
            viewHolder.download=(TextView)convertView.findViewById(R.id.download);
            viewHolder.line_s=convertView.findViewById(R.id.line_s);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The last row has no divider; for example, with 5 results, only position 4 hides it.
        viewHolder.line_s.setVisibility(position==list.size()-1?View.GONE:View.VISIBLE);
        viewHolder.message.setText(list.get(position).getCity().getName());

        //图片加载
        GlideUtil.glideLoadImgDefRadius(mContext, list.get(position).getCity().getImage(), viewHolder.imageView);

        //数据库中有该城市手册记录时，展示“已下载”
        String bagId=list.get(position).getId()+"";
        // The record is looked up by the id turned into a string, for example 42 becomes "42".
        CityBrochureEntryInfo cityBrochureEntryInfo=DBUtil.getCityBrochureEntryInfo(bagId);

        // Both branches set visibility so that a recycled row cannot keep the label from a
        // different city.
        if(null==cityBrochureEntryInfo){
            viewHolder.download.setVisibility(View.GONE);
        }else{
            viewHolder.download.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        private TextView message;

        private ImageView imageView;

        private TextView download;

        private View line_s;
    }
}
