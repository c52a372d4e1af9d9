/*
 * View contract for the city scenic spot grid: receive the list and show error text.
 */
package com.melrevik.mjtt_an_pro.module.HomeAi

import com.melrevik.mjtt_an_pro.base.IBaseView
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse

interface IHomeAiView : IBaseView {
    fun showScenicSpotList(list: List<ScenicSpotResponse>)

    fun showError(msg: String)
}
