/*
 * Shows the user's downloads in one of two modes picked by the "list_type" intent extra:
 * downloaded cities in a grid, loaded through a presenter, or offline maps in a list built from
 * Mapbox offline regions plus AMap downloaded cities. Both modes share one select-all toggle and
 * one delete button. Selection lives in the check or select flags on the list entries. The
 * adapters call back into resultCount or resultMapCount, which rebuild list_id or mSelectOfflines
 * from those flags. City deletion runs on a worker thread that reports to a main-looper Handler,
 * map deletion goes through the map SDKs and then reloads the list, and each exit sets RESULT_OK
 * with a back_type extra that matches the mode.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Download;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragmentActivity;
import com.melrevik.mjtt_an_pro.database.UserDownloadInfo;
import com.melrevik.mjtt_an_pro.entity.OfflineMapSelectEntity;
import com.melrevik.mjtt_an_pro.events.OfflineMapStatusUpdateEvent;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.DownloadAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.DownloadOffLineSelectMapAdapter;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import timber.log.Timber;

public class DownloadActivity extends BaseFragmentActivity implements View.OnClickListener,IDownloadCityView,
        DownloadAdapter.OnSelectIndexListener, DownloadOffLineSelectMapAdapter.OnSelectIndexListener{
    private ImageView iv_back;
    private TextView tv_title_content;
    private TextView tv_feedback_submit;
    private GridView recyclerView;
    private ListView offlinelistview;
    /**
     * Cities currently checked in city mode. getCheckCount rebuilds it from the check flags, and
     * the delete dialog hands a copy of it to the worker thread.
     */
    private List<CityResponse> list_id = new ArrayList<CityResponse>();
    private TextView download_check_all,download_delete;
    /**
     * Replaced by loadCityList with the list the adapter also holds, so removing a city here also
     * removes it from the grid once the adapter is notified.
     */
    private List<CityResponse> list_city = new ArrayList<CityResponse>();
    private IDownloadCityPrensenter mIDownloadCityPresenter;
    private DownloadAdapter adapter;

    /**
     * True when the toggle button currently means "deselect all". The click handler flips it, and
     * every recount sets it again from the counted selection.
     */
    private boolean isAll = false;

    /**
     * Only LIST_TYPE_CITY and LIST_TYPE_OFFMAP have branches in onCreate. Any other value sets up
     * no list and no button listeners.
     */
    private int mType = LIST_TYPE_CITY;
    public static int LIST_TYPE_CITY = 0;
    public static int LIST_TYPE_OFFMAP = 3;

    private OfflineManager offlineManager;
    private DownloadOffLineSelectMapAdapter mMapAdapter;
    /**
     * mMapList and mOfflineRegions are kept parallel by index: entry i of mMapList describes
     * object i of mOfflineRegions, which is either a Mapbox OfflineRegion or an AMap
     * OfflineMapCity.
     */
    private List<OfflineMapSelectEntity> mMapList = new ArrayList<>();
    private List<Object> mOfflineRegions = new ArrayList<>();
    /**
     * The selected subset of mOfflineRegions, holding the same objects, filled by select-all or by
     * getCheckCount.
     */
    private List<Object> mSelectOfflines = new ArrayList<>();


    private OfflineMapManager amapOfflineManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_download);
        // With no extra, the screen opens in city mode.
        mType = getIntent().getIntExtra("list_type",LIST_TYPE_CITY);
        initViews();
        if(mType == LIST_TYPE_CITY) {
            offlinelistview.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            initCityData();
        }else if(mType == LIST_TYPE_OFFMAP) {
            offlinelistview.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
           // Map mode wires the buttons here, while city mode does it inside initCityData after
           // starting the database query.
           setListener();
            offlineManager = OfflineManager.getInstance(this);
            try {
                // The AMap manager is created inside a try block. If it fails, amapOfflineManager
                // stays null, and the listing code skips the AMap cities.
                // No listener: the SDK's shared downloader keeps the manager, so a listener would
                // keep this screen after it closes.
                amapOfflineManager = new OfflineMapManager(this, null);
            }catch (Exception e) {
                e.printStackTrace();
            }
            // The first map listing is posted to iv_back's message queue, so it runs on the main
            // thread half a second after creation.
            iv_back.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getOffLineMap();
                }
            },500);
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title_content = findViewById(R.id.tv_title_content);
        recyclerView = findViewById(R.id.recyclerView);
        offlinelistview = findViewById(R.id.offline_list);
        tv_feedback_submit = findViewById(R.id.tv_feedback_submit);
        download_check_all = findViewById(R.id.download_check_all);
        download_delete = findViewById(R.id.download_delete);

        tv_feedback_submit.setVisibility(View.VISIBLE);
        tv_feedback_submit.setText("取消");
        tv_title_content.setText("我的下载");

        // With false, the back arrow is hidden and its click listener is never set, so leaving
        // goes through the back key or the cancel text button.
        initTitleBar(false);
    }

    public void initCityData(){
        selectorCityFromDB();
        setListener();
    }
    /**
     * 设置监听器
     */
    private void setListener() {
        tv_feedback_submit.setOnClickListener(this);
        download_check_all.setOnClickListener(this);
        download_delete.setOnClickListener(this);
    }

    /**
     * 查询城市列表
     */
    private void selectorCityFromDB() {
        // The presenter is created with this activity as its view, so its results come back
        // through the IDownloadCityView methods below.
        mIDownloadCityPresenter = new IDownloadCityPresenterImpl(this);
        mIDownloadCityPresenter.selectorFromDB(this);
    }


    /**
     * title bar
     */
    public void initTitleBar(boolean isBack) {
        if (isBack) {
            iv_back.setVisibility(View.VISIBLE);
           iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    if(mType == LIST_TYPE_CITY) {
                        intent.putExtra("back_type", DownloadFragment.BACK_TYPE_SC);
                    }

                    if(mType == LIST_TYPE_OFFMAP) {
                        intent.putExtra("back_type", DownloadFragment.BACK_TYPE_MAP);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            iv_back.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the same back_type result as the cancel button, so the caller can
        // tell which mode was open.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent();
            if(mType == LIST_TYPE_CITY) {
                intent.putExtra("back_type", DownloadFragment.BACK_TYPE_SC);
            }

            if(mType == LIST_TYPE_OFFMAP) {
                intent.putExtra("back_type", DownloadFragment.BACK_TYPE_MAP);
            }
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_feedback_submit:
                Intent intent = new Intent();
                if(mType == LIST_TYPE_CITY) {
                    intent.putExtra("back_type", DownloadFragment.BACK_TYPE_SC);
                }

                if(mType == LIST_TYPE_OFFMAP) {
                    intent.putExtra("back_type", DownloadFragment.BACK_TYPE_MAP);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.download_check_all:
                if(mType == LIST_TYPE_CITY) {
                    // Select-all in city mode checks every city and puts all of them in list_id.
                    // The delete label then shows the full list size.
                    if (!isAll){
                        list_id.clear();
                        for(int i = 0; i < list_city.size();i++){
                            list_city.get(i).setCheck(true);
                            // list_id is cleared before select-all fills it, so cities that
                            // were already checked are not added twice.
                            list_id.add(list_city.get(i));
                        }
                        isAll = true;
                        download_check_all.setText("取消全选");
                        setDeleteButtonOK();

                    }else {
                        for(int i = 0; i < list_city.size();i++){
                            list_city.get(i).setCheck(false);
                        }
                        list_id.clear();
                        isAll = false;
                        download_check_all.setText("全选");
                        setDeleteButton();
                    }
                    adapter.notifyDataSetChanged();
                }else if(mType == LIST_TYPE_OFFMAP) {
                    if (!isAll){
                        // The loop runs over mOfflineRegions, but each index is checked against
                        // mMapList as well. Because the two lists are filled in step, every entry
                        // is reached.
                        for(int i = 0; i < mOfflineRegions.size();i++){
                            if(mMapList.size() > i) {
                                mMapList.get(i).setSelect(true);
                            }

                        }
                        mSelectOfflines.clear();
                        mSelectOfflines.addAll(mOfflineRegions);
                        isAll = true;
                        download_check_all.setText("取消全选");
                        setDeleteButtonOK();
                    }else {
                        for(int i = 0; i < mOfflineRegions.size();i++){
                            if(mMapList.size() > i) {
                                mMapList.get(i).setSelect(false);
                            }

                        }
                        mSelectOfflines.clear();
                        isAll = false;
                        download_check_all.setText("全选");
                        setDeleteButton();
                    }
                    mMapAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.download_delete:
                if(mType == LIST_TYPE_CITY) {
                    // The confirmation dialog appears only when at least one city is checked.
                    // Otherwise a toast asks for a selection.
                    if (list_id.size() > 0) {
                        new AlertDialog.Builder(DownloadActivity.this)
                                .setTitle("是否删除?")
                                .setNegativeButton("确定",
                                        new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog, int which) {
                                                mDialog = new NetLoadDialog(DownloadActivity.this, R.style.MyDialogStyle);
                                                mDialog.showDialog();
                                                // A copy of list_id is passed, so the main thread
                                                // can rebuild list_id in getCheckCount while the
                                                // worker thread walks the copy.
                                                DeleteRunnable mDeleteRunnable = new DeleteRunnable(new ArrayList<CityResponse>(list_id));
                                                new Thread(mDeleteRunnable).start();
                                            }

                                        })
                                .setPositiveButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                    } else {
                        ToastUtil.show(getApplicationContext(), "请先选择要删除的城市");
                    }
                }

                if(mType == LIST_TYPE_OFFMAP) {

                    // Each selected object is dispatched by its runtime type: Mapbox regions are
                    // deleted asynchronously, and AMap cities are removed right away.
                    if(mSelectOfflines.size() > 0) {
                        for(int i = 0; i < mSelectOfflines.size(); i++) {
                            Object offlineObj = mSelectOfflines.get(i);
                            if(offlineObj instanceof OfflineRegion) {
                                OfflineRegion selectOfflineRegion = (OfflineRegion)offlineObj;
                                delectOffMap(selectOfflineRegion);
                            }else  if(offlineObj instanceof OfflineMapCity)  {
                                //删除高德离线城市地图
                                OfflineMapCity offlineMapCity = ((OfflineMapCity) offlineObj);
                                // AMap removal is keyed by the city name from getCity.
                                String to_cityCode = offlineMapCity.getCity();
                                amapOfflineManager.remove(to_cityCode);

                                // The region id is read from the preference stored under
                                // "AMAP_OFFLINE_CACHE" plus the city name, and is 0 when absent.
                                // The status is then saved under "offline_status" plus that id and
                                // posted on EventBus, so screens listening for
                                // OfflineMapStatusUpdateEvent can refresh.
                                int mRegionId = SharePreUtil.getInstance().getInt("AMAP_OFFLINE_CACHE" + to_cityCode,0);
                                //记录离线地图状态
                                SharePreUtil.getInstance().putInt("offline_status" + mRegionId,
                                        ScenicSpotFragment.OFFLINE_MAP_STATUS_NO);
                                EventBus.getDefault().post(new OfflineMapStatusUpdateEvent(ScenicSpotFragment.OFFLINE_MAP_STATUS_NO,mRegionId));

                                ToastUtil.show(this.getApplicationContext(),"删除成功");
                                // Reloads the list after each deleted city, which also clears the
                                // selection.
                                DownloadActivity.this.getOffLineMap();
                            }
                        }
                    }else {
                        ToastUtil.show(getApplicationContext(), "请先选择要删除的地图");
                    }
                }
                break;
        }
    }

    /**
     * Deletes a Mapbox region asynchronously. Only when the region's metadata still decodes does
     * the callback record the "not downloaded" status under the region's database id, post the
     * event and reload the list. If decoding fails, the region is gone but nothing is recorded or
     * reloaded.
     */
    public  void delectOffMap(OfflineRegion offlineRegion) {
        offlineRegion.delete(new OfflineRegion.OfflineRegionDeleteCallback() {
            @Override
            public void onDelete() {

                OfflineMapSelectEntity mEntity = getRegion(offlineRegion);
                if(mEntity != null) {

                    int mRegionId = mEntity.getId();
                    //记录离线地图状态
                    SharePreUtil.getInstance().putInt("offline_status" + mRegionId,
                            ScenicSpotFragment.OFFLINE_MAP_STATUS_NO);
                    EventBus.getDefault().post(new OfflineMapStatusUpdateEvent(ScenicSpotFragment.OFFLINE_MAP_STATUS_NO,mRegionId));
                    ToastUtil.show(DownloadActivity.this.getApplicationContext(),"删除成功");
                    DownloadActivity.this.getOffLineMap();
                }
            }

            @Override
            public void onError(String error) {
                Timber.e("Error: %s", error);
                ToastUtil.show(DownloadActivity.this.getApplicationContext(),"删除失败:" +error);
            }
        });
    }

    @Override
    public void showError(String error) {
        ToastUtil.show(getApplicationContext(), error);
    }

    @Override
    public void loadCityList(List<CityResponse> list,List<Integer> mIntList) {
        this.list_city = list;
        adapter = new DownloadAdapter(getApplicationContext(), list_city,mIntList);
        recyclerView.setAdapter(adapter);
        adapter.setOnSelectIndexListener(this);
    }

    @Override
    public void empty() {
    }

    @Override
    public void resultCount() {
        int count = 0;
        if(mType == LIST_TYPE_CITY) {

            list_id.clear();
            count = getCheckCount();
            if (count == list_city.size()) {
                isAll = true;
                download_check_all.setText("取消全选");
            } else {
                isAll = false;
                download_check_all.setText("全选");
            }
            if (count == 0) {
                setDeleteButton();
            } else if (count != 0) {
                download_delete.setText("删除(" + count + ")");
                download_delete.setTextColor(getResources().getColor(R.color.down_delete_submit));
            }
        }else if(mType == LIST_TYPE_OFFMAP) {
            mSelectOfflines.clear();
            count = getCheckCount();
            if (count == mOfflineRegions.size()) {
                isAll = true;
                download_check_all.setText("取消全选");
            } else {
                isAll = false;
                download_check_all.setText("全选");
            }
            if (count == 0) {
                setDeleteButton();
            } else if (count != 0) {
                download_delete.setText("删除(" + count + ")");
                download_delete.setTextColor(getResources().getColor(R.color.down_delete_submit));
            }

        }

    }

    @Override
    public void resultMapCount() {
        int count = 0;
        if(mType == LIST_TYPE_CITY) {
            list_id.clear();
            count = getCheckCount();
            if (count == list_city.size()) {
                isAll = true;
                download_check_all.setText("取消全选");
            } else {
                isAll = false;
                download_check_all.setText("全选");
            }
            if (count == 0) {
                setDeleteButton();
            } else if (count != 0) {
                download_delete.setText("删除(" + count + ")");
                download_delete.setTextColor(getResources().getColor(R.color.down_delete_submit));
            }
        }else if(mType == LIST_TYPE_OFFMAP) {
            mSelectOfflines.clear();
            count = getCheckCount();
            if (count == mOfflineRegions.size()) {
                isAll = true;
                download_check_all.setText("取消全选");
            } else {
                isAll = false;
                download_check_all.setText("全选");
            }
            if (count == 0) {
                setDeleteButton();
            } else if (count != 0) {
                download_delete.setText("删除(" + count + ")");
                download_delete.setTextColor(getResources().getColor(R.color.down_delete_submit));
            }

        }

    }

    /**
     * Appends each selected entry to list_id in city mode, or to mSelectOfflines in map mode,
     * without clearing first. Every caller clears the target list beforehand so entries are not
     * added twice.
     */
    private int getCheckCount() {
        int count = 0;
        if(mType == LIST_TYPE_CITY) {
            for(int i = 0; i < list_city.size();i++){
                if(list_city.get(i).getCheck()) {
                    count++;
                    list_id.add(list_city.get(i));
                }
            }
        }else if(mType == LIST_TYPE_OFFMAP) {
            for(int i = 0; i < mOfflineRegions.size();i++){
                // An index past the end of mMapList counts as unselected, so a list shorter than
                // mOfflineRegions cannot throw here.
                if(mMapList != null && mMapList.size() > i && mMapList.get(i).isSelect()) {
                    count++;
                    Object offlineRegion = mOfflineRegions.get(i);
                    mSelectOfflines.add(offlineRegion);
                }
            }
        }
        return count;
    }

    /**
     * Restores the plain delete label and the inactive text color used when nothing is selected.
     */
    private void setDeleteButton() {
        download_delete.setText("删除");
        download_delete.setTextColor(getResources().getColor(R.color.submit_text_color));
    }

    /**
     * Used after select-all, so the count shown is the whole list size instead of a recount of the
     * flags.
     */
    private void setDeleteButtonOK() {
        if(mType == LIST_TYPE_CITY) {
            download_delete.setText("删除(" + list_city.size() + ")");
        }else if(mType == LIST_TYPE_OFFMAP) {
            download_delete.setText("删除(" + mOfflineRegions.size() + ")");
        }
        download_delete.setTextColor(getResources().getColor(R.color.down_delete_submit));
    }

    /**
     * Deletes the database links for each given city on a background thread and reports progress
     * to mHandle.
     */
    private class DeleteRunnable implements Runnable {

        private List<CityResponse> mCityList;
        private DeleteRunnable(List<CityResponse> cityList){
            this.mCityList = cityList;
        }
        @Override
        public void run() {
            // Each city gets one message after its rows are deleted. For 3 cities the messages are
            // 34, 34, 35. An empty list sends none, so the loading dialog would stay open, but the
            // dialog path only starts this with a non-empty selection.
            for (int i = 0; i < mCityList.size(); i++) {
                deleteUserRelation(mCityList.get(i));
                Message mMessage = new Message();
                if (i == mCityList.size()-1) {
                    mMessage.what = 35;
                }else {
                    mMessage.what = 34;
                }
                mHandle.sendMessage(mMessage);
            }
        }

    }

    /**
     * Bound to the main looper, so messages and posted runnables run one after another on the UI
     * thread. deleteUserRelation posts the list removal before the message for that city is sent,
     * so the city is already out of list_city when the 34 or 35 message is handled.
     */
    private Handler mHandle = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 34:
                    //删除具体某一个城市
                    list_id.clear();
                    int count = getCheckCount();
                    adapter.notifyDataSetChanged();
                    download_delete.setText("删除("+count+")");
                    break;
                case 35:
                    download_delete.setText("删除");
                    if(mDialog != null && mDialog.isShowing()) {
                        mDialog.dismissDialog();
                    }

                    adapter.notifyDataSetChanged();

                    // Once the last city is deleted, the screen closes with the city back_type
                    // result.
                    if(list_city.size() == 0) {
                        Intent intent = new Intent();
                        if(mType == LIST_TYPE_CITY) {
                            intent.putExtra("back_type", DownloadFragment.BACK_TYPE_SC);
                        }

                        if(mType == LIST_TYPE_OFFMAP) {
                            intent.putExtra("back_type", DownloadFragment.BACK_TYPE_MAP);
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * 删除用户跟城市链接
     */
    private void deleteUserRelation(CityResponse mCity){
        try {
            int mUserId = BaseApplication.getInstance().getModel().getId();
            Xutil.getInstance().delete(UserDownloadInfo.class, WhereBuilder.b("download_id", "=", mCity.getId()).and("user_id", "=", mUserId).and("download_type", "=", 1));
            Xutil.getInstance().delete(UserDownloadInfo.class, WhereBuilder.b("parent_id", "=", mCity.getId()).and("user_id", "=", mUserId).and("download_type", "=", 2));
            //删除向导语音
            DBUtil.delUserDownloadCityGuide(mCity.getId(),mUserId);
        } catch (DbException e) {
            LogUtil.d("",e);
        }
        //从列表中移除该城市
        mHandle.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread through mHandle, so list_city is changed on the same
                // thread that the adapter and the recount read it from.
                for(int j = 0; j < list_city.size();j++){
                    if(list_city.get(j).getId() == mCity.getId()){
                        list_city.remove(j);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds mMapList and mOfflineRegions from scratch from the Mapbox region list, then adds
     * the AMap downloaded cities after them. It then either closes the screen when nothing is left
     * or installs a fresh adapter with the selection reset. Called at startup and after each
     * delete.
     */
    public void getOffLineMap() {
        offlineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(final OfflineRegion[] offlineRegions) {
                mMapList.clear();
                mOfflineRegions.clear();
                // Walks the regions from last to first, so the newest region is listed first. A
                // region whose metadata fails to decode is left out of both mOfflineRegions and
                // mMapList, so the two lists stay in step by index.
                for(int j = offlineRegions.length - 1; j >= 0; j --){

                    // Regions whose id is in the stored cancelled list are left out entirely.
                    if(isdowned(offlineRegions[j].getID() + "")){
                        OfflineMapSelectEntity entity = getRegion(offlineRegions[j]);
                        if(entity != null) {
                            mOfflineRegions.add(offlineRegions[j]);
                            mMapList.add(entity);
                        }
                        // Every region is set active, except ones skipped because their id
                        // is in the cancelled list.
                        offlineRegions[j].setDownloadState(OfflineRegion.STATE_ACTIVE);
                    }
                }

                 //获取高德离线地图
                if (amapOfflineManager != null) {
                    for (OfflineMapCity offlineMapCity : amapOfflineManager.getDownloadOfflineMapCityList()) {

                        // Converts bytes to megabytes, cut down to two decimals. For example,
                        // 5,500,000 bytes is about 5.2452 MB, times 100 gives 524.52, the int cast
                        // gives 524, and dividing by 100 gives 5.24.
                        float maxSize = (float) (((int)((offlineMapCity.getSize() / 1024.0 / 1024.0 ) * 100)) / 100.0 );
                       // AMap entries pass getcompleteCode in the slot where Mapbox entries pass
                       // the database id from the metadata.
                       OfflineMapSelectEntity mapBoxRegion = new OfflineMapSelectEntity(
                                OfflineMapSelectEntity.TYPE_AMAP,offlineMapCity.getcompleteCode(),
                                offlineMapCity.getCity(),maxSize,false);
                        mMapList.add(mapBoxRegion);

                        mOfflineRegions.add(offlineMapCity);
                    }
                }
                // No remaining maps, from either source, closes the screen with the map back_type
                // result.
                if(mMapList.size() == 0) {//没有下载过的地图
                    Intent intent = new Intent();
                    if(mType == LIST_TYPE_CITY) {
                        intent.putExtra("back_type", DownloadFragment.BACK_TYPE_SC);
                    }

                    if(mType == LIST_TYPE_OFFMAP) {
                        intent.putExtra("back_type", DownloadFragment.BACK_TYPE_MAP);
                    }
                    setResult(RESULT_OK, intent);
                    finish();

                }else { //显示离线地图列表

                    // A new adapter is made on each reload, and the select-all state and delete
                    // label are reset to match the fresh, unselected list.
                    mMapAdapter = new DownloadOffLineSelectMapAdapter(DownloadActivity.this.getApplicationContext(),
                            mMapList);
                    offlinelistview.setAdapter(mMapAdapter);
                    mMapAdapter.setOnSelectIndexListener(DownloadActivity.this);
                    mSelectOfflines.clear();
                    isAll = false;
                    download_check_all.setText("全选");
                    setDeleteButton();
                }
             }

            @Override
            public void onError(String error) {
                Timber.e("Error: %s", error);
            }
        });
    }


    // JSON encoding/decoding
    public static final String JSON_CHARSET = "UTF-8";
    /**
     * Keys read from each Mapbox region's metadata JSON. Regions whose metadata lacks any of them
     * are dropped by getRegion.
     */
    public static final String JSON_FIELD_REGION_NAME = "FIELD_REGION_NAME";
    public static final String JSON_FIELD_REGION_ID = "FIELD_REGION_ID";
    public static final String JSON_FIELD_REGION_SIZE = "JSON_FIELD_REGION_SIZE";


    /**
     * Returns true when the id is not in the stored "QUXIAO_MAP_ID_LIST", so only regions outside
     * that list are shown.
     */
    public boolean isdowned(String mid) {
        return SharePreUtil.getInstance().getStringList("QUXIAO_MAP_ID_LIST").indexOf(mid) < 0;
    }

    /**
     * Decodes the region's metadata bytes as UTF-8 JSON and reads the name, database id and size.
     * Bad JSON or any missing key returns null, which makes callers skip the region.
     */
    private OfflineMapSelectEntity getRegion(OfflineRegion offlineRegion) {
        String regionName = null;
        byte[] metadata = new byte[0];
        int dbId = 0;
        double size = 0;
        try {
            metadata = offlineRegion.getMetadata();
            String json = new String(metadata, JSON_CHARSET);
            JSONObject jsonObject = new JSONObject(json);
            regionName = jsonObject.getString(JSON_FIELD_REGION_NAME);
            dbId = jsonObject.getInt(JSON_FIELD_REGION_ID);
            size = jsonObject.getDouble(JSON_FIELD_REGION_SIZE);
        } catch (Exception e) {
            Timber.e("Failed to decode metadata: %s", e.getMessage());
            return null;
        }
        // The size is stored as a double in the metadata and narrowed to float for the entity.
        return new OfflineMapSelectEntity(OfflineMapSelectEntity.TYPE_MAPBOX,dbId,regionName,(float) size,false);
    }
}
