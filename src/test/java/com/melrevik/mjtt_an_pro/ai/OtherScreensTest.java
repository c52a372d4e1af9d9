/*
 * Three Robolectric tests start screens directly by Intent: the AI home grid, the question centre
 * and a map screen. Each test builds the activity, uses App.await to wait for work that finishes
 * later (server replies, the map, a location fix), then checks views, toasts or the Intent the
 * screen started. The first two tests call TestBackend.start() so the screens' server calls get
 * answers. The map test needs no backend; it builds the screen twice, once before and once after
 * granting location permission.
 */
package com.melrevik.mjtt_an_pro.ai;

import com.melrevik.mjtt_an_pro.TestBackend;

import static com.melrevik.mjtt_an_pro.App.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.mapbox.mapboxsdk.maps.MapView;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.QuestionBaseEntity;
import com.melrevik.mjtt_an_pro.module.AddAnswer.AddAnswerActivity;
import com.melrevik.mjtt_an_pro.module.HomeAi.HomeAiActivity;
import com.melrevik.mjtt_an_pro.module.QuestionCenter.QuestionCenterActivity;
import com.melrevik.mjtt_an_pro.ui.TestMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Screens that stand only in the newer version, started by name as Android starts a registered screen. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void theAiHomeShowsTheCitysScenicSpots() throws Exception {
        TestBackend.start();
        // The screen reads city_id from its Intent; the count of 3 asserted below depends on what
        // TestBackend serves for city 1.
        Intent paris = new Intent(RuntimeEnvironment.getApplication(), HomeAiActivity.class).putExtra("city_id", 1);
        HomeAiActivity ai = Robolectric.buildActivity(HomeAiActivity.class, paris).setup().get();
        RecyclerView grid = ai.findViewById(R.id.rv_pic);
        // The adapter is set only when the reply has arrived, so asserting its count before this
        // wait would dereference null.
        await("the spots", () -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getItemCount());
        App.click(ai.findViewById(R.id.iv_back));
        assertTrue(ai.isFinishing());
    }

    @Test
    public void theQuestionCentreListsOpenQuestionsAndOpensOneToAnswer() throws Exception {
        TestBackend.start();
        QuestionCenterActivity centre = Robolectric.buildActivity(QuestionCenterActivity.class).setup().get();
        EasyRecyclerView list = centre.findViewById(R.id.rv_list);
        // Here the adapter exists from setup, so the wait is on its item count rather than on its
        // presence.
        await("the questions", () -> list.getAdapter().getItemCount() > 1);
        App.click(AiApp.firstRow(list));
        // getNextStartedActivity removes the Intent from the queue, so each started screen can be
        // read only once.
        Intent answer = shadowOf(centre).getNextStartedActivity();
        assertEquals(AddAnswerActivity.class.getName(), answer.getComponent().getClassName());
        // The tapped question travels as a Parcelable under "info"; non-empty question text shows
        // that the row's data was passed on.
        QuestionBaseEntity question = answer.getParcelableExtra("info");
        assertTrue(question.question.length() > 0);
    }

    @Test
    public void theTestMapScreenSaysItHasNoLocationPermissionThenShowsTheLocationOnceGranted() throws Exception {
        // Clears earlier toasts so that getLatestToast stays null until this screen shows one.
        ShadowToast.reset();
        TestMapActivity map = Robolectric.buildActivity(TestMapActivity.class).setup().get();
        // The map view is added in code as the first child of ll_map rather than declared in the
        // layout.
        assertTrue(((ViewGroup) map.findViewById(R.id.ll_map)).getChildAt(0) instanceof MapView);
        await("the style", () -> ShadowToast.getLatestToast() != null);
        assertEquals("无定位权限，无法获取当前位置", ShadowToast.getTextOfLatestToast());

        // with the location permission the map shows the user's location and the screen its coordinates
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8606);
        here.setLongitude(2.3376);
        // A fresh instance is built after the grant, so its setup runs with the permission already
        // in place.
        TestMapActivity located = Robolectric.buildActivity(TestMapActivity.class).setup().get();
        // Lets the new screen's pending main-thread work run before a location fix is delivered.
        App.idle();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
        // The match is exact, so the screen must write the longitude as "lo = " followed by
        // 2.3376, with nothing else in the text.
        await("the location", () -> ((TextView) located.findViewById(R.id.tv_wechat)).getText().toString().equals("lo = 2.3376"));
    }
}
