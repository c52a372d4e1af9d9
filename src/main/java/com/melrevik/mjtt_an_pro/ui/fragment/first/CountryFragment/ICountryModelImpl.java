/*
 * Loads a continent's countries in two steps. A background thread reads the cached rows and posts
 * them to the listener on the UI thread, and then a network request fetches the full list. The
 * network list is also delivered when the cache was null, empty or held a different number of
 * rows, and it then replaces the continent's cached rows. One call can therefore produce two
 * onSuccess calls. The context must be an Activity, because every result is posted with
 * runOnUiThread.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.CountryFragment;

import android.app.Activity;
import android.content.Context;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.CountryEntity;
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.util.Xutil;

import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ICountryModelImpl implements ICountryModel {
    
    @Override
    public void onLoadCountryEntity(final Context context, final Map<String, Object> params, int continentId, OnLoadCountryListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The cached list is sent before any network work, so the screen can show the
                // stored countries at once; it is null on a database error and empty before the
                // first save.
                final List<CountryResponse> dbList = loadDBCountryList(continentId);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(dbList);
                    }
                });
                // Changes the caller's map by adding page_size 999, so that one request returns
                // the whole list.
                params.put("page_size", 999);
                APIUtil.getApi().getCountryList(params).enqueue(new Callback<CountryEntity>() {
                    @Override
                    public void onResponse(Call<CountryEntity> call, Response<CountryEntity> response) {
                        // A response that is not successful reports fail_data_error, while a
                        // transport failure reports fail_check_network.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                final List<CountryResponse> responseEntityList = response.body().getResults();
                                // Only the counts are compared: if the cache has the same number
                                // of rows as the response, the network list is not delivered, even
                                // when the contents differ.
                                if (dbList == null || dbList.size() == 0 || dbList.size() != responseEntityList.size()) {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onSuccess(responseEntityList);
                                        }
                                    });
                                }
                                try {
                                    // The continent's rows are deleted and the new list saved on
                                    // every successful response, whether or not it was delivered;
                                    // a database error is only logged.
                                    Xutil.getInstance().delete(CountryResponse.class,
                                            WhereBuilder.b("continent", "=", continentId));
                                    Xutil.getInstance().saveOrUpdate(responseEntityList);
                                } catch (DbException e) {
                                    LogUtil.d("缓存国家列表异常：", e);
                                }
                            }
                        } else {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure(context.getString(R.string.fail_data_error));
                                }
                            });
                        }
                    }
                    
                    @Override
                    public void onFailure(Call<CountryEntity> call, Throwable t) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(context.getString(R.string.fail_check_network));
                            }
                        });
                    }
                });
            }
        }).start();
    }
    
    /**
     * Returns the continent's cached countries ordered by sort descending and then by id
     * ascending, or null if the query throws.
     */
    public List<CountryResponse> loadDBCountryList(int continentId) {
        try {
            LogUtil.d("loadDBCountryList()");
            return Xutil.getInstance().selector(CountryResponse.class)
                    
                    .where("continent", "=", continentId)
                    .orderBy("sort", true)
                    .orderBy("id", false)
                    .findAll();
        } catch (DbException e) {
            LogUtil.d("", e);
        }
        return null;
    }
    
    /**
     * Results from the model; every call in this file runs on the UI thread through the Activity.
     */
    public interface OnLoadCountryListener {
        void onSuccess(List<CountryResponse> entityList);
        
        void onFailure(String error);
    }
}
