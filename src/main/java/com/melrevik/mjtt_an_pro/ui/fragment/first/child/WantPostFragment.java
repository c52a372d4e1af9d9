/*
 * Collects a post made of a description, a city, a scenic spot and up to nine pictures, and
 * submits it to the server. The title comes from the "extra_state_name" argument, and it also sets
 * the numeric post type. Each batch of pictures from the Matisse picker is appended to
 * mImgPathList, and every path is then uploaded. Each returned server id is stored in images at
 * the same index, and a progress dialog stays up until every upload callback has returned.
 * EditChangedListener enables submit only while all three text boxes hold non-blank text. The
 * click then sends the texts and the image ids as JSON through publishWant. On success,
 * WantpushDialog's OK button leaves the screen. Deleting a picture removes it from mImgPathList
 * and images together so the two stay index-aligned.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.ImageAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.request.WantRequest;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.WantUpFileResponse;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.WantpushDialog;
import com.yanzhenjie.permission.PermissionListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WantPostFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private EditText description_et, description_city, description_scenice;
    private TextView tv_feedback_submit;
    private String clickNameStr;
    private RecyclerView mRvPic;

    private ImageAdapter mImgAdapter;
    /**
     * Local paths of the chosen pictures in the order they were added; index i here matches
     * images[i].
     */
    private List<String> mImgPathList;
    private static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * Upper limit on pictures. The picker is allowed only the slots still free, so with 4 already
     * chosen at most 5 more can be picked.
     */
    private static final int IMG_MAX_SIZE = 9;
    private NetLoadDialog mDialog;
    /**
     * Counts successful uploads across all batches; it is only written to the log.
     */
    private int mHaveUploadSize;
    private String mCityName;
    private String mScenicName;
    private String mChildName;
    private static final int CHANGE_HEAD_REQUEST_STORAGE = 61;
    int type = 1;  //1 加景点；2纠错误；3我来讲
    /**
     * Set by setChecked and setUnchecked. It tells onClick whether submit is currently allowed,
     * because the button itself stays clickable.
     */
    private boolean btnActive = false;
    private String error_type = "内容错误";
    private ImageView iv_back;
    /**
     * Counts upload callbacks, success or failure, for the current batch. It is reset to 0 each
     * time a new batch starts.
     */
    private int imagesNum = 0;
    /**
     * Server ids of the uploaded pictures, in the same order as mImgPathList. An entry stays 0
     * until its upload succeeds and stays 0 if the upload fails. The array is null until the first
     * pick, and whatever it holds at click time is what publishWant sends.
     */
    private int[] images;
    /**
     * Handle for the keyboard listener; it is released in onDestroyView and before a new listener
     * is registered.
     */
    private Unregistrar mKeyboardUnregistrar;

    /**
     * Arguments are attached only when a bundle is given.
     */
    public static WantPostFragment newInstance(Bundle bundle) {
        WantPostFragment fragment = new WantPostFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (null != arguments) {
            clickNameStr = arguments.getString("extra_state_name");
            mCityName = arguments.getString("city");
            mScenicName = arguments.getString("scenic");
            mChildName = arguments.getString("child");
        }
        // The list is created once per fragment instance, so picked paths survive view recreation
        // while rootView is reused.
        mImgPathList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_wantpost, container, false);
        }
        initViews();
        return rootView;
    }

    private void initViews() {
        initTitleBar(rootView, clickNameStr, true);
        mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
        description_et = rootView.findViewById(R.id.description_et);
        description_city = rootView.findViewById(R.id.description_city);
        description_scenice = rootView.findViewById(R.id.description_scenice);
        tv_feedback_submit = rootView.findViewById(R.id.post);
        iv_back = rootView.findViewById(R.id.iv_back);
        // Submit is greyed out and disabled while any of the three boxes is empty.
        new EditChangedListener().afterTextChanged(description_et.getText());
        // The title chooses the post type. For example, "纠错误" gives 2, and any title not listed
        // keeps the default 1.
        switch (clickNameStr) {
            case "加景点":
                type = 1;
                break;
            case "纠错误":
                type = 2;
                break;
            case "我来讲":
                type = 3;
                break;
            default:
                break;
        }
        initListener();
        mRvPic = rootView.findViewById(R.id.rv_pic);
        // Pictures are laid out three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRvPic.setLayoutManager(gridLayoutManager);
        List<String> imgPathList = new ArrayList<>(mImgPathList);
        // The adapter starts with its own copy of the picked paths and is later given
        // mImgPathList through setImagePathList.
        mImgAdapter = new ImageAdapter(getActivity(), imgPathList, IMG_MAX_SIZE, new ImageAdapter.OnClickItemListener() {
            @Override
            public void onClickChooseEntry() {
                // Storage read and write permissions are needed before the picker opens. If they
                // are missing they are requested, and the picker opens only when they are granted;
                // a denial shows a toast.
                if (!PermissionsUtil.hasPermission(_mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionsUtil.permission(_mActivity, getActivity().getWindow().getDecorView(), new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                            openImageChoose();
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                            ToastUtil.show(_mActivity, "请先获取权限");
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    openImageChoose();
                }
            }

            @Override
            public void onCLickDelImg(int position) {
                // The bounds check ignores deletes for positions past the end of the list. The
                // images array is shrunk with the list so its indices stay aligned.
                if (mImgPathList != null && position <= mImgPathList.size() - 1) {
                    mImgPathList.remove(position);
                    if (images != null && position < images.length) {
                        int[] newImages = new int[images.length - 1];
                        System.arraycopy(images, 0, newImages, 0, position);
                        // For example, with images [a, b, c] and position 1, the first copy takes
                        // [a] and the second appends [c], giving [a, c].
                        System.arraycopy(images, position + 1, newImages, position, images.length - position - 1);
                        images = newImages;
                    }
                    mImgAdapter.setImagePathList(mImgPathList);
                }
            }
        });
        mRvPic.setAdapter(mImgAdapter);
    }

    private void initListener() {
        description_et.addTextChangedListener(new EditChangedListener());
        description_city.addTextChangedListener(new EditChangedListener());
        description_scenice.addTextChangedListener(new EditChangedListener());
        tv_feedback_submit.setOnClickListener(this);
        // Registers a keyboard-visibility listener whose callback does nothing.
        registerSoftVisibilityListener();
    }

    private void registerSoftVisibilityListener() {
        // Any listener left from an earlier view creation is unregistered first so listeners do
        // not pile up.
        if (mKeyboardUnregistrar != null) {
            mKeyboardUnregistrar.unregister();
        }
        mKeyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.post:
                String description = description_et.getText().toString().trim();
                String cityName = description_city.getText().toString().trim();
                String scenicName = description_scenice.getText().toString().trim();
                // The description is checked again here even though btnActive already requires it
                // to be non-empty.
                if (btnActive) {
                    if (!TextUtils.isEmpty(description)) {
                        // The fields are sent trimmed.
                        publishWant(type, cityName, scenicName, description, images);
                    } else {
                        ToastUtil.show(getContext(), "请输入详情描述!");
                    }
                }
                break;
            default:
                break;
        }
    }
    private void publishWant(int type, String cityName, String scenicName, String description, int[] images) {
        // The request carries the type, the user id, the three texts and the image-id array, and
        // Gson turns it into a UTF-8 JSON body.
        WantRequest want = new WantRequest(type, BaseApplication.getInstance().getModel().getId(), cityName, scenicName, description, images);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(want));
        APIUtil.getApi().publishWant(requestBody).enqueue(new Callback<BaseObjResponse<String>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<String>> call, Response<BaseObjResponse<String>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A body code of 0 counts as success and opens WantpushDialog; pressing OK
                    // runs the activity's back action.
                    if (response.body().getCode() == 0) {
                        String msg = response.body().getData();
                        new WantpushDialog(getActivity(), R.style.MyDialogStyle_nickName) {
                            @Override
                            public void onClickOK() {
                                _mActivity.onBackPressed();
                            }
                        }.show();
                    } else {
                        // A non-zero code shows the server's own message.
                        ToastUtil.show(getActivity(), response.body().getMsg());
                    }
                } else {
                    // An HTTP error or an empty body shows the same generic failure toast as a
                    // network failure.
                    ToastUtil.show(_mActivity, "提交失败，请重试");
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<String>> call, Throwable t) {
                ToastUtil.show(_mActivity, "提交失败，请重试");
            }
        });
    }

    public void showProgress() {
        // The single dialog made in initViews is reused; it is shown only while the fragment is
        // attached.
        if (isAdded()) {
            mDialog.showDialog();
        }
    }

    public void hideProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismissDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from this screen's picker that ended with OK are handled.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            if (Matisse.obtainPathResult(data) != null) {
                mImgPathList.addAll(Matisse.obtainPathResult(data));
                mImgAdapter.setImagePathList(mImgPathList);
                // The id array is rebuilt at the new full size, and every path is uploaded again,
                // including earlier ones. For example, 2 earlier pictures plus 3 new ones give a
                // 5-slot array, 5 uploads, and the dialog closes after the fifth callback.
                images = new int[mImgPathList.size()];
                imagesNum = 0;
                showProgress();
                    for (int i = 0; i < mImgPathList.size(); i++) {
                        uploadImgFile(i);
                    }
            }
        }
    }

    /**
     * 上传图片
     */
    private synchronized void uploadImgFile(final int index) {
        final String path = mImgPathList.get(index);
        // A delete shrinks images, so the id goes to the array this upload was started for.
        final int[] ids = images;
        File file = ImgUtil.compressFile(getActivity(), new File(path));
        RequestBody requestBody = MultipartBody.create(MediaType.parse("image/*"), file);
        // The upload call carries the user's token and id.
        Call<WantUpFileResponse> call = APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).wantuploadFile(BaseApplication.getInstance().getModel().getId(), requestBody);
        // Retrofit delivers these callbacks on the Android main thread, so the counter and array
        // updates below run one at a time.
        call.enqueue(new Callback<WantUpFileResponse>() {
            @Override
            public void onResponse(Call<WantUpFileResponse> call, Response<WantUpFileResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    mHaveUploadSize++;
                    LogUtil.d("img index = " + index + "  mHaveUploadSize = " + mHaveUploadSize);
                    // The id goes to the slot matching this path's position; for example, index 2
                    // writes ids[2].
                    ids[index] = response.body().getData().getId();
                }
                // The progress dialog closes once every upload has either succeeded or failed.
                imagesNum++;
                if (mImgPathList.size() == imagesNum) {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<WantUpFileResponse> call, Throwable t) {
                // A failure still counts toward the batch so the dialog can close; the id slot for
                // this picture stays 0.
                imagesNum++;
                if (mImgPathList.size() == imagesNum) {
                    hideProgress();
                }
            }
        });
    }

    private void setUnchecked() {
        btnActive = false;
        // Only the colour changes and the flag is cleared; onClick checks btnActive before sending
        // anything.
        tv_feedback_submit.setTextColor(getResources().getColor(R.color.btn_checknot));
    }

    private void setChecked() {
        btnActive = true;
        tv_feedback_submit.setTextColor(getResources().getColor(R.color.white));
    }

    private void openImageChoose() {
        // The picker offers images only and allows camera capture through the app's FileProvider
        // authority into the "img" folder. Picks are numbered, limited to the free slots, and
        // returned to onActivityResult under REQUEST_CODE_CHOOSE. For example, with 6 chosen, 3
        // more may be picked.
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
    public void onDestroyView() {
        // The keyboard listener is removed before the view goes. The field is cleared so
        // registerSoftVisibilityListener does not unregister it a second time.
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
     * Every instance reads all three boxes whatever field changed, so one class serves the
     * description, city and scenic inputs alike.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;//监听前的文本

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            String descriptionInfo = description_et.getText().toString().trim();
            String city = description_city.getText().toString().trim();
            String scenic = description_scenice.getText().toString().trim();
            // Text is trimmed first, so a box holding only spaces counts as empty and keeps submit
            // off.
            if (TextUtils.isEmpty(descriptionInfo) || TextUtils.isEmpty(city) || TextUtils.isEmpty(scenic)) {
                setUnchecked();
            } else {
                setChecked();
            }
        }
    }
}
