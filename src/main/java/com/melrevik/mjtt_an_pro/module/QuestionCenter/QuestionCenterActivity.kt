/*
 * Shows a paged list of questions and lets the user open one to answer it. QuestionCenterPresenter
 * fetches the pages and reports back through the IQuestionCenterView methods here. onCreate builds
 * the presenter before wiring the views, then asks for the first page. Scrolling to the list
 * footer asks for the next page, which is appended to the adapter. Tapping a row opens
 * AddAnswerActivity with that row's entity.
 */
package com.melrevik.mjtt_an_pro.module.QuestionCenter

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevel.toolslib.util.QMUIStatusBarHelper
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.melrevik.mjtt_an_pro.R
import com.melrevik.mjtt_an_pro.ui.adapter.QuestionBaseAdapter
import com.melrevik.mjtt_an_pro.base.BaseActivity
import com.melrevik.mjtt_an_pro.entity.QuestionBaseEntity
import com.melrevik.mjtt_an_pro.module.AddAnswer.AddAnswerActivity
import com.melrevik.mjtt_an_pro.util.ToastUtil
import com.melrevik.mjtt_an_pro.util.Utils
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog

/**
 * 问答中心Activity
 */
class QuestionCenterActivity : BaseActivity<QuestionCenterPresenter>(),
    IQuestionCenterView, View.OnClickListener,
    RecyclerArrayAdapter.OnItemClickListener {

    private var mAdapter: QuestionBaseAdapter? = null
    private var mRvList: EasyRecyclerView? = null
    private lateinit var mPresenter: QuestionCenterPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setStatusBarTransparent(this@QuestionCenterActivity)
        setContentView(R.layout.activity_question_base)
        QMUIStatusBarHelper.setStatusBarLightMode(this@QuestionCenterActivity)
        // Must come before initViews, because the footer listener set up there calls mPresenter,
        // and a lateinit property throws if it is read before it is assigned.
        mPresenter = QuestionCenterPresenter(this, this@QuestionCenterActivity)
        initViews()
        // false marks a first-page load: the presenter shows the loading dialog and the result
        // replaces the adapter contents.
        mPresenter.loadQuestionList(false)
    }

    private fun initViews() {
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        mRvList = findViewById<EasyRecyclerView>(R.id.rv_list)
        mRvList?.layoutManager = LinearLayoutManager(this@QuestionCenterActivity)
        mAdapter = QuestionBaseAdapter(this@QuestionCenterActivity)
        mRvList?.adapter = mAdapter
        mAdapter?.setOnItemClickListener(this)
        // Each time the item_more footer comes into view, the presenter moves to the next page and
        // fetches it with loadMore=true.
        mAdapter?.setMore(R.layout.item_more, object : RecyclerArrayAdapter.OnMoreListener {
            override fun onMoreShow() {
                mPresenter.getMoreData()
            }

            override fun onMoreClick() {}
        })
    }

    override fun onItemClick(position: Int) {
        val entity = mAdapter?.getItem(position)
        val intent = Intent(this@QuestionCenterActivity, AddAnswerActivity::class.java)
        // The nullable cast lets a null item go through as a null extra. A non-null entity that
        // does not implement Parcelable would throw ClassCastException here.
        intent.putExtra("info", entity as Parcelable?)
        startActivity(intent)
    }

    override fun onClick(v: View?) {
        // Only the back button registers this listener, so v is its view here.
        when (v!!.id) {
            R.id.iv_back->finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Switches the status bar back to dark mode after onCreate set it to light.
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }

    override fun showQuestionList(list: List<QuestionBaseEntity>, loadMore: Boolean) {
        // Appends for load-more. Otherwise it clears first, so a reload replaces the rows instead
        // of adding to them: pages of 10 then 10 give 20 rows, and a later first-page load leaves
        // 10.
        if (loadMore) {
            mAdapter?.addAll(list)
        } else {
            mAdapter?.clear()
            mAdapter?.addAll(list)
        }
    }

    override fun showError(msg: String) {
        ToastUtil.show(this@QuestionCenterActivity, msg)
    }

    override fun stopLoadMore() {
        mAdapter?.stopMore()
    }

    override fun finishRefresh() {

    }

    override fun showLoading() {
        // The dialog is created on first use and reused after that.
        if (mDialog == null) {
            mDialog = NetLoadDialog(this, R.style.MyDialogStyle)
        }
        mDialog!!.showDialog()
    }

    override fun hideLoading() {
        // Dismisses only a dialog that exists and is currently showing.
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismissDialog()
        }
    }

    override fun showNetError() {
        ToastUtil.show(this@QuestionCenterActivity, getString(R.string.network_error))
    }

}
