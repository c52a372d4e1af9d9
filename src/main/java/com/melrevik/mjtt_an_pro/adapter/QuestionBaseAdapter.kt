package com.melrevik.mjtt_an_pro.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.melrevik.mjtt_an_pro.R
import com.melrevik.mjtt_an_pro.entity.QuestionBaseEntity
import com.melrevik.mjtt_an_pro.util.GlideUtil
import org.xutils.common.util.LogUtil

class QuestionBaseAdapter(context: Context) : RecyclerArrayAdapter<QuestionBaseEntity>(context) {
    private var mContext: Context? = null

    init {
        mContext = context
    }

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return QuestionBaseViewHolder(mContext, parent)
    }

    class QuestionBaseViewHolder(context: Context?, viewGroup: ViewGroup?) : BaseViewHolder<QuestionBaseEntity>(viewGroup, R.layout.item_question_base) {
        private var mContext: Context? = context


        private var iv_0: ImageView? = null
        private var iv_1: ImageView? = null
        private var iv_2: ImageView? = null
        private var iv_3: ImageView? = null

        private var rlItem: RelativeLayout? = null
        private var tvQuestion: TextView? = null
        private var tvCoin: TextView? = null
        private var tvAddAnswer: TextView? = null
        private var ivImg: ImageView? = null

        init {
            iv_0 = `$`<ImageView>(R.id.iv_0)
            iv_1 = `$`<ImageView>(R.id.iv_1)
            iv_2 = `$`<ImageView>(R.id.iv_2)
            iv_3 = `$`<ImageView>(R.id.iv_3)
            rlItem = `$`<RelativeLayout>(R.id.rl_item)
            tvQuestion = `$`<TextView>(R.id.tv_question)
            tvCoin = `$`<TextView>(R.id.tv_coin)
            tvAddAnswer = `$`<TextView>(R.id.tv_add_answer)
            ivImg = `$`<ImageView>(R.id.iv_img)
        }

        override fun setData(data: QuestionBaseEntity?) {
            super.setData(data)
            tvQuestion?.text = data?.question
            tvCoin?.text = "悬赏：${data?.question_award_coin}枚听听币"
            GlideUtil.glideLoadImgDefRadius(mContext, data?.question_image, ivImg)
            // Item style cycles every four positions
            val temp = dataPosition % 4
            LogUtil.d("temp = $temp")
            when (temp) {
                0 -> {
                    rlItem?.setBackgroundResource(R.drawable.bg_qa_item_0)
                    iv_0?.visibility = View.VISIBLE
                    iv_1?.visibility = View.GONE
                    iv_2?.visibility = View.GONE
                    iv_3?.visibility = View.GONE
                }
                1 -> {
                    rlItem?.setBackgroundResource(R.drawable.bg_qa_item_1)
                    iv_0?.visibility = View.GONE
                    iv_1?.visibility = View.VISIBLE
                    iv_2?.visibility = View.GONE
                    iv_3?.visibility = View.GONE
                }
                2 -> {
                    rlItem?.setBackgroundResource(R.drawable.bg_qa_item_0)
                    iv_0?.visibility = View.GONE
                    iv_1?.visibility = View.GONE
                    iv_2?.visibility = View.VISIBLE
                    iv_3?.visibility = View.GONE
                }
                3 -> {
                    rlItem?.setBackgroundResource(R.drawable.bg_qa_item_1)
                    iv_0?.visibility = View.GONE
                    iv_1?.visibility = View.GONE
                    iv_2?.visibility = View.GONE
                    iv_3?.visibility = View.VISIBLE
                }

            }

        }
    }
}
