/*
 * Supplies AlertDialog builders bound to the given context and styled with the platform's light
 * Material alert dialog theme.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.app.AlertDialog;
import android.content.Context;

public class MiDefaultAlertDialog {
    public MiDefaultAlertDialog() {
    }

    public static AlertDialog.Builder createAlertDialogBuilder(Context context) {
        return new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
    }
}
