/*
 * Root fragment of the second tab that opens a ScenicSpotFragment for either a stored city or a
 * bundle held on the application. On lazy init it uses BaseApplication.lastBundle when set, and
 * otherwise the last city saved in SharePreUtil, setting from_main_change to match. It stays
 * registered on the EventBus from onCreate to onDestroy. On a StartSecondFragmentEvent of type 0,
 * it pops, starts a scenic fragment built from the event's bundle, and clears lastBundle.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseMainFragment;
import com.melrevik.mjtt_an_pro.events.StartSecondFragmentEvent;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;

import org.greenrobot.eventbus.EventBus;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is tied to onCreate/onDestroy rather than to the view, so events still
        // arrive while the view is torn down.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onLazyInitView reads this key again before using it, so this read only fills the field
        // early.
        lastCity = (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info", CityResponse.class);

        return inflater.inflate(R.layout.fragment_second_tab, container, false);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // from_main_change is true only on the stored-city path. In the other branch lastBundle is
        // reused as is, with the flag set false, and is not cleared here.
        if (BaseApplication.getInstance().lastBundle == null) {
            lastCity = (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info", CityResponse.class);
            Bundle b1 = new Bundle();
            b1.putParcelable("cityResponse", lastCity);
            b1.putBoolean("from_main_change", true);
            start(ScenicSpotFragment.newInstance(b1));
        } else {
            Bundle bundle = BaseApplication.getInstance().lastBundle;
            bundle.putBoolean("from_main_change", false);
            start(ScenicSpotFragment.newInstance(bundle));
        }
    }

    /**
     * Delivered on the main thread because the handler changes the fragment stack. Events of any
     * type other than 0 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StartSecondFragmentEvent event) {
        final Bundle bundle = event.bundle;
        if(event.getType() == 0) {
            bundle.putBoolean("from_main_change", false);
            // pop() runs before start(), and lastBundle is cleared afterwards, so a later lazy
            // init falls back to the stored city.
            pop();
            start(ScenicSpotFragment.newInstance(bundle));
            BaseApplication.getInstance().lastBundle = null;
        }

    }
}
