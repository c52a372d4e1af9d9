/*
 * Lists a city's routes passed in the intent, with a header built from the first route's image and
 * author data. A tap on a route records its position and posts a RoutInfoClickEvent, then takes
 * one of three paths. An open route, or one that Utils reports as unlocked, goes on through
 * gotoMap; a locked route for a logged-out user opens login; a route that is still locked asks the
 * server for its price and shows the unlock dialog. Unlock outcomes return as
 * CityRouteUnlockResultEvent on the main thread, which refreshes the list or shows the error. The
 * EventBus registration spans onCreate to onDestroy.
 */
package com.melrevik.mjtt_an_pro.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.CityRouteInfoAdapter;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.events.CityRouteUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.RoutInfoClickEvent;
import com.melrevik.mjtt_an_pro.module.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.module.fragment_ac.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockCartoonOrCityRoutePriceInfoDialog;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe: 显示路线信息页面
 */
public class ShowRoutInfoActivity extends BaseActivity implements CityRouteInfoAdapter.OnClickRouteItemListener {
    private List<CityRouteInfo> mList;
    private TextView mTvName;
    private TextView mTvDesc;
    private ImageView mIvAvatar;
    private RecyclerView mRecyclerView;
    private CityRouteInfoAdapter mAdapter;
    /**
     * Overwritten in onCreate with a default of false when the extra is missing; true makes a tap
     * on an open route close this screen instead of opening the map.
     */
    private boolean fromSc = true;
    /**
     * Index of the last tapped route, read later by gotoMap and by the unlock-result refresh.
     */
    private int cIndex = 0;

    /**
     * Launch without a start index, marked so that an open route just closes this screen.
     */
    public static void startActivity(Context ctx, ArrayList<CityRouteInfo> list) {
        Intent intent = new Intent(ctx, ShowRoutInfoActivity.class);
        intent.putParcelableArrayListExtra("city_route_list", list);
        intent.putExtra("fromSc", true);
        ctx.startActivity(intent);
    }


    /**
     * Launch that scrolls to index and opens the map screen for open routes.
     */
    public static void startActivity(Context ctx, int index, ArrayList<CityRouteInfo> list) {
        Intent intent = new Intent(ctx, ShowRoutInfoActivity.class);
        intent.putParcelableArrayListExtra("city_route_list", list);
        intent.putExtra("list_index", index);
        intent.putExtra("fromSc", false);
        ctx.startActivity(intent);
    }

