/*
 * Plays a spot's sub-spot list in the audio player, then goes from the player's photo strip to the
 * full photo gallery and on to the upload screen, and checks the upload in the test backend's
 * scene_images table. photos counts that table's rows for a spot id. photo writes a small PNG into
 * an activity's cache directory, so that its file Uri can be handed back as the system picker's
 * result. The order matters: the gallery's add tile refuses a signed-out user before login runs,
 * and sending waits until the screen's private list_file holds both compressed files.
 */
package com.melrevik.mjtt_an_pro.qa;

import static com.melrevik.mjtt_an_pro.App.idle;
import static com.melrevik.mjtt_an_pro.qa.QaApp.login;
import static com.melrevik.mjtt_an_pro.App.next;
import static com.melrevik.mjtt_an_pro.App.open;
import static com.melrevik.mjtt_an_pro.qa.QaApp.shows;
import static com.melrevik.mjtt_an_pro.qa.QaApp.toast;
import static com.melrevik.mjtt_an_pro.App.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.ShowScenicUserImgActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Comment.PlayUploadPhotoActivity;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/** A spot's photos: the users' photos from the server, and a new user's upload of two, as the audio player reaches them. */
@RunWith(RobolectricTestRunner.class)
public class CommentPhotoTest {

    /**
     * Counts scene_images rows whose scene field, compared as a string, equals the given id; a row
     * without a scene field makes get return null and the loop throw.
     */
    private static int photos(String scene) {
        int n = 0;
        for (JsonElement e : TestBackend.start().db.getAsJsonArray("scene_images")) {
            if (e.getAsJsonObject().get("scene").getAsString().equals(scene)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Writes a 40 by 30 ARGB_8888 bitmap as PNG, for which the quality argument is ignored, into
     * the cache directory under the given name, truncating any earlier file, and returns its file
     * Uri.
     */
    private static Uri photo(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    @Test
    public void usersPhotosShowAndANewUserUploadsTwo() throws Exception {
        MainTabActivity main = App.firstStart();
        // a sub-spot tapped in the spot's list (ChildScenicActivity) opens the audio player
        ScenicSpotResponse scene = APIUtil.getApi().getSceneInfo("1").execute().body();
        List<ChildScenicSpotResponse> children = APIUtil.getApi().getChildScenicList("1", Collections.<String, Object>singletonMap("page", "1")).execute().body().getResults();
        // Played from index 1 of the children list; the player is expected to be started from
        // main, and next picks up that launch.
        PlayAudioUtils.playChildSceneListAudio(main, children, scene, 1, true, true, false);
        PlayAudioActivity play = open(next(main, PlayAudioActivity.class));

        // the player's photo strip holds the spot's users' photos; a tap opens all of them
        assertTrue(until(() -> shows(play, "共3张照片"))); // two photos and the add tile
        RecyclerView strip = (RecyclerView) App.shown(play.getWindow().getDecorView(), R.id.rv_pic_list);
        QaApp.tapRow(strip, 0, R.id.iv_img);
        ShowScenicUserImgActivity gallery = open(next(play, ShowScenicUserImgActivity.class));
        RecyclerView grid = gallery.findViewById(R.id.recyclerView_img);
        // Row 0 of the gallery grid is the add tile, tapped later through tv_add_image, so row 1
        // is the first photo.
        QaApp.tapRow(grid, 1, R.id.iv_img);
        assertTrue(shows(gallery, "Lina") && shows(gallery, "Tom")); // the photo viewer, with their authors

        // the grid's add tile asks a signed-out user to sign in, then opens the upload screen
        QaApp.tapRow(grid, 0, R.id.tv_add_image);
        assertEquals("请先登录", toast());
        login(gallery, "13900000021");
        QaApp.tapRow(grid, 0, R.id.tv_add_image);
        PlayUploadPhotoActivity upload = open(next(gallery, PlayUploadPhotoActivity.class));
        TextView send = upload.findViewById(R.id.tv_feedback_submit);
        App.click(send);
        assertEquals("请选择图片", toast());

        // two photos picked in the system picker
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView picked = upload.findViewById(R.id.rv_pic);
        QaApp.tapRow(picked, 0, R.id.rl_add_img);
        // The add tile starts the picker for a result; its intent is kept so the reply below is
        // routed back to that request.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        // Two items in the result's ClipData, the form a multi-select pick returns, rather than a
        // single data Uri.
        ClipData clip = ClipData.newRawUri("photos", photo(upload, "a.png"));
        clip.addItem(new ClipData.Item(photo(upload, "b.png")));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, result);
        idle();
        // Three rows: the two picked photos plus the add tile.
        assertEquals(3, picked.getAdapter().getItemCount());
        // the screen compresses the picks on a worker thread before they can be sent
        Field compressed = PlayUploadPhotoActivity.class.getDeclaredField("list_file");
        compressed.setAccessible(true);
        assertTrue(until(() -> {
            try {
                return ((List<?>) compressed.get(upload)).size() == 2;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));

        // Counted just before sending, so the later check isolates the two rows this upload adds.
        int before = photos("1");
        App.click(send);
        assertTrue(until(() -> "完成".contentEquals(send.getText())));
        assertEquals(before + 2, photos("1"));
        // Assumes new rows are appended, so index before is the first uploaded row; its subscene
        // must be the sub-spot the player was opened on.
        assertEquals("101", TestBackend.start().db.getAsJsonArray("scene_images").get(before).getAsJsonObject().get("subscene").getAsString());
    }
}
