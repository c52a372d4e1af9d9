/*
 * Shows the signed-in user's recent listening history in a list and replays an entry when it is
 * tapped. Each resume first fills the list from rows stored locally for the user, then asks the
 * server for the history, shows that instead and rewrites the local rows to match it. Tapping an
 * entry plays it from locally cached scene data when offline, or fetches its detail from the
 * server when online, choosing one of two endpoints by whether the entry is a sub-scene. The
 * activity stays registered with EventBus from creation to destruction, so a network-connect event
 * can trigger a reload.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.adapter.ListenHistoryAdapter;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.ScenicCacheInfo;
import com.melrevik.mjtt_an_pro.entity.ListenHistoryInfo;
import com.melrevik.mjtt_an_pro.events.NetworkConnectEvent;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.SceneDataResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.wight.dialog.ConfirmOptionDialog;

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
 * 最近收听页面
 */

public class ListenHistoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Shows the history; it is hidden and replaced by the empty-state text when the server returns
     * no entries.
     */
    private ListView mLvShowList;
    private TextView mTvNoHistory;

    /**
     * Holds whichever history was loaded last, first the local query result and then the server
     * data; each load reassigns it rather than merging.
     */
    private List<ListenHistoryInfo> mList;
    /**
     * Created on the first non-empty load and reused afterwards through notifyList, so the
     * ListView keeps one adapter for its lifetime.
     */
    private ListenHistoryAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_listen_history);

        // Registered here and unregistered in onDestroy, so network events arrive for the whole
        // lifetime, including while paused; onMessageEvent guards against a finishing activity.
        EventBus.getDefault().register(this);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("onResume（）");
        // Reloading on every resume makes the list reflect any change made while another screen
        // was in front.
        loadHistoryList();
    }

    /**
     * 获取收听历史
     */
    private void loadHistoryList() {
        // A user who is not logged in gets no history at all: neither the local query nor the
        // server request runs, and the views keep their layout defaults.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            return;
        }
        // Captured as final so the asynchronous callback below tags and deletes rows for the same
        // user id read here.
        final int userId = BaseApplication.getInstance().getModel().getId();

        try {
            //查询本地的最近收听
            mList = Xutil.getInstance().selector(ListenHistoryInfo.class)
                    .where("user_id", "=", userId)
                    .findAll();
            // Only a non-empty local result touches the views; an empty or null one leaves them as
            // they are until the server answers.
            if(mList != null && mList.size() > 0) {
                if (mAdapter == null) {
                    mAdapter = new ListenHistoryAdapter(this, mList);
                    mLvShowList.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyList(mList);
                }
                mLvShowList.setVisibility(View.VISIBLE);
                mTvNoHistory.setVisibility(View.GONE);
            }
        } catch (DbException e) {
            LogUtil.d("",e);
        }
        //刷新服务器收听历史并更新本地
        Call<BaseArrayDataResponse<ListenHistoryInfo>> call = APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getListenHistory();
        // Runs whatever the local query found; the server answer then overrides what the local
        // query showed.
        call.enqueue(new Callback<BaseArrayDataResponse<ListenHistoryInfo>>() {
            @Override
            public void onResponse(Call<BaseArrayDataResponse<ListenHistoryInfo>> call, Response<BaseArrayDataResponse<ListenHistoryInfo>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    mList = response.body().getData();
                    if (mList != null && mList.size() > 0) {
                        mTvNoHistory.setVisibility(View.GONE);
                        // The footer notice is requested once a response holds 20 or more entries;
                        // addFooterView adds it at most once, so later reloads do not stack
                        // footers.
                        if(mList.size()>=20){
                            addFooterView();
                        }
                        if (mAdapter == null) {
                            mAdapter = new ListenHistoryAdapter(ListenHistoryActivity.this, mList);
                            mLvShowList.setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyList(mList);
                        }
                        mLvShowList.setVisibility(View.VISIBLE);
                        try {
                            // Replaces the user's local rows with the server list: delete first,
                            // then stamp each entry with the user id and have_upload true before
                            // saving, so the next local query by user_id finds exactly these
                            // entries. A failure in either step is only logged and the displayed
                            // list is unaffected.
                            Xutil.getInstance().delete(ListenHistoryInfo.class, WhereBuilder.b("user_id", "=", userId));
                            for(ListenHistoryInfo entity : mList){
                                entity.user_id = userId;
                                entity.have_upload = true;
                            }
                            Xutil.getInstance().save(mList);
                        } catch (DbException e) {
                            LogUtil.d("",e);
                        }
                    }else{
                        // An empty server list hides the list, but the local rows are not deleted
                        // on this path.
                        mLvShowList.setVisibility(View.GONE);
                        mTvNoHistory.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Unsuccessful responses go to the shared error handler; the list keeps
                    // whatever the local query showed.
                    Utils.dealWithErrorInfo(ListenHistoryActivity.this, response.errorBody(), false);
                }
            }

            @Override
            public void onFailure(Call<BaseArrayDataResponse<ListenHistoryInfo>> call, Throwable t) {
                Utils.dealwithFailThrowable(ListenHistoryActivity.this, t);
            }
        });
    }

    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_content)).setText("最近收听");
        TextView tv_option = (TextView) findViewById(R.id.tv_option);
            tv_option.setText("清空");
            tv_option.setOnClickListener(this);
        tv_option.setVisibility(View.VISIBLE);
        mLvShowList = (ListView) findViewById(R.id.lv_show_list);
        mLvShowList.setOnItemClickListener(this);
        mTvNoHistory = (TextView) findViewById(R.id.tv_no_history);
    }
    /**
     * 如果条目超过20,添加最多20条提示
     */
    private void addFooterView(){
        // Checking the footer count makes this idempotent: with 25 entries on two reloads, the
        // first call adds the notice and the second sees a count of 1 and does nothing.
        if(mLvShowList.getFooterViewsCount()==0) {
            View footerView = LayoutInflater.from(this).inflate(R.layout.layout_histor_max_notice, null);
            mLvShowList.addFooterView(footerView);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.tv_option) {
            // A tap that isFastClick reports as too quick is dropped, so rapid taps do not stack
            // confirmation dialogs.
            if(Utils.isFastClick()){
                return;
            }
            // Clearing happens only after the user confirms; cancelling does nothing.
            ConfirmOptionDialog.ShowConfirmOptionDialog(this, new ConfirmOptionDialog.OnClickDialogListener() {
                @Override
                public void onClickConfirm() {
                    clearHistory();
                }

                @Override
                public void onClickCancel() {

                }
            }); }
    }

    /**
     * 清空收听历史
     */
    private void clearHistory() {
        // The model is read once, so the callback deletes local rows for the same user whose token
        // sent the request.
        final UserModel userModel = BaseApplication.getInstance().getModel();
        Call<ResponseBody> call = APIUtil.getApi(userModel.getToken()).clearListenHistory();
            call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    try {
                        // Local rows are deleted only after the server confirms; on failure both
                        // copies stay. A failed local delete is only logged, and the success toast
                        // still shows.
                        Xutil.getInstance().delete(ListenHistoryInfo.class, WhereBuilder.b("user_id", "=",userModel.getId()));
                    } catch (DbException e) {
                        LogUtil.d("",e);
                    }
                    ToastUtil.show(ListenHistoryActivity.this,"清除成功");
                    // The reload finds the local table empty, which leaves the views unchanged,
                    // and then the server's empty answer switches to the no-history text.
                    loadHistoryList();
                }else{
                    Utils.dealWithErrorInfo(ListenHistoryActivity.this,response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.dealwithFailThrowable(ListenHistoryActivity.this,t);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //点击位置超出列表数据时忽略
        if(position>=mAdapter.getCount()){
            // The footer notice sits at position getCount(); with 20 entries it is at position 20,
            // so tapping it lands here and is ignored.
            return;
        }
        //播放历史收听的点击逻辑
        ListenHistoryInfo entity = mAdapter.getItem(position);
        // With no connection an entry can play only from data cached in the local database; if
        // nothing usable is cached, the tap does nothing.
        if(!NetUtils.getNetUtilsIntance().isConnected()){
            try {
                if(entity.is_subscene){
                    ChildScenicSpotResponse scene = Xutil.getInstance().selector(ChildScenicSpotResponse.class)
                            .where("id","=",entity.listen_id)
                            .findFirst();
                    if(scene!=null && !TextUtils.isEmpty(scene.getName())){
                        //用收听记录里的数据拼接父级景点数据
                        SceneDataResponse response =new SceneDataResponse();
                        // The parent scene is rebuilt from the history entry itself, the id from
                        // entity.id and the names from scene_name and scene_en, and set as the
                        // cached sub-scene's scene_data before playback.
                        response.setId(entity.id);
                        response.setName(entity.scene_name);
                        response.setName_en(entity.scene_en);
                        scene.setScene_data(response);

                        PlayAudioUtils.playChildSceneAudio(this,scene,true,true);
                    }
                }else{
                    ScenicCacheInfo scene = Xutil.getInstance().selector(ScenicCacheInfo.class)
                            .where("id","=",entity.listen_id)
                            .findFirst();
                    // Scenic rows store the scene as a JSON string, which JsonStrParseUtil parses
                    // before playing; an empty string means there is no usable cache.
                    if(scene != null && !TextUtils.isEmpty(scene.getScenicInfo())){
                        PlayAudioUtils.playSceneAudio(this,JsonStrParseUtil.strToScenic(scene.getScenicInfo()),true);
                    }
                }
            } catch (DbException e) {
                LogUtil.d("",e);
            }
        }else{
            try {
                // Both endpoints get the same JSON body of listen_id and is_subscene; only the
                // endpoint and the player method depend on is_subscene.
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("listen_id",entity.listen_id);
                jsonObj.put("is_subscene",entity.is_subscene);
                //判断子景点还是景点接口
                if(entity.is_subscene){
                    // This call and the scene call are built with getApi() without a token, unlike
                    // the history and clear calls.
                    Call<BaseObjResponse<ChildScenicSpotResponse>> call = APIUtil.getApi().getChildDetailInfoById(
                            Utils.jsonStr2RequestBody(jsonObj.toString()));
                    call.enqueue(new Callback<BaseObjResponse<ChildScenicSpotResponse>>() {
                        @Override
                        public void onResponse(Call<BaseObjResponse<ChildScenicSpotResponse>> call,
                                               Response<BaseObjResponse<ChildScenicSpotResponse>> response) {
                            if(response.isSuccessful() && response.body() != null){
                                // Unlike the offline path, the server's sub-scene data is played
                                // as returned, without rebuilding its parent scene.
                                PlayAudioUtils.playChildSceneAudio(ListenHistoryActivity.this,response.body().getData(),true,true);
                            }else{
                                Utils.dealWithErrorInfo(ListenHistoryActivity.this,response.errorBody());
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseObjResponse<ChildScenicSpotResponse>> call, Throwable t) {
                            Utils.dealwithFailThrowable(ListenHistoryActivity.this,t);
                        }
                    });
                }else{
                    Call<BaseObjResponse<ScenicSpotResponse>> call = APIUtil.getApi().getSceneDetailInfoById(Utils.jsonStr2RequestBody(jsonObj.toString()));
                    call.enqueue(new Callback<BaseObjResponse<ScenicSpotResponse>>() {
                        @Override
                        public void onResponse(Call<BaseObjResponse<ScenicSpotResponse>> call, Response<BaseObjResponse<ScenicSpotResponse>> response) {
                            if(response.isSuccessful() && response.body() != null){
                                PlayAudioUtils.playSceneAudio(ListenHistoryActivity.this,response.body().getData(),true);
                            }else{
                                Utils.dealWithErrorInfo(ListenHistoryActivity.this,response.errorBody());
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseObjResponse<ScenicSpotResponse>> call, Throwable t) {
                            Utils.dealwithFailThrowable(ListenHistoryActivity.this,t);
                        }
                    });
                }
            } catch (JSONException e) {
                // If building the body fails, the error is logged and no request is sent.
                LogUtil.d("",e);
            }
        }
    }

    /**
     * 接收EventBus 传递
     * @param connectEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkConnectEvent connectEvent){
        // Events can still arrive after finish() has begun, because unregistering waits for
        // onDestroy; skipping them avoids reloading a closing screen.
        if(isFinishing()){
            return;
        }

        // Only events flagged mNeedReload trigger a reload; the others are ignored.
        if(connectEvent.mNeedReload) {
        	loadHistoryList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate, so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
