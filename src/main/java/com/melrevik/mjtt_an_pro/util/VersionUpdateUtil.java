/*
 * A one-time data migration that links locally downloaded cities and scenic spots to the logged-in
 * user by saving UserDownloadInfo rows. bindDownloadDataWithUser runs it only under one app
 * version name, only once per install as recorded by the bind_download_data_with_user preference,
 * and only when logged in. The database reads and writes run on a new background thread.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.text.TextUtils;

import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.DownloadCityInfo;
import com.melrevik.mjtt_an_pro.database.DownloadScenicInfo;
import com.melrevik.mjtt_an_pro.database.UserDownloadInfo;
import com.melrevik.mjtt_an_pro.response.UserModel;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

/**
 * 版本升级更新所用的工具类
 */

public class VersionUpdateUtil {

    /**
     * Returns at once under any other version name, after a completed run, or when no login flag
     * is stored. Only then does it start the thread.
     */
    public static void bindDownloadDataWithUser(Context context) {
        if (!TextUtils.equals(Utils.getVersionName(context), "3.8.2")) return;
        boolean isExecuted = SharePreUtil.getInstance().getBoolean("bind_download_data_with_user", false);
        if (isExecuted || !SharePreUtil.getInstance().getBoolean("key_is_login"))//未登录
            return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<DownloadCityInfo> cityInfos = Xutil.getInstance().selector(DownloadCityInfo.class).findAll();
                    if (cityInfos != null && cityInfos.size() > 0) {
                        UserModel userModel = BaseApplication.getInstance().getModel();
                        // City rows get type 1 and the city's own id. Scenic rows below get type
                        // 2, their own id and the parent city id, so both kinds share one table
                        // and are told apart by type.
                        for (DownloadCityInfo info : cityInfos) {
                            UserDownloadInfo userDownloadInfo = new UserDownloadInfo();
                            userDownloadInfo.setUserId(userModel.getId());
                            userDownloadInfo.setType(1);
                            userDownloadInfo.setDownloadId(info.getId());
                            Xutil.getInstance().save(userDownloadInfo);
                        }

                        // Scenic spots are read only inside the city branch, so with no downloaded
                        // cities, no scenic rows are linked.
                        List<DownloadScenicInfo> scenicInfos = Xutil.getInstance().selector(DownloadScenicInfo.class).findAll();
                        if (scenicInfos != null && scenicInfos.size() > 0) {
                            for (DownloadScenicInfo info : scenicInfos) {
                                UserDownloadInfo userDownloadInfo = new UserDownloadInfo();
                                userDownloadInfo.setUserId(userModel.getId());
                                userDownloadInfo.setType(2);
                                userDownloadInfo.setDownloadId(info.getId());
                                userDownloadInfo.setParentId(info.getCityId());
                                Xutil.getInstance().save(userDownloadInfo);
                            }
                        }
                        // The done flag is set whether or not there was anything to copy, so the
                        // migration is not repeated. A DbException skips this line and leaves the
                        // flag unset, so the next qualifying call runs it again.
                        SharePreUtil.getInstance().putBoolean("bind_download_data_with_user", true);
                    } else {
                        SharePreUtil.getInstance().putBoolean("bind_download_data_with_user", true);
                    }
                } catch (DbException e) {
                    LogUtil.d("", e);
                }
            }
        }).start();
    }

}
