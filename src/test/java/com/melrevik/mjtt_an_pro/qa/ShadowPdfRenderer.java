/*
 * Replaces PdfRenderer and its Page under Robolectric, so a test can open a real PDF file and page
 * through it without a native engine. The constructor reads the whole file, rejects anything that
 * does not start with the PDF header, and counts the page objects. getPageCount reports that
 * count, and openPage returns a Page whose methods are stubs with a fixed size that draw nothing.
 */
package com.melrevik.mjtt_an_pro.qa;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Robolectric has no PDF engine (PdfRenderer's natives): this test shadow counts the document's pages
 * from its page objects and renders nothing, so the viewer's paging can be driven.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    @RealObject
    private PdfRenderer real;
    private int pages;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        __constructor__(input, null);
    }

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input, LoadParams params) throws IOException {
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            // ISO-8859-1 maps every byte to exactly one char, so binary streams decode without
            // error and the regex sees the raw bytes.
            String pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            if (!pdf.startsWith("%PDF")) {
                throw new IOException("not a PDF");
            }
            // Counts each page dictionary, so both "/Type /Page" and "/Type/Page" match; the
            // lookahead skips "/Type /Pages", the page tree nodes, which would otherwise inflate
            // the count.
            Matcher m = Pattern.compile("/Type\\s*/Page(?!s)").matcher(pdf);
            while (m.find()) {
                pages++;
            }
        }
    }

    @Implementation
    protected int getPageCount() {
        return pages;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // The Page is built through reflection around the real renderer; ShadowPage's empty
        // constructor runs in place of the native one, so nothing native is touched and any index
        // is accepted.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    /**
     * Nothing was opened natively, so there is nothing to release.
     */
    @Implementation
    protected void close() {
    }

    /** A page the size of A4 at 72 dpi. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return 595;
        }

        @Implementation
        protected int getHeight() {
            return 842;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
