/*
 * Builds one sub-floor row inside an expanded group of the floor list. The constructor stores the
 * selection flag, the last-item flag, the data bean and the callback, then inflates the row into
 * itself and applies them once. The row is never updated afterwards, so any change means creating
 * a new view, as the adapter does on every bind. A tap anywhere on the row is forwarded to the
 * callback.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntityV2;

public class SelectFloorItemView extends LinearLayout {
    private LinearLayout ll_item;
    private Context context;
    private boolean isSelect = false;
    private boolean hideLine = false;
    private ChildScenicSpotEntityV2.LayerBean.LayerListBean bean;
    private TextView tv_name,tv_name_en;
    private View v_dashed_line;
    private CallBack callBack;

    public SelectFloorItemView(Context context,
                               boolean isSelect,
                               boolean hideLine,
                               ChildScenicSpotEntityV2.LayerBean.LayerListBean bean,
                               CallBack callBack) {
        super(context);
        this.context = context;
        this.isSelect = isSelect;
        this.hideLine = hideLine;
        this.bean = bean;
        this.callBack = callBack;
        initView(context);
    }
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_select_floot_item, this);
        tv_name_en = (TextView)findViewById(R.id.tv_name_en);
        ll_item = (LinearLayout) findViewById(R.id.ll_item);
        v_dashed_line = findViewById(R.id.v_dashed_line);
        // The last child in a group passes hideLine, so no dashed divider is drawn under it.
        if (hideLine){
            v_dashed_line.setVisibility(GONE);
        }else {
            v_dashed_line.setVisibility(VISIBLE);
        }
        // A selected row gets a light pink background; other rows stay transparent.
        if (isSelect) {
            ll_item.setBackgroundColor(Color.parseColor("#FDCDCD"));
        } else {
            ll_item.setBackgroundColor(Color.TRANSPARENT);
        }
        // The English name line is hidden when the bean's value is null or empty.
        if (TextUtils.isEmpty(bean.getName_en())){
            tv_name_en.setVisibility(GONE);
        }else {
            tv_name_en.setVisibility(View.VISIBLE);
            tv_name_en.setText(bean.getName_en());
        }
        tv_name = (TextView) findViewById(R.id.tv_name);
        // The name is prefixed with a middle dot, so a name of B1 is shown as ·B1.
        tv_name.setText("·"+bean.getName());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null){
                    callBack.onTap();
                }
            }
        });
    }

    public interface CallBack{
         void onTap();
    }
}
