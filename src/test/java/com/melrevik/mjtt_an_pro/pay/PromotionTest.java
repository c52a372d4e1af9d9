/*
 * Follows the invitation reward flow, from the invite page through earnings to a withdrawal. The
 * invite page is built from invitation data fetched through the API and stored on BaseApplication,
 * and must show the user's code and a QR bitmap. A friend invited by the user is added to the
 * users table, and two paid orders of 30 and 68 are added for that friend through paid(). With a
 * reward of 20 percent, the promotion center shows 19.60, and the detail of the first order shows
 * 6.00. A withdrawal first leads to WeChat binding. Once an account is on the user record, an
 * amount above the balance is refused, and 10 is accepted, leaving 9.6 and one record in progress.
 * The second test checks that a typed 10.11 reaches the withdraws table unchanged.
 */
package com.melrevik.mjtt_an_pro.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.ui.BalanceWithdrawDepositActivity;
import com.melrevik.mjtt_an_pro.ui.BindWeChatActivity;
import com.melrevik.mjtt_an_pro.ui.InvitationFriendActivity;
import com.melrevik.mjtt_an_pro.ui.OrderDetailActivity;
import com.melrevik.mjtt_an_pro.ui.PopularizeCenterActivity;
import com.melrevik.mjtt_an_pro.ui.WithdrawDepositDetailActivity;
import com.melrevik.mjtt_an_pro.ui.WithdrawDepositRecordActivity;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoticeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.Server;

