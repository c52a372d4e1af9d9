package com.melrevik.mjtt_an_pro.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.contract.IPayResultListenerImpl;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.SceneAudioUnlockActivity;
import com.melrevik.mjtt_an_pro.ui.activity.city_bag.CityBagSearchActivity;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.ChoosePayPlatformDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.InputInviteCodeAfterDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockPayInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Unlock a paid spot - price and balance, recharge without coins, coins spent on the server, codes. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    @Test
    public void unlockWithCoinsAndWithCodes() throws Exception {
        JsonObject user = TestBackend.login("+8613900000201");
        int uid = user.get("id").getAsInt();
        // from the app's start: tab 2's city bag, switched to Rome by its search, opens Rome's guide on its city map,
        // where the Vatican Museums are locked as a whole and offer unlocking
        MainTabActivity main = App.start();
        App.click(main.findViewById(R.id.bbt_download));
        App.click(bagHead(main).findViewById(R.id.go_search));
        Intent searchIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        CityBagSearchActivity search = App.next(main);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("Rome");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ListView results = search.findViewById(R.id.search_pop_listview);
        App.await("Rome's bag", () -> results.getVisibility() == View.VISIBLE && results.getCount() == 1);
        App.click(App.waitFor("Rome's row", 0, () -> results.getChildAt(0)));
        shadowOf(main).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        App.await("Rome's bag shown", () -> App.texts(bagHead(main)).contains("Rome"));
        App.click(bagHead(main).findViewById(R.id.city_map_image));
        App.click(App.waitFor("the Vatican Museums' unlock", 100, () -> near(App.text(main.getWindow().getDecorView(), "Vatican Museums"), R.id.tv_lock)));
        ActivityController<SceneAudioUnlockActivity> c =
                Robolectric.buildActivity(SceneAudioUnlockActivity.class, App.next(main, SceneAudioUnlockActivity.class)).setup();
        RecyclerView list = c.get().findViewById(R.id.rv_unlock_type);
        App.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);

        // no coins: the price is shown and paying leads to the platforms
        App.click(row(list, R.id.tv_unlock_title, "Vatican Museums").findViewById(R.id.btn_unlock));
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
        assertFalse(Utils.isUnlockBySceneId(uid, "5"));
        App.click(row(list, R.id.tv_unlock_title, "Vatican Museums").findViewById(R.id.btn_unlock));
        pay = ShadowDialog.getLatestDialog();
        assertEquals("可用听听币抵扣12.0元", ((TextView) pay.findViewById(R.id.tv_use_balance)).getText().toString());
        App.click(pay.findViewById(R.id.btn_ok));
        App.await(() -> Utils.isUnlockBySceneId(uid, "5"));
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
        App.await(() -> list2.getAdapter() != null && list2.getAdapter().getItemCount() == 5);
        View code = row(list2, R.id.et_input_code, "");
        ((EditText) code.findViewById(R.id.et_input_code)).setText("PAY-PARIS-8");
        App.click(code.findViewById(R.id.tv_submit_code));
        App.await(() -> "invalid code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((EditText) code.findViewById(R.id.et_input_code)).setText("PAY-PARIS-7");
        App.click(code.findViewById(R.id.tv_submit_code));
        App.await(() -> ShadowDialog.getLatestDialog() instanceof InputInviteCodeAfterDialog);
        assertTrue(user.getAsJsonArray("unlocked").toString().contains("1"));
    }

    @Test
    public void aPriceValidForAYearBeforeWhatItIncludesShows() {
        TestBackend.start();
        RecyclerView list = vaticanUnlockList();
        assertEquals("12", ((TextView) row(list, R.id.tv_unlock_title, "Vatican Museums").findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void thePricesShowWhenTheBannerAnswerCannotBeRead() {
        // the server answers the unlock page's banner request with a banner whose type is not a number
        JsonObject banner = new JsonObject();
        banner.addProperty("ltype", 2);
        banner.addProperty("type", "video");
        TestBackend.start().t("banners").add(banner);
        RecyclerView list = vaticanUnlockList();
        assertEquals("12", ((TextView) row(list, R.id.tv_unlock_title, "Vatican Museums").findViewById(R.id.tv_price)).getText().toString());
    }

    /** The unlock page opened for the Vatican Museums at 12, valid for a year, once its list is shown. */
    private static RecyclerView vaticanUnlockList() {
        PriceInfoEntity info = new PriceInfoEntity();
        info.scene = new PriceInfo();
        info.scene.title = "Vatican Museums";
        info.scene.price = 12;
        info.scene.intro = "有效期一年，包含全部讲解";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SceneAudioUnlockActivity.class)
                .putExtra("unlock_type_info", info).putExtra("city_id", "3").putExtra("scene_id", "5").putExtra("country_id", "2");
        RecyclerView list = Robolectric.buildActivity(SceneAudioUnlockActivity.class, open).setup().get().findViewById(R.id.rv_unlock_type);
        App.await(() -> list.getAdapter() != null);
        return list;
    }

    /** The first row of tab 2's city bag list: the bag's city, its map and its search. */
    private static View bagHead(MainTabActivity main) {
        return App.waitFor("the city bag", 100, () -> {
            for (View v : App.views(main.getWindow().getDecorView(), x -> x.getId() == R.id.recyclerview_show_home && x.isShown())) {
                RecyclerView.ViewHolder h = ((RecyclerView) v).findViewHolderForAdapterPosition(0);
                if (h != null && h.itemView.findViewById(R.id.city_map_image) != null) return h.itemView;
            }
            return null;
        });
    }

    /** The view with the id in the nearest ancestor of v (or v itself) that holds one: a tap target in v's row. */
    private static View near(View v, int id) {
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** The row, scrolled to as a user scrolls, whose view with the id shows the text. */
    private static View row(RecyclerView list, int id, String text) {
        return App.row(list, r -> r.findViewById(id) instanceof TextView && ((TextView) r.findViewById(id)).getText().toString().contains(text));
    }
}
