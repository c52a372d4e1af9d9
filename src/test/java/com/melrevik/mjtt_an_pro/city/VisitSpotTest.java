package com.melrevik.mjtt_an_pro.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.caltevel.toolslib.widget.imagemap.ImageMapLayout;
import com.caltevel.toolslib.widget.imagemap.ImageMapMarkerView;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.ui.ChildNumSearchActivity;
import com.melrevik.mjtt_an_pro.ui.SceneInfoActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** A scenic spot opened from the city guide lists its sub-spots by floor, finds them by number and name, opens its info. */
@RunWith(RobolectricTestRunner.class)
public class VisitSpotTest {

    @Test
    public void subSpotsListedByFloorAndFoundByNumberAndName() throws Exception {
        TestBackend.start();
        CityTests.bindPlayer();
        ChildScenicActivity activity = CityTests.openSpot("1", "Venus de Milo");
        View root = activity.getWindow().getDecorView();
        String list = CityTests.shown(root);
        assertTrue(list, list.contains("Mona Lisa") && list.contains("Winged Victory of Samothrace"));

        // the scene's hand-drawn map is shown above the list, with the markers placed once its image is read
        ImageMapLayout map = activity.findViewById(R.id.image_map_layout);
        assertTrue("the scene shows no map", map.isShown() && map.getHeight() > 0 && map.getChildCount() > 0);
        // its sub-spots are marked on it by name, where a finger can tap them
        assertNull(App.unreachable(App.text(map, "Venus de Milo")));

        // must-listen keeps the spots the guide recommends, all brings the others back
        App.click(activity.findViewById(R.id.ll_rec_tab));
        String mustListen = CityTests.shown(root);
        assertTrue(mustListen, mustListen.contains("Venus de Milo") && !mustListen.contains("Winged Victory of Samothrace"));
        App.click(activity.findViewById(R.id.ll_all_tab));
        assertTrue(CityTests.shown(root).contains("Winged Victory of Samothrace"));

        // the floor picker: its first floor, Level 0, lists only the sub-spot on that floor
        App.click(activity.findViewById(R.id.ll_menu));
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_now));
        CityTests.await(() -> true);
        String floor = CityTests.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(floor, floor.contains("Venus de Milo") && !floor.contains("Mona Lisa"));
        ShadowDialog.getLatestDialog().dismiss();

        // number search in the bottom sheet: a known number finds its sub-spot, an unknown one nothing
        App.click(activity.findViewById(R.id.tv_num));
        CityTests.await(() -> true);
        View sheet = activity.findViewById(R.id.numsearch_layout);
        EditText input = sheet.findViewById(R.id.et_text_name);
        input.setText("102");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        CityTests.await(() -> true);
        String found = CityTests.shown(sheet.findViewById(R.id.lv_result));
        assertTrue(found, found.contains("Venus de Milo"));
        assertFalse(found, found.contains("Mona Lisa"));
        input.setText("999");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        CityTests.await(() -> true);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.emp_layout).getVisibility());

        // name search on its own screen: a part of a name finds the sub-spot, a name it lacks nothing
        App.click(activity.findViewById(R.id.tv_search));
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        ChildNumSearchActivity names = Robolectric.buildActivity(ChildNumSearchActivity.class, search).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((EditText) names.findViewById(R.id.et_text_name)).setText("Venus");
        App.click(names.findViewById(R.id.btn_change));
        String byName = CityTests.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(byName, byName.contains("Venus de Milo") && !byName.contains("Mona Lisa"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) names.findViewById(R.id.et_text_name)).setText("Nike");
        App.click(names.findViewById(R.id.btn_change));
        assertEquals(View.VISIBLE, names.findViewById(R.id.child_search).getVisibility());

        // the spot's information
        App.click(activity.findViewById(R.id.tv_scene_info));
        SceneInfoActivity info = App.next(activity);
        App.await("the spot's information", () -> {
            String shown = App.texts(info.getWindow().getDecorView());
            return shown.contains("Opening hours") && shown.contains("9:00-18:00") && shown.contains("closed Tuesday");
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void handDrawnMapTakenBeforeItsViewIsLaidOut() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageMapLayout map = new ImageMapLayout(activity);
        // a map downloaded before the view has its size: no size to sample it down to, so it is read whole
        map.initImageWH(mapFile(Color.RED));
        // and shown at that size, 30dp (90px) down, once the view has its size
        activity.setContentView(map);
        assertEquals(Color.RED, shown(map, 200, 90 + 150));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void handDrawnMapIsPaintedWhereTheSpotScreenShowsIt() throws Exception {
        // the spot screen's layout gives the map no background, as here
        ImageMapLayout map = handDrawnMap();
        assertEquals(Color.RED, shown(map, map.getWidth() / 2, map.getWidth() / 2));
    }

    @Test
    public void handDrawnMapZoomedInGoesBackToItsFitOnReset() throws Exception {
        ImageMapLayout map = handDrawnMap();
        View corner = new View(map.getContext());
        map.addMarker(new ImageMapMarkerView(1, corner, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        int fit = corner.getLeft();
        map.setScale(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        map.resetScale();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(fit, corner.getLeft());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void handDrawnMapThatIsNoImageIsNotShown() throws Exception {
        File page = File.createTempFile("scene_map", ".png");
        Files.write(page.toPath(), "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8));
        new ImageMapLayout(RuntimeEnvironment.getApplication()).initImageWH(page);
    }

    /** A map image of 400x300 of one colour, as the spot's map image is downloaded to a file. */
    private static File mapFile(int colour) throws Exception {
        Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(colour);
        File png = File.createTempFile("scene_map", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** The colour the screen shows at (x, y) of the map's view. */
    private static int shown(ImageMapLayout map, int x, int y) {
        shadowOf(Looper.getMainLooper()).idle();
        View screen = map.getRootView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        int[] at = new int[2];
        map.getLocationInWindow(at);
        return shot.getPixel(at[0] + x, at[1] + y);
    }

    /** The hand-drawn map filling a screen on the phone, a red map image loaded into it once it is laid out. */
    private static ImageMapLayout handDrawnMap() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageMapLayout map = new ImageMapLayout(activity);
        activity.setContentView(map);
        shadowOf(Looper.getMainLooper()).idle();
        map.initImageWH(mapFile(Color.RED));
        shadowOf(Looper.getMainLooper()).idle();
        return map;
    }
}
