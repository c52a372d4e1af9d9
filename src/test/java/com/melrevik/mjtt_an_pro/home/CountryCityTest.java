/*
 * Walks the home screen's navigation against the test backend: a continent from the grid, a
 * country from its list, then the country page's cities, exchange rate, Q&A, brochure and comic,
 * and last a city's guide. Each screen is read only after HomeApp.waitFor sees its fragment or
 * rows, because server replies come in while the main looper runs. The second test feeds a tapped
 * country notification into NotificationBroadcast while the process is reported as cached. It
 * expects the launcher activity, then starts the app and checks that it lands on that country.
 */
package com.melrevik.mjtt_an_pro.home;

import static com.melrevik.mjtt_an_pro.home.HomeApp.count;
import static com.melrevik.mjtt_an_pro.home.HomeApp.dialog;
import static com.melrevik.mjtt_an_pro.home.HomeApp.fragment;
import static com.melrevik.mjtt_an_pro.home.HomeApp.item;
import static com.melrevik.mjtt_an_pro.home.HomeApp.list;
import static com.melrevik.mjtt_an_pro.home.HomeApp.next;
import static com.melrevik.mjtt_an_pro.home.HomeApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.musicservice.NotificationBroadcast;
import com.melrevik.mjtt_an_pro.ui.CartoonChapterListActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.WelcomeActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerListActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.activity.brochure.TourBrochureActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.CityFragment.CityFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.HomeFragment.HomeFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.CountryFragment.CountryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A continent, its countries, a country's cities, exchange rate and entries (Q&A, brochure, comic), a city's guide. */
@RunWith(RobolectricTestRunner.class)
public class CountryCityTest {

    @Test
    public void continentCountryAndCityOpenInTurn() {
        MainTabActivity main = HomeApp.start();
        assertTrue("home tab", waitFor(() -> fragment(main, HomeFragment.class).getView() != null));
        GridView continents = fragment(main, HomeFragment.class).getView().findViewById(R.id.dazhou);
        // Two or more children means the grid has been filled from the server, so child 0 is a
        // real continent.
        assertTrue("continents", waitFor(() -> continents.getChildCount() >= 2));
        App.click(continents.getChildAt(0));

        assertTrue("continent page", waitFor(() -> fragment(main, CountryFragment.class).getView() != null));
        View continent = fragment(main, CountryFragment.class).getView();
        RecyclerView countries = list(continent.findViewById(R.id.recyclerView));
        assertTrue("countries", waitFor(() -> count(countries) >= 2));
        // The backend's first continent must read Europe here, and its first country France
        // further down.
        assertEquals("Europe", ((TextView) continent.findViewById(R.id.tv_title_content)).getText().toString());
        App.click(item(countries, 0));

        assertTrue("country page", waitFor(() -> fragment(main, CityFragment.class).getView() != null));
        View country = fragment(main, CityFragment.class).getView();
        RecyclerView cities = list(country.findViewById(R.id.recyclerView));
        // The three are awaited together, so the checks that follow do not depend on which reply
        // lands last.
        assertTrue("cities, rate, brochure", waitFor(() -> count(cities) >= 2
                && country.findViewById(R.id.tv_rate).getVisibility() == View.VISIBLE
                && country.findViewById(R.id.rl_brochure).getVisibility() == View.VISIBLE));
        assertEquals("France", ((TextView) country.findViewById(R.id.tv_title_content)).getText().toString());

        // the exchange rate is for signed-in users
        App.click(country.findViewById(R.id.tv_rate));
        // Without a session the rate tap starts LoginActivity. signIn then stores a session the
        // way the login screens do, and the same tap opens the rate dialog instead.
        next(main, LoginActivity.class);
        HomeApp.signIn();
        App.click(country.findViewById(R.id.tv_rate));
        // dialog(id) searches the shown dialogs from newest to oldest for one that is showing and
        // holds the view.
        assertTrue("rate", waitFor(() -> dialog(R.id.tv_exchangerate) != null));
        // Only the prefix is checked, since the rate itself is whatever the server returns.
        assertTrue(((TextView) dialog(R.id.tv_exchangerate).findViewById(R.id.tv_exchangerate)).getText().toString().startsWith("1 EUR = "));
        App.click(dialog(R.id.tv_exchangerate).findViewById(R.id.iv_dimiss));
        // After iv_dimiss, no showing dialog holds the rate view any more.
        assertTrue(dialog(R.id.tv_exchangerate) == null);

        App.click(country.findViewById(R.id.view_show_list));
        next(main, QuestionAnswerListActivity.class);
        App.click(country.findViewById(R.id.rl_brochure));
        assertTrue(next(main, TourBrochureActivity.class).getStringExtra("brochure_id").length() > 0);
        // the country's comic, the list's last row, opens under the comic's title
        assertTrue("comic", waitFor(() -> country.findViewById(R.id.iv_map_cartoon).getVisibility() == View.VISIBLE));
        // count - 1 is the last row. item scrolls to it first, so a long city list still yields a
        // laid-out view.
        App.click(item(cities, count(cities) - 1));
        CartoonChapterListActivity comic = App.open(next(main, CartoonChapterListActivity.class));
        // The comic's id travels as the "id" extra, and the screen must carry the comic's title.
        assertEquals("1", comic.getIntent().getStringExtra("id"));
        assertEquals("Little Louvre", ((TextView) comic.findViewById(R.id.tv_title_content)).getText().toString());

        // the city guide is started (its own screen is the city area's)
        App.click(item(cities, 0));
        // HomeApp.guide returns once ScenicSpotFragment lists spots and no NetLoadDialog is
        // showing.
        HomeApp.guide(main);
    }

    /** A country's push notification tapped while the app is not running: the app starts and opens that country. */
    @Test
    public void aCountryNotificationTappedWhileTheAppIsClosedOpensTheCountry() {
        HomeApp.server();
        Application app = RuntimeEnvironment.getApplication();
        // the process Android starts for the tap shows nothing
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // With cached importance, the single process the shadow ActivityManager reports is not
        // visible to the user. That is the state in which the tap has to start the app.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        // The message names a country push for country "1". The intent carries it together with
        // the click action.
        String msg = "{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"after_open\":\"go_app\",\"title\":\"France\","
                + "\"text\":\"France\",\"ticker\":\"France\"},\"extra\":{\"push_type\":\"country\",\"country_id\":\"1\"}}";
        new NotificationBroadcast().onReceive(app, new Intent(app, NotificationBroadcast.class)
                .putExtra(NotificationBroadcast.EXTRA_KEY_MSG, msg).putExtra(NotificationBroadcast.EXTRA_KEY_ACTION, NotificationBroadcast.ACTION_CLICK));
        // The tap must start the launcher activity, not the country page directly.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // After the normal start, the main screen must still end on the country page titled
        // France, which shows that the pushed country survived the welcome flow.
        MainTabActivity main = HomeApp.start();
        assertTrue("country page", waitFor(() -> fragment(main, CityFragment.class).getView() != null));
        assertTrue(waitFor(() -> "France".equals(((TextView) fragment(main, CityFragment.class).getView().findViewById(R.id.tv_title_content)).getText().toString())));
    }
}
