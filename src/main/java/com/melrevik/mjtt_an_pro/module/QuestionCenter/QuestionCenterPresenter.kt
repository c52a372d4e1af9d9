/*
 * Fetches the question list from the web API one page at a time and hands each result to the view.
 * The query is made of mPage and mCityId. getMoreData moves mPage forward before each load-more
 * request, and resetPage sets it back to the first page. The caller's loadMore flag decides three
 * things: whether the loading dialog is shown and hidden, whether the view replaces or appends the
 * list, and whether stopLoadMore is called when the request ends.
 */
package com.melrevik.mjtt_an_pro.module.QuestionCenter

import android.app.Activity
import com.melrevik.mjtt_an_pro.api.APIUtil
import com.melrevik.mjtt_an_pro.base.IBasePresenter
import com.melrevik.mjtt_an_pro.entity.QuestionBaseEntity
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse
import com.melrevik.mjtt_an_pro.util.NetUtils
import com.melrevik.mjtt_an_pro.util.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 问答中心控制类
 */
class QuestionCenterPresenter(
    private val mView: IQuestionCenterView,
    private val mActivity: Activity
) : IBasePresenter {

    /**
     * Page number sent with every request, starting at 1. getMoreData moves it forward, a failed
     * load-more moves it back, and resetPage sets it to 1.
     */
    private var mPage = 1
    /**
     * City filter sent with every request. Requests made after setCityId use the new value.
     */
    private var mCityId: String? = ""

    /**
     * Always reloads as a first-page request whatever isRefresh is, and leaves mPage as it is.
     */
    override fun getData(isRefresh: Boolean) {
        loadQuestionList(false)
    }

    override fun getMoreData() {
        // Moves the page forward before the request: after page 1, this asks for page 2.
        mPage++
        loadQuestionList(true)
    }

    fun setCityId(cityId: String?) {
        mCityId = cityId
    }

    fun loadQuestionList(loadMore: Boolean) {
        // When there is no connection, no request is sent; the view only gets the network error.
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            if (loadMore) mPage--
            mView.showNetError()
            return
        }
        // Only first-page loads show the dialog; load-more uses the list footer.
        if (!loadMore) {
            this.mView.showLoading()
        }
        val webServiceAPI = APIUtil.getApi()
        webServiceAPI.getQuestionBase(mPage, mCityId)
            .enqueue(object : Callback<BaseArrayDataResponse<QuestionBaseEntity>> {
                override fun onResponse(
                    call: Call<BaseArrayDataResponse<QuestionBaseEntity>>,
                    response: Response<BaseArrayDataResponse<QuestionBaseEntity>>
                ) {
                    // For first-page loads the dialog is hidden whatever the outcome, which pairs
                    // it with showLoading.
                    if (!loadMore) {
                        this@QuestionCenterPresenter.mView.hideLoading()
                    }
                    if (response.isSuccessful) {
                        // Code 0 counts as success. A null data list becomes an empty one, so a
                        // first-page load with no data still clears the adapter.
                        if (response.body()?.code == 0) {
                            val list = response.body()!!.data
                            this@QuestionCenterPresenter.mView.showQuestionList(
                                list
                                    ?: listOf(), loadMore
                            )
                        }else{
                            // Uses a fixed fallback message when the body or its msg is null.
                            this@QuestionCenterPresenter.mView.showError(response.body()?.msg?:"加载失败")
                            if (loadMore) mPage--
                        }
                        // Ends the footer spinner whether or not the code was 0.
                        if (loadMore) {
                            this@QuestionCenterPresenter.mView.stopLoadMore()
                        }
                    } else {
                        // A non-2xx HTTP status hands the error body to the shared error handler.
                        Utils.dealWithErrorInfo(this@QuestionCenterPresenter.mActivity, response.errorBody())
                        if (loadMore) {
                            mPage--
                            this@QuestionCenterPresenter.mView.stopLoadMore()
                        }

                    }
                }

                override fun onFailure(
                    call: Call<BaseArrayDataResponse<QuestionBaseEntity>>,
                    t: Throwable
                ) {
                    if (!loadMore) {
                        this@QuestionCenterPresenter.mView.hideLoading()
                    }
                    // Covers transport failures and responses that could not be parsed.
                    Utils.dealwithFailThrowable(this@QuestionCenterPresenter.mActivity, t)
                    if (loadMore) {
                        mPage--
                        this@QuestionCenterPresenter.mView.stopLoadMore()
                    }
                }
            })
    }

    fun resetPage() {
        mPage = 1
    }
}
