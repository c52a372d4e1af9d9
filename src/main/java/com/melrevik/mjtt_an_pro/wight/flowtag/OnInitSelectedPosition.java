/*
 * Lets the tag layout ask, per position, whether that index starts out selected.
 */
package com.melrevik.mjtt_an_pro.wight.flowtag;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);//设置默认选中的索引值
}
