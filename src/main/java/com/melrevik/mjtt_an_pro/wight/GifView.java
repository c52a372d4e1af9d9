/*
 * Starts and stops the current drawable when it is Animatable, and records the requested state in
 * a flag. isPlaying reports that flag, not whether the drawable is running.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows an animated image (a GIF or animation drawable set as its src) and plays or pauses it.
 */
public class GifView extends AppCompatImageView {

    private boolean playing;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void play() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
        // The flag is set even when the drawable cannot animate, and a later drawable change does
        // not update it.
        playing = true;
    }

    public void pause() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
