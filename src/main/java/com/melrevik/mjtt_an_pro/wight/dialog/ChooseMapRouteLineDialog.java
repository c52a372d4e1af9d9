/*
 * Lets the user pick one route line from a list, with a check mark on the current one. Only the
 * four-argument constructor supplies the route list, the current route and the listener that
 * onCreate and the click handler use. Tapping a row runs these steps in order: store the chosen
 * route, update the adapter's mark, report the route through OnChooseRouteListener, then dismiss.
 * The inner adapter keeps its own reference to the current route, and setCurrentRoute keeps it in
 * step with the dialog's.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.SceneRouteLineInfo;

import java.util.List;

/**
 * 选择景区地图路线
 **/

public class ChooseMapRouteLineDialog extends Dialog implements AdapterView.OnItemClickListener {
    private ListView mLvRouteLine;
    private List<SceneRouteLineInfo> mRouteList;
    /**
     * This must be non-null once rows are drawn, because getView reads getName() from it for every
     * row.
     */
    private SceneRouteLineInfo mCurrentRoute;
    private OnChooseRouteListener mListener;
    private Context mContext;
    private RouteLineAdapter mAdapter;

    /**
     * This constructor and the next two leave the list, the current route and the listener null.
     * The adapter then reports zero rows, so no item click can reach onItemClick.
     */
    public ChooseMapRouteLineDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public ChooseMapRouteLineDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ChooseMapRouteLineDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public ChooseMapRouteLineDialog(@NonNull Context context, List<SceneRouteLineInfo> routeList, SceneRouteLineInfo currentRouteLine, OnChooseRouteListener listener) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mRouteList = routeList;
        mCurrentRoute = currentRouteLine;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_map_route);
        initViews();
    }

    private void initViews() {
        mLvRouteLine = findViewById(R.id.lv_route_line);
        mAdapter = new RouteLineAdapter(mContext, mRouteList, mCurrentRoute);
        mLvRouteLine.setAdapter(mAdapter);
        mLvRouteLine.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The click position indexes mRouteList directly. That works because the adapter shows the
        // same list in the same order and the ListView has no header rows.
        mCurrentRoute = mRouteList.get(i);
        mAdapter.setCurrentRoute(mCurrentRoute);
        // The listener is called before dismiss(), so the caller gets the choice while the dialog
        // is still showing.
        mListener.onChoose(mCurrentRoute);
        dismiss();
    }

    class RouteLineAdapter extends BaseAdapter {
        private List<SceneRouteLineInfo> mList;
        private LayoutInflater mInflater;
        private SceneRouteLineInfo mCurrentRoute;

        public RouteLineAdapter(Context context, List<SceneRouteLineInfo> list, SceneRouteLineInfo currentRoute) {
            mList = list;
            mInflater = LayoutInflater.from(context);
            mCurrentRoute = currentRoute;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows instead of an exception.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public SceneRouteLineInfo getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Standard ListView recycling. A new row view is inflated only when none is offered;
            // otherwise the cached ViewHolder is taken from the view's tag.
            ViewHolder holder = null;
            if (view == null) {
                view = mInflater.inflate(R.layout.item_route_line, viewGroup, false);
                holder = new ViewHolder();
                holder.tvName = view.findViewById(R.id.tv_name);
                holder.ivChecked = view.findViewById(R.id.iv_route_checked);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            SceneRouteLineInfo routeLineInfo = getItem(i);
            holder.tvName.setText(routeLineInfo.getName());
            // Rows are matched to the current route by name, not by identity. TextUtils.equals
            // treats two null names as equal, and any routes that share the current name all show
            // the check mark.
            holder.ivChecked.setVisibility(TextUtils.equals(routeLineInfo.getName(), this.mCurrentRoute.getName()) ? View.VISIBLE : View.GONE);
            return view;
        }

        /**
         * notifyDataSetChanged makes the visible rows rebind, which moves the check mark to the
         * newly chosen route.
         */
        public void setCurrentRoute(SceneRouteLineInfo currentRoute) {
            mCurrentRoute = currentRoute;
            notifyDataSetChanged();
        }

        private class ViewHolder {
            TextView tvName;
            ImageView ivChecked;
        }
    }

    public interface OnChooseRouteListener {
        void onChoose(SceneRouteLineInfo routeLineInfo);
    }
}
