package com.melrevik.mjtt_an_pro.bag;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.module.fragment.third.ThirdMainFragment;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Download.DownloadFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.net.ConnectivityManager;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadScenicService;
import java.util.List;
import java.util.function.Supplier;

/** The city bag, the network and the offline downloads as the bag tests drive them. */
final class BagApp {

    private BagApp() {
    }

    /** The user logs in, opens the app on wifi and taps tab 2 (the bags and downloads). */
    static MainTabActivity downloadTab(String phone) throws Exception {
        TestBackend.login(phone);
        MainTabActivity main = App.start();
        App.network(ConnectivityManager.TYPE_WIFI);
        App.click(main.findViewById(R.id.bbt_download));
        return main;
    }

    /** Android runs the services the app started (the offline download service). */
    static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            if (DownloadScenicService.class.getName().equals(i.getComponent().getClassName())) {
                Robolectric.buildService(DownloadScenicService.class, i).create().startCommand(0, 1);
            }
        }
        App.idle();
    }

    /** From the city bag page, the bag's city map opens that city's guide; its first spot's download button is returned. */
    static TextView openCityGuide(MainTabActivity main) {
        View root = main.getWindow().getDecorView();
        App.click(row(bagList(main), 0).findViewById(R.id.city_map_image));
        return waitFor("the city's spots", () -> {
            for (View v : views(root, R.id.iv_download)) {
                if (v.isShown() && v instanceof TextView && "下载".contentEquals(((TextView) v).getText())) {
                    return (TextView) v;
                }
            }
            return null;
        });
    }

    /** The city guide's row of the spot of this name (its download button is R.id.iv_download), as now bound. */
    static View spot(Activity a, String name) {
        int[] next = {0};
        View v = waitFor(name + "'s row", () -> {
            TextView t = text(a.getWindow().getDecorView(), name);
            EasyRecyclerView list = a.findViewById(R.id.sc_recycler);
            if (t == null && list != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(next[0]++ % list.getAdapter().getItemCount());
            }
            return t;
        });
        while (v.findViewById(R.id.iv_download) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** In the shown city guide, taps the spots' download buttons (each waits in the queue, shown as downloading), lets
     *  Android run the download service and waits until every spot shows downloaded. */
    static void downloadSpots(Activity a, String... names) {
        for (String name : names) {
            App.click(spot(a, name).findViewById(R.id.iv_download));
            waitFor(name + " queued", () -> spotState(a, name).equals("下载中"));
        }
        runStartedServices();
        for (String name : names) {
            waitFor(name + " downloaded", () -> spotState(a, name).equals("已下载"));
        }
    }

    /** The text of the spot's download button ("下载", "下载中", "已下载"). */
    static String spotState(Activity a, String name) {
        return ((TextView) spot(a, name).findViewById(R.id.iv_download)).getText().toString();
    }

    /** The shown city bag list (tab 2's first page), once it holds the bag's rows. */
    static RecyclerView bagList(MainTabActivity main) {
        return waitFor("the city bag's rows", () -> {
            for (View v : views(main.getWindow().getDecorView(), R.id.recyclerview_show_home)) {
                RecyclerView r = (RecyclerView) v;
                if (r.isShown() && r.getAdapter() != null && r.getAdapter().getItemCount() > 1) {
                    return r;
                }
            }
            return null;
        });
    }

    /** Scrolls the list to the row as a user does and returns the row's view. */
    static View row(RecyclerView list, int position) {
        return waitFor("row " + position, () -> {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            if (h == null) {
                list.scrollToPosition(position);
            }
            return h == null ? null : h.itemView;
        });
    }

    /** Tab 2's "My downloads" page, as a user opens it. */
    static DownloadFragment myDownloads(MainTabActivity main) {
        App.click(main.findViewById(R.id.bbt_download));
        View tab = App.fragment(main.getSupportFragmentManager(), ThirdMainFragment.class).getView();
        App.click(tab.findViewById(R.id.rbtn_new));
        App.settle(tab.findViewById(R.id.vp_data));
        DownloadFragment downloads = waitFor("the downloads page", () -> App.fragment(main.getSupportFragmentManager(), DownloadFragment.class));
        App.screen = downloads.getView();
        return downloads;
    }

    /** The list row that holds the view. */
    static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The city of the shown bag, read from its plan row ("<city>·行程计划"). */
    static String bagCity(MainTabActivity main) {
        return text(row(bagList(main), 1), "·行程计划").getText().toString().replace("·行程计划", "");
    }

    /** Taps the item of the latest action sheet or dialog that shows this text. */
    static void sheet(String item) {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = text(d.getWindow().getDecorView(), item);
        if (t == null) {
            throw new AssertionError("no \"" + item + "\" in the latest dialog");
        }
        App.click(t);
    }

    /** Runs the main looper, its clock 100 ms a round, until the value is there (not null, not false). */
    static <T> T waitFor(String what, Supplier<T> s) {
        return App.waitFor(what, 100, s);
    }

    static List<View> views(View root, int id) {
        return App.views(root, v -> v.getId() == id);
    }

    /** The first shown TextView whose text contains the given text, or null. */
    static TextView text(View root, String part) {
        return App.view(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(part));
    }
}
