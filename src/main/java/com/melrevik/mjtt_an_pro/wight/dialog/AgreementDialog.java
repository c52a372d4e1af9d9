/*
 * Shows a consent dialog whose fixed Chinese notice ends with two bracketed document titles, each
 * of which can be tapped. onCreate inflates the layout and then calls initViews, which wires the
 * two buttons and builds the styled, clickable text. Button taps dismiss the dialog before calling
 * the abstract onClickOK or onClicFinsh. Taps on either title go through the inner ClickableSpan
 * classes to onLookAgree or onLookYinsi and leave the dialog open. Subclasses supply all four
 * callbacks.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public abstract class AgreementDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    public AgreementDialog(Context context) {
        super(context);
        mContext = context;
    }

    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected AgreementDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_agreement);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        TextView textView = findViewById(R.id.xieyi_txt);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读\n《用户协议》和《隐私政策》");
        // The text ends with two six-character bracketed titles joined by one character, 13
        // characters in all, so length-13..length-7 is the first title, length-7..length-6 the
        // joining character and length-6..length the second title; these offsets only hold while
        // the tail of the text keeps that shape.
        spannableString.setSpan(new ForegroundColorSpan(0xFFE31C17), spannableString.length() - 13, spannableString.length() - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFFE31C17), spannableString.length() - 6, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Black covers everything before the first title, and the next span covers the joining
        // character, so only the two titles are red.
        spannableString.setSpan(new ForegroundColorSpan(0xFF000000), 0, spannableString.length() - 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFF000000), spannableString.length() - 7, spannableString.length() - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps when the TextView uses a LinkMovementMethod; without
        // this line the titles would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The click spans use the same ranges as the red colour spans, so the tappable area
        // matches the highlighted title.
        spannableString.setSpan(new TextClick(), spannableString.length() - 13, spannableString.length() - 7,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextClick2(), spannableString.length() - 6, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both branches dismiss first and then call the subclass callback.
        if (id == R.id.tv_cancel) {
            dismiss();
            onClicFinsh();
        } else if (id == R.id.tv_ok) {
            dismiss();
            onClickOK();
        }
    }

    public abstract void onClickOK();

    public abstract void onClicFinsh();

    /**
     * 查看一页协议
     */
    public abstract void onLookAgree();

    /**
     * 查看二页协议
     */
    public abstract void onLookYinsi();

    /**
     * Non-static inner classes so the spans can call the enclosing dialog's abstract methods.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            onLookAgree();
        }
    }

    private class TextClick2 extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            onLookYinsi();
        }
    }
}
