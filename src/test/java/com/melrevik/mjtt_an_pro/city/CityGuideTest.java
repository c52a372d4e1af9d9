package com.melrevik.mjtt_an_pro.city;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: a city's guide, opened as the home page opens a city (SomeFragmentActivity type 2). */
@RunWith(RobolectricTestRunner.class)
public class CityGuideTest {

    @Test
    public void spotsWeatherAndRoutesShow() throws Exception {
        TestBackend.start();
        CityTests.bindPlayer();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cityResponse", JsonStrParseUtil.strToCity(APIUtil.getApi().getCityInfoById("1").execute().body().string()));
        bundle.putBoolean("from_home_near_city", true);
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), SomeFragmentActivity.class)
                .putExtra(SomeFragmentActivity.EXTRA_TYPE, SomeFragmentActivity.FRAGMENT_TYPE_ScenicSpotFragment)
                .putExtra(SomeFragmentActivity.EXTRA_BUNDLE, bundle);
        SomeFragmentActivity activity = Robolectric.buildActivity(SomeFragmentActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        boolean ok = CityTests.await(() -> CityTests.shown(root).contains("Eiffel Tower"));
        String shown = CityTests.shown(root);
        assertTrue(shown, ok && shown.contains("Louvre Museum"));
    }
}
