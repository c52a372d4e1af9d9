/*
 * Robolectric tests for the wish section, reached from the home tab only after signing in. They
 * cover paging through posts, opening a post with its comments, commenting, publishing a post with
 * an uploaded picture, contributing pictures, and leaving a removed picture off a post. Each test
 * seeds or measures server arrays before acting and checks them again after UI actions, so the
 * server data records what the app sent. Image picking goes through the activity-for-result intent
 * Robolectric captures, answered with PNG files written to the cache directory. Small helpers
 * count adapter items, read a view's text, take an array's last element and build the picker's
 * answer.
 */
package com.melrevik.mjtt_an_pro.home;

import static com.melrevik.mjtt_an_pro.home.HomeApp.dialog;
import static com.melrevik.mjtt_an_pro.home.HomeApp.fragment;
import static com.melrevik.mjtt_an_pro.home.HomeApp.item;
import static com.melrevik.mjtt_an_pro.home.HomeApp.list;
import static com.melrevik.mjtt_an_pro.home.HomeApp.next;
import static com.melrevik.mjtt_an_pro.home.HomeApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.HomeFragment.HomeFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.ShowBeautyFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.WantDetailFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.WantFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.WantPostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import server.Server;

/** Wish posts page by page, a post with its comments, a comment, a new post with an image; signed in only.
 *  Contributing pictures (换配图) from the wish page. */
@RunWith(RobolectricTestRunner.class)
public class WantTest {

