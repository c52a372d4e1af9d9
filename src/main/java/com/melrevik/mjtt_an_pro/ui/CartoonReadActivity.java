/*
 * Shows the pages of one cartoon chapter and lets the reader step to the previous or next chapter.
 * Each load first renders the cached page JSON for the title and section from the local database,
 * then requests the same chapter from the network, shows the result and replaces the cache row.
 * Every result rebuilds the adapter and records the previous and next chapter it names.
 * onClickLast and onClickNext later load those chapters through the same login and unlock checks
 * the chapter list uses. Unlock results arrive over EventBus between onCreate and onDestroy.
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
import com.melrevik.mjtt_an_pro.contract.OnClickChangePageListener;
import com.melrevik.mjtt_an_pro.database.CartoonCacheInfo;
import com.melrevik.mjtt_an_pro.entity.CartoonChapterInfo;
import com.melrevik.mjtt_an_pro.entity.CartoonDetailInfo;
import com.melrevik.mjtt_an_pro.events.CartoonUnlockResultEvent;
import com.melrevik.mjtt_an_pro.response.BaseArrayResponse;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.CartoonReadAdapter;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowFollowWeChatDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockCartoonDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 漫画阅读
 */
public class CartoonReadActivity extends BaseActivity implements View.OnClickListener, OnClickChangePageListener {

    private TextView mTvTitle;
    private RecyclerView mRecyclerView;
    private CartoonReadAdapter mAdapter;

    private String mTitle;
    private String mTitleId;
    /**
     * Chapter id from the "section_id" extra, or 0 when the extra is missing.
     */
    private int mSectionId;

