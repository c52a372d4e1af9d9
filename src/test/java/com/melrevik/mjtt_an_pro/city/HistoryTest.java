/*
 * Opens two spots through CityTests.openSpot so that each is recorded in the viewed-spot history
 * kept by SharePreUtil. It then opens HisListActivity and checks that both spots are listed, that
 * cancelling the clear question keeps both records, and that confirming it empties the store and
 * shows the empty view.
 */
package com.melrevik.mjtt_an_pro.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.ui.activity.HisListActivity.HisListActivity;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Spots opened appear in the history (HisListActivity, as the city guide opens it); clearing asks, then clears. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void openedSpotsListedAndClearedAfterConfirming() throws Exception {
        TestBackend.start();
        CityTests.bindPlayer();
        CityTests.login();
        // openSpot returns only once a sub-spot name shows. Each spot is finished before the next
        // is opened, and spots 1 and 2 appear in the history as Louvre Museum and Eiffel Tower.
        CityTests.openSpot("1", "Venus de Milo").finish();
        CityTests.openSpot("2", "Summit").finish();
        assertEquals(2, SharePreUtil.getInstance().getHisScLookEntityList().size());

        HisListActivity history = Robolectric.buildActivity(HisListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HisListActivity.class)).setup().get();
        View root = history.getWindow().getDecorView();
        String shown = CityTests.shown(root);
        assertTrue(shown, shown.contains("Louvre Museum") && shown.contains("Eiffel Tower"));

        // cancelling the question keeps the records
        App.click(history.findViewById(R.id.clear_iv));
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertEquals(2, SharePreUtil.getInstance().getHisScLookEntityList().size());

        App.click(history.findViewById(R.id.clear_iv));
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // A condition that is already true makes await idle the main looper just once, so the
        // clearing runs before the checks.
        CityTests.await(() -> true);
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty).getVisibility());
        assertEquals(0, SharePreUtil.getInstance().getHisScLookEntityList().size());
    }
}
