package com.melrevik.mjtt_an_pro.account;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.Server;

/** Drives the app as a user does: from the launcher to the "me" tab, screen to screen, against the stand-in server. */
final class AppDriver {

    private AppDriver() {
    }

    static Server server() {
        return TestBackend.start();
    }

    /** Starts the launcher activity (agreement accepted and guide seen before) and follows it to the main screen. */
    static MainTabActivity startApp() {
        return App.start();
    }

    /** Taps the "me" tab and returns its root, the user centre. */
    static Fragment openMe(MainTabActivity main) {
        click(main.findViewById(R.id.bbt_user));
        return fragment(main, com.melrevik.mjtt_an_pro.ui.fragment.fourth.child.UserCenterFragment.class);
    }

    /** Builds the activity the app asked to start last, the way Android would. */
    static <T extends Activity> T next(Activity from) {
        return App.next(from);
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity child, Activity parent) {
        waitFor(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        idle();
        T f = App.fragment(a.getSupportFragmentManager(), c);
        assertNotNull(c.getSimpleName() + " is not shown", f);
        return f;
    }

    /** An account on the server, as it stands after a registration. */
    static JsonObject addUser(Server server, int id, String mobile, String email, String password, String nickname) {
        JsonObject u = JsonParser.parseString("{\"type\":\"normal\",\"avatar\":\"\",\"balance\":0,\"point\":0,"
                + "\"platforms\":[],\"unlocked\":[]}").getAsJsonObject();
        u.addProperty("id", id);
        u.addProperty("mobile", mobile);
        u.addProperty("email", email);
        u.addProperty("username", email);
        u.addProperty("password", password);
        u.addProperty("nickname", nickname);
        u.addProperty("invi_code", "U" + id);
        server.t("users").add(u);
        return u;
    }

    /** Logs in from tab 3 with a phone number (without the +86 prefix) and password; returns when tab 3 shows the user. */
    static void logInByPhone(MainTabActivity main, Fragment me, String phone, String password, String nickname) {
        click(me.getView().findViewById(R.id.iv_login));
        Activity login = next(main);
        click(login.findViewById(R.id.tv_phone_login));
        Activity phoneLogin = next(login);
        type(phoneLogin, R.id.et_phone, phone);
        type(phoneLogin, R.id.et_password, password);
        click(phoneLogin.findViewById(R.id.un_select));
        click(phoneLogin.findViewById(R.id.btn_login));
        returnResult(phoneLogin, login);
        waitFor("tab 3 to show " + nickname, () -> nickname.equals(text(me.getView(), R.id.tv_name_user)));
    }

    /** Logs in from tab 3 with an e-mail address and password; returns when tab 3 shows the user. */
    static void logInByEmail(MainTabActivity main, Fragment me, String email, String password, String nickname) {
        click(me.getView().findViewById(R.id.iv_login));
        Activity login = next(main);
        click(login.findViewById(R.id.un_select));
        click(login.findViewById(R.id.tv_login_email));
        Activity emailLogin = next(login);
        type(emailLogin, R.id.et_email, email);
        type(emailLogin, R.id.et_pwd, password);
        click(emailLogin.findViewById(R.id.btn_login));
        waitFor("tab 3 to show " + nickname, () -> nickname.equals(text(me.getView(), R.id.tv_name_user)));
    }

    /** Waits for a dialog showing this text and returns its root view. */
    static View waitDialog(String text) {
        waitFor("a dialog saying \"" + text + "\"", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && App.text(dialog(), text) != null);
        return dialog();
    }

    /** The first view of class c at or under root. */
    static <T extends View> T viewOf(View root, Class<T> c) {
        return App.view(root, c::isInstance);
    }

    /** The row view at position of a list, as the screen lays it out. */
    static View row(RecyclerView list, int position) {
        waitFor("row " + position + " of the list", () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** Taps the first shown view under root whose text is text. */
    static void clickText(View root, String text) {
        View v = App.text(root, text);
        assertNotNull("no \"" + text + "\" on screen", v);
        click(v);
    }

    /** The root view of the dialog shown last. */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        return d.getWindow().getDecorView();
    }

    /** A finger's tap on what, through the view that takes the touch (what itself, the list that holds the row, or the screen). */
    static void tap(View through, View what) {
        String miss = App.unreachable(what);
        if (miss != null) {
            throw new AssertionError("a user can't tap " + what + ": " + miss);
        }
        App.pause();
        int[] at = new int[2], to = new int[2];
        through.getLocationInWindow(at);
        what.getLocationInWindow(to);
        float x = to[0] - at[0] + what.getWidth() / 2f, y = to[1] - at[1] + what.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        through.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        through.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void click(View v) {
        ShadowToast.reset();
        App.click(v);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text (the server's reply arrives on the main thread). */
    static void waitToast(String text) {
        waitFor("toast \"" + text + "\" (last: " + toast() + ")", () -> text.equals(toast()));
    }

    static void waitFor(String what, BooleanSupplier condition) {
        App.await(what, condition);
    }

    static void idle() {
        App.idle();
    }
}
