/*
 * Shows a permission prompt titled with the text passed in, plus confirm and decline buttons.
 * Confirm runs the callback and then dismisses. Decline only dismisses and never calls the
 * callback.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public class PermissionsDialog extends Dialog implements View.OnClickListener {

    /**
     * Called for the confirm button only; the single constructor sets it.
     */
    private OnPerClickListener onPerClickListener;
    private Context mContext;
    private String name;

    public interface OnPerClickListener{
        void onClick();
    }

    public PermissionsDialog(Context context,String name,OnPerClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.mContext=context;
        this.onPerClickListener=listener;
        this.name=name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permissions);
        initViews();

    }

    private void initViews(){


        TextView snack=findViewById(R.id.snacl_bar_title);

        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);

        // Runs from onCreate, so the title is the name given at construction and cannot change
        // afterward.
        snack.setText(name);



    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_ok:
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                onPerClickListener.onClick();
                dismiss();
                break;
            case R.id.btn_no:
                dismiss();
                break;
        }
    }
}
