/*
 * Drives the app under Robolectric through the account screens of tab 3, against a local Server
 * whose JSON records the tests read and change directly. Each test seeds a user with addUser,
 * starts MainTabActivity, opens the Me fragment and logs in by phone, in that order, before it
 * acts. The first test changes avatar and nickname through the user info activity and then logs
 * out from SettingFragment, checking the server record and the app's stored state. The second
 * saves the share card. The third removes the config's invite_image and checks that tab 3 still
 * shows the logged-in name after a city guide opens.
 */
package com.melrevik.mjtt_an_pro.account;

import static com.melrevik.mjtt_an_pro.account.AppDriver.addUser;
import static com.melrevik.mjtt_an_pro.account.AppDriver.click;
import static com.melrevik.mjtt_an_pro.account.AppDriver.clickText;
import static com.melrevik.mjtt_an_pro.account.AppDriver.dialog;
import static com.melrevik.mjtt_an_pro.account.AppDriver.fragment;
import static com.melrevik.mjtt_an_pro.account.AppDriver.logInByPhone;
import static com.melrevik.mjtt_an_pro.account.AppDriver.next;
import static com.melrevik.mjtt_an_pro.account.AppDriver.openMe;
import static com.melrevik.mjtt_an_pro.account.AppDriver.returnResult;
import static com.melrevik.mjtt_an_pro.account.AppDriver.row;
import static com.melrevik.mjtt_an_pro.account.AppDriver.startApp;
import static com.melrevik.mjtt_an_pro.account.AppDriver.tap;
import static com.melrevik.mjtt_an_pro.account.AppDriver.text;
import static com.melrevik.mjtt_an_pro.account.AppDriver.type;
import static com.melrevik.mjtt_an_pro.account.AppDriver.waitFor;
import static com.melrevik.mjtt_an_pro.account.AppDriver.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.fourth.child.SettingFragment;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import server.Server;

