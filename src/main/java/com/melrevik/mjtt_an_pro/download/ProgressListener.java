/*
 * Callback for transfer progress: the amount done so far, the total, and whether it has finished.
 */
package com.melrevik.mjtt_an_pro.download;

public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
