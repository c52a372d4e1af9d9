/*
 * Shows a QR image built from the fragment arguments and, when asked, a button that opens the
 * scanner. onCreate keeps the argument Bundle in mBundle. onCreateView reads "code_info" and
 * "show_btn" from it, encodes the text with Create2DCode at 240dp square, and wires the button.
 * The same Bundle is handed on to ScanQRCodeFragment after its flag is cleared.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.fourth.child;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.databinding.FragmentQrcodeBinding;

/**
 * My QR code: draws the "code_info" text of the arguments as a QR image; with "show_btn" it
 * also offers the scanner.
 */
public class QRCodeFragment extends BaseFragment {
    /**
     * The arguments Bundle itself, so writes to it also change this fragment's arguments.
     */
    private Bundle mBundle;
    private FragmentQrcodeBinding mBinding;

    public static QRCodeFragment newInstance(Bundle bundle) {
        QRCodeFragment fragment = new QRCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentQrcodeBinding.inflate(inflater, container, false);
        // 240dp in pixels, truncated by the cast. On a density-3 screen this is 720, so a 720x720
        // bitmap is encoded.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        mBinding.codeImg.setImageBitmap(Create2DCode(mBundle.getString("code_info"), size, size));
        if (mBundle.getBoolean("show_btn")) {
            mBinding.tvScanCode.setVisibility(View.VISIBLE);
            mBinding.tvScanCode.setOnClickListener(v -> {
                // Cleared so the scanner, which gets this Bundle, hides its own scan button.
                // Because this Bundle is also this fragment's arguments, a later onCreateView here
                // hides the button too.
                mBundle.putBoolean("show_btn", false);
                start(ScanQRCodeFragment.newInstance(mBundle));
            });
        } else {
            mBinding.tvScanCode.setVisibility(View.GONE);
        }
        return mBinding.getRoot();
    }

    /** The text as a black-on-white QR bitmap of the given size; null when it can't be encoded. */
    public static Bitmap Create2DCode(String str, int width, int height) {
        try {
            // QRCodeWriter fits the code into width x height; matrix cells are true for dark
            // modules.
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height);
            // Row-major ARGB array with index y*width+x, the layout createBitmap expects.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // A null return leaves the ImageView without an image.
            return null;
        }
    }
}
