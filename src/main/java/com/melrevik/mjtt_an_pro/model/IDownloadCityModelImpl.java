/*
 * Loads, on a background thread, the cities the current user has downloaded, along with the ids of
 * cities whose guide the user has also downloaded. It posts both to the activity's UI thread. The
 * user id comes from the application's current model, and all three queries read the local
 * database.
 */
package com.melrevik.mjtt_an_pro.model;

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
    public void onDownloadCity( final Activity activity, final OnDownloadCityListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final DbManager db = Xutil.getInstance();
                    final int userId = BaseApplication.getInstance().getModel().getId();
                    final List<UserDownloadInfo> userDownloadList = db.selector(UserDownloadInfo.class)
                            .where(WhereBuilder.b("user_id", "=", userId)
                                    .and("download_type", "=", 1))
                            .findAll();

                    // With no download rows the listener gets onSuccess(null, null) rather than
                    // empty lists, so callers must treat null as nothing downloaded.
                    if (userDownloadList != null && userDownloadList.size() > 0) {
                        List<Integer> downloadIds = new ArrayList<Integer>();
                        // These are city ids that have a downloaded guide. The list is empty but
                        // not null whenever the user has downloads.
                        final List<Integer> haveCityGuideList = new ArrayList<Integer>();
                        final List<DownloadCityGuideInfo> guides = Xutil.getInstance().selector(DownloadCityGuideInfo.class).where("user_id", "=", userId).findAll();
                        if (guides != null) {
                            for (DownloadCityGuideInfo downloadCityGuideInfo : guides) {
                                haveCityGuideList.add(downloadCityGuideInfo.getCity_id());
                            }
                        }

                        for (UserDownloadInfo userDownloadInfo : userDownloadList) {
                            downloadIds.add(userDownloadInfo.getDownloadId());
                        }
                        // One IN query fetches all the cities. A duplicate id still matches its
                        // city once, and no orderBy is given, so the result order is not fixed
                        // here.
                        final List<CityResponse> cityList = db.selector(CityResponse.class).where("id", "in", downloadIds).findAll();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(cityList, haveCityGuideList);
                            }
                        });
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(null, null);
                            }
                        });
                    }
                } catch (DbException e) {
                    // Any DbException from the three queries ends here, and the listener gets a
                    // fixed failure message on the UI thread.
                    LogUtil.d("", e);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure("数据库查询错误");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * onSuccess receives the cities and the ids of those with a guide. Both are null when nothing
     * is downloaded.
     */
    public interface OnDownloadCityListener {
        void onSuccess(List<CityResponse> cityList,List<Integer> list);

        void onFailure(String msg);
    }
}
