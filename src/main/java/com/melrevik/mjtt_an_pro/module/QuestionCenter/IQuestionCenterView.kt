/*
 * Contract the presenter reports into: question pages, replaced or appended, error messages, and
 * the end of load-more.
 */
package com.melrevik.mjtt_an_pro.module.QuestionCenter

import com.melrevik.mjtt_an_pro.base.IBaseView
import com.melrevik.mjtt_an_pro.entity.QuestionBaseEntity

/**
 * 问答中心视图
 */
interface IQuestionCenterView : IBaseView {
    fun showQuestionList(list: List<QuestionBaseEntity>,loadMore:Boolean)
    fun showError(msg: String)
    fun stopLoadMore()
}
