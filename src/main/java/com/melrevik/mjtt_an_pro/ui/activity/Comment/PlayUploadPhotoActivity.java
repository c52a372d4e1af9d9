/*
 * Lets the user pick up to nine images for a scene or route audio, compresses them on a background
 * thread, and sends the compressed files through the comment presenter, then switches the screen
 * to a finished or error state. Images are added in onActivityResult or removed through the
 * adapter, and each change starts a new compression pass over a snapshot of the current paths.
 * upload waits for the latest pass, opens a progress dialog driven by an 800 ms timer, and calls
 * the presenter. The presenter's success or error callback and the timer's counter together decide
 * when the completion view appears.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Comment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.ImageAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragmentActivity;
import com.melrevik.mjtt_an_pro.response.CommentResponse;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.ICommentView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.PlayUploadDialog;
import com.yanzhenjie.permission.PermissionListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.util.LogUtil;

public class PlayUploadPhotoActivity extends BaseFragmentActivity  implements ICommentView {

    /**
     * Passed to Matisse in openImageChoose and matched in onActivityResult; the two must stay
     * equal or picked images are ignored.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final int CHANGE_HEAD_REQUEST_STORAGE = 61;
    /**
     * Shared by the adapter and openImageChoose, which only allows the free slots, e.g. 9 - 4
     * already picked = 5 more.
     */
    private static final int IMG_MAX_SIZE = 9;

    /**
     * Read from the intent: 4 targets a route audio, any other value a scene and subscene;
     * defaults to 0 when absent.
     */
    private int type;
    private String scen_id;
    private String subscene_id;
    private String mRouteAudioId;
    private RelativeLayout rl_play_upload_submit;
    private LinearLayout ll_play_upload_error;
    private TextView tv_error;
    private TextView tv_feedback_submit;
    private ImageView iv_back;
    private TextView tv_title_content;
    private RecyclerView mRvPic;
    private ImageAdapter mImgAdapter;
    /**
     * Picked paths in display order; the adapter, each compression snapshot and the progress
     * dialog title all read it.
     */
    private List<String> mImgPathList;
    private NetLoadDialog mDialog;
    private ICommentPresenterImpl iCommentPresenter;
    private PlayUploadDialog playUploadDialog;
    private Timer mTimer;
    /**
     * Result of the latest finished pass, written on a worker thread and read on the main thread
     * in upload; null until a pass completes.
     */
    private volatile List<File> list_file;
    /**
     * Latest started compression thread; upload joins it and handleMessage compares against it to
     * drop results from older passes.
     */
    private volatile Thread mCompressThread;

    /**
     * Bound to the main looper, but MyThread calls dispatchMessage, which runs handleMessage
     * synchronously on the calling worker thread, so compression happens off the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            List<File> compressed = new ArrayList<>();
            List<String> paths = (List<String>) msg.obj;
            for (int i = 0;i<paths.size();i++){
                String path = paths.get(i);

                // Files for which compressFile returns null are skipped, so list_file can be
                // shorter than the path list.
                File compressFile = ImgUtil.compressFile(PlayUploadPhotoActivity.this, new File(path));

                if (compressFile != null){
                    LogUtil.d("压缩后图片大小："+ImgUtil.getFileSize(compressFile.length()));
                    compressed.add(compressFile);
                }
            }
            // Only the most recently started pass publishes its result.
            if (Thread.currentThread() == mCompressThread) {
                list_file = compressed;
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_playuploadphoto);
        mImgPathList = new ArrayList<>();
        initViews();
    }

    private void initViews() {

        type = getIntent().getIntExtra("type", 0);
        if (type == 4){
            mRouteAudioId = getIntent().getStringExtra("route_audio_id");
        }else {
            scen_id = getIntent().getStringExtra("scen_id");
            subscene_id = getIntent().getStringExtra("subscene_id");
        }
        // The presenter gets scen_id, which stays null when type is 4.
        iCommentPresenter = new ICommentPresenterImpl(scen_id, this);

        rl_play_upload_submit = findViewById(R.id.rl_play_upload_submit);
        ll_play_upload_error = findViewById(R.id.ll_play_upload_error);
        tv_error = findViewById(R.id.tv_error);
        tv_feedback_submit = findViewById(R.id.tv_feedback_submit);
        tv_feedback_submit.setText("上传");
        tv_feedback_submit.setVisibility(View.VISIBLE);

        iv_back = findViewById(R.id.iv_back);
        tv_title_content = findViewById(R.id.tv_title_content);
        tv_title_content.setText("上传照片");
        mRvPic = findViewById(R.id.rv_pic);

        GridLayoutManager mGManager = new GridLayoutManager(this, 3);
        mRvPic.setLayoutManager(mGManager);
        List<String> pathList = new ArrayList<>();

        // The adapter starts with its own empty list and is later given mImgPathList through
        // setImagePathList.
        mImgAdapter = new ImageAdapter(this, pathList, IMG_MAX_SIZE, new ImageAdapter.OnClickItemListener() {
            @Override
            public void onClickChooseEntry() {
                // Storage and camera permissions are checked because the picker can also take
                // photos; if they are refused, the picker is not opened and a toast is shown.
                if (!PermissionsUtil.hasPermission(PlayUploadPhotoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    PermissionsUtil.permission(PlayUploadPhotoActivity.this, getWindow().getDecorView(), new PermissionListener() {
                        @Override
                        public void onSucceed(int i, @NonNull List<String> list) {
                            openImageChoose();
                        }

                        @Override
                        public void onFailed(int i, @NonNull List<String> list) {
                            ToastUtil.show(PlayUploadPhotoActivity.this, "请先获取权限");
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                } else {
                    openImageChoose();
                }
            }

            @Override
            public void onCLickDelImg(int position) {//控制 移除图片
                // Positions past the end of the list are ignored.
                if (mImgPathList == null || position > mImgPathList.size() - 1) {
                    return;
                }
                mImgPathList.remove(position);
                mImgAdapter.setImagePathList(mImgPathList);
                // A new pass compresses the remaining paths; an older pass still running will not
                // publish because it is no longer mCompressThread.
                mCompressThread = new Thread(new MyThread());
                mCompressThread.start();
            }
        });
        mRvPic.setAdapter(mImgAdapter);
        setListener();
    }

    private void setListener() {
        tv_feedback_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the completion view has been shown, this button reads 完成 and only closes
                // the screen.
                if (isUpload){
                    finish();
                    return;
                }

                if (mImgPathList.size() == 0) {
                    ToastUtil.show(getApplicationContext(), "请选择图片");
                } else {
                    upload();
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Retry from the error view runs upload again with the current list_file.
        tv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });

    }

    @Override
    public void showProgress() {
        if (mDialog == null) {
            mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
        }
        mDialog.showDialog();
    }

    @Override
    public void hideProgress() {

        mDialog.dismissDialog();
    }

    @Override
    public void showErrorMessage(String msg) {

        ToastUtil.show(this, msg);
        // On error the progress dialog is closed, and the grid and submit button are hidden,
        // leaving only the error layout with its retry link.
        playUploadDialog.dismiss();
        // the timer is already gone if the user cancelled the upload dialog
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        rl_play_upload_submit.setVisibility(View.GONE);
        ll_play_upload_error.setVisibility(View.VISIBLE);
        mRvPic.setVisibility(View.GONE);
        tv_feedback_submit.setVisibility(View.GONE);
    }
    @Override
    public void empty() {

    }

    @Override
    public void showPlayMusicCommentResultOk() {
        // Records success for the timer handler; while the dialog is still counting, the handler
        // shows the completion view later, once its counter passes the image count.
        isonSuccess  = true;
        // mTimer is null here only when the user cancelled the progress dialog
        if (isUpload || mTimer == null){
            isUpload = true;

            deleteFile();

            rl_play_upload_submit.setVisibility(View.VISIBLE);
            tv_feedback_submit.setVisibility(View.VISIBLE);
            tv_feedback_submit.setText("完成");
            iv_back.setVisibility(View.INVISIBLE);
            ll_play_upload_error.setVisibility(View.GONE);
            mRvPic.setVisibility(View.GONE);

        }
    }

    /**
     * Deletes the directory named by the preference key mjtt_image_upload inside the app's
     * internal files directory; nothing is deleted when that value is empty or absent.
     */
    private void deleteFile(){
        File file = BaseApplication.getInstance().getApplicationContext().getFilesDir();
        String mjtt_image_upload = SharePreUtil.getInstance().getString("mjtt_image_upload");

        if (!TextUtils.isEmpty(mjtt_image_upload)){
            File file_upload = new File(file, mjtt_image_upload);
            ImgUtil.deleteDir(file_upload);
        }

    }

    /**
     * Blocks the main thread until the latest compression pass ends, so list_file matches the
     * current picks; if interrupted, the flag is restored and whatever list_file holds is used.
     */
    private void upload(){

        Thread compressThread = mCompressThread;
        if (compressThread != null) {
            try {
                compressThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        // Copied into the File[] that the presenter call takes.
        File[] files = new File[list_file.size()];
        for (int i = 0;i<list_file.size();i++){
            files[i] = list_file.get(i);
        }

        showDialog();

        if (type == 4) {
            // Route audio uploads pass an empty subscene id.
            iCommentPresenter.onplayUpdatePhoto(this,type,mRouteAudioId, "", files);
        }else {
            iCommentPresenter.onplayUpdatePhoto(this,type,scen_id, subscene_id, files);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or any other request code changes nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> pathList = Matisse.obtainPathResult(data);
            if (pathList != null) {
                // New picks are appended to earlier ones; the limit set in openImageChoose keeps
                // the total at nine or fewer.
                mImgPathList.addAll(pathList);
                mImgAdapter.setImagePathList(mImgPathList);
            } else {
                // Without a result list, no compression pass is started.
                return;
            }

            mCompressThread = new Thread(new MyThread());
            mCompressThread.start();
        }
    }

    /**
     * One compression pass; it carries its own copy of the paths, so later edits to mImgPathList
     * do not change what this pass compresses.
     */
    class MyThread implements Runnable{

        // Taken on the thread that creates the task, before the worker starts.
        private final List<String> paths = new ArrayList<>(mImgPathList);

        @Override
        public void run() {
            Message message = new Message();
            message.obj = paths;
            mHandler.dispatchMessage(message);
        }
    }


    private void openImageChoose() {
        // Opens the Matisse image picker with camera capture saved through the app's FileProvider
        // under img, showing selection numbers and limiting picks to the free slots.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)   // 调用系统拍摄
                .captureStrategy(new CaptureStrategy(true, "com.melrevik.mjtt_an_pro.fileProvider", "img"))
                .imageEngine(new GlideEngine())
                .countable(true)
                .maxSelectable(IMG_MAX_SIZE - mImgPathList.size())
                .autoHideToolbarOnSingleTap(true)
                .thumbnailScale(0.85f)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void showMyUserCount(String data) {

    }

    @Override
    public void showReplyResult(String data) {

    }

    @Override
    public void deleteCommentResult(String data) {

    }

    @Override
    public void showCommentResultOk() {

    }

    @Override
    public void showLikeResult(String data) {

    }

    @Override
    public void showSuccess(List<CommentResponse> data) {

    }

    private void showDialog() {
        // The negative button only stops the progress counter by nulling mTimer; the request keeps
        // going, and the success or error callback then updates the screen directly.
        playUploadDialog = new PlayUploadDialog(this).builder().setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimer.cancel();
                mTimer = null;
            }
        });
        // The title starts at 0/n for n picked paths, and timer ticks advance it.
        playUploadDialog.setTitle("0/" + mImgPathList.size());
        playUploadDialog.show();

        setTimerTask();
    }

    /**
     * Progress counter advanced by timer ticks; -1 means no tick has run yet.
     */
    private int uploadIndex = -1;
    /**
     * True once the completion view is shown; it turns the submit button into a close button.
     */
    private boolean isUpload = false;
    /**
     * Set by the presenter's success callback; the timer handler waits for it before finishing.
     */
    private boolean isonSuccess = false;
    void setTimerTask() {
        uploadIndex = -1;
        // Fires immediately and then every 800 ms on the timer's own thread; each tick posts
        // what=1 to doActionHandler so views are only touched on the main thread.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                doActionHandler.sendMessage(message);
            }
        }, 0, 800);
    }

    Handler doActionHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {

                // Trace for 3 images: ticks move uploadIndex from -1 through 3, showing 0/3 up to
                // 3/3, and the next tick moves it to 4. From then on, each tick checks
                // isonSuccess, so completion comes no earlier than the sixth tick, about 4 s after
                // the dialog opens, and ticks continue until success arrives.
                if (uploadIndex > mImgPathList.size()) {
                    if (isonSuccess){

                        isUpload = true;
                        playUploadDialog.dismiss();
                        mTimer.cancel();
                        mTimer = null;

                        deleteFile();

                        rl_play_upload_submit.setVisibility(View.VISIBLE);
                        tv_feedback_submit.setVisibility(View.VISIBLE);
                        tv_feedback_submit.setText("完成");
                        iv_back.setVisibility(View.INVISIBLE);
                        ll_play_upload_error.setVisibility(View.GONE);
                        mRvPic.setVisibility(View.GONE);
                    }

                } else if (uploadIndex < mImgPathList.size()) {
                    uploadIndex++;
                    playUploadDialog.setTitle(uploadIndex + "/" + mImgPathList.size());
                } else {
                    // Moves past the count without changing the title, so n/n stays on screen for
                    // one more tick before the success check starts.
                    uploadIndex++;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Stops the timer and drops queued ticks so no tick reaches the dialog or the views after
        // the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        doActionHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