    @Test
    public void wishPostsListOpenCommentAndPublish() throws Exception {
        Server server = HomeApp.server();
        JsonArray wants = server.t("wants");
        // Pads wants to 12 entries with copies of the first, each given id 500 plus the current
        // size and a matching reason; with 3 entries, the first copy gets id 503 and reason "wish
        // 3". Twelve entries need a second page.
        while (wants.size() < 12) {
            JsonObject w = wants.get(0).getAsJsonObject().deepCopy();
            w.addProperty("id", 500 + wants.size());
            w.addProperty("reason", "wish " + wants.size());
            wants.add(w);
        }
        // A copy of the first comment is appended; deepCopy leaves the original entry unchanged,
        // and the detail check below expects two comments.
        JsonObject reply = server.t("want_comments").get(0).getAsJsonObject().deepCopy();
        reply.addProperty("content", "Same here");
        server.t("want_comments").add(reply);
        MainTabActivity main = HomeApp.start();
        assertTrue("home tab", waitFor(() -> fragment(main, HomeFragment.class).getView() != null));
        View home = fragment(main, HomeFragment.class).getView();

        // wishes are for signed-in users
        App.click(home.findViewById(R.id.tv_want));
        // The first tap must lead to the login screen; only after signIn does the same tap open
        // the wish list.
        next(main, LoginActivity.class);
        HomeApp.signIn();
        App.click(home.findViewById(R.id.tv_want));

        assertTrue("wish list", waitFor(() -> fragment(main, WantFragment.class).getView() != null));
        View page = fragment(main, WantFragment.class).getView();
        RecyclerView posts = list(page.findViewById(R.id.qa_recycle));
        // The first page must show at least 10 posts before scrolling.
        boolean shown = waitFor(() -> dataCount(posts) >= 10);
        assertTrue("first page: " + dataCount(posts), shown);
        // Scrolling to the end loads the next page; afterwards the count must equal the padded
        // size exactly, here 12.
        HomeApp.scrollToEnd(posts);
        shown = waitFor(() -> dataCount(posts) == wants.size());
        assertTrue("second page: " + dataCount(posts), shown);

        // the first post of the first page opens with its comments
        JsonObject first = wants.get(0).getAsJsonObject();
        // Tapping item 0 opens the detail, which is accepted only once its text matches the first
        // entry's reason.
        App.click(item(posts, 0));
        assertTrue("post", waitFor(() -> fragment(main, WantDetailFragment.class).getView() != null
                && first.get("reason").getAsString().equals(text(fragment(main, WantDetailFragment.class).getView(), R.id.wangt_det))));
        View post = fragment(main, WantDetailFragment.class).getView();
        RecyclerView comments = list(post.findViewById(R.id.qa_recycle));
        assertTrue("its comments", waitFor(() -> dataCount(comments) == 2));
        App.click(post.findViewById(R.id.input_layout));
        // The comment editor is a dialog found by its edit field id, so the test waits for it
        // before typing.
        assertTrue(waitFor(() -> dialog(R.id.edit_da) != null));
        App.click(dialog(R.id.edit_da).findViewById(R.id.edit_da));
        ((TextView) dialog(R.id.edit_da).findViewById(R.id.edit_da)).setText("Me too!");
        App.click(dialog(R.id.edit_da).findViewById(R.id.tv_ok));
        // Sending the comment grows the list from 2 to 3.
        assertTrue("comment added", waitFor(() -> dataCount(comments) == 3));

        // a new post with a text and a picture
        main.onBackPressed();
        // Waiting for the detail fragment to disappear makes sure the wish page is on top again
        // before its add button is tapped.
        assertTrue(waitFor(() -> fragment(main, WantDetailFragment.class) == null));
        App.click(page.findViewById(R.id.add_scenicspot_img));
        assertTrue("post form", waitFor(() -> fragment(main, WantPostFragment.class).getView() != null));
        View form = fragment(main, WantPostFragment.class).getView();
        App.click(form.findViewById(R.id.description_city));
        ((TextView) form.findViewById(R.id.description_city)).setText("Lyon");
        App.click(form.findViewById(R.id.description_scenice));
        ((TextView) form.findViewById(R.id.description_scenice)).setText("Old town");
        App.click(form.findViewById(R.id.description_et));
        ((TextView) form.findViewById(R.id.description_et)).setText("An audio walk please");
        // Storage permissions are granted before the add-image tap; the tap is then expected to
        // start an activity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        App.click(item(form.findViewById(R.id.rv_pic), 0).findViewById(R.id.rl_add_img));
        // Takes the intent the app started for a result; it must be a GET_CONTENT request.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lyon.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40 by 30 PNG so the app has a readable file behind the URI.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker with the file's URI as the result data.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        int images = server.t("want_images").size();
        // uploaded, and the app has its id (the upload's progress dialog closes)
        assertTrue("uploaded", waitFor(() -> server.t("want_images").size() == images + 1
                && !(dialog() instanceof com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog)));
        App.click(form.findViewById(R.id.post));
        // The newest wants entry must carry the typed description and exactly one image.
        assertTrue("published", waitFor(() -> last(wants).get("reason").getAsString().equals("An audio walk please")));
        assertEquals(1, last(wants).getAsJsonArray("images").size());
    }

    /** 换配图 on the wish page: two photos with the city and spot go to the server; without a photo the tap sends nothing. */
    @Test
    public void contributePicturesFromWishPage() throws Exception {
        Server server = HomeApp.server();
        MainTabActivity main = HomeApp.start();
        assertTrue(waitFor(() -> fragment(main, HomeFragment.class).getView() != null));
        HomeApp.signIn();
        App.click(fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_want));
        assertTrue(waitFor(() -> fragment(main, WantFragment.class).getView() != null));
        App.click(fragment(main, WantFragment.class).getView().findViewById(R.id.showbeauty_img));
        assertTrue("picture form", waitFor(() -> fragment(main, ShowBeautyFragment.class).getView() != null));
        View form = fragment(main, ShowBeautyFragment.class).getView();
        TextView submit = form.findViewById(R.id.tv_feedback_submit);
        App.click(form.findViewById(R.id.city_et));
        ((TextView) form.findViewById(R.id.city_et)).setText("Lyon");
        App.click(form.findViewById(R.id.scenicspot_et));
        ((TextView) form.findViewById(R.id.scenicspot_et)).setText("Fourviere");
        // Records the size so the new entry can be read at index before later.
        int before = server.t("iwanna").size();

