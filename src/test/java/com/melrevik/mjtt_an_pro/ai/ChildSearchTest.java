/*
 * Tests ChildSearchActivity inside scene 1 of city 1: one tab searches by a nameplate photo and
 * the other by a photo of the exhibit. PhotoCamera returns the bytes set in
 * AiApp.PhotoCamera.inFront, so each test sets the photo before pressing its shutter. A nameplate
 * hit opens ShowChildNameplateSearchResultDialog, a miss shows a toast, and an exhibit hit starts
 * ShowChildImageSearchResultActivity. leaveBeforeTheAnswer holds the server back while the user
 * closes the loading dialog and switches tabs, then lets the answer arrive, and the tests check
 * that no result is shown.
 */
package com.melrevik.mjtt_an_pro.ai;

import com.melrevik.mjtt_an_pro.TestBackend;

import static com.melrevik.mjtt_an_pro.App.await;
import static com.melrevik.mjtt_an_pro.App.click;
import static com.melrevik.mjtt_an_pro.App.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.RecognitionScenicInfo;
import com.melrevik.mjtt_an_pro.ui.ChildSearchActivity;
import com.melrevik.mjtt_an_pro.ui.activity.imageSearch.ShowChildImageSearchResultActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.ShowChildSearchResultAdapter;
import com.melrevik.mjtt_an_pro.util.OkHttpUtils;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowChildNameplateSearchResultDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Inside a museum (the Louvre, scene 1): find an exhibit by photographing its nameplate or the exhibit itself. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AiApp.PhotoCamera.class)
public class ChildSearchTest {

    private ChildSearchActivity search;

    @Before
    public void openInTheLouvre() throws Exception {
        // Logs in and grants the camera before the activity is built, so its shutters go straight
        // to the camera.
        TestBackend.login("13800000152");
        AiApp.grantCamera();
        // Only city and scene are set, which is the place the searches below look in.
        RecognitionScenicInfo louvre = new RecognitionScenicInfo();
        louvre.city = 1;
        louvre.scene = 1;
        // Both extras are true, so both the nameplate and the picture search are offered.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildSearchActivity.class)
                .putExtra(ChildSearchActivity.RECOGNITIONSCENIC_INFO, louvre)
                .putExtra(ChildSearchActivity.SEARCH_NAMEPLATE_STATUE, true)
                .putExtra(ChildSearchActivity.SEARCH_IMG_STATUE, true);
        // setup takes the activity through create, start and resume; idle then runs what it posted
        // to the main looper.
        search = Robolectric.buildActivity(ChildSearchActivity.class, intent).setup().get();
        App.idle();
    }

    @Test
    public void aNameplatePhotoListsTheExhibitItNames() throws Exception {
        AiApp.PhotoCamera.inFront = AiApp.photoOf("sub_102.png");
        click(search.findViewById(R.id.iv_take_pic_nameplate));
        // The result dialog appears only after the server answers, so the test waits for it.
        await("the nameplate result", () -> ShadowDialog.getLatestDialog() instanceof ShowChildNameplateSearchResultDialog);
        EasyRecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_show_result);
        ShowChildSearchResultAdapter found = (ShowChildSearchResultAdapter) rows.getAdapter();
        assertEquals(1, found.getCount());
        // The sub_102.png photo must match exactly one exhibit.
        assertEquals("Venus de Milo", found.getItem(0).getName());
    }

    @Test
    public void aNameplateNothingMatchesSaysSo() throws Exception {
        // An opaque black photo is not built from any image name, so no exhibit matches it.
        AiApp.PhotoCamera.inFront = AiApp.photo(0xff000000);
        click(search.findViewById(R.id.iv_take_pic_nameplate));
        await("the server's answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("nothing found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingANameplatePhotoBeforeItsAnswerComesShowsNothing() throws Exception {
        AiApp.PhotoCamera.inFront = AiApp.photoOf("sub_102.png");
        // Shoots on the nameplate tab, then leaves for the picture tab before the answer comes.
        leaveBeforeTheAnswer(R.id.iv_take_pic_nameplate, R.id.tv_search_pic);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShowChildNameplateSearchResultDialog);
    }

    @Test
    public void anExhibitPhotoListsTheMatchingExhibit() throws Exception {
        // Switches to the picture tab first; the exhibit shutter belongs to that tab.
        click(search.findViewById(R.id.tv_search_pic));
        AiApp.PhotoCamera.inFront = AiApp.photoOf("sub_101.png");
        click(search.findViewById(R.id.iv_tack_pic_youhua));
        // peek keeps the intent, so next(search) can take it on the following line.
        await("the result screen", () -> shadowOf(search).peekNextStartedActivity() != null);
        ShowChildImageSearchResultActivity result = next(search);
        ShowChildSearchResultAdapter found = (ShowChildSearchResultAdapter) ((EasyRecyclerView) result.findViewById(R.id.rv_show_result)).getAdapter();
        assertEquals(1, found.getCount());
        assertEquals("Mona Lisa", found.getItem(0).getName());
    }

    @Test
    public void leavingAnExhibitPhotoBeforeItsAnswerComesOpensNothing() throws Exception {
        click(search.findViewById(R.id.tv_search_pic));
        AiApp.PhotoCamera.inFront = AiApp.photoOf("sub_101.png");
        // Shoots on the picture tab, then leaves for the nameplate tab before the answer comes.
        leaveBeforeTheAnswer(R.id.iv_tack_pic_youhua, R.id.tv_search_nameplate);
        assertNull(shadowOf(search).peekNextStartedActivity());
    }

    /** Takes the photo while the server holds its answer, closes the loading dialog, goes to the other tab and lets the answer come. */
    private void leaveBeforeTheAnswer(int shutter, int otherTab) throws Exception {
        // The shot, the closing of the dialog and the tab switch all happen while this thread
        // holds the monitor of the object TestBackend.start() returns, so the answer can come only
        // after the screen has moved on.
        synchronized (TestBackend.start()) { // the server is slow to answer
            click(search.findViewById(shutter));
            ShadowDialog.getLatestDialog().onBackPressed(); // closes the loading dialog
            click(search.findViewById(otherTab));
        }
        // No running OkHttp calls means the request has finished; idle then runs any callback it
        // posted to the main looper, so the caller's checks see whatever the screen did with the
        // answer.
        await("the answer", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        App.idle();
    }
}
