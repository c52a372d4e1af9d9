/*
 * Drives the scenic-spots tab: it asks the model for purchased cities and updates the view, and it
 * downloads a QA item's image and then its audio into the QA folder. The image is fetched through
 * Glide and copied out of the cache, and only after that does the audio download start, posting
 * progress events over EventBus. When the audio is written, the item's database row for this city
 * and user is replaced and a refresh event is posted. A finished event follows every audio
 * attempt, successful or not.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.api.RetrofitAPI;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.download.ProgressListener;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadOfflinePackageUtil;
import com.melrevik.mjtt_an_pro.entity.QAAudioEntity;
import com.melrevik.mjtt_an_pro.events.QADownloadProgressEvent;
import com.melrevik.mjtt_an_pro.events.RefreshDownloadPageEvent;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IScenicSpotsTabPresenterImpl implements IScenicSpotsTabPresenter {

    private IScenicSpotsTabView mIScenicSpotsTabView;
    private IScenicSpotsTabModel mIScenicSpotsTabModel;
    private Context mContext;
    /**
     * Highest whole percent reported so far for the running audio download; progress events are
     * sent only when it rises.
     */
    private long lastProgress;
    /**
     * Holds the most recent audio download call.
     */
    private Call<ResponseBody> mDownloadCall;

    public IScenicSpotsTabPresenterImpl(Context context, IScenicSpotsTabView iScenicSpotsTabView) {
        mContext = context;
        mIScenicSpotsTabView = iScenicSpotsTabView;
        mIScenicSpotsTabModel = new IScenicSpotsTabModelImpl();
    }

    /**
     * Success and failure are handled the same way: the progress is hidden, showPurchase is
     * called, and the failure message is dropped.
     */
    @Override
    public void getPurchasedCity(Activity activity) {
        IScenicSpotsTabModelImpl.OnPurchasedCityListener onPurchasedCityListener = new IScenicSpotsTabModelImpl.OnPurchasedCityListener() {
            @Override
            public void onSuccess() {
                mIScenicSpotsTabView.hideProgress();
                mIScenicSpotsTabView.showPurchase();
            }

            @Override
            public void onFailure(String errorMsg) {
                mIScenicSpotsTabView.hideProgress();
                mIScenicSpotsTabView.showPurchase();
            }
        };
        mIScenicSpotsTabModel.getPurchasedCity(activity, onPurchasedCityListener);
    }

    /**
     * The image is saved under the QA folder with a name taken from its URL. The audio download
     * runs only after the image has been copied and only when the entity is non-null; if the image
     * fails, a toast is shown and no audio is fetched.
     */
    @Override
    public void downloadImgAndAudio(final int mCityId, final QAAudioEntity mQAAudioInfo, String imageUrl, final String audioUrl) {
        // 1、下载
        final String imgAbsPath = FileUtils.getQAFileDir(BaseApplication.getInstance()) + File.separator + FileUtils.getSaveFileName(imageUrl);
        Glide.with(BaseApplication.getInstance()).load(imageUrl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File file, GlideAnimation<? super File> glideAnimation) {
                FileUtils.copyFile(file.getAbsolutePath(), imgAbsPath);
                if (mQAAudioInfo != null) {
                    mQAAudioInfo.setImage_path(imgAbsPath);
                    downloadAudio(mCityId, mQAAudioInfo, audioUrl);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                ToastUtil.show(BaseApplication.getInstance(), "图片下载失败");
            }
        });
    }

    /**
     * The file name is the last path segment of the decoded URL, so a URL ending in /qa/x.mp3
     * gives x.mp3, saved in the QA folder.
     */
    private void downloadAudio(final int mCityId, final QAAudioEntity mQAAudioInfo, String url) {
        lastProgress = 0;
        String[] splits = DownloadOfflinePackageUtil.decodeUrl(url).split("/");
        String fileName = splits[splits.length - 1];

        final File file = new File(FileUtils.getQAFileDir(BaseApplication.getInstance()), fileName);
        final String filePath = file.getAbsolutePath();

        RetrofitAPI downloadService = APIUtil.createResponseService(RetrofitAPI.class, new ProgressListener() {
            @Override
            public void onProgress(long progress, long total, boolean done) {
                // A total of -1 means the length is unknown, so no progress is reported.
                if (total != -1) {
                    long totalProgress = (progress * 100L / total);
                    // lastProgress is reset when a download starts, so each download reports
                    // from its own start.
                    if (totalProgress > lastProgress) {
                        lastProgress = totalProgress;
                        // The percent is halved to a 0 to 50 scale and only even values are
                        // posted: 60 percent gives 30, which is posted, while 62 percent gives 31,
                        // which is skipped.
                        long progress_sub = totalProgress / 2;
                        LogUtil.d("progress = " + progress_sub);
                        if ((progress_sub % 2) == 0) {
                            EventBus.getDefault().post(new QADownloadProgressEvent(false, progress_sub));//传递出去
                        }
                    }
                }
            }
        });
        mDownloadCall = downloadService.downloadZip(url);
        mDownloadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is written from offset 0; an IOException here skips the
                        // database update and shows a retry toast.
                        DownloadOfflinePackageUtil.saveStreamToFile(response.body(), file, 0);
                        LogUtil.d("百问音频下载完成");
                        mQAAudioInfo.setAudio_path(filePath);
                        // The row is stored only when an image path is set, which the image step
                        // does before this download starts.
                        if (!TextUtils.isEmpty(mQAAudioInfo.getImage_path())) {
                            try {
                                // Removing any earlier row for this city and user before saving
                                // leaves one stored QA item per city per user.
                                Xutil.getInstance().delete(QAAudioEntity.class, WhereBuilder.b("set_id", "=", mCityId + "")
                                        .and("user_id", "=", BaseApplication.getInstance().getModel().getId()));
                                // The delete matches the city id, which is then stored as the
                                // entity's set id.
                                mQAAudioInfo.setSetId(mCityId + "");
                                mQAAudioInfo.setUserId(BaseApplication.getInstance().getModel().getId());
                                Xutil.getInstance().save(mQAAudioInfo);
                                EventBus.getDefault().post(new RefreshDownloadPageEvent(true, ""));
                            } catch (DbException e) {
                                LogUtil.d("", e);
                                ToastUtil.showInCenter(BaseApplication.getInstance(), "下载失败，请重试");
                            }
                        }
                    } catch (IOException e) {
                        ToastUtil.showInCenter(BaseApplication.getInstance(), "下载失败，请重试");
                    }
                } else {
                    // A non-2xx response is handed to the shared error handler with its error
                    // body, and no file is written.
                    Utils.dealWithErrorInfo(BaseApplication.getInstance(), response.errorBody());
                }
                // Posted after every response, successful or not, so listeners know the download
                // has ended; -1 carries no progress.
                EventBus.getDefault().post(new QADownloadProgressEvent(true, -1));//传递出去
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (call.isCanceled()) {
                    ToastUtil.showInCenter(BaseApplication.getInstance(), "取消下载");
                } else {
                    ToastUtil.showInCenter(BaseApplication.getInstance(), "下载失败，请重试");
                }
                EventBus.getDefault().post(new QADownloadProgressEvent(true, -1));//传递出去
            }
        });
    }
}
