/*
 * Checks that the spending records and the purchases screen list the user's orders from the
 * server. The test gives the backend user 100 coins and buys a scene (2), a city (3) and an album
 * (1) through the order API, checking a code of 0 for each. It also starts one WeChat order that
 * is never paid. The spending history is opened from the coins page and awaited at four rows. The
 * purchases pager then has two spots, Eiffel Tower and Rome, on its first page and one radio item
 * on its second, so the unpaid order appears as no purchase. A tap on the first spot opens its
 * guide.
 */
package com.melrevik.mjtt_an_pro.pay;

import com.melrevik.mjtt_an_pro.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.ui.MyTTCurrencyActivity;
import com.melrevik.mjtt_an_pro.ui.PaymentRecordActivity;
import com.melrevik.mjtt_an_pro.ui.PurchaseHistoryActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The spending records and the purchases list the user's orders from the server. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Test
    public void recordsListTheOrders() throws Exception {
        JsonObject user = TestBackend.login("+8613900000301");
        user.addProperty("balance", 100);
        // The token comes from the app's model after login, so the direct API calls act as the
        // same user as the screens.
        String token = BaseApplication.getInstance().getModel().getToken();
        // With a balance of 100 on the server, each buy is expected to succeed, and buy asserts a
        // response code of 0.
        buy(token, "scene_id", "2");
        buy(token, "city_id", "3");
        buy(token, "album_id", "1");
        // an order started with WeChat and never paid is no purchase
        APIUtil.getApi(token).getV2PayOrder(Utils.jsonStr2RequestBody("{\"product_id\":\"1\",\"type\":1}")).execute();

        MyTTCurrencyActivity coins = Robolectric.buildActivity(MyTTCurrencyActivity.class).setup().get();
        App.click(coins.findViewById(R.id.iv_currency));
        // The history screen is built from the intent the coins page started, not from a fresh
        // one.
        Intent next = shadowOf(coins).getNextStartedActivity();
        PurchaseHistoryActivity history = Robolectric.buildActivity(PurchaseHistoryActivity.class, next).setup().get();
        RecyclerView orders = history.findViewById(R.id.recycler_history);
        // The adapter may be absent at first, so the null check guards the count; four rows are
        // expected, with Eiffel Tower first.
        App.await(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 4);
        assertEquals("Eiffel Tower", PayUser.text(orders, orders.getAdapter(), 0, R.id.item_history_title));

        PaymentRecordActivity bought = Robolectric.buildActivity(PaymentRecordActivity.class).setup().get();
        ViewPager pages = bought.findViewById(R.id.vp_data);
        App.await(() -> pages.getAdapter() != null && pages.getChildCount() == 2);
        EasyRecyclerView spots = pages.getChildAt(0).findViewById(R.id.rv_list);
        // The scene and the city bought above fill the spots page, and the album fills the radio
        // page; 2 + 1 = 3 purchases, so the unpaid WeChat order is not among them.
        assertEquals(2, spots.getAdapter().getItemCount());
        assertEquals("Eiffel Tower", PayUser.text(spots, spots.getAdapter(), 0, R.id.tv_title));
        assertEquals("Rome", PayUser.text(spots, spots.getAdapter(), 1, R.id.tv_title));
        EasyRecyclerView radio = pages.getChildAt(1).findViewById(R.id.rv_list);
        assertEquals(1, radio.getAdapter().getItemCount());

        // a bought spot taps through to its guide
        App.click(App.waitFor("the bought spot's row", 0, () -> App.list(spots).findViewHolderForAdapterPosition(0).itemView));
        // The guide must show the spot's name once it has loaded, which ties the tap to the bought
        // scene.
        ChildScenicActivity spot = App.next(bought);
        App.await("the bought spot's guide", () -> App.texts(spot.getWindow().getDecorView()).contains("Eiffel Tower"));
    }

    private static void buy(String token, String key, String id) throws Exception {
        Map<String, Object> m = new HashMap<>();
        m.put(key, id);
        // Each order is sent with the single key and id given, and a response code other than 0
        // fails the test at once.
        assertEquals(0, APIUtil.getApi(token).postUserMakeOrder(m).execute().body().getCode());
    }
}
