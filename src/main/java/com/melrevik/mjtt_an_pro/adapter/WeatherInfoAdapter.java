/*
 * Feeds the home screen's weather strip from one WeatherEntity and shows at most the first three
 * daily forecasts. Each row shows the date as month and day, an icon picked from the day's weather
 * code, and the high and low temperatures.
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
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.util.WeatherUril;

/**
 * 首页天气情况
 */
public class WeatherInfoAdapter extends BaseAdapter {

    private Context mContext;
    private WeatherEntity mWeatherEntity;

    public WeatherInfoAdapter(Context mContext, WeatherEntity entity) {
        this.mContext = mContext;
        this.mWeatherEntity = entity;
    }

    /**
     * The count is capped at 3, so a 7-day forecast shows 3 rows and a 2-day forecast shows 2.
     */
    @Override
    public int getCount() {
        // 只获取前三天数据
        if (mWeatherEntity.getDaily().size() > 3) {
            return 3;
        } else {
            return mWeatherEntity.getDaily().size();
        }
    }

    @Override
    public Object getItem(int position) {
        return mWeatherEntity.getDaily().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row caches its four views in a holder stored as the tag; a recycled row reads that
        // holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_weather, null);
            holder = new ViewHolder();
            holder.mTvDate = convertView.findViewById(R.id.tv_date);
            holder.ivWeather = convertView.findViewById(R.id.iv_weather);
            holder.tvAirTmpMax = convertView.findViewById(R.id.tv_air_tmp_max);
            holder.mTvAirTmpMin = convertView.findViewById(R.id.tv_air_tmp_min);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        WeatherEntity.DailyBean dailyBean = mWeatherEntity.getDaily().get(position);
        // The date string is split on hyphens, and the second and third parts become month and day
        // followed by 月 and 日. A string with fewer than three parts would index past the array.
        String[] date = dailyBean.getDate().split("-");
        String showDate = date[1] + "月" + date[2] + "日";
        holder.mTvDate.setText(showDate);
        // The icon resource comes from WeatherUril, using the daytime code.
        holder.ivWeather.setImageResource(WeatherUril.getWeatherIcon(dailyBean.getCode().getDay()));
        // Temperatures are shown as bare numbers; no unit is added here.
        holder.tvAirTmpMax.setText(String.valueOf(dailyBean.getTmp().getMax()));
        holder.mTvAirTmpMin.setText(String.valueOf(dailyBean.getTmp().getMin()));

        return convertView;
    }

    class ViewHolder{
        TextView mTvDate;//日期
        ImageView ivWeather;//天气图标
        TextView tvAirTmpMax;//最高温度
        TextView mTvAirTmpMin;//最低温度
    }

}
