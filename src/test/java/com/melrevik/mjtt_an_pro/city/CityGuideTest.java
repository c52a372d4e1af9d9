package com.melrevik.mjtt_an_pro.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.MapNatives;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.HomeFragment.HomeFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.SecondTabFragment;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.wight.dialog.OfflineMapDialog;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;

/** A city's guide, opened as the home page opens a city (SomeFragmentActivity type 2): spots in the list and on the map, a route's line, weather, search in the city, suggesting a missing spot. */
@RunWith(RobolectricTestRunner.class)
public class CityGuideTest {

    @Test
    public void spotsAndWeatherShowAndSearchFindsSpots() throws Exception {
        TestBackend.start();
        CityTests.bindPlayer();
        // a user who has bought the city's route, which the guide then draws
        UserModel user = CityTests.login();
        SharePreUtil.getInstance().putMap("had_buy_city_route_" + user.getId(), Collections.singletonMap("1", "2099-12-31"));
        MapNatives.GeoJson.SENT.clear();
        // with the location permission granted, so the map shows the user's location too
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SomeFragmentActivity activity = CityTests.openGuide("1", true);
        View root = activity.getWindow().getDecorView();
        boolean ok = CityTests.await(() -> CityTests.shown(root).contains("Eiffel Tower"));
        String shown = CityTests.shown(root);
        assertTrue(shown, ok && shown.contains("Louvre Museum") && shown.contains("Musee d'Orsay"));
        assertTrue(shown, shown.contains("13°C"));

        // the spots reach the map as markers, the route as a coloured line through its two points, beside the day plan's two legs
        assertTrue(CityTests.await(() -> MapNatives.GeoJson.features("line").size() == 3));
        String markers = MapNatives.GeoJson.features("symbol").toString();
        assertTrue(markers, markers.contains(";Eiffel Tower;") && markers.contains(";Louvre Museum;") && markers.contains("Paris in one day"));
        Feature route = MapNatives.GeoJson.features("line").stream().filter(f -> f.hasProperty("line-color")).findFirst().get();
        assertEquals(2, ((LineString) route.geometry()).coordinates().size());

        // the search inside the city finds a spot by keyword, and nothing for a word no spot has
        App.click(activity.findViewById(R.id.tv_search));
        CityTests.await(() -> activity.findViewById(R.id.et_search) != null);
        EditText keyword = activity.findViewById(R.id.et_search);
        RecyclerArrayAdapter<?> mustSee = (RecyclerArrayAdapter<?>) App.list(activity.findViewById(R.id.hot_sc_recycle)).getAdapter();
        int tiles = mustSee.getCount();
        keyword.setText("Eiffel");
        assertTrue(CityTests.await(() -> CityTests.shown(activity.findViewById(R.id.search_pop_listview)).contains("Eiffel Tower")));
        keyword.setText("Pyramid");
        assertTrue(CityTests.await(() -> activity.findViewById(R.id.search_pop_noresult2).isShown()));
        // each search adds to the history; the must-see spots stay one tile each
        assertTrue(tiles > 0 && mustSee.getCount() == tiles);

        // a missing spot can be suggested: the search's add button opens the suggestion form
        App.click(activity.findViewById(R.id.search_pop_add));
        assertTrue(CityTests.await(() -> CityTests.shown(root).contains("加景点")));
    }

    /** Paris's day plan has one detail, its morning: the plan's legend keeps its first row (上午) and hides the evening's. */
    @Test
    public void aDayPlanOfOneDetailShowsTheMorningRow() throws Exception {
        TestBackend.start();
        CityTests.bindPlayer();
        SomeFragmentActivity activity = CityTests.openGuide("1", false);
        View plan = activity.findViewById(R.id.plan_view);
        assertTrue("the day plan never shows", CityTests.await(() -> CityTests.shown(plan).contains("Day 1")));
        assertEquals("Day 1\n上午\n", CityTests.shown(plan));
    }

    /** A city's guide closed before its city has loaded: the city that comes after is dropped, and the service holds the closed guide no more. */
    @Test
    public void aGuideClosedBeforeItsCityLoadsIsLetGo() throws Exception {
        TestBackend.start();
        CityTests.bindPlayer();
        ActivityController<SomeFragmentActivity> activity = CityTests.guide("1", false);
        CountDownLatch closed = new CountDownLatch(1);
        OkHttpClient app = CityTests.hold("location/city/1/", null, closed);
        try {
            activity.setup();
            ScenicSpotFragment guide = App.fragment(activity.get().getSupportFragmentManager(), ScenicSpotFragment.class);
            activity.pause().stop().destroy();
            closed.countDown();
            App.sleep(1000);
            App.idle();
            assertFalse(TestBackend.musicServiceHolds(guide));
        } finally {
            CityTests.putClient(app);
        }
    }

