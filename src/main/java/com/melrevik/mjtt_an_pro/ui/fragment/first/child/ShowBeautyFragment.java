/*
 * Lets a user publish a scenic spot: the city and scenic-spot names plus up to four chosen images
 * are sent as a multipart form through a presenter, which reports back through the view callbacks.
 * The fragment arguments decide the type string sent as wanna_type and used as the title, and
 * whether the name fields are prefilled and locked for a play-page entry. Text edits, image
 * additions and deletions all lead to checkSubmitStatus, which sets btnActive and the submit
 * color; onClick reads btnActive before calling showPost. After showSuccess the submit label
 * becomes "完成" and the next tap leaves through onBackPressed.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.ImageAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.presenter.IWantPresenter;
import com.melrevik.mjtt_an_pro.presenter.IWantPresenterImpl;
import com.melrevik.mjtt_an_pro.response.WantResponse;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.view.IAddScenicspotView;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.yanzhenjie.permission.PermissionListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.common.util.LogUtil;

/**
 * 发布美景（列表）
 */
public class ShowBeautyFragment extends BaseFragment implements View.OnClickListener, IAddScenicspotView {
    /* 拍摄照片请求码 */
    private static final int CHANGE_HEAD_REQUEST_CAMERA = 60;
    /* 打开相册请求码 */
    private static final int CHANGE_HEAD_REQUEST_STORAGE = 61;
    /* 扫描二维码请求码 */
    private static final int SCAN_REQUEST_CAMERA = 161;

    /**
     * Request code given to Matisse forResult and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 24;
    /**
     * Image cap shared by the adapter and the picker; openImageChoose subtracts the current count,
     * so with 3 images chosen the picker allows only 1 more.
     */
    private static final int IMG_MAX_SIZE = 4;

    private ImageView result_img;
    private TextView tv_feedback_submit;
    private DeletableEditText city_et;
    private DeletableEditText scenicspot_et;
    private DeletableEditText child_et;
    /**
     * Kept across onCreateView calls so the layout is inflated once while views are looked up
     * again each time.
     */
    private View rootView;
    private ImageView iv_back;
    private ImageView topImageView;
    private RecyclerView mRvPic; // 上传图片列表

    private IWantPresenter iWantPresenter;
    private NetLoadDialog mDialog;
    private String clickNameStr;
    /**
     * Paths of chosen images in display order; showPost numbers the upload parts from this order.
     * Created in onCreate, before initViews reads its size.
     */
    private List<String> mImgPathList; // 上传图图片list
    private ImageAdapter mImgAdapter; // 选择图片的适配器;
    /**
     * Handle for the current keyboard listener registration, used to unregister it on
     * re-registration and in onDestroy.
     */
    private Unregistrar mKeyboardUnregistrar;

    private RelativeLayout mRlShowChild; // 区域第三个景区
    private boolean mFromPlayPage; // 是否来自play page
    private String mCityName;
    private String mScenicName;
    private String mChildName;

    /**
     * True only while setChecked was the last of setChecked/setUnchecked to run.
     */
    public boolean btnActive = false;


    /**
     * Arguments are attached only when non-null; with null, onCreate leaves the title, names and
     * play-page flag unset.
     */
    public static ShowBeautyFragment newInstance(Bundle args) {
        ShowBeautyFragment fragment = new ShowBeautyFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Arguments are written only when stateStr is non-empty, and then from_play_page is always
     * true; with an empty stateStr the fragment gets no arguments and its name fields stay
     * editable.
     */
    public static ShowBeautyFragment newInstance(String stateStr, String cityName, String scenicName
            , String childScenicName) {
        ShowBeautyFragment fragment = new ShowBeautyFragment();
        if (!TextUtils.isEmpty(stateStr)) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_state_name", stateStr);
            bundle.putString("city_name", cityName);
            bundle.putString("scenic_name", scenicName);
            bundle.putString("child_scenic_name", childScenicName);
            bundle.putBoolean("from_play_page", true);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            clickNameStr = bundle.getString("extra_state_name");

            // getBoolean yields false when the key is absent, so a bundle passed through the other
            // factory without this key opens editable fields.
            mFromPlayPage = bundle.getBoolean("from_play_page");
            if (mFromPlayPage) {
                mCityName = bundle.getString("city_name");
                mScenicName = bundle.getString("scenic_name");
                mChildName = bundle.getString("child_scenic_name");
            }
        }
        mImgPathList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the view inflated by an earlier call instead of inflating again.
        if (rootView == null) {
            //绑定fragment布局
            rootView = inflater.inflate(R.layout.fragment_show, container, false);
        }
        // Runs on every onCreateView, binding views and listeners against the same rootView.
        initViews();
        return rootView;
    }

