/*
 * Tests the AI search opened from the main screen's AI bar, with PhotoCamera installed so each
 * shot returns the bytes the test sets in AiApp.PhotoCamera.inFront. shoot sets the photo, presses
 * the shutter and confirms it in AiImageConfirmation; the screen then moves from the nameplate
 * step to the exhibit step and, after the second shot, starts AISearchResultActivity. openAiSearch
 * logs in and grants the camera before the app starts. Without these, the third test shows, the
 * bar opens the login screen or a PermissionsDialog instead.
 */
package com.melrevik.mjtt_an_pro.ai;

import com.melrevik.mjtt_an_pro.TestBackend;

import static com.melrevik.mjtt_an_pro.App.await;
import static com.melrevik.mjtt_an_pro.App.click;
import static com.melrevik.mjtt_an_pro.App.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.ui.activity.imageSearch.AISearchActivity;
import com.melrevik.mjtt_an_pro.ui.activity.imageSearch.AISearchResultActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.ShowChildSearchResultAdapter;
import com.melrevik.mjtt_an_pro.wight.dialog.AiImageConfirmation;
import com.melrevik.mjtt_an_pro.wight.dialog.PermissionsDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowAIErrorDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's AI bar: photograph a nameplate, then the exhibit; the server's match and AI text come back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AiApp.PhotoCamera.class)
public class AiSearchTest {

    /** Holds the photo up to the camera, takes it and confirms it in the dialog the screen shows. */
    private static void shoot(AISearchActivity search, byte[] photo) {
        // takePicture hands this static array to the JPEG callback, so it must be set before the
        // shutter is clicked.
        AiApp.PhotoCamera.inFront = photo;
        click(search.findViewById(R.id.iv_take_pic));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation must be the newest dialog shown, and it must still be open.
        assertTrue("the confirmation is shown", confirm instanceof AiImageConfirmation && confirm.isShowing());
        ImageView shown = confirm.findViewById(R.id.iv_show_pic);
        assertTrue("the photo is shown for confirmation", App.unreachable(shown) == null && shown.getDrawable() != null);
        // Confirming sends the photo to the server.
        click(confirm.findViewById(R.id.tv_sure));
    }

    private static AISearchActivity openAiSearch() throws Exception {
        // Logging in before App.start makes the app start with a signed-in user.
        TestBackend.login("13800000151");
        // Granted before the click, so the bar opens the search screen rather than a
        // PermissionsDialog.
        AiApp.grantCamera();
        MainTabActivity main = App.start();
        click(main.findViewById(R.id.fl_ai_bar));
        return next(main);
    }

    @Test
    public void nameplateAndExhibitPhotosGiveTheAnswerAndOpenTheMatchedSpot() throws Exception {
        AISearchActivity search = openAiSearch();
        TextView step = search.findViewById(R.id.tv_ai_type);
        // The step label starts at the nameplate step.
        assertEquals("① 拍文字", step.getText().toString());

        // The same photo is used for both steps; photoOf builds a plain-coloured photo from the
        // image name, so sub_101.png leads to the same match each time.
        shoot(search, AiApp.photoOf("sub_101.png"));
        await("the exhibit step", () -> "② 拍展品".equals(step.getText().toString()));
        shoot(search, AiApp.photoOf("sub_101.png"));
        // peekNextStartedActivity does not consume the intent, so next(search) can still take it.
        await("the result screen", () -> shadowOf(search).peekNextStartedActivity() != null);

        AISearchResultActivity result = next(search);
        // The AI text from the server starts with the matched exhibit's name and a colon.
        assertTrue(((TextView) result.findViewById(R.id.gpt_content)).getText().toString().startsWith("Mona Lisa: "));
        EasyRecyclerView grid = result.findViewById(R.id.rv_show_result);
        ShowChildSearchResultAdapter matches = (ShowChildSearchResultAdapter) grid.getAdapter();
        assertEquals(1, matches.getCount());
        assertEquals("Mona Lisa", matches.getItem(0).getName());

        // Taps the first visible row of the match grid; it should start PlayAudioActivity.
        click(AiApp.firstRow(grid).findViewById(R.id.rl_item_child));
        Intent opened = shadowOf(result).getNextStartedActivity();
        assertEquals(PlayAudioActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aNameplateTheServerCannotReadShowsTheErrorDialog() throws Exception {
        AISearchActivity search = openAiSearch();
        // An opaque black photo is not built from any image name, so the server recognises nothing
        // in it.
        shoot(search, AiApp.photo(0xff000000));
        await("the error dialog", () -> ShadowDialog.getLatestDialog() instanceof ShowAIErrorDialog);
        TextView says = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("nothing in this photo was recognised", says.getText().toString());
        // After the error, the step label stays on the nameplate step.
        assertEquals("① 拍文字", ((TextView) search.findViewById(R.id.tv_ai_type)).getText().toString());
    }

    @Test
    public void theAiBarAsksForLoginThenForTheCamera() throws Exception {
        MainTabActivity main = App.start();
        click(main.findViewById(R.id.fl_ai_bar));
        // getNextStartedActivity consumes the login intent, so the null check below sees only what
        // the second click started.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TestBackend.login("13800000154");
        click(main.findViewById(R.id.fl_ai_bar));
        // Logged in but without the camera permission, the bar explains the permission in a dialog
        // and starts no activity.
        assertTrue("the camera permission is explained", ShadowDialog.getLatestDialog() instanceof PermissionsDialog);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
