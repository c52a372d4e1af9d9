// Stand-in for picturecrop (a uCrop fork): the members this app calls; not the library.
package picturecrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Starts the crop screen for an image and reads the cropped image's Uri from its result. */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_INPUT_URI = "picturecrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "picturecrop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "picturecrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "picturecrop.AspectRatioY";
    public static final String EXTRA_ERROR = "picturecrop.Error";

    private final Intent mCropIntent = new Intent();
    private Class<?> mTargetActivity;

    private UCrop(Uri source, Uri destination) {
        mCropIntent.putExtra(EXTRA_INPUT_URI, source);
        mCropIntent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withTargetActivity(Class<?> targetActivity) {
        mTargetActivity = targetActivity;
        return this;
    }

    public UCrop withAspectRatio(float x, float y) {
        mCropIntent.putExtra(EXTRA_ASPECT_RATIO_X, x);
        mCropIntent.putExtra(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public void start(Activity activity) {
        mCropIntent.setClass(activity, mTargetActivity != null ? mTargetActivity : picturecrop.view.PictureCropActivity.class);
        activity.startActivityForResult(mCropIntent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
