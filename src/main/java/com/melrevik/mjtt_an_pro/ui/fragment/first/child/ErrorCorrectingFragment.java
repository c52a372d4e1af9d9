/*
 * Collects a user report, either an error correction ("纠错误") or a contributed explanation ("我来讲")
 * as chosen by the "extra_state_name" argument, with a type choice, a description and up to four
 * images, and uploads it as multipart parts. onCreate reads the arguments, initViews wires the
 * views, radio buttons, keyboard listener and image grid, and the text watcher sets btnActive,
 * which gates onClick. onClick validates the form and calls loadError or loadChange, which build
 * the part map and hand it to IWantPresenterImpl. The presenter reports back through showProgress,
 * hideProgress, showErrorMessage and showSuccess. Picker results arrive in onActivityResult and
 * are appended to mImgPathList, which the adapter and both upload loops share.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IAddScenicspotView;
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
 * 我来讲 纠错误
 */
public class ErrorCorrectingFragment extends BaseFragment implements View.OnClickListener, IAddScenicspotView {
    /**
     * Inflated only once and reused when onCreateView runs again, but initViews still runs every
     * time, so listeners and the image adapter are set up again on the cached views.
     */
    private View rootView; // 缓存Fragment view
    /**
     * True only while the description box holds at least one character; setChecked and
     * setUnchecked keep it in step with the submit text colour, and onClick ignores taps while it
     * is false.
     */
    private boolean btnActive;
    private ImageView topImageView;
    private ImageView iv_back;
    private ImageView result_img;
    private RadioButton error_app_rb;
    private TextView tv_feedback_submit;
    private RadioButton error_content_rb;
    private EditText description_et;
    private TextView type;
    /**
     * Sent as the "error_type" or "improve_type" part; the radio listeners overwrite it whenever a
     * button becomes checked, so this initial value holds only until then.
     */
    private String error_type = "内容错误";

    /**
     * Matched in onActivityResult so that only results from the Matisse picker are read as image
     * paths.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * 最多选择图片张数
     */
    private static final int IMG_MAX_SIZE = 4;
    /**
     * 图片数据源
     */
    private List<String> mImgPathList;
    /**
     * Rv
     */
    private RecyclerView mRvPic;

    /**
     * Holds its own list, so mImgPathList is pushed to it with setImagePathList after every add or
     * delete.
     */
    private ImageAdapter mImgAdapter;
    private NetLoadDialog mDialog;
    private IWantPresenter iWantPresenter;
    /**
     * Mode string compared with "纠错误" and "我来讲" in initViews, the radio listeners and onClick; it
     * is also the title and the "wanna_type" part, so the argument is needed before the view is
     * built.
     */
    private String clickNameStr;
    /**
     * mCityName, mScenicName and mChildName are optional; each is uploaded only when non-empty.
     */
    private String mCityName;
    private String mScenicName;
    private String mChildName;
    private Unregistrar mKeyboardUnregistrar;


    /**
     * A null bundle leaves the fragment without arguments, so onCreate leaves all the name fields
     * null.
     */
    public static ErrorCorrectingFragment newInstance(Bundle bundle) {
        ErrorCorrectingFragment mErrorFragment = new ErrorCorrectingFragment();
        if (bundle != null) {
            mErrorFragment.setArguments(bundle);
        }
        return mErrorFragment;
    }


