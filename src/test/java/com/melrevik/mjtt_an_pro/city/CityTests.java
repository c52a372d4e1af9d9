package com.melrevik.mjtt_an_pro.city;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.OkHttpUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the city tests share: a signed-in user and waiting for the server's replies. */
final class CityTests {

    private CityTests() {
    }

    /** Registers a new user on the stand-in server and keeps it as the app's login does. */
    static UserModel login() throws Exception {
        String email = UUID.randomUUID() + "@example.com";
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"email\":\"" + email + "\",\"password\":\"secret1\"}");
        UserModel model = APIUtil.getApi().register(body).execute().body();
        SharePreUtil.getInstance().putBoolean("key_is_login", true);
        BaseApplication.getInstance().setModel(model);
        SharePreUtil.getInstance().saveObject("key_user_model", model);
        return model;
    }

    /** The player service, bound as Android binds it for the screens that ask for it. */
    static void bindPlayer() {
        TestBackend.musicService();
    }

    /** A spot of the city guide tapped: ChildScenicActivity with the bundle ScenicSpotFragment.goChildListPage builds, once its sub-spots show. */
    static ChildScenicActivity openSpot(String sceneId, String aSubSpot) throws Exception {
        ScenicSpotResponse scene = APIUtil.getApi().getSceneInfo(sceneId).execute().body();
        Bundle bundle = new Bundle();
        bundle.putParcelable("scenic", scene);
        bundle.putParcelable("city", JsonStrParseUtil.strToCity(APIUtil.getApi().getCityInfoById(scene.getCity()).execute().body().string()));
        bundle.putInt("type", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildScenicActivity.class).putExtra("bundle", bundle);
        ChildScenicActivity activity = Robolectric.buildActivity(ChildScenicActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        if (!await(() -> shown(root).contains(aSubSpot))) {
            throw new AssertionError(aSubSpot + " not shown: " + shown(root));
        }
        return activity;
    }

    /** The city's guide opened as the app opens it: SomeFragmentActivity showing ScenicSpotFragment for that city,
     *  with from_home_near_city as the home tab's nearby city gives it. */
    static SomeFragmentActivity openGuide(String cityId, boolean fromHomeNearCity) throws Exception {
        return guide(cityId, fromHomeNearCity).setup().get();
    }

    /** The guide's activity as openGuide starts it, not yet created. */
    static ActivityController<SomeFragmentActivity> guide(String cityId, boolean fromHomeNearCity) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putParcelable("cityResponse", JsonStrParseUtil.strToCity(APIUtil.getApi().getCityInfoById(cityId).execute().body().string()));
        bundle.putBoolean("from_home_near_city", fromHomeNearCity);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SomeFragmentActivity.class)
                .putExtra(SomeFragmentActivity.EXTRA_TYPE, SomeFragmentActivity.FRAGMENT_TYPE_ScenicSpotFragment)
                .putExtra(SomeFragmentActivity.EXTRA_BUNDLE, bundle);
        return Robolectric.buildActivity(SomeFragmentActivity.class, intent);
    }

    /** As on a slow network: the app's requests whose path ends with held go out only once the latch is open (10 s at most),
     *  which the answer to a request whose path ends with opener (if any) opens; the app's own client is returned, for putClient. */
    static OkHttpClient hold(String held, String opener, CountDownLatch latch) throws Exception {
        OkHttpClient app = OkHttpUtils.getInstance().getOkHttpClient();
        putClient(app.newBuilder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            try {
                if (path.endsWith(held)) {
                    latch.await(10, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            Response answer = chain.proceed(chain.request());
            if (opener != null && path.endsWith(opener)) {
                latch.countDown();
            }
            return answer;
        }).build());
        return app;
    }

    /** Makes the client the one the app's requests are built on. */
    static void putClient(OkHttpClient client) throws Exception {
        Field shared = OkHttpUtils.class.getDeclaredField("okHttpClient");
        shared.setAccessible(true);
        shared.set(OkHttpUtils.getInstance(), client);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The texts of the shown TextViews under root, as laid out on the phone, one a line. */
    static String shown(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
