/*
 * Shows a paged list of questions fetched from the API and opens AddAnswerActivity for the tapped
 * item. onCreate sets up the status bar and layout, builds the list and its adapter, then requests
 * the first page. The adapter's load-more footer advances mPage and calls loadData(true), and each
 * successful response appends its items to the adapter. mPage is shared between the footer
 * callback and the request callbacks, which roll it back when a load-more request fails.
 */
package com.melrevik.mjtt_an_pro.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevel.toolslib.util.QMUIStatusBarHelper
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.melrevik.mjtt_an_pro.R
import com.melrevik.mjtt_an_pro.api.APIUtil
import com.melrevik.mjtt_an_pro.base.BaseActivity
import com.melrevik.mjtt_an_pro.base.IBasePresenter
import com.melrevik.mjtt_an_pro.module.AddAnswer.AddAnswerActivity
import com.melrevik.mjtt_an_pro.entity.QuestionBaseEntity
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse
import com.melrevik.mjtt_an_pro.ui.adapter.QuestionBaseAdapter
import com.melrevik.mjtt_an_pro.util.ToastUtil
import com.melrevik.mjtt_an_pro.util.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuestionBaseActivity : BaseActivity<IBasePresenter>(), View.OnClickListener,
    RecyclerArrayAdapter.OnItemClickListener {

    private var mRvList: EasyRecyclerView? = null
    private var mAdapter: QuestionBaseAdapter? = null
    /**
     * Sent as the city argument with every page request; no code here assigns it after it is set
     * up.
     */
    private var mCityId = ""
    /**
     * Number of the page to request next, starting at 1 for the first load from onCreate.
     */
    private var mPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utils.setStatusBarTransparent(this)
        setContentView(R.layout.activity_question_base)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        // initViews creates mAdapter, which the response callback dereferences with !!, so it runs
        // before the first request.
        initViews()
        loadData(false)
    }


    fun initViews() {
        findViewById<View>(R.id.iv_back).setOnClickListener(this)

        mRvList = findViewById<EasyRecyclerView?>(R.id.rv_list)
        mRvList?.layoutManager = LinearLayoutManager(this)

        mAdapter = QuestionBaseAdapter(this)
        mRvList?.adapter = mAdapter
        mAdapter?.setOnItemClickListener(this)

        // The footer inflated from item_more appears at the end of the list, and the library calls
        // onMoreShow when it is shown.
        mAdapter?.setMore(R.layout.item_more, object : RecyclerArrayAdapter.OnMoreListener {
            override fun onMoreShow() {
                // The page number goes up before the request and comes back down if the
                // request fails with a network or HTTP error.
                mPage += 1
                loadData(true)

                // The toast shows the number already advanced, for example "show more 2" when the
                // second page is requested.
                ToastUtil.show(this@QuestionBaseActivity, "show more ${mPage}")
            }

            // Tapping the footer does nothing.
            override fun onMoreClick() {
            }
        })
    }

    override fun onClick(v: View) {

        if (v.id == R.id.iv_back) {
            finish()
        }

    }

    override fun onItemClick(position: Int) {

        val entity = mAdapter?.getItem(position)
        val intent = Intent(this, AddAnswerActivity::class.java)
        // putExtra only accepts the entity if QuestionBaseEntity is Serializable or Parcelable;
        // the receiving screen reads it under the key "info".
        intent.putExtra("info", entity)
        startActivity(intent)
    }

    /** 基础题库所有问题 */
    fun loadData(loadMore: Boolean) {

        // Uses mPage as it stands, so a load-more call requests the page onMoreShow has just
        // advanced to.
        APIUtil.getApi().getQuestionBase(mPage, mCityId)
            .enqueue(object : Callback<BaseArrayDataResponse<QuestionBaseEntity>> {
                override fun onResponse(
                    call: Call<BaseArrayDataResponse<QuestionBaseEntity>>,
                    response: Response<BaseArrayDataResponse<QuestionBaseEntity>>
                ) {
                    if (response.isSuccessful) {
                        // A successful HTTP response can still report failure through its body,
                        // where only code 0 counts as success.
                        if (response.body()?.code == 0) {
                            // Items are appended after the existing ones, so pages build up in the
                            // order they arrive.
                            mAdapter!!.addAll(response.body()!!.data)
                        } else {
                            ToastUtil.show(
                                this@QuestionBaseActivity,
                                response.body()?.msg
                            )
                            // Runs on a successful HTTP response with a non-zero code, so the
                            // footer stops. On an HTTP error or a network failure the
                            // footer is left as it is.
                            mAdapter?.stopMore()
                        }
                    } else {
                        // Only load-more requests undo the step; for example, if page 3 fails,
                        // mPage returns to 2, and the next time the footer shows, page 3 is
                        // requested again.
                        if (loadMore) mPage -= 1
                        Utils.dealWithErrorInfo(
                            this@QuestionBaseActivity,
                            response.errorBody()
                        )
                    }
                }

                override fun onFailure(
                    call: Call<BaseArrayDataResponse<QuestionBaseEntity>>,
                    t: Throwable
                ) {
                    // Same rollback as for an HTTP error, here for a request that never got a
                    // response.
                    if (loadMore) mPage -= 1
                    Utils.dealwithFailThrowable(
                        this@QuestionBaseActivity,
                        t
                    )
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()

        QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }
}
