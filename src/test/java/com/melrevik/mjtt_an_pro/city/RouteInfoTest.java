/*
 * Opens ShowRoutInfoActivity with the routes the test backend gives city "1", the same way a
 * calling screen starts it, and checks what tapping the first row's go_to does. Robolectric only
 * records a started Intent, so each test reads that Intent from the starter's shadow and builds
 * the route page from it. The first test has no signed-in user and expects LoginActivity next. The
 * second signs in, keeps the price request waiting while the guide is destroyed, and expects the
 * price dialog still to show. The client CityTests.hold returns goes back through
 * CityTests.putClient in finally, so it is restored even when an assertion fails.
 */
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
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockCartoonOrCityRoutePriceInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;

/** A city's routes open in ShowRoutInfoActivity the way the city guide starts it; a locked one asks a guest to log in. */
@RunWith(RobolectricTestRunner.class)
public class RouteInfoTest {

    @Test
    public void routesShowAndLockedRouteAsksGuestToLogIn() throws Exception {
        TestBackend.start();
        // The list is read through the app's own API call and parser, so the rows match what the
        // backend serves for city "1".
        ArrayList<CityRouteInfo> routes = new ArrayList<>(JsonStrParseUtil.strToCity(
                APIUtil.getApi().getCityInfoById("1").execute().body().string()).getRoute_list());
        Activity guide = Robolectric.buildActivity(Activity.class).setup().get();
        ShowRoutInfoActivity.startActivity(guide, 0, routes);
        ShowRoutInfoActivity info = Robolectric.buildActivity(ShowRoutInfoActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        View root = info.getWindow().getDecorView();
        String shown = CityTests.shown(root);
        // The whole screen text is the failure message, so a miss prints what was on screen.
        assertTrue(shown, shown.contains("Paris in one day") && shown.contains("推荐达人：Claire"));

        RecyclerView list = info.findViewById(R.id.recyclerView_list);
        // Nobody has logged in here, so the first row's go_to must lead to LoginActivity.
        // getChildAt(0) relies on setup() having already laid the list out.
        App.click(list.getChildAt(0).findViewById(R.id.go_to));
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    /** A signed-in user taps a locked route and the guide below is closed before its price comes: the route page shows the price, the closed guide nothing. */
    @Test
    public void aRoutesPriceAnsweredAfterTheGuideClosedShowsOnTheRoutePageOnly() throws Exception {
        TestBackend.start();
        CityTests.bindPlayer();
        CityTests.login();
        ActivityController<SomeFragmentActivity> guide = CityTests.guide("1", false).setup();
        View spots = guide.get().getWindow().getDecorView();
        // Waiting for a spot name makes sure the guide has finished loading before it is torn down
        // below.
        assertTrue(CityTests.await(() -> CityTests.shown(spots).contains("Eiffel Tower")));
        ArrayList<CityRouteInfo> routes = new ArrayList<>(JsonStrParseUtil.strToCity(
                APIUtil.getApi().getCityInfoById("1").execute().body().string()).getRoute_list());
        ShowRoutInfoActivity.startActivity(guide.get(), 0, routes);
        ShowRoutInfoActivity info = Robolectric.buildActivity(ShowRoutInfoActivity.class,
                shadowOf(guide.get()).getNextStartedActivity()).setup().get();
        RecyclerView list = info.findViewById(R.id.recyclerView_list);
        // Counted down only after the guide is destroyed. The test relies on hold keeping the
        // city_route/price/ reply back until then.
        CountDownLatch closed = new CountDownLatch(1);
        OkHttpClient app = CityTests.hold("city_route/price/", null, closed);
        try {
            App.click(list.getChildAt(0).findViewById(R.id.go_to));
            guide.pause().stop().destroy();
            closed.countDown();
            App.await("the route's price", () -> ShadowDialog.getLatestDialog() instanceof UnlockCartoonOrCityRoutePriceInfoDialog);
            // Once the dialog is there, the extra sleep and idle let any late callback from the
            // destroyed guide run. The price dialog must still be showing after that.
            App.sleep(500);
            App.idle();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            CityTests.putClient(app);
        }
    }
}
