/*
 * Pairs a banner video player with its seek bar in package-visible fields.
 */
package com.melrevik.mjtt_an_pro.wight.viediobanner;

import android.widget.SeekBar;

import com.melrevik.mjtt_an_pro.wight.videoplayer.SampleCoverVideo;

public class ItemView {
    SampleCoverVideo videoPlayer;
    SeekBar seekBar;
}
