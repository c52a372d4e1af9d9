/*
 * Walks e-mail login from start to finish against an account seeded with addUser: the agreement
 * tick, a wrong password refused with the server's message, the password-reset screen, and a final
 * login with the seeded password. The reset is checked by counting the entries in the server's
 * "mails" table that are addressed to the account.
 */
package com.melrevik.mjtt_an_pro.account;

import static com.melrevik.mjtt_an_pro.account.AppDriver.addUser;
import static com.melrevik.mjtt_an_pro.account.AppDriver.click;
import static com.melrevik.mjtt_an_pro.account.AppDriver.next;
import static com.melrevik.mjtt_an_pro.account.AppDriver.openMe;
import static com.melrevik.mjtt_an_pro.account.AppDriver.startApp;
import static com.melrevik.mjtt_an_pro.account.AppDriver.text;
import static com.melrevik.mjtt_an_pro.account.AppDriver.type;
import static com.melrevik.mjtt_an_pro.account.AppDriver.waitFor;
import static com.melrevik.mjtt_an_pro.account.AppDriver.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** Log in by e-mail and reset the password by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class EmailAccountTest {

    @Test
    public void resetPasswordThenLogInByEmail() {
        Server server = AppDriver.server();
        // an account registered by e-mail on the server (the app has no e-mail sign-up screen)
        addUser(server, 913100, "", "lin@mail.example", "secret88", "LinMail");
        MainTabActivity main = startApp();
        Fragment me = openMe(main);
        click(me.getView().findViewById(R.id.iv_login));
        Activity login = next(main);
        click(login.findViewById(R.id.tv_login_email));
        // Without the agreement tick, the e-mail login screen does not open and a toast asks for
        // the tick.
        waitToast("请勾选用户协议和隐私政策");
        click(login.findViewById(R.id.un_select));
        click(login.findViewById(R.id.tv_login_email));
        Activity email = next(login);

        type(email, R.id.et_email, "lin@mail.example");
        type(email, R.id.et_pwd, "secret99");
        click(email.findViewById(R.id.btn_login));
        // "secret99" differs from the seeded "secret88", so the server refuses it.
        waitToast("Unable to log in with provided credentials.");

        // reset: an address without an account, a malformed one, then the account's own
        click(email.findViewById(R.id.tv_forget_pwd));
        Activity forget = next(email);
        type(forget, R.id.et_email, "nobody@mail.example");
        click(forget.findViewById(R.id.btn_submit));
        waitToast("该邮箱未被注册");
        type(forget, R.id.et_email, "lin.mail.example");
        click(forget.findViewById(R.id.btn_submit));
        // A malformed address gets the same toast as an address with no account.
        waitToast("该邮箱未被注册");
        type(forget, R.id.et_email, "lin@mail.example");
        click(forget.findViewById(R.id.btn_submit));
        waitToast("邮件已发送至您的邮箱，请注意查收");
        // A successful request closes the forget screen, which leaves the e-mail login screen
        // underneath to be used again.
        assertTrue(forget.isFinishing());
        int mails = 0;
        for (JsonElement m : server.t("mails")) {
            if ("lin@mail.example".equals(m.getAsJsonObject().get("to").getAsString())) {
                mails++;
            }
        }
        // Exactly one mail to the account, and it comes from the third request; the two refused
        // tries used other addresses.
        assertEquals(1, mails);

        type(email, R.id.et_pwd, "secret88");
        click(email.findViewById(R.id.btn_login));
        waitFor("the e-mail login to close", () -> email.isFinishing() && login.isFinishing());
        waitFor("tab 3 to show the user", () -> "LinMail".equals(text(me.getView(), R.id.tv_name_user)));
    }
}
