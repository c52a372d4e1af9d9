// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode), decoding with zxing: the members this app calls; not the library.
package com.google.mlkit.vision.barcode;

/** The formats a scanner looks for (Barcode.FORMAT_* values). */
public class BarcodeScannerOptions {
    final int[] mFormats;

    private BarcodeScannerOptions(int[] formats) {
        mFormats = formats;
    }

    public static class Builder {
        private int[] mFormats = new int[0];

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            mFormats = new int[moreFormats.length + 1];
            mFormats[0] = format;
            System.arraycopy(moreFormats, 0, mFormats, 1, moreFormats.length);
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(mFormats);
        }
    }
}
