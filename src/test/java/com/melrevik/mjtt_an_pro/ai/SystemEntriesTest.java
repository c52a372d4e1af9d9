/*
 * Drives entry points that the system or push SDKs call, rather than user taps: the default
 * uncaught-exception handler, the connectivity broadcast, UmengNotificationService.onMessage,
 * PushActivity opened with or without vendor extras, and the Getui intent service. Each test
 * invokes one entry directly and checks what follows, such as started activities or services,
 * toasts, dialogs, shared preferences or log lines. The push tests first put the user in a known
 * state with TestBackend.login, and sometimes App.start, so there is something to sign out of or
 * show on.
 */
package com.melrevik.mjtt_an_pro.ai;

import com.melrevik.mjtt_an_pro.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.igexin.sdk.message.GTTransmitMessage;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.base.CrashActivity;
import com.melrevik.mjtt_an_pro.musicservice.MyNotificationService;
import com.melrevik.mjtt_an_pro.musicservice.UmengNotificationService;
import com.melrevik.mjtt_an_pro.push.GetuiIntentService;
import com.melrevik.mjtt_an_pro.ui.PushActivity;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** What Android starts by itself: the crash screen, the connectivity receiver, a push message. */
@RunWith(RobolectricTestRunner.class)
public class SystemEntriesTest {

    @Test
    public void anUncaughtErrorShowsTheCrashScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Calls the process-wide handler directly instead of throwing, so the test thread survives
        // while the handler still runs as it would on a real crash.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("broken screen"));
        // The crash Intent is passed to buildActivity below so the crash screen gets the extras
        // that carry the exception text.
        Intent crash = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());
        Robolectric.buildActivity(CrashActivity.class, crash).setup();
        // The crash screen reports through an AlertDialog; its standard message view must contain
        // the exception's message.
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        TextView message = shown.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("broken screen"));
    }

    @Test
    public void comingBackOnlineIsToldOnTheMainScreen() throws Exception {
        // The main screen is brought up first, because the connection notice is expected to show
        // there.
        App.start();
        // Removes toasts from startup so that the awaited toast can only come from the broadcast.
        ShadowToast.reset();
        // Builds a Wi-Fi NetworkInfo: connected detailed state, TYPE_WIFI, subtype 0, available,
        // and CONNECTED state.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // sendBroadcast reaches the registered receivers on the main looper, which App.await runs
        // while it polls.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi).putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, ConnectivityManager.TYPE_WIFI));
        App.await("the connection notice", () -> ShadowToast.getLatestToast() != null);
        assertEquals("已连接网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLogoutPushSignsTheUserOutAndIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Lists this process as the single running process with foreground importance, so any
        // query of running processes finds the app in front.
        ActivityManager.RunningAppProcessInfo running = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        running.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(running));
        // Logging in sets key_is_login, which the logout push is expected to clear.
        TestBackend.login("13800000153");
        App.start();

        // The extra block carries push_type logout and a push_alert text; the dialog asserted
        // below must show part of that alert text.
        String body = "{\"msg_id\":\"uu1\",\"display_type\":\"notification\",\"body\":{\"after_open\":\"go_app\",\"title\":\"t\",\"text\":\"x\"},"
                + "\"extra\":{\"push_type\":\"logout\",\"push_alert\":\"Your account signed in on another phone\"}}";
        // Empties the started-service queue, so the service checked at the end can only have been
        // started by the push.
        while (shadowOf(app).getNextStartedService() != null) {
            // services the main screen started
        }
        // Built through Robolectric so the service's onCreate runs; onMessage is then called as
        // the push SDK would call it.
        UmengNotificationService service = Robolectric.buildService(UmengNotificationService.class).create().get();
        service.onMessage(app, new Intent().putExtra("body", body));
        // Runs main-thread work the message posted, such as showing the dialog, before the checks.
        App.idle();

        assertFalse(SharePreUtil.getInstance().getBoolean("key_is_login"));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(com.melrevik.mjtt_an_pro.R.id.txt_msg)).getText().toString()
                .contains("another phone"));
        // The queue was emptied before the push, so this next service was started by handling the
        // message.
        assertEquals(MyNotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withPushesTurnedOffAMessageDoesNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.login("13800000155");
        // With key_is_type_push false, the same kind of logout message must leave the login flag
        // set and start no service.
        SharePreUtil.getInstance().putBoolean("key_is_type_push", false);
        UmengNotificationService service = Robolectric.buildService(UmengNotificationService.class).create().get();
        service.onMessage(app, new Intent().putExtra("body", "{\"msg_id\":\"uu2\",\"display_type\":\"notification\",\"body\":{\"after_open\":\"go_app\"},"
                + "\"extra\":{\"push_type\":\"logout\",\"push_alert\":\"signed in elsewhere\"}}"));
        App.idle();
        assertTrue(SharePreUtil.getInstance().getBoolean("key_is_login"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void tappingAPushFromThePhonesPushChannelShowsItsMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reset so that the count of 1 at the end covers only these two launches.
        ShadowToast.reset();
        // a tap that carries no message: the push SDK finds nothing to hand on
        Robolectric.buildActivity(PushActivity.class, new Intent(app, PushActivity.class)).setup();
        String body = "{\"msg_id\":\"uu3\",\"display_type\":\"notification\",\"body\":{\"title\":\"Paris\",\"text\":\"A new audio guide\"}}";
        // the phone maker's channel opens the screen with the push message (package, id, body, flags: encrypted=4) in "extras"
        JSONArray message = new JSONArray().put(new JSONObject().put("p", app.getPackageName()).put("i", "m1").put("b", body).put("f", 0b10100000));
        Robolectric.buildActivity(PushActivity.class, new Intent(app, PushActivity.class).putExtra("extras", message.toString())).setup();
        App.await("the message", () -> ShadowToast.getLatestToast() != null);
        // The screen shows the raw body text prefixed with "body-->", with no parsing in between.
        assertEquals("body-->" + body, ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aGetuiPassThroughMessageReachesItsHandler() {
        GetuiIntentService service = Robolectric.buildService(GetuiIntentService.class).create().get();
        GTTransmitMessage message = new GTTransmitMessage();
        // The payload is passed as bytes in the platform default charset; the handler is expected
        // to log it back as text under the intentSer tag.
        message.setPayload("{\"type\":\"news\",\"id\":7}".getBytes());
        service.onReceiveMessageData(service, message);
        // The whole log message must match, including the PUSH_LOG prefix and the payload text.
        assertTrue(ShadowLog.getLogsForTag("intentSer").stream().anyMatch(l -> l.msg.equals("PUSH_LOG receiver payload = {\"type\":\"news\",\"id\":7}")));
    }
}
