/*
 * Lists scenic spots and turns taps on a row's views into actions: opening a child list, playing
 * audio, asking the host to unlock, showing a location or starting or cancelling an offline
 * download. Every holder gets the same OnClick instance, which finds the spot through the tapped
 * view's tag and chooses an action by view id. Locked spots first pass through isLogin, which
 * opens the login screen and returns false when the user is not logged in. Downloads go through
 * network checks and a one-time consent for mobile data, stored in SharePreUtil, before
 * addToWaitList either cancels an existing offline package or queues a new one. Subclasses decide
 * what a location tap does.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadOfflinePackageUtil;
import com.melrevik.mjtt_an_pro.entity.OfflineFileEntity;
import com.melrevik.mjtt_an_pro.events.UpdateScenicDownloadProgressEvent;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.LoginActivity;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class ScenicSpotAdapter extends RecyclerArrayAdapter<ScenicSpotResponse> {

    /**
     * Passed unchanged into every child list page as the "city" parcelable.
     */
    private CityResponse mCityResponse;
    /**
     * One listener instance is created here and shared by all holders, so it must rely only on the
     * view tag to know which spot was tapped.
     */
    private OnClick mOnClick;
    private Activity mContext;
    private ScenicSpotViewHolder.OnClickUnlockItem mOnClickUnlockItem;

    public ScenicSpotAdapter(Activity context, CityResponse cityResponse, ScenicSpotViewHolder.OnClickUnlockItem onClickUnlockItem) {
        super(context);
        this.mContext = context;
        this.mCityResponse = cityResponse;
        this.mOnClickUnlockItem = onClickUnlockItem;
        mOnClick = new OnClick();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScenicSpotViewHolder(mContext, parent, mOnClick);
    }

    public void goChildListPage(ScenicSpotResponse scenicSpotResponse) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("scenic", scenicSpotResponse);
        bundle.putParcelable("city", mCityResponse);
        // The child page gets type 2 by default and type 4 only when there is no connection and
        // the spot is saved in the database.
        int enter_type = 2;
        if (!NetUtils.getNetUtilsIntance().isConnected() && DBUtil.isScenicSaved(scenicSpotResponse.getId())) {
            enter_type = 4;
        }
        bundle.putInt("type", enter_type);
        // The database result is copied into an ArrayList because putParcelableArrayList needs
        // that type; with a null result the "play_info" key is left out.
        List infoList = DBUtil.getScenePlayInfoBySceneId(scenicSpotResponse.getId());
        if (infoList != null) {
            bundle.putParcelableArrayList("play_info", new ArrayList<>(infoList));
        }
        Intent intent = new Intent(mContext, ChildScenicActivity.class);
        intent.putExtra("bundle", bundle);
        mContext.startActivity(intent);
    }


    /**
     * Not only a check: when the stored "key_is_login" flag is false it also starts LoginActivity,
     * so each caller just stops on false.
     */
    public boolean isLogin() {
        boolean isLogin = true;
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            isLogin = false;
            Intent intentLogin = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intentLogin);
        }
        return isLogin;
    }

    private void download(final ScenicSpotResponse data) {
        // Mobile-data consent defaults to false until one of the dialogs in showNetStatusNotice
        // stores true.
        boolean isWifi = NetUtils.getNetUtilsIntance().isWifi(mContext);
        boolean isAllowTypeMobile = SharePreUtil.getInstance()
                .getBoolean("key_is_type_mobile", false);
        // The connection test comes first, so an offline user gets a toast even on wifi settings
        // or with consent already given.
        if (!NetUtils.getNetUtilsIntance().isConnected()) {
            ToastUtil.show(mContext, "无网络，请先连接网络");
        } else if (isWifi || isAllowTypeMobile) {
            //wifi或已允许使用移动流量下载
            addToWaitList(data);
        } else {
            showNetStatusNotice(data);
        }
    }

    private void showNetStatusNotice(final ScenicSpotResponse data) {
        new ActionSheetDialog(mContext)
                .builder()
                .setTitle("当前不是wifi网络环境\n是否使用移动流量下载？")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("继续", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Compared against 100, the size named in the second dialog's
                                // title; larger totals need a second confirmation, smaller ones go
                                // straight to the download.
                                if (data.getAudios_size_sum() > 100) {
                                    new ActionSheetDialog(mContext)
                                            .builder()
                                            .setTitle("您即将下载的音频已超过100M\n是否确定使用移动流量下载？")
                                            .setCancelable(false)
                                            .setCanceledOnTouchOutside(false)
                                            .addSheetItem("下载", ActionSheetDialog.SheetItemColor.Red,
                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                        @Override
                                                        public void onClick(int which) {
                                                            // Storing consent means later calls to download skip
                                                            // both dialogs and queue directly.
                                                            SharePreUtil.getInstance().putBoolean("key_is_type_mobile", true);
                                                            ToastUtil.showInCenter(mContext, "已允许\n在3G/4G环境下使用流量下载");
                                                            addToWaitList(data);
                                                        }
                                                    })
                                            .setCancelTextColor(ActionSheetDialog.SheetItemColor.Red)
                                            .show();
                                } else {
                                    SharePreUtil.getInstance().putBoolean("key_is_type_mobile", true);
                                    ToastUtil.showInCenter(mContext, "已允许\n在3G/4G环境下使用流量下载");
                                    addToWaitList(data);
                                }

                            }
                        })
                .setCancelTextColor(ActionSheetDialog.SheetItemColor.Red).show();
    }

    private void addToWaitList(ScenicSpotResponse data) {
        //之前已经下载过则取消下载
        boolean hadDownload = false;
        // Integer.valueOf on the String id throws NumberFormatException for a non-numeric id
        // before any lookup.
        OfflineFileEntity entity = DBUtil.getOfflineEntityByScenicId(Integer.valueOf(data.getId()));
        if (entity != null) {
            hadDownload = true;
            DBUtil.deleteHadDownloadItem(entity.getId());
            // The running download is cancelled only when it belongs to this spot; a stored entity
            // for another finished or queued spot is just deleted.
            if (DownloadOfflinePackageUtil.getInstance().getDownloadEntityWithScenic(data) != null) {
                DownloadOfflinePackageUtil.getInstance().cancelCurrentDownload();
            }
            ToastUtil.show(BaseApplication.getInstance(), "取消下载");
            // The empty string and null progress sent for this spot id let listeners reset its
            // download display.
            EventBus.getDefault().post(new UpdateScenicDownloadProgressEvent("", data.getId(), null));
            DownloadOfflinePackageUtil.getInstance().updateDownloadSize();
            DownloadOfflinePackageUtil.getInstance().updatePage();
        }
        // A spot with no stored entity is queued; one that had an entity is only cancelled, so
        // repeated taps alternate between the two.
        if (!hadDownload) {
            //添加到下载队列
            DownloadOfflinePackageUtil.getInstance().getDownloadUrlById(mContext, data.getId(), 1, Integer.valueOf(data.getCity()), data);
        }
    }

    class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Views whose tag is missing or of another type are ignored.
            if (!(v.getTag() instanceof ScenicSpotResponse)) {
                return;
            }
            ScenicSpotResponse scenicSpotResponse = (ScenicSpotResponse) v.getTag();
            // Computed once before the switch so every branch that needs it sees the same value.
            boolean isNeedUnlock = Utils.isSceneLocked(scenicSpotResponse.getIs_locked(), scenicSpotResponse.getCity(),
                    scenicSpotResponse.getId(), scenicSpotResponse.getCountry());
            switch (v.getId()) {
                case R.id.rl_scenic_item:
                case R.id.tv_play:
                    // A spot with sub-scenes always opens the child list, whether or not it is
                    // locked.
                    if (scenicSpotResponse.getSubscenes() > 0) {
                        goChildListPage(scenicSpotResponse);
                    } else {
                        // For a locked spot, login comes before the unlock check; if isLogin
                        // returns false, nothing more happens.
                        if (scenicSpotResponse.getIs_locked()) {
                            if (isLogin()) {
                                if (isNeedUnlock) {
                                    mOnClickUnlockItem.chickUnlockItem(scenicSpotResponse.getCity(), Integer.parseInt(scenicSpotResponse.getId()));
                                } else {
                                    PlayAudioUtils.playSceneAudio(mContext, scenicSpotResponse, false);
                                }
                            }
                        } else {
                            PlayAudioUtils.playSceneAudio(mContext, scenicSpotResponse, false);
                        }
                    }
                    break;
                // The lock badge asks the host to unlock without checking isNeedUnlock.
                case R.id.tv_lock:
                    if (isLogin()) {
                        mOnClickUnlockItem.chickUnlockItem(scenicSpotResponse.getCity(), Integer.parseInt(scenicSpotResponse.getId()));
                    }
                    break;
                case R.id.tv_location:
                    // A spot whose latitude and longitude are both 0 is treated as having no
                    // location, and the tap does nothing.
                    if (scenicSpotResponse.getLatitude() != 0 || scenicSpotResponse.getLongitude() != 0) {
                        clickItemLocation(scenicSpotResponse);
                    }
                    break;
                case R.id.iv_show_animation:
                    // This path skips the network checks in download and calls addToWaitList
                    // directly, so for a spot with a stored entity it cancels the download.
                    addToWaitList(scenicSpotResponse);
                    break;
                case R.id.iv_download:
                    // The permission request is made before the lock checks, and the download path
                    // that follows does not wait for its result.
                    Utils.getReadWriteFilePermission(mContext);
                    if (scenicSpotResponse.getIs_locked()) {
                        if (isLogin()) {
                            if (isNeedUnlock) {
                                mOnClickUnlockItem.chickUnlockItem(scenicSpotResponse.getCity(), Integer.parseInt(scenicSpotResponse.getId()));
                            } else {
                                download(scenicSpotResponse);
                            }
                        }
                    } else {
                        // Unlike playback, downloading an unlocked spot still requires login.
                        if (isLogin()) {
                            download(scenicSpotResponse);
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Called only when the tapped spot has a nonzero coordinate.
     */
    public abstract void clickItemLocation(ScenicSpotResponse data);
}