/** The invite page shows the user's code; rewards of invited friends' purchases are withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @Test
    public void inviteEarnAndWithdraw() throws Exception {
        Server server = TestBackend.start();
        JsonObject user = TestBackend.login("+8613900000501");
        int uid = user.get("id").getAsInt();

        // the invite page, with the data the me-page loads for it
        Map<String, Object> m = new HashMap<>();
        m.put("user_id", uid);
        // The invitation data is fetched here with a direct API call and stored on
        // BaseApplication, then also passed as the info extra, so the page has what the me-page
        // would have given it.
        BaseApplication.getInstance().mInvitationActivityInfo = APIUtil.getApi().getInvitationActivityInfo(m).execute().body().getData();
        Activity invite = Robolectric.buildActivity(InvitationFriendActivity.class,
                new Intent().putExtra("info", BaseApplication.getInstance().mInvitationActivityInfo)).setup().get();
        assertEquals(user.get("invi_code").getAsString(), ((TextView) invite.findViewById(R.id.tv_code)).getText().toString());
        // The cast throws unless the QR view holds a BitmapDrawable, and the assertion then
        // requires a bitmap in it.
        assertNotNull(((BitmapDrawable) ((ImageView) invite.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap());

        // a friend signed up with the code and paid for Paris (30) and France (68): 20% is the reward
        JsonObject friend = new JsonObject();
        friend.addProperty("id", 90501);
        friend.addProperty("nickname", "Ana");
        // Id 90501 matches the user field that paid() writes, and invited_by links the friend's
        // orders to this user.
        friend.addProperty("invited_by", uid);
        server.t("users").add(friend);
        paid(server, "city_id", 1, 30);
        paid(server, "country_id", 1, 68);

        PopularizeCenterActivity center = Robolectric.buildActivity(PopularizeCenterActivity.class).setup().get();
        ListView orders = center.findViewById(R.id.lv_show_data);
        App.await(() -> orders.getAdapter() != null);
        assertEquals(2, orders.getAdapter().getCount());
        // 20 percent of 30 + 68 = 98 gives 19.60, shown with two decimals.
        assertEquals("19.60", ((TextView) center.findViewById(R.id.tv_balance)).getText().toString());
        // the orders list opens from its header
        App.click(center.findViewById(R.id.rl_show_all));
        App.await(() -> orders.getChildCount() == 2);
        App.click(orders.getChildAt(0));
        Activity order = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        // The first row is expected to be the 30 order, and 20 percent of 30 is 6.00.
        assertEquals("6.00", ((TextView) order.findViewById(R.id.tv_reward)).getText().toString());

        // no withdrawal account yet: confirming leads to binding, which needs a WeChat authorization
        BalanceWithdrawDepositActivity withdraw = openWithdraw(center);
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("10");
        App.click(withdraw.findViewById(R.id.tv_confirm));
        Intent bindIntent = shadowOf(withdraw).getNextStartedActivity();
        // With no wechat_withdraw on the user, confirming starts BindWeChatActivity instead of
        // sending a withdrawal.
        assertEquals(BindWeChatActivity.class.getName(), bindIntent.getComponent().getClassName());
        BindWeChatActivity bind = Robolectric.buildActivity(BindWeChatActivity.class, bindIntent).setup().get();
        ((EditText) bind.findViewById(R.id.et_input_name)).setText("Li Lei");
        App.click(bind.findViewById(R.id.tv_option));
        // A real name alone is not enough; without a WeChat authorization the bind screen only
        // shows this toast.
        assertEquals("请绑定您的微信", ShadowToast.getTextOfLatestToast());

        // the account bound (WeChat sign-in is not available here, so the server's data holds it)
        JsonObject account = new JsonObject();
        account.addProperty("nickname", "lilei");
        account.addProperty("real_name", "Li Lei");
        user.add("wechat_withdraw", account);
        center = Robolectric.buildActivity(PopularizeCenterActivity.class).setup().get();
        // center is assigned again below and so cannot be used in a lambda, so c2 holds it for the
        // await.
        PopularizeCenterActivity c2 = center;
        App.await(() -> ((ListView) c2.findViewById(R.id.lv_show_data)).getAdapter() != null);
        withdraw = openWithdraw(center);
        assertEquals("Li Lei", ((TextView) withdraw.findViewById(R.id.tv_real_name)).getText().toString());
        // more than the balance: the screen says so and its button takes no tap
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("25");
        assertEquals("输入金额超出奖励金余额", ((TextView) withdraw.findViewById(R.id.tv_error_notice)).getText().toString());
        // 25 is above the 19.60 balance, so the error text appears and the confirm view is made
        // non-clickable.
        assertFalse(withdraw.findViewById(R.id.tv_confirm).isClickable());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("10");
        App.click(withdraw.findViewById(R.id.tv_confirm));
        App.await(() -> ShadowDialog.getLatestDialog() instanceof ShowNoticeDialog);
        TextView balance = withdraw.findViewById(R.id.tv_balance);
        // 19.60 - 10 = 9.6; this screen is expected to show it without a trailing zero.
        App.await(() -> "9.6".equals(balance.getText().toString()));

        App.click(withdraw.findViewById(R.id.tv_option));
        WithdrawDepositRecordActivity records = Robolectric.buildActivity(WithdrawDepositRecordActivity.class,
                shadowOf(withdraw).getNextStartedActivity()).setup().get();
        ListView list = records.findViewById(R.id.lv_record);
        App.await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // getView with a null convertView builds a fresh row straight from the adapter, so the
        // text can be read before the list lays anything out.
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_money);
        assertTrue(title.getText().toString().contains("10.00"));
        // The click needs a laid-out child, so the test waits until the list has made its one row
        // view.
        App.await(() -> list.getChildCount() == 1);
        App.click(list.getChildAt(0));
        Activity detail = Robolectric.buildActivity(WithdrawDepositDetailActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        assertEquals("处理中", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
    }

    /**
     * Must follow a state where the center can start the withdraw screen; the screen is built from
     * the intent that the tap started, so its extras come from the center.
     */
    private static BalanceWithdrawDepositActivity openWithdraw(PopularizeCenterActivity center) {
        App.click(center.findViewById(R.id.tv_withdraw_deposit));
        return Robolectric.buildActivity(BalanceWithdrawDepositActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
    }

    private static void paid(Server server, String key, int id, int price) {
        JsonObject o = new JsonObject();
        o.addProperty("user", 90501);
        o.addProperty(key, String.valueOf(id));
        o.addProperty("price", price);
        o.addProperty("paid", true);
        // The key length keeps the two numbers apart for the same id: city_id gives T905017 and
        // country_id gives T9050110.
        o.addProperty("out_trade_no", "T9050" + id + key.length());
        // The creation time is the current local time in the given pattern.
        o.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        server.t("orders").add(o);
    }

    @Test
    public void withdrawAsksForTheTypedAmount() throws Exception {
        Server server = TestBackend.start();
        JsonObject user = TestBackend.login("+8613900000502");
        JsonObject friend = new JsonObject();
        friend.addProperty("id", 90501);
        friend.addProperty("invited_by", user.get("id").getAsInt());
        server.t("users").add(friend);
        paid(server, "city_id", 1, 30);
        paid(server, "country_id", 1, 68);
        JsonObject account = new JsonObject();
        account.addProperty("real_name", "Li Lei");
        user.add("wechat_withdraw", account);

        PopularizeCenterActivity center = Robolectric.buildActivity(PopularizeCenterActivity.class).setup().get();
        App.await(() -> ((ListView) center.findViewById(R.id.lv_show_data)).getAdapter() != null);
        BalanceWithdrawDepositActivity withdraw = openWithdraw(center);
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("10.11");
        App.click(withdraw.findViewById(R.id.tv_confirm));
        App.await(() -> server.t("withdraws").size() == 1);
        // The amount is compared as a double with a tolerance of 0.001, so 10.11 must arrive
        // without being rounded to whole units.
        assertEquals(10.11, server.t("withdraws").get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
    }
}
