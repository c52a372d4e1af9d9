// Stand-in for toolslib (com.caltevel.toolslib): the members this app calls; not the library.
package com.caltevel.toolslib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView with compound drawables. */
public class TextViewDrawable extends AppCompatTextView {

    public TextViewDrawable(Context context) {
        super(context);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
