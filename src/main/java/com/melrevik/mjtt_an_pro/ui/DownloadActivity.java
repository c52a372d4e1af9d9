/*
 * Shows the user's downloads in one of two modes, chosen by the "list_type" intent extra:
 * downloaded cities in a grid (0) or offline map regions in a list (2). In both modes the user can
 * select items, select all and delete. Cities arrive from a presenter through loadCityList, and
 * offline regions arrive from OfflineManager's asynchronous listing. The adapters report selection
 * changes back through resultCount or resultMapCount, which rebuild the selected lists from the
 * per-item flags. City deletion runs on a worker thread that reports to a main-looper Handler,
 * while map deletion goes through each region's delete callback and then relists the regions.
 * Whenever a mode ends up with nothing to show, the activity finishes with a result whose
 * back_type matches the mode.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.DownloadAdapter;
import com.melrevik.mjtt_an_pro.adapter.DownloadOffLineSelectMapAdapter;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragmentActivity;
import com.melrevik.mjtt_an_pro.database.DownloadCityInfo;
import com.melrevik.mjtt_an_pro.database.DownloadFileInfo;
import com.melrevik.mjtt_an_pro.database.DownloadScenicInfo;
import com.melrevik.mjtt_an_pro.database.UserDownloadInfo;
import com.melrevik.mjtt_an_pro.entity.OfflineMapSelectEntity;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.OfflineMapListUpdataEvent;
import com.melrevik.mjtt_an_pro.events.OfflineMapStatusUpdateEvent;
import com.melrevik.mjtt_an_pro.events.RefreshDownloadPageEvent;
import com.melrevik.mjtt_an_pro.presenter.IDownloadCityPrensenter;
import com.melrevik.mjtt_an_pro.presenter.IDownloadCityPresenterImpl;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.third.child.DownloadFragment;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.view.IDownloadCityView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import timber.log.Timber;

/**
 * One class serves as the click handler, the presenter's view and the selection listener of both
 * adapters, so every callback branches on mType to know which list it concerns.
 */
public class DownloadActivity extends BaseFragmentActivity implements View.OnClickListener, IDownloadCityView, DownloadAdapter.OnSelectIndexListener,DownloadOffLineSelectMapAdapter.OnSelectIndexListener {
    private ImageView iv_back;
    private TextView tv_title_content;
    private GridView recyclerView;
    private ListView offlinelistview;
    private DownloadAdapter adapter;
    private TextView tv_feedback_submit, download_check_all, download_delete;
    /**
     * Selected cities in city mode. It is rebuilt by getCheckCount, and this same list instance is
     * handed to DeleteRunnable.
     */
    private List<CityResponse> list_id = new ArrayList<>();
    /**
     * Replaced by the presenter's list in loadCityList, so the check flags toggled by the adapter
     * are read here. Cities are removed from it as deletion proceeds, and the Handler finishes the
     * screen once it is empty.
     */
    private List<CityResponse> list_city = new ArrayList<>();
    private IDownloadCityPrensenter mIDownloadCityPresenter;
    /**
     * True while everything is selected. It decides whether the select-all button selects or
     * clears, and which label it shows.
     */
    private boolean isAll = false;
    private boolean mHadDel;
    /**
     * Set from the "list_type" extra in onCreate; the literals 0 and 2 used there and in the
     * result intents match LIST_TYPE_CITY and LIST_TYPE_OFFMAP.
     */
    private  int mType = LIST_TYPE_CITY;
    public  static int LIST_TYPE_CITY = 0;
    public  static int LIST_TYPE_OFFMAP = 2;
    private OfflineManager offlineManager;
    private DownloadOffLineSelectMapAdapter mMapAdapter;
    /**
     * mMapList and mOfflineRegions are parallel: index i in each refers to the same region,
     * because getOffLineMap fills them together. Select-all and getCheckCount read a flag from one
     * list and take the region from the other at the same index.
     */
    private List<OfflineMapSelectEntity> mMapList = new ArrayList<>();
    private List<OfflineRegion> mOfflineRegions = new ArrayList<>();
    /**
     * Regions queued for deletion, rebuilt from the flags in mMapList whenever the selection
     * changes.
     */
    private List<OfflineRegion> mSelectOfflines = new ArrayList<>();