    /**
     * Start position from the intent; it is 0 when absent, which means no scroll.
     */
    private int mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.fragment_show_route_info);
        // Registered even when the list turns out empty, and unregistered in onDestroy in every
        // case.
        EventBus.getDefault().register(this);
        mList = getIntent().getParcelableArrayListExtra("city_route_list");
        mIndex = getIntent().getIntExtra("list_index", 0);
        fromSc = getIntent().getBooleanExtra("fromSc", false);
        // Views and adapter are set up only when at least one route arrived; with a null or empty
        // list the layout stays unbound.
        if (mList != null && mList.size() >= 1) {
            initViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityRouteUnlockResultEvent event) {
        // Events that arrive while the screen is closing are ignored.
        if (!isFinishing()) {
            if (event.mResultSuccess) {//解锁成功
                // Both success and failure act only when the event asks for UI feedback; otherwise
                // nothing happens here.
                if (event.mNeedDialog) {
                    UnlockUtils.showSuccessNoticeDialog(this);
                    // The full refresh already redraws every row; the item refresh then targets
                    // the tapped one.
                    mAdapter.notifyDataSetChanged();
                    mAdapter.notifyItemChanged(cIndex);
                }

            } else {
                if (event.mNeedDialog) {
                    ToastUtil.show(this, event.mErrorMsg);
                }
            }
        }
    }

    private ImageView iv_back;

    /**
     * 初始化控件
     */
    private void initViews() {
        mTvName = findViewById(R.id.tv_name);
        mTvDesc = findViewById(R.id.tv_desc);
        mIvAvatar = findViewById(R.id.iv_avatar_img);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRecyclerView = findViewById(R.id.recyclerView_list);
        ImageView top_image = findViewById(R.id.top_image);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CityRouteInfoAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickRouteItemListener(this);

        //头部
        if (mList != null && mList.size() > 0) {
            CityRouteInfo routeInfo = mList.get(0);
            if (routeInfo != null) {
                // Header content always comes from the first route, whichever index is tapped or
                // scrolled to.
                GlideUtil.glideLoadImg(this, routeInfo.getTop_image(), 0, top_image, RoundedCornersTransformation.CornerType.ALL);

                // The avatar is loaded only for a non-empty URL and is cropped to a circle.
                if (!TextUtils.isEmpty(routeInfo.getNb_avatar())) {
                    Glide.with(this).load(routeInfo.getNb_avatar())
                            .bitmapTransform(new CropCircleTransformation(this))
                            .into(mIvAvatar);
                }
                // An empty name or intro leaves the text blank rather than showing the label or
                // the indent on its own.
                mTvName.setText(TextUtils.isEmpty(routeInfo.getNb_name()) ? "" : " 推荐达人：" + routeInfo.getNb_name());
                mTvDesc.setText(TextUtils.isEmpty(routeInfo.getNb_intro()) ? "" : "       " + routeInfo.getNb_intro());
            }
            // Position 0 is already at the top, so only larger indexes scroll.
            if (mIndex > 0) {
                mRecyclerView.scrollToPosition(mIndex);
            }
        }
    }

    @Override
    public void onClickRouteItem(int index) {
        // Stored before any branch, so that gotoMap and the later refresh use this row.
        cIndex = index;
        // The event is posted for every tap, locked or not.
        EventBus.getDefault().post(new RoutInfoClickEvent(index));
        CityRouteInfo routeInfo = mList.get(index);
        if (!routeInfo.isIs_locked()) {//未锁
            gotoMap();
            return;
        }

        // Login state comes from the shared-preferences flag; a locked route needs a signed-in
        // user.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {//未登录
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // is_locked alone is not final: Utils takes the flag and route id and decides whether the
        // route is still locked, so a route unlocked since the list was built goes to the map.
        if (Utils.isCityRouteLocked(routeInfo.isIs_locked(), routeInfo.getId())) {//未解锁
            loadRoutePriceInfo(routeInfo.getId());
        } else {
            gotoMap();
        }
    }

    private void gotoMap() {
        //根据来源跳转
        if (fromSc) {
            // Opened through the launcher without an index, so closing returns to the caller.
            finish();
        } else {
            // Builds the map arguments from the last tapped route; the scene id and type are added
            // only when the route has an id.
            CityRouteInfo info = mList.get(cIndex);
            Bundle mBundle = new Bundle();
            mBundle.putInt("city_id", info.getCity());
            mBundle.putString("city_name", info.getName());
            mBundle.putInt("back_index", 2);
            mBundle.putBoolean("show_map", true);
            if (!TextUtils.isEmpty(info.getId())) {
                mBundle.putString("sceneId", info.getId());
                mBundle.putInt("type", 3344);
            }
            SomeFragmentActivity.start(this, 2, mBundle);
        }
    }

    /**
     * 从服务器获取路线价格信息
     */
    private void loadRoutePriceInfo(final String routeId) {
        try {
            JSONObject map = new JSONObject();
            // The request body is a JSON object holding just route_id.
            map.put("route_id", routeId);
            APIUtil.getApi().getCityRoutePrice(Utils.jsonStr2RequestBody(map.toString()))
                    .enqueue(new Callback<BaseObjResponse<PriceInfo>>() {
                        @Override
                        public void onResponse(Call<BaseObjResponse<PriceInfo>> call, Response<BaseObjResponse<PriceInfo>> response) {
                            // The dialog needs both an HTTP success and a body code of 0; anything
                            // else shows the same data-error toast.
                            if (response.isSuccessful()) {
                                if (response.body().getCode() == 0) {//成功
                                    UnlockCartoonOrCityRoutePriceInfoDialog.showCityRouteUnlockPriceInfoDialog(ShowRoutInfoActivity.this, routeId, response.body().getData(), 8997);
                                } else {
                                    ToastUtil.show(ShowRoutInfoActivity.this, getString(R.string.fail_data_error));
                                }
                            } else {
                                ToastUtil.show(ShowRoutInfoActivity.this, getString(R.string.fail_data_error));
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseObjResponse<PriceInfo>> call, Throwable t) {
                            // A Gson parse error is told apart from other failures, which are
                            // reported as network problems.
                            if (t instanceof JsonSyntaxException) {
                                ToastUtil.show(ShowRoutInfoActivity.this, getString(R.string.fail_data_format_error));
                            } else {
                                ToastUtil.show(ShowRoutInfoActivity.this, getString(R.string.fail_check_network));
                            }
                        }
                    });
        } catch (JSONException e) {
            // A JSONException while building the body is logged, and no request is sent.
            LogUtil.d("", e);
        }
    }
}
