/*
 * Progress callbacks for offline downloads: start, integer progress updates, end message, error.
 */
package com.melrevik.mjtt_an_pro.map;

public interface IMapOffLineDowListener {


    void startProgress();

    void endProgress(String msg);

    void onUpdataProgress(int progress);

    void onError(String error);
}
