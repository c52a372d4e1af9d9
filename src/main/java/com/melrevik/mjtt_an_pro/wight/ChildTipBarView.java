/*
 * Inflates a collapsible tip bar. Tapping the left part toggles the content area and its arrow,
 * and tapping the content opens a help dialog. The dialog uses the name and number last given to
 * setHelp.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.dialog.ChildHelpDialog;

public class ChildTipBarView extends LinearLayout {

    private LinearLayout tip_left;
    private LinearLayout tip_content;
    private ImageView tip_more;
    /**
     * Starts empty, so content taps do nothing until setHelp supplies a non-empty name. It must
     * stay non-null, because the click handler calls isEmpty on it.
     */
    private String name = "";
    private int num = 0;

    /**
     * Only stores the values. They are read when the content is tapped, so setHelp can run before
     * or after the bar is shown.
     */
    public void setHelp(String name, int num) {
        this.name = name;
        this.num = num;
    }

    private Context context;

    /**
     * The context field stays null here; the help dialog uses the context passed to initView, not
     * this field.
     */
    public ChildTipBarView(Context context) {
        super(context);
        initView(context, null);
    }

    public ChildTipBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_sc_map_tip_bar, this);
        tip_left = findViewById(R.id.tip_left);
        tip_more = findViewById(R.id.tip_more);
        tip_content = findViewById(R.id.tip_content);
        tip_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!name.isEmpty()) {
                    // Uses the context captured from initView's parameter, so this works with
                    // either constructor.
                    new ChildHelpDialog(context, name, num).show();
                }
            }
        });
        tip_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visible content is hidden and the arrow points right; otherwise the content is
                // shown and the arrow points left.
                if (tip_content.getVisibility() == VISIBLE) {
                    tip_content.setVisibility(GONE);
                    tip_more.setImageResource(R.drawable.ic_back_right);

                } else {
                    tip_content.setVisibility(VISIBLE);
                    tip_more.setImageResource(R.drawable.ic_back_left);
                }
            }
        });
    }
}
