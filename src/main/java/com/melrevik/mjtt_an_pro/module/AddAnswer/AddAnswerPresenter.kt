/*
 * Posts an answer to a question and fills the answer box with a hint from the server, reporting
 * back through IAddAnswerView. Both calls first check connectivity and stop with showNetError when
 * offline. Otherwise they run as Retrofit requests whose callbacks either report to the view or
 * hand errors to Utils. Uploading shows a loading state that every callback outcome hides again.
 * Images are compressed one by one and sent as multipart parts beside the question id and text.
 */
package com.melrevik.mjtt_an_pro.module.AddAnswer

import android.app.Activity

import com.melrevik.mjtt_an_pro.api.APIUtil
import com.melrevik.mjtt_an_pro.base.BaseApplication
import com.melrevik.mjtt_an_pro.base.IBasePresenter
import com.melrevik.mjtt_an_pro.entity.QAEditHintEntity
import com.melrevik.mjtt_an_pro.response.BaseObjResponse
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse
import com.melrevik.mjtt_an_pro.util.ImgUtil
import com.melrevik.mjtt_an_pro.util.NetUtils
import com.melrevik.mjtt_an_pro.util.Utils

import java.io.File
import java.net.URLEncoder

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddAnswerPresenter(private val mView: IAddAnswerView, private val mActivity: Activity) : IBasePresenter {
    override fun getData(isRefresh: Boolean) {
        // A refresh only reloads the hint; isRefresh makes no difference.
        loadEditHint()
    }

    override fun getMoreData() {}

    /**
     * 获取编辑框提示信息
     */
    fun loadEditHint() {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showNetError()
            return
        }
        APIUtil.getApi().addAnswerHint.enqueue(object : Callback<BaseObjResponse<QAEditHintEntity?>?> {
            override fun onResponse(
                call: Call<BaseObjResponse<QAEditHintEntity?>?>?,
                response: Response<BaseObjResponse<QAEditHintEntity?>?>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    // A successful body with a non-zero code shows nothing and reports no error.
                    if (response.body()!!.code == 0) {
                        val hint: String? = response.body()!!.data!!.placeholder
                        // A null placeholder is shown as an empty hint rather than skipped.
                        mView.showEditHint(hint ?: "")
                    }
                } else {
                    Utils.dealWithErrorInfo(mActivity, response.errorBody())
                }
            }

            override fun onFailure(call: Call<BaseObjResponse<QAEditHintEntity?>?>?, t: Throwable) {
                Utils.dealwithFailThrowable(mActivity, t, false)
            }
        })
    }

    /**
     * 发布回答
     */
    fun uploadAnswer(questionId: Int, answerText: String, imgPathList: List<String>) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showNetError()
            return
        }
        // Shown only after the connectivity check, so an offline attempt never leaves a loading
        // state to hide.
        mView.showLoading()
        //构造上传图片的参数
        val params: MutableMap<String, RequestBody> = HashMap<String, RequestBody>()
        if (imgPathList.isNotEmpty()) {
            for (filepath in imgPathList) {
                val file: File? = ImgUtil.compressFile(mActivity, File(filepath))
                val requestFile: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
                // Parts are numbered from 1 by list position, so two paths give image_1 and
                // image_2. indexOf returns the first match, so a path listed twice gets the same
                // key, and its later entry replaces the earlier one in the map.
                val partName = "image_" + (imgPathList.indexOf(filepath) + 1)
                // The quote and semicolon close the part name and add a filename clause holding
                // the URL-encoded name of the compressed file, for a key placed inside name="..."
                // of a multipart header.
                val keyName: String = (partName + "\"; filename=\""
                    + URLEncoder.encode(file?.getName(), "utf-8"))
                params[keyName] = requestFile
            }
        }
        // The user token from the application model is passed here, unlike in the hint request.
        APIUtil.getApi(BaseApplication.instance.model.token)
            .addAnswer(questionId, answerText, params)
            .enqueue(object : Callback<BaseStrDataResponse?> {
                override fun onResponse(
                    call: Call<BaseStrDataResponse?>?,
                    response: Response<BaseStrDataResponse?>
                ) {
                    // Hiding comes first in both callbacks so the loading state ends whatever the
                    // outcome.
                    mView.hideLoading()
                    if (response.isSuccessful) {
                        val r: BaseStrDataResponse? = response.body()
                        if (r != null && r.code == 0) {
                            mView.showPublishSuccess()
                        } else {
                            mView.showError(r?.msg ?: "")
                        }
                    } else {
                        Utils.dealWithErrorInfo(mActivity, response.errorBody())
                    }
                }

                override fun onFailure(call: Call<BaseStrDataResponse?>?, t: Throwable) {
                    mView.hideLoading()
                    Utils.dealwithFailThrowable(mActivity, t)
                }
            })
    }
}
