/*
 * Decodes a QR code from a chosen photo and expects the server's answer to unlock a city. It uses
 * native graphics, so bitmaps carry real pixels, and a MediaStore shadow that decodes the chosen
 * file. The test logs in, grants the camera and storage permissions, starts the app and adds a
 * back camera to the CameraManager shadow. It then opens the scan screen from the me tab.
 * choosePhotoAndTapCode writes a PNG of a QR code, returns it as the pick result, waits for one
 * mark on the frozen photo, taps it and returns the dialog that appears. An unknown code is
 * refused, and city 3 stays locked. The guide code shows Rome, and city 3 becomes unlocked.
 */
package com.melrevik.mjtt_an_pro.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.mlkit.common.internal.MlKitInitProvider;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.fourth.FourthTabFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.fourth.child.QRCodeFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.fourth.child.ScanQRCodeFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.fourth.child.UserCenterFragment;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.InputScanCodeAfterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** A photo of a guide's QR code, decoded and sent to the server, unlocks the city it names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScanCodeTest.ImagesMedia.class)
public class ScanCodeTest {

    /** Android's MediaStore.Images.Media.getBitmap reads the image; Robolectric's own gives a blank 100x100 one. */
    @Implements(MediaStore.Images.Media.class)
    public static class ImagesMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
            try (InputStream in = cr.openInputStream(url)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    public void scannedGuideCodeUnlocksItsCity() throws Exception {
        // as Android does at process start
        Robolectric.setupContentProvider(MlKitInitProvider.class, "com.melrevik.mjtt_an_pro.mlkitinitprovider");
        int uid = TestBackend.login("+8613900000601").get("id").getAsInt();
        // The permissions are granted before the app starts, so the scan screen can open the
        // camera and read the photo file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainTabActivity main = App.start();

        // the phone's back camera
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The shadow lets the test set characteristic values one by one, describing a legacy
        // back-facing camera with a sensor orientation of 90.
        ShadowCameraCharacteristics camera = Shadow.extract(back);
        camera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        camera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        camera.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // Each of the three formats gets the same two output sizes, 640x480 and 1280x960.
        for (int format : new int[]{ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21 /* BLOB: JPEG */}) {
            sizes.addOutputSize(format, new Size(640, 480)).addOutputSize(format, new Size(1280, 960));
        }
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        // The camera is registered under id 0 on the activity's CameraManager, where the scan
        // screen can find it.
        shadowOf(main.getSystemService(CameraManager.class)).addCamera("0", back);

        // me tab -> scan
        App.click(main.findViewById(R.id.bbt_user));
        // tab returns null until the me tab's fragment exists, so it is checked before the child
        // fragment is looked up.
        App.await(() -> tab(main) != null && tab(main).findFragmentByTag(UserCenterFragment.class.getName()) != null);
        App.click(tab(main).findFragmentByTag(UserCenterFragment.class.getName()).getView().findViewById(R.id.iv_scan));
        App.await(() -> tab(main).findFragmentByTag(ScanQRCodeFragment.class.getName()) != null);
        Fragment scan = tab(main).findFragmentByTag(ScanQRCodeFragment.class.getName());
        // The scan fragment must be resumed before its views are tapped.
        App.await(scan::isResumed);

        // a code the server doesn't know: it says so, and the camera scans again
        InputScanCodeAfterDialog refused = choosePhotoAndTapCode(main, scan, "G-NOWHERE-99");
        // After OK the live preview is visible again, and city 3 is still locked for this user.
        assertEquals("invalid code", ((TextView) refused.findViewById(R.id.tips)).getText().toString());
        App.click(refused.findViewById(R.id.tv_ok));
        assertEquals(View.VISIBLE, scan.getView().findViewById(R.id.previewView).getVisibility());
        assertFalse(Utils.isUnlockByCityId(uid, "3"));

        // the guide's code (data.json): Rome is unlocked as the server answers
        InputScanCodeAfterDialog unlocked = choosePhotoAndTapCode(main, scan, "G-ROME-01");
        assertEquals("Rome", ((TextView) unlocked.findViewById(R.id.tips)).getText().toString());
        assertEquals("(导游Marco Rossi赠送)", ((TextView) unlocked.findViewById(R.id.succ_date)).getText().toString());
        // The unlock is saved after the server answers, so it is awaited rather than asserted at
        // once.
        App.await(() -> Utils.isUnlockByCityId(uid, "3"));
    }

    /**
     * Returns null while FourthTabFragment is not yet attached, which lets callers use it in await
     * conditions.
     */
    private static FragmentManager tab(MainTabActivity main) {
        FourthTabFragment me = main.findFragment(FourthTabFragment.class);
        return me == null ? null : me.getChildFragmentManager();
    }

    /** Picks a photo of a QR code of the text, waits for the code's mark on the frozen photo, taps it and returns the server's answer. */
    private static InputScanCodeAfterDialog choosePhotoAndTapCode(MainTabActivity main, Fragment scan, String text) throws Exception {
        // The PNG is written under external storage and named after the code, so the two calls use
        // different files; PNG is lossless, so the quality of 100 has no effect.
        File photo = new File(Environment.getExternalStorageDirectory(), text + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            QRCodeFragment.Create2DCode(text, 400, 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The previous dialog is kept so that the await below waits for a new
        // InputScanCodeAfterDialog, not the one from an earlier call.
        Dialog before = ShadowDialog.getLatestDialog();
        App.click(scan.getView().findViewById(R.id.tv_scan_qrcode_choose_photo));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The file URI is delivered as the result of the pick intent, and the shadowed getBitmap
        // reads it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ViewGroup marks = scan.getView().findViewById(R.id.fl_layer);
        // One child in the layer means exactly one code was found on the photo, and that child is
        // the tap target.
        App.await(() -> marks.getChildCount() == 1);
        assertEquals(View.VISIBLE, scan.getView().findViewById(R.id.frozenImageView).getVisibility());
        App.click(marks.getChildAt(0));
        App.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof InputScanCodeAfterDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return (InputScanCodeAfterDialog) ShadowDialog.getLatestDialog();
    }
}
