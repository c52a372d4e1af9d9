// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode), decoding with zxing: the members this app calls; not the library.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Rect;

/** A code found in an image: its text and where it stands, in the image's upright coordinates. */
public class Barcode {
    public static final int FORMAT_DATA_MATRIX = 16;
    public static final int FORMAT_QR_CODE = 256;

    private final String mRawValue;
    private final Rect mBoundingBox;

    public Barcode(String rawValue, Rect boundingBox) {
        mRawValue = rawValue;
        mBoundingBox = boundingBox;
    }

    public String getRawValue() {
        return mRawValue;
    }

    /** The text as shown to a user: for the text codes this app reads, the raw text itself. */
    public String getDisplayValue() {
        return mRawValue;
    }

    public Rect getBoundingBox() {
        return mBoundingBox;
    }
}
