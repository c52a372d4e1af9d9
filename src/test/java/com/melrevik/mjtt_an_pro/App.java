package com.melrevik.mjtt_an_pro;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.SplashActivity;
import com.melrevik.mjtt_an_pro.ui.WelcomeActivity;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** The app started from its launcher intent, and the waiting, finding and tapping that the area tests share. */
public final class App {

    /** The screen opened last (a test may name another), whose texts a timed-out wait reports. */
    public static View screen;

    private App() {
    }

    /** A user who accepted the agreement and saw the guide before opens the app from the launcher: the main screen. */
    public static MainTabActivity start() {
        TestBackend.start();
        SharePreUtil.getInstance().putInt("SURE_USER_AGREEMENT", 1);
        SharePreUtil.getInstance().putBoolean("SPLASH_SHOW", true);
        return next(launch());
    }

    /** A new user: launcher, agreement accepted, guide paged through, start tapped: the main screen. */
    public static MainTabActivity firstStart() {
        return accept(launch());
    }

    /** The launcher activity started from the launcher intent (a new user sees the agreement on it). */
    public static WelcomeActivity launch() {
        TestBackend.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        idle();
        return welcome;
    }

    /** Accepts the agreement, pages through the guide and taps start. */
    public static MainTabActivity accept(WelcomeActivity welcome) {
        View ok = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ok = d.isShowing() && d.findViewById(R.id.tv_ok) != null ? d.findViewById(R.id.tv_ok) : ok;
        }
        click(ok);
        idle();
        SplashActivity splash = open(next(welcome, SplashActivity.class));
        ViewPager pager = splash.findViewById(R.id.vp_data);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            idle();
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            View start = pager.getChildAt(i).findViewById(R.id.start_view);
            if (start.getVisibility() == View.VISIBLE) {
                click(start);
            }
        }
        return open(next(splash, MainTabActivity.class));
    }

    /** The intent the activity started next (once it has), checked to name the class. */
    public static Intent next(Activity from, Class<?> expected) {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !expected.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + i);
        }
        return i;
    }

    /** Builds the activity the given one started next (once it has), the way Android would. */
    public static <T extends Activity> T next(Activity from) {
        await("a screen started from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Starts the activity the intent names, as Android would: an open one that the manifest keeps single
     *  (singleTask, singleInstance) gets the intent instead. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T running = (T) AppManager.getAppManager().getActivity(c);
            if (running != null && running.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode >= ActivityInfo.LAUNCH_SINGLE_TASK) {
                ReflectionHelpers.callInstanceMethod(Activity.class, running, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
                screen = running.getWindow().getDecorView();
                idle();
                return running;
            }
            T a = Robolectric.buildActivity(c, intent).setup().get();
            screen = a.getWindow().getDecorView();
            idle();
            return a;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's network as Android reports it: wifi, mobile data, or none (null); the app hears the broadcast. */
    public static void network(Integer type) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = type == null
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, info.getType())
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        idle();
    }

    /** Grants the location permissions and turns GPS on; the test gives the returned manager the last fix. */
    public static LocationManager gps() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return locations;
    }

    /** A GPS fix at this point, 10 m accurate. */
    public static Location fix(double latitude, double longitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setAccuracy(10);
        return l;
    }

    /** Runs the main looper (its clock moving stepMs a round; 0: standing) until the value is there (not null, not
     *  false; a throw counts as not yet), network replies arriving meanwhile; null after 15 s. */
    public static <T> T poll(long stepMs, Supplier<T> value) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            if (stepMs > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs));
            } else {
                idle();
            }
            try {
                T v = value.get();
                if (v != null && !Boolean.FALSE.equals(v)) {
                    return v;
                }
            } catch (RuntimeException e) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) {
                return null;
            }
            sleep(30);
        }
    }

    /** Waits, the clock standing, until the condition holds; false after 15 s. */
    public static boolean until(BooleanSupplier done) {
        return poll(0, done::getAsBoolean) != null;
    }

    /** As poll, failing after 15 s with what it waited for and what the screen shows. */
    public static <T> T waitFor(String what, long stepMs, Supplier<T> value) {
        T v = poll(stepMs, value);
        if (v == null) {
            throw new AssertionError("timed out waiting for " + what + "; the screen shows: " + (screen == null ? "" : texts(screen)));
        }
        return v;
    }

    public static void await(String what, BooleanSupplier done) {
        waitFor(what, 0, done::getAsBoolean);
    }

    public static void await(BooleanSupplier done) {
        await("a condition", done);
    }

    private static long lastTap;

    /** Screens drop taps closer than Utils.MIN_CLICK_DELAY_TIME (wall clock) to the last one: a user's pause. */
    public static void pause() {
        long last = Math.max(lastTap, ReflectionHelpers.<Long>getStaticField(Utils.class, "lastClickTime")); // taps made without click() too
        sleep(Math.max(0, last + Utils.MIN_CLICK_DELAY_TIME + 100 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
    }

    /** A finger's tap: only on a view shown with a size on the laid-out screen, or inside a part that scrolls to it.
     *  A row of a ListView or GridView is tapped as the list takes it: as a click on its item. */
    public static void click(View v) {
        assertNotNull(v);
        String miss = unreachable(v);
        if (miss != null) {
            throw new AssertionError("a user can't tap " + name(v) + ": " + miss + "; the screen shows: " + texts(v.getRootView()));
        }
        pause();
        if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        idle();
    }

    /** Why a finger can't reach the view on its window as laid out, or null when it can. */
    public static String unreachable(View v) {
        idle();
        if (!v.isShown()) {
            return "not shown";
        }
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            return "laid out " + v.getWidth() + "x" + v.getHeight();
        }
        Rect r = new Rect();
        if (v.getGlobalVisibleRect(r) && !r.isEmpty()) {
            return null;
        }
        for (View p = v; p.getParent() instanceof View; ) {
            p = (View) p.getParent();
            if (p.getWidth() == 0 || p.getHeight() == 0) {
                return "inside " + name(p) + " laid out " + p.getWidth() + "x" + p.getHeight();
            }
            boolean scrolls = p.canScrollVertically(1) || p.canScrollVertically(-1) || p.canScrollHorizontally(1) || p.canScrollHorizontally(-1);
            if (scrolls && p.getGlobalVisibleRect(r) && !r.isEmpty()) {
                return null;
            }
        }
        return "off the screen, in no part that scrolls to it";
    }

    private static String name(View v) {
        String id = "";
        try {
            id = " " + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            // a view with no id, or one made in code
        }
        return v.getClass().getSimpleName() + id
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every shown text under root, in order. */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String in = texts(((ViewGroup) v).getChildAt(i));
            if (!in.isEmpty()) {
                out.add(in);
            }
        }
        return String.join(" | ", out);
    }

    /** The views under root (root too) that match, in order. */
    public static List<View> views(View root, Predicate<View> p) {
        List<View> out = new ArrayList<>();
        if (p.test(root)) {
            out.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), p));
        }
        return out;
    }

    /** The first view under root that matches, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(View root, Predicate<View> p) {
        List<View> all = views(root, p);
        return all.isEmpty() ? null : (T) all.get(0);
    }

    /** The first shown TextView under root whose text is text. */
    public static TextView text(View root, String text) {
        return view(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
    }

    /** The shown view with the id (hidden tabs hold views with the same ids). */
    public static <T extends View> T shown(View root, int id) {
        return view(root, v -> v.getId() == id && v.isShown());
    }

    /** The list itself: the view, or the first list inside it (an EasyRecyclerView holds one). */
    public static RecyclerView list(View v) {
        return view(v, r -> r instanceof RecyclerView);
    }

    /** The first row of the list that matches, scrolled to as a user scrolls. */
    public static View row(RecyclerView list, Predicate<View> match) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && match.test(h.itemView)) {
                return h.itemView;
            }
        }
        throw new AssertionError("no row of the list matches");
    }

    /** The frames a pager scrolls on after a tap chose its page: Android draws them, Robolectric draws none. */
    public static void settle(ViewPager pager) {
        for (int i = 0; i < 100 && pager.getScrollX() != pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        idle();
    }

    /** Lays the view out on a 1080x1920 phone screen. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The first added fragment of the class anywhere in the fragment tree. */
    public static <T extends Fragment> T fragment(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            T t = !f.isAdded() ? null : c.isInstance(f) ? c.cast(f) : fragment(f.getChildFragmentManager(), c);
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
