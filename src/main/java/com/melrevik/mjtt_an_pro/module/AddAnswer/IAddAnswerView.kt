/*
 * View callbacks for the answer screen: edit hint, publish success, error message.
 */
package com.melrevik.mjtt_an_pro.module.AddAnswer

import com.melrevik.mjtt_an_pro.base.IBaseView

interface IAddAnswerView : IBaseView {
    fun showEditHint(hint: String)
    fun showPublishSuccess()
    fun showError(msg: String)
}
