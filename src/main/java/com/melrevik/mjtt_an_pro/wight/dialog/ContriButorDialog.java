/*
 * A builder that owns a plain Dialog instead of extending one. It fills a profile layout with a
 * contributor's name, tag, introduction and circular avatar. Calls must follow the order
 * constructor, then builder(response), then the optional setCancelable and setPositiveButton, then
 * show. The dialog and the view fields exist only after builder runs, so calling the other methods
 * earlier would dereference nulls.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.ContriButorResponse;
import com.melrevik.mjtt_an_pro.util.GlideCircleTransform;

public class ContriButorDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private ImageView cancel;
    private TextView name;
    private TextView tag;
    private TextView desc;
    private ImageView photo;
    private Display display;
    private InputMethodManager mInputMethodManager;

    /**
     * Caches the default display so builder can size the layout to the screen width.
     */
    public ContriButorDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Inflates a new view and a new Dialog on every call, so calling it again replaces the
     * previous dialog and views held by this object.
     */
    public ContriButorDialog builder(final ContriButorResponse response) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_contributor, null);

        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        cancel =  view.findViewById(R.id.iv_contributor_cancel);
        name =  view.findViewById(R.id.tv_contributor_name);
        tag =  view.findViewById(R.id.tv_contributor_tag);
        desc =  view.findViewById(R.id.tv_contributor_desc);
        photo =  view.findViewById(R.id.iv_contributor_photo);

        name.setText(response.getName());
        tag.setText(response.getTag());
        desc.setText(response.getIntroduction());
        // The avatar is cropped to a circle by GlideCircleTransform as Glide loads it.
        Glide.with(context).load(response.getAvatar()).transform(new GlideCircleTransform(context)).into(photo);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The background layout is set to 90% of the display width, for example 972 px on a 1080
        // px display; the height wraps its content.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.9), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * Forwards to the inner dialog, so it only works after builder.
     */
    public ContriButorDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    private void setLayout() {


    }

    /**
     * Attaches the listener to the image view held in cancel. The caller's listener runs first and
     * the dialog is dismissed afterwards.
     */
    public ContriButorDialog setPositiveButton(View.OnClickListener listener) {
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public ContriButorDialog setNegativeButton(String text,
                                               final View.OnClickListener listener) {


        return this;
    }

    /**
     * Outside taps never close this dialog, because show sets that on every call. setCancelable
     * still controls the back key.
     */
    public void show() {
        setLayout();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
