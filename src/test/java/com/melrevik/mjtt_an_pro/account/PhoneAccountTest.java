package com.melrevik.mjtt_an_pro.account;

import static com.melrevik.mjtt_an_pro.account.AppDriver.click;
import static com.melrevik.mjtt_an_pro.account.AppDriver.next;
import static com.melrevik.mjtt_an_pro.account.AppDriver.openMe;
import static com.melrevik.mjtt_an_pro.account.AppDriver.returnResult;
import static com.melrevik.mjtt_an_pro.account.AppDriver.row;
import static com.melrevik.mjtt_an_pro.account.AppDriver.startApp;
import static com.melrevik.mjtt_an_pro.account.AppDriver.text;
import static com.melrevik.mjtt_an_pro.account.AppDriver.type;
import static com.melrevik.mjtt_an_pro.account.AppDriver.viewOf;
import static com.melrevik.mjtt_an_pro.account.AppDriver.waitFor;
import static com.melrevik.mjtt_an_pro.account.AppDriver.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** Register with a phone, log in with phone and password or with an SMS code; tab 3 shows the user. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAccountTest {

    /**
     * Returns a six-digit code that can't equal code: "111111" when code is "000000", otherwise
     * "000000"; for example, "482913" gives "000000".
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void registerByPhoneThenLogInWithPassword() {
        Server server = AppDriver.server();
        MainTabActivity main = startApp();
        Fragment me = openMe(main);
        // While logged out, tab 3 shows the login button; after the login it must be GONE.
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.iv_login).getVisibility());
        click(me.getView().findViewById(R.id.iv_login));
        Activity login = next(main);
        click(login.findViewById(R.id.tv_phone_login));
        Activity phoneLogin = next(login);

        // register: number, SMS code (a wrong one first), then nickname and password
        click(phoneLogin.findViewById(R.id.tv_register));
        Activity send = next(phoneLogin);
        type(send, R.id.et_phone, "13913000001");
        click(send.findViewById(R.id.btn_get_code));
        waitToast("验证码发送成功");
        Activity input = next(send);
        // The issued code is keyed by "+86" plus the number typed above.
        String code = server.codes.get("+8613913000001");
        type(input, R.id.et_code, wrong(code));
        click(input.findViewById(R.id.btn_next));
        waitToast("wrong verification code");
        type(input, R.id.et_code, code);
        click(input.findViewById(R.id.btn_next));
        Activity complete = next(input);
        type(complete, R.id.et_nickname, "Lin");
        type(complete, R.id.et_pwd, "secret88");
        click(complete.findViewById(R.id.btn_register));
        waitToast("注册成功");
        // A finished sign-up closes its three screens, so the phone-login screen underneath is
        // reused for the login that follows.
        assertTrue(complete.isFinishing() && input.isFinishing() && send.isFinishing());

        // log in: the agreement must be ticked, a wrong password is refused with the server's message
        type(phoneLogin, R.id.et_phone, "13913000001");
        type(phoneLogin, R.id.et_password, "secret99");
        click(phoneLogin.findViewById(R.id.btn_login));
        waitToast("请勾选用户协议和隐私政策");
        click(phoneLogin.findViewById(R.id.un_select));
        click(phoneLogin.findViewById(R.id.btn_login));
        waitToast("wrong phone number or password");
        type(phoneLogin, R.id.et_password, "secret88");
        click(phoneLogin.findViewById(R.id.btn_login));
        returnResult(phoneLogin, login);
        // The login chooser finishes once it has received the phone-login screen's result.
        assertTrue(login.isFinishing());

        waitFor("tab 3 to show the user", () -> "Lin".equals(text(me.getView(), R.id.tv_name_user)));
        assertEquals(View.GONE, me.getView().findViewById(R.id.iv_login).getVisibility());
    }

    /**
     * Picks a non-default country code before asking for an SMS code. The nickname to expect is
     * taken from whichever server user holds the number after the login.
     */
    @Test
    public void logInWithSmsCode() {
        Server server = AppDriver.server();
        MainTabActivity main = startApp();
        Fragment me = openMe(main);
        click(me.getView().findViewById(R.id.iv_login));
        Activity login = next(main);
        click(login.findViewById(R.id.code_login));
        Activity codeLogin = next(login);
        // a number in Japan: pick its country code from the server's list by searching for it
        click(codeLogin.findViewById(R.id.tv_choose_code));
        Activity pick = next(codeLogin);
        type(pick, R.id.et_input_search, "Japan");
        // The results list is the first RecyclerView under the result container, and row waits
        // until its first row is laid out.
        View japan = row(viewOf(pick.findViewById(R.id.erv_show_search_result), RecyclerView.class), 0);
        int[] at = new int[2];
        japan.getLocationOnScreen(at);
        // 1920 / 2 is 960 pixels; the row's top edge on screen has to lie above that.
        assertTrue("the result shows under the search box, not halfway down the screen", at[1] < 1920 / 2);
        click(japan);
        returnResult(pick, codeLogin);
        assertEquals("+81", text(codeLogin.getWindow().getDecorView(), R.id.tv_choose_code));
        type(codeLogin, R.id.et_phone, "13913000002");
        click(codeLogin.findViewById(R.id.btn_get_code));
        waitToast("验证码发送成功");
        // With Japan picked, the code is stored under "+81" followed by the typed number.
        String code = server.codes.get("+8113913000002");
        click(codeLogin.findViewById(R.id.un_select));
        // On the code-login screen, the SMS code goes in the et_password field.
        type(codeLogin, R.id.et_password, wrong(code));
        click(codeLogin.findViewById(R.id.btn_login));
        waitToast("wrong verification code");
        type(codeLogin, R.id.et_password, code);
        click(codeLogin.findViewById(R.id.btn_login));
        returnResult(codeLogin, login);
        assertTrue(login.isFinishing());

        // The loop keeps the last match, and the result is copied into a final variable for the
        // lambda. If no user has the number, expected stays null and the wait can never succeed.
        String nickname = null;
        for (JsonElement u : server.t("users")) {
            if ("+8113913000002".equals(u.getAsJsonObject().get("mobile").getAsString())) {
                nickname = u.getAsJsonObject().get("nickname").getAsString();
            }
        }
        String expected = nickname;
        waitFor("tab 3 to show " + expected, () -> expected != null && expected.equals(text(me.getView(), R.id.tv_name_user)));
    }

    @Test
    public void getASecondSmsCodeAfterTheCountdown() {
        AppDriver.server();
        MainTabActivity main = startApp();
        click(openMe(main).getView().findViewById(R.id.iv_login));
        Activity login = next(main);
        click(login.findViewById(R.id.code_login));
        Activity codeLogin = next(login);
        View getCode = codeLogin.findViewById(R.id.btn_get_code);
        type(codeLogin, R.id.et_phone, "13913000003");
        click(getCode);
        waitToast("验证码发送成功");
        // the countdown ticks once a second of the wall clock, 60 of them
        for (long end = System.currentTimeMillis() + 75000; !getCode.isEnabled() && System.currentTimeMillis() < end; ) {
            App.sleep(200);
            App.idle();
        }
        assertTrue(getCode.isEnabled());
        click(getCode);
        waitToast("验证码发送成功");
        // The countdown text must read digits followed by "s" again, such as "59s".
        waitFor("the countdown to run again", () -> text(codeLogin.getWindow().getDecorView(), R.id.code_txt).matches("\\d+s"));
    }
}
