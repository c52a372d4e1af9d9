/*
 * Root fragment of the second tab; it always shows a scenic-spot page and swaps that page when
 * asked. On first lazy init it either builds arguments from the last city saved in preferences or
 * reuses the bundle held on the application object, and from_main_change records which of the two
 * was used. Later, a main-thread event of type 0 replaces the page with new arguments and clears
 * the held bundle.
 */
package com.melrevik.mjtt_an_pro.module.fragment.SecondTabFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseMainFragment;
import com.melrevik.mjtt_an_pro.events.StartSecondFragmentEvent;
import com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecondRootFragment extends BaseMainFragment {

    private CityResponse lastCity;

    public static SecondRootFragment newInstance() {
        Bundle args = new Bundle();
        SecondRootFragment fragment = new SecondRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lastCity = (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info", CityResponse.class);
        return inflater.inflate(R.layout.fragment_second_tab, container, false);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // With no held bundle, the saved city is read again here, so a city stored after
        // onCreateView is still picked up. When the held bundle is reused, it is changed in place
        // rather than copied.
        if (BaseApplication.getInstance().lastBundle == null) {
            lastCity = (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info", CityResponse.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("cityResponse", lastCity);
            bundle.putBoolean("from_main_change", true);
            start(ScenicSpotFragment.newInstance(bundle));
        } else {
            Bundle bundle = BaseApplication.getInstance().lastBundle;
            bundle.putBoolean("from_main_change", false);
            start(ScenicSpotFragment.newInstance(bundle));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StartSecondFragmentEvent event) {
        Bundle bundle = event.bundle;
        // Other event types are ignored. Clearing lastBundle afterwards makes a later lazy init of
        // a new root fall back to the saved city.
        if (event.getType() == 0) {
            bundle.putBoolean("from_main_change", false);
            pop();
            start(ScenicSpotFragment.newInstance(bundle));
            BaseApplication.getInstance().lastBundle = null;
        }
    }
}
