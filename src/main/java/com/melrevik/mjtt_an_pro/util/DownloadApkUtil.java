/*
 * Streams an APK over the shared OkHttp client into a fixed file, reports progress to a listener,
 * then opens the system installer. downloadApk enqueues the call, and OkHttp runs onResponse or
 * onFailure on its own thread. Every toast, listener call, dialog dismiss and install is therefore
 * posted with runOnUiThread. The listener gets isUpdate true while bytes arrive, and false once
 * with the final total.
 */
package com.melrevik.mjtt_an_pro.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.melrevik.mjtt_an_pro.wight.dialog.ShowUpdateInfoDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new APK, shows the progress in the update dialog and then opens the installer.
 */
public class DownloadApkUtil {

    public static void downloadApk(final Activity activity, String url, final ShowUpdateInfoDialog dialog, final ShowProgressInfoListener listener) {
        // Each download overwrites the same file under FileUtils.getAPKFileDir, which installApk
        // then shares.
        final File apkFile = new File(FileUtils.getAPKFileDir(activity), FileUtils.APK_NAME);
        Request request = new Request.Builder().url(url).build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(activity, "下载失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // An unsuccessful status or a missing body goes down the failure path, so the
                    // user sees the same toast. A 404, for example, reaches onFailure as "HTTP
                    // 404".
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // contentLength is -1 when the server sends no length; then no interim progress is
                // posted.
                final long max = body.contentLength();
                InputStream in = body.byteStream();
                FileOutputStream out = new FileOutputStream(apkFile);
                long read = 0;
                long lastShown = -1;
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        read += len;
                        // at most one UI update per percent
                        if (max > 0 && read * 100 / max != lastShown) {
                            // lastShown starts at -1, so the first chunk always posts. With max
                            // 10,000,000 the percent changes about every 100,000 bytes, giving
                            // roughly 100 posts instead of one per 8 KB read.
                            lastShown = read * 100 / max;
                            // Copied into a final local because the Runnable runs later, while
                            // read keeps growing.
                            final long progress = read;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.showProgressInfo(progress, max, true);
                                }
                            });
                        }
                    }
                } finally {
                    // Both streams are closed even when a read or write throws.
                    out.close();
                    in.close();
                }
                final long total = read;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With an unknown length, the total read is passed as max, so the bar
                        // shows complete.
                        listener.showProgressInfo(total, max > 0 ? max : total, false);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Runs only after the file is fully written and its streams closed.
                        installApk(activity, apkFile);
                    }
                });
            }
        });
    }

    private static void installApk(Activity activity, File apkFile) {
        // The authority must match the app's declared FileProvider. A content Uri is used because
        // handing a file: Uri to another app throws FileUriExposedException on newer Android.
        Uri uri = FileProvider.getUriForFile(activity, "com.melrevik.mjtt_an_pro.fileProvider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The READ grant lets the installer open the content Uri; NEW_TASK starts the installer in
        // its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public interface ShowProgressInfoListener {
        void showProgressInfo(long progress, long maxProgress, boolean isUpdate);
    }
}
