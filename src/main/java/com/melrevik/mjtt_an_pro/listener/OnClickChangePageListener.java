/*
 * Callbacks for showing more, going to the previous page and going to the next page.
 */
package com.melrevik.mjtt_an_pro.listener;

public interface OnClickChangePageListener {
    void onClickShowMore();

    void onClickLast();

    void onClickNext();

}
