/*
 * Reads a city's downloaded scenic spots and its downloaded guide on a background thread. It then
 * hands both to the listener on the activity's UI thread.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.database.DownloadCityGuideInfo;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;

import java.util.List;

public class IDownloadScenicModelImpl implements IDownloadScenicModel {
    @Override
    public void selectFromDb(final Activity activity, final CityResponse city, final IDownloadScenicModelImpl.OnSelectScenicListener onSelectScenicListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The scenic lookup takes the city id as a string, while the guide lookup takes
                // the int id.
                final List<ScenicSpotResponse> scenicList = DBUtil.getDownloadScenicListByCityId(String.valueOf(city.getId()));
                final DownloadCityGuideInfo guide = DBUtil.getCityGuideInfoByCityId(city.getId());
                // Both results are delivered together in one onSuccess call, whatever DBUtil
                // returned for each.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onSelectScenicListener.onSuccess(scenicList, guide);
                    }
                });
            }
        }).start();
    }

    public interface OnSelectScenicListener {
        void onSuccess(List<ScenicSpotResponse> list,DownloadCityGuideInfo guides);

        void onFailure(String msg);
    }
}
