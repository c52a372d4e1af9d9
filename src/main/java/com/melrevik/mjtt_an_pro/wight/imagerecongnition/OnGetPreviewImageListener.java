/*
 * Takes no arguments and returns nothing, so the implementer has to obtain the image itself.
 */
package com.melrevik.mjtt_an_pro.wight.imagerecongnition;

public interface OnGetPreviewImageListener {
    /**
     * 获取实时预览的位图
     */
    void getPreviewImage();
}
