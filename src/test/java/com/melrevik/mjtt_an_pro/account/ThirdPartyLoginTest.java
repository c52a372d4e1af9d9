package com.melrevik.mjtt_an_pro.account;

import static com.melrevik.mjtt_an_pro.account.AppDriver.click;
import static com.melrevik.mjtt_an_pro.account.AppDriver.next;
import static com.melrevik.mjtt_an_pro.account.AppDriver.openMe;
import static com.melrevik.mjtt_an_pro.account.AppDriver.startApp;
import static com.melrevik.mjtt_an_pro.account.AppDriver.waitFor;
import static com.melrevik.mjtt_an_pro.account.AppDriver.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Third-party sign-in goes through the platform stand-ins, which fail; the user stays logged out. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @Test
    public void thirdPartyButtonsFailAndLeaveTheUserLoggedOut() {
        MainTabActivity main = startApp();
        Fragment me = openMe(main);
        click(me.getView().findViewById(R.id.iv_login));
        LoginActivity login = next(main);
        // Huawei and Xiaomi are hidden on this screen
        assertEquals(View.GONE, login.findViewById(R.id.tv_login_huaweilogin).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tv_login_xiaomilogin).getVisibility());

        click(login.findViewById(R.id.tv_login_qqlogin));
        waitToast("请勾选用户协议和隐私政策");
        click(login.findViewById(R.id.un_select));
        click(login.findViewById(R.id.tv_login_qqlogin));
        waitToast("请先安装QQ");
        click(login.findViewById(R.id.tv_login_wxlogin));
        waitToast("请先安装微信客户端");

        // with the clients present each sign-in starts (progress shown) and its stand-in reports an error;
        // the screen only closes the progress (it has no message for a failed or cancelled sign-in)
        for (String[] p : new String[][] {{"com.tencent.mm", "wx"}, {"com.tencent.mobileqq", "qq"}}) {
            PackageInfo client = new PackageInfo();
            client.packageName = p[0];
            shadowOf(login.getPackageManager()).installPackage(client);
            int shown = ShadowDialog.getShownDialogs().size();
            click(login.findViewById(p[1].equals("wx") ? R.id.tv_login_wxlogin : R.id.tv_login_qqlogin));
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
            waitFor("the sign-in progress to close", () -> !login.mDialog.isShowing());
        }
        // the Facebook button is shown but starts no sign-in
        click(login.findViewById(R.id.tv_login_facebook));
        assertFalse(login.mDialog.isShowing());

        assertFalse(login.isFinishing());
        assertFalse(SharePreUtil.getInstance().getBoolean("key_is_login"));
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.iv_login).getVisibility());
    }
}
