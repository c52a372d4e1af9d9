package com.melrevik.mjtt_an_pro.downloadnew;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by DownloadOfflinePackageUtil.startDownloadService to work through the queue of
 * offline packages waiting for download.
 */
public class DownloadScenicService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadOfflinePackageUtil.getInstance().startDownload();
        return START_NOT_STICKY;
    }
}
