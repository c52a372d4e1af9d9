/*
 * Exchanges points for coins on the points page and then reads the exchange history. The test puts
 * 250 points on the backend user, reloads the user into the app, and opens the page with two
 * exchange choices. The 500-point choice must show PointAddFailDialog and leave the points
 * unchanged. The 100-point choice is taken twice, leaving 50 points and 2 coins. The history
 * screen is then opened from the page's own intent, and its rows are read through PayUser.text.
 */
package com.melrevik.mjtt_an_pro.pay;

import com.melrevik.mjtt_an_pro.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.contract.IPayResultListenerImpl;
import com.melrevik.mjtt_an_pro.ui.IntegralHistoryActivity;
import com.melrevik.mjtt_an_pro.ui.MyIntegralActivity;
import com.melrevik.mjtt_an_pro.wight.dialog.PointAddFailDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.PointAddSuccDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Points - balance and choices, an exchange without enough points fails, the history. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Test
    public void exchangePointsForCoins() throws Exception {
        JsonObject user = TestBackend.login("+8613900000401");
        user.addProperty("point", 250);
        // The points were changed only on the server, so the user is loaded again until the app's
        // cached points equal 250 before the page is built.
        new IPayResultListenerImpl().loadUserInfo();
        App.await(() -> BaseApplication.getInstance().getQaPoint() == 250);

        MyIntegralActivity page = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        TextView points = page.findViewById(R.id.currency_integral);
        TextView coins = page.findViewById(R.id.currency_remainder);
        LinearLayout choices = page.findViewById(R.id.jifen_list_layout);
        App.await(() -> choices.getChildCount() == 2);
        assertEquals("250", points.getText().toString());

        // 500 points for 6 coins is more than the user has
        App.click(choices.getChildAt(1).findViewById(R.id.iv_duihuan));
        App.await(() -> ShadowDialog.getLatestDialog() instanceof PointAddFailDialog);
        // After the failed exchange the server record still holds all 250 points.
        assertEquals(250, user.get("point").getAsInt());

        // 100 points for 1 coin, twice
        for (int i = 1; i <= 2; i++) {
            // On the second pass the latest dialog is already the dismissed PointAddSuccDialog, so
            // the await below also checks isShowing, to wait for the new dialog rather than pass
            // at once.
            ShadowDialog.getLatestDialog().dismiss();
            App.click(choices.getChildAt(0).findViewById(R.id.iv_duihuan));
            App.await(() -> ShadowDialog.getLatestDialog() instanceof PointAddSuccDialog
                    && ShadowDialog.getLatestDialog().isShowing());
        }
        // 250 points minus two exchanges of 100 leaves 50, and the coins go from 0 to 2.
        assertEquals("50", points.getText().toString());
        assertEquals("2", coins.getText().toString());

        App.click(page.findViewById(R.id.iv_jifen));
        // The history screen is built from the intent the page started, so the extras it carries
        // come from the page.
        IntegralHistoryActivity history = Robolectric.buildActivity(IntegralHistoryActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_history);
        App.await(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("-100", PayUser.text(list, list.getAdapter(), 0, R.id.item_history_number));
        assertEquals("1 coins", PayUser.text(list, list.getAdapter(), 1, R.id.item_history_title));
    }
}
