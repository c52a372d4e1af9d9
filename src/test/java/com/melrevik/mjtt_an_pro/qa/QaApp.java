package com.melrevik.mjtt_an_pro.qa;

import static com.melrevik.mjtt_an_pro.App.next;
import static com.melrevik.mjtt_an_pro.App.open;
import static com.melrevik.mjtt_an_pro.App.until;

import android.app.Activity;
import android.widget.EditText;

import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.ui.PhoneCodeLoginActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;

import org.robolectric.shadows.ShadowToast;

/** The steps the Q&A, comment, comic and brochure tests share. */
final class QaApp {

    private QaApp() {
    }

    /** Signs in a new user by SMS code from the login screen the given activity started, as a user does. */
    static void login(Activity from, String phone) {
        LoginActivity login = open(next(from, LoginActivity.class)); // some screens ask the server first
        App.click(login.findViewById(R.id.code_login));
        PhoneCodeLoginActivity code = open(next(login, PhoneCodeLoginActivity.class));
        ((EditText) code.findViewById(R.id.et_phone)).setText(phone);
        App.click(code.findViewById(R.id.btn_get_code));
        if (!until(() -> TestBackend.start().codes.containsKey("+86" + phone))) {
            throw new AssertionError("no code sent");
        }
        ((EditText) code.findViewById(R.id.et_password)).setText(TestBackend.start().codes.get("+86" + phone));
        App.click(code.findViewById(R.id.un_select));
        App.click(code.findViewById(R.id.btn_login));
        if (!until(code::isFinishing)) {
            throw new AssertionError("login failed: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static boolean shows(Activity a, String text) {
        return App.texts(a.getWindow().getDecorView()).contains(text);
    }

    /** Scrolls the list to the row and taps the view with the id in it. */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        App.idle();
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("row " + position + " not shown");
        }
        App.click(row.itemView.findViewById(id));
    }

    /** Scrolls the list to the row that shows the text and taps the view with the id in it. */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, String text, int id) {
        App.click(App.row(list, r -> App.text(r, text) != null).findViewById(id));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list's rows' texts, scrolling through all of them. */
    static String rows(androidx.recyclerview.widget.RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            App.idle();
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) {
                out.append(App.texts(row.itemView)).append(" || ");
            }
        }
        return out.toString();
    }
}
