/*
 * Loads the scenic spots of a city, showing the locally cached list first and then refreshing both
 * the cache and the screen from the server. The work starts on a new thread, which reads the cache
 * and queues the network request. Every view call is posted to the UI thread through the activity.
 * A successful response replaces all cached rows for the city with the parsed items, each stored
 * with its raw JSON. The view may therefore get the list twice: once from the cache and once from
 * the network.
 */
package com.melrevik.mjtt_an_pro.module.HomeAi

import android.app.Activity
import android.text.TextUtils

import com.melrevik.mjtt_an_pro.R
import com.melrevik.mjtt_an_pro.api.APIUtil
import com.melrevik.mjtt_an_pro.base.IBasePresenter
import com.melrevik.mjtt_an_pro.database.ScenicCacheInfo
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse
import com.melrevik.mjtt_an_pro.util.DBUtil
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil
import com.melrevik.mjtt_an_pro.util.Utils
import com.melrevik.mjtt_an_pro.util.Xutil

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xutils.common.util.LogUtil
import org.xutils.db.sqlite.WhereBuilder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeAiPresenter(
    private val mView: IHomeAiView,
    private val mActivity: Activity
) : IBasePresenter {
    /**
     * 加载景点列表
     */
    fun loadScenicSpotList(params: Map<String, Any>, cityId: Int) {
        Thread(Runnable {
            run {
                LogUtil.d(
                    "tid = " + android.os.Process.myTid() + "; threadId = " + Thread.currentThread()
                        .getId()
                )
                //先加载本地缓存
                val scenicList: List<ScenicSpotResponse>? =
                    DBUtil.getDbScenicListByCityId(cityId)
                // An empty or missing cache shows nothing here and waits for the network.
                if (scenicList != null && scenicList.size > 0) {
                    mActivity.runOnUiThread(Runnable { mView.showScenicSpotList(scenicList) })
                }
                //首次加载
                var firstLoad: Boolean = false
                if (scenicList == null || scenicList.size <= 0) {
                    firstLoad = true
                }

                //再网络加载数据
                APIUtil.getApi().getScenicSpotList(cityId, params)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>?,
                            response: Response<ResponseBody>
                        ) {
                            if (response.isSuccessful) {
                                try {
                                    val jsonStr: String = response.body()!!.string()
                                    if (!TextUtils.isEmpty(jsonStr)) {
                                        val resultObj: JSONObject = JSONObject(jsonStr)
                                        val dataArray: JSONArray? =
                                            Utils.getJsonArray(resultObj, "results")
                                        // An empty or missing results array leaves both the cache
                                        // and the screen untouched.
                                        if (dataArray != null && dataArray.length() > 0) {
                                            val list: MutableList<ScenicSpotResponse> = ArrayList()
                                            // Old rows for the city are deleted before the new
                                            // ones are saved, so spots the server no longer
                                            // returns drop out of the cache.
                                            Xutil.getInstance()
                                                .delete(
                                                    ScenicCacheInfo::class.java,
                                                    WhereBuilder.b("city_id", "=", cityId)
                                                )
                                            for (i in 0..<dataArray.length()) {
                                                val info: String = dataArray.get(i).toString()
                                                val data: ScenicSpotResponse? =
                                                    JsonStrParseUtil.strToScenic(info)
                                                // Items that fail to parse are left out of both the
                                                // list and the cache.
                                                if (data != null) {
                                                    list.add(data)
                                                    val cache: ScenicCacheInfo =
                                                        ScenicCacheInfo()
                                                    cache.setId(data.getId())
                                                    cache.setCityId(cityId)
                                                    cache.setScenicInfo(info)
                                                    Xutil.getInstance().saveOrUpdate(cache)
                                                }
                                            }
                                            // The network list replaces the cached one on screen
                                            // only if the cache was empty or the counts differ. A
                                            // cache of 5 and a response of 6 redraws the grid. A
                                            // cache of 5 and a response of 5 keeps the cached list
                                            // on screen, even though the cache now holds the new
                                            // data. firstLoad is false only when scenicList was
                                            // non-empty, so scenicList!! is reached only with a
                                            // non-null list.
                                            if (firstLoad || list.size != scenicList!!.size) {
                                                mActivity.runOnUiThread(Runnable { mView.showScenicSpotList(list) })
                                            }
                                        }
                                    }
                                } catch (e: IOException) {
                                    // Read and parse errors are logged and show the data error
                                    // text.
                                    LogUtil.d("", e)
                                    mActivity.runOnUiThread(Runnable {
                                        mView.showError(mActivity.getString(R.string.fail_data_error))
                                    })
                                } catch (e: JSONException) {
                                    LogUtil.d("", e)
                                    mActivity.runOnUiThread(Runnable {
                                        mView.showError(mActivity.getString(R.string.fail_data_error))
                                    })
                                }
                            } else {
                                // An unsuccessful HTTP status shows the data error text, while a
                                // transport failure below shows the network check text.
                                mActivity.runOnUiThread(Runnable {
                                    mView.showError(
                                        mActivity.getString(R.string.fail_data_error)
                                    )
                                })
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                            mActivity.runOnUiThread(Runnable {
                                mView.showError(
                                    mActivity.getString(R.string.fail_check_network)
                                )
                            })
                        }
                    })
            }
        }).start()
    }


    /**
     * Loading starts only through loadScenicSpotList; these base callbacks do nothing.
     */
    override fun getData(isRefresh: Boolean) {
    }

    override fun getMoreData() {
    }
}
