package com.melrevik.mjtt_an_pro.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;
import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.SplashActivity;
import com.melrevik.mjtt_an_pro.ui.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Server;

/** The app started as a new user starts it, and the waiting and finding the home tests share. */
final class HomeApp {

    private HomeApp() {
    }

    /** Launcher -> accept the agreement -> page through the guide, tap start -> the main screen. */
    static MainTabActivity start() {
        return accept(launch());
    }

    /** The launcher screen, showing the agreement to a new user. */
    static WelcomeActivity launch() {
        TestBackend.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        idle();
        return welcome;
    }

    /** Accepts the agreement, pages through the guide and taps start. */
    static MainTabActivity accept(WelcomeActivity welcome) {
        dialog(R.id.tv_ok).findViewById(R.id.tv_ok).performClick();
        idle();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next(welcome, SplashActivity.class)).setup().get();
        ViewPager pager = splash.findViewById(R.id.vp_data);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            idle();
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            View start = pager.getChildAt(i).findViewById(R.id.start_view);
            if (start.getVisibility() == View.VISIBLE) {
                start.performClick();
            }
        }
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next(splash, MainTabActivity.class)).setup().get();
        idle();
        return main;
    }

    static Server server() {
        return TestBackend.start();
    }

    /** The next activity the given one started, checked to be of the given class. */
    static Intent next(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !expected.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + i);
        }
        return i;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (its clock 50 ms a step) until the condition holds, network replies arriving meanwhile; false after 10 s. */
    static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                if (condition.getAsBoolean()) {
                    return true;
                }
            } catch (RuntimeException e) {
                // not there yet
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The first added fragment of the class anywhere in the activity's fragment tree. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        return find(a.getSupportFragmentManager(), c);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isAdded()) {
                continue;
            }
            if (c.isInstance(f)) {
                return c.cast(f);
            }
            T t = find(f.getChildFragmentManager(), c);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** A user who signed up by e-mail earlier: the account on the server, the session stored as the login screens store it. */
    static UserModel signIn() {
        try {
            String email = "home" + System.nanoTime() + "@example.com";
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "rest/user/").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(("{\"email\":\"" + email + "\",\"password\":\"secret1\"}").getBytes(StandardCharsets.UTF_8));
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            UserModel user = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), UserModel.class);
            SharePreUtil.getInstance().putBoolean("key_is_login", true);
            BaseApplication.getInstance().setModel(user);
            SharePreUtil.getInstance().saveObject("key_user_model", user);
            return user;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The item view at the position, after laying the list out. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end, as a user does, and lays it out (its load-more footer binds then). */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The list inside an EasyRecyclerView. */
    static RecyclerView list(View easyRecyclerView) {
        ViewGroup pull = (ViewGroup) ((ViewGroup) easyRecyclerView).getChildAt(0);
        for (int i = 0; i < pull.getChildCount(); i++) {
            if (pull.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) pull.getChildAt(i);
            }
        }
        return null;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The latest dialog, if it is showing. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The latest showing dialog that holds the view, or null. */
    static Dialog dialog(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }
}
