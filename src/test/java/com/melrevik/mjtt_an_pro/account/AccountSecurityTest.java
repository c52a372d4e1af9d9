package com.melrevik.mjtt_an_pro.account;

import static com.melrevik.mjtt_an_pro.account.AppDriver.addUser;
import static com.melrevik.mjtt_an_pro.account.AppDriver.click;
import static com.melrevik.mjtt_an_pro.account.AppDriver.fragment;
import static com.melrevik.mjtt_an_pro.account.AppDriver.logInByEmail;
import static com.melrevik.mjtt_an_pro.account.AppDriver.logInByPhone;
import static com.melrevik.mjtt_an_pro.account.AppDriver.next;
import static com.melrevik.mjtt_an_pro.account.AppDriver.openMe;
import static com.melrevik.mjtt_an_pro.account.AppDriver.returnResult;
import static com.melrevik.mjtt_an_pro.account.AppDriver.startApp;
import static com.melrevik.mjtt_an_pro.account.AppDriver.text;
import static com.melrevik.mjtt_an_pro.account.AppDriver.type;
import static com.melrevik.mjtt_an_pro.account.AppDriver.waitDialog;
import static com.melrevik.mjtt_an_pro.account.AppDriver.waitFor;
import static com.melrevik.mjtt_an_pro.account.AppDriver.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.fourth.child.SettingFragment;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** Bind a phone, the SMS safety check to change it, change the password, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    /**
     * Reaches the account-and-safety screen in two hops: the settings button on the "me" tab shows
     * SettingFragment inside the main activity, and that fragment's account row starts a new
     * activity, which next builds and returns.
     */
    private static Activity openAccountAndSafety(MainTabActivity main, Fragment me) {
        click(me.getView().findViewById(R.id.tv_setting));
        SettingFragment setting = fragment(main, SettingFragment.class);
        click(setting.getView().findViewById(R.id.rl_account));
        return next(main);
    }

    /**
     * The account has an e-mail address and an empty mobile, and the "me" tab must show the
     * bind-phone notice for it. Binding then takes an SMS code and a new password, and ends by
     * closing both screens.
     */
    @Test
    public void bindPhoneFromTheNotice() {
        Server server = AppDriver.server();
        JsonObject user = addUser(server, 913300, "", "bind@mail.example", "secret88", "Binder");
        MainTabActivity main = startApp();
        Fragment me = openMe(main);
        logInByEmail(main, me, "bind@mail.example", "secret88", "Binder");
        assertEquals("the login's password is not kept on the device", "", SharePreUtil.getInstance().getString("key_password"));
        View notice = me.getView().findViewById(R.id.rl_notice_bind_phone);
        assertEquals(View.VISIBLE, notice.getVisibility());
        click(notice);
        Activity bind = next(main);
        type(bind, R.id.et_phone, "13913000300");
        click(bind.findViewById(R.id.tv_send_code));
        waitToast("验证码发送成功");
        // The code is looked up under "+86" plus the typed number, not under the bare number typed
        // into the screen.
        String code = server.codes.get("+8613913000300");
        // Types a code that can't match the real one ("111111" if the server sent "000000",
        // otherwise "000000"), so this first try must be refused.
        type(bind, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(bind.findViewById(R.id.btn_next));
        waitToast("wrong verification code");
        type(bind, R.id.et_code, code);
        click(bind.findViewById(R.id.btn_next));
        Activity setPwd = next(bind);
        type(setPwd, R.id.et_new_pwd, "secret77");
        click(setPwd.findViewById(R.id.btn_next));
        // Both the password screen and the bind screen have to be finishing before the server
        // record is read.
        waitFor("the binding to finish", () -> setPwd.isFinishing() && bind.isFinishing());
        // These fields are read from the same object that addUser placed in the server's users
        // table.
        assertEquals("+8613913000300", user.get("mobile").getAsString());
        assertEquals("secret77", user.get("password").getAsString());
        assertEquals("the new password is not kept on the device", "", SharePreUtil.getInstance().getString("key_password"));
    }

    /**
     * Changing a bound phone takes a code sent to the old number, then a code sent to the new one;
     * only the second step is tried with a wrong code first.
     */
    @Test
    public void safetyCheckByCodeThenChangePhone() {
        Server server = AppDriver.server();
        JsonObject user = addUser(server, 913400, "+8613913000400", "", "secret88", "Mover");
        MainTabActivity main = startApp();
        Fragment me = openMe(main);
        logInByPhone(main, me, "13913000400", "secret88", "Mover");
        Activity account = openAccountAndSafety(main, me);
        // The bound number is read inside a wait rather than at once, as the account screen fills
        // it in after it opens.
        waitFor("the bound phone", () -> "+8613913000400".equals(text(account.getWindow().getDecorView(), R.id.tv_phone_number)));

        click(account.findViewById(R.id.rl_phone));
        // A confirm dialog stands between the phone row and the safety-check screen; only its
        // submit button leads on.
        click(waitDialog("是否更新手机号？").findViewById(R.id.tv_submit));
        Activity safe = next(account);
        click(safe.findViewById(R.id.tv_get_code));
        Activity checkOld = next(safe);
        // The old number's code is typed correctly on the first try.
        type(checkOld, R.id.et_code, server.codes.get("+8613913000400"));
        click(checkOld.findViewById(R.id.btn_next));
        Activity newPhone = next(checkOld);
        type(newPhone, R.id.et_phone, "13913000401");
        click(newPhone.findViewById(R.id.btn_get_code));
        Activity checkNew = next(newPhone);
        String code = server.codes.get("+8613913000401");
        type(checkNew, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(checkNew.findViewById(R.id.btn_next));
        waitToast("wrong verification code");
        type(checkNew, R.id.et_code, code);
        click(checkNew.findViewById(R.id.btn_next));
        // The account screen stays open under the change screens and must come to show the new
        // number; only after that are the three change screens checked as finishing.
        waitFor("the new phone on the account screen",
                () -> "+8613913000401".equals(text(account.getWindow().getDecorView(), R.id.tv_phone_number)));
        assertTrue(checkNew.isFinishing() && newPhone.isFinishing() && checkOld.isFinishing());
        assertEquals("+8613913000401", user.get("mobile").getAsString());
    }

    /**
     * Sends the old password wrong and the two new entries unequal. The mismatch toast comes
     * first, with no server refusal yet; once the confirmation matches, the server refuses the old
     * password.
     */
    @Test
    public void changePasswordChecksTheOldOne() {
        Server server = AppDriver.server();
        addUser(server, 913500, "+8613913000500", "", "secret88", "Keeper");
        MainTabActivity main = startApp();
        Fragment me = openMe(main);
        logInByPhone(main, me, "13913000500", "secret88", "Keeper");
        Activity account = openAccountAndSafety(main, me);
        click(account.findViewById(R.id.rl_change_pwd));
        Activity change = next(account);
        type(change, R.id.et_old_pwd, "secret00");
        type(change, R.id.et_new_pwd, "secret66");
        type(change, R.id.et_again_pwd, "secret67");
        click(change.findViewById(R.id.btn_change_pwd));
        waitToast("新密码两次输入不一致");
        type(change, R.id.et_again_pwd, "secret66");
        click(change.findViewById(R.id.btn_change_pwd));
        waitToast("wrong original password");
        type(change, R.id.et_old_pwd, "secret88");
        click(change.findViewById(R.id.btn_change_pwd));
        waitToast("修改成功");
        // A successful change ends the login on the device.
        assertFalse(SharePreUtil.getInstance().getBoolean("key_is_login"));

        // the account screen closes and the app asks for a new login, which takes the new password
        returnResult(change, account);
        // The account screen's result goes back to the main activity, which then starts the login
        // screen that next builds here as a LoginActivity.
        returnResult(account, main);
        LoginActivity login = next(main);
        click(login.findViewById(R.id.tv_phone_login));
        Activity phoneLogin = next(login);
        type(phoneLogin, R.id.et_phone, "13913000500");
        type(phoneLogin, R.id.et_password, "secret88");
        // The agreement box has to be ticked on this fresh phone-login screen before a login is
        // sent.
        click(phoneLogin.findViewById(R.id.un_select));
        click(phoneLogin.findViewById(R.id.btn_login));
        // After the change the old password is refused and only the new one logs in.
        waitToast("wrong phone number or password");
        type(phoneLogin, R.id.et_password, "secret66");
        click(phoneLogin.findViewById(R.id.btn_login));
        returnResult(phoneLogin, login);
        waitFor("tab 3 to show the user", () -> "Keeper".equals(text(me.getView(), R.id.tv_name_user)));
    }

    /**
     * Deleting needs the reminder box ticked. Without it, a dialog asks for the tick and the
     * account stays in the server's users table. With it, the server's table no longer holds the
     * account and the device's login flag is cleared.
     */
    @Test
    public void deleteAccountNeedsTheTick() {
        Server server = AppDriver.server();
        JsonObject user = addUser(server, 913600, "+8613913000600", "", "secret88", "Leaver");
        MainTabActivity main = startApp();
        Fragment me = openMe(main);
        logInByPhone(main, me, "13913000600", "secret88", "Leaver");
        Activity account = openAccountAndSafety(main, me);
        click(account.findViewById(R.id.rl_change_unre));
        Activity unregister = next(account);
        click(unregister.findViewById(R.id.btn_change_pwd));
        click(waitDialog("请勾选并同意云途导览注销提醒").findViewById(R.id.tv_ok));
        // The contains check finds user because it is the object addUser put in the table.
        assertTrue(server.t("users").contains(user));

        click(unregister.findViewById(R.id.un_select));
        click(unregister.findViewById(R.id.btn_change_pwd));
        click(waitDialog("申请提交成功").findViewById(R.id.tv_ok));
        assertFalse(server.t("users").contains(user));
        assertFalse(SharePreUtil.getInstance().getBoolean("key_is_login"));
        returnResult(unregister, account);
        returnResult(account, main);
        // The main activity starts one more activity here; next builds it only so that the "me"
        // tab can come back into view.
        next(main);
        waitFor("tab 3 to show the logged-out state", () -> me.isVisible()
                && me.getView().findViewById(R.id.iv_login).getVisibility() == View.VISIBLE);
    }
}
