/*
 * Loads the current user's downloaded cities from the xUtils database on a new thread and reports
 * them on the activity's UI thread. It reads the user's download records with download_type 1,
 * takes their ids as city ids, and fetches the matching CityResponse rows together with the ids of
 * cities that have a downloaded guide. No downloads gives a null pair, and a DbException gives a
 * failure message.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Download;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.DownloadCityGuideInfo;
import com.melrevik.mjtt_an_pro.database.UserDownloadInfo;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.util.Xutil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class IDownloadCityModelImpl implements IDownloadCityModel {

    @Override
    public void onDownloadCity(final Activity activity, final OnDownloadCityListener onDownloadCityListener) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    DbManager db = Xutil.getInstance();
                    // The logged-in user's id; both the download query and the guide query filter
                    // by it.
                    int id = BaseApplication.getInstance().getModel().getId();
                    final List<UserDownloadInfo> downloadInfoList = db.selector(UserDownloadInfo.class)
                        .where(WhereBuilder.b("user_id", "=", id)
                            .and("download_type", "=", 1)).findAll();
                    if (downloadInfoList != null && downloadInfoList.size() > 0) {
                        List<Integer> cityIdList = new ArrayList<>();
                        // Ids of cities that have a downloaded guide for this user; the listener
                        // receives this list as its cityIdList parameter.
                        final List<Integer> haveCityGuideList = new ArrayList<>();
                        List<DownloadCityGuideInfo> cityGuideInfoList = Xutil.getInstance().selector(DownloadCityGuideInfo.class)
                            .where("user_id", "=", id).findAll();
                        if (null != cityGuideInfoList) {
                            for (DownloadCityGuideInfo downloadCityGuideInfo : cityGuideInfoList) {
                                haveCityGuideList.add(downloadCityGuideInfo.getCity_id());
                            }
                        }

                        // Records with ids 3 and 7 plus a guide for city 7 produce cities 3 and 7
                        // and the guide list [7].
                        for (UserDownloadInfo downloadInfo : downloadInfoList) {
                            cityIdList.add(downloadInfo.getDownloadId());
                        }
                        // Ids with no CityResponse row are simply absent, so the result can be
                        // shorter than the download list.
                        final List<CityResponse> cityResponseList = db.selector(CityResponse.class).where("id", "in", cityIdList).findAll();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onDownloadCityListener.onSuccess(cityResponseList, haveCityGuideList);
                            }
                        });
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With no downloads, both lists are null instead of empty; the
                                // presenter treats this as the empty state.
                                onDownloadCityListener.onSuccess(null, null);
                            }
                        });
                    }
                } catch (final DbException e) {
                    // Database errors are logged and reported on the UI thread with a fixed
                    // message.
                    LogUtil.d("", e);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadCityListener.onFailure("数据库查询错误");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * onDownloadCity invokes these callbacks on the UI thread.
     */
    public interface OnDownloadCityListener {
        void onSuccess(List<CityResponse> responseList, List<Integer> cityIdList);

        void onFailure(String message);
    }
}
