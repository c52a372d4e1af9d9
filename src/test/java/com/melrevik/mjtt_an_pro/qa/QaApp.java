package com.melrevik.mjtt_an_pro.qa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.PhoneCodeLoginActivity;
import com.melrevik.mjtt_an_pro.ui.SplashActivity;
import com.melrevik.mjtt_an_pro.ui.WelcomeActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Server;

/** The app started as a new user starts it, and the steps the Q&A, comment, comic and brochure tests share. */
final class QaApp {

    private QaApp() {
    }

    static Server server() {
        return TestBackend.start();
    }

    /** Launcher -> accept the agreement -> the guide's start button -> the main screen. */
    static MainTabActivity start() {
        server();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle();
        SplashActivity splash = open(next(welcome, SplashActivity.class));
        androidx.viewpager.widget.ViewPager pager = splash.findViewById(R.id.vp_data);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle();
        shown(pager, R.id.start_view).performClick();
        idle();
        // the guide finishes as it starts the main screen: read what the app started
        Intent toMain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (toMain == null || !MainTabActivity.class.getName().equals(toMain.getComponent().getClassName())) {
            throw new AssertionError("expected MainTabActivity to start, got " + toMain);
        }
        MainTabActivity main = open(toMain);
        idle();
        return main;
    }

    /** Starts the activity the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T a = Robolectric.buildActivity(c, intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the given one started, checked to be of the given class. */
    static Intent next(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !expected.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + i);
        }
        return i;
    }

    /** Signs in a new user by SMS code from the login screen the given activity started, as a user does. */
    static void login(Activity from, String phone) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null); // some screens ask the server first
        LoginActivity login = open(next(from, LoginActivity.class));
        pause(); // the screen ignores taps that come too fast after the last one
        login.findViewById(R.id.code_login).performClick();
        PhoneCodeLoginActivity code = open(next(login, PhoneCodeLoginActivity.class));
        ((EditText) code.findViewById(R.id.et_phone)).setText(phone);
        code.findViewById(R.id.btn_get_code).performClick();
        if (!waitFor(() -> server().codes.containsKey("+86" + phone))) {
            throw new AssertionError("no code sent");
        }
        ((EditText) code.findViewById(R.id.et_password)).setText(server().codes.get("+86" + phone));
        code.findViewById(R.id.un_select).performClick();
        code.findViewById(R.id.btn_login).performClick();
        if (!waitFor(code::isFinishing)) {
            throw new AssertionError("login failed: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive meanwhile); false after 10 s. */
    static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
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

    /** Every shown text under root, in order. */
    static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join(" | ", out);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    /** The shown view with the id under root, or null. */
    static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Scrolls the list to the row and taps the view with the id in it. */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        idle();
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("row " + position + " not shown");
        }
        row.itemView.findViewById(id).performClick();
        idle();
    }

    /** The list itself: the view, or the first list inside it (an EasyRecyclerView holds one). */
    static androidx.recyclerview.widget.RecyclerView list(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            return (androidx.recyclerview.widget.RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list's rows' texts, scrolling through all of them. */
    static String rows(androidx.recyclerview.widget.RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) {
                out.append(texts(row.itemView)).append(" || ");
            }
        }
        return out.toString();
    }
}
