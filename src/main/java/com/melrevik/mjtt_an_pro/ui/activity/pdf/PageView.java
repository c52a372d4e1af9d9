package com.melrevik.mjtt_an_pro.ui.activity.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows one page of a PDF document as a bitmap, fitted to the view's width.
 */
public class PageView extends ImageView {

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }

    public void showPage(PdfRenderer.Page page) {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        setImageBitmap(bitmap);
    }
}
