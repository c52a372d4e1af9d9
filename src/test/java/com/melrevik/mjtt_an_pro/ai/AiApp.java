package com.melrevik.mjtt_an_pro.ai;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.WelcomeActivity;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;


/** The app from its launcher to the main screen, a signed-in user, and a camera that photographs what the test holds up. */
final class AiApp {

    private AiApp() {
    }

    /** The device's camera: a still picture is the photo the test put in front of it. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        static byte[] inFront;
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(inFront, camera);
        }
    }

    /** A 1080x1440 JPEG photo of a plain surface of the colour the server draws the named image in. */
    static byte[] photoOf(String imageName) {
        return photo((imageName.hashCode() | 0x404040) | 0xff000000);
    }

    static byte[] photo(int argb) {
        Bitmap b = Bitmap.createBitmap(1080, 1440, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(argb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    /** Camera and storage permissions granted, as the user grants them in the system's dialog. */
    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Launcher (agreement accepted, guide seen before) -> the main screen, with the player service bound as Android binds it. */
    static MainTabActivity startApp() {
        TestBackend.start();
        SharePreUtil.getInstance().putInt("SURE_USER_AGREEMENT", 1);
        SharePreUtil.getInstance().putBoolean("SPLASH_SHOW", true);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        idle();
        return next(welcome);
    }

    /** Builds the activity the app asked to start last, the way Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        try {
            T a = (T) Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first row a list under root shows, laid out on a 1080x1920 screen. */
    static View firstRow(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView list = list(root);
        assertNotNull("no list shown", list);
        assertNotNull("the list shows no row", list.getChildAt(0));
        return list.getChildAt(0);
    }

    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView in = list(((ViewGroup) v).getChildAt(i));
            if (in != null) return in;
        }
        return null;
    }

    /** A tap; screens drop taps closer than Utils.MIN_CLICK_DELAY_TIME to the last one. */
    static void click(View v) {
        assertNotNull(v);
        try {
            Thread.sleep(Utils.MIN_CLICK_DELAY_TIME + 20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (at most 10 s): network replies come in meanwhile. */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }
}
