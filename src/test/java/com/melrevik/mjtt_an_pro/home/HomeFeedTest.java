/*
 * Runs the home tab against the test backend, reading and editing its tables through
 * server.t(name) to shape what the app gets. The edits include an extra recommended city,
 * recommendations without image sizes, extra quiz cards, a section with no sights, unlock codes
 * and a foggy Paris. Pull-to-refresh is fired by reading SwipeRefreshLayout's private mListener
 * through reflection and calling onRefresh, not by a gesture. Every check waits with
 * HomeApp.waitFor, which runs the main looper until the condition holds or gives up. card and code
 * build the rows the tests add to the quiz and unlock-code tables.
 */
package com.melrevik.mjtt_an_pro.home;

import static com.melrevik.mjtt_an_pro.home.HomeApp.count;
import static com.melrevik.mjtt_an_pro.home.HomeApp.dialog;
import static com.melrevik.mjtt_an_pro.home.HomeApp.fragment;
import static com.melrevik.mjtt_an_pro.home.HomeApp.item;
import static com.melrevik.mjtt_an_pro.home.HomeApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.WelcomeActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.HomeFragment.HomeFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.WeatherFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import server.Server;

/** The home feed from the server, pull to refresh, opening a spot; an unlock code checked by the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void homeTabShowsTheFeedReloadsOnPullAndOpensASpot() throws Exception {
        Server server = HomeApp.server();
        MainTabActivity main = HomeApp.start();
        assertTrue("home tab", waitFor(() -> fragment(main, HomeFragment.class).getView() != null));
        View home = fragment(main, HomeFragment.class).getView();
        RecyclerView hotCities = home.findViewById(R.id.recyclerView_hot_city);
        RecyclerView hotSpots = home.findViewById(R.id.recyclerView_hot_scene);
        RecyclerView recommended = home.findViewById(R.id.recyclerview_show_home);
        GridView continents = home.findViewById(R.id.dazhou);
        ViewPager banner = (ViewPager) ((Banner) home.findViewById(R.id.banner)).getChildAt(0);
        // The wait ends only when every one of the five feed parts has data.
        assertTrue("feed shown", waitFor(() -> count(hotCities) >= 2 && count(hotSpots) >= 2
                && continents.getAdapter().getCount() >= 2 && banner.getAdapter().getCount() >= 2 && count(recommended) >= 1));
        // The count before the server changes, kept for the exact +1 check after the refresh.
        int cities = count(hotCities);

        // the server recommends one more city; a pull reloads the feed
        JsonObject city = null;
        // The last city in the table that is not yet recommended is the one flipped. The table
        // needs at least one such city, or city stays null when it is used below.
        for (JsonElement e : server.t("cities")) {
            if (!e.getAsJsonObject().get("is_recommend").getAsBoolean()) {
                city = e.getAsJsonObject();
            }
        }
        city.addProperty("is_recommend", true);
        try {
            SwipeRefreshLayout pull = home.findViewById(R.id.swipe_refresh_layout);
            // mListener is private, so reflection is how the test reaches the listener the home
            // tab registered.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // Refreshing is switched on first, so the wait below can see the app switch it off
            // again when the reload ends.
            pull.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
            // Exactly one more hot city, the flipped one, with nothing shown twice.
            assertTrue("reloaded", waitFor(() -> count(hotCities) == cities + 1 && !pull.isRefreshing()));
        } finally {
            // The city is set back even if the wait fails, so the table is left as it was.
            city.addProperty("is_recommend", false);
        }

        App.click(item(hotSpots, 0).findViewById(R.id.rl_hot_scene));
        Intent spot = HomeApp.next(main, ChildScenicActivity.class);
        // The spot id travels inside a Bundle extra named "bundle".
        assertTrue(spot.getBundleExtra("bundle").getString("scene_id").length() > 0);
        // a hot city opens its guide on the city tab
        View hot = item(hotCities, 1);
        String name = ((TextView) hot.findViewById(R.id.tv_city_name)).getText().toString();
        App.click(hot.findViewById(R.id.rl_hot_city));
        assertEquals(name, HomeApp.guide(main).getArguments().getString("city_name"));
    }

    @Test
    public void aRecommendationWithoutAnImageSizeShowsInTheFeed() {
        // The sizes are removed from every recommendation before the app starts, so the first feed
        // it gets has none.
        for (JsonElement rec : HomeApp.server().t("recommends")) {
            rec.getAsJsonObject().remove("image_w");
            rec.getAsJsonObject().remove("image_h");
        }
        MainTabActivity main = HomeApp.start();
        assertTrue("home tab", waitFor(() -> fragment(main, HomeFragment.class).getView() != null));
        RecyclerView recommended = fragment(main, HomeFragment.class).getView().findViewById(R.id.recyclerview_show_home);
        // the rows come when the feed is in, which may be after the first rows of the list are there
        assertTrue("Kinkaku-ji shown", waitFor(() -> {
            try {
                return App.row(recommended, v -> v.findViewById(R.id.tv_question) instanceof TextView
                        && "Kinkaku-ji".equals(((TextView) v.findViewById(R.id.tv_question)).getText().toString())) != null;
            } catch (AssertionError notYet) {
                return false;
            }
        }));
    }

    @Test
    public void aLaterStartShowsTheLastSavedFeedAndEachQuestionOnce() throws Exception {
        Server server = HomeApp.server();
        JsonArray questions = server.t("qa_questions");
        // Two extra cards, ids 90 and 91, make sure the quiz list has at least two rows.
        questions.add(card(questions, 90));
        questions.add(card(questions, 91));
        MainTabActivity main = HomeApp.start();
        assertTrue("home tab", waitFor(() -> fragment(main, HomeFragment.class).getView() != null));
        View home = fragment(main, HomeFragment.class).getView();
        RecyclerView qa = home.findViewById(R.id.recyclerview_home_qa);
        assertTrue("feed shown", waitFor(() -> count(qa) >= 2));
        int cards = count(qa);

        // one more card on the server; a pull shows the saved copy, then the server's, each card once
        questions.add(card(questions, 92));
        SwipeRefreshLayout pull = home.findViewById(R.id.swipe_refresh_layout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // Exactly cards + 1 means card 92 came in, and no card from the saved copy or the server's
        // copy was listed twice.
        assertTrue("reloaded", waitFor(() -> count(qa) == cards + 1));

        // the next start finds no server: the home tab shows what was saved last
        server.stop();
        WelcomeActivity welcome = HomeApp.launch();
        // peekNextStartedActivity leaves the Intent recorded, so HomeApp.next can still read and
        // check it.
        assertTrue("main screen", waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null));
        MainTabActivity again = Robolectric.buildActivity(MainTabActivity.class, HomeApp.next(welcome, MainTabActivity.class)).setup().get();
        assertTrue("home tab", waitFor(() -> fragment(again, HomeFragment.class).getView() != null));
        View cached = fragment(again, HomeFragment.class).getView();
        // The saved feed is the one from after the refresh, so it holds cards + 1 questions.
        assertTrue("last saved", waitFor(() -> count(cached.findViewById(R.id.recyclerview_home_qa)) == cards + 1));
    }

    @Test
    public void aSectionWithoutSightsStillShowsOnTheHomeTab() {
        Server server = HomeApp.server();
        // Only the first section loses its scenic_list; the others keep theirs.
        server.t("sections").get(0).getAsJsonObject().remove("scenic_list");
        MainTabActivity main = HomeApp.start();
        assertTrue("home tab", waitFor(() -> fragment(main, HomeFragment.class).getView() != null));
        View home = fragment(main, HomeFragment.class).getView();
        ViewGroup sections = home.findViewById(R.id.home_sc_layout);
        // One child per section in the table, so the section without sights is laid out too, and
        // the rest of the feed must still load.
        assertTrue("feed shown", waitFor(() -> sections.getChildCount() == server.t("sections").size()
                && count(home.findViewById(R.id.recyclerView_hot_scene)) >= 2 && count(home.findViewById(R.id.recyclerview_show_home)) >= 1));
    }

    @Test
    public void unlockCodeFromTheClipboardIsCheckedByTheServer() {
        Server server = HomeApp.server();
        // Two unused city codes, for cities 3 and 4, are added to the server's table before the
        // app starts.
        JsonObject taken = code(server, "ROMA2026", 3), fresh = code(server, "NICE2026", 4);
        HomeApp.signIn();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the first code when the app starts, and the home screen is expected
        // to offer it in a dialog then.
        clip.setPrimaryClip(ClipData.newPlainText(null, "ROMA2026"));
        HomeApp.start();
        assertTrue("code dialog", waitFor(() -> dialog(R.id.btn_pos) != null));
        Dialog codeDialog = dialog(R.id.btn_pos);

        // someone else used the code meanwhile: the server refuses it and the app says so
        taken.addProperty("used", true);
        App.click(codeDialog.findViewById(R.id.btn_pos));
        assertTrue("refused", waitFor(() -> dialog(R.id.tips) != null
                && "invalid code".equals(((TextView) dialog(R.id.tips).findViewById(R.id.tips)).getText().toString())));

        // retyping another code unlocks
        App.click(dialog(R.id.tips).findViewById(R.id.tv_ok));
        assertTrue("input box", waitFor(() -> dialog(R.id.et_invite_code) != null));
        Dialog input = dialog(R.id.et_invite_code);
        // The field is tapped before its text is set, as a user focuses it before typing.
        App.click(input.findViewById(R.id.et_invite_code));
        ((TextView) input.findViewById(R.id.et_invite_code)).setText("NICE2026");
        App.click(input.findViewById(R.id.tv_ok));
        assertTrue("unlocked", waitFor(() -> dialog(R.id.tv_ok_now) != null
                && dialog(R.id.tv_ok_now).findViewById(R.id.tv_ok_now).getVisibility() == View.VISIBLE));
        // The server's row for the second code is now marked used, so the unlock went through the
        // server.
        assertTrue(fresh.get("used").getAsBoolean());
    }

    @Test
    public void theWeatherOfTheCityTheUserIsInOpensFromTheHomeTab() {
        // a foggy day in Paris (the weather service's code 501), fog again the first day of the forecast
        JsonObject paris = HomeApp.server().t("cities").get(0).getAsJsonObject().getAsJsonObject("weather");
        // Code 501 is set both for the current weather and for the first day of the forecast.
        paris.getAsJsonObject("current").addProperty("code", "501");
        paris.getAsJsonArray("daily").get(0).getAsJsonObject().getAsJsonObject("code").addProperty("day", "501");
        // App.gps gives the LocationManager whose shadow receives the fix below.
        LocationManager locations = App.gps();
        MainTabActivity main = HomeApp.start();
        assertTrue("home tab", waitFor(() -> fragment(main, HomeFragment.class).getView() != null));
        View home = fragment(main, HomeFragment.class).getView();
        // the first fix comes a moment after the start
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, App.fix(48.8566, 2.3522));
        // The wait covers a fix that arrives after the start; the label must come to name Paris.
        assertTrue("located", waitFor(() -> ((TextView) home.findViewById(R.id.tv_current_city)).getText().toString().contains("Paris")));
        App.click(home.findViewById(R.id.ll_weather));
        assertTrue("weather", waitFor(() -> fragment(main, WeatherFragment.class).getView() != null));
        View weather = fragment(main, WeatherFragment.class).getView();
        assertEquals("Paris", ((TextView) weather.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13°C", ((TextView) weather.findViewById(R.id.tv_air_temperature)).getText().toString());
        assertEquals(3, ((ListView) weather.findViewById(R.id.lv_info)).getAdapter().getCount());
        assertEquals("薄雾", ((TextView) weather.findViewById(R.id.tv_weather)).getText().toString());
        ListView days = weather.findViewById(R.id.lv_info);
        // getView with no recycled view inflates the first day's row directly, so its icon can be
        // checked without laying the list out.
        ImageView fog = days.getAdapter().getView(0, null, days).findViewById(R.id.iv_weather);
        // getCreatedFromResId tells which mipmap the icon was made from.
        assertEquals(R.mipmap.weather_500, shadowOf(fog.getDrawable()).getCreatedFromResId());
    }

    /** A quiz card for the home tab's city before any is located. */
    private static JsonObject card(JsonArray questions, int id) {
        // deepCopy leaves the first question unchanged; only the copy gets the new id and city
        // 139.
        JsonObject q = questions.get(0).getAsJsonObject().deepCopy();
        q.addProperty("id", id);
        q.addProperty("city", 139);
        return q;
    }

    private static JsonObject code(Server server, String code, int cityId) {
        // A row of the unlock_codes table holds the code text, a city unlock for cityId, used set
        // to false and a content line. The row is returned so the test can flip or read used.
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("unlock_type", "city");
        c.addProperty("city_id", cityId);
        c.addProperty("used", false);
        c.addProperty("content", "Unlocks city " + cityId);
        server.t("unlock_codes").add(c);
        return c;
    }
}
