package com.melrevik.mjtt_an_pro.home;


import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.WelcomeActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Server;

/** The app started as a new user starts it, and the waiting and finding the home tests share. */
final class HomeApp {

    private HomeApp() {
    }

    /** Launcher -> accept the agreement -> page through the guide, tap start -> the main screen. */
    static MainTabActivity start() {
        return App.firstStart();
    }

    /** The launcher screen, showing the agreement to a new user. */
    static WelcomeActivity launch() {
        return App.launch();
    }

    /** Accepts the agreement, pages through the guide and taps start. */
    static MainTabActivity accept(WelcomeActivity welcome) {
        return App.accept(welcome);
    }

    static Server server() {
        return TestBackend.start();
    }

    /** The next activity the given one started, checked to be of the given class. */
    static Intent next(Activity from, Class<?> expected) {
        return App.next(from, expected);
    }

    static void idle() {
        App.idle();
    }

    /** Runs the main looper (its clock 50 ms a step) until the condition holds, network replies arriving meanwhile; false after 15 s. */
    static boolean waitFor(BooleanSupplier condition) {
        return App.poll(50, condition::getAsBoolean) != null;
    }

    /** The first added fragment of the class anywhere in the activity's fragment tree. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        return App.fragment(a.getSupportFragmentManager(), c);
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

    /** The item view at the position, once the list, scrolled to it as a user scrolls, shows it. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return App.waitFor("row " + position + " of a list laid out " + list.getWidth() + "x" + list.getHeight(), 50, () -> {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            return h == null || !h.itemView.isLaidOut() ? null : h.itemView;
        });
    }

    /** Scrolls the list to its end, as a user does (its load-more footer binds then); done once the last row is
     *  laid out or the next page, which binding the footer asks for, has already come in behind it. */
    static void scrollToEnd(RecyclerView list) {
        int end = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(end);
        App.waitFor("the end of a list laid out " + list.getWidth() + "x" + list.getHeight(), 50, () -> {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(end);
            return list.getAdapter().getItemCount() - 1 > end || h != null && h.itemView.isLaidOut();
        });
    }

    /** The city guide (the city area's screen) once it shows its spots and has stopped loading. */
    static ScenicSpotFragment guide(MainTabActivity main) {
        return App.waitFor("the city guide's spots", 50, () -> {
            ScenicSpotFragment guide = fragment(main, ScenicSpotFragment.class);
            boolean loaded = guide != null && guide.getView() != null && count(list(guide.getView().findViewById(R.id.sc_recycler))) > 0;
            return loaded && !(dialog() instanceof NetLoadDialog) ? guide : null;
        });
    }

    /** The list inside an EasyRecyclerView. */
    static RecyclerView list(View easyRecyclerView) {
        return App.list(easyRecyclerView);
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
