/*
 * open releases any earlier document, opens the file read-only, builds a PdfRenderer and shows
 * page 0. showPage renders one page into a new white bitmap as wide as the view. It records the
 * index and tells the listener the page and page count. A horizontal fling steps the index by one
 * through showPage, which ignores any index out of range. close releases the renderer and then the
 * file descriptor, and leaves both null.
 */
package com.melrevik.mjtt_an_pro.ui.activity.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.IOException;

/**
 * Shows one page of a PDF file at a time, drawn at the view's width; a swipe left or right turns
 * the page.
 */
public class PageView extends AppCompatImageView {

    public interface OnPageChangeListener {
        void onPageChange(int page, int pageCount);
    }

    private ParcelFileDescriptor mFile;
    private PdfRenderer mRenderer;
    /**
     * Zero-based index of the page on screen; it stays 0 until a page has been shown.
     */
    private int mPage;
    private OnPageChangeListener mListener;
    private final GestureDetector mGestureDetector;

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true accepts the gesture from its first touch, so the detector goes on
                // receiving it and can report the fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings that are mostly vertical are not page turns and are left unhandled.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A leftward fling (negative velocityX) goes to the next page, a rightward one to
                // the previous; past either end showPage does nothing.
                showPage(velocityX < 0 ? mPage + 1 : mPage - 1);
                return true;
            }
        });
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    public void open(File file) throws IOException {
        close();
        mFile = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        mRenderer = new PdfRenderer(mFile);
        showPage(0);
    }

    public int getPageCount() {
        // 0 with no document open, so showPage then rejects every index.
        return mRenderer == null ? 0 : mRenderer.getPageCount();
    }

    public void showPage(int index) {
        if (index < 0 || index >= getPageCount()) {
            return;
        }
        // PdfRenderer allows only one page open at a time, so the page is closed below before any
        // other can be opened.
        PdfRenderer.Page page = mRenderer.openPage(index);
        // Before layout the width is still 0, so the screen width is used instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Keeps the page's aspect ratio. Example: width 1080 and a 612x792 page give 1080*792/612
        // = 1397 with integer division; both max(1, …) calls keep the size and the divisor above
        // zero.
        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The page is drawn over what is already in the bitmap, so it is filled white first.
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        setImageBitmap(bitmap);
        // Updated only after the render succeeds, so a failed render leaves the old index.
        mPage = index;
        if (mListener != null) {
            mListener.onPageChange(index, getPageCount());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees each event first; the view's own handling runs only for events
        // it did not consume.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void close() {
        try {
            if (mRenderer != null) {
                mRenderer.close();
            }
            if (mFile != null) {
                mFile.close();
            }
        } catch (IOException ignored) {
        }
        // Cleared even if a close threw, so getPageCount returns 0 and the view counts as having
        // no document.
        mRenderer = null;
        mFile = null;
    }
}
