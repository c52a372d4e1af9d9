/*
 * Loads the program list of one album and reports it to a LoadDataListener. When offline, the
 * network_error string is returned at once and no request is made. Otherwise the unauthenticated
 * API is queried by album id alone, with no page number, unlike PlayRadioModelImp.loadProgramData.
 * A successful status passes the body through, while an HTTP error status and a transport failure
 * each get their own fixed message.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProgramListModelImpl implements  ProgramListModel{
    public interface LoadDataListener{
          void onSuccess(AlbumProgramEntity data);
          void onFail(String str);
    }
    @Override
    public void loadProgramList(Activity activity, int albumId,boolean isAsc,final LoadDataListener loadDataListener) {
        if (NetUtils.getNetUtilsIntance().isConnected(activity)) {
            APIUtil.getApi().loadProgramList(albumId).enqueue(new Callback<AlbumProgramEntity>() {
                @Override
                public void onResponse(Call<AlbumProgramEntity> call, Response<AlbumProgramEntity> response) {
                   if (response.isSuccessful()){
                       loadDataListener.onSuccess(response.body());
                   }else{
                       loadDataListener.onFail("数据加载失败");
                   }
                }

                @Override
                public void onFailure(Call<AlbumProgramEntity> call, Throwable t) {
                    loadDataListener.onFail("加载失败，请重试");
                }
            });
        } else {
            loadDataListener.onFail(activity.getResources().getString(R.string.network_error));
        }
    }
}
