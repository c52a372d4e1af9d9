/*
 * Shows a popup that lists AddQuestionNoteEntity items through TipsAdapter, with a title, a size
 * line and an action button chosen by mType. The constructors only store the type, price, size,
 * data and listener. onCreate inflates the binding, and initViews then shapes the views by type
 * and attaches the adapter. Tapping the close icon dismisses the dialog, and tapping the action
 * button dismisses it and then notifies mListener. initViews reads the fields only once, so they
 * must be set before the dialog is first shown.
 */
package com.melrevik.mjtt_an_pro.wight.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrevik.mjtt_an_pro.R
import com.melrevik.mjtt_an_pro.databinding.DialogNoteWithActionBinding
import com.melrevik.mjtt_an_pro.entity.AddQuestionNoteEntity
import com.melrevik.mjtt_an_pro.ui.adapter.TipsAdapter

/**
 * 描述：贴士的弹窗View
 */
class NoteWithActionDialog : Dialog, View.OnClickListener {
    companion object {
        // 贴士
        const val TYPE_QUESTION_TIPS = 13345
        // 下载贴士
        const val TYPE_DOWNLOAD_TIPS = 13346
        // 下载锁
        const val TYPE_DOWNLOAD_LOCK = 13347
    }

    /**
     * Defaults to tips mode, and the two short constructors leave it there. A value matching none
     * of the three constants keeps the title, size line and button as the layout defines them.
     */
    var mType:Int = TYPE_QUESTION_TIPS
    var mAdapter:TipsAdapter? = null
    /**
     * Used only by TYPE_DOWNLOAD_LOCK, shown after a yen sign. For example, 9.9f gives "¥9.9
     * 解锁后下载".
     */
    var mPrice:Float = 0f
    /**
     * Shown in megabytes with Float formatting, so 12.5f reads "12.5M" and the 0f default reads
     * "0.0M".
     */
    var mPackageSize:Float = 0f
    /**
     * Stays null with the first two constructors and is handed to TipsAdapter as is.
     */
    var mDataList:List<AddQuestionNoteEntity>? = null
    private lateinit var binding: DialogNoteWithActionBinding
    lateinit var mContext:Context
    /**
     * Only the full constructor sets this. When it is null, the action button just dismisses the
     * dialog.
     */
    var mListener:OnClickActionBtnListener? = null

    constructor(context: Context):super(context) {
        mContext = context
    }
    constructor(context: Context, themeId: Int):super(context, themeId) {
        mContext = context
    }

    constructor(context: Context, dataList:List<AddQuestionNoteEntity>): super(context, R.style.MyDialogStyle) {
        mContext = context
        this.mType = TYPE_QUESTION_TIPS
        this.mDataList = dataList
    }

    constructor(context: Context, type: Int,
                price:Float,
                packageSize:Float,
                dataList: List<AddQuestionNoteEntity>,
                listener: OnClickActionBtnListener): super(context, R.style.MyDialogStyle) {
        mContext = context
        this.mType = type
        this.mPrice = price
        this.mPackageSize = packageSize
        this.mDataList = dataList
        this.mListener = listener
    }

    public interface OnClickActionBtnListener {
        fun clickActionBtn()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so initViews must not run before this line.
        binding = DialogNoteWithActionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    fun initViews() {
        binding.ivClose.setOnClickListener(this)
        binding.tvAction.setOnClickListener(this)
        binding.rvInfo.layoutManager = LinearLayoutManager(mContext)
        when(mType) {
            TYPE_QUESTION_TIPS -> {
                binding.tvTitle.setText("提问秘籍")
                binding.tvSize.visibility = View.GONE
                binding.tvAction.visibility = View.GONE
            }
            TYPE_DOWNLOAD_TIPS -> {
                binding.tvTitle.setText("下载须知")
                binding.tvSize.visibility = View.VISIBLE
                binding.tvSize.setText("音频包大小：${mPackageSize}M")
                binding.tvAction.visibility = View.VISIBLE
                binding.tvAction.setText("立即下载")
                binding.tvAction.setOnClickListener(this)
                binding.tvAction.setBackgroundResource(R.drawable.bg_blue_circle_label)
            }
            TYPE_DOWNLOAD_LOCK -> {
                binding.tvTitle.setText("下载须知")
                binding.tvSize.visibility = View.VISIBLE
                binding.tvSize.setText("音频包大小：${mPackageSize}M")
                binding.tvAction.visibility = View.VISIBLE
                binding.tvAction.setText("\u00a5${mPrice} 解锁后下载")
                binding.tvAction.setOnClickListener(this)
                binding.tvAction.setBackgroundResource(R.drawable.bg_light_red_circle_label)
            }
        }

        // Each onCreate call builds a new adapter and replaces the earlier mAdapter.
        mAdapter = TipsAdapter(mContext, mDataList)
        binding.rvInfo.adapter = mAdapter
    }

    override fun onClick(v: View?) {
        // Clicks are matched by view id, so a null view or any other view does nothing.
        if(v?.id == R.id.iv_close) {
            dismiss()
        } else if(v?.id == R.id.tv_action) {
            // Dismissing first means the dialog is already closing when the callback runs, even if
            // the callback throws.
            dismiss()
            mListener?.clickActionBtn()
        }
    }

}
