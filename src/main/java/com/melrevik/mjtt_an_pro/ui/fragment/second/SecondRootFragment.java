/*
 * Picks the city the second tab's scenic-spot list opens for and keeps the bottom tab label in
 * step with it. onCreateView reads the city saved under "home_open_last_city_info". If there is
 * none, it falls back to "last_current_city_entity" and promotes that city to the last city.
 * onLazyInitView then starts a ScenicSpotFragment, either from the bundle held in
 * BaseApplication.lastBundle or from that city; it reads mCurrentCity as set by onCreateView.
 * Main-thread EventBus handlers swap the shown child on a StartScenicSportEvent, and fill in a
 * located city from a NoticeShowCurrentCityEvent when none was saved yet.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.second;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseMainFragment;
import com.melrevik.mjtt_an_pro.events.NoticeShowCurrentCityEvent;
import com.melrevik.mjtt_an_pro.events.StartScenicSportEvent;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class SecondRootFragment extends BaseMainFragment {

    /**
     * City stored under "home_open_last_city_info"; it is reread from preferences at each use,
     * since a handler may have saved one meanwhile.
     */
    private CityResponse lastCity;
    /**
     * Fallback city, assigned only on paths where no last city was stored.
     */
    private CityResponse mCurrentCity;

    public static SecondRootFragment newInstance() {
        Bundle args = new Bundle();
        SecondRootFragment fragment = new SecondRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A stored last city wins; the cached current city is consulted only when none exists.
        lastCity = (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info", CityResponse.class);

        if (lastCity == null) {
            mCurrentCity = (CityResponse) SharePreUtil.getInstance().getObject("last_current_city_entity", CityResponse.class);
            if (mCurrentCity != null) {
                // Saving it as the last city means later reads find it, so this fallback runs
                // once; if both reads give null, the label is left unchanged.
                SharePreUtil.getInstance().saveObject("home_open_last_city_info", mCurrentCity);
                ((MainTabActivity) getActivity()).setBottomCityLabel(mCurrentCity.getName());
            }
        } else {
            ((MainTabActivity) getActivity()).setBottomCityLabel(lastCity.getName());
        }

        View view = inflater.inflate(R.layout.fragment_second_tab, container, false);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        if (BaseApplication.getInstance().lastBundle == null) {
            // Reread because the location event may have stored a city since onCreateView.
            lastCity = (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info", CityResponse.class);

            if (lastCity == null) {
                Bundle bundle = new Bundle();
                // mCurrentCity can be null here when neither preference held a city, so the child
                // then gets a null "cityResponse".
                bundle.putParcelable("cityResponse", mCurrentCity);
                bundle.putBoolean("from_main_change", true);
                start(ScenicSpotFragment.newInstance(bundle));
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("cityResponse", lastCity);
                bundle.putBoolean("from_main_change", true);
                start(ScenicSpotFragment.newInstance(bundle));
            }
        } else {
            // A pending bundle in BaseApplication takes priority over the saved cities and is sent
            // with from_main_change false, unlike the two city-based starts.
            Bundle bundle = BaseApplication.getInstance().lastBundle;
            bundle.putBoolean("from_main_change", false);
            start(ScenicSpotFragment.newInstance(bundle));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StartScenicSportEvent entity) {
        Bundle bundle = entity.bundle;
        bundle.putBoolean("from_main_change", false);
        // Popping first makes the new ScenicSpotFragment replace the current one instead of
        // stacking on top of it.
        pop();
        start(ScenicSpotFragment.newInstance(bundle));
        // Clearing it makes a later onLazyInitView fall back to the saved cities.
        BaseApplication.getInstance().lastBundle = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeShowCurrentCityEvent entity) {
        // Events can arrive while the fragment is detached, when getActivity would give no
        // MainTabActivity.
        if (!isAdded()) return;
        if (entity.mCity != null) {
            LogUtil.d("获取附近城市信息啦==========");

            // Only when no last city was stored does the located city become both the current and
            // the last city; otherwise the label keeps showing the stored choice.
            lastCity = (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info", CityResponse.class);
            if (lastCity == null) {
                mCurrentCity = entity.mCity;
                // Kept under "last_current_city_entity" so a later onCreateView can use it as its
                // fallback.
                SharePreUtil.getInstance().saveObject("last_current_city_entity", mCurrentCity);

                if (mCurrentCity != null) {
                    SharePreUtil.getInstance().saveObject("home_open_last_city_info", mCurrentCity);
                    ((MainTabActivity) getActivity()).setBottomCityLabel(mCurrentCity.getName());
                }

            } else {
                ((MainTabActivity) getActivity()).setBottomCityLabel(lastCity.getName());
            }
        }
    }
}