/** Change avatar and nickname, then log out; tab 3 follows. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void editAvatarAndNicknameThenLogOut() throws IOException {
        Server server = AppDriver.server();
        // Later checks read this object after the app's requests, so its avatar and nickname
        // fields show what the server stored for this user.
        JsonObject user = addUser(server, 913200, "+8613913000200", "", "secret88", "Lin");
        MainTabActivity main = startApp();
        Fragment me = openMe(main);
        // The phone is typed without the +86 prefix the user was seeded with, and the last
        // argument matches the seeded nickname.
        logInByPhone(main, me, "13913000200", "secret88", "Lin");

        click(me.getView().findViewById(R.id.iv_head_image));
        // next returns the activity that the tap on the head image started, here the user info
        // screen.
        Activity info = next(main);

        // avatar: pick a picture from the gallery, crop it, upload it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.rl_change_user_pic));
        clickText(dialog(), "相册");
        // The dialog choice starts a picker activity; the test takes that intent and answers it
        // itself with receiveResult, so no picker app has to run.
        Intent pick = shadowOf(info).getNextStartedActivity();
        File picture = new File(info.getCacheDir(), "picked.png");
        // A fresh BufferedImage has all pixels zero, so the picked file is an 80x60 black PNG in
        // the activity's cache directory.
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Receiving the picked Uri makes info start the crop activity, which next returns.
        Activity crop = next(info);
        clickText(crop.getWindow().getDecorView(), "保存");
        // Hands crop's result back to info, which is what starts the upload.
        returnResult(crop, info);
        // The assertion message prints crop's result extras, or null when it set no result intent,
        // so a wrong result code shows what came back.
        assertEquals(String.valueOf(shadowOf(crop).getResultIntent() == null ? null : shadowOf(crop).getResultIntent().getExtras()),
                Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The upload is asynchronous: waitFor polls until the server record holds an upload_ path,
        // then until the app's model holds that same value.
        waitFor("the avatar upload", () -> user.get("avatar").getAsString().contains("upload_"));
        waitFor("the new avatar in the app", () -> user.get("avatar").getAsString().equals(BaseApplication.getInstance().getModel().getAvatar()));

        // nickname: an empty one is refused before anything is sent
        type(info, R.id.et_nickname, "");
        // With an empty name the screen shows the toast below; the test checks only the toast
        // here.
        click(info.findViewById(R.id.tv_change));
        waitToast("请输入昵称");
        type(info, R.id.et_nickname, "Lin Two");
        click(info.findViewById(R.id.tv_change));
        // By the time the success toast shows, the request has been answered, so the record can be
        // asserted at once without polling.
        waitToast("修改成功");
        assertEquals("Lin Two", user.get("nickname").getAsString());
        // Returns to main so tab 3 can refresh its header with the new name.
        returnResult(info, main);
        // waitFor is needed because tab 3 fills tv_name_user only after its own refresh has run.
        waitFor("tab 3 to show the new nickname", () -> "Lin Two".equals(text(me.getView(), R.id.tv_name_user)));

        // log out from the settings
        click(me.getView().findViewById(R.id.tv_setting));
        // fragment looks up the SettingFragment that the tap on tv_setting put into main.
        SettingFragment setting = fragment(main, SettingFragment.class);
        // The logout row is found by its visible text; the assertion that follows gives a clear
        // message if that text is missing.
        View logout = App.text(setting.getView(), "退出登录");
        assertNotNull("no 退出登录 in the settings", logout);
        // tap goes through the settings view as root, the way a touch on the screen would.
        tap(setting.getView(), logout);
        // Both conditions are needed: tab 3 must be back on screen and its login icon must be
        // visible.
        waitFor("tab 3 to show the logged-out state", () -> me.isVisible()
                && me.getView().findViewById(R.id.iv_login).getVisibility() == View.VISIBLE);
        // The stored login flag must be false, and the server must hold no token mapped to this
        // user.
        assertFalse(SharePreUtil.getInstance().getBoolean("key_is_login"));
        assertFalse(server.tokens.containsValue(user));
    }

    @Test
    public void savesTheShareCardOfAUserWithoutAvatar() {
        Server server = AppDriver.server();
        addUser(server, 913201, "+8613913000201", "", "secret88", "Mei");
        MainTabActivity main = startApp();
        Fragment me = openMe(main);
        logInByPhone(main, me, "13913000201", "secret88", "Mei");
        // mUserPointInfo is private, so ReflectionHelpers reads it; the share button is used only
        // after the counts have loaded.
        waitFor("the listening counts", () -> ReflectionHelpers.getField(me, "mUserPointInfo") != null);

        // a new account has no avatar: the card is drawn with the default one and saved to the gallery
        click(me.getView().findViewById(R.id.iv_share));
        // mBitamp is set once the card has been drawn; the dialog's gallery option is used only
        // after that.
        waitFor("the share card", () -> ReflectionHelpers.getField(me, "mBitamp") != null);
        click(dialog().findViewById(R.id.tv_gallery));
        // A zero length means the file is missing or has nothing written to it.
        assertTrue("the saved card is empty", new File(FileUtils.getPic(), "rank_info.jpg").length() > 0);
    }

    /** With no image set for the paid dialog the server answers without data: tab 3 still shows the user who logged in, and a hot city opens its guide. */
    @Test
    public void noPaidDialogImageLeavesTab3AndTheGuideShowing() {
        Server server = AppDriver.server();
        // Removing invite_image before the app starts makes every request for that image get an
        // answer without data.
        server.db.getAsJsonObject("config").remove("invite_image");
        addUser(server, 913202, "+8613913000202", "", "secret88", "Ning");
        MainTabActivity main = startApp();
        Fragment me = openMe(main);
        logInByPhone(main, me, "13913000202", "secret88", "Ning");
        click(main.findViewById(R.id.bbt_home));
        // Opens the first hot city in the home tab's list.
        click(row(main.findViewById(R.id.recyclerView_hot_city), 0).findViewById(R.id.rl_hot_city));
        // The guide counts as shown only when its fragment exists, has a view and shows the spot
        // name.
        waitFor("Paris's guide", () -> {
            ScenicSpotFragment guide = App.fragment(main.getSupportFragmentManager(), ScenicSpotFragment.class);
            return guide != null && guide.getView() != null && App.text(guide.getView(), "Eiffel Tower") != null;
        });
        // the guide asks for the image as it shows its spots: its answer comes in
        App.sleep(1000);
        AppDriver.idle();
        assertEquals("Ning", text(me.getView(), R.id.tv_name_user));
    }
}
