/*
 * Reads one city's downloaded scenic spots and downloaded guide through DBUtil on a new thread,
 * then hands both to the listener on the activity's UI thread.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Download;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.database.DownloadCityGuideInfo;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;

import java.util.List;

public class IDownloadScenicModelImpl implements IDownloadScenicModel {
    @Override
    public void selectFromDb(final Activity activity, final CityResponse response, final OnSelectScenicListener onSelectScenicListener) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                // The scenic query takes the city id as a String, while the guide query takes it
                // as getId returns it; either result may be null and is passed on as is.
                final List<ScenicSpotResponse> scenicSpotList = DBUtil.getDownloadScenicListByCityId(String.valueOf(response.getId()));
                final DownloadCityGuideInfo cityGuideInfo = DBUtil.getCityGuideInfoByCityId(response.getId());
                // Delivered on the UI thread, so the fragment can update its adapter directly in
                // the callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onSelectScenicListener.onSuccess(scenicSpotList, cityGuideInfo);
                    }
                });
            }
        }).start();
    }

    /**
     * 查询景点回调
     */
    public interface OnSelectScenicListener {

        void onSuccess(List<ScenicSpotResponse> list, DownloadCityGuideInfo cityGuideInfo);

        void onFailure(String error);
    }
}
