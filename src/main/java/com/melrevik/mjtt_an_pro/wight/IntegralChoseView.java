/*
 * Shows one exchange option, its points and its coin amount, and reports a tap on the exchange
 * button to a ChoseClickListener along with the option bean. The three-argument constructor stores
 * the bean and the listener before calling init, because init reads the bean straight away to fill
 * the two text fields.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.IntegralChoInfo;

public class IntegralChoseView extends FrameLayout {
    private Context mContext;
    private TextView tv_jifen,tv_coin;
    private TextView iv_duihuan;
    private IntegralChoInfo.DataBean.OptionsBean mBean;
    private ChoseClickListener mListener;


    public IntegralChoseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public IntegralChoseView(Context context, IntegralChoInfo.DataBean.OptionsBean bean, ChoseClickListener listener) {
        super(context);
        mBean = bean;
        mListener = listener;
        init(context);
    }

    /**
     * Inflates the layout into this view and binds it, then wires the button and sets the texts;
     * it reads mBean and mListener, and leaves the texts unset when no bean has been assigned.
     */
    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.integral_chose_layout, this);
        ButterKnife.bind(this, view);

        iv_duihuan = (TextView) view.findViewById(R.id.iv_duihuan);
        iv_duihuan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the tap do nothing.
                if (mListener != null) {
                    mListener.onChose(mBean);
                }
            }
        });
        tv_jifen = (TextView) view.findViewById(R.id.tv_jifen);
        tv_coin = (TextView) view.findViewById(R.id.tv_coin);
        // The numbers are turned into text by string concatenation, so setText gets a string and
        // not a resource id.
        if (mBean != null) {
            tv_jifen.setText(mBean.getPoint()+"");
            tv_coin.setText(mBean.getCoin()+"");
        }


    }


    public interface ChoseClickListener {
        void onChose(IntegralChoInfo.DataBean.OptionsBean bean);

    }

}
