package com.melrevik.mjtt_an_pro.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.contract.IPayResultListenerImpl;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.ui.SceneAudioUnlockActivity;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.ChoosePayPlatformDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.InputInviteCodeAfterDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockPayInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: unlock a paid spot - price and balance, recharge without coins, coins spent on the server, codes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class UnlockTest {

    @Test
    public void unlockWithCoinsAndWithCodes() throws Exception {
        JsonObject user = TestBackend.login("+8613900000201");
        int uid = user.get("id").getAsInt();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // a locked spot (the Louvre, Paris) asks for its prices, as the spot pages do
        UnlockUtils.loadPriceInfo(host, "1", 1, "1");
        App.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        ActivityController<SceneAudioUnlockActivity> c =
                Robolectric.buildActivity(SceneAudioUnlockActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        RecyclerView list = c.get().findViewById(R.id.rv_unlock_type);
        App.await(() -> list.getAdapter() != null && list.getChildCount() == 5);

        // no coins: the price is shown and paying leads to the platforms
        App.click(row(list, "Louvre Museum").findViewById(R.id.btn_unlock));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof UnlockPayInfoDialog);
        assertEquals("12", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.GONE, pay.findViewById(R.id.tv_use_balance).getVisibility());
        App.click(pay.findViewById(R.id.btn_ok));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChoosePayPlatformDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // with 20 coins given by the test, the coins pay and the spot opens
        user.addProperty("balance", 20);
        new IPayResultListenerImpl().loadUserInfo();
        App.await(() -> BaseApplication.getInstance().getModel().getBalance() == 20);
        assertFalse(Utils.isUnlockBySceneId(uid, "1"));
        App.click(row(list, "Louvre Museum").findViewById(R.id.btn_unlock));
        pay = ShadowDialog.getLatestDialog();
        assertEquals("可用听听币抵扣12.0元", ((TextView) pay.findViewById(R.id.tv_use_balance)).getText().toString());
        App.click(pay.findViewById(R.id.btn_ok));
        App.await(() -> Utils.isUnlockBySceneId(uid, "1"));
        assertEquals(8, user.get("balance").getAsInt());
        assertTrue(c.get().isFinishing());

        // an unlock code (one of this test's own on the server): a wrong one is refused, the right one unlocks Paris
        JsonObject unlockCode = new JsonObject();
        unlockCode.addProperty("code", "PAY-PARIS-7");
        unlockCode.addProperty("unlock_type", "city");
        unlockCode.addProperty("city_id", 1);
        unlockCode.addProperty("city_name", "Paris");
        unlockCode.addProperty("used", false);
        unlockCode.addProperty("content", "Unlocks all of Paris");
        TestBackend.start().t("unlock_codes").add(unlockCode);
        c = Robolectric.buildActivity(SceneAudioUnlockActivity.class, c.getIntent()).setup();
        RecyclerView list2 = c.get().findViewById(R.id.rv_unlock_type);
        App.await(() -> list2.getAdapter() != null && list2.getChildCount() == 5);
        View code = codeRow(list2);
        ((EditText) code.findViewById(R.id.et_input_code)).setText("PAY-PARIS-8");
        App.click(code.findViewById(R.id.tv_submit_code));
        App.await(() -> "invalid code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((EditText) code.findViewById(R.id.et_input_code)).setText("PAY-PARIS-7");
        App.click(code.findViewById(R.id.tv_submit_code));
        App.await(() -> ShadowDialog.getLatestDialog() instanceof InputInviteCodeAfterDialog);
        assertTrue(user.getAsJsonArray("unlocked").toString().contains("1"));
    }

    /** The price row whose title contains the text. */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_unlock_title);
            if (t != null && t.getText().toString().contains(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    private static View codeRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.et_input_code) != null) return list.getChildAt(i);
        throw new AssertionError("no code row");
    }
}
