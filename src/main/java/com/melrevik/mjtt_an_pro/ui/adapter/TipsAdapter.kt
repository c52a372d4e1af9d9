/*
 * Shows each AddQuestionNoteEntity as one row inflated from item_tips, writing its note into
 * tv_tip. The list passed to the constructor is kept as it is, and its size sets the row count.
 */
package com.melrevik.mjtt_an_pro.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melrevik.mjtt_an_pro.R
import com.melrevik.mjtt_an_pro.base.BaseViewHolder
import com.melrevik.mjtt_an_pro.entity.AddQuestionNoteEntity

class TipsAdapter(context: Context?, list: List<AddQuestionNoteEntity>?) :
    RecyclerView.Adapter<BaseViewHolder>() {

    var mContext: Context? = context
    var mList: List<AddQuestionNoteEntity>? = list

    override fun getItemCount(): Int {

        // Throws a NullPointerException if the adapter was built with a null list.
        return mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        return BaseViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_tips, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        // A null note is passed to setText unchanged.
        val note = mList?.get(position)?.note

        holder.setText(R.id.tv_tip, note)
    }
}
