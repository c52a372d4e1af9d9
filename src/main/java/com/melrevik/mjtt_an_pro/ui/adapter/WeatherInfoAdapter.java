/*
 * Supplies a BaseAdapter-backed view with at most the first three daily forecasts of a
 * WeatherEntity. getCount caps the row count at three. getView inflates layout_item_weather once
 * per recycled view and caches the row's views in a tagged ViewHolder. Each row shows a month/day
 * date, a day-weather icon looked up by code, and the maximum and minimum temperatures.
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
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.util.WeatherUril;

import java.util.List;

public class WeatherInfoAdapter extends BaseAdapter {

    private WeatherEntity mWeatherEntity;
    private Context mContext;

    public WeatherInfoAdapter(Context context, WeatherEntity weatherEntity) {
        this.mContext = context;
        this.mWeatherEntity = weatherEntity;
    }

    @Override
    public int getCount() {
        // getDaily() must be non-null. For example, seven days give 3 rows and two days give 2
        // rows.
        List<WeatherEntity.DailyBean> daily = mWeatherEntity.getDaily();
        if(daily.size()>3){
            return 3;
        }
        return daily.size();
    }

    @Override
    public Object getItem(int position) {
        // No cap is applied here; callers rely on the widget only asking for positions below
        // getCount().
        return mWeatherEntity.getDaily().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new view is inflated and its children looked up only when there is nothing to recycle.
        // Reused views get their holder back from the tag set below.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_weather,null);
            holder = new ViewHolder();
            holder.mTvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.ivWeather= (ImageView) convertView.findViewById(R.id.iv_weather);
            holder.tvAirTmpMax= (TextView) convertView.findViewById(R.id.tv_air_tmp_max);
            holder.mTvAirTmpMin = (TextView) convertView.findViewById(R.id.tv_air_tmp_min);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        WeatherEntity.DailyBean dailyBean = mWeatherEntity.getDaily().get(position);
        String date = dailyBean.getDate();
        // The date must have at least three dash-separated parts, since split[1] is shown as the
        // month and split[2] as the day. Fewer parts throw ArrayIndexOutOfBoundsException.
        String[] split = date.split("-");
        holder.mTvDate.setText(split[1]+"月"+split[2]+"日");
        // The day-time weather code is mapped to a drawable id by WeatherUril.
        holder.ivWeather.setImageResource(WeatherUril.getWeatherIcon(dailyBean.getCode().getDay()));
        // String.valueOf is needed so setText does not treat a numeric temperature as a resource
        // id.
        holder.tvAirTmpMax.setText(String.valueOf(dailyBean.getTmp().getMax()));
        holder.mTvAirTmpMin.setText(String.valueOf(dailyBean.getTmp().getMin()));

        return convertView;
    }

    class ViewHolder {
        TextView mTvDate;
        ImageView ivWeather;
        TextView tvAirTmpMax;
        TextView mTvAirTmpMin;
    }
}
