package com.melrevik.mjtt_an_pro.bag;

import static com.melrevik.mjtt_an_pro.bag.BagApp.click;
import static com.melrevik.mjtt_an_pro.bag.BagApp.fragment;
import static com.melrevik.mjtt_an_pro.bag.BagApp.sheet;
import static com.melrevik.mjtt_an_pro.bag.BagApp.text;
import static com.melrevik.mjtt_an_pro.bag.BagApp.views;
import static com.melrevik.mjtt_an_pro.bag.BagApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.database.CityBagCacheInfo;
import com.melrevik.mjtt_an_pro.module.fragment.third.ThirdMainFragment;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Download.DownloadFragment;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.Xutil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 3: the downloads page lists what was downloaded; edit mode selects and deletes items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = BagApp.SCREEN)
public class MyDownloadsTest {

    @Test
    public void downloadedBagsAreListedAndEditModeDeletesTheChosenOne() throws Exception {
        MainTabActivity main = BagApp.start();
        click(main.findViewById(R.id.bbt_download));
        View root = main.getWindow().getDecorView();
        String first = BagApp.bagCity(main);
        String second = first.equals("Paris") ? "Rome" : "Paris";
        // two bags downloaded for offline use
        click(root.findViewById(R.id.iv_download));
        waitFor("the first bag downloaded", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        BagApp.chooseBag(main, second);
        ShadowToast.reset();
        click(root.findViewById(R.id.iv_download));
        waitFor("the second bag downloaded", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));

        ThirdMainFragment third = fragment(main.getSupportFragmentManager(), ThirdMainFragment.class);
        click(third.getView().findViewById(R.id.rbtn_new));
        DownloadFragment downloads = waitFor("my downloads", () -> fragment(main.getSupportFragmentManager(), DownloadFragment.class));
        View droot = downloads.getView();
        // no spot downloaded: the spots page says so once the database has answered
        waitFor("the empty spots page", () -> droot.findViewById(R.id.empty_scene).isShown());
        click(droot.findViewById(R.id.rbtn_bag));
        waitFor("both bags listed", () -> text(droot, first) != null && text(droot, second) != null);

        // edit mode: delete with nothing chosen keeps both; the chosen one goes, from the list and the database
        click(droot.findViewById(R.id.iv_feedback_submit));
        click(visible(droot, R.id.tv_data_del));
        sheet("确定");
        assertEquals(2, Xutil.getInstance().selector(CityBagCacheInfo.class).count());
        View row = (View) text(droot, first).getParent();
        click(row.findViewById(R.id.ri_check));
        click(visible(droot, R.id.tv_data_del));
        sheet("确定");
        waitFor("the first bag gone", () -> text(droot, first) == null && text(droot, second) != null);
        assertEquals(1, Xutil.getInstance().selector(CityBagCacheInfo.class).count());
        assertNull(DBUtil.getCityBrochureEntryInfo(first.equals("Paris") ? "1" : "3"));
        assertNotNull(DBUtil.getCityBrochureEntryInfo(first.equals("Paris") ? "3" : "1"));
    }

    private static View visible(View root, int id) {
        for (View v : views(root, id)) {
            if (v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no shown view " + id + " in " + BagApp.shown(root));
    }
}
