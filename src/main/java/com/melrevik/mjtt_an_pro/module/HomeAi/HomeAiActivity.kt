/*
 * Shows the scenic spots of one city as a three-column grid and closes on the back button. On
 * create it reads the city id from the intent, builds the layout, sets up the grid and asks
 * HomeAiPresenter for the spots. The presenter may report twice: once from the cache and again
 * after the network load. Loading, error and offline states from the presenter appear as a dialog
 * or toasts.
 */
package com.melrevik.mjtt_an_pro.module.HomeAi

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.caltevel.toolslib.util.QMUIStatusBarHelper
import com.melrevik.mjtt_an_pro.R
import com.melrevik.mjtt_an_pro.base.BaseActivity
import com.melrevik.mjtt_an_pro.databinding.ActivityHomeAiBinding
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse
import com.melrevik.mjtt_an_pro.util.ToastUtil
import com.melrevik.mjtt_an_pro.util.Utils
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog

/**
 * 功能：首页Ai
 */
class HomeAiActivity : BaseActivity<HomeAiPresenter?>(), IHomeAiView, View.OnClickListener {
    private var mScAdapter: HomeAiAdapter? = null
    private lateinit var binding: ActivityHomeAiBinding
    private val mScenicList = ArrayList<ScenicSpotResponse>()
    private lateinit var mPresenter: HomeAiPresenter
    var mCityId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setStatusBarTransparent(this)
        // Without a city_id extra the id is 0, and it is passed on to the presenter as is.
        mCityId = intent.getIntExtra("city_id", 0)
        binding = ActivityHomeAiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        mPresenter = HomeAiPresenter(this, this)
        initViews()
        // Runs after initViews so the grid layout manager is set before any adapter arrives.
        mPresenter.loadScenicSpotList(requestParams, mCityId)
    }

    fun initViews() {
        binding.ivBack.setOnClickListener(this)
        //初始化图片列表
        binding.rvPic.setLayoutManager(GridLayoutManager(this, 3))
    }

    /**
     * Builds a fresh map on each read; page 1 with page_size 9999 asks for the whole list in a
     * single page.
     */
    private val requestParams: MutableMap<String, Any>
        get() {
            val params: MutableMap<String, Any> = HashMap()
            params["page"] = "1"
            params["ordering"] = "-sort"
            params["page_size"] = "9999"
            return params
        }

    override fun finishRefresh() {
    }

    override fun onClick(v: View?) {
        // Rapid repeat clicks are ignored before any action runs.
        if (Utils.isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.iv_back -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }

    override fun showScenicSpotList(list: List<ScenicSpotResponse>) {
        mScenicList.clear()
        mScenicList.addAll(list)
        // A new adapter is built on every call, so a second delivery replaces the first list
        // wholesale; item clicks do nothing.
        mScAdapter = HomeAiAdapter(this, mScenicList,
            object : HomeAiAdapter.OnClickItemListener {
                override fun onCLick(position: Int) {
                }
            })
        binding.rvPic.setAdapter(mScAdapter)
    }

    override fun showError(msg: String) {
        ToastUtil.show(this, msg)
    }

    override fun showLoading() {
        // The dialog is created on first use and reused by later calls.
        if (mDialog == null) {
            mDialog = NetLoadDialog(this, R.style.MyDialogStyle)
        }
        mDialog.showDialog()
    }

    override fun hideLoading() {
        // Dismisses only a dialog that exists and is showing, so extra hide calls do nothing.
        if (mDialog != null && mDialog.isShowing) {
            mDialog.dismissDialog()
        }
    }

    override fun showNetError() {
        ToastUtil.show(this, getString(R.string.network_error))
    }
}