        // no photo yet: the tap sends nothing
        App.click(submit);
        assertEquals(before, server.t("iwanna").size());
        assertEquals("提交", submit.getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        App.click(item(form.findViewById(R.id.rv_pic), 0).findViewById(R.id.rl_add_img));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // Two files arrive as ClipData items, like a multiple selection.
        Intent picked = photos("day.png", "night.png");
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        App.click(submit);
        // The label change marks that the submission finished; the entry is then read at the old
        // size.
        assertTrue("sent", waitFor(() -> "完成".contentEquals(submit.getText())));
        JsonObject sent = server.t("iwanna").get(before).getAsJsonObject();
        assertEquals("换配图", sent.get("wanna_type").getAsString());
        assertEquals("Lyon", sent.get("city_et").getAsString());
        assertEquals("Fourviere", sent.get("scene_name").getAsString());
        // Both photos must be present as separate image fields.
        assertTrue(sent.has("image1") && sent.has("image2"));
    }

    /** A picture removed after its upload does not go with the new post. */
    @Test
    public void removedPictureStaysOffThePost() throws Exception {
        Server server = HomeApp.server();
        JsonArray wants = server.t("wants");
        MainTabActivity main = HomeApp.start();
        assertTrue(waitFor(() -> fragment(main, HomeFragment.class).getView() != null));
        HomeApp.signIn();
        App.click(fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_want));
        assertTrue(waitFor(() -> fragment(main, WantFragment.class).getView() != null));
        App.click(fragment(main, WantFragment.class).getView().findViewById(R.id.add_scenicspot_img));
        assertTrue("post form", waitFor(() -> fragment(main, WantPostFragment.class).getView() != null));
        View form = fragment(main, WantPostFragment.class).getView();
        for (int id : new int[]{R.id.description_city, R.id.description_scenice, R.id.description_et}) {
            App.click(form.findViewById(id));
            ((TextView) form.findViewById(id)).setText("Nice");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        App.click(item(form.findViewById(R.id.rv_pic), 0).findViewById(R.id.rl_add_img));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        Intent picked = photos("beach.png", "port.png");
        // The count is taken before the result is delivered, so the wait expects exactly two new
        // uploads.
        int images = server.t("want_images").size();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertTrue("uploaded", waitFor(() -> server.t("want_images").size() == images + 2
                && !(dialog() instanceof com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog)));

        // Deletes the first picture after both uploads; the post must then carry one image, not
        // two.
        App.click(item(form.findViewById(R.id.rv_pic), 0).findViewById(R.id.iv_del_img));
        App.click(form.findViewById(R.id.post));
        assertTrue("published", waitFor(() -> last(wants).get("reason").getAsString().equals("Nice")));
        assertEquals(1, last(wants).getAsJsonArray("images").size());
    }

    private static int dataCount(RecyclerView list) {
        // Casts to the EasyRecyclerView RecyclerArrayAdapter to use its getCount; any other
        // adapter type fails with ClassCastException.
        return ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static JsonObject last(JsonArray a) {
        // An empty array fails here because index -1 is out of range; a non-object element fails
        // in getAsJsonObject.
        JsonElement e = a.get(a.size() - 1);
        return e.getAsJsonObject();
    }

    /** The picker's answer: the given pictures, made in the cache. */
    private static Intent photos(String... names) throws Exception {
        Intent picked = new Intent();
        for (String name : names) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item it = new ClipData.Item(Uri.fromFile(photo));
            if (picked.getClipData() == null) {
                picked.setClipData(new ClipData("photos", new String[]{"image/png"}, it));
            } else {
                picked.getClipData().addItem(it);
            }
        }
        return picked;
    }
}
