/*
 * Fetches one page of the program list with an asynchronous Retrofit call and reports the outcome
 * through LoadDataListener. When offline, onFail gets a network-error string before any request is
 * made. When online, a non-2xx status and a transport failure produce two different fixed
 * messages.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ProgramListFragment;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.util.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProgramListModelImpl implements ProgramListModel {
    @Override
    public void loadProgramList(final Activity activity, int pageIndex,
                                boolean isMore, final LoadDataListener listener) {
        // The offline callback runs synchronously inside this call, on the caller's thread.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            APIUtil.getApi().loadProgramList(pageIndex).enqueue(new Callback<AlbumProgramEntity>() {
                @Override
                public void onResponse(Call<AlbumProgramEntity> call, Response<AlbumProgramEntity> response) {
                    if (response.isSuccessful()){
                        listener.onSuccess(response.body());
                    }else {
                        listener.onFail("数据加载失败");
                    }
                }
                @Override
                public void onFailure(Call<AlbumProgramEntity> call, Throwable t) {
                    listener.onFail("加载失败，请重试");
                }
            });
        }
    }

    /**
     * For each load, exactly one of these methods is called, and only once.
     */
    public interface LoadDataListener{
        void onSuccess(AlbumProgramEntity entity);
        void onFail(String msg);
    }
}
