/*
 * Wraps a RecyclerView together with an edit bar that holds select-all and delete buttons, and
 * passes taps on those buttons to an OnDownClickListener. The caller supplies the adapter, shows
 * or hides the bar with showEditBar, and keeps the select-all label and the delete opacity in step
 * through setEditStatus. With no adapter or no listener nothing is inflated, and both public
 * methods do nothing.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;

public class DownloadListView extends LinearLayout {
    private Context mContext;
    private RecyclerView rv_data_list;
    private TextView tv_data_del;
    private TextView tv_data_all;
    private LinearLayout ll_data_edit;

    /**
     * Passes a null adapter and listener, so initView returns at once and the view stays empty.
     */
    public DownloadListView(Activity context) {
        super(context);
        mContext = context;
        initView(context, null, null);
    }

    public DownloadListView(Activity context, RecyclerView.Adapter adapter, OnDownClickListener listener) {
        super(context);
        mContext = context;
        initView(context, adapter, listener);
    }

    /**
     * When not editing, the bar is GONE and takes no space.
     */
    public void showEditBar(boolean isEdit) {
        if (ll_data_edit != null) {
            if (isEdit) {
                ll_data_edit.setVisibility(View.VISIBLE);
            } else {
                ll_data_edit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * isAll switches the select-all button between its two labels and styles. noneSelected sets
     * the delete button to 0.6 alpha when true and full opacity otherwise.
     */
    public void setEditStatus(boolean isAll, boolean noneSelected) {
        if (tv_data_all != null) {
            if (isAll) {
                tv_data_all.setText("取消全选");
                tv_data_all.setTextColor(Color.parseColor("#ffffff"));
                tv_data_all.setBackgroundResource(R.drawable.bg_all_del);
            } else {
                tv_data_all.setText("全选");
                tv_data_all.setTextColor(Color.parseColor("#000000"));
                tv_data_all.setBackgroundResource(R.drawable.bg_all_sele);
            }
        }
        if (tv_data_all != null) {
            if (noneSelected) {
                tv_data_del.setAlpha(0.6f);
            } else {
                tv_data_del.setAlpha(1.0f);
            }
        }
    }

    public interface OnDownClickListener {
        void onDelClick();

        void onAllClick();
    }

    /**
     * Returns before inflating when either argument is null, which leaves every child field null.
     */
    private void initView(Context context, RecyclerView.Adapter adapter, final OnDownClickListener listener) {
        if (adapter == null || listener == null) return;
        LayoutInflater.from(context).inflate(R.layout.item_recoder_edit, this);

        rv_data_list = (RecyclerView) findViewById(R.id.rv_data_list);
        tv_data_all = (TextView) findViewById(R.id.tv_data_all);
        tv_data_del = (TextView) findViewById(R.id.tv_data_del);
        ll_data_edit = (LinearLayout) findViewById(R.id.ll_data_edit);

        // The list uses a default LinearLayoutManager, so its items form a single vertical column.
        rv_data_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_data_list.setAdapter(adapter);
        // Delete taps go straight to the listener, whatever the current selection or alpha.
        tv_data_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelClick();
            }
        });

        tv_data_all.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label itself holds the state: the text now shown decides which way it flips,
                // and a later setEditStatus call can overwrite it.
                if (tv_data_all.getText().equals("全选")) {
                    tv_data_all.setText("取消全选");
                    tv_data_all.setTextColor(Color.parseColor("#ffffff"));
                    tv_data_all.setBackgroundResource(R.drawable.bg_all_del);
                } else {
                    tv_data_all.setText("全选");
                    tv_data_all.setTextColor(Color.parseColor("#000000"));
                    tv_data_all.setBackgroundResource(R.drawable.bg_all_sele);
                }
                // The listener runs after the label has flipped, so the new look is already in
                // place when it is called.
                listener.onAllClick();
            }
        });
    }
}
