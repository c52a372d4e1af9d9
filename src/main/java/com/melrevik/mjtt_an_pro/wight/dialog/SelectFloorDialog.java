/*
 * A bottom-anchored dialog lets the user pick one entry, or two levels of entries, on wheel
 * pickers, and reports the chosen positions to a listener when the confirm view is tapped. If a
 * ChildScenicSpotEntityV2 is given, the first wheel lists the top-level layer names. A map from
 * each top-level position to its child names then feeds the second wheel, which is rebuilt
 * whenever the first wheel moves. Without the entity, only the first wheel is shown, filled from
 * the list passed to the constructor. Initial positions are stored by
 * setCurrentItem1/setCurrentItem2 and applied in initViews, while cuIndex1 and cuIndex2 hold the
 * live selection that onClick hands on.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntityV2;
import com.melrevik.mjtt_an_pro.ui.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectFloorDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OnFloorSelectedListener mListener;
    private ArrayWheelAdapter<String> mFloorAdapter;
    private ArrayWheelAdapter<String> mFloorAdapter2;
    private WheelView mWvSelectFloor;
    private WheelView mWvSelectFloor2;
    private int cuIndex1 = 0;//一级当前选中
    private int cuIndex2 = 0;//二级当前选中

    /**
     * Names for the first wheel. It is replaced by the constructor's list only when resp is null;
     * otherwise initViews fills it from the entity.
     */
    List<String> mMenuNameList1 = new ArrayList<>();
    /**
     * Keyed by position in mMenuNameList1, and each value holds that entry's child names. The list
     * is empty when the entry has no children, and the map stays empty in single-list mode.
     */
    Map<Integer, List<String>> mMenuNameMap = new HashMap<>();
    private ChildScenicSpotEntityV2 responses;
    private int initIndex1 = 0;
    private int initIndex2 = 0;
    /**
     * Name of the first-level entry to preselect. When it is set, initViews uses its position
     * instead of initIndex1.
     */
    private String key1;
    private TextView title;
    private View tip_line;
    private LinearLayout tip_layout;

    /**
     * menuNameList1 is kept only when resp is null. In two-level mode it is ignored and the list
     * is built from resp during onCreate.
     */
    public SelectFloorDialog(Context context, ChildScenicSpotEntityV2 resp, List<String> menuNameList1, OnFloorSelectedListener listener) {
        super(context, R.style.MyDialogStyle);
        this.mListener = listener;
        this.mContext = context;
        this.responses = resp;
        if (resp == null) {
            this.mMenuNameList1 = menuNameList1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_child_room_dialog);
        initViews();
        Window window = this.getWindow();
        // Pins the dialog to the bottom edge at full screen width with zero offsets.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
    }

    private void initViews() {
        title = (TextView) findViewById(R.id.title);
        mWvSelectFloor = (WheelView) findViewById(R.id.wheelview);
        mWvSelectFloor2 = (WheelView) findViewById(R.id.wheelview2);
        tip_layout = findViewById(R.id.tip_layout);
        tip_line = findViewById(R.id.tip_line);
        findViewById(R.id.tv_ok_now).setOnClickListener(this);
        mWvSelectFloor.setCyclic(false);
        mWvSelectFloor.setIsOptions(true);
        mWvSelectFloor.setDividerType(WheelView.DividerType.FILL);
        mWvSelectFloor2.setCyclic(false);
        mWvSelectFloor2.setIsOptions(true);
        mWvSelectFloor2.setDividerType(WheelView.DividerType.FILL);
        mWvSelectFloor.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                cuIndex1 = index;
                // The child list is about to be replaced, so the old second-level position no
                // longer applies. If the map has no entry for the index, as in single-list mode,
                // the second wheel keeps its current adapter.
                cuIndex2 = 0;
                if (mMenuNameMap.get(index) != null) {
                    mFloorAdapter2 = new ArrayWheelAdapter<>(mMenuNameMap.get(index));
                    mWvSelectFloor2.setAdapter(mFloorAdapter2);
                    mWvSelectFloor2.setCurrentItem(0);
                }
            }
        });
        mWvSelectFloor2.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                cuIndex2 = index;
            }
        });

        if (responses != null) {
            mWvSelectFloor.setVisibility(View.VISIBLE);
            mWvSelectFloor2.setVisibility(View.VISIBLE);
            tip_line.setVisibility(View.VISIBLE);
            tip_layout.setVisibility(View.VISIBLE);
            title.setText(responses.getLayer().getTips());
            List<ChildScenicSpotEntityV2.LayerBean.LayerListBean> layer_list = responses.getLayer().getLayer_list();
            //一级列表和map集合赋值
            for (int i = 0; i < layer_list.size(); i++) {
                ChildScenicSpotEntityV2.LayerBean.LayerListBean layerListBean = layer_list.get(i);
                mMenuNameList1.add(layerListBean.getName());
                List<ChildScenicSpotEntityV2.LayerBean.LayerListBean> layer_list1 = layerListBean.getLayer_list();
                List<String> list = new ArrayList<>();
                // The null check maps a layer with no child list to an empty list instead of
                // throwing.
                for (int j = 0; layer_list1 != null && j < layer_list1.size(); j++) {
                    list.add(layer_list1.get(j).getName());
                }
                mMenuNameMap.put(i, list);
            }
            //赋值adapter并设置
            mFloorAdapter = new ArrayWheelAdapter<>(mMenuNameList1);
            mWvSelectFloor.setAdapter(mFloorAdapter);
            // If the initially selected layer has no sub-layers, a single blank entry keeps the
            // second wheel with an adapter and one item, so it is never left unset.
            int first = TextUtils.isEmpty(key1) ? initIndex1 : mMenuNameList1.indexOf(key1);
            if (mMenuNameMap.get(first) != null && mMenuNameMap.get(first).size() > 0) {
                mFloorAdapter2 = new ArrayWheelAdapter<>(mMenuNameMap.get(first));
                mWvSelectFloor2.setAdapter(mFloorAdapter2);
            } else {
                List<String> list = new ArrayList<>();
                list.add("");
                mFloorAdapter2 = new ArrayWheelAdapter<>(list);
                mWvSelectFloor2.setAdapter(mFloorAdapter2);
            }
        } else {
            // Single-list mode hides the second wheel and the tip views, and shows only the
            // constructor's list.
            title.setText("");
            mWvSelectFloor.setVisibility(View.VISIBLE);
            mWvSelectFloor2.setVisibility(View.GONE);
            tip_line.setVisibility(View.GONE);
            tip_layout.setVisibility(View.GONE);
            mFloorAdapter = new ArrayWheelAdapter<>(mMenuNameList1);
            mWvSelectFloor.setAdapter(mFloorAdapter);
        }

        if (!TextUtils.isEmpty(key1)) {
            initIndex1 = mMenuNameList1.indexOf(key1);
        }
        // The cu* indices start from these initial positions, and wheel callbacks update them
        // afterwards.
        mWvSelectFloor.setCurrentItem(initIndex1);
        mWvSelectFloor2.setCurrentItem(initIndex2);
        cuIndex1 = mWvSelectFloor.getCurrentItem();
        cuIndex2 = mWvSelectFloor2.getCurrentItem();

    }

    /**
     * This only stores the position; it takes effect when initViews runs in onCreate.
     */
    public void setCurrentItem1(int position) {
        initIndex1 = position;
    }

    /**
     * An unknown key falls back to 0. Before onCreate in two-level mode, the list is still empty,
     * so this gives 0, and initViews later looks the position up again from key1.
     */
    public void setCurrentItem1(String key) {
        this.key1 = key;
        initIndex1 = mMenuNameList1.indexOf(key);
        if (initIndex1 < 0) {
            initIndex1 = 0;
        }
        // Moves the wheel at once only if the views already exist.
        if (mWvSelectFloor != null) mWvSelectFloor.setCurrentItem(initIndex1);
    }

    /**
     * This only stores the position; initViews applies it to the second wheel after that wheel's
     * adapter is set.
     */
    public void setCurrentItem2(int position) {
        initIndex2 = position;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok_now) {

            if (responses != null) {
                // The flag tells the listener which mode produced the indices: true means
                // two-level, using both indices, and false means the single list, where layerIndex
                // is 0 unless the hidden wheel changed it.
                mListener.onItemSelected(true, cuIndex1, cuIndex2);
            } else {
                mListener.onItemSelected(false, cuIndex1, cuIndex2);
            }

            // The dialog closes only after the listener has received the indices.
            dismiss();
        }
    }


    /**
     * Receives list positions rather than names. They index the first-level list and that entry's
     * child list.
     */
    public interface OnFloorSelectedListener {
        void onItemSelected(boolean hasLayer, int floorIndex, int layerIndex);
    }
}
