/*
 * A small weather badge inflated from view_sc_weather. setData shows an icon chosen from the
 * current condition code, together with the current temperature in Celsius.
 */
package com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.util.WeatherUril;

public class WeatherView extends LinearLayout {

    private ImageView mIvWeather;
    private TextView mTvWeather;
    private LinearLayout mLlWeather;


    public WeatherView(Context context) {
        // Each constructor calls initView, so the icon and text views are found before setData
        // writes to them.
        super(context);
        initView(context);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_sc_weather,this);
        mTvWeather = findViewById(R.id.tv_weather_content);
        mIvWeather = findViewById(R.id.iv_show_icon);
        mLlWeather = findViewById(R.id.ll_weather);
    }

    public void setData(WeatherEntity weatherEntity){
        // Both values come from getCurrent(), so the entity must carry current conditions. The
        // temperature is joined to the unit string, so a value of 23 shows as "23°C".
        mIvWeather.setImageResource(WeatherUril.getWeatherIcon(weatherEntity.getCurrent().getCode()));
        mTvWeather.setText(weatherEntity.getCurrent().getTmp()+"°C");
    }
}
