// Stand-in for Captcha (com.luozm.captcha): the members this app calls; not the library.
package com.luozm.captcha;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The slider under the picture. */
public class TextSeekbar extends AppCompatSeekBar {

    public TextSeekbar(Context context) {
        super(context);
    }

    public TextSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