    // JSON encoding/decoding
    public static final String JSON_CHARSET = "UTF-8";
    /**
     * These keys are read from each region's metadata JSON in getRegion.
     */
    public static final String JSON_FIELD_REGION_NAME = "FIELD_REGION_NAME";
    public static final String JSON_FIELD_REGION_ID = "FIELD_REGION_ID";
    public static final String JSON_FIELD_REGION_SIZE = "JSON_FIELD_REGION_SIZE";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_download);
        // A missing extra defaults to 0, which is city mode. Any value other than 0 or 2 leaves
        // both views at their layout defaults with no listeners attached.
        int int_type = getIntent().getIntExtra("list_type", 0);
        mType = int_type;
        initViews();

        if(int_type == 0){
            offlinelistview.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            initCityData();
        }else if(int_type == 2){
            offlinelistview.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Map mode attaches its listeners here, while city mode does it in initCityData.
            // offlineManager must be assigned before getOffLineMap, which lists regions through
            // it.
            setListener();
            offlineManager  = OfflineManager.getInstance(this);
            getOffLineMap();
        }

    }

    private void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title_content = (TextView) findViewById(R.id.tv_title_content);
        recyclerView = (GridView) findViewById((R.id.recyclerView));
        offlinelistview =  (ListView) findViewById(R.id.offline_list) ;
        tv_feedback_submit = (TextView) findViewById(R.id.tv_feedback_submit);
        download_check_all = (TextView) findViewById(R.id.download_check_all);
        download_delete = (TextView) findViewById(R.id.download_delete);
        // The submit text view is reused as the cancel button, which ends the screen through
        // onClick.
        tv_feedback_submit.setVisibility(View.VISIBLE);
        tv_feedback_submit.setText("取消");
        tv_title_content.setText("我的下载");
        // With the back arrow hidden, the screen is left only through the cancel button, the back
        // key, or the automatic finish when a list is empty.
        initTitleBar(false);
    }

    public void initCityData() {
        selectorCityFromDB();
        setListener();
    }

    private void setListener() {
        tv_feedback_submit.setOnClickListener(this);
        download_check_all.setOnClickListener(this);
        download_delete.setOnClickListener(this);
    }

    private void selectorCityFromDB() {
        // The presenter receives this activity as its view, and answers through loadCityList,
        // showError or empty.
        mIDownloadCityPresenter = new IDownloadCityPresenterImpl(this);
        mIDownloadCityPresenter.selectorFromDB(this);
    }

    public void initTitleBar(boolean isShow) {
        if (isShow) {
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the same back_type result as the cancel button, so DownloadFragment
                    // can tell which tab the user came from.
                    Intent intent = new Intent();
                    if(mType == 0){
                        intent.putExtra("back_type", DownloadFragment.BACK_TYPE_SC);
                    }
                    if(mType == 2){
                        intent.putExtra("back_type", DownloadFragment.BACK_TYPE_MAP);
                    }
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            iv_back.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_feedback_submit:
                // The result carries back_type only in modes 0 and 2; in any other mode the intent
                // is empty.
                Intent intent = new Intent();
                if(mType == 0){
                    intent.putExtra("back_type", DownloadFragment.BACK_TYPE_SC);
                }
                if(mType == 2){
                    intent.putExtra("back_type", DownloadFragment.BACK_TYPE_MAP);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.download_check_all:
                if(mType == LIST_TYPE_CITY){
                    if (!isAll) {
                        // Checks every city and appends it to list_id, so the delete label can
                        // show the full count without recounting.
                        list_id.clear();
                        for (int i = 0; i < list_city.size(); i++) {
                            list_city.get(i).setCheck(true);

                            list_id.add(list_city.get(i));
                        }
                        isAll = true;
                        download_check_all.setText("取消全选");
                        setDeleteButtonOK();
                    } else {
                        // Clears every flag and the selection list together, so the selection and
                        // the flags stay in step.
                        for (int i = 0; i < list_city.size(); i++) {
                            list_city.get(i).setCheck(false);
                        }
                        list_id.clear();
                        isAll = false;
                        download_check_all.setText("全选");
                        setDeleteButton();
                    }
                    adapter.notifyDataSetChanged();
                }else if(mType == LIST_TYPE_OFFMAP){
                    if (!isAll) {
                        // The loop is bounded by mOfflineRegions but indexes mMapList as well,
                        // which works because the two lists are filled in parallel.
                        mSelectOfflines.clear();
                        for (int i = 0; i < mOfflineRegions.size(); i++) {
                            mMapList.get(i).setSelect(true);
                            mSelectOfflines.add(mOfflineRegions.get(i));
                        }
                        isAll = true;
                        download_check_all.setText("取消全选");
                        setDeleteButtonOK();
                    } else {
                        for (int i = 0; i < mOfflineRegions.size(); i++) {
                            mMapList.get(i).setSelect(false);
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
                if(mType == LIST_TYPE_CITY){
                    // Deletion starts only after confirmation. The negative button carries the
                    // confirm label and starts deletion, while the positive button carries the
                    // cancel label and only dismisses.
                    if (list_id.size() > 0) {
                        new AlertDialog.Builder(DownloadActivity.this).setTitle("是否删除?").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The loading dialog is shown before the worker starts; the
                                // Handler dismisses it when the last deletion message arrives.
                                DownloadActivity.this.mDialog = new NetLoadDialog(DownloadActivity.this, R.style.MyDialogStyle);
                                DownloadActivity.this.mDialog.showDialog();
                                new Thread(new DeleteRunnable(new ArrayList<>(list_id))).start();
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                    } else {
                        ToastUtil.show(DownloadActivity.this.getApplicationContext(), "请先选择要删除的城市");
                    }
                }
                if(mType == LIST_TYPE_OFFMAP){
                    if( mSelectOfflines.size() > 0){
                        // Map mode asks for no confirmation. Each region is deleted
                        // asynchronously, and each success relists the regions on its own.
                        for (int i = 0; i <   mSelectOfflines.size(); i++) {
                            delectOffMap(  mSelectOfflines.get(i));
                        }
                    }else {
                        ToastUtil.show(DownloadActivity.this.getApplicationContext(), "请先选择要删除的地图");
                    }
                }

                break;
        }
    }


    /**
     * After a successful delete, the map id is read back from the region metadata. The
     * "offline_status" preference for that id is reset, listeners are notified, and the list is
     * reloaded. If the metadata cannot be parsed, the id used may be 0 or partly parsed; see
     * getRegion.
     */
    public void delectOffMap( final OfflineRegion offlineRegion){
        offlineRegion.delete(new OfflineRegion.OfflineRegionDeleteCallback() {
            @Override
            public void onDelete() {
                int mapId = getRegion(offlineRegion).getId();
                SharePreUtil.getInstance().putInt("offline_status" + mapId, ScenicSpotFragment.OFFLINE_MAP_STATUS_NO);
                // post 广播更新ListAdapter
                EventBus.getDefault().post(new OfflineMapStatusUpdateEvent(ScenicSpotFragment.OFFLINE_MAP_STATUS_NO, mapId));
                EventBus.getDefault().post(new OfflineMapListUpdataEvent(1));
                ToastUtil.show(getApplicationContext(), "删除成功");
                // Reloading rebuilds both parallel lists and the adapter, or finishes the screen
                // if no regions are left.
                getOffLineMap();
            }

            @Override
            public void onError(String error) {
                Timber.e("Error: %s", error);
                ToastUtil.show(getApplicationContext(), "删除失败:" + error);
            }
        });
    }
    @Override
    public void showError(String e) {
        ToastUtil.show(getApplicationContext(), e);
    }

    @Override
    public void empty() {

    }

    @Override
    public void loadCityList(List<CityResponse> list, List<Integer> scenic_count_list) {
        this.list_city = list;
        adapter = new DownloadAdapter(getApplicationContext(), list,scenic_count_list);
        recyclerView.setAdapter(adapter);
        adapter.setOnSelectIndexListener(this);

    }


    @Override
    public void resultCount() {
        if(mType == LIST_TYPE_CITY){
            list_id.clear();
            int count = getCheckCount();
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
        }else if(mType == LIST_TYPE_OFFMAP){
            // The map branch works the same way, but over mMapList flags and mSelectOfflines.
            mSelectOfflines.clear();
            int count = getCheckCount();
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
        if(mType == LIST_TYPE_CITY){
            list_id.clear();
            int count = getCheckCount();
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
        }else if(mType == LIST_TYPE_OFFMAP){
            mSelectOfflines.clear();
            int count = getCheckCount();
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
     * Returns the number of checked items and, as a side effect, appends each checked item to
     * list_id or mSelectOfflines. Callers clear the target list beforehand so that entries are not
     * doubled.
     */
    private int getCheckCount() {
        int count = 0;
        if(mType == LIST_TYPE_CITY){
            for (int i = 0; i < list_city.size(); i++) {
                if (list_city.get(i).getCheck()) {
                    count++;
                    list_id.add(list_city.get(i));
                }
            }
        }else  if(mType == LIST_TYPE_OFFMAP){
            for (int i = 0; i < mOfflineRegions.size(); i++) {
                if (mMapList.get(i).isSelect()) {
                    count++;
                    mSelectOfflines.add(mOfflineRegions.get(i));
                }
            }
        }


        return count;
    }

    /**
     * Restores the plain label and the inactive colour used when nothing is selected.
     */
    private void setDeleteButton() {
        download_delete.setText("删除");
        download_delete.setTextColor(getResources().getColor(R.color.submit_text_color));
    }

    private void setDeleteButtonOK() {
        if(mType == LIST_TYPE_CITY){
            // Select-all has just checked every item, so the full list size is the count here.
            download_delete.setText("删除(" + list_city.size() + ")");
        }else if(mType == LIST_TYPE_OFFMAP){
            download_delete.setText("删除(" + mOfflineRegions.size() + ")");
        }
        download_delete.setTextColor(getResources().getColor(R.color.down_delete_submit));
    }

    /**
     * Bound to the main looper so that messages from DeleteRunnable update views on the UI thread.
     * Deleting 3 cities sends 34, 34 and then 35. Each 34 recounts the remaining checked cities
     * and refreshes the grid, and 35 closes the loading dialog.
     */
    private Handler mHandle = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 34:
                    list_id.clear();
                    int count = getCheckCount();
                    mHadDel = true;
                    adapter.notifyDataSetChanged();
                    download_delete.setText("删除(" + count + ")");
                    break;
                case 35:
                    download_delete.setText("删除");
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismissDialog();
                    }
                    adapter.notifyDataSetChanged();

                    // After the last deletion, the screen closes with the mode's back_type once no
                    // downloaded city remains.
                    if (list_city.size() == 0) {
                        Intent intent = new Intent();
                        if(mType == 0){
                            intent.putExtra("back_type", DownloadFragment.BACK_TYPE_SC);
                        }
                        if(mType == 2){
                            intent.putExtra("back_type", DownloadFragment.BACK_TYPE_MAP);
                        }
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    };


    /**
     * Deletes the given cities one at a time off the UI thread and sends one message per city,
     * with 35 only after the last one. It is started only when list_id is non-empty, so a final
     * message that dismisses the dialog is always sent.
     */
    private class DeleteRunnable implements Runnable {
        private List<CityResponse> mCityList;

        private DeleteRunnable(List<CityResponse> list) {
            mCityList = list;
        }

        @Override
        public void run() {
            for (int i = 0; i < mCityList.size(); i++) {
                deleteUserRelation(mCityList.get(i));
                // A fresh Message is built for every send, because one already queued on the
                // Handler cannot be sent again.
                Message message = new Message();
                if (i == mCityList.size() - 1) {
                    message.what = 35;
                } else {
                    message.what = 34;
                }
                mHandle.sendMessage(message);
            }
        }
    }

    private void deleteUserRelation(final CityResponse cityResponse) {
        try {
            // Only this user's download link rows are removed here; downloaded files and shared
            // content rows are not touched.
            int userId = BaseApplication.getInstance().getModel().getId();
            //删除用户城市相关的关系
            Xutil.getInstance().delete(UserDownloadInfo.class, WhereBuilder.b("download_id", "=", cityResponse.getId()).and("user_id", "=", userId).and("download_type", "=", 1));
            //删除用户城市下景点相关的关系
            Xutil.getInstance().delete(UserDownloadInfo.class, WhereBuilder.b("parent_id", "=", cityResponse.getId()).and("user_id", "=", userId).and("download_type", "=", 2));
            // If any of these database calls throws, the remaining ones are skipped, but the city
            // is still removed from list_city below, so the UI treats it as deleted.
            DBUtil.delUserDownloadCityGuide(cityResponse.getId(), userId);
        } catch (DbException e) {
            LogUtil.d("", e);
        }
        // Removes the city from the shared list by id, so the Handler's next count and emptiness
        // check see it gone.
        mHandle.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list_city.size(); i++) {
                    if (list_city.get(i).getId() == cityResponse.getId()) {
                        list_city.remove(i);
                    }
                }
            }
        });
    }


    /**
     * Wipes a city completely. For each of its scenic spots, it deletes the DownloadScenicInfo
     * row, the child spots' files and rows, the spot's files and its type_scenic DownloadFileInfo
     * row, and notifies listeners per spot. It then removes the city's own records.
     */
    private void deleteFromDb(CityResponse cityResponse) {
        try {
            DbManager db = Xutil.getInstance();
            List<ScenicSpotResponse> ssList = db.selector(ScenicSpotResponse.class).where("city", "=", cityResponse.getId()).findAll();
            if (ssList != null && ssList.size() > 0) {
                for (ScenicSpotResponse ss : ssList) {
                    db.deleteById(DownloadScenicInfo.class, ss.getId());
                    List<ChildScenicSpotResponse> csList = db.selector(ChildScenicSpotResponse.class).where("scene", "=", ss.getId()).findAll();
                    if (csList != null) {
                        for (ChildScenicSpotResponse cs : csList) {
                            FileUtils.deleteChildScenicFiles(cs);
                        }
                    }
                    db.delete(ChildScenicSpotResponse.class, WhereBuilder.b("scene", "=", ss.getId()));
                    FileUtils.deleteScenicFiles(ss);
                    String scenic_id = ss.getId();
                    db.delete(DownloadFileInfo.class, WhereBuilder.b("obj_id", "=", ss.getId()).and("type", "=", "type_scenic"));
                    // A per-spot delete event is posted only for a non-empty id.
                    if(!TextUtils.isEmpty(scenic_id)){
                        EventBus.getDefault().post(new DeleteDownloadEvent(scenic_id, false));
                    }

                }
            }
            db.deleteById(DownloadCityInfo.class, cityResponse.getId());
            db.delete(DownloadFileInfo.class, WhereBuilder.b("obj_id", "=", cityResponse.getId()).and("type", "=", "type_city"));
            for (int i = 0; i < list_city.size(); i++) {
                if (list_city.get(i).getId() == cityResponse.getId()) {
                    list_city.remove(i);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // These events are posted even when a DbException stopped the database cleanup partway.
        EventBus.getDefault().post(new DeleteDownloadEvent(String.valueOf(cityResponse.getId()), false));
        EventBus.getDefault().post(new RefreshDownloadPageEvent(true, ""));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key sets a plain RESULT_OK with no back_type; the back key is then handled by the
        // superclass, which finishes the activity.
        setResult(RESULT_OK);
        return super.onKeyDown(keyCode, event);
    }

    public void getOffLineMap() {
        //查询所有离线地图，倒序遍历并排除已取消的地图
        offlineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] offlineRegions) {
                // No regions at all means there is nothing to manage, so the screen closes with
                // the mode's result.
                if (offlineRegions == null || offlineRegions.length == 0) {
                    Intent intent = new Intent();
                    if(mType == 0){
                        intent.putExtra("back_type", DownloadFragment.BACK_TYPE_SC);
                    }
                    if(mType == 2){
                        intent.putExtra("back_type", DownloadFragment.BACK_TYPE_MAP);
                    }
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                }

                // Both parallel lists are cleared together before refilling, so their indexes stay
                // aligned.
                mMapList.clear();
                mOfflineRegions.clear();
                // Walks the returned array from the last element to the first, keeping only
                // regions that isdowned accepts.
                for (int i = offlineRegions.length - 1; i >= 0; i--) {
                    //跳过取消地图id列表中的地图
                    if(isdowned(offlineRegions[i].getID())){
                        mOfflineRegions.add(offlineRegions[i]);
                        mMapList.add(getRegion(offlineRegions[i]));
                        // The state is set only on regions kept in the list.
                        offlineRegions[i].setDownloadState(OfflineRegion.STATE_ACTIVE);
                    }

                }
                // This catches the case where regions exist but every one was excluded as
                // cancelled.
                if (offlineRegions == null || mMapList.size() == 0) {
                    Intent intent = new Intent();
                    if(mType == 0){
                        intent.putExtra("back_type", DownloadFragment.BACK_TYPE_SC);
                    }
                    if(mType == 2){
                        intent.putExtra("back_type", DownloadFragment.BACK_TYPE_MAP);
                    }
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                } else {

                    // Entities from getRegion start unselected, so each reload shows a fresh
                    // selection.
                    mMapAdapter = new DownloadOffLineSelectMapAdapter(getApplicationContext(),mMapList);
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
                // A listing error is only logged; the current list and adapter stay as they were.
                Timber.e("Error: %s", error);
            }
        });
    }

    /**
     * Returns true when the region id is absent from the stored "QUXIAO_MAP_ID_LIST". The long is
     * boxed to Long, and indexOf compares by value. For example, with a stored list [7, 9], id 9
     * gives position 1 and returns false, while id 5 gives -1 and returns true.
     */
    public boolean isdowned(long mid) {

        List<Long> qxmapids = SharePreUtil.getInstance().getLongList("QUXIAO_MAP_ID_LIST");
        int pos = qxmapids.indexOf(mid);
        if (pos < 0) {
            return true;
        }
        return false;
    }

    /**
     * Parses the region's JSON metadata into a list entity. On any failure, the name becomes "未命名"
     * and the size 0, but the id keeps whatever was read before the failure: 0 if the id key was
     * missing, or the parsed id if only the size was missing.
     */
    private OfflineMapSelectEntity getRegion(OfflineRegion offlineRegion) {
        // Get the region metadata
        byte[] metadata;
        String regionName = "";
        int regioId = 0;
        double regionSize = 0;
        try {
            metadata = offlineRegion.getMetadata();
            // Decode the region metadata (assumes UTF8 encoding)
            String json = new String(metadata, JSON_CHARSET);
            JSONObject jsonObject = new JSONObject(json);
            regionName = jsonObject.getString(JSON_FIELD_REGION_NAME);
            regioId = jsonObject.getInt(JSON_FIELD_REGION_ID);
            regionSize = jsonObject.getDouble(JSON_FIELD_REGION_SIZE);
        } catch (Exception exception) {
            Timber.e("Failed to decode metadata: %s", exception.getMessage());
            regionName = "未命名";
            regionSize = 0;
        }
        // The size read as a double is narrowed to float, and the entity always starts unselected.
        OfflineMapSelectEntity entity = new OfflineMapSelectEntity(regioId, regionName, (float) regionSize, false);
        return entity;
    }

}
