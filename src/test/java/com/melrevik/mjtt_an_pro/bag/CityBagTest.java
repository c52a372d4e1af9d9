/*
 * Exercises tab 2's city bag list under Robolectric against the test backend: its rows (header,
 * plan, sights, food), the large image preview, switching the bag through search by continent,
 * country and keyword, and how rows rebind while scrolling. BagApp's helpers find the shown list,
 * scroll to a row as a user would and wait on the main looper. App.next builds the activity that
 * the previous one started. Several tests edit every bag in the backend's city_bags table before
 * the app starts, or set the default locale or the last GPS fix, to reach cases the stock data
 * does not.
 */
package com.melrevik.mjtt_an_pro.bag;

import static com.melrevik.mjtt_an_pro.App.next;
import static com.melrevik.mjtt_an_pro.bag.BagApp.row;
import static com.melrevik.mjtt_an_pro.bag.BagApp.text;
import static com.melrevik.mjtt_an_pro.bag.BagApp.views;
import static com.melrevik.mjtt_an_pro.bag.BagApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.module.fragment.third.ThirdMainFragment;
import com.melrevik.mjtt_an_pro.ui.ImagePreviewActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.ui.activity.city_bag.CityBagListActivity;
import com.melrevik.mjtt_an_pro.ui.activity.city_bag.CityBagSearchActivity;
import com.melrevik.mjtt_an_pro.wight.flowtag.FlowTagLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tab 2 shows a city bag; its image opens large; search by keyword and continent switches the bag. */
@RunWith(RobolectricTestRunner.class)
public class CityBagTest {

    @Test
    public void bagShowsOpensImageAndSwitchesThroughSearch() {
        MainTabActivity main = App.start();
        App.click(main.findViewById(R.id.bbt_download));
        String city = BagApp.bagCity(main);
        // Either city may be shown first; the other one is the one to reach through search.
        String other = city.equals("Paris") ? "Rome" : "Paris";
        RecyclerView rows = BagApp.bagList(main);
        // the plan, then the sights, then the food
        assertTrue(((TextView) row(rows, 2).findViewById(R.id.sc_name)).getText().length() > 0);
        // The last row is the food row; both name fields must be filled.
        assertTrue(((TextView) row(rows, rows.getAdapter().getItemCount() - 1).findViewById(R.id.rt_name)).getText().length() > 0);

        // the first day's first sight opens large
        App.click(views(row(rows, 1), R.id.route_image).get(0));
        // next builds the ImagePreviewActivity the click started; its image extra is the sight's
        // image path.
        ImagePreviewActivity preview = next(main);
        assertTrue(preview.getIntent().getStringExtra("image").endsWith(".png"));

        App.click(row(rows, 0).findViewById(R.id.go_search));
        // The search is started for a result; its intent is kept so the result can be handed back
        // to main by hand at the end.
        Intent searchIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        CityBagSearchActivity search = next(main);
        View sroot = search.getWindow().getDecorView();
        // a continent lists its countries; a country opens its list of bags, left without choosing
        waitFor("the continents", () -> text(sroot, "Europe"));
        // Picks the other city's country, then climbs from the text to the tag, the child of the
        // FlowTagLayout, so the tap lands on the tag item itself.
        View tag = text(sroot, other.equals("Rome") ? "Italy" : "France");
        while (!(tag.getParent() instanceof FlowTagLayout)) {
            tag = (View) tag.getParent();
        }
        App.click(tag);
        CityBagListActivity list = next(search);
        waitFor("the country's bags", () -> text(list.getWindow().getDecorView(), other));
        // Leaving the list through its top bar without choosing must give RESULT_CANCELED, leaving
        // the search page in use below.
        App.click(list.findViewById(R.id.ll_fource_tab1_inner));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());

        // a city without a bag finds nothing; the other city's name (any case) finds its bag
        EditText keyword = search.findViewById(R.id.et_search);
        App.click(keyword);
        keyword.setText("Tokyo");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // A city with no bag shows the no-result view.
        waitFor("no result", () -> search.findViewById(R.id.search_pop_noresult).getVisibility() == View.VISIBLE);
        // The lower-case name checks that matching ignores case; exactly one row must come back,
        // showing the city as stored.
        keyword.setText(other.toLowerCase());
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ListView results = search.findViewById(R.id.search_pop_listview);
        waitFor("the other bag found", () -> results.getVisibility() == View.VISIBLE && results.getCount() == 1);
        View result = waitFor("the result row", () -> results.getChildAt(0));
        assertEquals(other, ((TextView) result.findViewById(R.id.content)).getText().toString());
        App.click(result);
        // Choosing a result finishes the search page.
        assertTrue(search.isFinishing());

