/*
 * Reads the weather entity and city name from the arguments and fills the name, the current
 * temperature and the weather text. It hands the whole entity to WeatherInfoAdapter for the list
 * of days. The back button pops this fragment.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.databinding.FragmentWeatherBinding;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.ui.adapter.WeatherInfoAdapter;
import com.melrevik.mjtt_an_pro.util.WeatherUril;

/**
 * A city's weather: the "weather" WeatherEntity and "city_name" of the arguments, now and the next
 * days.
 */
public class WeatherFragment extends BaseFragment {
    private FragmentWeatherBinding mBinding;

    /**
     * The bundle must hold a "weather" WeatherEntity and a "city_name" string; onCreateView reads
     * both.
     */
    public static WeatherFragment newInstance(Bundle bundle) {
        WeatherFragment fragment = new WeatherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentWeatherBinding.inflate(inflater, container, false);
        // Needs arguments from newInstance. Without them, or without "weather", the lines below
        // throw.
        WeatherEntity weather = getArguments().getParcelable("weather");
        mBinding.tvName.setText(getArguments().getString("city_name"));
        // The temperature is shown as is with a suffix, e.g. 23 becomes "23°C".
        mBinding.tvAirTemperature.setText(weather.getCurrent().getTmp() + "°C");
        // WeatherUril turns the numeric weather code into its display text.
        mBinding.tvWeather.setText(WeatherUril.getWeather(weather.getCurrent().getCode()));
        mBinding.lvInfo.setAdapter(new WeatherInfoAdapter(getActivity(), weather));
        mBinding.ivBack.setOnClickListener(v -> pop());
        return mBinding.getRoot();
    }
}
