/*
 * Receives reply lists and like results for a comments screen; likeSuccess also returns the liked
 * item's position.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.response.WantResponse;

import java.util.List;

public interface ShowCommentsView {
    //获取回复数据
    void  onloadReplyList(List<WantResponse>list);
    //错误信息
    void  showErrorMessage(String msg);
    //点赞成功
    void  likeSuccess(String msg,int position);

    //点赞失败
    void  likeFail(String msg);

}
