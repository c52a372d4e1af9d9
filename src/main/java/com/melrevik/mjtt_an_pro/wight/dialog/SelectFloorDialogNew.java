/*
 * Presents the floor list as a full-width bottom dialog for ChildScenicActivity. onCreate builds a
 * SelectFloorAdapter from the entity's layer list, opens group initIndex1, highlights the
 * sub-floor given by the passed-in indexes, and scrolls toward the open group. When the adapter
 * reports a tap, the dialog first tells OnFloorSelectedListener, then moves the open group and the
 * highlight to the tapped item and stays open. The search icon replaces this dialog with the
 * activity's number search sheet.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntityV2;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.wight.imagerecongnition.Scanner;

import java.util.List;

public class SelectFloorDialogNew extends Dialog {
    private ChildScenicActivity mContext;
    private OnFloorSelectedListener mListener; // 回调接口
    private RecyclerView recyclerView;
    private ChildScenicSpotEntityV2 responses;
    private ImageView iv_search;
    private  SelectFloorAdapter adapter;
    /**
     * Group that is opened when the list is first built. It can be changed before onCreate through
     * setCurrentItem1 and is updated on each tap.
     */
    private int initIndex1 = 0; // 一级列表选中项的索引
    private int dialogRoomIndex;// 穿过来的默认选中的index
    private int dialogRoomChildIndex;// 穿过来的默认选中的index
    public SelectFloorDialogNew(@NonNull ChildScenicActivity context,
                                ChildScenicSpotEntityV2 responses,
                                List<String> child1,
                                int dialogRoomIndex,
                                int dialogRoomChildIndex,
                                OnFloorSelectedListener listener) {
        super(context, R.style.MyDialogStyle);
        this.mListener = listener;
        this.mContext = context;
        this.dialogRoomIndex = dialogRoomIndex;
        this.dialogRoomChildIndex = dialogRoomChildIndex;
        this.responses = responses;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_child_room_dialog_new);
        initViews();
        Window window = getWindow();
        //设置在底部
        window.setGravity(Gravity.BOTTOM);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.x = 0;
        lp.y = 0;
        //将属性设置给窗口
        window.setAttributes(lp);
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        iv_search = findViewById(R.id.iv_search);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.showNumSearchDialog(ShowChildNumSearchBottomSheet.TYPE_LAYER);
                dismiss();
            }
        });

        // Without an entity no adapter is set and the list stays empty.
        if (responses != null) {
            List<ChildScenicSpotEntityV2.LayerBean.LayerListBean> child = responses.getLayer().getLayer_list();

            adapter = new SelectFloorAdapter(mContext, child);
            adapter.setOnItemClickListener(new SelectFloorAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int parentPosition, int childPosition) {
                    // The first argument is always true here, because this branch only runs with a
                    // non-null entity. The listener is called before the adapter's state changes.
                    mListener.onItemSelected(responses != null, parentPosition, childPosition);
                    dialogRoomIndex = parentPosition;
                    dialogRoomChildIndex = childPosition;
                    // The tapped group becomes both the open group and the selected parent, so the
                    // expansion and the highlight stay together.
                    initIndex1 = parentPosition;
                    adapter.setInitIndex(initIndex1,dialogRoomIndex,dialogRoomChildIndex);


                }
            });

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            adapter.setInitIndex(initIndex1,dialogRoomIndex,dialogRoomChildIndex);
            // Row 0 needs no scroll. For later rows the list moves about 41.5dp per row, so index
            // 3 scrolls 124.5dp. The scroll is posted 200 ms later so the list has already laid
            // out its rows.
            if (initIndex1 > 0){
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollBy(0, Scanner.dp2px(mContext,initIndex1 * 41.5f));
                    }
                },200);

            }
        }

    }

    /**
     * 设置当前的item
     * @param currentItem
     */
    public void setCurrentItem1(int currentItem){
        // Changes the first open group only if called before the dialog is first shown, because
        // onCreate reads initIndex1 once.
        initIndex1 = currentItem;
    }

    /**
     * Receives whether data was present and the tapped (parent, child) pair. The child index is 0
     * for a group without sub-floors.
     */
    public interface OnFloorSelectedListener {
        void onItemSelected(boolean hasLayer ,int parentPosition, int childPosition);
    }
}
