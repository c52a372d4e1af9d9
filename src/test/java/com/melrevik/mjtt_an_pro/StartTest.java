package com.melrevik.mjtt_an_pro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.base.BaseMainFragment;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.SplashActivity;
import com.melrevik.mjtt_an_pro.wight.dialog.AgreementDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start as a new user meets it, from the manifest's launcher intent. Each screen's text is
 * printed and a screenshot of it saved under target/screenshots/: this is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void backend() {
        TestBackend.start();
    }

    /** Starts the launcher activity as Android does and returns it with the agreement dialog it shows. */
    private Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest names a launcher activity", intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity welcome = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        show("welcome", welcome.getWindow().getDecorView(), shown == null ? null : shown.getWindow().getDecorView());
        return welcome;
    }

    @Test
    public void newUserAcceptsAgreementSwipesGuideAndReachesMainScreen() throws Exception {
        Activity welcome = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog && agreement.isShowing());
        show("agreement", agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.tv_ok).performClick();
        shadowOf(getMainLooper()).idle();

        Intent toGuide = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toGuide.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(SplashActivity.class, toGuide).setup().get();
        ViewPager pages = guide.findViewById(R.id.vp_data);
        assertEquals(6, pages.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            if (i > 0) {
                swipeLeft(pages);
            }
            // the clock moves on so that the pager's page turn ends before the screenshot
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(i, pages.getCurrentItem());
            show("guide_" + (i + 1), guide.getWindow().getDecorView());
        }
        View start = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.start_view);
            if (button.getVisibility() == View.VISIBLE) {
                assertTrue("only the last page has the start button", start == null);
                start = button;
            }
        }
        App.click(start);

        Intent toMain = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), toMain.getComponent().getClassName());
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, toMain).setup().get();
        idleForNetwork();
        int[] tabs = {R.id.bbt_home, R.id.bbt_radio, R.id.bbt_download, R.id.bbt_user};
        String[] names = {"main_home", "main_city", "main_downloads", "main_me"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idleForNetwork();
            assertTrue(main.findViewById(tabs[i]).isSelected());
            show(names[i], main.getWindow().getDecorView());
        }
        int roots = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            roots += fragment instanceof BaseMainFragment ? 1 : 0;
        }
        assertEquals("four tab roots", 4, roots);
    }

    @Test
    public void decliningTheAgreementEndsTheApp() throws Exception {
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** A finger's swipe from right to left across the pager. */
    private static void swipeLeft(View pager) {
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f, w = pager.getWidth();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, w * 0.5f, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, w * 0.1f, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
    }

    /** Runs the main looper until the stand-in server's answers have come in. */
    private static void idleForNetwork() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Prints the texts a screen shows and saves its screenshot (with the dialog it shows, if any, on top). */
    private static void show(String name, View root) throws Exception {
        show(name, root, null);
    }

    private static void show(String name, View root, View dialog) throws Exception {
        System.out.println("[" + name + "] " + App.texts(root) + (dialog == null ? "" : " | " + App.texts(dialog)));
        if (root.getWidth() == 0) {
            App.layout(root);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }
}