    /** A city chosen on the home tab's banner after another opens on the city tab, its spots on the map, in place of the first;
     *  Rome's guide opens with its spots in sight and leaves the dialogs' white panels opaque. */
    @Test
    public void aSecondCityChosenOnTheHomeTabReplacesTheFirst() throws Exception {
        MainTabActivity main = App.start();
        App.await("the home tab", () -> App.fragment(main.getSupportFragmentManager(), HomeFragment.class).getView() != null);
        ViewPager banner = (ViewPager) ((Banner) App.fragment(main.getSupportFragmentManager(), HomeFragment.class).getView()
                .findViewById(R.id.banner)).getChildAt(0);
        App.await("the banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() >= 3);
        CityTests.login();
        tapBanner(banner, 1);
        App.await("Rome's spots on its map", () -> cityTab(main).contains("Rome") && markers().contains(";Colosseum;"));
        // the list opens lowered below the map with its first spots on the screen, and a spot's row opens it
        View root = main.getWindow().getDecorView();
        View list = App.shown(root, R.id.root_bottom);
        App.waitFor("the list lowered below the map", 300, () -> list.getTranslationY() > 0);
        TextView spot = App.text(root, "Vatican Museums");
        Rect seen = new Rect();
        assertTrue("the first spot is off the screen", spot.getGlobalVisibleRect(seen) && seen.height() == spot.getHeight());
        App.click(App.view(root, v -> v.getId() == R.id.rl_scenic_item && App.texts(v).contains("Vatican Museums")));
        App.next(main, ChildScenicActivity.class);
        // a dialog opened after this guide with tabs draws on its own white panel, not a see-through one
        App.click(App.shown(root, R.id.ll_download_map));
        Dialog dialog = App.waitFor("the offline map dialog", 0, ShadowDialog::getLatestDialog);
        assertEquals(255, ((View) dialog.findViewById(R.id.tv_title).getParent()).getBackground().getAlpha());
        dialog.onBackPressed();
        MapNatives.GeoJson.SENT.clear();
        App.click(main.findViewById(R.id.bbt_home));
        tapBanner(banner, 2);
        App.await("Kyoto's spots on its map", () -> cityTab(main).contains("Kyoto")
                && markers().contains(";Kinkaku-ji;") && !markers().contains(";Colosseum;"));
    }

    /** Kyoto has no must-listen topic and no question, whose answers come after its map data's: its offline map still opens the download dialog. */
    @Test
    public void theOfflineMapOfACityWithoutTopicsOrQuestionsOpensItsDialog() throws Exception {
        TestBackend.start();
        CityTests.bindPlayer();
        CityTests.login();
        // the topic and the question come after the map data
        OkHttpClient app = CityTests.hold("random_one", "map_data/", new CountDownLatch(1));
        try {
            SomeFragmentActivity activity = CityTests.openGuide("4", false);
            View root = activity.getWindow().getDecorView();
            assertTrue(CityTests.await(() -> CityTests.shown(root).contains("Kinkaku-ji")));
            App.click(App.shown(root, R.id.ll_download_map));
            App.await("the offline map dialog", () -> ShadowDialog.getLatestDialog() instanceof OfflineMapDialog);
        } finally {
            CityTests.putClient(app);
        }
    }

    private static String markers() {
        return MapNatives.GeoJson.features("symbol").toString();
    }

    /** Swipes the banner to the page and taps it. */
    private static void tapBanner(ViewPager banner, int page) {
        banner.setCurrentItem(page, false);
        App.idle();
        App.click(App.view(banner, v -> v.getParent() == banner
                && v.getLeft() <= banner.getScrollX() + banner.getWidth() / 2 && v.getRight() > banner.getScrollX() + banner.getWidth() / 2));
    }

    private static String cityTab(MainTabActivity main) {
        View tab = App.fragment(main.getSupportFragmentManager(), SecondTabFragment.class).getView();
        return tab.isShown() ? App.texts(tab) : "";
    }

    /** A city whose only two spots are its emblem and its origin (names the guide skips when choosing the first spot) opens with both listed. */
    @Test
    public void aCityOfTwoSkippedSpotsOpensItsGuide() throws Exception {
        TestBackend.start();
        CityTests.bindPlayer();
        JsonObject colosseum = null, vatican = null;
        for (JsonElement e : TestBackend.start().t("scenes")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            if (id.equals("4")) colosseum = e.getAsJsonObject();
            if (id.equals("5")) vatican = e.getAsJsonObject();
        }
        colosseum.addProperty("name", "Rome 市徽");
        vatican.addProperty("name", "Rome 起源");
        try {
            SomeFragmentActivity activity = CityTests.openGuide("3", false);
            View root = activity.getWindow().getDecorView();
            boolean ok = CityTests.await(() -> CityTests.shown(root).contains("Rome 市徽") && CityTests.shown(root).contains("Rome 起源"));
            assertTrue(CityTests.shown(root), ok);
        } finally {
            colosseum.addProperty("name", "Colosseum");
            vatican.addProperty("name", "Vatican Museums");
        }
    }
}
