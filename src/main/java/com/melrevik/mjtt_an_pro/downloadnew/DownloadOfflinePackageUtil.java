/*
 * Runs a one-at-a-time offline package download queue kept in the local database. A package id is
 * first resolved to download URLs over the API, and the results are queued as OfflineFileEntity
 * rows before a service is started. Each pass of startDownload() takes the first queued row,
 * streams its zip into the offline directory and unzips it. It then parses the enclosed data.json
 * into city, scene, route, play-info and child-spot rows, removes the entry and calls
 * startDownload() again, so the queue drains through callbacks rather than a loop. The shared
 * instance holds the current entity, its Retrofit call and progress counters, which pages read
 * directly and which EventBus events announce after each step; progress is one 0–100 value, with
 * download filling 0–50 and unzip 50–100.
 */
package com.melrevik.mjtt_an_pro.downloadnew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.api.RetrofitAPI;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.DownloadCityInfo;
import com.melrevik.mjtt_an_pro.database.DownloadFileInfo;
import com.melrevik.mjtt_an_pro.database.DownloadScenicInfo;
import com.melrevik.mjtt_an_pro.database.ScenePlayInfo;
import com.melrevik.mjtt_an_pro.database.UserDownloadInfo;
import com.melrevik.mjtt_an_pro.download.ProgressListener;
import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntityV2;
import com.melrevik.mjtt_an_pro.entity.OfflineFileEntity;
import com.melrevik.mjtt_an_pro.entity.OfflinePackageEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.RouteLinePointInfo;
import com.melrevik.mjtt_an_pro.entity.SceneInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SceneRouteLineInfo;
import com.melrevik.mjtt_an_pro.events.DownloadChildScenicsEvent;
import com.melrevik.mjtt_an_pro.events.NoticeNetworkChangeEvent;
import com.melrevik.mjtt_an_pro.events.RefreshDownloadPageEvent;
import com.melrevik.mjtt_an_pro.events.RefreshDownloadSizeEvent;
import com.melrevik.mjtt_an_pro.events.UpdateChildDownloadProgressEvent;
import com.melrevik.mjtt_an_pro.events.UpdateSceneDownloadStatusEvent;
import com.melrevik.mjtt_an_pro.events.UpdateScenicDownloadProgressEvent;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.OfflinePackageResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotMapResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.IChildScenicPresenterImpl;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnZipFileUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.view.IChildScenicView;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 下载管理工具类
 */
public class DownloadOfflinePackageUtil {

    /**
     * Sent as the progress event tag only when an entity reaches status 3, so a finished package
     * can be told apart from an in-flight update.
     */
    public static final String CITY_PAGE_NEED_REFRESH = "city_page_need_refresh"; // 城市通知刷新事件tag
    private static DownloadOfflinePackageUtil mUtil;

    /**
     * Lazily creates the shared instance on first call; all queue state below lives on it, so
     * callers must go through this to see the same download.
     */
    public static DownloadOfflinePackageUtil getInstance() {
        if (mUtil == null) {
            mUtil = new DownloadOfflinePackageUtil();
        }
        return mUtil;
    }

    /**
     * Set true just before the service is started from saveWaitDownloadData and reset only when
     * startDownload() finds the queue empty; while it is set, newly queued rows are left for the
     * running loop to reach.
     */
    private boolean mDownloading; // 当前是否正在下载
    /**
     * Last value passed to OnProgress; it only filters repeats and is not reset between packages.
     */
    private long mLastDownloadProgress = -1;
    /**
     * Last raw unzip percentage seen, used to skip duplicate zipProgress calls; it also carries
     * over from one package to the next.
     */
    private int mLastZipProgress = -1;
    /**
     * Queue head being processed. The callbacks mutate this same instance's status and progress,
     * so lookups such as isScenicDownloading see live values. Null when idle.
     */
    private OfflineFileEntity mCurrentDownloadObj; // 当前正在下载的
    /**
     * Retrofit call of the running download, kept so cancelCurrentDownload can cancel it; cleared
     * when the queue is found empty.
     */
    private Call<ResponseBody> mCurrentDownloadCall;

    /**
     * 启动下载服务
     */
    public void startDownloadService(Context context) {
        // The intent carries no extras; the packages to download are the rows already written to
        // the database by saveWaitDownloadData.
        Intent intent = new Intent(context, DownloadScenicService.class);
        context.startService(intent);
    }


    /**
     * 根据 城市id 或 景区id 拿到下载地址
     *
     * @param pckId    包id (cityId或sceneId)
     * @param type     1：表示当前为下载景区 2：表示当前为下载城市
     * @param cityId   所属城市id
     * @param scenicSpotBean 当前要下载的景区，可为 null
     */
    public void getDownloadUrlById(final Context context, String pckId, final int type, final int cityId, final ScenicSpotResponse scenicSpotBean) {
        // Only types 1 and 2 add a parameter; any other type sends an empty map to the API.
        Map<String, String> paramMap = new HashMap<>();
        if (type == TYPE_PACK_SCENIC) {
            paramMap.put("scene_id", pckId);
        } else if (type == TYPE_PACK_CITY) {
            paramMap.put("city_id", pckId);
        }

        // Asynchronous: the method returns before anything is queued, and all work happens in the
        // callback.
        APIUtil.getApi().getOfflinePackageUrl(paramMap).enqueue(new Callback<OfflinePackageEntity>() {
            @Override
            public void onResponse(Call<OfflinePackageEntity> call, Response<OfflinePackageEntity> response) {
                if (response.isSuccessful()) {
                    // A successful response with count 0 is treated like a failure and only shows
                    // the not-available toast.
                    if (response.body().getCount() > 0) {
                        List<OfflinePackageResponse> resultList = response.body().getResults();
                        // On Wi‑Fi every result is queued at once; on mobile data the package
                        // sizes are summed first.
                        if (NetUtils.getNetUtilsIntance().isWifi(context)) { // wifi
                            saveWaitDownloadData(resultList, cityId, scenicSpotBean);
                        } else { // 流量
                            float size = 0;
                            for (OfflinePackageResponse result : resultList) {
                                size += result.getPackage_size();
                            }
                            // Example: sizes 60 and 50 sum to 110, above 100, so the user must
                            // confirm in the dialog; 40 and 30 give 70 and are queued directly.
                            if (size > 100) {  // 大于100M 提示
                                noticeOverSize(context, resultList, cityId, scenicSpotBean);
                            } else {   // 小于100M 直接下载
                                saveWaitDownloadData(resultList, cityId, scenicSpotBean);
                            }
                        }
                    } else {
                        ToastUtil.show(BaseApplication.getInstance(), "暂不提供下载，请稍后重试");
                    }
                } else {
                    ToastUtil.show(BaseApplication.getInstance(), "暂不提供下载，请稍后重试");
                }

            }

            @Override
            public void onFailure(Call<OfflinePackageEntity> call, Throwable t) {
                // Network failure, a non-successful status and an empty result set all end in the
                // same toast and queue nothing.
                ToastUtil.show(BaseApplication.getInstance(), "暂不提供下载，请稍后重试");
            }
        });
    }