    // 读取传入参数
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            clickNameStr = args.getString("extra_state_name");
            mCityName = args.getString("city");
            mScenicName = args.getString("scenic");
            mChildName = args.getString("child");
        }
        // Created here rather than in onCreateView, so chosen paths survive the view being
        // rebuilt.
        mImgPathList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            // 引入布局
            rootView = inflater.inflate(R.layout.fragment_error, container, false);
        }
        initViews();
        return rootView;
    }


    private void initViews() {
        initTitleBar(rootView, clickNameStr, true);
        topImageView = rootView.findViewById(R.id.topImageView);
        description_et = rootView.findViewById(R.id.description_et);
        error_app_rb = rootView.findViewById(R.id.error_app_rb);
        error_content_rb = rootView.findViewById(R.id.error_content_rb);
        result_img = rootView.findViewById(R.id.result_img);
        tv_feedback_submit = rootView.findViewById(R.id.tv_feedback_submit);
        iv_back = rootView.findViewById(R.id.iv_back);
        type = rootView.findViewById(R.id.type);
        tv_feedback_submit.setVisibility(View.VISIBLE);
        // Submit is greyed out and disabled while the description box is empty.
        new EditChangedListener().afterTextChanged(description_et.getText());

        // Only the "我来讲" mode relabels the hint and both radio buttons; the other mode keeps the
        // layout's own texts.
        if (clickNameStr.equals("我来讲")) {
            description_et.setHint(getString(R.string.user_speak_hint));
            type.setText("我来讲解");
            error_content_rb.setText(" 推荐新景点");
            error_app_rb.setText(" 完善已有景点");
        }

        initListener();
        mRvPic = rootView.findViewById(R.id.rv_pic);
        // GridLayoutManager
        GridLayoutManager gm = new GridLayoutManager(getActivity(), 4);
        mRvPic.setLayoutManager(gm);
        // 添加数据源

        List<String> list = new ArrayList<>(mImgPathList);
        mImgAdapter = new ImageAdapter(getActivity(), list, IMG_MAX_SIZE, new ImageAdapter.OnClickItemListener() {
            @Override
            public void onClickChooseEntry() {

                // Storage read and write must both be granted before the picker opens; a grant
                // from the prompt opens it in onSucceed, a denial only shows a toast.
                if (!PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionsUtil.permission(getActivity(), getActivity().getWindow().getDecorView(), new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                            openImageChoose();
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                            ToastUtil.show(getActivity(), "请先获取权限");
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    // 已获取权限
                    openImageChoose();
                }

            }

            @Override
            public void onCLickDelImg(int position) {
                // 删除图片
                if (mImgPathList != null) {
                    // Positions past the last path are ignored; for example with two paths,
                    // position 2 removes nothing.
                    if (position <= mImgPathList.size() - 1) {
                        mImgPathList.remove(position);
                        mImgAdapter.setImagePathList(mImgPathList);
                    }
                }

            }
        });
        mRvPic.setAdapter(mImgAdapter);
    }

    private void initListener() {
        description_et.addTextChangedListener(new EditChangedListener());
        tv_feedback_submit.setOnClickListener(this);
        registerSoftVisibilityListener();
        // Only a checked event (b true) updates error_type, because checking one button unchecks
        // the other and that event must not clear the value. Mapping: "纠错误" gives content→"内容错误",
        // app→"软件错误"; "我来讲" gives content→"推荐新景点", app→"完善已有景点".
        error_content_rb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b && clickNameStr.equals("纠错误")) {
                    error_type = "内容错误";
                } else if (b && clickNameStr.equals("我来讲")) {
                    error_type = "推荐新景点";
                }
            }
        });

        error_app_rb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b && clickNameStr.equals("纠错误")) {
                    error_type = "软件错误";
                } else if (b && clickNameStr.equals("我来讲")) {
                    error_type = "完善已有景点";
                }
            }
        });
    }

    /**
     * 监听软键盘是否弹出
     */
    private void registerSoftVisibilityListener() {
        // Opening the soft keyboard hides the top image to give the form room; closing it shows
        // the image again.
        if (mKeyboardUnregistrar != null) {
            mKeyboardUnregistrar.unregister();
        }
        mKeyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                hideTopImageForKeyboard(isOpen);
            }
        });
    }

    private void hideTopImageForKeyboard(boolean isOpen) {

        if (isOpen) {
            // 隐藏顶部图片
            topImageView.setVisibility(View.GONE);
        } else {
            // 显示
            topImageView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_feedback_submit) {
            // After showSuccess sets the text to "完成", the same button leaves the screen instead
            // of submitting again.
            if (tv_feedback_submit.getText().equals("完成")) {
                getActivity().onBackPressed();
            } else {
                // While no text is entered a tap does nothing, with no toast.
                if (btnActive) {
                    if (clickNameStr.equals("纠错误")) {

                        // Checks run in order: a type must be chosen, then the trimmed description
                        // must be non-empty, so text of only spaces enables the button but still
                        // gets the "请输入详情描述!" toast.
                        if (!error_content_rb.isChecked() && !error_app_rb.isChecked()) {
                            ToastUtil.show(getContext(), "请选择错误类型!");
                        } else {
                            if (TextUtils.isEmpty(description_et.getText().toString().trim())) {
                                ToastUtil.show(getContext(), "请输入详情描述!");
                            } else {
                                loadError();
                            }
                        }
                    } else if (clickNameStr.equals("我来讲")) {
                        if (!error_content_rb.isChecked() && !error_app_rb.isChecked()) {
                            ToastUtil.show(getContext(), "请选择我要讲解的类型!");
                        } else {
                            if (TextUtils.isEmpty(description_et.getText().toString().trim())) {
                                ToastUtil.show(getContext(), "请输入详情描述!");
                            } else {
                                loadChange();
                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * 纠错误上传
     */
    private void loadError() {
        // 初始化请求参数
        Map<String, Object> jsonParams = new HashMap<>(); // 正常参数类型
        // Every text field is sent as a text/plain part; the user id is turned into a string by
        // appending "".
        RequestBody wanna_type = RequestBody.create(MediaType.parse("text/plain"), clickNameStr); // 我想要类型
        RequestBody error_type_req = RequestBody.create(MediaType.parse("text/plain"), error_type); // 错误类型
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), BaseApplication.getInstance().getModel().getId() + ""); // 用户id
        RequestBody platform = RequestBody.create(MediaType.parse("text/plain"), "android"); // 平台 Android
        RequestBody versionCode = RequestBody.create(MediaType.parse("text/plain"), Utils.getVersionName(getContext())); // 版本号
        RequestBody machineNo = RequestBody.create(MediaType.parse("text/plain"), Build.MODEL); // 设备机型
        RequestBody osVersion = RequestBody.create(MediaType.parse("text/plain"), Build.VERSION.RELEASE); // 手机系统号

        // Parts are keyed by their form name; jsonParams stays empty and is passed only to the
        // presenter constructor.
        Map<String, RequestBody> imgParams = new HashMap<>();
        imgParams.put("wanna_type", wanna_type);
        imgParams.put("error_type", error_type_req);
        imgParams.put("user_id", userId);
        imgParams.put("platform", platform);
        imgParams.put("app_version", versionCode);
        imgParams.put("machine_no", machineNo);
        imgParams.put("os_version", osVersion);

        if (!TextUtils.isEmpty(mCityName)) {
            RequestBody city = RequestBody.create(MediaType.parse("text/plain"), mCityName); // 城市名
            imgParams.put("city_name", city);
        }
        if (!TextUtils.isEmpty(mScenicName)) {
            RequestBody scene = RequestBody.create(MediaType.parse("text/plain"), mScenicName); // 景区
            imgParams.put("scene_name", scene);
        }
        if (!TextUtils.isEmpty(mChildName)) {
            RequestBody subscene = RequestBody.create(MediaType.parse("text/plain"), mChildName); // 子景区
            imgParams.put("subscene_name", subscene);
        }
        // The emptiness test uses the trimmed text, but the untrimmed text is what gets sent.
        if (!TextUtils.isEmpty(description_et.getText().toString().trim())) {
            // 如果输入框不为空
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), description_et.getText().toString()); // 详情描述
            imgParams.put("reason", description);
        }

        // 添加图片
        for (int i = 0; i < mImgPathList.size(); i++) {
            String picPath = mImgPathList.get(i);
            File file = new File(picPath);
            // 对图片进行压缩
            File newFile = ImgUtil.compressFile(getActivity(), file);
            if (newFile != null) {
                LogUtil.d("压缩后图片大小：" + ImgUtil.getFileSize(newFile.length()));
                try {
                    RequestBody image = RequestBody.create(MediaType.parse("image/*"), newFile);
                    // The key closes the name and appends a filename, so a Content-Disposition
                    // built from it reads name="image1"; filename="a.jpg", with the name
                    // URL-encoded as UTF-8.
                    imgParams.put("image" + (i + 1) + "\"; filename=\"" + URLEncoder.encode(newFile.getName(), "utf-8"), image);
                } catch (IOException e) {
                    // If encoding the filename throws, the image is logged and left out while the
                    // upload goes on.
                    LogUtil.d("", e);
                }
            }
        }
        // A fresh presenter is made for every submit; loadError calls errorResult and loadChange
        // calls changeResult with the same kind of map.
        iWantPresenter = new IWantPresenterImpl(getActivity(), jsonParams, this);
        iWantPresenter.errorResult(getActivity(), imgParams);
    }

    /**
     * 我来讲 上传接口
     */
    private void loadChange() {
        // 初始化请求参数
        Map<String, Object> jsonParams = new HashMap<>(); // 正常参数类型
        // Builds the same parts as loadError, except that error_type is sent under "improve_type".
        RequestBody wanna_type = RequestBody.create(MediaType.parse("text/plain"), clickNameStr); // 我想要类型
        RequestBody change_type = RequestBody.create(MediaType.parse("text/plain"), error_type); // 完善类型
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), BaseApplication.getInstance().getModel().getId() + ""); // 用户id
        RequestBody platform = RequestBody.create(MediaType.parse("text/plain"), "android"); // 平台 Android
        RequestBody versionCode = RequestBody.create(MediaType.parse("text/plain"), Utils.getVersionName(getContext())); // 版本号
        RequestBody machineNo = RequestBody.create(MediaType.parse("text/plain"), Build.MODEL); // 设备机型
        RequestBody osVersion = RequestBody.create(MediaType.parse("text/plain"), Build.VERSION.RELEASE); // 手机系统号

        Map<String, RequestBody> imgParams = new HashMap<>();
        imgParams.put("wanna_type", wanna_type);
        imgParams.put("improve_type", change_type);
        imgParams.put("user_id", userId);
        imgParams.put("platform", platform);
        imgParams.put("app_version", versionCode);
        imgParams.put("machine_no", machineNo);
        imgParams.put("os_version", osVersion);

        if (!TextUtils.isEmpty(mCityName)) {
            RequestBody city = RequestBody.create(MediaType.parse("text/plain"), mCityName); // 城市名
            imgParams.put("city_name", city);
        }
        if (!TextUtils.isEmpty(mScenicName)) {
            RequestBody scene = RequestBody.create(MediaType.parse("text/plain"), mScenicName); // 景区
            imgParams.put("scene_name", scene);
        }
        if (!TextUtils.isEmpty(mChildName)) {
            RequestBody subscene = RequestBody.create(MediaType.parse("text/plain"), mChildName); // 子景区
            imgParams.put("subscene_name", subscene);
        }

        if (description_et.getText().toString() != null ||
                !description_et.getText().toString().equals("")) {
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), description_et.getText().toString()); // 详情描述
            imgParams.put("reason", description);
        }

        // 添加图片
        for (int i = 0; i < mImgPathList.size(); i++) {
            String picPath = mImgPathList.get(i);
            File file = new File(picPath);
            // 对图片进行压缩
            File newFile = ImgUtil.compressFile(getActivity(), file);
            if (newFile != null) {
                LogUtil.d("压缩后图片大小：" + ImgUtil.getFileSize(newFile.length()));
                try {
                    RequestBody image = RequestBody.create(MediaType.parse("image/*"), newFile);
                    imgParams.put("image" + (i + 1) + "\"; filename=\"" + URLEncoder.encode(newFile.getName(), "utf-8"), image);
                } catch (IOException e) {
                    LogUtil.d("", e);
                }
            }
        }
        iWantPresenter = new IWantPresenterImpl(getActivity(), jsonParams, this);
        iWantPresenter.changeResult(getActivity(), imgParams);
    }

    @Override
    public void onDestroyView() {
        if (mKeyboardUnregistrar != null) {
            mKeyboardUnregistrar.unregister();
            mKeyboardUnregistrar = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 输入框不为空 更改button属性
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s; // 实时变化的数据
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text enables submit; deleting back to empty disables it again.
            if (s.length() > 0) {
                setChecked();
            } else {
                setUnchecked();
            }
        }
    }

    @Override
    public void onloadReplyList(List<WantResponse> wantResponseList) {

    }

    @Override
    public void empty() {

    }

    /**
     * button不可点击
     */
    private void setUnchecked() {
        // Only the colour and flag change; the view keeps its click listener, and onClick checks
        // btnActive.
        btnActive = false;
        tv_feedback_submit.setTextColor(getResources().getColor(R.color.btn_checknot));
    }

    /**
     * button可点击
     */
    private void setChecked() {
        btnActive = true;
        tv_feedback_submit.setTextColor(getResources().getColor(R.color.white));
    }


    @Override
    public void showProgress() {
        // The dialog needs an attached activity, so nothing is shown once the fragment is
        // detached; each call makes a new dialog and mDialog keeps only the latest.
        if (isAdded()) {
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }

    @Override
    public void hideProgress() {
        // 关闭加载中的提示框
        if (mDialog != null) {
            // Safe to call before showProgress ever ran, since a null or hidden dialog is left
            // alone.
            if (mDialog.isShowing()) {
                mDialog.dismissDialog();
            }
        }
    }

    @Override
    public void showErrorMessage(String error) {
        ToastUtil.show(getActivity(), error);
    }

    @Override
    public void showSuccess(String result) {
        // On success the submit button turns into "完成", the result image appears and the back icon
        // is hidden, which switches onClick to its leave-the-screen branch.
        tv_feedback_submit.setVisibility(View.VISIBLE);
        tv_feedback_submit.setText("完成");
        result_img.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.INVISIBLE);
    }
    private static final int CHANGE_HEAD_REQUEST_STORAGE = 61;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored; new paths are appended, so earlier picks stay and the total
        // stays within IMG_MAX_SIZE through maxSelectable.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<String> listPaths = Matisse.obtainPathResult(data);
            if (listPaths != null) {
                mImgPathList.addAll(listPaths);
                // 进行图片显示
                mImgAdapter.setImagePathList(mImgPathList);
            }
        }
    }

    /**
     * 进行图片选择
     */
    private void openImageChoose() {
        // Opens the image picker with camera capture saved through the named FileProvider
        // authority under "img". maxSelectable allows only the remaining slots: with one image
        // chosen, 4 - 1 = 3 more.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula) // 设置主题
                .capture(true) // 显示相机
                // auhtority: 为appliction provider
                .captureStrategy(new CaptureStrategy(true, "com.melrevik.mjtt_an_pro.fileProvider", "img"))
                .imageEngine(new GlideEngine()) // 图片加载引擎
                .countable(true) // 显示数字
                .maxSelectable(IMG_MAX_SIZE - mImgPathList.size()) // 最大选择数
                .autoHideToolbarOnSingleTap(true) // 自动隐藏
                .thumbnailScale(0.85f) // 缩略图的比例
                .forResult(REQUEST_CODE_CHOOSE); // 请求状态码
    }
}
