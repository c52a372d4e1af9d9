/*
 * Robolectric tests of the web page activity: the agreement link in the welcome dialog, an
 * advertisement changed to open a shareable page, and the share sheet's replies. The first test
 * walks one path from the welcome screen to the main screen, editing three fields of the first
 * home_ads entry and putting them back in finally so other tests see the original entry.
 * shareSheet opens the page directly with load_url and type extras and returns the sheet dialog
 * that the other two tests work with.
 */
package com.melrevik.mjtt_an_pro.home;

import static com.melrevik.mjtt_an_pro.home.HomeApp.dialog;
import static com.melrevik.mjtt_an_pro.home.HomeApp.next;
import static com.melrevik.mjtt_an_pro.home.HomeApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.ui.WelcomeActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.HomeFragment.HomeFragment;
import com.melrevik.mjtt_an_pro.wight.BottomBarTab;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.Server;

/** A web page opens its URL with its title; sharing it offers the platforms (the share stand-in cancels); back leads to the one main screen. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void agreementPageAndASharedAdvertisementPage() {
        // the user agreement linked from the first screen
        WelcomeActivity welcome = HomeApp.launch();
        TextView text = dialog(R.id.xieyi_txt).findViewById(R.id.xieyi_txt);
        assertNull("the agreement's text with its link", App.unreachable(text));
        // Collects the clickable spans over the whole text; the first one is taken as the
        // agreement link.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.getText().length(), ClickableSpan.class);
        links[0].onClick(text);
        // next returns the intent the welcome screen started, and building the activity from it
        // with setup runs it through its lifecycle.
        ShowWebPageActivity agreement = Robolectric.buildActivity(ShowWebPageActivity.class,
                next(welcome, ShowWebPageActivity.class)).setup().get();
        assertEquals("协议", ((TextView) agreement.findViewById(R.id.tv_title_content)).getText().toString());
        // the code's own agreement host, loaded from the server that api.base names
        assertEquals(HomeApp.server().url() + "rest/agreement/user/", shadowOf((WebView) agreement.findViewById(R.id.wv_show_web)).getLastLoadedUrl());
        App.click(agreement.findViewById(R.id.iv_back));
        assertTrue(agreement.isFinishing());

        // the home advertisement links to a page that may be shared
        Server server = HomeApp.server();
        JsonObject ad = server.t("home_ads").get(0).getAsJsonObject();
        // A copy taken before any change, used by finally to restore the three edited fields.
        JsonObject saved = ad.deepCopy();
        ad.addProperty("type", "link");
        ad.addProperty("link_url", server.url() + "rest/web/tips/");
        ad.addProperty("is_share", true);
        try {
            MainTabActivity main = HomeApp.accept(welcome);
            // The advertisement appears as a dialog once the main screen is reached, holding the
            // image view that opens the link.
            assertTrue("advertisement", waitFor(() -> dialog(R.id.iv_show_img) != null));
            App.click(dialog(R.id.iv_show_img).findViewById(R.id.iv_show_img));
            Intent open = next(main, ShowWebPageActivity.class);
            ShowWebPageActivity page = Robolectric.buildActivity(ShowWebPageActivity.class, open).setup().get();
            assertEquals(server.url() + "rest/web/tips/", shadowOf((WebView) page.findViewById(R.id.wv_show_web)).getLastLoadedUrl());

            View share = page.findViewById(R.id.iv_h5_share);
            // The share button must be visible because is_share was set to true.
            assertEquals(View.VISIBLE, share.getVisibility());
            App.click(share);
            assertTrue("platforms", waitFor(() -> dialog(R.id.tv_weibo) != null));
            App.click(dialog(R.id.tv_weibo).findViewById(R.id.tv_weibo));
            // String.valueOf turns a missing toast into the text "null", so the check fails
            // instead of throwing.
            assertTrue("cancelled", waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("分享取消")));

            // back on the main screen, the one open, a city chosen there names its tab
            App.click(page.findViewById(R.id.iv_back));
            // The intent back to the main screen is opened, and assertSame below requires the very
            // same activity instance as before.
            MainTabActivity back = App.open(next(page, MainTabActivity.class));
            RecyclerView hotCities = HomeApp.fragment(back, HomeFragment.class).getView().findViewById(R.id.recyclerView_hot_city);
            // Picks the hot city row whose text includes Rome and taps its container; guide then
            // runs before the tab label is checked.
            App.click(App.row(hotCities, r -> App.text(r, "Rome") != null).findViewById(R.id.rl_hot_city));
            HomeApp.guide(back);
            assertEquals("Rome", ((BottomBarTab) back.findViewById(R.id.bbt_radio)).getmLabel());
            assertSame(main, back);
        } finally {
            for (String k : new String[]{"type", "link_url", "is_share"}) {
                // Restores each field from the copy; a field missing from the copy comes back as
                // JsonNull, because Gson stores null as JsonNull.
                ad.add(k, saved.get(k));
            }
        }
    }

    @Test
    public void theShareSheetSharesNothingForAMissingAppOrOnCancel() {
        Dialog sheet = shareSheet();
        App.click(sheet.findViewById(R.id.tv_wechat));
        HomeApp.idle();
        // The missing-app toast shows and the sheet stays open, so another platform can still be
        // chosen.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue("the sheet stays for another platform", sheet.isShowing());
        // Clearing the toasts lets the later null check see only what happens after cancel.
        ShadowToast.reset();
        App.click(sheet.findViewById(R.id.btn_cancel));
        HomeApp.idle();
        assertFalse(sheet.isShowing());
        assertNull("no share started", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShareErrorOnTheMainThreadAsksToShareAgain() {
        Dialog sheet = shareSheet();
        // the share SDK reports an error (the stand-in only cancels), on the main thread as it delivers its answers
        UMShareListener sdk = ReflectionHelpers.getField(sheet, "shareListener");
        sdk.onError(SHARE_MEDIA.SINA, new Throwable("network"));
        HomeApp.idle();
        // The expected text, leading space included, must match exactly.
        assertEquals(" 分享失败,请您重新分享", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the tips page and its share sheet. */
    private static Dialog shareSheet() {
        // Builds the intent by hand with the tips URL and type 2 as extras, skipping the
        // advertisement path.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShowWebPageActivity.class)
                .putExtra("load_url", HomeApp.server().url() + "rest/web/tips/").putExtra("type", 2);
        ShowWebPageActivity page = App.open(open);
        App.click(page.findViewById(R.id.iv_h5_share));
        // The sheet is recognized by its cancel button, which the share tap must bring up.
        assertTrue("platforms", waitFor(() -> dialog(R.id.btn_cancel) != null));
        return dialog(R.id.btn_cancel);
    }
}
