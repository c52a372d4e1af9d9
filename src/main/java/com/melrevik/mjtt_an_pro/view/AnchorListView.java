package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.entity.AnchorEntity;

/**
 * 主播列表接口
 */
public interface AnchorListView {
    /**
     * 显示主播的接口返回信息
     */
    void showList(AnchorEntity list, boolean isRefresh);

    /**
     * 显示错误
     */
    void showErrorMsg(String code, boolean result);
}
