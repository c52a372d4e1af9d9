// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode), decoding with zxing: the members this app calls; not the library.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.interfaces.Detector;

import java.util.List;

/** Finds the codes in an image; the task's listeners are called on the main thread. */
public interface BarcodeScanner extends Detector<List<Barcode>> {
    Task<List<Barcode>> process(InputImage image);

    @Override
    void close();
}
