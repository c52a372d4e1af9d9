package com.melrevik.mjtt_an_pro.bag;

import static com.melrevik.mjtt_an_pro.bag.BagApp.click;
import static com.melrevik.mjtt_an_pro.bag.BagApp.sheet;
import static com.melrevik.mjtt_an_pro.bag.BagApp.text;
import static com.melrevik.mjtt_an_pro.bag.BagApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.OfflineFileEntity;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Xutil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: on mobile data the app asks before downloading; refusing downloads nothing, agreeing downloads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = BagApp.SCREEN)
public class MobileDataDownloadTest {

    @Test
    public void mobileDataAsksFirstAndRefusingDownloadsNothing() throws Exception {
        MainTabActivity main = BagApp.start();
        BagApp.login("13977000002");
        BagApp.network(ConnectivityManager.TYPE_MOBILE);
        click(main.findViewById(R.id.bbt_download));
        View root = main.getWindow().getDecorView();
        BagApp.bagCity(main);
        TextView download = BagApp.openCityGuide(main);

        click(download);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNotNull(text(ask.getWindow().getDecorView(), "是否使用移动流量下载"));
        click(ask.findViewById(R.id.txt_cancel));
        assertFalse(ask.isShowing());
        BagApp.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
        assertEquals(0, Xutil.getInstance().selector(OfflineFileEntity.class).count());
        assertFalse(SharePreUtil.getInstance().getBoolean("key_is_type_mobile", false));

        // asked again on the next tap; agreeing is remembered and the spot downloads over mobile data
        click(download);
        sheet("继续");
        assertTrue(SharePreUtil.getInstance().getBoolean("key_is_type_mobile", false));
        waitFor("the download service started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        BagApp.runStartedServices();
        waitFor("the spot shown downloaded", () -> text(root, "已下载"));
        assertEquals(1, Xutil.getInstance().selector(ScenicSpotResponse.class).count());
    }
}
