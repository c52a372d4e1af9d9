/*
 * Lets the user pick up to nine images, compresses them off the main thread, and sends them
 * through the comment presenter, tied either to a route audio id (type 4) or to a scene and
 * subscene. Picks and deletions update mImgPathList and the adapter, then rebuild list_file.
 * upload() turns list_file into an array, opens a progress dialog and starts a timer that advances
 * its counter every 800 ms. The finished screen appears only once both the counter has passed the
 * image count and the presenter has reported success, or at once on success if the timer was
 * already stopped.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.ImageAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseFragmentActivity;
import com.melrevik.mjtt_an_pro.presenter.ICommentPresenterImpl;
import com.melrevik.mjtt_an_pro.response.CommentResponse;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.ICommentView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.PlayUploadDialog;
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

/**
 * Of the ICommentView callbacks, only progress, upload success and error do anything here; the
 * rest are empty.
 */
public class PlayUploadPhotoActivity extends BaseFragmentActivity implements ICommentView {

    private static final int CHANGE_HEAD_REQUEST_STORAGE = 61;
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Caps the total across all picks: the adapter gets it, and the picker is allowed only the
     * remaining slots.
     */
    private static final int IMG_MAX_SIZE = 9;

    private TextView tv_title_content;
    private TextView tv_feedback_submit;
    private TextView tv_error;
    private List<String> mImgPathList;
    private ImageAdapter mImgAdapter;
    /**
     * Compressed copies of mImgPathList, rebuilt in mHandler; upload() sends this list, not the
     * original paths.
     */
    private List<File> list_file;
    private PlayUploadDialog playUploadDialog;
    private NetLoadDialog mDialog;
    private ImageView iv_back;
    private LinearLayout ll_play_upload_error;
    private RelativeLayout rl_play_upload_submit;
    private RecyclerView mRvPic;
    private String scen_id;
    private String subscene_id;
    private int type;
    private String mRouteAudioId;
    private ICommentPresenterImpl iCommentPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_playuploadphoto);
        mImgPathList = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        // Type 4 reads only route_audio_id, so scen_id and subscene_id stay null for it, including
        // the scen_id passed to the presenter below.
        type = getIntent().getIntExtra("type", 0);
        if(type == 4){
            mRouteAudioId = getIntent().getStringExtra("route_audio_id");
        }else{
            scen_id = getIntent().getStringExtra("scen_id");
            subscene_id = getIntent().getStringExtra("subscene_id");
        }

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
        GridLayoutManager mgr = new GridLayoutManager(this, 3);
        mRvPic.setLayoutManager(mgr);
        List<String> mList = new ArrayList<>();
        mImgAdapter = new ImageAdapter(this, mList, IMG_MAX_SIZE, new ImageAdapter.OnClickItemListener() {
            @Override
            public void onClickChooseEntry() {
                // Both read and write storage must already be granted to open the picker;
                // otherwise both are requested under code 61 and the picker is not opened by this
                // tap.
                boolean permissionReaded = ContextCompat.checkSelfPermission(PlayUploadPhotoActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                boolean permissionWrite = ContextCompat.checkSelfPermission(PlayUploadPhotoActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (permissionReaded && permissionWrite) {
                    openImageChoose();
                } else {
                    ActivityCompat.requestPermissions(PlayUploadPhotoActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            CHANGE_HEAD_REQUEST_STORAGE);
                }
            }

            @Override
            public void onCLickDelImg(int index) {
                // Guards against an index past the end; a removal recompresses all remaining paths
                // on a new thread.
                if(mImgPathList!=null && index <= mImgPathList.size()-1){
                    mImgPathList.remove(index);
                    mImgAdapter.setImagePathList(mImgPathList);
                    new Thread(new MyThread()).start();
                }
            }
        });
        mRvPic.setAdapter(mImgAdapter);
        setListener();
    }

    private void setListener() {
        tv_feedback_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a successful upload the same button reads "完成" and just closes the screen.
                if(isUpload){
                    finish();
                }else{
                    if (mImgPathList.size() == 0) {
                        ToastUtil.show(getApplicationContext(), "请选择图片");
                        return;
                    }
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
        tv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry link calls upload() directly, reusing the existing list_file without
                // the empty-selection check.
                upload();
            }
        });
    }

    @Override
    public void showProgress() {
        // The loading dialog is created lazily, so hideProgress() assumes showProgress() ran
        // first.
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
    public void showSuccess(List<CommentResponse> list) {
    }

    @Override
    public void deleteCommentResult(String retcode) {
    }

    @Override
    public void showCommentResultOk() {
    }

    @Override
    public void showMyUserCount(String msg) {
    }

    @Override
    public void showPlayMusicCommentResultOk() {
        // A null mTimer means the progress timer was cancelled from the dialog or already
        // finished, so success completes the screen at once; otherwise the timer handler finishes
        // it after the counter runs out.
        isonSuccess = true;
        if(mTimer == null){
            isUpload = true;
        }
        if(isUpload){
            deleteFile();
            rl_play_upload_submit.setVisibility(View.VISIBLE);
            tv_feedback_submit.setVisibility(View.VISIBLE);
            tv_feedback_submit.setText("完成");
            iv_back.setVisibility(View.INVISIBLE);
            ll_play_upload_error.setVisibility(View.GONE);
            mRvPic.setVisibility(View.GONE);
        }

    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.show(this, msg);
        // Assumes showDialog() already created the upload dialog; the timer is stopped so it
        // cannot later show the finished screen.
        playUploadDialog.dismiss();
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
    public void showReplyResult(String msg) {
    }

    @Override
    public void showLikeResult(String msg) {
    }

    @Override
    public void empty() {
    }

    private void deleteFile(){
        File sdcard = Environment.getExternalStorageDirectory();
        // The directory is resolved relative to external storage from a saved preference; nothing
        // is deleted when that value is empty or absent.
        String str = SharePreUtil.getInstance().getString("mjtt_image_upload");
        if(!TextUtils.isEmpty(str)) {
            File file = new File(sdcard, str);
            ImgUtil.deleteDir(file);
        }
    }

    private synchronized void upload(){
        // Being synchronized, this blocks until a running compression pass releases the activity
        // lock, so the array holds the latest compressed files.
        File[] files = new File[list_file.size()];
        for (int i = 0; i < list_file.size(); i++) {
            File file = list_file.get(i);
            files[i] = file;
        }
        // The dialog and its timer start before the request so progress shows while the presenter
        // works.
        showDialog();
        if(type == 4) {
            iCommentPresenter.onplayUpdatePhoto(this, type, mRouteAudioId, "",files);
        }else{
            iCommentPresenter.onplayUpdatePhoto(this, type, scen_id, subscene_id,files);
        }
    }

    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Through MyThread this runs on the worker thread, not the main looper, because
            // dispatchMessage calls handleMessage on the caller's thread.
            super.handleMessage(msg);
            // A new list is built on every pick, and each pick compresses every chosen path again,
            // including ones compressed before. upload() waits for a compression in progress to
            // finish.
            synchronized (PlayUploadPhotoActivity.this) {
                list_file = new ArrayList<>();
                for (int i = 0; i < mImgPathList.size(); i++) {
                    String imgpath = mImgPathList.get(i);

                    //压缩图片
                    File file = ImgUtil.compressFile(PlayUploadPhotoActivity.this, new File(imgpath));
                    // A path that fails to compress is skipped, so list_file can be shorter than
                    // mImgPathList.
                    if (file != null) {
                        LogUtil.d("压缩后图片大小：" + ImgUtil.getFileSize(file.length()));
                        list_file.add(file);
                    }
                }
            }
        }
    };

    class MyThread implements Runnable {
        @Override
        public void run() {
            Message message = new Message();
            // dispatchMessage runs handleMessage synchronously on this thread, which keeps the
            // compression off the main thread.
            mHandler.dispatchMessage(message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> list = Matisse.obtainPathResult(data);
            if (list != null) {
                // New picks are appended to earlier ones, and all are recompressed below.
                mImgPathList.addAll(list);
                mImgAdapter.setImagePathList(mImgPathList);
                Thread mythread = new Thread(new MyThread());
                mythread.start();
            }
        }
    }

    private void openImageChoose() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.melrevik.mjtt_an_pro.fileProvider", "img"))
                .imageEngine(new GlideEngine())
                .countable(true)
                .maxSelectable(IMG_MAX_SIZE - mImgPathList.size())
                .autoHideToolbarOnSingleTap(true)
                .thumbnailScale(0.85f)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private void showDialog() {
        playUploadDialog = new PlayUploadDialog(this)
                .builder()
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stopping the timer freezes the counter; success reported later then
                        // completes the screen through the null-timer branch.
                        mTimer.cancel();
                        mTimer = null;
                    }
                });
        // Title starts at 0 of the current image count; the first timer tick fires immediately and
        // sets the same text.
        playUploadDialog.setTitle("0/" + mImgPathList.size());
        playUploadDialog.show();
        setTimerTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private Timer mTimer;
    /**
     * Starts at -1 so the first tick shows 0; reset by setTimerTask on every upload.
     */
    private int uploadIndex = -1;
    /**
     * Once true, the submit button closes the activity instead of uploading.
     */
    private boolean isUpload = false;
    /**
     * Set only by the success callback; the timer handler waits on it before finishing.
     */
    private boolean isonSuccess = false;
    Handler doActionHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Example with 2 images: ticks at 0, 800, 1600 and 2400 ms move the counter
                // -1→0→1→2→3, and the tick at 3200 ms is the first where 3 > 2, so the finished
                // screen appears no sooner than that and only if success has arrived.
                if (uploadIndex > mImgPathList.size()) {
                    if(isonSuccess) {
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
                    uploadIndex++;
                }
            }
        }
    };


    void setTimerTask() {
        uploadIndex = -1;
        // The task runs on the Timer's own thread, so it only posts a message; the UI changes
        // happen in doActionHandler on the main looper. Starts with no delay and repeats every 800
        // ms until cancelled.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                doActionHandler.sendMessage(message);
            }
        }, 0, 800);
    }
}
