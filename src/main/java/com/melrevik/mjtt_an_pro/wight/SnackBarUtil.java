/*
 * Shows a long-duration Snackbar whose default look is replaced by a custom layout. The Snackbar
 * is made with empty text, and its own view is made flat, transparent and unpadded. It is
 * positioned at the top centre with margins from Utils.dip2Px. The inflated view_snack_bar layout
 * carrying msg is added inside it before it is shown.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.Utils;

public class SnackBarUtil {
    public static void show(Context context, View view, String msg){
        try {
            final Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
            snackbar.getView().setElevation(0);
            snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
            snackbar.getView().setPadding(0, 0, 0, 0);
            // The cast requires the Snackbar's view to be a SnackbarLayout; otherwise the
            // exception is caught below and nothing is shown.
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            // TOP with horizontal centring places the bar at the top; the margins set a gap of 40
            // dip from the top and 16 dip on each side.
            params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
            params.topMargin=Utils.dip2Px(context,40);
            params.leftMargin=Utils.dip2Px(context,16);
            params.rightMargin=Utils.dip2Px(context,16);
            snackbarLayout.setLayoutParams(params);
            // Inflated with no parent, so layout attributes on the XML root are not applied before
            // the view is added to the Snackbar layout.
            View views = LayoutInflater.from(context).inflate(R.layout.view_snack_bar, null);
            TextView textView = views.findViewById(R.id.snacl_bar_title);
            textView.setText(msg);
            snackbarLayout.addView(views);
            snackbar.show();
        }catch (Exception e){

        }

    }
}
