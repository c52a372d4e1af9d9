/*
 * Screen for writing a comment with up to nine images, attached either to a scene or to a tour
 * brochure depending on the entry-type extra. Picked image paths build up in mImgPathList through
 * the Matisse picker, and the adapter and hint views are refreshed from that list after every add
 * or delete. On submit, a scene comment compresses every image and passes the text and files in
 * one call to the presenter. A brochure comment is sent in two stages: the text is posted first,
 * and the returned comment id is then used to upload each image separately, with a shared counter
 * deciding when all uploads are done. The progress dialog stays up across both stages and is
 * dismissed on the last success or on any failure.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.ImageAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragmentActivity;
import com.melrevik.mjtt_an_pro.presenter.ICommentPresenterImpl;
import com.melrevik.mjtt_an_pro.response.AddBrochureEntity;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.response.CommentResponse;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.ICommentView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发布评论（文字及图片）
 */
public class PublishCommentActivity extends BaseFragmentActivity implements ICommentView, View.OnClickListener {
    /**
     * Upper bound on images per comment; the adapter receives it, and the picker is capped at this
     * value minus the images already chosen.
     */
    private static final int IMG_MAX_SIZE = 9;
    public static final int TYPE_TOUR_BROCHURE = 561;
    public static final int TYPE_SCENE = 563;
    public static final String ENTRY_TYPE = "entry_type";

