/*
 * Shows a bottom-anchored dialog listing items in a two-column grid under a bracketed title. The
 * constructor takes the list, title name, lock flag and item-click listener. initViews hands these
 * to a ChildLayerAdapter, so item taps reach the caller's listener. onCreate stretches the window
 * to full width and pins it to the bottom. The back view only dismisses.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.childscenic.ChildLayerAdapter;
import com.melrevik.mjtt_an_pro.wight.imagerecongnition.Scanner;

import java.util.List;

/**
 * 少儿展区对话框
 */

public class ChildLayerDialog extends Dialog {

    private Context mContext;
    private RecyclerView recyclerView;
    private TextView title;
    private List<ChildScenicSpotResponse> resultsBeanList;
    private ChildLayerAdapter.OnRecyclerViewItemClickListener onItemClickListener;
    /**
     * Public so callers can reach the adapter, but it stays null until onCreate has run, which
     * happens when the dialog is first shown.
     */
    public ChildLayerAdapter childAdapter;
    private String name;
    private boolean mScenicLockStatus;


    public ChildLayerDialog(Context context, List<ChildScenicSpotResponse> resultsBeanList, String name,
                            boolean scenicLockStatus, ChildLayerAdapter.OnRecyclerViewItemClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.resultsBeanList = resultsBeanList;
        this.onItemClickListener = listener;
        this.name = name;
        this.mScenicLockStatus = scenicLockStatus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_child_layer_dialog);
        // Views are set up before the window attributes; both steps need setContentView to have
        // run first.
        initViews();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部显示
        // A full width with zero x and y offsets, together with bottom gravity, makes the dialog
        // span the screen's bottom edge.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.x = 0;
        layoutParams.y = 0;
        window.setAttributes(layoutParams);
    }

    private void initViews() {
        title = (TextView) findViewById(R.id.title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        title.setText("【" + name + "】");
        // The list itself is passed to the adapter, not a copy made here; the lock flag and the
        // fixed true argument go to the adapter unchanged.
        childAdapter = new ChildLayerAdapter(mContext, resultsBeanList, mScenicLockStatus, true);
        childAdapter.setOnItemClickListener(onItemClickListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(childAdapter);
        // Spacing is Scanner.dp2px applied to 20 dp. addItemDecoration adds one more decoration on
        // each call, and initViews runs once per onCreate.
        SpaceDecoration itemDecoration = new SpaceDecoration(Scanner.dp2px(mContext, 20.0F));
        recyclerView.addItemDecoration(itemDecoration);
    }

}
