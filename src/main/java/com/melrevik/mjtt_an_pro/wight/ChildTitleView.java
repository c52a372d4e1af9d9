/*
 * Title bar for a child-scenic screen that shows the scenic name, scene count and city button, and
 * drives the offline-package download control. init must be called with the owning
 * ChildScenicActivity before any click or progress update, because every handler reads that
 * activity's responses, lists and dialogs. A download tap is routed by mDownloadStatus: idle taps
 * pass login, lock, network and mobile-data checks before enqueuing, while taps during a download
 * offer cancellation. Progress arrives through showDownloadProgress, which updates the label and,
 * on completion, recounts local audio files via refreshDownloadStatus. While downloading,
 * network-speed samples posted to mNetWorkHnadler show or dismiss a slow-network dialog.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadOfflinePackageUtil;
import com.melrevik.mjtt_an_pro.entity.OfflineFileEntity;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.NetWorkSpeedUtils;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.CancelDownloadDialog;

import org.xutils.common.util.LogUtil;

public class ChildTitleView extends LinearLayout{
    public TextView bt_join;
    public MarqueeTextView child_sc_name;
    private Context context;
    public LinearLayout rl_download;
    public TextView tvChildSize;
    public TextView voice_map;
    public TextView mTvPackageSize;
    private ChildScenicActivity mContext;
    public TextView mTvDownload;
    public ImageView mIvDownload;
    /**
     * True when every sub-scene already has its audio on disk, judged by comparing the sub-scene
     * count with mDownloadSize.
     */
    private boolean mIsDownload ;
    /**
     * Last value given to showDownloadStatus: 1 or 2 in progress, 3 complete, any other value such
     * as 0 idle; downloadClick branches on it.
     */
    private int mDownloadStatus;
    /**
     * Percentage from the latest OfflineFileEntity, shown as label text while the status is 1 or
     * 2.
     */
    private long mDownloadProgress;
    private  NetWorkSpeedUtils mNetWorkSpeedUtils;
    /**
     * Count of consecutive speed samples at or below 10; it is a double but is only incremented or
     * reset to 0.
     */
    private double slowSampleStreak =0;
    /**
     * Set once the slow-network dialog is shown, so later slow samples do not show it again until
     * the streak drops below 10.
     */
    private boolean isshowNetWorkDialog = false;
    /**
     * Number of child scenes whose audio file exists, rebuilt from zero by refreshDownloadStatus.
     */
    private int mDownloadSize = 0;
    private Handler mNetWorkHnadler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what 100 carry a speed sample, whose obj text is parsed as a
            // double; a non-numeric obj would throw NumberFormatException.
            if (msg.what == 100) {
                if(Double.parseDouble(msg.obj.toString())<=10){
                    slowSampleStreak++;
                }
                else {
                    slowSampleStreak = 0;
                }
                // Ten slow samples in a row, e.g. ten readings of 5, show the dialog once and stop
                // sampling; a single reading above 10 resets the streak to 0, which then dismisses
                // the dialog and clears the flag.
                if (slowSampleStreak >= 10&&!isshowNetWorkDialog) {
                    isshowNetWorkDialog = true;
                    mContext.showNetWorkDialog();
                    stopNetworkSpeed();
                }else{
                    if (slowSampleStreak < 10){
                        mContext.dismissNoNetwork();
                        isshowNetWorkDialog =false;
                    }
                }
            }
            super.handleMessage(msg);
        }
    };
    public ChildTitleView(Context context) {
        super(context);
        initView(context,null);
    }
    public ChildTitleView(Context context, AttributeSet attrs){
        super(context,attrs);
        this.context = context;
        initView(context,attrs);
    }

    /**
     * Must be called before the view handles any tap or status update, because mContext stays null
     * until then.
     */
    public void init(ChildScenicActivity context){
        mContext = context;
    }
    private void initView(Context context,AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.view_sc_map_title,this);
        findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the bottom map panel is open, back resets the map view instead of closing
                // the activity.
                if(mContext.mapview_bottom.getVisibility() == View.VISIBLE){
                    mContext.setMapViewInit();
                }else{
                    mContext.finish();
                }
            }
        });

        child_sc_name = findViewById(R.id.child_sc_name);
        tvChildSize = findViewById(R.id.tv_child_scene);
        rl_download = findViewById(R.id.rl_download);
        mTvDownload = findViewById(R.id.tv_download);
        mIvDownload = findViewById(R.id.iv_download);
        bt_join = findViewById(R.id.bt_join);
        voice_map = findViewById(R.id.voice_map);
        bt_join.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates only once both the scenic and city responses are loaded; otherwise the
                // tap is ignored.
                if (null != mContext.mResponse && null!=mContext.cityResponse) {
                    Bundle bun = new Bundle();
                    bun.putInt("city_id", mContext.cityResponse.getId());
                    bun.putString("city_name", mContext.cityResponse.getName());
                    bun.putInt("back_index", 2);
                    bun.putBoolean("show_map",true );
                    // The scene id and type are added only for a non-empty id, so otherwise the
                    // target fragment receives just the city data.
                    if(!TextUtils.isEmpty(mContext.mResponse.getId())){
                        bun.putString("sceneId",mContext.mResponse.getId());
                        bun.putInt("type", 3344);
                    }
                    SomeFragmentActivity.start(mContext, SomeFragmentActivity.FRAGMENT_TYPE_ScenicSpotFragment, bun);
                }
            }
        });
        mTvPackageSize = (TextView) findViewById(R.id.tv_package_size);
        rl_download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the stored status so the same button either starts a download or offers
                // to cancel one.
                downloadClick(mDownloadStatus);
            }
        });


    }
    public void setMapTipVisibility(boolean isShow) {
        if (null != voice_map) {
            voice_map.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * Does nothing if sampling was never started, since the helper is only created in
     * startNetworkSpeed.
     */
    public void stopNetworkSpeed(){
        if (mNetWorkSpeedUtils != null) {
            LogUtil.d("stopNetworkSpeed（）");
            mNetWorkSpeedUtils.stopShowNetSpeed();
        }
    }
    private void downloadClick(int downloadStatus){
        // While a download is queued or running (status 1 or 2), a tap goes straight to the cancel
        // path without the login and network checks.
        if (downloadStatus == 1
                || downloadStatus == 2){
            addOrRemoveToWaitList();
            return;
        }
        //申请权限
        PermissionsUtil.getReadWriteFilePermission(mContext);
        // Nothing further happens in this method for a logged-out user.
        if (mContext.isLogin()){
            if (!mContext.mScenicIsLocked) {
                if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
                    mContext.showNetWorkDialog();
                    return;
                }
                boolean isWifi = NetUtils.getNetUtilsIntance().isWifi(mContext);
                boolean isAllowMobile = SharePreUtil.getInstance().getBoolean("key_is_type_mobile", false);

                if (mContext.cityResponse == null) {
                    ToastUtil.show(mContext.getApplicationContext(), "加载数据中，请稍后");
                    return;
                }
                // Compares the sub-scene count with the files found by the last
                // refreshDownloadStatus; e.g. 6 sub-scenes and 6 local audio files mean everything
                // is downloaded, so the tap just shows status 3.
                mIsDownload = (mContext.mResponse.getSubscenes() == mDownloadSize ? true : false);
                if (!mIsDownload) {
                    if (mContext.mResponse.getAudios() == null || mContext.mResponse.getAudios().size() == 0) {
                        ToastUtil.show(mContext.getApplicationContext(), "音频不存在");
                        return;
                    }
                    // Mobile data is used only after the user has agreed once, stored under
                    // key_is_type_mobile; until then the prompt is shown instead of downloading.
                    if (!(isWifi || isAllowMobile)) {
                        showNetStatusNotice();
                    } else {
                        startNetworkSpeed();
                        addOrRemoveToWaitList();
                    }
                } else {
                    showDownloadStatus(3);
                }
            } else {
                // A locked scenic spot loads its price info instead; isFastClick filters repeated
                // taps, and the id must be numeric for parseInt.
                if (!Utils.isFastClick()) {
                    mContext.mIChildScenicPresenter.loadPriceInfo(mContext, mContext.mResponse.getCity(), Integer.parseInt(mContext.mResponse.getId()));
                }
            }
        }
    }

    //下载进度
    public void showDownloadProgress(OfflineFileEntity downloadFileInfo){
        // Updates are dropped once the activity is finishing, so views and the adapter of a
        // closing screen are not touched.
        if (!mContext.isFinishing()) {
            if(downloadFileInfo != null){
                mDownloadProgress = downloadFileInfo.getProgress();
                // Progress is shown as in-progress first; an entity with status 3 then switches
                // the label to complete within the same call.
                showDownloadStatus(1);
                if(downloadFileInfo.getStatus()==3){//下载成功
                    showDownloadStatus(3);
                    stopNetworkSpeed();
                    // Recounting before notifying the adapter lets each child's save flag be set
                    // when the list redraws.
                    refreshDownloadStatus();
                    mContext.childAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Recounts mDownloadSize from zero: one for each child whose audio file exists.
     */
    public void refreshDownloadStatus() {
        mDownloadSize = 0;
        // Children are counted only when the scenic is recorded in the database, otherwise the
        // count stays 0; this loop only ever sets save flags to true.
        if(DBUtil.isScenicSavedInDb( mContext.mResponse.getId())){
            for (ChildScenicSpotResponse ChildBean : mContext.resultList) {
                String path = DBUtil.getChildAudioPath(ChildBean.getId());
                if (FileUtils.isFileExist(path)) {
                    ChildBean.setSaveStatus(true);
                    mDownloadSize += 1;
                }
            }

        }

    }
    private void startNetworkSpeed() {
        //开始统计网速
        if (mNetWorkSpeedUtils == null) {
            // Created once and reused, posting its samples to the main-looper handler above.
            mNetWorkSpeedUtils = new NetWorkSpeedUtils(mContext,mNetWorkHnadler);
        }
        mNetWorkSpeedUtils.startShowNetSpeed();
    }
    private void addOrRemoveToWaitList() {
        boolean isRemove = false;
        // An existing offline record for this scenic id turns the tap into a cancel offer; the id
        // must be numeric for Integer.valueOf.
        OfflineFileEntity entity = DBUtil.getOfflineEntityByScenicId(Integer.valueOf(mContext.mResponse.getId()));
        if (entity != null) {
            isRemove = true;
        }
        if (isRemove) {
            new CancelDownloadDialog(mContext, new CancelDownloadDialog.ClickDialogListener() {
                @Override
                public void clickCancel() {
                    DBUtil.deleteHadDownloadItem(entity.getId());
                    // The running transfer is cancelled only when it belongs to this scenic, while
                    // the stored record is deleted either way.
                    if (null != DownloadOfflinePackageUtil.getInstance().getDownloadEntityWithScenic(mContext.mResponse)){
                        DownloadOfflinePackageUtil.getInstance().cancelCurrentDownload();
                    }
                    DownloadOfflinePackageUtil.getInstance().updateDownloadSize();
                    stopNetworkSpeed();
                    showDownloadStatus(0);
                }
            }).show();
            // Status 0 is shown only after the user confirms.
        }else {
            // The in-progress label is shown before the URL request, using whatever progress value
            // was last stored; the city must also be a numeric string.
            showDownloadStatus(1);
            DownloadOfflinePackageUtil.getInstance().getDownloadUrlById(mContext,
                    mContext.mResponse.getId(),
                    DownloadOfflinePackageUtil.TYPE_PACK_SCENIC,
                    Integer.valueOf(mContext.mResponse.getCity()),
                    mContext.mResponse);
        }
    }
    private void showNetStatusNotice() {
        // Continue stores the mobile-data permission, so later taps skip this prompt, then starts
        // sampling and enqueues; no listener is attached to the cancel item here.
        new ActionSheetDialog(mContext).builder().setTitle("当前不是wifi网络环境\n是否使用移动流量下载？").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("继续", ActionSheetDialog.SheetItemColor.Red,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        SharePreUtil.getInstance().putBoolean("key_is_type_mobile", true);
                        ToastUtil.showInCenter(mContext, "已允许\n在3G/4G环境下使用流量下载");
                        startNetworkSpeed();
                        addOrRemoveToWaitList();
                    }
                }).setCancelTextColor(ActionSheetDialog.SheetItemColor.Blue).show();
    }
    public void showDownloadStatus(int downloadStatus) {
        // Stored first so the next tap on the download area follows the status just shown.
        mDownloadStatus = downloadStatus;
        if (downloadStatus == 3) {
            mTvPackageSize.setVisibility(GONE);
            mTvDownload.setText("下载完成");
            mIvDownload.setImageResource(R.drawable.ic_child_download_finish);
            mTvDownload.setBackgroundResource(0);
        }else if (downloadStatus == 1
                ||downloadStatus == 2){
            mTvPackageSize.setVisibility(GONE);
            // E.g. a stored progress of 42 reads "42%".
            mTvDownload.setText(mDownloadProgress +"%");
            mTvDownload.setBackgroundResource(0);
            mIvDownload.setImageResource(R.drawable.ic_child_dow);
        }
        else {
            mTvDownload.setText("全部下载");
            if(null != mContext.mResponse){
                mTvPackageSize.setText(getNewPackage(mContext.mResponse.getPackage_size()));
            }
            mTvDownload.setBackgroundResource(0);
            mIvDownload.setImageResource(R.drawable.ic_child_dow);
        }
    }


    /**
     * packageSize is cut to whole megabytes before the checks, so 0 < size < 1 can never hold.
     * Above 1024 the value is divided by 1024 and shown as G, and 1024 or less shows as M.
     */
    private String getNewPackage(double packageSize){
        int size=(int)packageSize;
        if (size>0&&size<1){
            return size+"M";
        }
        if (size>1024){
            // E.g. 2048.7 is cut to 2048 and shown as 2.0G, while 512.9 shows as 512M.
            return String.format("%.1f", size / 1024.0)+"G";
        }
        return size+"M";

    }
    public void setName(String scenicName, String sceneCountText) {
        child_sc_name.setText(scenicName);
        tvChildSize.setText(sceneCountText);
        // The city button text is set only when both responses are loaded.
        if (null != mContext.mResponse && null != mContext.cityResponse) {
            bt_join.setText( mContext.cityResponse.getName());
        }
    }
}