    /**
     * 保存待下载数据
     *
     * @param resultList     数据源
     * @param cityId         该数据源 所属的 城市id
     * @param scenicSpotBean 当前解析的需要下载的景区obj
     */
    private void saveWaitDownloadData(List<OfflinePackageResponse> resultList, int cityId, ScenicSpotResponse scenicSpotBean) {
        // One queue row per result, keyed by the package id and tagged with the caller's cityId,
        // which updateDownloadStatus later reports for the current entity.
        for (OfflinePackageResponse result : resultList) {
            OfflineFileEntity entity = new OfflineFileEntity();
            entity.setId(result.getId());
            entity.setUrl(result.getPackage_url());
            entity.setCityId(cityId);
            // Without a scenic bean every result is queued unconditionally.
            if (scenicSpotBean == null) {
                DBUtil.addNeedDownloadItem(entity);
            } else {
                // With a scenic bean, a result is queued when its id is not in the saved scenic
                // table, or when the download version DBUtil returns for the bean is below the
                // bean's version.
                if (!DBUtil.isScenicSaved(String.valueOf(result.getId())) || DBUtil.getSceneDownloadVersion(scenicSpotBean.getId(), scenicSpotBean.getVersion()) < scenicSpotBean.getVersion()) {
                    DBUtil.addNeedDownloadItem(entity);
                }
            }
        }
        // Size and page events go out even when no row was added.
        updateDownloadSize();
        updatePage();
        // Keeps a second service start from happening while the flag is set; only an empty queue
        // in startDownload() clears it.
        if (!mDownloading) {
            mDownloading = true;
            startDownloadService(BaseApplication.getInstance());
        }
    }

