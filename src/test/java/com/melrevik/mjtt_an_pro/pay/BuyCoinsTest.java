/*
 * Drives the coin recharge screen against the test backend and checks that buying coins leaves an
 * unpaid order on the server. The first test picks the second of two products and confirms through
 * ConfirmRechargeDialog and ChoosePayPlatformDialog. It then reads the backend's orders table
 * through orders() and expects one order for product 2, still unpaid. A cancelled WeChat result
 * (errCode -2) leaves the server balance at 0, and confirming again on the same page brings up
 * NoticeRepeatRechargeDialog. The second test opens the result screen with errCode 0 and no order,
 * and expects the app's model to show the 30 coins set on the server user.
 */
package com.melrevik.mjtt_an_pro.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.ui.MyTTCurrencyActivity;
import com.melrevik.mjtt_an_pro.ui.PayResultActivity;
import com.melrevik.mjtt_an_pro.wight.dialog.ChoosePayPlatformDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ConfirmRechargeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeRepeatRechargeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Server;

/** Buy coins - products from the server, an unpaid order, a warning on a repeat recharge. */
@RunWith(RobolectricTestRunner.class)
public class BuyCoinsTest {

    @Test
    public void rechargeMakesAnUnpaidOrderAndARepeatIsWarned() throws Exception {
        Server server = TestBackend.start();
        JsonObject user = TestBackend.login("+8613900000101");
        MyTTCurrencyActivity page = Robolectric.buildActivity(MyTTCurrencyActivity.class).setup().get();
        GridView grid = page.findViewById(R.id.currency_gridview);
        // The null check comes first so getCount is never called on a grid that has no adapter
        // yet; two products are expected from the server.
        App.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);

        // the second product (30 coins) is chosen
        App.await(() -> grid.getChildCount() == 2);
        // The adapter count and the laid-out children are awaited separately because getChildAt(1)
        // returns null until the grid has made views for its rows.
        App.click(grid.getChildAt(1));
        assertEquals("支付金额：30元", ((TextView) page.findViewById(R.id.tv_currency_money)).getText().toString());
        confirm(page);
        App.await(() -> ShadowDialog.getLatestDialog() instanceof ChoosePayPlatformDialog);
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat_pay));
        // The order is written on the server after the platform tap, so orders() is re-read until
        // this user has exactly one.
        App.await(() -> orders(server, user).size() == 1);
        JsonObject order = orders(server, user).get(0);
        // product_id is read as a string; the second product on the grid is expected to carry id
        // 2, and the order stays unpaid because no payment result has arrived yet.
        assertEquals("2", order.get("product_id").getAsString());
        assertFalse(order.get("paid").getAsBoolean());

        // WeChat answers that the payment was cancelled: nothing is paid
        Robolectric.buildActivity(PayResultActivity.class, new Intent().putExtra("errCode", -2)).setup();
        // The result screen is built straight from an Intent whose errCode is -2, the cancel case,
        // and user is the backend's own record, so its balance shows what the server holds.
        assertEquals("您取消支付了", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.get("balance").getAsInt());

        // a second recharge is warned about, since an order was made a moment ago
        confirm(page);
        // The same page is reused, so this warning can only come from the order created above.
        App.await(() -> ShadowDialog.getLatestDialog() instanceof NoticeRepeatRechargeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** WeChat reports a success the app has no order to confirm for (as after the app was restarted meanwhile):
     *  the user is loaded afresh and the result screen closes. */
    @Test
    public void aSuccessWithNothingToConfirmReloadsTheUserAndCloses() throws Exception {
        JsonObject user = TestBackend.login("+8613900000102");
        user.addProperty("balance", 30);
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, new Intent().putExtra("errCode", 0)).setup().get();
        App.await("the result screen to close", result::isFinishing);
        // The balance was set to 30 only on the server user, so reading 30 from the app model
        // means the user was loaded again before the screen finished.
        assertEquals(30, BaseApplication.getInstance().getModel().getBalance());
    }

    /**
     * The dialog is read right after the click, so the submit tap must show ConfirmRechargeDialog
     * at once; if it shows nothing or shows another dialog, the instanceof assertion fails.
     */
    private static void confirm(MyTTCurrencyActivity page) throws InterruptedException {
        App.click(page.findViewById(R.id.bt_currency_submit));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ConfirmRechargeDialog);
        App.click(d.findViewById(R.id.tv_confirm));
    }

    /**
     * Builds a new list on each call, keeping the orders in the table whose integer user field
     * equals this user's id, so orders left by other users are never counted.
     */
    private static List<JsonObject> orders(Server server, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.t("orders"))
            if (e.getAsJsonObject().get("user").getAsInt() == user.get("id").getAsInt()) out.add(e.getAsJsonObject());
        return out;
    }
}
