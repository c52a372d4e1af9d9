/*
 * Shows a dialog with a vertical list of city routes and a header describing the recommender taken
 * from the first route. onCreate builds the list from the one given to the constructor and fills
 * in the avatar, name and intro. Taps on a route pass from the adapter through onClickRouteItem to
 * the registered OnClickRouteListener, and the close button dismisses the dialog.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.adapter.CityRouteInfoAdapter;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.List;

/**
 * 展示游览路线
 */
public class ShowRouteInfoDialog extends Dialog implements View.OnClickListener, CityRouteInfoAdapter.OnClickRouteItemListener{
    private Context mContext;
    /**
     * Passed to the adapter in onCreate and read for the header.
     */
    private List<CityRouteInfo>mList;

    private OnClickRouteListener mListener;

    private TextView mTvName;
    private TextView mTvDesc;
    private ImageView mIvAvatar;
    private RecyclerView mRecyclerView;
    private CityRouteInfoAdapter mAdapter;

    /**
     * Forwards the adapter's route tap position unchanged; setOnClickRouteListener must have been
     * called before any tap.
     */
    @Override
    public void onClickRouteItem(int position) {
        mListener.clickRoute(position);
    }

    public interface OnClickRouteListener {
        /**
         * @param position 点击位置
         */
        void clickRoute(int position);
    }

    public void setOnClickRouteListener(OnClickRouteListener listener) {
        mListener = listener;
    }

    /**
     * Only valid after onCreate, which creates mAdapter; call it after changing the list's
     * contents.
     */
    public void notifyAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    public ShowRouteInfoDialog(@NonNull Context context) {
        super(context);
    }

    public ShowRouteInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShowRouteInfoDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only this constructor stores the context and route list that onCreate relies on, and it
     * applies MyDialogStyle.
     */
    public ShowRouteInfoDialog(Context context,  List<CityRouteInfo> list) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_route_info);

        findViewById(R.id.btn_close).setOnClickListener(this);

        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar_img);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CityRouteInfoAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Route taps from the adapter arrive in onClickRouteItem.
        mAdapter.setOnClickRouteItemListener(this);


        // The header reflects only the first route; with a null or empty list, the avatar, name
        // and intro keep their layout defaults.
        if (mList != null && mList.size() > 0) {
            CityRouteInfo info = mList.get(0);
            if (info != null) {
                // The avatar is loaded as a circle only when the value is non-empty.
                if (!TextUtils.isEmpty(info.getNb_avatar())) {
                    GlideUtil.glideLoadCircleImg(mContext, info.getNb_avatar(), mIvAvatar);
                }
                // A name such as X becomes "推荐达人：X"; a null or empty name clears the text.
                mTvName.setText(TextUtils.isEmpty(info.getNb_name()) ? "" : "推荐达人：" + info.getNb_name());
                // A null intro becomes an empty string rather than being passed to setText.
                mTvDesc.setText(TextUtils.isEmpty(info.getNb_intro()) ? "" : info.getNb_intro());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close only dismisses the dialog; no listener is told.
            case R.id.btn_close:
                dismiss();
                break;
        }
    }
}