    /**
     * Any value other than the two type constants leaves mId null, and submit then does nothing
     * after the empty-text check.
     */
    private int mType;
    private String mId;
    /**
     * Built only for scene entries; onClick calls it only under the same type check, so brochure
     * comments never reach it and call the API directly.
     */
    private ICommentPresenterImpl iCommentPresenter;
    private ImageView iv_back;
    private TextView title;
    private TextView submit;
    private TextView tv_comment_count;
    private EditText et_comment_reply;
    private int charMaxNum = 200; // 限制评论字数
    private LinearLayout ll_text_hint;
    private ImageView iv_hint;
    private RecyclerView mRvPic;

    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final int CHANGE_HEAD_REQUEST_STORAGE = 61;//权限申请
    private ImageAdapter mImgAdapter;
    /**
     * The one list of chosen images; the adapter gets it through setImagePathList after each
     * change, and upload indexes point into it.
     */
    private List<String> mImgPathList;  // 路径列表
    private NetLoadDialog mDialog;
    /**
     * Written from the text-comment response before any upload is enqueued, because every image
     * upload sends it to link the image to that comment.
     */
    private int mTourBrochureCommentId; // 精品路线评价ID
    /**
     * Counts successful image uploads; when it equals the list size, all images are in and the
     * screen reports success.
     */
    private int mHaveUploadSize; // 已经上传的图片数目

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_publish_comment);

        // The default 0 matches neither type constant.
        mType = getIntent().getIntExtra(ENTRY_TYPE, 0);
        if (mType == TYPE_SCENE) {
            // Each type reads its id from a different extra key.
            mId = getIntent().getStringExtra("scen_id");
        } else if (mType == TYPE_TOUR_BROCHURE) {
            mId = getIntent().getStringExtra("brochure_id");
        }

        mImgPathList = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        if (mType == TYPE_SCENE) {
            iCommentPresenter = new ICommentPresenterImpl(mId, this);
        }

        iv_back = (ImageView) findViewById(R.id.iv_feedback_back);
        title = (TextView) findViewById(R.id.tv_title_content);
        title.setText("写评论");
        submit = (TextView) findViewById(R.id.tv_feedback_submit);
        submit.setVisibility(View.VISIBLE);
        submit.setText("发布");
        tv_comment_count = (TextView) findViewById(R.id.tv_comment_count);
        et_comment_reply = (EditText) findViewById(R.id.et_comment_reply);

        ll_text_hint = (LinearLayout) findViewById(R.id.ll_text_hint);
        iv_hint = (ImageView) findViewById(R.id.iv_hint);
        mRvPic = (RecyclerView) findViewById(R.id.rv_pic);
        // Three images per row.
        GridLayoutManager gm = new GridLayoutManager(this, 3);
        mRvPic.setLayoutManager(gm);
        // The adapter starts with its own empty list; mImgPathList is handed to it only after the
        // first pick or delete.
        List<String> pathList = new ArrayList<>();
        mImgAdapter = new ImageAdapter(this, pathList, IMG_MAX_SIZE, new ImageAdapter.OnClickItemListener() {
            @Override
            public void onClickChooseEntry() {
                // Both read and write storage permission must be granted. If either is missing,
                // both are requested, and the picker does not open on this tap.
                if (ContextCompat.checkSelfPermission(PublishCommentActivity.this, Manifest.permission
                        .READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(PublishCommentActivity.this, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PublishCommentActivity.this, new String[]
                            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            }, CHANGE_HEAD_REQUEST_STORAGE);
                } else {
                    openImageChoose();
                }
            }

            @Override
            public void onCLickDelImg(int position) {
                // Ignores positions past the end of the list, for example position 3 when there
                // are 3 images.
                if (mImgPathList == null || position > mImgPathList.size() - 1) {
                    return;
                }
                mImgPathList.remove(position);
                mImgAdapter.setImagePathList(mImgPathList);
                // Shows the hint again if this removed the last image.
                setVisible();
            }
        });
        mRvPic.setAdapter(mImgAdapter);

        setListener();
    }

    private void setListener() {
        iv_back.setOnClickListener(this);
        submit.setOnClickListener(this);
        et_comment_reply.addTextChangedListener(new EditChangedListener());
    }

    private void openImageChoose() {
        Matisse.from(this)
                .choose(MimeType.ofImage())  //选择mime的类型
                .theme(R.style.Matisse_Dracula)
                .capture(true) //选择照片时，是否显示拍照
                .captureStrategy(new CaptureStrategy(true, "com.melrevik.mjtt_an_pro.fileProvider", "img"))
                .imageEngine(new GlideEngine())  //图片加载引擎
                .countable(true)// 是否显示数字
                .maxSelectable(IMG_MAX_SIZE - mImgPathList.size())//最大选择数量为剩余可添加的数量
                .autoHideToolbarOnSingleTap(true)//单击是否隐藏toolbar
                .thumbnailScale(0.85f)//缩放比例
                .forResult(REQUEST_CODE_CHOOSE); // 请求码为 REQUEST_CODE_CHOOSE 的常量
    }

    @Override
    public void showProgress() {
        // Created on first use and reused for every later show.
        if (mDialog == null) mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
        mDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        // Relies on showProgress having created the dialog before this is called.
        mDialog.dismissDialog();
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.show(getApplicationContext(), msg);
    }

    @Override
    public void showCommentResultOk() {
        ToastUtil.showInCenter(this, "评论将由美景听听筛选后公开显示");
        // Reached on both the scene path and the brochure path once everything is posted.
        ImgUtil.deleteDir(FileUtils.getTempDir()); // 清除临时文件
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_feedback_back:
                finish();
                break;
            case R.id.tv_feedback_submit:
                // Trimmed, so input made only of spaces counts as empty and is rejected before any
                // compression or network call.
                String commentReply = et_comment_reply.getText().toString().trim();
                if (TextUtils.isEmpty(commentReply)) {
                    ToastUtil.show(getApplicationContext(), "评论内容不能为空!");
                    return;
                }
                if (mType == TYPE_SCENE) {
                    // The array has the same length as the list, so with no images an empty array
                    // is passed rather than null.
                    File[] files = new File[mImgPathList.size()];
                    for (int i = 0; i < mImgPathList.size(); i++) {
                        String path = mImgPathList.get(i);
                        File fileTemp = new File(path);
                        // Every image is compressed synchronously here before sending, and files
                        // keeps the same order as mImgPathList.
                        File fileTarget = ImgUtil.compressFile(this, fileTemp);
                        LogUtil.d("压缩后图片大小：" + ImgUtil.getFileSize(fileTarget.length()));
                        files[i] = fileTarget;
                    }
                    iCommentPresenter.commentAddPhoto(this, mId, commentReply, files);
                } else if (mType == TYPE_TOUR_BROCHURE) {
                    addTourBrochureTextComment(commentReply); // 精品路线添加文字评论，成功后再上传图片
                }
                break;
        }
    }

    /**
     * 精品路线添加文字评论，成功后再上传图片
     *
     * @param commentReply
     */
    private void addTourBrochureTextComment(String commentReply) {
        // The dialog shown here is dismissed only in one of three cases: there are no images, the
        // last upload succeeds, or any step fails.
        showProgress();
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .brochureAddComment(mId, commentReply)
                .enqueue(new Callback<BaseObjResponse<AddBrochureEntity>>() {
                    @Override
                    public void onResponse(Call<BaseObjResponse<AddBrochureEntity>> call, Response<BaseObjResponse<AddBrochureEntity>> response) {
                        // Three outcomes: HTTP success with code 0 goes on; HTTP success with
                        // another code shows the server message; an HTTP error goes to Utils.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode() == 0) {
                                // Stored before the uploads start, because uploadImgFile reads
                                // this field rather than taking it as a parameter.
                                mTourBrochureCommentId = response.body().getData().getComment_id();
                                mHaveUploadSize = 0;
                                if (!mImgPathList.isEmpty()) {  // 如果评论有图片，并且评论成功，则开始上传图片文件
                                    // Every upload is enqueued at once, so they run side by side;
                                    // each one passes its list position as the index parameter.
                                    for (int i = 0; i < mImgPathList.size(); i++) {
                                        uploadImgFile(i);
                                    }
                                } else {
                                    hideProgress();
                                    showCommentResultOk();
                                }
                            } else {
                                hideProgress();
                                ToastUtil.show(PublishCommentActivity.this, response.body().getMsg());
                            }
                        } else {
                            hideProgress();
                            Utils.dealWithErrorInfo(PublishCommentActivity.this, response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseObjResponse<AddBrochureEntity>> call, Throwable t) {
                        hideProgress();
                        Utils.dealwithFailThrowable(PublishCommentActivity.this, t);
                    }
                });
    }

    /**
     * 精品路线评论上传图片文件（带index参数，用来标记该文件图片和评论id的对应关系）
     *
     * @param index
     */
    private synchronized void uploadImgFile(final int index) {
        String path = mImgPathList.get(index);
        File fileTemp = new File(path);
        File compressFile = ImgUtil.compressFile(this, fileTemp);
        RequestBody body_1 = MultipartBody.create(MediaType.parse("image/*"), compressFile);
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .brochureCommentUploadImg(mTourBrochureCommentId, index, body_1)
                .enqueue(new Callback<BaseStrDataResponse>() {
                    @Override
                    public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
                            // Counts only HTTP success with body code 0. With 3
                            // images, the count goes 1, 2, 3, and success fires when it equals
                            // size 3.
                            mHaveUploadSize += 1;
                            LogUtil.d("img index = " + index + "  mHaveUploadSize = " + mHaveUploadSize);
                            if (mHaveUploadSize == mImgPathList.size()) {// 所有图片都上传完后，提示发布成功
                                hideProgress();
                                showCommentResultOk();
                            }
                        } else if (response.isSuccessful() && response.body() != null) {
                            hideProgress(); // 上传图片失败
                            ToastUtil.show(PublishCommentActivity.this, response.body().getMsg());
                        } else {
                            // Any single failed upload dismisses the dialog and reports the error.
                            // The screen stays open because the counter can no longer reach the
                            // list size.
                            hideProgress(); // 上传图片失败
                            Utils.dealWithErrorInfo(PublishCommentActivity.this, response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                        hideProgress(); // 上传图片失败
                        Utils.dealwithFailThrowable(PublishCommentActivity.this, t);
                    }
                });

    }

    /**
     * The remaining ICommentView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void showSuccess(List<CommentResponse> commentResponse) {

    }

    @Override
    public void showPlayMusicCommentResultOk() {

    }

    @Override
    public void showLikeResult(String msg) {

    }

    @Override
    public void showReplyResult(String msg) {

    }

    @Override
    public void deleteCommentResult(String msg) {

    }

    @Override
    public void showMyUserCount(String msg) {

    }

    @Override
    public void empty() {

    }

    class EditChangedListener implements TextWatcher {
        /**
         * Captured in beforeTextChanged on every edit and checked against the limit in
         * afterTextChanged.
         */
        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int i1, int i2) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int i1, int i2) {
            // Shows the current length against the limit, for example "57/200".
            tv_comment_count.setText(s.length() + "/" + charMaxNum);
        }

        @Override
        public void afterTextChanged(Editable s) {

            // 光标开始位置
            editStart = et_comment_reply.getSelectionStart();
            editEnd = et_comment_reply.getSelectionEnd();
            // When temp's length is over charMaxNum, it deletes the excess characters just before
            // the cursor start up to the selection end. For example, a 201st character typed at the
            // end is removed again.
            if (temp.length() > charMaxNum) {
                s.delete(editStart - (s.length() - charMaxNum), editEnd);
                // setText fires this watcher again, but the length is now back at the limit, so
                // the check fails and there is no loop; the cursor is then moved to the end.
                et_comment_reply.setText(s);
                et_comment_reply.setSelection(s.length());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // New paths are added to the existing ones; the picker's maxSelectable keeps the total
            // at nine or fewer.
            if (Matisse.obtainPathResult(data) != null) {
                mImgPathList.addAll(Matisse.obtainPathResult(data));
                mImgAdapter.setImagePathList(mImgPathList);
                setVisible();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 添加图片或删除图片时，提示文字和图片的可见性变化
     */
    private void setVisible() {
        // The hint text and image show only when no image is chosen.
        if (mImgPathList.size() == 0) {
            ll_text_hint.setVisibility(View.VISIBLE);
            iv_hint.setVisibility(View.VISIBLE);
        } else {
            iv_hint.setVisibility(View.GONE);
            ll_text_hint.setVisibility(View.GONE);
        }
    }
}
