// Stand-in for toolslib (com.caltevel.toolslib): the members this app calls; not the library.
package com.caltevel.toolslib.widget.imagemap;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/** Counts frames 0..TOTAL over a short time, reporting each to the listener, then end(). */
public class SingleValueAnimator {
    private static final int TOTAL = 20;
    private static final long DURATION = 300;

    public interface OnUpdateListener {
        void update(int total, int now);

        void end();
    }

    private OnUpdateListener mListener;
    private int mLast = -1;

    public static SingleValueAnimator getInstance() {
        return new SingleValueAnimator();
    }

    public void setOnUpdateListener(OnUpdateListener listener) {
        mListener = listener;
    }

    public void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofInt(0, TOTAL);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                step((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                step(TOTAL);
                if (mListener != null) {
                    mListener.end();
                }
            }
        });
        animator.start();
    }

    private void step(int now) {
        if (now <= mLast) {
            return;
        }
        mLast = now;
        if (mListener != null) {
            mListener.update(TOTAL, now);
        }
    }
}
