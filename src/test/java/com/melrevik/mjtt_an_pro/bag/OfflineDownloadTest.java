package com.melrevik.mjtt_an_pro.bag;

import static com.melrevik.mjtt_an_pro.bag.BagApp.click;
import static com.melrevik.mjtt_an_pro.bag.BagApp.fragment;
import static com.melrevik.mjtt_an_pro.bag.BagApp.next;
import static com.melrevik.mjtt_an_pro.bag.BagApp.text;
import static com.melrevik.mjtt_an_pro.bag.BagApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.DownloadCityInfo;
import com.melrevik.mjtt_an_pro.module.fragment.third.ThirdMainFragment;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Download.DownloadFragment;
import com.melrevik.mjtt_an_pro.ui.activity.Download.DownloadScenicFragment;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.Xutil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Job 2: on wifi, a spot of the city guide is downloaded (package fetched, unpacked, recorded) with
 * its state shown; with the network off it then opens from the files through My downloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = BagApp.SCREEN)
public class OfflineDownloadTest {

    @Test
    public void spotDownloadedOnWifiOpensOfflineFromMyDownloads() throws Exception {
        MainTabActivity main = BagApp.start();
        BagApp.network(ConnectivityManager.TYPE_WIFI);
        click(main.findViewById(R.id.bbt_download));
        View root = main.getWindow().getDecorView();
        String city = BagApp.bagCity(main);
        TextView download = BagApp.openCityGuide(main);

        // a guest is sent to log in first, and nothing is downloaded
        click(download);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
        BagApp.login("13977000001");
        click(download);
        waitFor("the download service started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        BagApp.runStartedServices();
        waitFor("the spot shown downloaded", () -> text(root, "已下载"));

        List<ScenicSpotResponse> saved = Xutil.getInstance().selector(ScenicSpotResponse.class).findAll();
        assertEquals(1, saved.size());
        ScenicSpotResponse spot = saved.get(0);
        assertTrue(DBUtil.isScenicSaved(spot.getId()));
        assertTrue(FileUtils.isFileExist(spot.getImagePath()));
        assertNotNull(Xutil.getInstance().findById(DownloadCityInfo.class, Integer.parseInt(spot.getCity())));
        assertFalse(new java.io.File(FileUtils.getOfflineFileDir(BaseApplication.getInstance()), "package_" + spot.getId() + ".zip").exists());

        // network off: My downloads lists the city, its spot opens the spot's guide from the files
        BagApp.network(null);
        click(main.findViewById(R.id.bbt_download));
        ThirdMainFragment third = fragment(main.getSupportFragmentManager(), ThirdMainFragment.class);
        click(third.getView().findViewById(R.id.rbtn_new));
        DownloadFragment downloads = waitFor("my downloads", () -> fragment(main.getSupportFragmentManager(), DownloadFragment.class));
        click(waitFor("the downloaded city", () -> text(downloads.getView(), city)));
        DownloadScenicFragment spots = waitFor("the city's downloaded spots", () -> fragment(main.getSupportFragmentManager(), DownloadScenicFragment.class));
        click(waitFor("the downloaded spot", () -> text(spots.getView(), spot.getName())));
        ChildScenicActivity child = next(main, ChildScenicActivity.class);
        assertEquals(4, child.getIntent().getBundleExtra("bundle").getInt("type"));
        waitFor("its sub-spots", () -> text(child.getWindow().getDecorView(), subSpotOf(spot.getId())));
    }

    private static String subSpotOf(String sceneId) {
        switch (sceneId) {
            case "1": return "Mona Lisa";
            case "2": return "Summit";
            case "3": return "Luncheon on the Grass";
            case "4": return "Arena";
            default: return "Sistine Chapel";
        }
    }
}
