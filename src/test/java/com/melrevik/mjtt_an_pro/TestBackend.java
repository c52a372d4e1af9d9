package com.melrevik.mjtt_an_pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.api.RetrofitAPI;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadOfflinePackageUtil;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.x;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Stack;

import server.Server;

/**
 * The stand-in backend on 127.0.0.1, started afresh for each test, with the app pointed at it; and, as Android
 * would, the app's music service created for the screens that bind it.
 */
public final class TestBackend {

    private static Server server;
    private static Application serverApp;
    private static NewMusicService musicService;

    static {
        // Retrofit hands its callbacks to the main thread only on Android's VM, as on a device
        System.setProperty("java.vm.name", "Dalvik");
    }

    private TestBackend() {
    }

    public static synchronized Server start() {
        Application app = RuntimeEnvironment.getApplication();
        if (app != serverApp) {
            // a new test (it has a new application): a fresh server, so that no test sees another's data
            if (server != null) {
                server.stop();
            }
            try {
                server = Server.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            serverApp = app;
            // a new process: no earlier test's screens stay open or get this test's events, toasts or click times
            reset(EventBus.class, "defaultInstance", null);
            reset(ToastUtil.class, "mToast", null);
            reset(ToastUtil.class, "mCenterToast", null);
            reset(ToastUtil.class, "mCenterToastWithDraw", null);
            reset(Utils.class, "lastClickTime", 0L);
            reset(NewMusicService.class, "list", null);
            ReflectionHelpers.<Stack<?>>getStaticField(AppManager.class, "activityStack").clear();
            // and none of its database or downloads (xUtils keeps one database a process, the app one download manager)
            try {
                Field db = Xutil.class.getDeclaredField("mDbManager");
                db.setAccessible(true);
                if (db.get(null) != null) {
                    ((DbManager) db.get(null)).close();
                }
            } catch (ReflectiveOperationException | IOException e) {
                throw new IllegalStateException(e);
            }
            reset(Xutil.class, "mDbManager", null);
            x.app().deleteDatabase("mjpro.db");
            reset(DownloadOfflinePackageUtil.class, "mUtil", null);
            Intent intent = new Intent(app, NewMusicService.class);
            musicService = Robolectric.buildService(NewMusicService.class, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), musicService.onBind(intent));
        }
        // each Robolectric sandbox has its own copy of this class: the app talks to this test's server
        System.setProperty("api.base", server.url());
        return server;
    }

    /** The one music service of this test's process, the one the screens bind. */
    public static NewMusicService musicService() {
        start();
        return musicService;
    }

    /** Whether the music service still holds the listener (its static list of them). */
    public static boolean musicServiceHolds(Object listener) {
        java.util.List<?> held = ReflectionHelpers.getStaticField(NewMusicService.class, "list");
        return held != null && held.contains(listener);
    }

    /** Signs a new phone number in as the SMS-code login does; the server's record of the user is returned. */
    public static JsonObject login(String phone) throws Exception {
        Server server = start();
        RetrofitAPI api = APIUtil.getApi();
        api.loginGetAuthCode(Utils.jsonStr2RequestBody("{\"phone_number\":\"" + phone + "\"}")).execute();
        String body = api.phoneCodeLogin(Utils.jsonStr2RequestBody("{\"phone_number\":\"" + phone
                + "\",\"verification_code\":\"" + server.codes.get(phone) + "\"}")).execute().body().string();
        UserModel model = new Gson().fromJson(new JSONObject(body).getJSONObject("data").toString(), UserModel.class);
        SharePreUtil.getInstance().putBoolean("key_is_login", true);
        BaseApplication.getInstance().setModel(model);
        SharePreUtil.getInstance().saveObject("key_user_model", model);
        return server.tokens.get(model.getToken());
    }

    private static void reset(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
