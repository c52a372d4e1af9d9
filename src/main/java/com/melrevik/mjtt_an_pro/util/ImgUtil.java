package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * Image file helpers for uploads: compress, rotate by the EXIF angle, size text, delete.
 */
public class ImgUtil {

    // Compressed uploads are kept under this size
    private static final int MAX_SIZE_KB = 300;

    /**
     * Decodes the file at about 720x1280, turns it upright and writes it as JPEG to the temp
     * directory. The original file is returned when it cannot be decoded.
     */
    public static File compressFile(Context context, File file) {
        Bitmap bitmap = FileUtils.getSmallBitmap(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        bitmap = rotateBitmapByDegree(bitmap, getBitmapDegree(file.getAbsolutePath()));
        File target = new File(FileUtils.getTempDir(), System.currentTimeMillis() + "_" + file.getName());
        try {
            compressBitmapSaveToFile(context, bitmap, target.getAbsolutePath());
        } catch (IOException e) {
            return file;
        }
        return target;
    }

    /**
     * Writes the bitmap as JPEG, lowering the quality by 10 at a time until it is at most
     * MAX_SIZE_KB (or the quality reaches 10).
     */
    public static void compressBitmapSaveToFile(Context context, Bitmap bitmap, String filePath) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() / 1024 > MAX_SIZE_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        FileOutputStream fos = new FileOutputStream(filePath);
        try {
            fos.write(baos.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
    }

    // Rotation in degrees that the EXIF orientation of the image asks for (0 when none)
    public static int getBitmapDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    // Byte count as text: 512 -> "512B", 2048 -> "2.00KB", 3145728 -> "3.00MB"
    public static String getFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static void deleteDir(String path) {
        deleteDir(new File(path));
    }

    // Deletes the file, or the directory with everything in it
    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }
}
