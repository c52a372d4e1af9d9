/*
 * A dialog with only a close button. The static helper builds it with MyDialogStyle and shows it
 * at once; onCreate inflates the layout and hooks the close icon, and onClick dismisses the dialog
 * when that icon is tapped.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevik.mjtt_an_pro.R;

public class CityRouteUnlockSuccessDialog extends Dialog implements View.OnClickListener {
    /**
     * Lets a caller show the dialog in one call, always using MyDialogStyle.
     */
    public static void showSuccessDialog(Context context) {
        new CityRouteUnlockSuccessDialog(context, R.style.MyDialogStyle).show();
    }

    public CityRouteUnlockSuccessDialog(@NonNull Context context) {
        super(context);
    }

    public CityRouteUnlockSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Protected, so only subclasses or this package can pick cancelability and a cancel listener.
     */
    protected CityRouteUnlockSuccessDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_route_unlock_success);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered, but the id is checked so other clicks are ignored.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
