package com.melrevik.mjtt_an_pro.adapter.pickphonecode;

import android.view.View;
import android.view.ViewGroup;

/**
 * 对控件的点击事件
 *
 * @param <T> the type parameter
 */
public interface OnItemClickListener<T> {
    /**
     * 处理对应Item的点击
     *
     * @param parent   the parent
     * @param v        所点击的View
     * @param data     对应Item的数据
     * @param position 对应Item的索引
     */
    void onItemClick(ViewGroup parent, View v, T data, int position);

    /**
     * 处理对应Item长按事件
     *
     * @param parent   the parent
     * @param v        所点击的View
     * @param data     对应Item的数据
     * @param position 对应Item的索引
     * @return boolean 如果已被处理，请返回true，默认false
     */
    boolean onItemLongClick(ViewGroup parent, View v, T data, int position);
}
