package com.melrevik.mjtt_an_pro.bag;

import static com.melrevik.mjtt_an_pro.App.click;
import static com.melrevik.mjtt_an_pro.bag.BagApp.spot;
import static com.melrevik.mjtt_an_pro.bag.BagApp.spotState;
import static com.melrevik.mjtt_an_pro.bag.BagApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.ConnectivityManager;

import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeWifiDownloadDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The city guide offers downloads on wifi and asks before using mobile data; what is refused is not downloaded. */
@RunWith(RobolectricTestRunner.class)
public class MobileDataAskTest {

    @Test
    public void mobileDataDownloadAsksFirstAndRefusalFetchesNothing() throws Exception {
        MainTabActivity main = BagApp.downloadTab("13900000004");
        BagApp.openCityGuide(main);

        // on wifi the guide offers the whole city; declined, it goes and nothing is queued
        Dialog offer = waitFor("the wifi offer", () -> ShadowDialog.getLatestDialog() instanceof NoticeWifiDownloadDialog && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        click(offer.findViewById(R.id.tv_cancel));
        assertFalse(offer.isShowing());

        // on mobile data a spot's download asks first; refused, nothing is fetched or queued
        App.network(ConnectivityManager.TYPE_MOBILE);
        click(spot(main, "Musee d'Orsay").findViewById(R.id.iv_download));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue("the sheet reads its question before its buttons", App.texts(ask.getWindow().getDecorView()).startsWith("当前不是wifi网络环境"));
        click(ask.findViewById(R.id.txt_cancel));
        assertFalse(ask.isShowing());
        BagApp.runStartedServices();
        assertNull(DBUtil.getOfflineEntityByScenicId(3));
        assertEquals("下载", spotState(main, "Musee d'Orsay"));

        // accepted for another spot, that one downloads over mobile data
        click(spot(main, "Eiffel Tower").findViewById(R.id.iv_download));
        BagApp.sheet("继续");
        waitFor("Eiffel Tower queued", () -> spotState(main, "Eiffel Tower").equals("下载中"));
        BagApp.runStartedServices();
        waitFor("Eiffel Tower downloaded", () -> spotState(main, "Eiffel Tower").equals("已下载"));
        assertEquals("下载", spotState(main, "Musee d'Orsay"));
        assertFalse(DBUtil.isScenicSaved("3"));
    }
}
