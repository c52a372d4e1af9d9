// Stand-in for Captcha (com.luozm.captcha): the members this app calls; not the library.
package com.luozm.captcha;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A slide captcha: drag the slider until the piece sits in the gap of the picture. Letting go on
 * the gap calls onAccess with the time taken; elsewhere onFailed (its text is shown), and at the
 * third failure onMaxFailed, after which the slider stays locked until reset.
 */
public class Captcha extends LinearLayout {
    private static final int MAX_FAILED_COUNT = 3;

    public interface CaptchaListener {
        void onAccess(long time);

        String onFailed(int failCount);

        void onMaxFailed();
    }

    private final PictureVertifyView mVertifyView;
    private final TextSeekbar mSeekbar;
    private final TextView mFailedText;
    private CaptchaListener mListener;
    private int mFailCount;
    private long mStartTime;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mVertifyView = new PictureVertifyView(context);
        addView(mVertifyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFailedText = new TextView(context);
        mFailedText.setVisibility(GONE);
        addView(mFailedText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSeekbar = new TextSeekbar(context);
        mSeekbar.setMax(1000);
        addView(mSeekbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mVertifyView.movePiece(progress / 1000f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartTime = SystemClock.elapsedRealtime();
                mFailedText.setVisibility(GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check();
            }
        });
    }

    public void setCaptchaListener(CaptchaListener listener) {
        mListener = listener;
    }

    private void check() {
        if (mVertifyView.isPieceOnGap()) {
            mSeekbar.setEnabled(false);
            if (mListener != null) {
                mListener.onAccess(SystemClock.elapsedRealtime() - mStartTime);
            }
            return;
        }
        mFailCount++;
        String text = mListener != null ? mListener.onFailed(mFailCount) : null;
        if (text != null) {
            mFailedText.setText(text);
            mFailedText.setVisibility(VISIBLE);
        }
        if (mFailCount >= MAX_FAILED_COUNT) {
            mSeekbar.setEnabled(false);
            if (mListener != null) {
                mListener.onMaxFailed();
            }
        } else {
            mSeekbar.setProgress(0);
            mVertifyView.newGap();
        }
    }

    /** A new puzzle; clearFailed also forgets the failures so far. */
    public void reset(boolean clearFailed) {
        if (clearFailed) {
            mFailCount = 0;
        }
        mFailedText.setVisibility(View.GONE);
        mSeekbar.setProgress(0);
        mSeekbar.setEnabled(mFailCount < MAX_FAILED_COUNT);
        mVertifyView.newGap();
    }
}
