/*
 * Opens the report screen with city, spot and sub-spot extras and type 0. A description of blanks
 * is refused: it must give a toast and add no record to the server's "iwanna" table. A photo is
 * then picked through ACTION_GET_CONTENT, with the picker's result fed back by hand, and a real
 * description is sent. The new record, found at the index of the earlier count, carries the
 * reason, the error type, the sub-spot name and an image.
 */
package com.melrevik.mjtt_an_pro.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.ui.FragmentInitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.Server;

/** The error report of a played spot (FragmentInitActivity type 0, as PlayAudioActivity opens it). */
@RunWith(RobolectricTestRunner.class)
public class ReportErrorTest {

    @Test
    public void reportWithTextAndPhotoIsSentAndBlankOneRefused() throws Exception {
        Server server = TestBackend.start();
        CityTests.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentInitActivity.class);
        intent.putExtra("city", "Paris");
        intent.putExtra("scenic", "Louvre");
        intent.putExtra("child", "Mona Lisa");
        intent.putExtra("type", 0);
        FragmentInitActivity activity = Robolectric.buildActivity(FragmentInitActivity.class, intent).setup().get();
        // Idles the main looper once so the work that setup posts has run before the server is
        // counted.
        CityTests.await(() -> true);
        // Keeping the count lets the new record be read at this index whatever the table held
        // before.
        int before = server.t("iwanna").size();

        // a description of blanks only is refused
        App.click(activity.findViewById(R.id.error_content_rb));
        EditText description = activity.findViewById(R.id.description_et);
        TextView submit = activity.findViewById(R.id.tv_feedback_submit);
        // Three spaces alone are refused, so blanks do not count as a description.
        description.setText("   ");
        App.click(submit);
        assertEquals("请输入详情描述!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.t("iwanna").size());

        // a photo picked from the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pics = activity.findViewById(R.id.rv_pic);
        App.click(pics.findViewById(R.id.rl_add_img));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Only the presence of image1 is checked, so four bytes in the cache directory serve as
        // the photo.
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        description.setText("The caption names the wrong painter");
        App.click(submit);
        // The submit button reading 完成 marks the upload as done, so the server's table can then be
        // read.
        assertTrue(CityTests.await(() -> "完成".contentEquals(submit.getText())));
        JsonObject sent = server.t("iwanna").get(before).getAsJsonObject();
        assertEquals("The caption names the wrong painter", sent.get("reason").getAsString());
        assertEquals("内容错误", sent.get("error_type").getAsString());
        assertEquals("Mona Lisa", sent.get("subscene_name").getAsString());
        assertTrue(sent.has("image1"));
    }
}