        // Hands the search's result code and intent to main as Robolectric's shadow receives them;
        // main then switches the bag, and the header's tab title carries the new city.
        shadowOf(main).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Points App.screen back at main's window before waiting on it again.
        App.screen = main.getWindow().getDecorView();
        waitFor("the other bag shown", () -> BagApp.bagCity(main).equals(other));
        assertEquals("懒人攻略·" + other, ((TextView) App.fragment(main.getSupportFragmentManager(), ThirdMainFragment.class).getView().findViewById(R.id.rbtn_home)).getText().toString());
    }

    @Test
    public void aSightsWebsiteShowsInARowThatHeldASightWithoutTicketOrWebsite() {
        // Before start, each bag's first sight loses its ticket and its second sight gets a
        // website.
        for (JsonElement bag : TestBackend.start().t("city_bags")) {
            JsonArray sights = bag.getAsJsonObject().getAsJsonArray("scene_list");
            sights.get(0).getAsJsonObject().addProperty("ticket", "");
            sights.get(1).getAsJsonObject().addProperty("website", "https://example.org/");
        }
        MainTabActivity main = App.start();
        App.click(main.findViewById(R.id.bbt_download));
        RecyclerView rows = BagApp.bagList(main);
        // the first sight, without ticket or website, is seen; down to the food, up to the top, then the second sight
        row(rows, 2);
        row(rows, rows.getAdapter().getItemCount() - 1);
        row(rows, 0);
        // Row 3 is the second sight (row 2 is the first); after the scroll away and back it may be
        // bound into the holder the first sight used, and its website must still start
        // ShowWebPageActivity with that URL as load_url.
        App.click(row(rows, 3).findViewById(R.id.sc_website));
        assertEquals("https://example.org/", App.next(main, ShowWebPageActivity.class).getStringExtra("load_url"));
    }

    @Test
    public void theMapOpensTheCityAgainOnceTheHeaderIsBoundAfterAnotherPlanWasChosen() {
        for (JsonElement bag : TestBackend.start().t("city_bags")) {
            // Each bag gets a second plan image, so the header offers two plans.
            JsonObject day2 = new JsonObject();
            day2.addProperty("name", "Day 2");
            day2.addProperty("image", "@/media/plan_3.png");
            bag.getAsJsonObject().getAsJsonArray("plan_image_list").add(day2);
        }
        MainTabActivity main = App.start();
        App.click(main.findViewById(R.id.bbt_download));
        RecyclerView rows = BagApp.bagList(main);
        // Selects the second plan in the header's index strip.
        App.click(views(row(rows, 0), R.id.image_index_layout).get(1));
        // the header scrolls away, row by row, and back: it shows the first plan again, whose map opens the city
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) {
            row(rows, i);
        }
        row(rows, 0);
        // openCityGuide taps the rebound header's city map and fails unless a spot's download
        // button appears.
        BagApp.openCityGuide(main);
    }

    @Test
    public void bagShowsDistancesWhereTheDecimalSeparatorIsAComma() {
        // Locale.setDefault is JVM-wide, so the old default is restored in finally lest it leak
        // into later tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            MainTabActivity main = App.start();
            App.click(main.findViewById(R.id.bbt_download));
            RecyclerView rows = BagApp.bagList(main);
            // With a comma as the decimal separator, the distance text must still be formed and
            // end in its unit.
            assertTrue(((TextView) row(rows, 2).findViewById(R.id.sc_buxin)).getText().toString().endsWith("千米"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aSightsWalkingTimeIsItsDistanceAtAWalkingPace() {
        // A last known GPS fix at central Paris, so the bag follows the location.
        shadowOf(App.gps()).setLastKnownLocation(LocationManager.GPS_PROVIDER, App.fix(48.8566, 2.3522));
        MainTabActivity main = App.start();
        App.click(main.findViewById(R.id.bbt_download));
        // The activity's latitude stays 0 until the fix has been read.
        waitFor("located", () -> main.getLatitude() != 0);
        assertEquals("Paris", BagApp.bagCity(main));
        // the Louvre, 1.2 km from the centre of Paris, is some 14 minutes' walk
        View louvre = row(BagApp.bagList(main), 2);
        // The refresh icon recomputes the row's distance from the current location.
        App.click(louvre.findViewById(R.id.sc_refresh));
        assertEquals("1.2千米", ((TextView) louvre.findViewById(R.id.sc_buxin)).getText().toString());
        // Walking time derives from the distance: 14.4 minutes for 1.2 km is 12 minutes per km, a
        // pace of 5 km/h.
        assertEquals("14.4分钟", ((TextView) louvre.findViewById(R.id.sc_buxin_time)).getText().toString());
    }
}
