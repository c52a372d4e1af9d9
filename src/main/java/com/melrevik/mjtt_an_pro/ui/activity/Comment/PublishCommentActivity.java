/*
 * Lets the user write a text comment of up to 200 characters with optional pictures, for either a
 * scene or a travel brochure, chosen by the entry type in the starting intent. Pictures are picked
 * through Matisse after a storage permission check, kept as paths in mImgPathList and shown in a
 * three-column grid whose hint disappears once any picture exists. On submit, scene comments hand
 * the text and compressed files to the comment presenter in one call, and the presenter reports
 * back through the ICommentView methods. Brochure comments post the text first, then upload each
 * picture against the returned comment id, and finish only after every upload has succeeded.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Comment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.ImageAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragmentActivity;
import com.melrevik.mjtt_an_pro.response.AddBrochureEntity;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.response.CommentResponse;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.ICommentView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.yanzhenjie.permission.PermissionListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发表图文评论
 */
public class PublishCommentActivity extends BaseFragmentActivity implements ICommentView, View.OnClickListener {


    /**
     * Intent extra holding TYPE_SCENE or TYPE_TOUR_BROCHURE; any other value leaves mId null and
     * makes submit do nothing after the text check.
     */
    public static final String ENTRY_TYPE = "entry_type";//进入评论的类型
    public static final int TYPE_TOUR_BROCHURE=561;//进入旅游锦囊
    public static final int TYPE_SCENE=563;//进入选景评论
    private TextView submit, title;
    private ImageView iv_back;
    private TextView tv_comment_count;//评论字数
    private EditText et_comment_reply;//写评论
    private LinearLayout ll_text_hint;
    private ImageView iv_hint;// 图片路径为空提示
    /**
     * Limit enforced by EditChangedListener, which cuts input beyond it and shows the count as
     * length/limit.
     */
    private int charMaxNum = 200;//最大字数

    private NetLoadDialog mDialog;
    /**
     * Created only for TYPE_SCENE in initViews, and used only on that path in onClick.
     */
    private ICommentPresenterImpl iCommentPresenter;//选景评论的presenter

    private String mId;//选景id 或者 锦囊id

    private int mType;//选景或者锦囊

    private static final int CHANGE_HEAD_REQUEST_STORAGE = 61;
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Cap on pictures per comment; the picker is asked for only the remaining slots.
     */
    private static final int IMG_MAX_SIZE=9;
    private RecyclerView mRvPic;// 显示图片的容器
    private ImageAdapter mImgAdapter;// 图片展示的适配器

    private List<String> mImgPathList;//图片地址集合

