/*
 * Shows a pay-to-unlock prompt for answers. It holds a list of entries from the caller's data and
 * two offers read from a QuastionPayInfo: the whole set and a single answer. The static helper
 * builds the dialog with both inputs and shows it. onCreate then inflates the layout, binds the
 * views and fills in the names and prices. Tapping either price view records an unlock entry on
 * BaseApplication and hands a PriceInfo, a request code and the offer's id to
 * UnlockPayInfoDialogUtil; the close icon dismisses the dialog.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.AddQuestionNoteEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.response.QuastionPayInfo;
import com.melrevik.mjtt_an_pro.ui.adapter.TipsAdapter;
import com.melrevik.mjtt_an_pro.util.UnlockPayInfoDialogUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class UnlockAnswerDanDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private RecyclerView rvInfo;
    private TextView paceAll, paceSingle;
    private TipsAdapter adapter;
    /**
     * Starts as an empty list, but the three-argument constructor replaces it with the caller's
     * list, and initViews gives the adapter that same reference.
     */
    private List<AddQuestionNoteEntity> mDataList = new ArrayList<>();
    private TextView mTvSetName, mTvSingleName, mTvSetPrice;
    private TextView mTvSinglePrice;
    private QuastionPayInfo quastionPayInfo;

    public static void showUnlockAnswerDialog(Context context, QuastionPayInfo quastionPayInfo,
                                              List<AddQuestionNoteEntity> mDataList) {
        UnlockAnswerDanDialog dialog = new UnlockAnswerDanDialog(context, quastionPayInfo, mDataList);
        dialog.show();
    }

    public UnlockAnswerDanDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public UnlockAnswerDanDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Only this constructor sets quastionPayInfo, which onCreate and onClick both dereference, so
     * use this constructor before show().
     */
    public UnlockAnswerDanDialog(@NonNull Context context, QuastionPayInfo quastionPayInfo, List<AddQuestionNoteEntity> mDataList) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        this.quastionPayInfo = quastionPayInfo;
        this.mDataList = mDataList;
    }

    protected UnlockAnswerDanDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unlock_dan_answer);
        initViews();
        // Prices go into paceAll and paceSingle with a prefix and a suffix, so a total price of
        // 9.9 shows as 仅9.9元. The tv_price views only act as buttons and get no text here.
        mTvSetName.setText(quastionPayInfo.getTotal().getTitle());
        paceAll.setText("仅" + quastionPayInfo.getTotal().getPrice() + "元");
        mTvSingleName.setText(quastionPayInfo.getSingle().getTitle());
        paceSingle.setText("仅" + quastionPayInfo.getSingle().getPrice() + "元");
    }

    private void initViews() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        rvInfo = findViewById(R.id.rv_info);
        rvInfo.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TipsAdapter(mContext, mDataList);
        rvInfo.setAdapter(adapter);
        paceAll = findViewById(R.id.pace_all);
        paceSingle = findViewById(R.id.pace_single);
        mTvSetName = findViewById(R.id.tv_name_set);
        mTvSetPrice = findViewById(R.id.tv_price_set);
        mTvSetPrice.setOnClickListener(this);
        mTvSingleName = findViewById(R.id.tv_name_single);
        mTvSinglePrice = findViewById(R.id.tv_price_single);
        mTvSinglePrice.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Taps for which Utils.isFastClick() returns true are dropped before any branch runs, so
        // they neither dismiss the dialog nor open a pay dialog.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_price_set:
                //点击整套回答
                //先纪录解锁是从哪个入口点击进入的
                BaseApplication.getInstance().setUnlockEntry(12323);
                // The pay dialog gets a fresh PriceInfo copied from the total offer. The numeric
                // id is turned into a String by concatenation, and 9000 is passed where the single
                // branch passes 9001.
                PriceInfo priceInfo = new PriceInfo();
                priceInfo.price = quastionPayInfo.getTotal().getPrice();
                priceInfo.title = quastionPayInfo.getTotal().getTitle();
                UnlockPayInfoDialogUtil.showPayToUnlockDialog(mContext, 9000, priceInfo,
                        quastionPayInfo.getTotal().getId() + "", this);
                break;
            case R.id.tv_price_single:
                //点击单个回答
                BaseApplication.getInstance().setUnlockEntry(12323);
                // Same steps as the set branch, but reading getSingle() and passing request code
                // 9001; both branches record the same entry value, 12323.
                PriceInfo priceInfoSingle = new PriceInfo();
                priceInfoSingle.price = quastionPayInfo.getSingle().getPrice();
                priceInfoSingle.title = quastionPayInfo.getSingle().getTitle();
                UnlockPayInfoDialogUtil.showPayToUnlockDialog(mContext, 9001,
                        priceInfoSingle, quastionPayInfo.getSingle().getId() + "", this);
                break;
        }
    }
}
