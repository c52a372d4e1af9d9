/*
 * Compact weather widget that inflates view_sc_weather and, through setData, shows an icon and a
 * temperature for the current conditions of a WeatherEntity.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.util.WeatherUril;

/**
 * 天气部分xml
 */

public class WeatherView extends LinearLayout {

    private TextView mTvWeather;
    private ImageView mIvWeather;
    private LinearLayout mLlWeather;

    public WeatherView(Context context) {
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


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sc_weather, this);
        mTvWeather = (TextView) findViewById(R.id.tv_weather_content);
        mIvWeather = (ImageView) findViewById(R.id.iv_show_icon);
        mLlWeather = (LinearLayout) findViewById(R.id.ll_weather);
    }


    /**
     * The icon resource comes from WeatherUril mapping the current condition code. The temperature
     * has "°C" appended, so a tmp of 23 shows "23°C". entity and its current block must be
     * non-null.
     */
    public void setData(WeatherEntity entity) {
        mIvWeather.setImageResource(WeatherUril.getWeatherIcon(entity.getCurrent().getCode()));
        mTvWeather.setText(entity.getCurrent().getTmp() + "°C");
    }
}
