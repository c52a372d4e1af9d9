/*
 * A dialog with only a close button. showContactUsDialog builds it with MyDialogStyle and shows
 * it, onCreate inflates the contact layout and registers the close icon, and onClick dismisses the
 * dialog on that icon.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevik.mjtt_an_pro.R;

public class ContactUsDialog extends Dialog implements
        android.view.View.OnClickListener {

    /**
     * Convenience entry point that always uses MyDialogStyle.
     */
    public static void showContactUsDialog(Context context) {
        new ContactUsDialog(context, R.style.MyDialogStyle).show();
    }

    private Context mContext;

    public ContactUsDialog(@NonNull Context context) {
        super(context);
    }

    public ContactUsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    protected ContactUsDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contact_us);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the close icon is handled; any other id falls through without effect.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

}
