/*
 * Shows a dialog that lists note entries in a RecyclerView and offers one action button, styled
 * either as a download button or as an unlock button with a price, depending on a type code.
 * Constructor arguments fill the fields, onCreate inflates the binding and then calls initViews to
 * set up the views from those fields, and onClick dismisses the dialog and, for either action
 * button, calls the optional listener.
 */
package com.melrevik.mjtt_an_pro.wight.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrevik.mjtt_an_pro.R
import com.melrevik.mjtt_an_pro.databinding.DialogNoteTipWithActionBinding
import com.melrevik.mjtt_an_pro.entity.AddQuestionNoteEntity
import com.melrevik.mjtt_an_pro.ui.adapter.TipsAdapter

class NoteWithActionTipDialog : Dialog, View.OnClickListener {
    lateinit var mContext: Context
    private lateinit var binding: DialogNoteTipWithActionBinding
    var mAdapter: TipsAdapter? = null

    /**
     * Read only in initViews, so changing it after onCreate does not update the views; a value
     * matching neither constant leaves the layout's default visibility and texts.
     */
    var mType: Int = TYPE_DOWNLOAD_TIPS // TYPE_DOWNLOAD_TIPS or TYPE_DOWNLOAD_LOCK

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, themeId: Int) : super(context, themeId) {
        mContext = context
    }

    /**
     * Leaves mType at TYPE_DOWNLOAD_TIPS and mListener null, so the action button only dismisses
     * the dialog.
     */
    constructor(context: Context, dataList: List<AddQuestionNoteEntity>) : super(
        context,
        R.style.MyDialogStyle
    ) {
        mContext = context
        mDataList = dataList
    }

    constructor(
        context: Context,
        type: Int,
        price: Float,
        packageSize: Float,
        dataList: List<AddQuestionNoteEntity>,
        listener: OnClickActionBtnListener
    ) : super(context, R.style.MyDialogStyle) {
        mContext = context
        mType = type
        mPrice = price
        mPackageSize = packageSize
        mDataList = dataList
        mListener = listener
    }

    /**
     * Property initialisers run before any secondary constructor body, so these defaults never
     * overwrite the values assigned in the constructors.
     */
    var mPrice = 0.0f;
    var mPackageSize = 0.0f
    var mDataList: List<AddQuestionNoteEntity>? = null
    var mListener: OnClickActionBtnListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogNoteTipWithActionBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())
        // Must come after inflate, because initViews reads the binding.
        initViews()
    }

    fun initViews() {

        binding!!.ivClose.setOnClickListener(this)
        binding!!.tvAction.setOnClickListener(this)
        binding!!.rvInfo.setLayoutManager(LinearLayoutManager(mContext))


        when (mType) {
            TYPE_DOWNLOAD_TIPS -> {
                binding!!.unloLa.visibility=View.GONE
                binding!!.unloLa2.visibility=View.GONE
                binding!!.tvAction.visibility=View.VISIBLE
                binding!!.tvAction.text="立即下载"
                binding!!.tvAction.setOnClickListener(this)
                binding!!.tvAction.setBackgroundResource(R.drawable.bg_blue_circle_label)
            }
            TYPE_DOWNLOAD_LOCK -> {
                binding!!.unloLa.visibility=View.VISIBLE
                binding!!.unloLa2.visibility=View.VISIBLE
                binding!!.tvAction.visibility=View.GONE
                binding!!.tvAction2.visibility=View.VISIBLE
                binding!!.tvAction2.text="解锁"
                // The Float is turned into text by its default conversion, so 9.9f shows as 9.9
                // and 10f as 10.0.
                binding!!.pace.text="仅" + mPrice + " 元"
                binding!!.tvAction2.setOnClickListener(this)
            }
        }

        // mDataList is still null when the dialog was built with either of the first two
        // constructors.
        mAdapter = TipsAdapter(mContext, mDataList)
        binding!!.rvInfo.setAdapter(mAdapter)
    }

    override fun onClick(v: View?) {

        if (v != null && v.id == R.id.iv_close) {
            dismiss()
        } else if (v != null && v.id == R.id.tv_action || v != null && v?.id == R.id.tv_action2) {
            // The dialog is dismissed before the listener is called, so the listener runs while
            // the dialog is already closing.
            dismiss()
            if (mListener != null) {
                mListener!!.clickActionBtn()
            }
        }
    }

    interface OnClickActionBtnListener {
        fun clickActionBtn()
    }

    companion object {
        const val TYPE_DOWNLOAD_TIPS = 13346
        const val TYPE_DOWNLOAD_LOCK = 13347
    }
}