    private void initViews() {
        //初始化title
        initTitleBar(rootView, clickNameStr, true);
        //初始化ui控件
        result_img = (ImageView) rootView.findViewById(R.id.result_img);
        tv_feedback_submit = (TextView) rootView.findViewById(R.id.tv_feedback_submit);
        city_et = (DeletableEditText) rootView.findViewById(R.id.city_et);
        scenicspot_et = (DeletableEditText) rootView.findViewById(R.id.scenicspot_et);
        city_et = (DeletableEditText) rootView.findViewById(R.id.city_et);
        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        topImageView = (ImageView) rootView.findViewById(R.id.topImageView);
        tv_feedback_submit.setVisibility(View.VISIBLE);

        mRlShowChild = (RelativeLayout) rootView.findViewById(R.id.rl_child_scenicspot);
        // For a play-page entry the names come from the arguments and the fields are disabled with
        // their clear icons hidden; the child row is shown only when a child name was given.
        if (mFromPlayPage) {
            if (!TextUtils.isEmpty(mChildName)) {
                mRlShowChild.setVisibility(View.VISIBLE);
                child_et = (DeletableEditText) rootView.findViewById(R.id.child_scenicspot_et);
                child_et.setText(mChildName);
                child_et.setEnabled(false);
                child_et.setClearDrawableVisible(false);
            } else {
                mRlShowChild.setVisibility(View.GONE);
            }
            city_et.setText(mCityName);
            scenicspot_et.setText(mScenicName);
            city_et.setEnabled(false);
            city_et.setClearDrawableVisible(false);
            scenicspot_et.setEnabled(false);
            scenicspot_et.setClearDrawableVisible(false);
        } else {
            mRlShowChild.setVisibility(View.GONE);
        }

        // The submit button is disabled until checkSubmitStatus finds all required input.
        checkSubmitStatus();
        initListener();
        registerSoftVisibilityListener();

        mRvPic = (RecyclerView) rootView.findViewById(R.id.rv_pic);

        // Four-column grid for the image thumbnails.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mRvPic.setLayoutManager(layoutManager);
        // The adapter starts with an empty list; the fragment's own path list is handed over once
        // the adapter is attached.
        List<String> mAddCommentList = new ArrayList<>();
        mImgAdapter = new ImageAdapter(getActivity(), mAddCommentList, IMG_MAX_SIZE,  new ImageAdapter.OnClickItemListener() {
            @Override
            public void onClickChooseEntry() {
                // When both storage permissions are already held the picker opens directly;
                // otherwise it opens only after the request succeeds, and a denial shows a toast
                // instead.
                if (!PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionsUtil.permission(getActivity(), getActivity().getWindow().getDecorView(), new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantedPermissions) {
                            openImageChoose();
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            ToastUtil.show(getActivity(), "请先获取权限");
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    openImageChoose();
                }
            }

            @Override
            public void onCLickDelImg(int position) {
                // A position beyond the end of the list is ignored, so a stale tap cannot throw.
                if (mImgPathList == null || position > mImgPathList.size() - 1) {
                    return;
                }
                // After removing an image the submit state is rechecked, so the button is
                // disabled when no image remains.
                mImgPathList.remove(position);
                mImgAdapter.setImagePathList(mImgPathList);
                checkSubmitStatus();
            }
        });
        mRvPic.setAdapter(mImgAdapter);
        mImgAdapter.setImagePathList(mImgPathList);
    }

    private void initListener() {
        tv_feedback_submit.setOnClickListener(this);
        // Both fields get the same watcher type; each edit only reruns the submit check.
        scenicspot_et.addTextChangedListener(new EditChangedListener(0));
        city_et.addTextChangedListener(new EditChangedListener(1));
    }

    private void registerSoftVisibilityListener() {
        // Drops any earlier registration first, so repeated initViews calls keep just one keyboard
        // listener.
        if (mKeyboardUnregistrar != null) {
            mKeyboardUnregistrar.unregister();
        }
        mKeyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean b) {
                hideTopImageForKeyboard(b);
            }
        });
    }

    /**
     * The top image is hidden while the soft keyboard is open and shown again when it closes.
     */
    private void hideTopImageForKeyboard(boolean isOpen) {
        if (isOpen) {
            topImageView.setVisibility(View.GONE);
        } else {
            topImageView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_feedback_submit) {
            // The label is "完成" only after showSuccess, so a tap then goes back instead of
            // submitting again.
            if(tv_feedback_submit.getText().equals("完成")){
                getActivity().onBackPressed();
            } else {
                // btnActive is set only by setChecked, i.e. when city, scenic spot and at least
                // one image are present; otherwise the tap does nothing.
                if (btnActive) {
                    // Shows the limit message when either field exceeds 50 characters.
                    if (city_et.getText().length() > 50 || scenicspot_et.getText().length() > 50) {
                        ToastUtil.show(getActivity(), "字符超出限制!");
                    } else {
                        showPost();
                    }
                }

            }
        }
    }

    //提交表单及图片
    public void showPost() {
        // Every form field is a text/plain part; the user id is read from the application's
        // current model.
        RequestBody wantRequestBody = RequestBody.create(MediaType.parse("text/plain"), clickNameStr);
        RequestBody userRequestBody = RequestBody.create(MediaType.parse("text/plain"), "" + BaseApplication.getInstance().getModel().getId());
        RequestBody platRequestBody = RequestBody.create(MediaType.parse("text/plain"), "android");
        Map<String, RequestBody> mMapField = new HashMap<>();
        mMapField.put("wanna_type", wantRequestBody);
        mMapField.put("user_id", userRequestBody);
        mMapField.put("platform", platRequestBody);
        // Names are trimmed and sent only when non-empty; the city value goes under the key
        // "city_et".
        if (!TextUtils.isEmpty(scenicspot_et.getText().toString().trim())) {
            RequestBody sceneActivityRequestBody = RequestBody.create(MediaType.parse("text/plain"), scenicspot_et.getText().toString().trim());
            mMapField.put("scene_name", sceneActivityRequestBody);
        }
        if (!TextUtils.isEmpty(city_et.getText().toString().trim())) {
            RequestBody cityRequestBody = RequestBody.create(MediaType.parse("text/plain"), city_et.getText().toString().trim());
            mMapField.put("city_et", cityRequestBody);
        }

        // mChildName is set only for a play-page entry, so other entries send no subscene_name.
        if (!TextUtils.isEmpty(mChildName)) {
            RequestBody childRequestBody = RequestBody.create(MediaType.parse("text/plain"), mChildName);
            mMapField.put("subscene_name", childRequestBody);
        }

        // Part numbers follow list positions, so a skipped image leaves a gap, for example image1
        // and image3 with no image2.
        for (int i = 0; i < mImgPathList.size(); i++) {
            String filePath = mImgPathList.get(i);

            // Each image is compressed before upload; a failed compression is skipped below.
            File file = ImgUtil.compressFile(getActivity(), new File(filePath));

            try {
                if (file != null) {
                    LogUtil.d("压缩后图片大小：" + ImgUtil.getFileSize(file.length()));
                    RequestBody multipartBody = RequestBody.create(
                            MediaType.parse("image/*"),
                            file);
                    // The key ends the part name with a quote and appends a filename attribute
                    // holding the compressed file's name URL-encoded as UTF-8; for example "a
                    // b.jpg" becomes "a+b.jpg".
                    mMapField.put("image" + (i + 1) + "\"; filename=\"" + URLEncoder.encode(file.getName(), "utf-8"), multipartBody);
                }
            } catch (IOException e) {
                LogUtil.d("", e);
            }
        }

        // A new presenter is built for each submission, with this fragment as the view that
        // receives progress, error and success callbacks.
        iWantPresenter = new IWantPresenterImpl(getContext(), null, this);
        iWantPresenter.showResult(getActivity(), mMapField);
    }

    @Override
    public void showProgress() {
        // Skips the dialog when the fragment is no longer added to an activity.
        if (isAdded()) {
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }

    @Override
    public void hideProgress() {
        // Dismisses only a dialog that exists and is showing, so a call with no prior showProgress
        // does nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismissDialog();
        }
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        ToastUtil.show(getActivity(), errorMsg);
    }

    @Override
    public void empty() {

    }

    @Override
    public void onloadReplyList(List<WantResponse> replyList) {
    }

    /**
     * On success the submit text becomes "完成", the result image appears and the back arrow is
     * hidden while keeping its space.
     */
    @Override
    public void showSuccess(String successMsg) {
        tv_feedback_submit.setVisibility(View.VISIBLE);
        tv_feedback_submit.setText("完成");
        result_img.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a picker result with RESULT_OK is handled; the returned paths are appended to the
        // existing ones and the submit state is rechecked.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            if (Matisse.obtainPathResult(data) != null) {
                mImgPathList.addAll(Matisse.obtainPathResult(data));
                mImgAdapter.setImagePathList(mImgPathList);
                checkSubmitStatus();
            }
        }
    }

    private void checkSubmitStatus() {
        // Lengths are taken after trimming, so a field holding only spaces counts as empty; for
        // example city "Paris", spot " " and two images gives setUnchecked.
        if (city_et.getText().toString().trim().length() > 0 && scenicspot_et.getText().toString().trim().length() > 0 && mImgPathList.size() > 0) {
            setChecked();
        } else {
            setUnchecked();
        }
    }

    private void openImageChoose() {
        // Opens the Matisse picker for images only, with camera capture stored through the app's
        // file provider and a numbered selection limited to the slots left.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.melrevik.mjtt_an_pro.fileProvider", "img"))
                .imageEngine(new GlideEngine())
                .countable(true)
                .maxSelectable(IMG_MAX_SIZE - mImgPathList.size())
                .autoHideToolbarOnSingleTap(true)
                .thumbnailScale(0.85f)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onDestroy() {
        // The keyboard listener is unregistered and cleared before the superclass teardown.
        if (mKeyboardUnregistrar != null) {
            mKeyboardUnregistrar.unregister();
            mKeyboardUnregistrar = null;
        }
        super.onDestroy();
    }

    /**
     * 根据EditText输入的文本数量，动态修改提交按钮颜色
     */
    class EditChangedListener implements TextWatcher {

        private CharSequence temp;//监听前的文本
        private int index; // 用于判断是哪一个editText

        public EditChangedListener(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every finished edit in either field reruns the check against both fields and the
            // image count.
            checkSubmitStatus();
        }
    }

    /**
     * Marks the button inactive and greys its text so taps are ignored in onClick.
     */
    private void setUnchecked() {
        btnActive = false;
        tv_feedback_submit.setTextColor(getResources().getColor(R.color.btn_checknot)); // 改变字体按钮的颜色
    }

    /**
     * Marks the button active and turns its text white so onClick goes on to the length check and
     * submission.
     */
    private void setChecked() {
        btnActive = true;
        tv_feedback_submit.setTextColor(getResources().getColor(R.color.white));

    }
}
