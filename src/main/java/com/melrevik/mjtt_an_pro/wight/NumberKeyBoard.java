/*
 * A keypad of twelve TextView keys, the digits plus numc and nums, that passes the label of each
 * pressed key to one listener. Both constructors inflate the layout into this view and register
 * the view itself as the click handler for every key, so onClick is the only way out.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public class NumberKeyBoard extends LinearLayout implements View.OnClickListener {

    private TextView num1, num2, num3, num4, num5, num6, num7, num8, num9, num0, nums, numc;
    private Context context;
    private OnKeyClickListener listener;

    public NumberKeyBoard(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NumberKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Must be set before the first key press, because onClick calls the listener without a null
     * check.
     */
    public void setListener(OnKeyClickListener listener) {
        this.listener = listener;
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_key_board, this);
        num0 = (TextView) findViewById(R.id.num0);
        num0.setOnClickListener(this);


        num1 = (TextView) findViewById(R.id.num1);
        num1.setOnClickListener(this);

        num2 = (TextView) findViewById(R.id.num2);
        num2.setOnClickListener(this);

        num3 = (TextView) findViewById(R.id.num3);
        num3.setOnClickListener(this);

        num4 = (TextView) findViewById(R.id.num4);
        num4.setOnClickListener(this);

        num5 = (TextView) findViewById(R.id.num5);
        num5.setOnClickListener(this);

        num6 = (TextView) findViewById(R.id.num6);
        num6.setOnClickListener(this);

        num7 = (TextView) findViewById(R.id.num7);
        num7.setOnClickListener(this);

        num8 = (TextView) findViewById(R.id.num8);
        num8.setOnClickListener(this);

        num9 = (TextView) findViewById(R.id.num9);
        num9.setOnClickListener(this);

        numc = (TextView) findViewById(R.id.numc);
        numc.setOnClickListener(this);

        nums = (TextView) findViewById(R.id.nums);
        nums.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every registered key is a TextView, so the cast holds. The listener gets the key's
        // displayed text, not its id, so changing a key's label in the layout changes what the
        // listener receives.
        TextView tv = (TextView) v;
        listener.onClick(tv.getText().toString());
    }

    /**
     * Receives the text of the pressed key as a String, for numc and nums as well as for the
     * digits.
     */
    public interface OnKeyClickListener {
        void onClick(String num);
    }
}
