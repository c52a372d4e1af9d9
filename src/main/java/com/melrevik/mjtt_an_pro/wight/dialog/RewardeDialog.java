/*
 * Lets the user pick one reward product from a horizontal list, add an optional note and submit
 * both to a callback. Only the four-argument constructor supplies the entity and listener; without
 * an entity initViews sets up neither the info text nor the list, so nothing can be chosen and pay
 * only shows a prompt. Selection lives in two shared fields, mChooseProduct and
 * mOldChoosePosition, which the item click handler updates and onBindViewHolder reads to restore
 * the highlight.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.RewardProductEntity;
import com.melrevik.mjtt_an_pro.response.RewardProduct;
import com.melrevik.mjtt_an_pro.util.ToastUtil;

import java.util.List;

public class RewardeDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView mTvInfo;
    private TextView mTvPriceInfo;
    private TextView mTvPayInfo;
    private RecyclerView mRecyclerView;
    private EditText mEtInput;
    private RewardProductEntity mEntity;
    private RewardProduct mChooseProduct;
    private OnClickPayListener mListener;
    /**
     * -1 means nothing chosen yet; otherwise it is the adapter position of the highlighted item.
     */
    private int mOldChoosePosition = -1;

    public RewardeDialog(@androidx.annotation.NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public RewardeDialog(@androidx.annotation.NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public RewardeDialog(@androidx.annotation.NonNull Context context, int themeResId, RewardProductEntity entity, OnClickPayListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.mEntity = entity;
        this.mListener = listener;
    }

    protected RewardeDialog(@androidx.annotation.NonNull Context context, boolean cancelable, @androidx.annotation.Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward);
        // Keeps the soft keyboard from resizing or panning the window when the note field takes
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_pay).setOnClickListener(this);
        mTvInfo = findViewById(R.id.tv_info);
        mRecyclerView = findViewById(R.id.recyclerView_list);
        mEtInput = findViewById(R.id.et_input);
        mTvPriceInfo = findViewById(R.id.tv_show_price);
        mTvPayInfo = findViewById(R.id.tv_pay_info);

        if (mEntity != null) {
            String str = String.format(mContext.getResources().getString(R.string.reward_info), mEntity.getData().getRewarder());
            // Relies on the formatted string containing this two-character marker directly before
            // the rewarder name; the coloured span starts two characters after it.
            int start = str.indexOf("劳的");
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_btn_red));
            // The span covers exactly the name: with the marker at index 3 and a four-character
            // name, characters 5 to 8 are coloured (end 9, exclusive). EXCLUSIVE_INCLUSIVE lets
            // text inserted at the span's end take the colour.
            builder.setSpan(span, start + 2, mEntity.getData().getRewarder().length() + start + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mTvInfo.setText(builder);

            final List<RewardProduct> products = mEntity.getData().getProducts();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
                @Override
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_reward_price, parent, false));
                }

                @Override
                public void onBindViewHolder(BaseViewHolder holder, final int position) {
                    final RewardProduct entity = products.get(position);
                    final TextView textView = holder.getView(R.id.tv_price);
                    textView.setText(entity.getName());
                    // Every bind sets the selected state from mOldChoosePosition, so recycled rows
                    // show the current choice rather than an old one.
                    textView.setSelected(position == mOldChoosePosition);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the product already chosen (compared by equals) changes
                            // nothing.
                            if (mChooseProduct != null) {
                                if (!mChooseProduct.equals(entity)) {
                                    mChooseProduct = entity;
                                    textView.setSelected(true);
                                    if (mOldChoosePosition == -1) {
                                        mOldChoosePosition = position;
                                    } else {
                                        // The previous item is looked up by layout position. The
                                        // lookup returns null if that holder is off-screen or
                                        // recycled, and its state is then set again when it is bound.
                                        BaseViewHolder viewHolder = (BaseViewHolder) mRecyclerView.findViewHolderForLayoutPosition(mOldChoosePosition);

                                        if (viewHolder != null) {
                                            TextView mOldTextView = viewHolder.getView(R.id.tv_price);
                                            mOldTextView.setSelected(false);
                                        }
                                        mOldChoosePosition = position;
                                    }

                                    // Each new choice reveals the pay info and shows the price
                                    // followed by the currency character, e.g. price 10 gives
                                    // "10元".
                                    mTvPayInfo.setVisibility(View.VISIBLE);
                                    mTvPriceInfo.setText(entity.getPrice() + "元");
                                }
                            } else {
                                // First choice: nothing is highlighted yet, so there is nothing to
                                // deselect.
                                mOldChoosePosition = position;
                                mChooseProduct = entity;
                                textView.setSelected(true);

                                mTvPayInfo.setVisibility(View.VISIBLE);
                                mTvPriceInfo.setText(entity.getPrice() + "元");
                            }
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return products.size();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_pay:
                // Pay without a choice only shows a centered toast and leaves the dialog open.
                if (mChooseProduct == null) {
                    ToastUtil.showInCenter(mContext, "请选择打赏鲜花个数");
                } else {
                    // The note is trimmed; a blank note is passed as an empty string.
                    String desc = mEtInput.getText().toString().trim();

                    // The dialog is not dismissed here, so the listener decides whether to close
                    // it. mListener must be non-null, and only the four-argument constructor sets
                    // it.
                    mListener.onClick(mChooseProduct, desc);
                }
                break;
        }
    }

    /**
     * Receives the chosen product and the trimmed note.
     */
    public interface OnClickPayListener {
        void onClick(RewardProduct product, String desc);
    }

}
