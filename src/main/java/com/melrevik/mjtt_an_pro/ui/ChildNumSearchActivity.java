/*
 * Searches a scenic spot's child entries by number or by name, chosen by the type extra, and shows
 * the matches from resultList in a two-column grid inside a bottom dialog. Tapping a match plays
 * its audio through PlayAudioUtils, except in one case: when fromDow is false, mScenicLockStatus
 * is true and the entry is not a free trial. In that case a logged-in user gets a price lookup
 * followed by the unlock page, and a logged-out user is sent to LoginActivity. While the activity
 * is registered with EventBus, between onCreate and onDestroy, an UpdateChildNumSearchEvent can
 * replace resultList.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.events.UpdateChildNumSearchEvent;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.IChildScenicModelImpl;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.ChildNumSearchAdapter;
import com.melrevik.mjtt_an_pro.util.NewChildUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChildNumSearchActivity extends BaseActivity implements View.OnClickListener {
    private DeletableEditText mDetName;
    private DeletableEditText mDetNum;

    private Button mBtnChange;

    private ScenicSpotResponse mResponse;

    /**
     * scenesList holds the current matches and is the list passed to the audio player, so adapter
     * positions index into it; resultList is the full set that each search scans.
     */
    private ArrayList<ChildScenicSpotResponse> scenesList = new ArrayList<>();
    private ArrayList<ChildScenicSpotResponse> resultList = new ArrayList<>();

    private ChildNumSearchAdapter numSearchAdapter;
    private TextView child_search;
    private TextView title;

    private int type; //0编号查找 1名称查找
    private boolean mScenicLockStatus;
    private boolean fromDow;

    /**
     * Packs the search mode, both flags and the parent ScenicSpotResponse as extras; onCreate
     * reads them back under the same keys.
     */
    public static void start(Activity activity, int type, boolean mScenicLockStatus, ScenicSpotResponse response, boolean fromDow) {
        Intent intent = new Intent(activity, ChildNumSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("fromDow", fromDow);
        intent.putExtra("response", response);
        intent.putExtra("mScenicLockStatus", mScenicLockStatus);
        // The request code lets the caller match the result in onActivityResult.
        activity.startActivityForResult(intent, ChildScenicActivity.OPEN_NUM_SEARCH_PAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(ChildNumSearchActivity.this);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_child_num_search);
        mResponse = getIntent().getParcelableExtra("response");
        type = getIntent().getIntExtra("type", 0);
        fromDow = getIntent().getBooleanExtra("fromDow", false);
        mScenicLockStatus = getIntent().getBooleanExtra("mScenicLockStatus", false);
        // Initial search set; onMessageEvent can later swap in a newer list carried by the event.
        resultList = getIntent().getParcelableArrayListExtra("resultList");
        numSearchAdapter = new ChildNumSearchAdapter(this, mScenicLockStatus);
        numSearchAdapter.setOnItemClickListener(new ChildNumSearchAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position, ChildScenicSpotResponse model) {
                // Decision order: fromDow plays directly; otherwise a locked spot plays only
                // free-trial entries and starts the purchase flow for the rest, and an unlocked
                // spot always plays. Example: fromDow=false, mScenicLockStatus=true, a non-trial
                // entry and a logged-in user lead to loadPriceInfo.
                if (fromDow) {
                    PlayAudioUtils.playChildSceneListAudio(ChildNumSearchActivity.this, scenesList, mResponse, position, true, false);
                } else if (mScenicLockStatus) {
                    // In the locked branch, taps for which Utils.isFastClick returns true are
                    // ignored.
                    if (!Utils.isFastClick()) {
                        if (model.isIs_free_trial()) {
                            PlayAudioUtils.playChildSceneListAudio(ChildNumSearchActivity.this, scenesList, mResponse, position, true, false);
                        } else {
                            //开始购买
                            if (isLogin()) loadPriceInfo();
                        }
                    }
                } else {
                    PlayAudioUtils.playChildSceneListAudio(ChildNumSearchActivity.this, scenesList, mResponse, position, true, false);
                }
            }
        });

        initViews();
    }

    private IChildScenicModelImpl iChildScenicModel = new IChildScenicModelImpl();

    /**
     * Parses the spot id with Integer.parseInt for the price lookup, so mResponse.getId() must be
     * a decimal string or a NumberFormatException is thrown. On success the unlock page opens only
     * if the activity is not finishing and the user is still logged in; onFail shows nothing.
     */
    private void loadPriceInfo() {
        iChildScenicModel.loadPriceInfo(this, mResponse.getCity(),
                Integer.parseInt(mResponse.getId()), new IChildScenicModelImpl.OnLoadPriceInfoListener() {
                    @Override
                    public void onSuccess(PriceInfoEntity priceInfo) {
                        if (isFinishing()) return;
                        if (isLogin()) {
                            BaseApplication.getInstance().setUnlockEntry(12321);
                            SceneAudioUnlockActivity.openSceneAudioUnlockPage(ChildNumSearchActivity.this, priceInfo,
                                    mResponse.getCity(), mResponse.getCountry(), mResponse.getId());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    /**
     * When the stored login flag is false it also opens LoginActivity before returning false, so
     * callers only need to stop.
     */
    private boolean isLogin() {
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        if (!isLogin) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        MarqueeTextView content = findViewById(R.id.tv_title_content);
        title = findViewById(R.id.title);
        child_search = findViewById(R.id.child_search);
        mBtnChange = findViewById(R.id.btn_change);
        mBtnChange.setOnClickListener(this);

        mDetNum = findViewById(R.id.et_text_num);
        mDetName = findViewById(R.id.et_text_name);
        // type 0 shows only the number field and any other value shows only the name field;
        // onClick reads from the same field, so the visible input is always the one searched.
        if (type == 0) {
            content.setText("编号搜索");
            title.setText("输入讲解编号");
            mDetNum.setVisibility(View.VISIBLE);
            mDetName.setVisibility(View.GONE);
        } else {
            content.setText("名称搜索");
            title.setText("输入讲解名称");
            mDetNum.setVisibility(View.GONE);
            mDetName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list NewChildUtil returns from resultList becomes scenesList; the number flag is true
     * exactly when type is 0.
     */
    private void query(String str, boolean number) {
        scenesList.clear();
        scenesList = NewChildUtil.searchChildByInput(str, number, resultList);

        showLocalSearchResult();
    }

    /**
     * 匹配出结果展示dialog
     */
    private void showLocalSearchResult() {
        // No matches, including a null list, shows the inline empty hint instead of a dialog; any
        // match hides the hint and opens the dialog.
        if (scenesList == null || scenesList.size() == 0) {
            child_search.setVisibility(View.VISIBLE);
        } else {
            child_search.setVisibility(View.GONE);
            numSearchAdapter.setData(scenesList);
            showBottomDialog();
        }
    }

    private void showBottomDialog() {
        // A new Dialog is built on each search that finds matches, and it reuses the single
        // adapter whose data was just replaced. Its window is pinned to the bottom at full width
        // and 630 dp tall, with a transparent background.
        Dialog dialog = new Dialog(this);
        @SuppressLint("InflateParams")
        View view = View.inflate(this, R.layout.dialog_child_num_search, null);
        dialog.setContentView(view);

        view.findViewById(R.id.retry_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView lv_result = view.findViewById(R.id.lv_result);
        lv_result.setLayoutManager(new GridLayoutManager(ChildNumSearchActivity.this, 2));
        lv_result.setAdapter(numSearchAdapter);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2Px(this, 630.0F));

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.btn_change) {
            if (type == 0) {
                // The text is passed untrimmed, so leading or trailing spaces reach the search
                // exactly as typed.
                query(mDetNum.getText().toString(), type == 0);
            } else {
                query(mDetName.getText().toString(), type == 0);
            }

        }
    }


    /**
     * Delivered on the main thread, the same thread onClick and query run on, so resultList is
     * never swapped in the middle of a search; events that arrive while the activity is finishing
     * are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateChildNumSearchEvent event) {
        if (!this.isFinishing()) {
            resultList = event.resultList;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
