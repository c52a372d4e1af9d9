// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode), decoding with zxing: the members this app calls; not the library.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Makes scanners that decode, off the main thread, the codes of the formats the options name. */
public class BarcodeScanning {
    private static final Executor DECODER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "barcode-scanning");
        t.setDaemon(true);
        return t;
    });

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new Scanner(options.mFormats);
    }

    private static final class Scanner implements BarcodeScanner {
        private final Map<DecodeHintType, Object> mHints = new EnumMap<>(DecodeHintType.class);

        Scanner(int[] formats) {
            List<BarcodeFormat> zxingFormats = new ArrayList<>();
            // Only QR and Data Matrix are mapped to zxing formats, so any other Barcode format the
            // options name is dropped here, while ML Kit reads it.
            for (int format : formats) {
                if (format == Barcode.FORMAT_QR_CODE) {
                    zxingFormats.add(BarcodeFormat.QR_CODE);
                } else if (format == Barcode.FORMAT_DATA_MATRIX) {
                    zxingFormats.add(BarcodeFormat.DATA_MATRIX);
                }
            }
            mHints.put(DecodeHintType.POSSIBLE_FORMATS, zxingFormats);
            mHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            return Tasks.call(DECODER, () -> decode(image));
        }

        @Override
        public Task<List<Barcode>> process(Image image, int rotationDegrees, Matrix transformationMatrix) {
            return process(InputImage.fromMediaImage(image, rotationDegrees, transformationMatrix));
        }

        @Override
        public Task<List<Barcode>> process(Image image, int rotationDegrees) {
            return process(InputImage.fromMediaImage(image, rotationDegrees));
        }

        @Override
        public Task<List<Barcode>> process(Bitmap bitmap, int rotationDegrees) {
            return process(InputImage.fromBitmap(bitmap, rotationDegrees));
        }

        @Override
        public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
            return process(InputImage.fromByteBuffer(buffer, width, height, rotationDegrees, format));
        }

        @Override
        public int getDetectorType() {
            return TYPE_BARCODE_SCANNING;
        }

        /**
         * Here closing frees nothing and the scanner stays usable, unlike an ML Kit scanner, which
         * releases its detector on close.
         */
        @Override
        public void close() {
            // nothing is held per scanner
        }

        private List<Barcode> decode(InputImage image) {
            int width;
            int height;
            LuminanceSource source;
            Bitmap bitmap = image.getBitmapInternal();
            Image media = image.getMediaImage();
            if (bitmap != null) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                source = new RGBLuminanceSource(width, height, pixels);
            } else {
                // camera frames (YUV_420_888) and NV21 / YV12 buffers: the luminance comes first
                width = media != null ? media.getWidth() : image.getWidth();
                height = media != null ? media.getHeight() : image.getHeight();
                byte[] luminance = new byte[width * height];
                if (media != null) {
                    Image.Plane plane = media.getPlanes()[0];
                    ByteBuffer y = plane.getBuffer();
                    for (int row = 0; row < height; row++) {
                        for (int col = 0; col < width; col++) {
                            luminance[row * width + col] = y.get(row * plane.getRowStride() + col * plane.getPixelStride());
                        }
                    }
                } else {
                    ByteBuffer buffer = image.getByteBuffer().duplicate();
                    buffer.rewind();
                    buffer.get(luminance);
                }
                source = new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
            }
            Result[] results;
            try {
                results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                        .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), mHints);
            } catch (NotFoundException e) {
                return new ArrayList<>();
            }
            // from the image as stored to the upright image, then to the caller's coordinates
            Matrix toTarget = new Matrix();
            toTarget.setRotate(image.getRotationDegrees());
            RectF frame = new RectF(0, 0, width, height);
            toTarget.mapRect(frame);
            toTarget.postTranslate(-frame.left, -frame.top);
            if (image.getCoordinatesMatrix() != null) {
                toTarget.postConcat(image.getCoordinatesMatrix());
            }
            List<Barcode> barcodes = new ArrayList<>();
            for (Result result : results) {
                RectF box = null;
                for (ResultPoint point : result.getResultPoints()) {
                    if (point == null) {
                        continue;
                    }
                    if (box == null) {
                        box = new RectF(point.getX(), point.getY(), point.getX(), point.getY());
                    } else {
                        box.union(point.getX(), point.getY());
                    }
                }
                Rect bounds = new Rect();
                if (box != null) {
                    toTarget.mapRect(box);
                    box.round(bounds);
                }
                // Each Barcode here carries only its text and a box around zxing's result points,
                // while ML Kit also fills in the format and the other fields of a detected code.
                barcodes.add(new Barcode(result.getText(), bounds));
            }
            return barcodes;
        }
    }
}
