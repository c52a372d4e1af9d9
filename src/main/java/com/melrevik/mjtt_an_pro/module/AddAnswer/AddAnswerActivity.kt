/*
 * The answer screen: shows the question handed over under "info", asks AddAnswerPresenter for the
 * edit hint, lets the user write an answer and add a picture, and publishes it.
 */
package com.melrevik.mjtt_an_pro.module.AddAnswer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.melrevik.mjtt_an_pro.R
import com.melrevik.mjtt_an_pro.base.BaseActivity
import com.melrevik.mjtt_an_pro.entity.QuestionBaseEntity
import com.melrevik.mjtt_an_pro.util.GlideUtil
import com.melrevik.mjtt_an_pro.util.ToastUtil
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

/**
 * 回答问题Activity
 */
class AddAnswerActivity : BaseActivity<AddAnswerPresenter>(), IAddAnswerView, View.OnClickListener {

    /**
     * Built in onCreate from this activity; the presenter answers through the IAddAnswerView
     * methods below.
     */
    private lateinit var mPresenter: AddAnswerPresenter
    /**
     * The question from the launching intent. It is null when none was passed, so the text views
     * get null and publishing sends id 0.
     */
    private var mInfo: QuestionBaseEntity? = null
    private lateinit var mEtAnswer: EditText
    /**
     * Paths of the picked picture. There is at most one, since the picker allows a single
     * selection, and each new pick replaces it.
     */
    private val mImgPathList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_answer)
        mPresenter = AddAnswerPresenter(this, this)
        // Read before the views are filled, since the question, the coin award and the image all
        // come from it.
        mInfo = intent.getParcelableExtra("info")
        mEtAnswer = findViewById(R.id.et_answer)
        findViewById<TextView>(R.id.tv_question).text = mInfo?.question
        findViewById<TextView>(R.id.tv_coin).text = mInfo?.question_award_coin?.toString()
        GlideUtil.glideLoadImg(this, mInfo?.question_image, findViewById<ImageView>(R.id.iv_img))
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        findViewById<View>(R.id.iv_0).setOnClickListener(this)
        findViewById<View>(R.id.tv_publish).setOnClickListener(this)
        // Called last, after mEtAnswer is bound, because showEditHint writes to that lateinit
        // field.
        mPresenter.loadEditHint()
    }

    override fun onClick(v: View?) {
        // v is dereferenced with !!, and clicks reach here only from the three listeners set in
        // onCreate.
        when (v!!.id) {
            R.id.iv_back -> finish()
            // Opens the image picker for a single image; the result arrives in onActivityResult
            // under REQUEST_CODE_CHOOSE.
            R.id.iv_0 -> Matisse.from(this).choose(MimeType.ofImage()).imageEngine(GlideEngine())
                .maxSelectable(1).forResult(REQUEST_CODE_CHOOSE)
            R.id.tv_publish -> {
                // The text is trimmed first, so an answer of only spaces counts as empty and the
                // hint is shown as the warning instead of publishing.
                val text = mEtAnswer.text.toString().trim()
                if (text.isEmpty()) {
                    ToastUtil.show(this, mEtAnswer.hint?.toString() ?: "")
                } else {
                    // A missing question id falls back to 0, and the current image list, which may
                    // be empty, goes along.
                    mPresenter.uploadAnswer(mInfo?.id ?: 0, text, mImgPathList)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Cleared before adding, so a new pick replaces the old path rather than adding a
            // second one.
            mImgPathList.clear()
            mImgPathList.addAll(Matisse.obtainPathResult(data))
            // The chosen image is previewed on the same view that opened the picker.
            if (mImgPathList.isNotEmpty()) {
                GlideUtil.glideLoadImg(this, mImgPathList[0], findViewById<ImageView>(R.id.iv_0))
            }
        }
    }

    override fun showEditHint(hint: String) {
        mEtAnswer.hint = hint
    }

    override fun showPublishSuccess() {
        ToastUtil.show(this, "发布成功")
        finish()
    }

    override fun showError(msg: String) {
        ToastUtil.show(this, msg)
    }

    override fun showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (mDialog == null) {
            mDialog = NetLoadDialog(this, R.style.MyDialogStyle)
        }
        mDialog!!.showDialog()
    }

    override fun hideLoading() {
        // Dismisses only a dialog that exists and is showing, so calling this before showLoading
        // has no effect.
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismissDialog()
        }
    }

    override fun showNetError() {
        ToastUtil.show(this, getString(R.string.network_error))
    }

    override fun finishRefresh() {
    }

    companion object {
        /**
         * Request code that links the picker call to its result in onActivityResult.
         */
        private const val REQUEST_CODE_CHOOSE = 23
    }
}
