/*
 * Shows three recent-history lists, Sc, Qa and Tj, as tabs on one screen. Each tab has its own
 * RecyclerView backed by a HomeHisAdapter, and Sc and Tj are each split into a Look and a Play
 * sub-list. All rows are read from SharePreUtil: onCreate picks the starting tab from the "index"
 * extra, initViews wires views and listeners, and loadData builds the adapters, their click
 * handlers and the first empty-or-list state. The fields index, index_sub_sc and index_sub_tj hold
 * the current tab and sub-tabs and are shared by the tab listener, the sub-tab taps and the clear
 * dialog. Row taps start audio or open other screens, and an EventBus subscription held from
 * onCreate to onDestroy rebinds the Sc rows after an unlock result.
 */
package com.melrevik.mjtt_an_pro.ui.activity.HisListActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.entity.HisEntity;
import com.melrevik.mjtt_an_pro.entity.PageQaDetailInfo;
import com.melrevik.mjtt_an_pro.events.CartoonUnlockResultEvent;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.SceneDataResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerPageDetailActivity;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.HomeHisAdapter;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.DelectDoubleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener only for the back button; every other control gets its own anonymous
 * listener in initViews.
 */
public class HisListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Rows for the Sc tab. showScList and loadData replace this list with a fresh read from
     * storage, and the clear dialog empties it in place.
     */
    private List<HisEntity> mHisScList = new ArrayList<>();
    private List<HisEntity> mHisTjList = new ArrayList<>();
    /**
     * Qa rows are PageQaDetailInfo.DataBean rather than HisEntity; mQaAdapter gets an extra true
     * argument when built and is refreshed through notifyQaAdapter instead of notifyHisAdapter.
     */
    private List<PageQaDetailInfo.DataBean> mHisQaList = new ArrayList<>();
    /**
     * All three adapters are created in loadData and stay null until it runs; the listeners set in
     * initViews use them only on later user input.
     */
    private HomeHisAdapter mScAdapter;
    private HomeHisAdapter mTjAdapter;
    private HomeHisAdapter mQaAdapter;
    /**
     * Tab changes leave at most one of the three lists visible, with the empty view standing in
     * when the chosen list has no rows.
     */
    private RecyclerView mRvCartoonTj;
    private RecyclerView mRvCartoonSc;
    private RecyclerView mRvCartoonQA;
    private RadioGroup mRgType;
    private RadioButton mRbTj;
    private RadioButton mRbQa;
    private RadioButton mRbSc;
    private ImageView mIndex1;
    private ImageView mIndex2;
    private ImageView mIndex3;
    /**
     * Current top tab: 0 for Sc, 1 for Qa, 2 for Tj. The clear dialog and loadData read it to
     * decide which list they act on.
     */
    private int index = 0;
    /**
     * Shared empty-state view for all three tabs; each show step sets it from the size of the list
     * just read.
     */
    private LinearLayout empty;
    /**
     * Shown or hidden only in loadData, based on the combined contents of all three lists.
     */
    private ImageView clearIv;
    private TextView title_sub_sc1;
    private TextView title_sub_sc2;
    private TextView title_sub_tj1;
    private TextView title_sub_tj2;
    private ImageView index_sub_sc_1;
    private ImageView index_sub_sc_2;
    private ImageView index_sub_tj_1;
    private ImageView index_sub_tj_2;
    private FrameLayout sub_tab_layout_sc;
    private FrameLayout sub_tab_layout_tj;
    /**
     * Selected sub-tab inside Sc and Tj: 0 for the Look list, 1 for the Play list. The value is
     * kept across top-tab switches, so returning to Sc reopens the sub-list last chosen there.
     */
    private int index_sub_sc=0;
    private int index_sub_tj=0;

    /**
     * Sets the starting tab by hand because the RadioGroup listener runs only on a check change,
     * not at launch. initViews must run before the visibility calls, and loadData comes last
     * because it attaches adapters to the RecyclerViews that initViews looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_his_list);
        // A missing extra gives 0, the Sc tab. A value outside 0–2 matches none of the branches
        // below, so their visibility changes are skipped; loadData then handles it like 2.
        index = getIntent().getIntExtra("index", 0);
        // Registered before any view work, with the matching unregister in onDestroy, so unlock
        // events can arrive any time in between.
        EventBus.getDefault().register(this);
        initViews();
        // Each branch shows only the chosen tab's list and underline image, and only the Sc or Tj
        // branch shows its sub-tab bar; the rows themselves are filled later by loadData.
        if (index==0){
            mRvCartoonSc.setVisibility(View.VISIBLE);
            mIndex1.setVisibility(View.VISIBLE);
            mIndex2.setVisibility(View.GONE);
            mIndex3.setVisibility(View.GONE);
            mRvCartoonQA.setVisibility(View.GONE);
            mRvCartoonTj.setVisibility(View.GONE);
            mRbSc.setTextColor(getResources().getColorStateList(R.color.black));
            mRbTj.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbQa.setTextColor(getResources().getColorStateList(R.color.gray_6));
            sub_tab_layout_sc.setVisibility(View.VISIBLE);
            sub_tab_layout_tj.setVisibility(View.GONE);
        }else if (index==1){
            mRvCartoonSc.setVisibility(View.GONE);
            mIndex1.setVisibility(View.GONE);
            mIndex3.setVisibility(View.GONE);
            mIndex2.setVisibility(View.VISIBLE);
            mRvCartoonQA.setVisibility(View.VISIBLE);
            mRbQa.setTextColor(getResources().getColorStateList(R.color.black));
            mRbTj.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbSc.setTextColor(getResources().getColorStateList(R.color.gray_6));
            sub_tab_layout_sc.setVisibility(View.GONE);
            sub_tab_layout_tj.setVisibility(View.GONE);
        }else if (index==2){
            mRvCartoonSc.setVisibility(View.GONE);
            mIndex1.setVisibility(View.GONE);
            mIndex2.setVisibility(View.GONE);
            mIndex3.setVisibility(View.VISIBLE);
            mRvCartoonTj.setVisibility(View.VISIBLE);
            mRvCartoonQA.setVisibility(View.GONE);
            mRbTj.setTextColor(getResources().getColorStateList(R.color.black));
            mRbSc.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbQa.setTextColor(getResources().getColorStateList(R.color.gray_6));
            sub_tab_layout_sc.setVisibility(View.GONE);
            sub_tab_layout_tj.setVisibility(View.VISIBLE);
        }
        loadData();

    }

    /**
     * Looks up views and attaches listeners only; no history data is read here. The listeners use
     * adapters and lists that loadData creates, which works because they fire only on user input
     * after onCreate returns.
     */
    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title_content);
        tvTitle.setText("最近使用");
        title_sub_sc1=findViewById(R.id.title_sub_sc1);
        title_sub_sc2=findViewById(R.id.title_sub_sc2);
        title_sub_tj1=findViewById(R.id.title_sub_tj1);
        title_sub_tj2=findViewById(R.id.title_sub_tj2);
        index_sub_sc_1=findViewById(R.id.index_sub_sc_1);
        index_sub_sc_2=findViewById(R.id.index_sub_sc_2);
        index_sub_tj_1=findViewById(R.id.index_sub_tj_1);
        index_sub_tj_2=findViewById(R.id.index_sub_tj_2);
        sub_tab_layout_sc=findViewById(R.id.sub_tab_layout_sc);
        sub_tab_layout_tj=findViewById(R.id.sub_tab_layout_tj);
        empty = findViewById(R.id.empty);
        clearIv = findViewById(R.id.clear_iv);
        mRvCartoonSc = findViewById(R.id.recyclerView_list_sc);
        mRvCartoonQA = findViewById(R.id.recyclerView_list_qa);
        mRvCartoonTj = findViewById(R.id.recyclerView_list_tj);
        // Each list gets its own vertical LinearLayoutManager, since one manager cannot be
        // attached to two RecyclerViews.
        mRvCartoonSc.setLayoutManager(new LinearLayoutManager(this));
        mRvCartoonQA.setLayoutManager(new LinearLayoutManager(this));
        mRvCartoonTj.setLayoutManager(new LinearLayoutManager(this));

        mIndex1 = findViewById(R.id.index_1);
        mIndex2 = findViewById(R.id.index_2);
        mIndex3 = findViewById(R.id.index_3);
        mRbSc = findViewById(R.id.rbtn_sc_home);
        mRbTj = findViewById(R.id.rbtn_jt_home);
        mRbQa = findViewById(R.id.rbtn_qa_home);
        mRgType = findViewById(R.id.rg_type);
        // Switches the top tab: stores the new index, shows only that tab's list and underline,
        // sets the chosen button to 18sp black and the others to 12sp gray, then reloads that
        // tab's rows.
        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbtn_sc_home) {
                    index = 0;
                    mRvCartoonSc.setVisibility(View.VISIBLE);
                    mIndex1.setVisibility(View.VISIBLE);
                    mIndex2.setVisibility(View.GONE);
                    mIndex3.setVisibility(View.GONE);
                    mRvCartoonQA.setVisibility(View.GONE);
                    mRvCartoonTj.setVisibility(View.GONE);

                    mRbSc.setTextColor(getResources().getColorStateList(R.color.black));
                    mRbTj.setTextColor(getResources().getColorStateList(R.color.gray_6));
                    mRbQa.setTextColor(getResources().getColorStateList(R.color.gray_6));

                    // setTextSize with a single argument uses sp, the same unit the sub-tab titles
                    // set explicitly.
                    mRbSc.setTextSize(18);
                    mRbTj.setTextSize(12);
                    mRbQa.setTextSize(12);
                    sub_tab_layout_sc.setVisibility(View.VISIBLE);
                    sub_tab_layout_tj.setVisibility(View.GONE);
                    // Rereads the sub-list last chosen, so entries written to storage since the
                    // last visit appear.
                    showScList(index_sub_sc);
                }else if (checkedId==R.id.rbtn_qa_home){
                    index = 1;
                    mRvCartoonSc.setVisibility(View.GONE);
                    mIndex1.setVisibility(View.GONE);
                    mIndex3.setVisibility(View.GONE);
                    mIndex2.setVisibility(View.VISIBLE);
                    mRvCartoonQA.setVisibility(View.VISIBLE);
                    mRvCartoonTj.setVisibility(View.GONE);
                    mRbQa.setTextColor(getResources().getColorStateList(R.color.black));
                    mRbSc.setTextColor(getResources().getColorStateList(R.color.gray_6));
                    mRbTj.setTextColor(getResources().getColorStateList(R.color.gray_6));
                    mRbQa.setTextSize(18);
                    mRbTj.setTextSize(12);
                    mRbSc.setTextSize(12);
                    sub_tab_layout_sc.setVisibility(View.GONE);
                    // Qa has no sub-tabs, so both sub-tab bars are hidden and the list is read
                    // inline instead of through a show helper.
                    sub_tab_layout_tj.setVisibility(View.GONE);
                    // Replaces the field with a fresh list and hands that list to mQaAdapter, so
                    // the rows and the empty check below use the same list.
                    mHisQaList = SharePreUtil.getInstance().getHisQaEntityList();
                    mQaAdapter.notifyQaAdapter(mHisQaList);
                    // Example: an empty Qa history shows the empty view and hides all three lists,
                    // even though the Qa list was made visible a few lines above.
                    if (mHisQaList.size() > 0) {
                        empty.setVisibility(View.GONE);
                        mRvCartoonSc.setVisibility(View.GONE);
                        mRvCartoonTj.setVisibility(View.GONE);
                        mRvCartoonQA.setVisibility(View.VISIBLE);
                    } else {
                        empty.setVisibility(View.VISIBLE);
                        mRvCartoonSc.setVisibility(View.GONE);
                        mRvCartoonTj.setVisibility(View.GONE);
                        mRvCartoonQA.setVisibility(View.GONE);
                    }
                } else if (checkedId == R.id.rbtn_jt_home) {
                    index = 2;
                    mRvCartoonSc.setVisibility(View.GONE);
                    mIndex1.setVisibility(View.GONE);
                    mIndex2.setVisibility(View.GONE);
                    mIndex3.setVisibility(View.VISIBLE);
                    mRvCartoonQA.setVisibility(View.GONE);
                    mRvCartoonTj.setVisibility(View.VISIBLE);
                    mRbTj.setTextColor(getResources().getColorStateList(R.color.black));
                    mRbSc.setTextColor(getResources().getColorStateList(R.color.gray_6));
                    mRbQa.setTextColor(getResources().getColorStateList(R.color.gray_6));
                    mRbTj.setTextSize(18);
                    mRbQa.setTextSize(12);
                    mRbSc.setTextSize(12);
                    sub_tab_layout_sc.setVisibility(View.GONE);
                    sub_tab_layout_tj.setVisibility(View.VISIBLE);
                    // Same pattern as the Sc branch, with the Tj sub-list chosen by index_sub_tj.
                    showTjList(index_sub_tj);
                }
            }
        });
        // After the dialog is confirmed, wipes only the list now on screen, chosen by index and,
        // for Sc and Tj, by the current sub-tab.
        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DelectDoubleDialog dialog = new DelectDoubleDialog(HisListActivity.this, "确认清除收听记录？") {
                    @Override
                    public void onClickOK() {
                        // Storage is cleared first, then the in-memory list is emptied and its
                        // adapter notified, so the screen matches storage without a reread.
                        // Example: index 2 with index_sub_tj 1 clears only the Tj Play entries,
                        // leaving Tj Look and the other tabs intact.
                        if (index == 0) {
                            if (index_sub_sc==0){
                                SharePreUtil.getInstance().clearHisScLookEntity();
                            }else{
                                SharePreUtil.getInstance().clearHisScPlayEntity();
                            }
                            empty.setVisibility(View.VISIBLE);
                            mRvCartoonSc.setVisibility(View.GONE);
                            mHisScList.clear();
                            mScAdapter.notifyDataSetChanged();

                        } else if (index == 1) {
                            SharePreUtil.getInstance().clearHisQaEntity();
                            empty.setVisibility(View.VISIBLE);
                            mRvCartoonQA.setVisibility(View.GONE);
                            mHisQaList.clear();
                            mQaAdapter.notifyDataSetChanged();
                        } else {
                            if (index_sub_tj==0){
                                SharePreUtil.getInstance().clearHisTjLookEntity();
                            }else{
                                SharePreUtil.getInstance().clearHisTjPlayEntity();
                            }
                            empty.setVisibility(View.VISIBLE);
                            mRvCartoonTj.setVisibility(View.GONE);
                            mHisTjList.clear();
                            mTjAdapter.notifyDataSetChanged();
                        }
                    }
                };
                dialog.show();
            }
        });

        // Sub-tab taps store the choice before calling the show helper, so a later top-tab switch
        // or clear acts on the same sub-list.
        findViewById(R.id.table_sub_sc1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index_sub_sc=0;
                showScList(index_sub_sc);
            }
        });
        findViewById(R.id.table_sub_sc2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index_sub_sc=1;
                showScList(index_sub_sc);
            }
        });

        findViewById(R.id.table_sub_tj1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index_sub_tj=0;
                showTjList(index_sub_tj);
            }
        });
        findViewById(R.id.table_sub_tj2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index_sub_tj=1;
                showTjList(index_sub_tj);
            }
        });
    }

    /**
     * Highlights the chosen Sc sub-tab, replaces mHisScList with a fresh read from storage, hands
     * it to mScAdapter and toggles the empty view. Any i other than 0 selects the Play list.
     * Example: i = 1 with no Play entries shows the empty view and hides the Sc list.
     */
    private void showScList(int i) {
        if (i==0){
            title_sub_sc1.setTextColor(getResources().getColorStateList(R.color.black));
            title_sub_sc2.setTextColor(getResources().getColorStateList(R.color.gray_6));

            title_sub_sc1.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            title_sub_sc2.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);

            index_sub_sc_1.setVisibility(View.VISIBLE);
            index_sub_sc_2.setVisibility(View.GONE);
            mHisScList= SharePreUtil.getInstance().getHisScLookEntityList();
        }else {
            title_sub_sc2.setTextColor(getResources().getColorStateList(R.color.black));
            title_sub_sc1.setTextColor(getResources().getColorStateList(R.color.gray_6));

            title_sub_sc2.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            title_sub_sc1.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);

            index_sub_sc_1.setVisibility(View.GONE);
            index_sub_sc_2.setVisibility(View.VISIBLE);
            mHisScList= SharePreUtil.getInstance().getHisScPlayEntityList();
        }
        // The adapter is refreshed before the size check, so its rows and the empty view both come
        // from the same read.
        mScAdapter.notifyHisAdapter(mHisScList);
        if (mHisScList.size() > 0) {
            empty.setVisibility(View.GONE);
            mRvCartoonSc.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            mRvCartoonSc.setVisibility(View.GONE);
        }
    }

    /**
     * Tj counterpart of showScList, with the same rules: 0 picks the Look list, and any other
     * value picks the Play list.
     */
    private void showTjList(int i) {
        if (i==0){
            title_sub_tj1.setTextColor(getResources().getColorStateList(R.color.black));
            title_sub_tj2.setTextColor(getResources().getColorStateList(R.color.gray_6));

            title_sub_tj1.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            title_sub_tj2.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);

            index_sub_tj_1.setVisibility(View.VISIBLE);
            index_sub_tj_2.setVisibility(View.GONE);
            mHisTjList=SharePreUtil.getInstance().getHisTjLookEntityList();
        }else{
            title_sub_tj2.setTextColor(getResources().getColorStateList(R.color.black));
            title_sub_tj1.setTextColor(getResources().getColorStateList(R.color.gray_6));

            title_sub_tj2.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            title_sub_tj1.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);

            index_sub_tj_1.setVisibility(View.GONE);
            index_sub_tj_2.setVisibility(View.VISIBLE);
            mHisTjList=SharePreUtil.getInstance().getHisTjPlayEntityList();
        }

        mTjAdapter.notifyHisAdapter(mHisTjList);
        if (mHisTjList.size() > 0) {
            empty.setVisibility(View.GONE);
            mRvCartoonTj.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            mRvCartoonTj.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the activity returns after being stopped. Only the Qa list is reread here; the Sc
     * and Tj rows and the empty view keep their state until a show helper runs again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        //加载浏览记录
        mHisQaList = SharePreUtil.getInstance().getHisQaEntityList();
        mQaAdapter.notifyQaAdapter(mHisQaList);
    }

    /**
     * Only the back button is registered with this listener, so any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Reads all three lists once, builds one adapter per list with its click handlers, attaches
     * them, then sets the empty-or-list state for the current tab. Sc and Tj start on their Look
     * lists, matching the default sub-tab values of 0.
     */
    private void loadData() {
        try {

            mHisScList = SharePreUtil.getInstance().getHisScLookEntityList();
            mHisTjList = SharePreUtil.getInstance().getHisTjLookEntityList();
            mHisQaList = SharePreUtil.getInstance().getHisQaEntityList();

            mScAdapter = new HomeHisAdapter(HisListActivity.this, mHisScList);
            mTjAdapter = new HomeHisAdapter(HisListActivity.this, mHisTjList);
            mQaAdapter = new HomeHisAdapter(HisListActivity.this, mHisQaList, true);

            // For Sc rows, onTopClickItem acts on the whole scene found by the record's scen_id,
            // and onBottomClickItem acts on the single recorded item.
            mScAdapter.setOnClickItemListener(new HomeHisAdapter.OnClickHisItemListener() {
                @Override
                public void onTopClickItem(int position, HisEntity bean) {

                    // The scene comes from local storage; the null checks below cover a scene that
                    // is not stored there.
                    ScenicSpotResponse scenicSpotResponse = DBUtil.getDBScenicWithId(bean.getResponse().getScen_id());

                    // A stored scene with no sub-scenes plays straight away. A missing scene, or
                    // one with sub-scenes, opens ChildScenicActivity with the scene id and type 7
                    // packed in a Bundle under the "bundle" extra. Example: getSubscenes()
                    // returning 3 opens the child screen.
                    if (scenicSpotResponse != null && scenicSpotResponse.getSubscenes() == 0) {
                        PlayAudioUtils.playSceneAudio(HisListActivity.this, scenicSpotResponse, false);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 7);
                        bundle.putString("scene_id", bean.getResponse().getScen_id());
                        Intent intent = new Intent(HisListActivity.this, ChildScenicActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                }

                @Override
                public void onBottomClickItem(int position, HisEntity bean) {
                    //播放该单条语音
                    ScenicSpotResponse scenicSpotResponse = DBUtil.getDBScenicWithId(bean.getResponse().getScen_id());
                    // The child item is matched by the record's name, not by an id. Example: a
                    // record that matches no cached child and whose name differs from its scene's
                    // name falls through to playHisProgram.
                    ChildScenicSpotResponse itemResponse = DBUtil.getDBChildWithName(bean.getResponse().getName());

                    if (itemResponse != null) {//本地有缓存，直接将缓存的实体进行播报
                        // When the parent scene is stored, its name, English name, scene value and
                        // image are attached to the cached child before playback; otherwise the
                        // child plays as cached.
                        if (scenicSpotResponse != null) {
                            SceneDataResponse sceneDataResponse = new SceneDataResponse();
                            sceneDataResponse.setName(scenicSpotResponse.getName());
                            sceneDataResponse.setName_en(scenicSpotResponse.getName_en());
                            sceneDataResponse.setId(scenicSpotResponse.getScene());
                            sceneDataResponse.setImage(scenicSpotResponse.getImage());
                            itemResponse.setScene_data(sceneDataResponse);
                        }

                        PlayAudioUtils.playChildSceneAudio(HisListActivity.this,itemResponse,false,true);

                    } else if (scenicSpotResponse != null && scenicSpotResponse.getName().equals(bean.getResponse().getName())) {//播放单个景点的语音
                        //景点的名字和记录的名字相同时，才进行播放
                        PlayAudioUtils.playSceneAudio(HisListActivity.this, scenicSpotResponse, false);

                    } else {
                        //播放历史记录中的节目语音
                        PlayAudioUtils.playHisProgram(HisListActivity.this, bean.getResponse());
                    }
                }

                @Override
                public void onQaClickItem(int position, PageQaDetailInfo.DataBean dataBean) {

                }
            });

            // Only onQaClickItem does anything here: it opens the question-answer detail screen
            // for the tapped row's id, with 0 as the last argument.
            mQaAdapter.setOnClickItemListener(new HomeHisAdapter.OnClickHisItemListener() {
                @Override
                public void onTopClickItem(int position, HisEntity bean) {

                }

                @Override
                public void onBottomClickItem(int positon, HisEntity bean) {

                }

                @Override
                public void onQaClickItem(int position, PageQaDetailInfo.DataBean dataBean) {
                    QuestionAnswerPageDetailActivity.start(HisListActivity.this, dataBean.getId(), 0);
                }
            });

            // For Tj rows, the top tap opens the album detail screen for the record's album_id,
            // and the bottom tap plays the recorded program.
            mTjAdapter.setOnClickItemListener(new HomeHisAdapter.OnClickHisItemListener() {
                @Override
                public void onTopClickItem(int position, HisEntity bean) {

                    //跳转到对应专辑的详情页面
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(bean.getResponse().getAlbum_id()));
                    SomeFragmentActivity.start(HisListActivity.this, SomeFragmentActivity.FRAGMENT_TYPE_NewAlbumDetailsFragment, bundle);
                }

                @Override
                public void onBottomClickItem(int positon, HisEntity bean) {
                    //播放该条记录
                    PlayAudioUtils.playHisProgram(HisListActivity.this, bean.getResponse());
                }

                @Override
                public void onQaClickItem(int position, PageQaDetailInfo.DataBean dataBean) {

                }
            });

            // Adapters are attached here rather than in initViews because they exist only from
            // this point on.
            mRvCartoonSc.setAdapter(mScAdapter);
            mRvCartoonQA.setAdapter(mQaAdapter);
            mRvCartoonTj.setAdapter(mTjAdapter);

            // Applies the same empty-or-list toggle as the show helpers, for the starting tab; the
            // other two lists are hidden whatever their size. Any index other than 0 or 1 lands in
            // the Tj branch.
            if (index==0){
                mRvCartoonQA.setVisibility(View.GONE);
                mRvCartoonTj.setVisibility(View.GONE);
                if (mHisScList.size() > 0) {
                    empty.setVisibility(View.GONE);
                    mRvCartoonSc.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.VISIBLE);
                    mRvCartoonSc.setVisibility(View.GONE);
                }
            }else if (index==1){
                mRvCartoonSc.setVisibility(View.GONE);
                mRvCartoonTj.setVisibility(View.GONE);
                if (mHisQaList.size() > 0) {
                    empty.setVisibility(View.GONE);
                    mRvCartoonQA.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.VISIBLE);
                    mRvCartoonQA.setVisibility(View.GONE);
                }
            }else {
                mRvCartoonSc.setVisibility(View.GONE);
                mRvCartoonQA.setVisibility(View.GONE);
                if (mHisTjList.size() > 0) {
                    empty.setVisibility(View.GONE);
                    mRvCartoonTj.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.VISIBLE);
                    mRvCartoonTj.setVisibility(View.GONE);
                }
            }

            // The clear button depends on all three lists, not just the current tab. Example: with
            // Sc and Tj empty but 3 Qa entries, it stays visible on every tab.
            if (mHisScList.size() < 1 && mHisTjList.size() < 1 && mHisQaList.size() < 1) {
                clearIv.setVisibility(View.GONE);
            } else {
                clearIv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    //动画片解锁结果回调，成功时刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CartoonUnlockResultEvent event) {

        // EventBus delivers this on the main thread, so views can be touched directly. Events that
        // arrive while the activity is finishing are dropped.
        if (isFinishing()) return;

        // Acts only when AppManager returns an instance of this class.
        if (AppManager.getAppManager().getActivity(HisListActivity.class) != null) {
            if (event.mResultSuccess) {

                // Passes the list already held back to the Sc adapter without rereading storage;
                // the Tj and Qa adapters are not touched.
                mScAdapter.notifyHisAdapter(mHisScList);

                // The success dialog appears only when AppManager reports this activity as current
                // and the event sets needDialgo; otherwise the rebind happens with no notice.
                if (this == AppManager.getAppManager().currentActivity()) {
                    if (event.needDialgo)
                        UnlockUtils.showSuccessNoticeDialog(this);
                }
            } else {
                // On failure, the event's error message is shown as a toast whether or not this
                // activity is in front.
                ToastUtil.show(this, event.mErrorMsg);
            }
        }
    }

    /**
     * Unregisters to match the register call in onCreate, so EventBus stops delivering events to
     * this activity once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

}
