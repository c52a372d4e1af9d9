/*
 * Announces a reward, using the text passed in as its title, and offers a link to the purchase
 * history screen or a close icon. onCreate inflates the layout and sets the title. onClick first
 * drops taps that Utils.isFastClick flags, then either opens PurchaseHistoryActivity and
 * dismisses, or just dismisses.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.PurchaseHistoryActivity;
import com.melrevik.mjtt_an_pro.util.Utils;

public class GetRewardDialog extends Dialog implements
        android.view.View.OnClickListener {

    private Context mContext;

    private String mInfo;

    public GetRewardDialog(@NonNull Context context) {
        super(context);
    }

    public GetRewardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GetRewardDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * rewardInfo becomes the title text.
     */
    public GetRewardDialog(Context context , String rewardInfo) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mInfo = rewardInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_reward);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.tv_show_record).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        tvTitle.setText(mInfo);
    }


    @Override
    public void onClick(View v) {
        // Any tap that Utils.isFastClick reports is ignored entirely, so a rapid double tap does
        // not open the history screen twice.
        if (Utils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_show_record:
                // The activity is started with the context given to the constructor, and the
                // dialog is dismissed afterwards.
                mContext.startActivity(new Intent(mContext, PurchaseHistoryActivity.class));
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

}
