/*
 * Builds the app's storage locations and moves file content in and out of them. Directories under
 * an app-specific external "download" root, an internal "mjtt" root and the public Pictures folder
 * are made on demand by createFile, and path helpers join them with hashed or timestamped names.
 * Other helpers copy, delete, read and write files, resolve a Uri to a filesystem path, and save
 * or downscale bitmaps. Failures are mostly logged or printed and turned into false, null or an
 * empty result; saveBitmapToImage is the one method that declares IOException.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import org.xutils.common.util.IOUtil;
import org.xutils.common.util.LogUtil;

public class FileUtils {

    public static final String APK_NAME = "mjttpro.apk";
    /** 图片文件存储路径 */
    public static final String IMAGE_NAME = File.separator + "image" + File.separator;
    /** 离线文件存储路径 */
    public static final String OFFLINE_FILE_NAME = File.separator + "zipfile" + File.separator;
    /** 问答语音图片文件存储路径 */
    public static final String QA_AUDIO_IMG_NAME = File.separator + "qa" + File.separator;

    public static final String APK_FILE_NAME = File.separator + "apkFile" + File.separator;
    public static final String IMAGE_FILE_NAME = File.separator + "image" + File.separator;
    public static final String QRCODE_IMAGE = "myQR.jpg";

    public static final String MY_QRCODE_IMAGE = "code.jpg";

    /**
     * App-specific external files directory plus "download"; the image, offline-zip and qa folders
     * live under it.
     */
    private static String getRootFile(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "download";
    }

    public static File getImageFileDir(Context context) {
        return createFile(getRootFile(context) + IMAGE_NAME);
    }

    public static File getOfflineFileDir(Context context) {
        return createFile(getRootFile(context) + OFFLINE_FILE_NAME);
    }

    /**
     * 保存问答语音图片文件存储路径
     *
     * @param context
     * @return
     */
    public static File getQAFileDir(Context context) {
        return createFile(getRootFile(context) + QA_AUDIO_IMG_NAME);
    }

    /**
     * Internal files directory plus "mjtt", taken from BaseApplication's instance, so
     * getAPKFileDir does not use its context argument; the apkFile, image and temp folders live
     * here.
     */
    private static String getRootFilePath() {
        return BaseApplication.getInstance().getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "mjtt";
    }

    public static File getAPKFileDir(Context context) {
        return createFile(getRootFilePath() + APK_FILE_NAME);
    }

    /**
     * Returns the internal image directory, not a file; the recognition and complete image paths
     * below are built on it.
     */
    public static File getMyQrCodeImage() {
        return createFile(getRootFilePath() + IMAGE_FILE_NAME);
    }

    public static File getPic() {
        return createFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "mjtt" + File.separator);
    }

    public static File getTempDir() {
        return createFile(getRootFilePath() + File.separator + "temp" + File.separator);
    }

    /**
     * 创建文件
     *
     * @param filePath
     * @return
     */
    private static File createFile(String filePath) {
        // Makes every missing directory on the path and returns the File whether or not mkdirs
        // succeeded, so callers receive a path that may not exist yet.
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 根据md5编码获取存储文件名字
     *
     * @param url
     * @return
     */
    public static String getSaveFileName(String url) {
        // A null or empty url gives an empty name; otherwise the name is whatever MD5.md5 returns
        // for the url.
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            return MD5.md5(url);
        }
    }

    /**
     * 根据网络路径获取本地存储路径
     *
     * @param url
     * @return
     */
    public static String getImageFilePath(String url) {
        // Unlike getSaveFileName, an empty url yields null here. The directory File drops its
        // trailing separator, so a hash h becomes <download>/image/h with a single separator.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return getImageFileDir(BaseApplication.getInstance()) + File.separator + getSaveFileName(url);
    }

    /**
     * 判断文件是否已经存在
     */
    public static boolean isFileExist(String filePath) {
        // The answer comes from getTotalSpace, the size of the partition named by the path, which
        // is 0 when the path names no partition; the file's own length is not looked at.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        File file = new File(filePath);
        return file.getTotalSpace() > 0;
    }

    /**
     * 删除一个景点多对应的文件
     */
    public static void deleteScenicFiles(ScenicSpotResponse response) {
        // Removes the audio and image files at the paths DBUtil gives for the spot id; each call
        // stands alone, and an empty or missing path just returns false.
        deletFileByPath(DBUtil.getSceneAudioPath(response.getId()));
        deletFileByPath(DBUtil.getSceneImagePath(response.getId()));
    }

    /**
     * 删除一个子景点相对应的文件
     */
    public static void deleteChildScenicFiles(ChildScenicSpotResponse response) {
        deletFileByPath(DBUtil.getChildAudioPath(response.getId()));
        deletFileByPath(DBUtil.getChildShowImagePath(response.getId()));
    }

    /**
     * 将文件从srcPath复制到dstPath
     *
     * @param srcPath 源文件Path
     * @param dstPath 目标文件Path
     * @return true or false
     */
    public static boolean copyFile(String srcPath, String dstPath) {
        File srcFile = new File(srcPath);
        if (!srcFile.exists()) {
            return false;
        }
        File dstFile = new File(dstPath);

        // Existing content at dstPath is removed through IOUtil.deleteFileOrDir before the parent
        // folders are made.
        IOUtil.deleteFileOrDir(dstFile);

        File dstParentFile = dstFile.getParentFile();
        if (!dstParentFile.exists()) {
            if (!dstParentFile.mkdirs()) {
                return false;
            }
        }

        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        // Any Throwable from opening or copying is logged and ends in false; both streams are
        // closed in finally either way, including after the true return.
        try {
            inputStream = new FileInputStream(srcFile);
            outputStream = new FileOutputStream(dstFile);
            IOUtil.copy(inputStream, outputStream);
            return true;
        } catch (Throwable e) {
            LogUtil.d(e.getMessage(), e);
        } finally {
            IOUtil.closeQuietly(inputStream);
            IOUtil.closeQuietly(outputStream);
        }

        return false;
    }

    /**
     * Deletes only a regular file; an empty path, a directory or a missing file returns false, and
     * otherwise the result is what File.delete reports.
     */
    public static boolean deletFileByPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }

        return false;
    }

    /**
     * Try to return the absolute file path from the given Uri
     *
     * @param context
     * @param uri
     * @return the file path or null
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        // A Uri with no scheme is treated like a file Uri and its path is used as it stands.
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Content Uris are resolved through the MediaStore images DATA column of the first
            // row; schemes other than file and content fall through and return null.
            Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex gives -1 when the provider has no such column, which leaves
                    // data null.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    public static void saveBitmapToImage(String outfile, Bitmap bitmap) throws IOException {
        // A null bitmap or a null or empty path does nothing, and no file is created.
        if (bitmap == null || (outfile == null)||TextUtils.isEmpty(outfile))
            return;
        // If compress or flush throws, the streams are still closed.
        final FileOutputStream out = new FileOutputStream(outfile);
        BufferedOutputStream bo = new BufferedOutputStream(out);
        try {
            // Always writes JPEG at quality 100, whatever extension outfile has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bo);
            bo.flush();
            bo.close();
        } finally {
            IOUtil.closeQuietly(bo);
        }
    }

    /**
     * Yields "<qr dir>/<timestamp>image.png", e.g. timestamp 42 gives ".../42image.png"; the
     * number and name are joined with no separator.
     */
    public static String getRecognitionImageName(long timestamp) {
        StringBuilder imagePath = new StringBuilder();
        imagePath.append(FileUtils.getMyQrCodeImage()).append(File.separator).append(timestamp).append(mRecognitionImageName);
        return imagePath.toString();
    }

    public static final String mRecognitionImageName = "image.png";

    public static final String mCompleteImageName = "complete.png";

    /**
     * Timestamp 42 gives <image dir>/42complete.png, joined with no separator just like the
     * recognition name.
     */
    public static String getCompleteImageName(long timestamp) {
        StringBuilder completeImagePath = new StringBuilder();
        completeImagePath.append(FileUtils.getMyQrCodeImage()).append(File.separator).append(timestamp).append(mCompleteImageName);
        return completeImagePath.toString();
    }

    /**
     * Builds the same path as getRecognitionImageName for the same timestamp, so both refer to one
     * file.
     */
    public static String getNameplateImageName(long timestamp) {
        StringBuilder imagePath = new StringBuilder();
        imagePath.append(FileUtils.getMyQrCodeImage()).append(File.separator).append(timestamp).append(mRecognitionImageName);
        return imagePath.toString();
    }

    /**
     * String form of the same path: an actId of abc gives <image dir>/abccomplete.png.
     */
    public static String getCompleteImageName(String actId) {
        StringBuilder completeImagePath = new StringBuilder();
        completeImagePath.append(FileUtils.getMyQrCodeImage()).append(File.separator).append(actId).append(mCompleteImageName);
        return completeImagePath.toString();
    }

    public static final String RANK_INFO_IMAGE = "rank_info.jpg";

    /**
     * 读取json文件内容
     *
     * @param path
     * @return
     */
    public static String getFileContentStr(String path) {
        LogUtil.d("json文件路径：" + path);
        FileInputStream fileIS = null;
        // Stays empty if opening or reading throws; the exception is printed and the empty content
        // is returned.
        String fileContentStr = "";
        try {
            fileIS = new FileInputStream(path);
            InputStreamReader inputReader = new InputStreamReader(fileIS, "UTF-8");

            // The buffer is sized from available() in bytes; UTF-8 never decodes to more chars
            // than it has bytes, so one read's result fits.
            char[] chars = new char[fileIS.available()];
            int length = inputReader.read(chars);
            inputReader.close();
            fileIS.close();
            // 多字节字符解码后字符数少于字节数，只取实际读到的部分
            fileContentStr = new String(chars, 0, Math.max(length, 0));

            return fileContentStr;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtil.closeQuietly(fileIS);
        }

        return fileContentStr;
    }

    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options =new BitmapFactory.Options();
        // The first pass only reads the dimensions into options without allocating pixels; the
        // second pass decodes at the sample size chosen from them.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 720, 1280);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Picks a downsampling factor from the rounded height and width ratios against the target and
     * keeps the smaller. A 3000 wide, 2000 tall image against 720x1280 gives round(2000/1280)=2
     * and round(3000/720)=4, so 2. An image within both limits stays at 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
// Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Rounding can give 0, for example a 100 wide image that is over the height limit;
            // BitmapFactory treats any inSampleSize at or below 1 as 1.
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = Math.min(halfHeight, halfWidth);
        }

        return inSampleSize;
    }

    /**
     * bytes To file
     *
     * @param values
     * @param outFile
     */
    public static void saveByte2File(byte[] values, String outFile) {
        // A missing file is created first; a missing parent folder makes createNewFile throw, and
        // every IOException is logged rather than thrown, so callers cannot tell whether the bytes
        // were written.
        File file = new File(outFile);
        OutputStream os = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            os = new FileOutputStream(file);
            os.write(values);
            os.close();
        } catch (IOException e) {
            LogUtil.d("Cannot write to " + file, e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    LogUtil.d("Cannot write to " + file, e);
                }
            }
        }
    }

    public static String restoreFileName(String fileName){
        return fileName;
    }
}
