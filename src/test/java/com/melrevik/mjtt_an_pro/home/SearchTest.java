/*
 * Robolectric test that drives the search page from the home tab. It waits for the server's first
 * title to show as the search box suggestion, opens search, checks the hot list and one picture,
 * then types a keyword and presses Enter through the enter helper. The types helper gathers the
 * result types in the pop list, and history reads the stored search history from SharePreUtil, so
 * each step is checked both on screen and in persisted state. The steps depend on their order: a
 * keyword first, then blank input that falls back to the suggestion, then deleting both history
 * tags.
 */
package com.melrevik.mjtt_an_pro.home;

import static com.melrevik.mjtt_an_pro.home.HomeApp.count;
import static com.melrevik.mjtt_an_pro.home.HomeApp.fragment;
import static com.melrevik.mjtt_an_pro.home.HomeApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.SearchResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.Search.SearchFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.HomeFragment.HomeFragment;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.wight.flowtag.FlowTagLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Searching places from the home tab, the search history, the hot list, an empty keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void keywordListsPlacesAndIsKeptInTheHistory() {
        MainTabActivity main = HomeApp.start();
        assertTrue("home tab", waitFor(() -> fragment(main, HomeFragment.class).getView() != null));
        View home = fragment(main, HomeFragment.class).getView();
        // the search box shows a suggestion once the server has sent one
        String suggestion = HomeApp.server().t("web_titles").get(0).getAsJsonObject().get("title").getAsString();
        // Polls until the box text equals the suggestion; contentEquals compares against the
        // CharSequence without converting it to a String.
        assertTrue("suggestion", waitFor(() -> suggestion.contentEquals(((android.widget.TextView) home.findViewById(R.id.tv_search)).getText())));
        App.click(home.findViewById(R.id.go_search));

        assertTrue("search page", waitFor(() -> fragment(main, SearchFragment.class).getView() != null));
        View search = fragment(main, SearchFragment.class).getView();
        FlowTagLayout hot = search.findViewById(R.id.hot_country_flow_tag_layout);
        RecyclerView hotList = search.findViewById(R.id.hot_country_flow);
        // Hot entries may sit in the flow tag adapter or in the recycler, so the check adds both
        // counts and needs at least two in total.
        assertTrue("hot list", waitFor(() -> hot.getAdapter().getCount() + count(hotList) >= 2));
        // Retries up to 100 times until the France row has a drawable and a laid-out height;
        // returning null means not ready yet.
        ImageView picture = App.waitFor("a hot country's picture", 100, () -> {
            ImageView p = ((View) App.text(search, "France").getParent()).findViewById(R.id.sc_img);
            return p.getDrawable() != null && p.getHeight() > 0 ? p : null;
        });
        assertTrue("a hot country's picture and its name fit on the screen together", ((View) picture.getParent()).getHeight() < 1920);

        EditText box = search.findViewById(R.id.et_search);
        ListView results = search.findViewById(R.id.search_pop_listview);
        App.click(box);
        box.setText("r");
        enter(box);
        // Both type strings must appear among the results for the keyword "r"; the types set
        // ignores how many rows carry each type.
        assertTrue("regions and spots", waitFor(() -> types(results).contains("城市") && types(results).contains("景点")));
        // The newest keyword is stored at index 0 of the history.
        assertEquals("r", history().get(0));
        FlowTagLayout tags = search.findViewById(R.id.fl_tags);
        assertTrue(waitFor(() -> tags.getAdapter().getCount() == 1));

        // an empty box never searches an empty keyword: it searches the suggestion shown in it
        box.setText("  ");
        enter(box);
        // Two entries, newest first and equal to the suggestion, show that the blank text was
        // replaced by the suggestion rather than stored.
        assertTrue("suggestion searched", waitFor(() -> history().size() == 2 && suggestion.equals(history().get(0))));

        // the history is cleared entry by entry
        for (int i = 0; i < 2; i++) {
            // Each deletion removes the first tag, so clicking child 0 twice empties the two-entry
            // history, after which the history layout is hidden.
            App.click(((ViewGroup) tags.getChildAt(0)).findViewById(R.id.delete));
        }
        assertTrue(history().isEmpty());
        assertEquals(View.GONE, search.findViewById(R.id.history_layout).getVisibility());
    }

    /**
     * Sends a full key press, down then up, so a listener that reacts to either action sees Enter.
     */
    private static void enter(EditText box) {
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * A set collapses repeated types; an empty adapter gives an empty set, which fails the
     * contains checks.
     */
    private static Set<String> types(ListView results) {
        Set<String> types = new HashSet<>();
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            types.add(((SearchResponse) results.getAdapter().getItem(i)).getType());
        }
        return types;
    }

    private static List<String> history() {
        return SharePreUtil.getInstance().getSearchStringList("key_newsearch_history");
    }
}
