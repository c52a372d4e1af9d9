package com.melrevik.mjtt_an_pro.city;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: a city's guide, opened as the home page opens a city (SomeFragmentActivity type 2): spots, weather, search in the city. */
@RunWith(RobolectricTestRunner.class)
public class CityGuideTest {

    @Test
    public void spotsAndWeatherShowAndSearchFindsSpots() throws Exception {
        TestBackend.start();
        CityTests.bindPlayer();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cityResponse", JsonStrParseUtil.strToCity(APIUtil.getApi().getCityInfoById("1").execute().body().string()));
        bundle.putBoolean("from_home_near_city", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SomeFragmentActivity.class)
                .putExtra(SomeFragmentActivity.EXTRA_TYPE, SomeFragmentActivity.FRAGMENT_TYPE_ScenicSpotFragment)
                .putExtra(SomeFragmentActivity.EXTRA_BUNDLE, bundle);
        SomeFragmentActivity activity = Robolectric.buildActivity(SomeFragmentActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        boolean ok = CityTests.await(() -> CityTests.shown(root).contains("Eiffel Tower"));
        String shown = CityTests.shown(root);
        assertTrue(shown, ok && shown.contains("Louvre Museum") && shown.contains("Musee d'Orsay"));
        assertTrue(shown, shown.contains("13°C"));

        // the search inside the city finds a spot by keyword, and nothing for a word no spot has
        activity.findViewById(R.id.tv_search).performClick();
        CityTests.await(() -> activity.findViewById(R.id.et_search) != null);
        EditText keyword = activity.findViewById(R.id.et_search);
        keyword.setText("Eiffel");
        assertTrue(CityTests.await(() -> CityTests.shown(activity.findViewById(R.id.search_pop_listview)).contains("Eiffel Tower")));
        keyword.setText("Pyramid");
        assertTrue(CityTests.await(() -> activity.findViewById(R.id.search_pop_noresult2).isShown()));
    }
}