    /**
     * Count of successful brochure image uploads, reset before each batch and compared with the
     * list size to detect completion.
     */
    private int mHaveUploadSize;//已经上传的图片数量
    /**
     * Id returned by the brochure text post; every following image upload is filed under it, so it
     * must be set before uploadImgFile runs.
     */
    private int mTourBrochureCommentId;//锦囊评论的id，锦囊评论上传图片需要


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_publish_comment);
        // Defaults to 0 when the extra is absent, which matches neither type.
        mType = getIntent().getIntExtra(ENTRY_TYPE, 0);
        if (mType==TYPE_SCENE){
            // Callers must put the id under the extra key that matches the type, since the two
            // types use different keys.
            mId=getIntent().getStringExtra("scen_id");
        }else if (mType==TYPE_TOUR_BROCHURE){
            mId=getIntent().getStringExtra("brochure_id");
        }
        // Created before initViews because the adapter callbacks, the picker and setVisible all
        // read it.
        mImgPathList = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        if (mType==TYPE_SCENE){
            iCommentPresenter = new ICommentPresenterImpl(mId, this);
        }

        iv_back = findViewById(R.id.iv_back);
        title = findViewById(R.id.tv_title_content);
        title.setText("写评论");
        submit = findViewById(R.id.tv_feedback_submit);
        submit.setVisibility(View.VISIBLE);
        submit.setText("发布");
        tv_comment_count = findViewById(R.id.tv_comment_count);
        et_comment_reply = findViewById(R.id.et_comment_reply);
        ll_text_hint = findViewById(R.id.ll_text_hint);
        iv_hint = findViewById(R.id.iv_hint);

        mRvPic = findViewById(R.id.rv_pic);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRvPic.setLayoutManager(gridLayoutManager);
        // The adapter starts from its own empty list; mImgPathList is handed to it through
        // setImagePathList each time pictures are added or removed.
        List<String> mImgIdList = new ArrayList<>();

        mImgAdapter = new ImageAdapter(this, mImgIdList, IMG_MAX_SIZE, new ImageAdapter.OnClickItemListener() {
            @Override
            public void onClickChooseEntry() {
                // Both storage permissions must be held before the picker opens; if missing they
                // are requested first and the picker opens only when the request succeeds.
                if (!PermissionsUtil.hasPermission(PublishCommentActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionsUtil.permission(PublishCommentActivity.this,PublishCommentActivity.this.getWindow().getDecorView(), new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                            openImageChoose();
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                            ToastUtil.show(PublishCommentActivity.this, "请先获取权限");
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    openImageChoose();
                }
            }


            @Override
            public void onCLickDelImg(int position) {
                // Positions past the end of the list are ignored; after removal the grid is
                // refreshed and the empty hint re-evaluated.
                if (mImgPathList != null && position <= mImgPathList.size() - 1) {
                    mImgPathList.remove(position);
                    mImgAdapter.setImagePathList(mImgPathList);
                    setVisible();
                }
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

        // Opens the picker with camera capture through the app's file provider; chosen paths come
        // back in onActivityResult under REQUEST_CODE_CHOOSE. Only free slots may be selected:
        // with 4 pictures already chosen, 9 - 4 = 5 more are allowed.
        Matisse.from(PublishCommentActivity.this)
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

    @Override
    public void showProgress() {
        // The dialog is created once and reused for later requests.
        if (mDialog == null) {
            mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
        }
        mDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        // Relies on showProgress having run first, since that is where the dialog is created.
        mDialog.dismissDialog();
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.show(getApplicationContext(), msg);
    }

    @Override
    public void showSuccess(List<CommentResponse> commentResponseList) {

    }

    @Override
    public void showMyUserCount(String count) {

    }

    @Override
    public void empty() {

    }

    @Override
    public void showPlayMusicCommentResultOk() {

    }

    @Override
    public void showCommentResultOk() {

        // Reached from the presenter for scene comments and from this class for brochure comments,
        // once the text and all pictures are accepted.
        ToastUtil.showInCenter(PublishCommentActivity.this, "评论将由漫游助手筛选后公开显示");

        // Clears the temporary directory before closing the screen.
        ImgUtil.deleteDir(FileUtils.getTempDir());
        finish();
    }

    @Override
    public void showLikeResult(String result) {

    }

    @Override
    public void showReplyResult(String result) {

    }

    @Override
    public void deleteCommentResult(String result) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_feedback_submit:
                // Text is trimmed, so input of only spaces counts as empty and blocks submit;
                // pictures alone are not enough.
                String commentPicText = et_comment_reply.getText().toString().trim();
                if (TextUtils.isEmpty(commentPicText)) {
                    ToastUtil.show(getApplicationContext(), "评论内容不能为空!");
                    return;
                }
                if (mType==TYPE_SCENE) {
                    //压缩图片
                    File[] files = new File[mImgPathList.size()];
                    // Each picture is compressed in list order into the matching array slot; with
                    // no pictures an empty array is passed to the presenter.
                    for (int i = 0; i < mImgPathList.size(); i++) {
                        String path = mImgPathList.get(i);
                        File file = ImgUtil.compressFile(this, new File(path));
                        LogUtil.d("压缩后图片大小：" + ImgUtil.getFileSize(file.length()));
                        files[i] = file;
                    }
                    iCommentPresenter.commentAddPhoto(this, mId, commentPicText, files);
                }else if (mType==TYPE_TOUR_BROCHURE){
                    // Brochure comments need the server's comment id before pictures can be
                    // attached, so the text is posted first and the uploads chain from its
                    // response.
                    addTourBrochureTextComment(commentPicText);
                }
                break;
        }
    }

    private void addTourBrochureTextComment(String commentText) {
        // The dialog stays up across the text post and all image uploads; each ending path below
        // hides it.
        showProgress();
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .brochureAddComment(mId,commentText)
                .enqueue(new Callback<BaseObjResponse<AddBrochureEntity>>() {
                    @Override
                    public void onResponse(Call<BaseObjResponse<AddBrochureEntity>> call, Response<BaseObjResponse<AddBrochureEntity>> response) {
                        if (response.isSuccessful()&&response.body()!=null){
                            // A code of 0 in the body marks success; any other code shows the
                            // server message and leaves the screen open.
                            if (response.body().getCode()==0){

                                //评论添加成功,获取评论的id
                                mTourBrochureCommentId = response.body().getData().getComment_id();

                                if (!mImgPathList.isEmpty()){
                                    // Reset before the batch so the count reflects only this
                                    // submit's uploads.
                                    mHaveUploadSize = 0;
                                    //循环遍历上传图片
                                    for (int i=0;i<mImgPathList.size();i++){
                                        // All uploads are started at once without waiting on each
                                        // other, each sent with its list position.
                                        int finalI = i;
                                        uploadImgFile(finalI);
                                    }
                                }else {
                                    // With no pictures the comment is complete as soon as the text
                                    // is accepted.
                                    hideProgress();
                                    showCommentResultOk();
                                }

                            }else {
                                hideProgress();
                                ToastUtil.show(PublishCommentActivity.this,response.body().getMsg());
                            }
                        }else {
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
     * 上传对应的图片
     * @param index 图片在列表中的位置
     */
    private synchronized void uploadImgFile(int index) {
        String filrPath = mImgPathList.get(index);
        //压缩图片
        File img = ImgUtil.compressFile(this, new File(filrPath));
        //转换为RequestBody
        RequestBody pictureRequestBody = RequestBody.create(MediaType.parse("image/*"), img);
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .brochureCommentUploadImg(mTourBrochureCommentId, index, pictureRequestBody)
                .enqueue(new Callback<BaseStrDataResponse>() {
                    @Override
                    public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                        if (response.isSuccessful()&&response.body()!=null&&response.body().getCode()==0){
                            // Retrofit on Android delivers callbacks on the main thread, so these
                            // increments do not race. Completion is counted, not ordered: with
                            // three pictures, whichever response arrives third makes the count 3,
                            // equal to the list size, and finishes the comment.
                            mHaveUploadSize++;
                            LogUtil.d("img index = "+index+"  mHaveUploadSize = "+mHaveUploadSize);
                            if (mHaveUploadSize==mImgPathList.size()){
                                //全部上传完毕
                                hideProgress();
                                showCommentResultOk();
                            }
                        }else if (response.isSuccessful()&&response.body()!=null){
                            // A rejected upload or HTTP error hides the dialog and reports without
                            // finishing the screen; uploads already started keep running.
                            hideProgress();
                            ToastUtil.show(PublishCommentActivity.this, response.body().getMsg());
                        }else {
                            hideProgress();
                            Utils.dealWithErrorInfo(PublishCommentActivity.this, response.errorBody());
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                        hideProgress();
                        Utils.dealwithFailThrowable(PublishCommentActivity.this, t);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only confirmed results of the picker request are taken; new paths are appended after
        // those already chosen.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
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
     * The text and image hints show only while no picture is chosen.
     */
    private void setVisible() {
        if (mImgPathList.size() == 0) {
            ll_text_hint.setVisibility(View.VISIBLE);
            iv_hint.setVisibility(View.VISIBLE);
        } else {
            iv_hint.setVisibility(View.GONE);
            ll_text_hint.setVisibility(View.GONE);
        }
    }


    /**
     * Keeps the comment at charMaxNum characters and keeps the counter label current.
     */
    class EditChangedListener implements TextWatcher {

        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length against the limit, e.g. 57/200; when input briefly exceeds
            // the limit, afterTextChanged trims it and the resulting setText updates this to
            // 200/200.
            tv_comment_count.setText(s.length() + "/" + charMaxNum);
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = et_comment_reply.getSelectionStart();
            editEnd = et_comment_reply.getSelectionEnd();
            // Trims the overflow just before the cursor end so the most recently entered
            // characters are removed. Example: 198 characters plus a 5-character paste at the end
            // give length 203, excess 3, so the range 200 to 203 is deleted.
            int excess = s.length() - charMaxNum;
            if (excess > 0) {
                s.delete(editEnd - excess, editEnd);
                // Setting the text fires this watcher again, but the length is then at the limit
                // so no further trim happens; the cursor is then moved to the end.
                et_comment_reply.setText(s);
                et_comment_reply.setSelection(s.length());
            }
        }
    }
}
