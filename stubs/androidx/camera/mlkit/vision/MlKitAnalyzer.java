// Stand-in for camera-mlkit-vision (androidx.camera.mlkit.vision): the members this app calls; not the library.
package androidx.camera.mlkit.vision;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.core.util.Consumer;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.interfaces.Detector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Runs each camera frame through the ML Kit detectors, one after the other, with their results'
 * coordinates mapped to the target coordinate system; the results of all go to the consumer on
 * the executor.
 */
public class MlKitAnalyzer implements ImageAnalysis.Analyzer {
    private final List<? extends Detector<?>> mDetectors;
    private final int mTargetCoordinateSystem;
    private final Executor mExecutor;
    private final Consumer<Result> mConsumer;
    private Matrix mSensorToTarget;

    public MlKitAnalyzer(List<? extends Detector<?>> detectors, int targetCoordinateSystem, Executor executor,
                         Consumer<Result> consumer) {
        mDetectors = detectors;
        mTargetCoordinateSystem = targetCoordinateSystem;
        mExecutor = executor;
        mConsumer = consumer;
    }

    @Override
    public int getTargetCoordinateSystem() {
        return mTargetCoordinateSystem;
    }

    @Override
    public void updateTransform(Matrix matrix) {
        mSensorToTarget = matrix == null ? null : new Matrix(matrix);
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        Matrix analysisToTarget = new Matrix();
        if (mTargetCoordinateSystem != ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL) {
            if (mSensorToTarget == null) {
                // the camera has not told where the target is yet
                imageProxy.close();
                return;
            }
            int rotation = imageProxy.getImageInfo().getRotationDegrees();
            Matrix sensorToAnalysis = new Matrix(imageProxy.getImageInfo().getSensorToBufferTransformMatrix());
            RectF sourceRect = new RectF(0, 0, imageProxy.getWidth(), imageProxy.getHeight());
            RectF bufferRect = TransformUtils.rotateRect(sourceRect, rotation);
            sensorToAnalysis.postConcat(TransformUtils.getRectToRect(sourceRect, bufferRect, rotation));
            sensorToAnalysis.invert(analysisToTarget);
            analysisToTarget.postConcat(mSensorToTarget);
        }
        detect(imageProxy, 0, analysisToTarget, new HashMap<Detector<?>, Object>());
    }

    private void detect(final ImageProxy imageProxy, final int index, final Matrix transform,
                        final Map<Detector<?>, Object> values) {
        Image image = imageProxy.getImage();
        if (image == null) {
            imageProxy.close();
            return;
        }
        if (index >= mDetectors.size()) {
            imageProxy.close();
            final Result result = new Result(values);
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    mConsumer.accept(result);
                }
            });
            return;
        }
        final Detector<?> detector = mDetectors.get(index);
        Task<?> task;
        try {
            task = detector.process(image, imageProxy.getImageInfo().getRotationDegrees(), transform);
        } catch (Exception e) {
            detect(imageProxy, index + 1, transform, values);
            return;
        }
        task.addOnCompleteListener(mExecutor, t -> {
            // A failed task's exception is dropped here. The library's Result also keeps each
            // detector's exception, readable through getThrowable, which this stub's Result does
            // not offer.
            if (t.isSuccessful()) {
                values.put(detector, t.getResult());
            }
            detect(imageProxy, index + 1, transform, values);
        });
    }

    /** The detectors' results for one frame; a detector that failed has none. */
    public static final class Result {
        private final Map<Detector<?>, Object> mValues;

        Result(Map<Detector<?>, Object> values) {
            mValues = values;
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(Detector<T> detector) {
            return (T) mValues.get(detector);
        }
    }
}
