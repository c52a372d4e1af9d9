/*
 * Drives the Me tab's settings, messages, help and about screens under Robolectric, against a
 * local Server whose config and tables the tests read and fill. Switch taps are checked in
 * SharePreUtil and again on a freshly created SettingFragment, so the stored values, not the old
 * views, decide the states. Messages are seeded into the server's messages table before the app
 * starts. Row taps on a ListView go through tapRow, which maps an adapter position to the visible
 * child, and started activities are read from main's shadow.
 */
package com.melrevik.mjtt_an_pro.account;

import static com.melrevik.mjtt_an_pro.account.AppDriver.addUser;
import static com.melrevik.mjtt_an_pro.account.AppDriver.click;
import static com.melrevik.mjtt_an_pro.account.AppDriver.fragment;
import static com.melrevik.mjtt_an_pro.account.AppDriver.logInByPhone;
import static com.melrevik.mjtt_an_pro.account.AppDriver.next;
import static com.melrevik.mjtt_an_pro.account.AppDriver.openMe;
import static com.melrevik.mjtt_an_pro.account.AppDriver.startApp;
import static com.melrevik.mjtt_an_pro.account.AppDriver.text;
import static com.melrevik.mjtt_an_pro.account.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.AboutUsFragment.AboutUsFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.PrivateLetterFragment.PrivateLetterFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.fourth.child.SettingFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.fourth.child.WeiXinFragment;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.wight.SwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** Settings switches persist; messages list and get marked read; help, about and the agreements open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndMessagesTest {

    /**
     * Passes v to AppDriver.tap as both the root and the target.
     */
    private static void tap(View v) {
        AppDriver.tap(v, v);
    }

    /** Taps the list's row at position, as shown on the screen. */
    private static void tapRow(ListView list, int position) {
        // ListView children cover only the visible rows, so the child index is the position minus
        // the first visible position; for example, position 2 with first visible 0 is child 2.
        // await waits until that row has been laid out.
        App.await("row " + position + " on the screen", () -> list.getChildAt(position - list.getFirstVisiblePosition()) != null);
        AppDriver.tap(list, list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    /**
     * No user logs in, so only local preferences are involved.
     */
    @Test
    public void settingsSwitchesPersist() {
        MainTabActivity main = startApp();
        Fragment me = openMe(main);
        click(me.getView().findViewById(R.id.tv_setting));
        SettingFragment setting = fragment(main, SettingFragment.class);
        // The first switch turns key_is_type_mobile on, and the second turns key_is_type_push off.
        tap(setting.getView().findViewById(R.id.view_switch1));
        tap(setting.getView().findViewById(R.id.view_switch2));
        assertTrue(SharePreUtil.getInstance().getBoolean("key_is_type_mobile"));
        // The default of true makes this assertion fail if the key was never written, not only if
        // it was stored as true.
        assertEquals(false, SharePreUtil.getInstance().getBoolean("key_is_type_push", true));

        main.onBackPressed();
        waitFor("tab 3 again", me::isVisible);
        click(me.getView().findViewById(R.id.tv_setting));
        // Waiting for a different instance makes the states below come from the stored
        // preferences, not from the views checked above.
        waitFor("a new settings page", () -> fragment(main, SettingFragment.class) != setting);
        SettingFragment again = fragment(main, SettingFragment.class);
        assertEquals(SwitchView.STATE_SWITCH_ON, ((SwitchView) again.getView().findViewById(R.id.view_switch1)).getState());
        assertEquals(SwitchView.STATE_SWITCH_OFF, ((SwitchView) again.getView().findViewById(R.id.view_switch2)).getState());
    }

    @Test
    public void messagesAreListedAndMarkedRead() {
        Server server = AppDriver.server();
        addUser(server, 913700, "+8613913000700", "", "secret88", "Reader");
        // A message addressed to user 913700, unread, with a link to the local server's web page
        // for id 1.
        JsonObject mine = JsonParser.parseString("{\"id\":913701,\"user\":913700,\"name\":\"Gift\",\"feedback_type\":\"赠送\","
                + "\"feedback_result\":\"You got 5 coins\",\"is_read\":false,\"link_url\":\"" + server.url() + "rest/web/1/\","
                + "\"create_time\":\"2026-12-12 09:00:00\"}").getAsJsonObject();
        // Added to the messages table before the app starts, so the first list request already
        // returns it.
        server.t("messages").add(mine);
        MainTabActivity main = startApp();
        Fragment me = openMe(main);
        logInByPhone(main, me, "13913000700", "secret88", "Reader");

        click(me.getView().findViewById(R.id.iv_msg));
        PrivateLetterFragment letters = fragment(main, PrivateLetterFragment.class);
        ListView list = letters.getView().findViewById(R.id.privateletter_listview);
        // Three entries are expected: this message plus two other entries the server returns.
        waitFor("the messages", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Listing the messages also marks them read on the server, seen here as is_read turning
        // true on the seeded object.
        waitFor("the messages to be marked read", () -> mine.get("is_read").getAsBoolean());

        // a notice without a link opens nothing; the user's message opens its page
        int own = -1;
        // Finds the adapter position of the seeded Gift message; own stays -1 if it is absent, and
        // tapRow(list, -1) then fails.
        for (int i = 0; i < 3; i++) {
            if (list.getAdapter().getItem(i) != null && "Gift".equals(((com.melrevik.mjtt_an_pro.response.PrivateLetterResponse)
                    list.getAdapter().getItem(i)).getName())) {
                own = i;
            }
        }
        // Taps a row that is not the user's own: row 1 when own is 0, otherwise row 0.
        tapRow(list, own == 0 ? 1 : 0);
        // A null here means the tap started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        tapRow(list, own);
        // getNextStartedActivity consumes the intent, so the earlier null check cannot hide this
        // one.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowWebPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "rest/web/1/", page.getStringExtra("load_url"));
    }

    @Test
    public void helpAndAboutShow() {
        Server server = AppDriver.server();
        MainTabActivity main = startApp();
        Fragment me = openMe(main);
        click(me.getView().findViewById(R.id.tv_use_help));
        Activity help = next(main);
        RecyclerView qa = help.findViewById(R.id.rv_list);
        // The number of questions comes from the server's config, so the test follows whatever
        // data is seeded there.
        int questions = server.db.getAsJsonObject("config").getAsJsonObject("use_help").getAsJsonObject("app")
                .getAsJsonArray("qa_list").size();
        // Uses >= because the adapter may hold more rows than questions, such as the row with the
        // contact details.
        waitFor("the help questions", () -> qa.getAdapter() != null && qa.getAdapter().getItemCount() >= questions);
        // a tap on the e-mail address it shows copies it
        View contacts = App.row(qa, v -> v.findViewById(R.id.help_bottom_view).isShown());
        AppDriver.tap(qa, contacts.findViewById(R.id.tv_email));
        // The clipboard's first item must equal the address the row shows.
        assertEquals(text(contacts, R.id.tv_email), help.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        click(me.getView().findViewById(R.id.tv_about_us));
        AboutUsFragment about = fragment(main, AboutUsFragment.class);
        ListView entries = about.getView().findViewById(R.id.lv_about);
        // The first of the server's about results, checked later against the contact screen.
        JsonElement first = server.db.getAsJsonObject("config").getAsJsonObject("about").getAsJsonArray("results").get(0);
        // the server's entries, then the user agreement and the privacy policy
        waitFor("the about entries", () -> entries.getAdapter() != null && entries.getAdapter().getCount() == 3);
        // Row 1 is the user agreement and row 2 the privacy policy; each tap starts
        // ShowWebPageActivity with its URL in load_url.
        tapRow(entries, 1);
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowWebPageActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("load_url").contains("rest/agreement/user/"));
        tapRow(entries, 2);
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("load_url").contains("rest/agreement/privacy"));
        // Row 0, the server's entry, opens WeiXinFragment in place and starts no activity; its
        // text and e-mail must match the first result.
        tapRow(entries, 0);
        WeiXinFragment contact = fragment(main, WeiXinFragment.class);
        assertEquals(first.getAsJsonObject().get("content").getAsString(), text(contact.getView(), R.id.tv_show_info));
        assertEquals(first.getAsJsonObject().get("email").getAsString(), text(contact.getView(), R.id.tv_cooperation_email));
    }
}
