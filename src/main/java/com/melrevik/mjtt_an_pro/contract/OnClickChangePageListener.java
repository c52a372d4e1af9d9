/*
 * Click callbacks for moving to the next page, the previous page, or showing more.
 */
package com.melrevik.mjtt_an_pro.contract;

public interface OnClickChangePageListener {

    void onClickNext();
    void onClickShowMore();
    void onClickLast();
}
