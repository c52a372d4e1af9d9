/*
 * Lists the city routes passed in through the intent and shows the first route's recommender
 * header above them. Tapping a route posts a RoutInfoClickEvent with its index. An unlocked route
 * closes the page. A locked one sends the user to login, or, when Utils still reports it locked,
 * fetches its unlock price and opens the price dialog. The activity is registered with EventBus
 * from onCreate to onDestroy, so unlock results arrive on the main thread and refresh the list.
 */
package com.melrevik.mjtt_an_pro.ui;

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
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.events.CityRouteUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.RoutInfoClickEvent;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.CityRouteInfoAdapter;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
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

public class ShowRoutInfoActivity extends BaseActivity implements CityRouteInfoAdapter.OnClickRouteItemListener {

    private RecyclerView mRecyclerView;
    private CityRouteInfoAdapter mAdapter;
    private List<CityRouteInfo> mList;
    private TextView mTvName, mTvDesc;
    private ImageView mIvAvatar;
    /**
     * Index of the last tapped route, which the unlock result uses to refresh that row. It is 0
     * until a tap.
     */
    private int cIndex = 0;
    /**
     * Row to scroll to on open, taken from the list_index extra. When it is 0 or absent, the list
     * stays at the top.
     */
    private int mIndex;
    private ImageView iv_back;

    /**
     * Opens the list at its first row, because no list_index extra is put.
     */
    public static void startActivity(Context context, ArrayList<CityRouteInfo> list) {
        Intent intent = new Intent(context, ShowRoutInfoActivity.class);
        intent.putParcelableArrayListExtra("city_route_list", list);
        context.startActivity(intent);
    }

    /**
     * Same as above, but scrolls once the list is shown. For example, index 3 brings the fourth
     * route into view.
     */
    public static void startActivity(Context context, int index, ArrayList<CityRouteInfo> list) {
        Intent intent = new Intent(context, ShowRoutInfoActivity.class);
        intent.putParcelableArrayListExtra("city_route_list", list);
        intent.putExtra("list_index",index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.fragment_show_route_info);
        // Registered unconditionally, which matches the unconditional unregister in onDestroy.
        EventBus.getDefault().register(this);
        mList = getIntent().getParcelableArrayListExtra("city_route_list");
        mIndex = getIntent().getIntExtra("list_index",0);
        // Views and the adapter are set up only for a non-empty list. An empty or missing list
        // leaves the screen unbound.
        if (mList != null && mList.size() >= 1) {

            initViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so it can show dialogs and touch the adapter, and the
     * isFinishing check skips work once the page is closing. Success with mNeedDialog shows the
     * success dialog and redraws the rows. Failure with mNeedDialog shows the event's error
     * message. An event without mNeedDialog changes nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityRouteUnlockResultEvent event) {
        if (!isFinishing()) {
            if (event.mResultSuccess) {
                if (event.mNeedDialog) {
                    UnlockUtils.showSuccessNoticeDialog(this);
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

    private void initViews() {
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar_img);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_list);
        ImageView mTopImage = (ImageView) findViewById(R.id.top_image);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new CityRouteInfoAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickRouteItemListener(this);
        // Header data always comes from the first route, whichever row is scrolled to.
        CityRouteInfo info = null;
        if (mList != null && mList.size() > 0) {
            info = mList.get(0);
            if (info != null) {
                GlideUtil.glideLoadImg(this, info.getTop_image(), 0, mTopImage, RoundedCornersTransformation.CornerType.ALL);
                if (!TextUtils.isEmpty(info.getNb_avatar())) {
                    Glide.with(this).load(info.getNb_avatar()).bitmapTransform(new CropCircleTransformation(this)).into(mIvAvatar);
                }
                // The name gets a label prefix and the intro a leading indent. Either one becomes
                // an empty string when its field is empty.
                mTvName.setText(TextUtils.isEmpty(info.getNb_name()) ? "" : (" 推荐达人：" + info.getNb_name()));
                mTvDesc.setText(!TextUtils.isEmpty(info.getNb_intro()) ? ("       " + info.getNb_intro()) : "");
            }
            if (mIndex > 0){
                // Scrolling happens after the adapter is set, so the target position exists in the
                // list.
                mRecyclerView.scrollToPosition(mIndex);
            }
        }


    }

    @Override
    public void onClickRouteItem(int index) {
        cIndex = index;
        // Posted before any check, so subscribers hear about every tap, locked or not.
        EventBus.getDefault().post(new RoutInfoClickEvent(index));
        CityRouteInfo info = mList.get(index);
        if (!info.isIs_locked()) {
            finish();
        } else {//如果当前行程锁定了
            // A locked route needs a login first. After logging in the user must tap again,
            // because nothing here retries.
            if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                startActivity(new Intent(this, LoginActivity.class));
            } else if (Utils.isCityRouteLocked(info.isIs_locked(), info.getId())) {
                loadRoutePriceInfo(info.getId());
            } else {
                finish();
            }
        }
    }

    /***
     * 解锁行程需要的价格信息
     */
    private void loadRoutePriceInfo(final String id) {
        try {
            JSONObject object = new JSONObject();
            object.put("route_id", id);
            // The body is the JSON {"route_id": id} turned into a request body. The call runs
            // asynchronously, and Retrofit runs its callbacks on the Android main thread.
            Call<BaseObjResponse<PriceInfo>> call = APIUtil.getApi().getCityRoutePrice(Utils.jsonStr2RequestBody(object.toString()));
            call.enqueue(new Callback<BaseObjResponse<PriceInfo>>() {
                @Override
                public void onResponse(Call<BaseObjResponse<PriceInfo>> call, Response<BaseObjResponse<PriceInfo>> response) {
                    if (response.isSuccessful()) {
                        // Only code 0 counts as success. The dialog then gets the route id, the
                        // price data and 8997 unchanged. Any other code, or a non-2xx HTTP reply,
                        // shows the data error toast.
                        if (response.body().getCode() == 0) {
                            UnlockCartoonOrCityRoutePriceInfoDialog.showCityRouteUnlockPriceInfoDialog(ShowRoutInfoActivity.this, id, response.body().getData(), 8997);
                        } else {
                            ToastUtil.show(ShowRoutInfoActivity.this, getString(R.string.fail_data_error));
                        }
                    } else {
                        ToastUtil.show(ShowRoutInfoActivity.this, getString(R.string.fail_data_error));
                    }
                }

                @Override
                public void onFailure(Call<BaseObjResponse<PriceInfo>> call, Throwable throwable) {
                    // A JsonSyntaxException means the reply could not be parsed, so it gets the
                    // format error. Any other failure is shown as a network problem.
                    if (throwable instanceof JsonSyntaxException) {
                        ToastUtil.show(ShowRoutInfoActivity.this, getString(R.string.fail_data_format_error));
                    } else {
                        ToastUtil.show(ShowRoutInfoActivity.this, getString(R.string.fail_check_network));
                    }
                }
            });
        } catch (JSONException e) {
            // Only JSONObject.put can throw here. The error is logged and no request is sent.
            LogUtil.d("", e);
        }
    }

}
