/*
 * Lists scenic spots and turns taps on each row into downloads, playback, unlock requests,
 * child-scene pages or location display. The class is abstract: a subclass supplies
 * clickItemLocation. One OnClick instance is shared by every view holder. It reads the
 * ScenicSpotResponse from the clicked view's tag and switches on the view id. A download goes
 * through a login check, a network check and an optional mobile-data confirmation before
 * addToWaitList. That method either offers to cancel an existing offline package or asks for a new
 * package's download URL. Login state and mobile-data consent are read from SharePreUtil keys.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadOfflinePackageUtil;
import com.melrevik.mjtt_an_pro.entity.OfflineFileEntity;
import com.melrevik.mjtt_an_pro.events.UpdateScenicDownloadProgressEvent;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.CancelDownloadDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class ScenicSpotAdapter extends RecyclerArrayAdapter<ScenicSpotResponse> {
    /**
     * An Activity is kept because it is used to start screens and to show dialogs.
     */
    private Activity mContext;

    private CityResponse mCityResponse;

    private ScenicSpotViewHolder.OnClickUnlockItem mOnClickUnlockItem;

    public ScenicSpotAdapter(Activity context, CityResponse cityResponse,
                             ScenicSpotViewHolder.OnClickUnlockItem onClickUnlockItem) {
        super(context);
        mContext = context;
        mCityResponse = cityResponse;
        mOnClickUnlockItem = onClickUnlockItem;
        // One listener is created here and handed to every holder in OnCreateViewHolder.
        mOnClick = new OnClick();
    }

    private OnClick mOnClick;

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScenicSpotViewHolder(mContext, parent, mOnClick);
    }

    /**
     * 子场景列表
     *
     * @param scenic 场景
     */
    public void goChildListPage(ScenicSpotResponse scenic) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("scenic", scenic);
        bundle.putParcelable("city", mCityResponse);
        int typeChild;
        // The type is 4 only when the device is offline and the scene is saved locally; otherwise
        // it is 2. For example, offline and saved gives 4, while online gives 2 even when saved.
        if (!NetUtils.getNetUtilsIntance().isConnected() && DBUtil.isScenicSaved(scenic.getId())) {
            typeChild = 4;
        } else {
            typeChild = 2;
        }
        bundle.putInt("type", typeChild);
        // The raw list is copied into an ArrayList for the bundle. A null result leaves out the
        // play_info extra.
        List playInfo = DBUtil.getScenePlayInfoBySceneId(scenic.getId());
        if (playInfo != null) {
            bundle.putParcelableArrayList("play_info", new ArrayList<>(playInfo));
        }
        Intent intent = new Intent(mContext, ChildScenicActivity.class);
        intent.putExtra("bundle", bundle);
        mContext.startActivity(intent);
    }


    class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Clicks on views whose tag is not a ScenicSpotResponse are ignored.
            if (v.getTag() instanceof ScenicSpotResponse) {
                ScenicSpotResponse bean = (ScenicSpotResponse) v.getTag();
                // 是否需解锁
                boolean isUnlock = Utils.isSceneLocked(bean.getIs_locked(), bean.getCity(), bean.getId(), bean.getCountry());

                switch (v.getId()) {
                    case R.id.iv_download:
                        // The permission request is made on every download tap, before any login
                        // or lock check.
                        PermissionsUtil.getReadWriteFilePermission(mContext);
                        // Locked and unlocked scenes both need login before downloading. Only
                        // locked scenes can be diverted to the unlock callback.
                        if (bean.getIs_locked()) {
                            if (!isLogin())
                                return;
                            if (!isUnlock) {
                                download(bean);
                            } else {
                                // The scene id is parsed as an int here, so a non-numeric id
                                // throws.
                                mOnClickUnlockItem.chickUnlockItem(bean.getCity(), Integer.parseInt(bean.getId()));
                            }
                        } else {
                            if (!isLogin())
                                return;
                            download(bean);
                        }
                        break;

                    case R.id.iv_show_animation:
                        // This path calls addToWaitList directly, without the login and network
                        // checks that the download button uses.
                        addToWaitList(bean);
                        break;

                    case R.id.tv_play:
                    case R.id.rl_scenic_item:
                        // Scenes with subscenes always open the child list, whatever their lock
                        // state. Only scenes without subscenes play audio or ask for unlocking.
                        if (bean.getSubscenes() > 0) {
                            goChildListPage(bean);
                        } else {
                            if (bean.getIs_locked()) {
                                if (!isLogin())
                                    return;
                                if (!isUnlock) {
                                    PlayAudioUtils.playSceneAudio(mContext, bean, false);
                                } else {
                                    mOnClickUnlockItem.chickUnlockItem(bean.getCity(), Integer.parseInt(bean.getId()));
                                }
                            } else {
                                PlayAudioUtils.playSceneAudio(mContext, bean, false);
                            }
                        }
                        break;

                    case R.id.tv_lock:
                        if (!isLogin())
                            return;
                        mOnClickUnlockItem.chickUnlockItem(bean.getCity(), Integer.parseInt(bean.getId()));
                        break;

                    case R.id.tv_location:
                        // 无定位信息时不处理
                        if (!(bean.getLatitude() == 0.0 && bean.getLongitude() == 0.0)) {
                            clickItemLocation(bean);
                        }
                        break;
                }
            }
        }
    }

    public abstract void clickItemLocation(ScenicSpotResponse bean);

    /**
     * When the user is not logged in, this opens the login screen before returning false, so
     * callers just return.
     */
    public boolean isLogin() {
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * 准备下载
     */
    private void download(final ScenicSpotResponse response) {
        // The checks run in order. No connection shows a toast. A non-wifi connection without
        // stored mobile consent shows the confirmation. Anything else queues the download at once.
        boolean isWifi = NetUtils.getNetUtilsIntance().isWifi(mContext);
        boolean isOpenMobile = SharePreUtil.getInstance().getBoolean("key_is_type_mobile", false);
        if (!NetUtils.getNetUtilsIntance().isConnected()) {
            ToastUtil.show(mContext, "无网络，请先连接网络");
        } else if (!isWifi && !isOpenMobile) {
            showNetStatusNotice(response);
        } else {
            addToWaitList(response);
        }
    }

    /**
     * 显示非wifi环境时提示
     */
    private void showNetStatusNotice(ScenicSpotResponse data) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext)
                .builder().setTitle("当前不是wifi网络环境\n是否使用移动流量下载？")
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem("继续", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The size sum is compared with 100, the limit the second dialog
                                // names. For example, 80 is allowed straight away, while 150 needs
                                // a second confirmation first. Either path stores
                                // key_is_type_mobile as true, so later downloads skip these
                                // dialogs.
                                if (data.getAudios_size_sum() > 100) {
                                    new ActionSheetDialog(mContext)
                                            .builder().setTitle("您即将下载的音频已超过100M\n是否确定使用移动流量下载？")
                                            .setCancelable(false).setCanceledOnTouchOutside(false)
                                            .addSheetItem("下载", ActionSheetDialog.SheetItemColor.Red,
                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                        @Override
                                                        public void onClick(int which) {
                                                            // 无wifi时允许使用流量下载
                                                            SharePreUtil.getInstance().putBoolean("key_is_type_mobile", true);
                                                            ToastUtil.showInCenter(mContext, "已允许\n在3G/4G环境下使用流量下载");
                                                            addToWaitList(data);
                                                        }
                                                    }).setCancelTextColor(ActionSheetDialog.SheetItemColor.Red)
                                            .show();
                                } else {
                                    SharePreUtil.getInstance().putBoolean("key_is_type_mobile", true);
                                    ToastUtil.showInCenter(mContext, "已允许\n在3G/4G环境下使用流量下载");
                                    addToWaitList(data);
                                }
                            }
                        });
        actionSheetDialog.setCancelTextColor(ActionSheetDialog.SheetItemColor.Red)
                .show();
    }

    /**
     * 添加到下载列表
     *
     * @param scenic 场景
     */
    private void addToWaitList(final ScenicSpotResponse scenic) {
        // 判断 是否已 下载过 或 正在下载
        final OfflineFileEntity fileEntity = DBUtil.getOfflineEntityByScenicId(Integer.valueOf(scenic.getId()));
        // The scene's data is saved on every call, before the check for an existing record.
        DownloadOfflinePackageUtil.saveScData(mContext, scenic.getId());
        // 已存在时提示取消下载
        boolean isShowCancelNotice = false;
        // An existing offline record means the dialog offers cancellation, and no new download is
        // requested.
        if (null != fileEntity) {
            isShowCancelNotice = true;
            new CancelDownloadDialog(mContext, new CancelDownloadDialog.ClickDialogListener() {
                @Override
                public void clickCancel() {
                    // 取消下载
                    DBUtil.deleteHadDownloadItem(fileEntity.getId());
                    // The active transfer is cancelled only when it belongs to this scene.
                    // Otherwise only the database record is removed.
                    if (DownloadOfflinePackageUtil.getInstance().getDownloadEntityWithScenic(scenic) != null) {
                        DownloadOfflinePackageUtil.getInstance().cancelCurrentDownload();
                    }
                    // The event carries this scene's id with an empty string and null, so
                    // listeners can reset that row's progress.
                    EventBus.getDefault().post(new UpdateScenicDownloadProgressEvent("", scenic.getId(), null));
                    DownloadOfflinePackageUtil.getInstance().updateDownloadSize();
                    DownloadOfflinePackageUtil.getInstance().updatePage();
                }
            }).show();
        }
        if (!isShowCancelNotice) {
            // The city is parsed with Integer.valueOf, so a non-numeric city throws before the URL
            // request.
            DownloadOfflinePackageUtil.getInstance().getDownloadUrlById(mContext, scenic.getId(), DownloadOfflinePackageUtil.TYPE_PACK_SCENIC, Integer.valueOf(scenic.getCity()), scenic);
        }
    }

}