    /**
     * 当流量下载超过100M时，弹窗提醒
     */
    private void noticeOverSize(Context context, final List<OfflinePackageResponse> resultList, final int cityId, final ScenicSpotResponse spotBean) {
        // The dialog cannot be dismissed by touch outside; only the 下载 item queues the results,
        // and cancelling queues nothing.
        new ActionSheetDialog(context).builder().setTitle("您即将下载的音频已超过100M\n是否确定使用移动数据下载？")
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem("下载", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        saveWaitDownloadData(resultList, cityId, spotBean);
                    }
                }).setCancelTextColor(ActionSheetDialog.SheetItemColor.Blue)
                .show();
    }

    /**
     * 触发下载
     */
    public void startDownload() {
        // Without a connection nothing changes: the queue, mDownloading and the current entity
        // stay as they are.
        if (!NetUtils.getNetUtilsIntance().isConnected()) { // 无网络
            return;
        }
        // On mobile data (mNetworkType 0) downloading is blocked unless the saved mobile-data
        // preference is on or the app-wide mCanDownload flag has been set.
        if (BaseApplication.getInstance().mNetworkType == 0 && !SharePreUtil.getInstance().getBoolean("key_is_type_mobile") &&
                !BaseApplication.getInstance().mCanDownload) {  // 流量 = 且没有提示下载
            // The whole queue is moved into mTempNeedList and the table emptied, so until it is
            // restored the queue exists only in memory; the notice event is posted only when that
            // list is non-empty.
            BaseApplication.getInstance().mTempNeedList = DBUtil.getAllNeedDownload();
            DBUtil.clearNeedDownload(); // 清空下载数据库
            if (BaseApplication.getInstance().mTempNeedList != null && BaseApplication.getInstance().mTempNeedList.size() > 0) {
                EventBus.getDefault().post(new NoticeNetworkChangeEvent(true));
            }
            LogUtil.d("流量不能下载了");
            return;
        }
        // Cleared first, so a failed query or an empty queue never leaves an earlier entity as
        // current.
        mCurrentDownloadObj = null;
        try {
            // The queue head is whatever row the table returns first; the row stays in the table
            // while its download runs and is deleted by the finish, cancel or fail paths.
            OfflineFileEntity scenicSpotBean = Xutil.getInstance().findFirst(OfflineFileEntity.class);
            // Empty queue: the loop stops here, resetting the running flag, current entity and
            // call, and clearing mCanDownload so a later batch on mobile data is blocked again
            // unless the preference is set.
            if (scenicSpotBean == null) { // 没有数据了
                mDownloading = false;
                mCurrentDownloadObj = null;
                mCurrentDownloadCall = null;
                BaseApplication.getInstance().mCanDownload = false;
            } else {
                mCurrentDownloadObj = scenicSpotBean;
                startDownload(scenicSpotBean);

            }
        } catch (DbException e) {
            // A query error is only logged; the events below still fire, and with the current
            // entity cleared above no progress event is sent.
            LogUtil.d("", e);
            LogUtil.d("开始下载查询异常：", e);
        }

        // These events are posted on every pass, including the one that finds the queue empty, so
        // pages also hear about the idle state.
        updateDownloadSize();
        updateDownloadStatus("startDownload()");
        updatePage();
        if (mCurrentDownloadObj != null) {
            updateProgressShow(mCurrentDownloadObj);
            updateChildPage(mCurrentDownloadObj); // 是为了在子景点列表页面 给状态为等待下载的 子景点显示下载进度
        }

    }

    /**
     * Wires the queue-level reactions for one entity; every terminal callback ends by calling
     * startDownload() again, which is what advances the queue.
     */
    private void startDownload(final OfflineFileEntity entity) {

        startDownload(entity, new DownloadZipListener() {
            @Override
            public void OnCancel() {
                // The entry is dropped, not requeued, so a cancelled package must be requested
                // again to download.
                LogUtil.d("下载取消---- ");
                mCurrentDownloadObj = null;
                DBUtil.deleteHadDownloadItem(entity); // 取消下载的时候，删除数据
                startDownload(); // 取消完下载之后 继续下载
            }

            @Override
            public void OnProgress(long p) {
                // Status 1 marks the entity as downloading on the first tick. Events go out only
                // at multiples of 10 of p, which runs 0–50, so 10, 20, 30, 40 and 50 reach the UI
                // while 37 does not.
                if (p != mLastDownloadProgress) {
                    entity.setStatus(1);
                    entity.setProgress(p);
                    if (p % 10 == 0) {
                        updateProgressShow(entity);
                        updateDownloadStatus("startDownload OnProgress()" + p);
                        updateChildPage(entity);
                    }
                    mLastDownloadProgress = p;
                }
            }

            @Override
            public void OnFinish(final String filePath) {
                // Resets the shared download counter before unzipping, as the start of
                // startDownload(entity, listener) also does.
                lastProgress = 0;
                // Unzips into the offline directory root; zipSuccess receives the path of
                // data.json relative to that root.
                UnZipFileUtil.getInstance().UnZipFile(filePath, FileUtils.getOfflineFileDir(BaseApplication.getInstance()).getAbsolutePath() + File.separator, new UnZipFileUtil.ZipListener() {
                    @Override
                    public void zipStart() {
                        // Status 2 marks the unzip phase.
                        entity.setStatus(2);
                        updateDownloadStatus("zipStart（）");
                    }

                    @Override
                    public void zipSuccess(String jsonPath) {
                        // data.json is read into memory and deleted before parsing, so a failed
                        // parse leaves no json on disk to retry from.
                        String fullPath = FileUtils.getOfflineFileDir(BaseApplication.getInstance()).getAbsolutePath() + File.separator + jsonPath;
                        String jsonStr = FileUtils.getFileContentStr(fullPath);
                        FileUtils.deletFileByPath(fullPath);
                        // rootPath is the directory holding data.json, with its trailing
                        // separator. Example: jsonPath pkg/data.json gives <offline
                        // dir>/pkg/data.json and rootPath <offline dir>/pkg/, under which images/
                        // and audios/ are resolved.
                        if (!parseJsonAndSave(jsonStr, fullPath.substring(0, fullPath.indexOf("data.json")))) {
                            FileUtils.deletFileByPath(filePath); // 删除压缩包
                            OnFail(false, 2); // 解析或保存失败：不标记完成，与响应失败一样移出队列
                            return;
                        }
                        // The archive is deleted only after a successful parse, and status 3 (done)
                        // is set before the entry leaves the queue and the loop continues.
                        FileUtils.deletFileByPath(filePath); // 删除压缩包
                        entity.setStatus(3);
                        updateProgressShow(entity);
                        updateChildPage(entity);
                        DBUtil.deleteHadDownloadItem(entity);
                        // Download page refresh, then the next queue head.
                        EventBus.getDefault().post(new RefreshDownloadPageEvent(true, ""));
                        startDownload();
                    }

                    @Override
                    public void zipProgress(int p) {
                        if (p != mLastZipProgress) {
                            // The unzip percentage maps onto the upper half after the download's
                            // 0–50: p 0 gives 50, p 40 gives 70, p 100 gives 100.
                            int currentProgress = p / 2 + 50;
                            entity.setProgress(currentProgress);
                            updateProgressShow(entity);
                            // Status and child-page events only at multiples of 8 of the combined
                            // value, e.g. p 12 gives 56 and p 28 gives 64; the progress event
                            // above goes out on every change.
                            if (currentProgress % 8 == 0) {
                                updateDownloadStatus("zipProgress() " + currentProgress);
                                updateChildPage(entity);
                            }
                            mLastZipProgress = p;
                        }
                    }

                    @Override
                    public void zipFail() {
                        LogUtil.d("解压失败----");
                        // The entry is deleted and added again, putting a fresh row for it back in
                        // the queue; startDownload() then takes whichever row the table returns
                        // first.
                        DBUtil.deleteHadDownloadItem(entity);
                        DBUtil.addNeedDownloadItem(entity);
                        startDownload(); // 解压失败后 继续下载下一个
                    }
                });
            }

            @Override
            public void OnFail(boolean isCancel, int failType) {
                LogUtil.d("下载失败---- isCancel = " + isCancel);
                // Offline, the row stays queued so it can run later; online, it is removed here
                // and requeued below unless the call was cancelled or the failure was type 2.
                if (NetUtils.getNetUtilsIntance().isConnected(BaseApplication.getInstance())) { // 有网络，失败了 才删除待下载数据，无网络存到待下载数据库
                    DBUtil.deleteHadDownloadItem(entity); // 下载失败了 删除 已被下载的 条目
                }
                // Fail types: 0 transport failure, 1 error writing the body to disk, 2 a
                // non-successful response or a data.json that could not be parsed or saved; only
                // types 0 and 1 get another attempt.
                if (!isCancel && failType != 2) { // 取消操作不保存
                    DBUtil.addNeedDownloadItem(entity); // 非取消且非响应失败时 重新加入待下载数据库
                }
                updatePage();


                LogUtil.d("取消下载 发出下载刷新事件通知 ");
                updateDownloadStatus("OnFail()");
                // Continues the loop; with no network startDownload() returns at once, leaving the
                // queue for a later call.
                startDownload();
            }
        });
    }

    /**
     * 取消下载
     */
    public void cancelCurrentDownload() {
        // Cancelling makes the pending callback report a cancel or fail, and that callback moves
        // the loop on. Without a call, startDownload() is called here directly.
        if (mCurrentDownloadCall != null) {
            mCurrentDownloadCall.cancel();
        } else {
            startDownload();
        }
    }

    /**
     * 判断当前景区是否正在下载
     *
     * @param id 景区 id
     */
    public boolean isScenicDownloading(String id) {
        // Compares the given id as text with the current entity's id converted to text; false when
        // nothing is current.
        return mCurrentDownloadObj != null && TextUtils.equals(id, String.valueOf(mCurrentDownloadObj.getId()));
    }

    /**
     * Returns the live current entity only when this scenic is the one downloading; null for a
     * null bean or for any other scenic, including ones still waiting in the queue.
     */
    public OfflineFileEntity getDownloadEntityWithScenic(ScenicSpotResponse scenicSpotBean) {
        if (scenicSpotBean != null) {
            if (isScenicDownloading(scenicSpotBean.getId())) {
                return mCurrentDownloadObj;
            }
        }
        return null;
    }

    public OfflineFileEntity getDownloadEntityWithScenicId(String sceneId) {
        if (isScenicDownloading(sceneId)) {
            return mCurrentDownloadObj;
        }
        return null;
    }

    /**
     * Result: the current entity's own status (1 downloading, 2 unzipping, 3 done) when it is the
     * one running, else 1 when waiting in the queue, 3 when already saved, -1 otherwise. The
     * checks run in that order, so a queued package that is also saved reports 1.
     */
    public int getDownloadStatusBySceneId(String scenicId) {

        OfflineFileEntity entity;
        int status = -1;
        if ((entity = DownloadOfflinePackageUtil.getInstance().getDownloadEntityWithScenicId(scenicId)) != null) { // 正在下载中
            status = entity.getStatus();
        } else if (DBUtil.isScenicInWaitDownloadList(Integer.parseInt(scenicId))) { // 在等待下载表中
            status = 1;
        } else if (DBUtil.isScenicSaved(scenicId)) { // 在已下载表中
            status = 3;
        }
        return status;
    }

    /**
     * Values for the type argument of getDownloadUrlById, selecting the scene_id or city_id
     * parameter.
     */
    public static final int TYPE_PACK_SCENIC = 1;
    public static final int TYPE_PACK_CITY = 2;

    public static final String TYPE_STRING_PACK_CITY = "city";
    public static final String TYPE_STRING_PACK_SCENIC = "scenic";

    /**
     * The local file name is the last path segment of the decoded url; for example
     * …/pkgs/park%20a.zip is saved as park a.zip in the offline directory.
     */
    public void startDownload(final OfflineFileEntity scenicSpotBean, final DownloadZipListener listener) {
        lastProgress = 0;
        final String url = scenicSpotBean.getUrl();
        final String urlDecode = decodeUrl(url);
        String[] strs = urlDecode.split("/");
        String scenicName = strs[strs.length - 1];
        File file = new File(FileUtils.getOfflineFileDir(BaseApplication.getInstance()), scenicName);
        final String filePath = file.getAbsolutePath();
        // Builds a Retrofit service whose ProgressListener receives the byte counts of this
        // download.
        RetrofitAPI api = APIUtil.createResponseService(RetrofitAPI.class, new ProgressListener() {
            @Override
            public void onProgress(long progress, long contentLength, boolean done) {
                // contentLength -1 means the response gave no length, so no progress is reported
                // for that body.
                if (contentLength != -1) {
                    // Byte ratio as a whole percentage, halved when reported: 3 MB of 8 MB gives
                    // 37, passed on as 18.
                    long currentPro = progress * 100 / contentLength;
                    // lastProgress is shared across downloads and only increases. It is reset to 0
                    // when each download starts, so the next package can report progress from the start again.
                    if (currentPro > lastProgress) {
                        lastProgress = currentPro;
                        listener.OnProgress(currentPro / 2);
                    }
                }
            }
        });
        Call<ResponseBody> call = api.downloadZip(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A successful response with a body is written to disk first; OnFinish runs only
                // after the whole stream is saved.
                if (response.body() != null && response.isSuccessful()) {
                    try {
                        saveStreamToFile(response.body(), file, 0);
                        listener.OnFinish(filePath);
                    } catch (IOException e) {
                        LogUtil.d("", e);
                        LogUtil.d("下载失败了111");
                        // An IO error while saving reports type 1, passing whether the call was
                        // cancelled meanwhile.
                        listener.OnFail(call.isCanceled(), 1);
                    }
                } else {
                    LogUtil.d("下载失败了222");
                    // A non-successful or bodiless response counts as a cancel only if the call
                    // was cancelled; otherwise it is type 2, which OnFail does not requeue.
                    if (call.isCanceled()) { // 真的是 下载取消了
                        listener.OnCancel();
                    } else {
                        listener.OnFail(call.isCanceled(), 2);
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.d("下载失败了333", t);
                // Transport errors report type 0 with the cancel flag, so a cancel that surfaces
                // here goes through OnFail rather than OnCancel.
                listener.OnFail(call.isCanceled(), 0);
            }
        });
        // Stored after enqueue so cancelCurrentDownload can reach it; enqueue is asynchronous, so
        // the callbacks above fire later.
        mCurrentDownloadCall = call;
        // A call already cancelled at this point gets OnCancel here, apart from whatever its
        // callback later reports.
        if (mCurrentDownloadCall.isCanceled()) {
            listener.OnCancel();
        }
    }

    // 初始大小，若重新开始，则初始大小为0
    public static void saveStreamToFile(ResponseBody body, File targetFile, long initSize) throws IOException {
        // Copies the body to targetFile from byte initSize, 1 KB at a time, blocking until the
        // stream ends; the stream, channel and file are closed even when a read or write throws,
        // and the exception still reaches the caller.
        InputStream is = body.byteStream();
        byte[] b = new byte[1024];
        FileChannel fc = null;
        RandomAccessFile raf = null;
        try {
            // Mode "rw": the body is written as it arrives, without a sync to the device per 1 KB write.
            raf = new RandomAccessFile(targetFile, "rw");
            // The channel is only opened and closed; every write goes through raf.
            fc = raf.getChannel();
            // Writing starts at initSize and follows the body as it arrives, whatever length the
            // response reports.
            raf.seek(initSize);
            int len;
            while ((len = is.read(b)) != -1) {
                raf.write(b, 0, len);
            }
        } finally {
            is.close();
            if (fc != null) {
                fc.close();
            }
            if (raf != null) {
                raf.close();
            }
        }
    }

    // 上次回调的下载进度（百分比）
    private long lastProgress;

    /**
     * 更新当前等待下载文件大小
     */
    public void updateDownloadSize() {
        // The size comes from DBUtil over the waiting table, so it reflects the queue after the
        // latest add or delete.
        EventBus.getDefault().post(new RefreshDownloadSizeEvent(DBUtil.getWaitDownloadSize()));
    }

    /**
     * 更新景点列表页面状态
     */
    public void updateScenicListPageShow() {
        // Posts the same event as updatePage().
        EventBus.getDefault().post(new DownloadChildScenicsEvent(""));
    }

    /**
     * 下载进度更新
     *
     * @param entity 文件实例
     */
    private void updateProgressShow(OfflineFileEntity entity) {
        String tag = ""; // 当前状态是完成，tag 是 city_page_need_refresh，否则是 ""
        if (entity.getStatus() == 3) {
            tag = CITY_PAGE_NEED_REFRESH;
        }
        // Carries only the tag and the id as text; the third argument is null, so no entity or
        // progress value travels in this event.
        EventBus.getDefault().post(new UpdateScenicDownloadProgressEvent(tag, String.valueOf(entity.getId()), null));
    }


    /**
     * 子景点列表页面：下载进度、状态更新
     */
    private void updateChildPage(OfflineFileEntity entity) {
        // Posts only while a ChildScenicActivity is registered with AppManager, and carries the
        // live entity with its status and progress.
        if (AppManager.getAppManager().getActivity(ChildScenicActivity.class) != null) {
            EventBus.getDefault().post(new UpdateChildDownloadProgressEvent(String.valueOf(entity.getId()), entity));
        }

    }

    /**
     * 刷新全部页面
     */
    public void updatePage() {
        EventBus.getDefault().post(new DownloadChildScenicsEvent(""));
    }

    /**
     * 发出下载状态刷新事件
     */
    public void updateDownloadStatus(String tag) {
        LogUtil.d("发出下载刷新事件通知  " + tag);
        // City id of the current entity, or 0 when nothing is current, as after the queue empties.
        int scenicListId = 0;
        if (mCurrentDownloadObj != null) {
            scenicListId = mCurrentDownloadObj.getCityId();
        }
        EventBus.getDefault().post(new UpdateSceneDownloadStatusEvent(scenicListId, tag));
    }

    // 解析json、保存到本地，失败时返回 false
    private boolean parseJsonAndSave(String jsonStr, String rootPath) {
        LogUtil.d("图片及音频文件的根路径 = " + jsonStr);
        try {
            // The root must contain city, scene and subscenes: org.json's getJSONObject and
            // getJSONArray throw JSONException for a missing key, which ends the parse with false.
            JSONObject objRoot = new JSONObject(jsonStr);
            CityResponse city = new CityResponse();
            ScenicSpotResponse scenicSpot = new ScenicSpotResponse();
            JSONObject objCity = objRoot.getJSONObject("city");
            JSONObject objScenic = objRoot.getJSONObject("scene");
            // info_group_list is read through Utils, unlike the three required keys above.
            JSONArray infoGroupArray = Utils.getJsonArray(objRoot, "info_group_list");
            JSONArray subSceneList = objRoot.getJSONArray("subscenes");

            // Every user-download and play-info row below is tagged with this user id.
            int userId = BaseApplication.getInstance().getModel().getId();


            // Rows are written in the order city, scene, play info, child spots, each by
            // delete-then-replace or saveOrUpdate; nothing groups them in one transaction, so a
            // failure partway keeps the rows already written.
            if (objCity != null) { // 保存 city
                city.setId(getJsonIntValue(objCity, "id"));
                city.setName(getJsonStrValue(objCity, "name"));
                String cityImage = getJsonStrValue(objCity, "image");
                city.setImage(cityImage);
                city.setImagePath(getImagePath(rootPath, cityImage));
                city.setMap(getJsonStrValue(objCity, "map"));
                city.setCountry(getJsonIntValue(objCity, "country"));
                city.setLatitude(getJsonDoubleValue(objCity, "latitude"));
                city.setLongitude(getJsonDoubleValue(objCity, "longitude"));
                city.setSort(getJsonIntValue(objCity, "sort"));
                city.setIs_icon(getJsonBooleanValue(objCity, "is_icon"));
                city.setIs_neighbour_visible(getJsonBooleanValue(objCity, "is_neighbour_visible"));
                city.setIs_recommend(getJsonBooleanValue(objCity, "is_recommend"));
                city.setCenter_latitude(getJsonStrValue(objCity, "center_latitude"));
                city.setCenter_longitude(getJsonStrValue(objCity, "center_longitude"));
                city.setIntro(getJsonStrValue(objCity, "intro"));
                city.setIs_china(getJsonBooleanValue(objCity, "is_china"));
                //保存需下载城市数据
                DownloadCityInfo info = new DownloadCityInfo();
                info.setId(city.getId());
                info.setName(city.getName());
                Xutil.getInstance().saveOrUpdate(info);
                //如果需下载的城市已存在则覆盖
                List<CityResponse> sameIdCity = DBUtil.getCityByCityId(String.valueOf(city.getId()));
                if (sameIdCity != null && sameIdCity.size() > 0) {
                    Xutil.getInstance().delete(sameIdCity);
                }
                Xutil.getInstance().replace(city);
                //保存需下载文件路径数据
                DownloadFileInfo file = new DownloadFileInfo();
                // DownloadFileInfo rows are keyed by obj_id plus type; the old row for the same
                // pair is deleted first, and a failed delete is only logged before replace runs.
                file.setType("type_city");
                file.setObjId(getJsonIntValue(objCity, "id"));
                file.setName(getJsonStrValue(objCity, "name"));
                file.setImgPath(getImagePath(rootPath, cityImage));
                try {
                    Xutil.getInstance().delete(DownloadFileInfo.class, WhereBuilder.b("obj_id", "=", getJsonIntValue(objCity, "id")).and("type", "=", "type_city"));
                } catch (DbException e) {
                    LogUtil.d("", e);
                }
                Xutil.getInstance().replace(file);
                //保存user_download关系
                UserDownloadInfo userDownloadInfo = new UserDownloadInfo();
                // Type 1 marks a city download and type 2 a scene download; these rows are written
                // with save rather than replace.
                userDownloadInfo.setType(1);
                userDownloadInfo.setDownloadId(getJsonIntValue(objCity, "id"));
                userDownloadInfo.setUserId(userId);
                Xutil.getInstance().save(userDownloadInfo);

                if (objScenic != null) { // 保存 scene
                    // Only the first audio is used; a missing audios key throws and ends the
                    // parse, and an empty array leaves audio blank, so the file row's audio path
                    // below comes out empty.
                    JSONArray audios = objScenic.getJSONArray("audios");
                    String audio = "";
                    if (audios != null && audios.length() > 0) {
                        JSONObject audioObj = audios.getJSONObject(0);
                        audio = getJsonStrValue(audioObj, "audio");
                        scenicSpot.setAudioPath(getAudioPath(rootPath, audio));
                        scenicSpot.setAudios_id(getJsonIntValue(audioObj, "id"));
                        scenicSpot.setAudios_link_url(getJsonStrValue(audioObj, "link_url"));
                    }
                    String audioName = getJsonStrValue(objScenic, "audio_name");
                    // An empty audio_name falls back to 整体介绍.
                    scenicSpot.setAudio_name(TextUtils.isEmpty(audioName) ? "整体介绍" : audioName);
                    scenicSpot.setId(getJsonStrValue(objScenic, "id"));
                    scenicSpot.setParentId(getJsonIntValue(objScenic, "city"));
                    scenicSpot.setName(getJsonStrValue(objScenic, "name"));
                    scenicSpot.setName_en(getJsonStrValue(objScenic, "name_en"));
                    scenicSpot.setIntro(getJsonStrValue(objScenic, "intro"));
                    String image = getJsonStrValue(objScenic, "image");
                    scenicSpot.setImage(image);
                    scenicSpot.setImagePath(getImagePath(rootPath, image));
                    scenicSpot.setCity(getJsonStrValue(objScenic, "city"));
                    scenicSpot.setCity_name(getJsonStrValue(objScenic, "city_name"));
                    scenicSpot.setIs_locked(getJsonBooleanValue(objScenic, "is_locked"));
                    scenicSpot.setIs_icon(getJsonBooleanValue(objScenic, "is_icon"));
                    scenicSpot.setIs_navigation(getJsonBooleanValue(objScenic, "is_navigation"));
                    scenicSpot.setIs_published(getJsonBooleanValue(objScenic, "is_published"));
                    scenicSpot.setLatitude(getJsonDoubleValue(objScenic, "latitude"));
                    scenicSpot.setLongitude(getJsonDoubleValue(objScenic, "longitude"));
                    scenicSpot.setCenter_latitude(getJsonDoubleValue(objScenic, "center_latitude"));
                    scenicSpot.setCenter_longitude(getJsonDoubleValue(objScenic, "center_longitude"));
                    scenicSpot.setRecognition_open(getJsonBooleanValue(objScenic, "recognition_open"));
                    scenicSpot.setSubscenes(getJsonIntValue(objScenic, "subscenes"));
                    scenicSpot.setSort(getJsonIntValue(objScenic, "sort"));
                    scenicSpot.setIs_code_search_show(getJsonBooleanValue(objScenic, "is_code_search_show"));
                    scenicSpot.setNameplate_search_show(getJsonBooleanValue(objScenic, "nameplate_search_show"));
                    scenicSpot.setIs_small(getJsonBooleanValue(objScenic, "is_small"));
                    scenicSpot.setMuseum_pop(getJsonBooleanValue(objScenic, "museum_pop"));
                    scenicSpot.setMuseum_help(getJsonBooleanValue(objScenic, "museum_help"));
                    scenicSpot.setIs_major(getJsonBooleanValue(objScenic, "is_major"));
                    scenicSpot.setPackage_size(getJsonDoubleValue(objScenic, "package_size"));
                    scenicSpot.setScaling(getJsonStrValue(objScenic, "scaling"));
                    scenicSpot.setIs_recommend(getJsonBooleanValue(objScenic, "is_recommend"));
                    String mapImage = getJsonStrValue(objScenic, "map_image");
                    // Map and navi images are stored only as local paths, while image keeps the
                    // URL and gets a separate imagePath.
                    scenicSpot.setMap_image(getImagePath(rootPath, mapImage));
                    scenicSpot.setNavi_image(getImagePath(rootPath, getJsonStrValue(objScenic, "navi_image")));
                    scenicSpot.setNavi_left_latitude((float) getJsonDoubleValue(objScenic, "navi_left_latitude"));
                    scenicSpot.setNavi_left_longitude((float) getJsonDoubleValue(objScenic, "navi_left_longitude"));
                    scenicSpot.setNavi_right_latitude((float) getJsonDoubleValue(objScenic, "navi_right_latitude"));
                    scenicSpot.setNavi_right_longitude((float) getJsonDoubleValue(objScenic, "navi_right_longitude"));
                    scenicSpot.setMap_type(getJsonStrValue(objScenic, "map_type"));
                    String show_type = getJsonStrValue(objScenic, "show_type");
                    // A missing or empty show_type falls back to normal.
                    if (TextUtils.isEmpty(show_type)) {
                        scenicSpot.setShow_type("normal");
                    } else {
                        scenicSpot.setShow_type(show_type);
                    }

                    scenicSpot.setNavigation_radius(getJsonDoubleValue(objScenic, "navigation_radius"));
                    scenicSpot.setSpots_radius(getJsonDoubleValue(objScenic, "spots_radius"));
                    scenicSpot.setCountry(getJsonStrValue(objScenic, "country"));
                    scenicSpot.setVersion(getJsonIntValue(objScenic, "version"));


                    // route_list is read as text, since getString returns an array in its JSON
                    // form, and parsed with Gson; a missing key gives an empty string, Gson
                    // returns null, and no route rows are touched.
                    String routeListStr = getJsonStrValue(objScenic, "route_list");
                    Type type = new TypeToken<List<SceneRouteLineInfo>>() {
                    }.getType();
                    List<SceneRouteLineInfo> scenicRouteList = new Gson().fromJson(routeListStr, type);
                    if (scenicRouteList != null && scenicRouteList.size() > 0) {
                        for (SceneRouteLineInfo scenicRouteLineInfo : scenicRouteList) {
                            scenicRouteLineInfo.setSceneId(scenicSpot.getId());
                            // Each route's points get the route name and scene id, then replace
                            // that scene's old points with the same route name.
                            if (scenicRouteLineInfo.getPoint_list() != null && scenicRouteLineInfo.getPoint_list().size() > 0) {
                                for (RouteLinePointInfo scenicRouteLinePointInfo : scenicRouteLineInfo.getPoint_list()) {
                                    scenicRouteLinePointInfo.setRouteLineName(scenicRouteLineInfo.getName());
                                    scenicRouteLinePointInfo.setSceneId(scenicSpot.getId());
                                }
                                Xutil.getInstance().delete(RouteLinePointInfo.class, WhereBuilder.b("scene_id", "=", scenicSpot.getId()).and("route_line_name", "=", scenicRouteLineInfo.getName()));
                                Xutil.getInstance().save(scenicRouteLineInfo.getPoint_list());
                            }
                        }
                        // All routes of the scene are deleted and the parsed list saved, only when
                        // the list is non-empty.
                        Xutil.getInstance().delete(SceneRouteLineInfo.class, WhereBuilder.b("scene_id", "=", scenicSpot.getId()));
                        Xutil.getInstance().save(scenicRouteList);
                    }

                    //保存需下载景区数据
                    DownloadScenicInfo scenicInfo = new DownloadScenicInfo();
                    // The scene id and city must be decimal integer strings here; Integer.parseInt
                    // throws NumberFormatException otherwise.
                    scenicInfo.setId(Integer.parseInt(scenicSpot.getId()));
                    scenicInfo.setCityId(Integer.parseInt(scenicSpot.getCity()));
                    scenicInfo.setName(scenicSpot.getName());
                    Xutil.getInstance().saveOrUpdate(scenicInfo);
                    //如果需下载的景区数据已存在则覆盖
                    DBUtil.isScenicSavedAndDel(scenicSpot.getId());

                    // A failed replace of the scene is only logged, so the file and user rows
                    // below are still written.
                    try {
                        Xutil.getInstance().replace(scenicSpot);
                    } catch (DbException e) {
                        LogUtil.d("", e);
                    }
                    //保存需下载文件数据
                    DownloadFileInfo scFile = new DownloadFileInfo();
                    scFile.setType("type_scenic");
                    scFile.setObjId(getJsonIntValue(objScenic, "id"));
                    scFile.setName(getJsonStrValue(objScenic, "name"));
                    scFile.setVersion(getJsonIntValue(objScenic, "version"));
                    scFile.setImgPath(getImagePath(rootPath, image));
                    // audio is blank when the scene had no audios, which makes this path empty.
                    scFile.setAudioPath(getAudioPath(rootPath, audio));
                    scFile.setMapImagePath(getImagePath(rootPath, mapImage));
                    scFile.setNaviImagePath(getImagePath(rootPath, getJsonStrValue(objScenic, "navi_image")));
                    try {
                        Xutil.getInstance().delete(DownloadFileInfo.class, WhereBuilder.b("obj_id", "=", getJsonIntValue(objScenic, "id")).and("type", "=", "type_scenic"));
                    } catch (DbException e) {
                        LogUtil.d("", e);
                    }
                    Xutil.getInstance().replace(scFile);
                    //保存user_download关系
                    UserDownloadInfo scUserDownload = new UserDownloadInfo();
                    scUserDownload.setType(2);
                    scUserDownload.setDownloadId(getJsonIntValue(objScenic, "id"));
                    scUserDownload.setUserId(userId);
                    // parentId links the scene download to its city id.
                    int parentId = getJsonIntValue(objScenic, "city");
                    scUserDownload.setParentId(parentId);
                    LogUtil.d("景点下载信息，城市ID（parentId） = " + parentId);
                    try {
                        Xutil.getInstance().save(scUserDownload);
                    } catch (DbException e) {
                        LogUtil.d("", e);
                    }
                }

                // Saved with the scene's id and the array's JSON text, using save.
                if (infoGroupArray != null) { // 保存 scene play可选项
                    ScenePlayInfo scenePlayInfo = new ScenePlayInfo();
                    scenePlayInfo.setSceneId(getJsonStrValue(objScenic, "id"));
                    scenePlayInfo.setUserId(userId);
                    scenePlayInfo.setInfo(infoGroupArray.toString());
                    Xutil.getInstance().save(scenePlayInfo);
                }

                // Each child spot needs floor_manage and audios keys; either one missing throws
                // and ends the parse with false, keeping the children already written.
                if (subSceneList != null) { // 保存 子景点
                    for (int i = 0; i < subSceneList.length(); i++) {
                        ChildScenicSpotResponse childScenic = new ChildScenicSpotResponse();
                        JSONObject object = subSceneList.getJSONObject(i);
                        childScenic.setId(getJsonStrValue(object, "id"));
                        childScenic.setName(getJsonStrValue(object, "name"));
                        childScenic.setName_en(getJsonStrValue(object, "name_en"));
                        childScenic.setLatitude(getJsonDoubleValue(object, "latitude"));
                        childScenic.setLongitude(getJsonDoubleValue(object, "longitude"));
                        childScenic.setScene(getJsonIntValue(object, "scene"));
                        childScenic.setIs_locked(getJsonBooleanValue(object, "is_locked"));
                        childScenic.setNumber(getJsonStrValue(object, "number"));
                        childScenic.setCity(getJsonStrValue(object, "city"));
                        childScenic.setCity_name(getJsonStrValue(object, "city_name"));
                        childScenic.setCountry(getJsonStrValue(object, "country"));
                        JSONObject floorManage = object.getJSONObject("floor_manage");
                        childScenic.setIs_icon(getJsonBooleanValue(floorManage, "is_icon"));
                        childScenic.setFloor_manage_id(getJsonIntValue(floorManage, "id"));
                        childScenic.setFloor_manage_name(getJsonStrValue(floorManage, "floor_name"));
                        childScenic.setFloor_manage_image(getImagePath(rootPath, getJsonStrValue(floorManage, "image")));
                        String childImage = getJsonStrValue(object, "image");
                        childScenic.setImage(childImage);
                        childScenic.setImagePath(getImagePath(rootPath, childImage));
                        String cover = getJsonStrValue(object, "cover");
                        childScenic.setCover(cover);
                        // Cover images resolve to images/cover-<name>, so they stay apart from a
                        // main image of the same name.
                        childScenic.setCoverPath(getCoverImagePath(rootPath, cover));
                        childScenic.setTag(getJsonStrValue(object, "tag"));
                        JSONArray audios = object.getJSONArray("audios");
                        String audio = "";
                        if (audios != null && audios.length() > 0) {
                            JSONObject audioObj = audios.getJSONObject(0);
                            audio = getJsonStrValue(audioObj, "audio");
                            childScenic.setAudioPath(getAudioPath(rootPath, audio));
                            childScenic.setAudios_id(getJsonIntValue(audioObj, "id"));
                            childScenic.setAudios_link_url(getJsonStrValue(audioObj, "link_url"));
                        }

                        //如果需下载的子景点已存在则覆盖
                        DBUtil.isChildScenicSavedAndDel(childScenic.getId());
                        Xutil.getInstance().replace(childScenic);

                        DownloadFileInfo childFile = new DownloadFileInfo();
                        childFile.setType("type_child_scenic");
                        childFile.setObjId(getJsonIntValue(object, "id"));
                        childFile.setName(getJsonStrValue(object, "name"));
                        childFile.setImgPath(getImagePath(rootPath, childImage));
                        childFile.setAudioPath(getAudioPath(rootPath, audio));
                        childFile.setFloorManagerImagePath(getImagePath(rootPath, getJsonStrValue(floorManage, "image")));
                        childFile.setCoverPath(getCoverImagePath(rootPath, cover));
                        try {
                            Xutil.getInstance().delete(DownloadFileInfo.class, WhereBuilder.b("obj_id", "=", getJsonIntValue(object, "id")).and("type", "=", "type_child_scenic"));
                        } catch (DbException e) {
                            LogUtil.d("", e);
                        }
                        Xutil.getInstance().replace(childFile);
                    }
                }

            }

            // true only when every required key parsed and no uncaught DbException occurred.
            return true;
        } catch (JSONException e) {
            LogUtil.d("解析异常", e);
        } catch (DbException e) {
            LogUtil.d("存储异常", e);
        }
        return false;
    }


    /**
     * A missing key or null object gives an empty string; a JSON null value is read by org.json as
     * the text null, which the path helpers below treat as empty.
     */
    private String getJsonStrValue(JSONObject object, String key) {
        if (object == null) {
            return "";
        }
        if (object.has(key)) {
            try {
                return object.getString(key);
            } catch (JSONException e) {
                return "";
            }
        }
        return "";
    }


    /**
     * 0 for a null object, a missing key or a value org.json cannot read as an int; a numeric
     * string such as "12" is coerced to 12.
     */
    private int getJsonIntValue(JSONObject object, String key) {
        if (object == null) {
            return 0;
        }
        if (object.has(key)) {
            try {
                return object.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }


    /**
     * Same defaults as getJsonIntValue, returning 0.0.
     */
    private double getJsonDoubleValue(JSONObject object, String key) {
        if (object == null) {
            return 0;
        }
        if (object.has(key)) {
            try {
                return object.getDouble(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    /**
     * false for a null object, a missing key, or a value that is neither a boolean nor the string
     * true or false.
     */
    private boolean getJsonBooleanValue(JSONObject object, String key) {
        if (object == null) {
            return false;
        }
        if (object.has(key)) {
            try {
                return object.getBoolean(key);
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * null for a null object, a missing key or a value that is not an array.
     */
    private JSONArray getJsonArray(JSONObject object, String key) {
        if (object == null) {
            return null;
        }
        if (object.has(key)) {
            try {
                return object.getJSONArray(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }


    /**
     * Maps a remote image URL to its unzipped copy: decode, drop the query, keep the last segment
     * and prefix rootPath plus images/. Example: …/img/pic%201.jpg?w=200 gives rootPath +
     * images/pic 1.jpg. An empty rootPath, an empty url or the text null give an empty string.
     */
    private String getImagePath(String rootPath, String url) {
        if (TextUtils.isEmpty(rootPath) || TextUtils.isEmpty(url) || TextUtils.equals(url, "null")) {
            return "";
        }
        String path = "";
        String path1 = decodeUrl(url);
        if (path1.contains("?")) {
            path1 = path1.substring(0, path1.indexOf("?"));
        }
        String[] strs = path1.split("/");
        path = rootPath + "images/" + strs[strs.length - 1];
        try {
            byte[] t = path.getBytes();
            path = new String(t, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.d("转为中文异常", e);
        }
        return path;
    }

    /**
     * Same steps as getImagePath, with cover- before the file name.
     */
    private String getCoverImagePath(String rootPath, String url) {
        if (TextUtils.isEmpty(rootPath) || TextUtils.isEmpty(url) || TextUtils.equals(url, "null")) {
            return "";
        }
        String path = "";
        String path1 = decodeUrl(url);
        if (path1.contains("?")) {
            path1 = path1.substring(0, path1.indexOf("?"));
        }
        String[] strs = path1.split("/");
        path = rootPath + "images/cover-" + strs[strs.length - 1];
        try {
            byte[] t = path.getBytes();
            path = new String(t, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.d("转为中文异常", e);
        }
        return path;
    }

    /**
     * Unlike the image helpers the query is not stripped, so any ?part stays in the file name.
     * Example: …/a/track%201.mp3 gives rootPath + audios/track 1.mp3.
     */
    private String getAudioPath(String rootPath, String url) {
        if (TextUtils.isEmpty(rootPath) || TextUtils.isEmpty(url) || TextUtils.equals(url, "null")) {
            return "";
        }
        String path = "";
        String path1 = decodeUrl(url);
        String[] strs = path1.split("/");
        path = rootPath + "audios/" + strs[strs.length - 1];
        return path;
    }

    public static String decodeUrl(String path) {
        // An empty string for null or empty input, and also when decoding throws
        // UnsupportedEncodingException.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        try {
            // URLDecoder turns + into a space, so a literal + is first escaped to %2B: a+b%20c
            // decodes to a+b c.
            if (path.contains("+")) {
                path = path.replaceAll("\\+", "%2B");
            }
            path = URLDecoder.decode(path, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.d("解析url异常：", e);
            return "";
        }
        return path;
    }

    /**
     * Callbacks of startDownload(entity, listener): OnProgress receives the download half 0–50,
     * OnFinish the saved zip path, OnFail a cancel flag plus failure type 0, 1 or 2, and OnCancel
     * a cancelled call.
     */
    interface DownloadZipListener {

        void OnCancel();

        void OnFail(boolean isCancel, int failType);

        void OnProgress(long p);

        void OnFinish(String path);
    }

    // 子景区数据加载（视图回调为空）
    public static IChildScenicPresenterImpl mIChildScenicPresenter;

    static {
        // Every view method is empty, so nothing here reacts to the presenter's results; the
        // presenter is built once when the class loads.
        IChildScenicView view = new IChildScenicView() {
            @Override
            public void showProgress() {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void loadChildScenicList(List<ChildScenicSpotResponse> dataList) {

            }

            @Override
            public void loadChildScenicListV2(ChildScenicSpotEntityV2 dataList) {

            }

            @Override
            public void loadCityInfoSuccess(CityResponse city) {

            }

            @Override
            public void loadCityInfoFail(String msg) {

            }

            @Override
            public void loadSceneInfoSuccess(ScenicSpotResponse scenicSpotBean) {

            }

            @Override
            public void loadScenePlayInfoSuccess(List<SceneInfoEntity> infoGroupBeanList) {

            }

            @Override
            public void loadPriceInfoSuccess(PriceInfoEntity priceInfoEntity) {

            }

            @Override
            public void loadPriceInfoFail(String message) {

            }

            @Override
            public void getMapInfoSuccess(ScenicSpotMapResponse mapResponse) {

            }

            @Override
            public void getMapInfoFail() {

            }

            @Override
            public void loadCommentSizeSuccess(int sizeOfComment) {

            }

            @Override
            public void empty() {

            }

            @Override
            public void showErrorMessage(String msg, boolean isDisAut) {

            }
        };
        mIChildScenicPresenter = new IChildScenicPresenterImpl(view);
    }

    /**
     * Calls the shared presenter's loaders for scene id v, passing activity to the list loaders;
     * their results go to the empty view above.
     */
    public static void saveScData(Activity activity, String v) {
        mIChildScenicPresenter.getMapInfo(v);
        mIChildScenicPresenter.loadCommentSize(v);
        mIChildScenicPresenter.loadScenePlayInfo(v);
        mIChildScenicPresenter.loadDownloadList(activity, v);
        mIChildScenicPresenter.loadDownloadListV2(activity, v);
        mIChildScenicPresenter.loadSceneInfo(v);
        Map<String, String> map = new HashMap<>();
        map.put("ordering", "-sort");
        map.put("page_size", "9999");
        mIChildScenicPresenter.loadChildScenicListV2(activity, v);
    }


}