    /**
     * Neighbors taken from the latest response; null means there is no chapter in that direction.
     */
    private CartoonChapterInfo mNextInfo;
    private CartoonChapterInfo mLastInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_cartoon_read);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // The extras are the ones written by the chapter list's showReadPage.
        mTitle = intent.getStringExtra("title");
        mTitleId = intent.getStringExtra("title_id");
        mSectionId = intent.getIntExtra("section_id", 0);

        initViews();
        loadData();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);

        mTvTitle = findViewById(R.id.tv_title_content);
        // Title from the launching list; later loads replace it only with a non-empty chapter
        // name.
        mTvTitle.setText(mTitle);

        mRecyclerView = findViewById(R.id.recyclerView_detail);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClickLast() {
        // mLastInfo may be null on the first chapter or before any data has loaded;
        // loadDataByPageUrl ignores null.
        loadDataByPageUrl(mLastInfo);
    }

    @Override
    public void onClickNext() {
        loadDataByPageUrl(mNextInfo);
    }

    @Override
    public void onClickShowMore() {
        ShowFollowWeChatDialog weChatDialog = new ShowFollowWeChatDialog(this, R.style.MyDialogStyle);
        weChatDialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            this.finish();
        }
    }

    private void loadData() {
        // Cached pages are shown first, and the empty title keeps the title set in initViews.
        BaseArrayResponse<CartoonDetailInfo> response = getCacheInfo(mTitleId, mSectionId);
        notifyAdapter(response, "");

        // The request always runs, and its result replaces the cached pages on screen.
        Call<ResponseBody> pagesCall = APIUtil.getApi().getCartoonDetailInfo(mSectionId, mTitleId);
        pagesCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response0) {
                if (response0.isSuccessful()) {
                    // Passes the starting title and section, so the cache row is written under the
                    // same key that getCacheInfo read.
                    showAndCacheData(response0, mTitleId, mSectionId, mTitle);
                } else {
                    ToastUtil.show(CartoonReadActivity.this, getString(R.string.fail_data_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.show(CartoonReadActivity.this, getString(R.string.fail_check_network));
            }
        });

    }

    private void loadDataByPageUrl(final CartoonChapterInfo info) {
        // A null neighbor means there is nothing to load, so the tap does nothing.
        if (info == null) {
            return;
        }
        // Same gate as the chapter list: unlocked chapters load directly. Locked ones need login,
        // and then Utils.isCartoonLocked decides between the unlock dialog and loading.
        if (info.isIs_locked()) {
            boolean loginSuccess = SharePreUtil.getInstance().getBoolean("key_is_login");
            if (!loginSuccess) {
                startActivity(new Intent(CartoonReadActivity.this, LoginActivity.class));
            } else {
                boolean isLocked = Utils.isCartoonLocked(info.isIs_locked(), info.getTitle_id());
                if (isLocked) {
                    UnlockCartoonDialog.showUnlockCartoonDialog(CartoonReadActivity.this, info.getTitle_id());
                } else {
                    notifyAndLoadData(info);
                }
            }
        } else {
            notifyAndLoadData(info);
        }
    }
    private void notifyAndLoadData(final CartoonChapterInfo info) {
        // The cache for the target chapter shows first, with that chapter's name as the title.
        BaseArrayResponse<CartoonDetailInfo> cahce = getCacheInfo(info.getTitle_id(), info.getId());
        notifyAdapter(cahce, info.getName());

        Call<ResponseBody> pagesCall = APIUtil.getApi().getCartoonDetailInfo(info.getId(), info.getTitle_id());

        pagesCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response0) {
                if (response0.isSuccessful()) {
                    // The callback captures info, so the response is titled and cached by the
                    // chapter that was requested.
                    showAndCacheData(response0, info.getTitle_id(), info.getId(), info.getName());
                } else {
                    ToastUtil.show(CartoonReadActivity.this, getString(R.string.fail_data_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.show(CartoonReadActivity.this, getString(R.string.fail_check_network));
            }
        });
    }

    /**
     * Returns null when there is no row, the row is empty or the query fails; callers pass the
     * result to notifyAdapter, which ignores null.
     */
    private BaseArrayResponse<CartoonDetailInfo> getCacheInfo(String titleId, int sectionId) {
        try {
            CartoonCacheInfo info = Xutil.getInstance().selector(CartoonCacheInfo.class).where("type", "=", CartoonCacheInfo.TYPE_CARTOON_DETAIL)
                    .and("title_id", "=", titleId)
                    .and("section_id", "=", sectionId)
                    .findFirst();
            if (info != null && !TextUtils.isEmpty(info.getCacheStr())) {
                Gson gson = new Gson();
                return gson
                        .fromJson(info.getCacheStr(), new TypeToken<BaseArrayResponse<CartoonDetailInfo>>() {}.getType());
            }
        } catch (DbException e) {
            LogUtil.d("", e);
        }
        return null;
    }

    private void showAndCacheData(Response<ResponseBody> response0, String titleId, int sectionId, String title) {
        try {
            Gson gson;
            BaseArrayResponse<CartoonDetailInfo> infoResponse;
            // The body is read once into s1, so the same text is both parsed and cached.
            String s1 = response0.body().string();
            if (!TextUtils.isEmpty(s1)) {
                gson = new Gson();
                infoResponse = gson.fromJson(s1, new TypeToken<BaseArrayResponse<CartoonDetailInfo>>() {}.getType());

                notifyAdapter(infoResponse, title);

                try {
                    // Deleting before saving leaves at most one detail row per type, title id and
                    // section id.
                    Xutil.getInstance().delete(CartoonCacheInfo.class, WhereBuilder.b("type", "=", CartoonCacheInfo.TYPE_CARTOON_DETAIL)
                            .and("title_id", "=", titleId).and("section_id", "=", sectionId));
                    CartoonCacheInfo info= new CartoonCacheInfo(CartoonCacheInfo.TYPE_CARTOON_DETAIL, titleId, sectionId, s1);
                    Xutil.getInstance().save(info);
                } catch (DbException e) {
                    LogUtil.d("", e);
                }
            }
        } catch (IOException e) {
            // Reading the body failed; the cached pages, if any, stay on screen.
            LogUtil.d("", e);
            ToastUtil.show(CartoonReadActivity.this, getString(R.string.fail_data_error));
        }
    }

    private void notifyAdapter(BaseArrayResponse<CartoonDetailInfo> infoResponse, String title) {
        // A null response or a null result leaves the current adapter and neighbors unchanged.
        if (infoResponse == null) {
            return;
        }
        if (infoResponse.getResult() == null) {
            return;
        }
        // A new adapter is built each time rather than the old one being updated, and this
        // activity is passed in as its page-change listener.
        mAdapter = new CartoonReadAdapter(this, infoResponse.getResult(), this);
        mRecyclerView.setAdapter(mAdapter);

        // Neighbors are stored here for onClickLast and onClickNext and are also handed to the
        // adapter.
        mNextInfo = infoResponse.getNext_page();
        mLastInfo = infoResponse.getPrevious_page();
        mAdapter.setLastPage(mLastInfo);
        mAdapter.setNextPage(mNextInfo);
        mAdapter.notifyDataSetChanged();
        // An empty title keeps the current heading.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CartoonUnlockResultEvent event) {
        if (isFinishing() || AppManager.getAppManager().getActivity(CartoonReadActivity.class) == null)
            return;
        if (event.mResultSuccess) {
            // Unlike the chapter list, this does not check whether this activity is on top and
            // does not reload pages; it only shows the success notice when needDialgo is set.
            if (event.needDialgo) {
                UnlockUtils.showSuccessNoticeDialog(this);
            }
        } else {
            ToastUtil.show(this, event.mErrorMsg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so EventBus stops delivering to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
