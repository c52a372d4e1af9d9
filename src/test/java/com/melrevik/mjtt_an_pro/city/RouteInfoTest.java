package com.melrevik.mjtt_an_pro.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.ui.ShowRoutInfoActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A city's routes open in ShowRoutInfoActivity the way the city guide starts it; a locked one asks a guest to log in. */
@RunWith(RobolectricTestRunner.class)
public class RouteInfoTest {

    @Test
    public void routesShowAndLockedRouteAsksGuestToLogIn() throws Exception {
        TestBackend.start();
        ArrayList<CityRouteInfo> routes = new ArrayList<>(JsonStrParseUtil.strToCity(
                APIUtil.getApi().getCityInfoById("1").execute().body().string()).getRoute_list());
        Activity guide = Robolectric.buildActivity(Activity.class).setup().get();
        ShowRoutInfoActivity.startActivity(guide, 0, routes);
        ShowRoutInfoActivity info = Robolectric.buildActivity(ShowRoutInfoActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        View root = info.getWindow().getDecorView();
        String shown = CityTests.shown(root);
        assertTrue(shown, shown.contains("Paris in one day") && shown.contains("推荐达人：Claire"));

        RecyclerView list = info.findViewById(R.id.recyclerView_list);
        App.click(list.getChildAt(0).findViewById(R.id.go_to));
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
