/*
 * Shows a fixed list of notes as RecyclerView rows, inflating one item_tips view per row and
 * writing each entity's note into its tv_tip text.
 */
package com.melrevik.mjtt_an_pro.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrevik.mjtt_an_pro.R
import com.melrevik.mjtt_an_pro.base.BaseViewHolder
import com.melrevik.mjtt_an_pro.entity.AddQuestionNoteEntity

class TipsAdapter(context: Context?, list: List<AddQuestionNoteEntity>?) : RecyclerView.Adapter<BaseViewHolder>() {

    var mContext: Context? = null
    var mList: List<AddQuestionNoteEntity>? = null

    init {
        mContext = context
        mList = list
    }

    /**
     * The list passed in must be non-null by the time RecyclerView asks for the count.
     */
    override fun getItemCount(): Int = mList!!.size

    /**
     * Passing the parent with attachToRoot false gives the row its layout params while leaving the
     * attaching to RecyclerView.
     */
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): BaseViewHolder =
            BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tips, p0, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Row order follows list order.
        holder.setText(R.id.tv_tip, mList?.get(position)?.note)
    }
}
