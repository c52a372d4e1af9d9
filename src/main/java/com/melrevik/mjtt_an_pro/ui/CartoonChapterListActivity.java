/*
 * Shows the chapter list of one cartoon, loaded by title id or, when no title id arrives, by city
 * id. The title-id path first renders any cached chapter JSON from the local database and then
 * refreshes from the network, while the city path fetches only from the network. Both paths store
 * the raw response under mTitleId, replace mShowList and build a fresh adapter, and the click
 * handler reads chapters back from that same list. Tapping a locked chapter goes through login and
 * the unlock dialog. An unlock result arriving over EventBus redraws the list, and the
 * registration made in onCreate is undone in onDestroy.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.database.CartoonCacheInfo;
import com.melrevik.mjtt_an_pro.entity.CartoonChapterInfo;
import com.melrevik.mjtt_an_pro.entity.CartoonChapterListResponse;
import com.melrevik.mjtt_an_pro.events.CartoonUnlockResultEvent;
import com.melrevik.mjtt_an_pro.response.BaseArrayResponse;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.CartoonChapterAdapter;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockCartoonDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 漫画章节-列表
 */
public class CartoonChapterListActivity extends BaseActivity implements View.OnClickListener,
        CartoonChapterAdapter.OnClickCartoonChapterItemListener {

    /**
     * RecyclerView whose adapter is replaced, not updated, each time a list loads.
     */
    private RecyclerView mRvCartoon;
    private CartoonChapterAdapter mAdapter;

    /**
     * Page title: it starts as the "name" extra and is overwritten by the title that the city
     * response carries in its info object.
     */
    private String mTitleStr;
    /**
     * Title id from the "id" extra. When it is non-empty it selects the cached title path, and in
     * both paths it is the key for the cached chapter rows.
     */
    private String mTitleId;
    /**
     * City id from the "city_id" extra, used only when no title id was passed.
     */
    private String cityId;

    private TextView titleView;
    /**
     * Chapters currently shown. It is set together with each new adapter, so a click position
     * indexes the list that adapter was built from, and it stays null until a load yields a list.
     */
    private List<CartoonChapterInfo> mShowList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_cartoon_list);
        // Registered before any load starts, so unlock results posted while this screen is open
        // reach onMessageEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            mTitleId = intent.getStringExtra("id");
            mTitleStr = intent.getStringExtra("name");
            cityId = intent.getStringExtra("city_id");
        }

        initViews();

        // TextUtils.isEmpty already treats null as empty, so a missing id and an "" id both fall
        // to the city path.
        if (mTitleId != null && !TextUtils.isEmpty(mTitleId)) {
            loadDataByTitleId();
        } else {
            loadDataByCityId();
        }
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);

        titleView = findViewById(R.id.tv_title_content);
        // The title is left untouched when no name was passed; the city path may still fill it
        // later from its response.
        if (!TextUtils.isEmpty(mTitleStr)) {
            titleView.setText(mTitleStr);
        }
        mRvCartoon = findViewById(R.id.recyclerView_list);
        mRvCartoon.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onClickItem(int position) {
        // position comes from the adapter built on mShowList, so it indexes the list that is on
        // screen at click time.
        CartoonChapterInfo info = mShowList.get(position);
        // Only locked chapters need checks; an unlocked chapter opens directly in the else branch.
        if (info.isIs_locked()) {
            // If the user is not logged in, the login screen opens and this tap ends there; the
            // chapter is not opened after login from here.
            boolean loginSuccess = SharePreUtil.getInstance().getBoolean("key_is_login");
            if (!loginSuccess) {
                startActivity(new Intent(CartoonChapterListActivity.this, LoginActivity.class));
            } else {
                // When logged in, Utils.isCartoonLocked combines the chapter's lock flag with its
                // title id. A true result shows the unlock dialog and a false one opens the
                // chapter.
                boolean isLocked = Utils.isCartoonLocked(info.isIs_locked(), info.getTitle_id());
                if (isLocked) {
                    // The unlock dialog is given the chapter's title id, which the city path
                    // (opened by city id, mTitleId null) also has.
                    UnlockCartoonDialog.showUnlockCartoonDialog(CartoonChapterListActivity.this, info.getTitle_id());
                } else {
                    showReadPage(info);
                }
            }
        } else {
            showReadPage(info);
        }
    }

    private void showReadPage(CartoonChapterInfo info) {
        // The extra keys title, title_id and section_id must match what CartoonReadActivity reads
        // in onCreate; section_id carries this chapter's id.
        Intent intent = new Intent(CartoonChapterListActivity.this, CartoonReadActivity.class);
        intent.putExtra("title", info.getName());
        intent.putExtra("title_id", info.getTitle_id());
        intent.putExtra("section_id", info.getId());
        startActivity(intent);
    }

    private void loadDataByCityId() {
        // Network-only path: unlike loadDataByTitleId, nothing is read from the cache first.
        Call<ResponseBody> arrayCall = APIUtil.getApi().getCartoonSectionByCity(cityId);
        arrayCall.enqueue(new Callback<ResponseBody>() {
            // Retrofit runs this callback on the Android main thread, which is why it can touch
            // titleView and the RecyclerView directly.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    try {
                        List<CartoonChapterInfo> result;
                        result = new ArrayList<>();
                        Gson gson = new Gson();
                        // The body can be read only once, so the text is kept in s1 and reused
                        // both for parsing and for the cache row.
                        String s1 = response.body().string();
                        if (!TextUtils.isEmpty(s1)) {
                            JSONObject object = new JSONObject(s1);
                            // Two response shapes are accepted. One has an info object and is
                            // parsed as CartoonChapterListResponse, with the chapters in data and
                            // the title in info; the other is a plain array response with the
                            // chapters in result.
                            if (object.has("info")) {
                                CartoonChapterListResponse listResponse = gson.fromJson(s1, CartoonChapterListResponse.class);
                                result = listResponse.getData();
                                mTitleStr = listResponse.getInfo().getTitle();
                                if (!TextUtils.isEmpty(mTitleStr)) {
                                    titleView.setText(mTitleStr);
                                }
                            } else {
                                BaseArrayResponse<CartoonChapterInfo> arrayResponse = gson.fromJson(s1, new TypeToken<BaseArrayResponse<CartoonChapterInfo>>() {
                                }.getType());
                                result = arrayResponse.getResult();
                            }

                            // A null list leaves the previous adapter in place; an empty list
                            // still replaces it and shows no rows.
                            if (result != null) {
                                mShowList = result;
                                mAdapter = new CartoonChapterAdapter(CartoonChapterListActivity.this, mShowList);
                                mAdapter.setOnClickCartoonChapterItemListener(CartoonChapterListActivity.this);
                                mRvCartoon.setAdapter(mAdapter);
                            }

                            try {
                                // Deleting before saving keeps at most one chapter-list row per
                                // title id and type, holding the latest raw JSON.
                                Xutil.getInstance().delete(CartoonCacheInfo.class, WhereBuilder.b("title_id", "=", mTitleId)
                                        .and("type", "=", CartoonCacheInfo.TYPE_CARTOON_CHAPTER));
                                CartoonCacheInfo info = new CartoonCacheInfo(CartoonCacheInfo.TYPE_CARTOON_CHAPTER, mTitleId, s1);
                                Xutil.getInstance().save(info);
                            } catch (DbException e) {
                                LogUtil.d("", e);
                            }
                        }

                    } catch (IOException e) {
                        // Reading the body failed, which is reported as a network problem.
                        ToastUtil.show(CartoonChapterListActivity.this, getString(R.string.fail_check_network));
                        LogUtil.d("", e);
                    } catch (JSONException e) {
                        // Malformed JSON is reported to the user as a data error.
                        ToastUtil.show(CartoonChapterListActivity.this, getString(R.string.fail_data_error));
                        LogUtil.d("", e);
                    }
                } else {
                    // For a non-2xx status a data error is shown and the error body is logged;
                    // reading that body can itself throw, hence the inner try.
                    try {
                        ToastUtil.show(CartoonChapterListActivity.this, getString(R.string.fail_data_error));
                        LogUtil.d("fail info : " + response.errorBody().string());
                    } catch (IOException e) {
                        LogUtil.d("", e);
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failure such as no connection or a timeout; the request is not
                // retried.
                ToastUtil.show(CartoonChapterListActivity.this, getString(R.string.fail_check_network));
            }
        });
    }
    private void loadDataByTitleId() {
        try {
            // Cache first: a stored list for this title id is shown at once, so the screen is not
            // empty while the request runs.
            CartoonCacheInfo info = Xutil.getInstance().selector(CartoonCacheInfo.class).where("type", "=", CartoonCacheInfo.TYPE_CARTOON_CHAPTER)
                    .and("title_id", "=", mTitleId).findFirst();
            if (info != null && !TextUtils.isEmpty(info.getCacheStr())) {
                Gson gson = new Gson();
                // The cache row is parsed only as the plain array shape, which is the raw JSON
                // that the network callback below stores.
                BaseArrayResponse<CartoonChapterInfo> arrayResponse = gson.fromJson(info.getCacheStr(), new TypeToken<BaseArrayResponse<CartoonChapterInfo>>() {}.getType());
                mShowList = arrayResponse.getResult();
                // An empty cached list is ignored, and the screen waits for the network result.
                if (mShowList != null && mShowList.size() > 0) {
                    mAdapter = new CartoonChapterAdapter(this, mShowList);
                    mAdapter.setOnClickCartoonChapterItemListener(this);
                    mRvCartoon.setAdapter(mAdapter);
                }
            }

        } catch (DbException e) {
            LogUtil.d("", e);
        }
        // Fresh chapters are requested even after a cache hit, and the response replaces the
        // cached list on screen.
        Call<ResponseBody> arrayCall = APIUtil.getApi().getHomeHistoryCartoonSection(mTitleId);
        arrayCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    try {
                        List<CartoonChapterInfo> result;
                        Gson gson = new Gson();
                        String s1 = response.body().string();
                        if (!TextUtils.isEmpty(s1)) {
                            // Only the plain array shape is expected here, unlike the city path.
                            BaseArrayResponse<CartoonChapterInfo> arrayResponse = gson.fromJson(s1, new TypeToken<BaseArrayResponse<CartoonChapterInfo>>() {}.getType());
                            result = arrayResponse.getResult();

                            // Same rule as the city path: null keeps whatever the cache showed,
                            // and any non-null list replaces it.
                            if (result != null) {
                                mShowList = result;
                                mAdapter = new CartoonChapterAdapter(CartoonChapterListActivity.this, mShowList);
                                mAdapter.setOnClickCartoonChapterItemListener(CartoonChapterListActivity.this);
                                mRvCartoon.setAdapter(mAdapter);
                            }

                            try {
                                // Replaces the cached row for this title so the next visit starts
                                // from this response.
                                Xutil.getInstance().delete(CartoonCacheInfo.class, WhereBuilder.b("title_id", "=", mTitleId)
                                        .and("type", "=", CartoonCacheInfo.TYPE_CARTOON_CHAPTER));
                                CartoonCacheInfo info = new CartoonCacheInfo(CartoonCacheInfo.TYPE_CARTOON_CHAPTER, mTitleId, s1);
                                Xutil.getInstance().save(info);
                            } catch (DbException e) {
                                LogUtil.d("", e);
                            }
                        }

                    } catch (IOException e) {
                        ToastUtil.show(CartoonChapterListActivity.this, getString(R.string.fail_check_network));
                        LogUtil.d("", e);
                    }
                } else {
                    try {
                        ToastUtil.show(CartoonChapterListActivity.this, getString(R.string.fail_data_error));
                        LogUtil.d("fail info : " + response.errorBody().string());
                    } catch (IOException e) {
                        LogUtil.d("", e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.show(CartoonChapterListActivity.this, getString(R.string.fail_check_network));
            }
        });
    }

    /**
     * Delivered on the main thread because it updates the adapter and may open a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CartoonUnlockResultEvent event) {
        // Events are skipped once the screen is closing or is no longer tracked by AppManager.
        if (isFinishing() || AppManager.getAppManager().getActivity(CartoonChapterListActivity.class) == null)
            return;
        if (event.mResultSuccess) {
            if (mAdapter != null) {
                // Hands the current list back to the adapter so the rows redraw after a successful
                // unlock; this is skipped if no list has loaded yet.
                mAdapter.notifyAdapter(mShowList);
            }
            // The success notice appears only when this activity is the current one and needDialgo
            // is set; otherwise the list just refreshes quietly.
            if (this == AppManager.getAppManager().currentActivity() && event.needDialgo) {
                UnlockUtils.showSuccessNoticeDialog(this);
            }
        } else {
            // On failure, the event's own error message is shown as a toast.
            ToastUtil.show(this, event.mErrorMsg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus would keep a reference to
        // the destroyed activity and keep calling onMessageEvent.
        EventBus.getDefault().unregister(this);
    }
}
