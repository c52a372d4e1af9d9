package com.melrevik.mjtt_an_pro.ai;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.App;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;


/** A camera that photographs what the test holds up. */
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

    /** The first row a list under root shows on the phone's screen. */
    static View firstRow(View root) {
        App.idle();
        RecyclerView list = App.list(root);
        assertNotNull("no list shown", list);
        assertNotNull("the list shows no row", list.getChildAt(0));
        return list.getChildAt(0);
    }
}
