/*
 * Loads the countries of one continent in two stages. A background thread first reads the locally
 * cached rows and posts them to the UI thread, then requests the full list over the network. When
 * the cache is empty or differs in size from the network list, that list is delivered as a second
 * result. Every successful response replaces the continent's cached rows. A listener can therefore
 * see onSuccess twice, or onSuccess followed by onFailure when the request fails.
 */
package com.melrevik.mjtt_an_pro.model;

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
    public void onLoadCountryEntity(final Context context, final Map<String, Object> params,final int continentId,final OnLoadCountryListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //开启子线程,在子线程中查询本地国家列表
                final List<CountryResponse> list = loadDBCountryList(continentId);
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        listener.onSuccess(list);
                    }
                });
                // This writes into the caller's map, so the same params object still carries
                // page_size 999 afterwards, letting one page hold up to 999 countries.
                params.put("page_size", 999);
                Call<CountryEntity> data = APIUtil.getApi().getCountryList(params);
                data.enqueue(new Callback<CountryEntity>() {
                    @Override
                    public void onResponse(Call<CountryEntity> call, Response<CountryEntity> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                final List<CountryResponse> temp = response.body().getResults();
                                // Example: 12 cached rows and 13 from the server give a second
                                // onSuccess. 12 and 12 give none even if the contents differ,
                                // though the cache is still rewritten below.
                                if (list == null || list.size() == 0 || list.size() != temp.size()) {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onSuccess(temp);
                                        }
                                    });
                                }

                                try {
                                    //每次访问到网络层数据后，更新缓存列
                                    Xutil.getInstance().delete(CountryResponse.class, WhereBuilder.b("continent", "=", continentId));
                                    Xutil.getInstance().saveOrUpdate(temp);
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
     * Returns the continent's cached countries ordered by sort descending, then by id ascending,
     * or null when the query throws.
     */
    public List<CountryResponse> loadDBCountryList(int continentId) {
        List<CountryResponse> countrys = null;
        try {
            LogUtil.d("loadDBCountryList()");
            countrys = Xutil.getInstance().selector(CountryResponse.class)
                    .where("continent", "=", continentId)
                    .orderBy("sort", true)
                    .orderBy("id", false)
                    .findAll();
        } catch (DbException e) {
            LogUtil.d("", e);
        }
        return countrys;
    }

    /**
     * Results arrive on the UI thread. onSuccess may come once with cached data and again with
     * network data.
     */
    public interface OnLoadCountryListener {
        void onSuccess(List<CountryResponse> countrys);
        void onFailure(String msg);
    }
}
