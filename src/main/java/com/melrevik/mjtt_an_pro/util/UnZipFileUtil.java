/*
 * Extracts every entry of a zip file in two passes. The first pass sums the declared uncompressed
 * sizes into a total. The second writes each file under the output directory and reports
 * percentage progress against that total. Callbacks come as zipStart, then zipProgress values,
 * then zipSuccess or zipFail. An I/O error, or a package without an entry ending in data.json,
 * ends in zipFail.
 */
package com.melrevik.mjtt_an_pro.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks an offline package and reports progress; the package's data.json is handed to
 * zipSuccess as its path inside the output directory.
 */
public class UnZipFileUtil {

    /**
     * The instance holds no state; each UnZipFile call keeps its counters in local variables.
     */
    private static UnZipFileUtil instance;

    public static synchronized UnZipFileUtil getInstance() {
        if (instance == null) {
            instance = new UnZipFileUtil();
        }
        return instance;
    }

    /**
     * Extracts zipPath into outDir on the calling thread. Progress is the percentage (0..100) of
     * the uncompressed bytes written, reported each time it changes.
     */
    public void UnZipFile(String zipPath, String outDir, ZipListener listener) {
        listener.zipStart();
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipPath);
            long total = 0;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                // getSize returns -1 when the size is unknown, so such entries add nothing and the
                // total may be smaller than the bytes written.
                long size = entries.nextElement().getSize();
                if (size > 0) {
                    total += size;
                }
            }
            String jsonPath = null;
            long written = 0;
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            // The trailing separator makes the prefix check reject a sibling directory, such as
            // out2 when outDir is out.
            String outCanonical = new File(outDir).getCanonicalPath() + File.separator;
            entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(outDir, entry.getName());
                // An entry name whose .. segments resolve outside outDir stops the whole
                // extraction with zipFail; files already written stay on disk.
                if (!(target.getCanonicalPath() + File.separator).startsWith(outCanonical)) {
                    throw new IOException("Entry outside output directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // If several names end in data.json, the last one wins; the name is relative to
                // outDir.
                if (entry.getName().endsWith("data.json")) {
                    jsonPath = entry.getName();
                }
                InputStream in = zipFile.getInputStream(entry);
                OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
                try {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        written += len;
                        // Example: total 2000 and written 1500 give 75. Math.min caps the value at
                        // 100 when the declared sizes undercount, and a zero total keeps progress
                        // at 0.
                        int progress = total > 0 ? (int) Math.min(100, written * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            listener.zipProgress(progress);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
            }
            // Makes sure the listener sees 100 even when the total was 0 or the sizes were
            // overstated.
            if (lastProgress != 100) {
                listener.zipProgress(100);
            }
            if (jsonPath == null) {
                listener.zipFail();
            } else {
                listener.zipSuccess(jsonPath);
            }
        } catch (IOException e) {
            listener.zipFail();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public interface ZipListener {
        void zipStart();

        void zipProgress(int p);

        void zipSuccess(String jsonPath);

        void zipFail();
    }
}
