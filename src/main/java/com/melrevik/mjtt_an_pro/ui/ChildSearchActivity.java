/*
 * Lets the user find an exhibit within one scene in three ways: typing a number or name, reading a
 * nameplate, or taking a photo. Three tabs switch between these ways, and an Intent flag enables
 * each tab. onCreate reads the scene info and a JSON list of child spots cached in shared
 * preferences, builds both fragments from the same info bundle, and opens on the nameplate tab. A
 * typed search runs NewChildUtil over the cached list and shows the first match in a result
 * dialog. Unlock, payment and personal-info callbacks refresh that dialog, but only while the
 * typed tab is shown.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragmentActivity;
import com.melrevik.mjtt_an_pro.entity.RecognitionScenicInfo;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenter;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenter;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenterImpl;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.activity.imageSearch.CompleteImgInfoActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.childsearch.ImageSearchFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.childsearch.NameplateSearchFragment;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.NewChildUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowChildNumberSearchResultDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoticeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * @描述 画像/景点搜索
 */

public class ChildSearchActivity extends BaseFragmentActivity implements View.OnClickListener, IUserMakOrderView,
        IWXPayEntryView, RadioGroup.OnCheckedChangeListener {


    public static final String FILE_PATH = "file_path";
    public static final int IMG_CHOOSE_PIC_PERMISSION = 4161;
    public static final int IMG_CHOOSE_PIC = 13345;
    public static final int NAMEPLATE_CHOOSE_PIC_PERMISSION = 4162;
    public static final int NAMEPLATE_CHOOSE_PIC = 13346;


    /**
     * Intent extra keys read in onCreate for the recognition info and the scene parcelables.
     */
    public static final String RECOGNITIONSCENIC_INFO = "recognitionscenic_info";
    public static final String SCENE_INFO = "scene_info";

    //搜索结果
    public static final String RECOGNITIONSCENIC_RESULT = "recognitionscenic_result";
    private FrameLayout mFlPage;
    private LinearLayout mLlSearchCode;
    //搜索类型 0：编号 1：铭牌 2：拍照
    private int mSearchType = 1;
    private DeletableEditText mEtInputCode;
    private RadioGroup mRadioGroup;
    private RadioButton mRbtnCode;
    private RadioButton mRbtnName;
    private TextView mTvTitle;
    private TextView mTvSearchCode;
    private TextView mTvSearchNameplate;
    private TextView mTvSearchPic;
    private TextView mTvHelp;
    private ShowChildNumberSearchResultDialog mResultDialog;

    /**
     * mInfo is passed to both fragments under the key "info". Its scene id, scene name and city
     * are read later, so the launching Intent must supply it before those paths run.
     */
    private RecognitionScenicInfo mInfo;
    /**
     * Passed as is to the result dialog; it is read only from the Intent.
     */
    private ScenicSpotResponse mScene;
    /**
     * Each flag defaults to false when its extra is missing, and a tab whose flag is false only
     * shows the not-open notice when tapped. The nameplate tab is still shown first without
     * checking its flag.
     */
    private boolean mCodeStatus;
    private boolean mNameplateStatus;
    private boolean mImgStatus;
    private IWXPayEntryPresenter mPresenter;
    private ITTCurrencyPresenter ittCurrencyPresenter;
    /**
     * Stays null when the "search_list" preference is empty, and in that case the search button
     * does nothing after its input check.
     */
    private ArrayList<ChildScenicSpotResponse> mChildList;
    /**
     * Starts at 0, so the first check made in initViews is not skipped. Later it tells the search
     * button whether to match by number or by name.
     */
    private int mOldCheck;
    /**
     * Both fragments are created once, and showViewBySearchType removes and re-adds them on every
     * tab switch.
     */
    private Fragment mImageFragment;
    private Fragment mNameplateFragment;
    /**
     * Intent extra keys for the three tab-enable flags read in onCreate.
     */
    public static final String SEARCH_CODE_STATUE = "search_code_statue";
    public static final String SEARCH_NAMEPLATE_STATUE = "search_nameplate_statue";
    public static final String SEARCH_IMG_STATUE = "search_img_statue";
    public static final int TYPE_YOUHUA = 1;
    public static final int TYPE_DIAOXIANG = 2;
    public static final int TYPE_QITA = 3;

    private InputMethodManager mInputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_child_search);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mInfo = getIntent().getParcelableExtra(RECOGNITIONSCENIC_INFO);
        mScene = getIntent().getParcelableExtra(SCENE_INFO);
        mCodeStatus = getIntent().getBooleanExtra(SEARCH_CODE_STATUE, false);
        mNameplateStatus = getIntent().getBooleanExtra(SEARCH_NAMEPLATE_STATUE, false);
        mImgStatus = getIntent().getBooleanExtra(SEARCH_IMG_STATUE, false);
        // The preference holds a JSON array that Gson turns into the typed list through the
        // anonymous TypeToken subclass.
        String searchList = SharePreUtil.getInstance().getString("search_list");
        if (!TextUtils.isEmpty(searchList)) {
            mChildList =
                    new Gson().fromJson(searchList, new TypeToken<ArrayList<ChildScenicSpotResponse>>() {
                    }.getType());
        }
        // Must run before showViewBySearchType, which styles the tab views that initViews looks
        // up.
        initViews();
        Bundle bundle = new Bundle();
        bundle.putParcelable("info", mInfo);
        mNameplateFragment = NameplateSearchFragment.newInstance(bundle);
        mImageFragment = ImageSearchFragment.newInstance(bundle);
        // mSearchType starts at 1, so this first call adds the nameplate fragment and hides the
        // typed-search row.
        showViewBySearchType();
        // The presenters are created after the first tab is shown, and they are used only later
        // from clicks and callbacks.
        ittCurrencyPresenter = new ITTCurrencyPresenterImpl(this, this);
        mPresenter = new IWXPayEntryPresenterImpl(this);
    }


    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvHelp = (TextView) findViewById(R.id.tv_operation_direction);
        mTvHelp.setOnClickListener(this);
        mTvSearchCode = (TextView) findViewById(R.id.tv_search_code);
        mTvSearchNameplate = (TextView) findViewById(R.id.tv_search_nameplate);
        mTvSearchPic = (TextView) findViewById(R.id.tv_search_pic);
        mTvSearchCode.setOnClickListener(this);
        mTvSearchNameplate.setOnClickListener(this);
        mTvSearchPic.setOnClickListener(this);
        mLlSearchCode = (LinearLayout) findViewById(R.id.ll_search_code);
        //输入编号
        mEtInputCode = (DeletableEditText) findViewById(R.id.et_search);
        findViewById(R.id.btn_search).setOnClickListener(this);
        //展品切换
        mRadioGroup = (RadioGroup) findViewById(R.id.rg_type);
        // The listener is set before check() on the next lines, so the initial check runs
        // onCheckedChanged and applies the number-mode styling and input type.
        mRadioGroup.setOnCheckedChangeListener(this);
        mRbtnCode = (RadioButton) findViewById(R.id.rbtn_num);
        mRbtnName = (RadioButton) findViewById(R.id.rbtn_name);
        mRadioGroup.check(R.id.rbtn_num);
        mFlPage = (FrameLayout) findViewById(R.id.fl_show_page);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Skips a repeat of the same choice, so the typed text is not cleared when the checked
        // button has not changed.
        if (mOldCheck == checkedId) {
            return;
        }
        if (checkedId == R.id.rbtn_num) {
            mRbtnCode.setBackgroundResource(0);
            mRbtnCode.setTextColor(getResources().getColor(R.color.gray_3));
            mRbtnName.setBackgroundResource(R.drawable.bg_search_uncheck_right);
            mRbtnName.setTextColor(getResources().getColor(R.color.gray_9));
            // Clearing the text and changing the input type limits number mode to digits, and text
            // typed in one mode is never searched in the other.
            mEtInputCode.setText("");
            mEtInputCode.setHint("请输入展品编号");
            mEtInputCode.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        } else if (checkedId == R.id.rbtn_name) {
            mRbtnCode.setBackgroundResource(R.drawable.bg_search_uncheck_left);
            mRbtnCode.setTextColor(getResources().getColor(R.color.gray_9));
            mRbtnName.setBackgroundResource(0);
            mRbtnName.setTextColor(getResources().getColor(R.color.gray_3));
            mEtInputCode.setText("");
            mEtInputCode.setHint("请输入展品名称（中文或英文）");
            mEtInputCode.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        }
        mOldCheck = checkedId;
    }

    /**
     * 根据搜索类型 显示对应view
     */
    private void showViewBySearchType() {
        // Every fragment the manager holds is removed, and the one for the new tab is added in the
        // same transaction. For tab 0 nothing is added and the frame is hidden.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        // The null check guards against getFragments() returning null.
        if (fragments != null) {
            LogUtil.d("size = " + fragments.size());
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
        }
        // Clearing these paths on each switch means any image from the previous tab is dropped
        // instead of carried into the new one. The files are deleted before their paths are
        // cleared, and any left are deleted in onDestroy by removeFileAndCache.
        FileUtils.deletFileByPath(BaseApplication.getInstance().mSearchImgPath);
        FileUtils.deletFileByPath(BaseApplication.getInstance().mSearchNamplatePaht);
        BaseApplication.getInstance().mSearchImgPath = "";
        BaseApplication.getInstance().mSearchNamplatePaht = "";
        // Each branch sets the title, the background and text colour of all three tabs, the
        // visibility of the row and frame, and the keyboard state. Only the help link on the photo
        // tab is visible.
        if (mSearchType == 0) {
            mTvTitle.setText("编号/搜索");
            mTvSearchCode.setBackground(null);
            mTvSearchNameplate.setBackgroundResource(R.drawable.bg_left_circle);
            mTvSearchPic.setBackgroundResource(R.drawable.bg_right_shadow);
            mTvSearchCode.setTextColor(getResources().getColor(R.color.main_bg));
            mTvSearchNameplate.setTextColor(getResources().getColor(R.color.gray_9));
            mTvSearchPic.setTextColor(getResources().getColor(R.color.gray_9));
            mLlSearchCode.setVisibility(View.VISIBLE);
            mFlPage.setVisibility(View.GONE);
            mTvHelp.setVisibility(View.GONE);
            // The keyboard is shown only for the typed tab, and the other two branches hide it.
            showSoftInput();
        } else if (mSearchType == 1) {
            Utils.hideSoftInput(mInputMethodManager, mEtInputCode);
            mTvTitle.setText("铭牌识别");
            transaction.add(R.id.fl_show_page, mNameplateFragment);
            mTvSearchCode.setBackgroundResource(R.drawable.bg_right_circle);
            mTvSearchNameplate.setBackground(null);
            mTvSearchPic.setBackgroundResource(R.drawable.bg_left_circle);
            mTvSearchCode.setTextColor(getResources().getColor(R.color.gray_9));
            mTvSearchNameplate.setTextColor(getResources().getColor(R.color.main_bg));
            mTvSearchPic.setTextColor(getResources().getColor(R.color.gray_9));
            mLlSearchCode.setVisibility(View.GONE);
            mTvHelp.setVisibility(View.GONE);
            mFlPage.setVisibility(View.VISIBLE);
        } else if (mSearchType == 2) {
            Utils.hideSoftInput(mInputMethodManager, mEtInputCode);
            mTvTitle.setText("拍照识别");
            transaction.add(R.id.fl_show_page, mImageFragment);
            mTvSearchCode.setBackgroundResource(R.drawable.bg_left_shadow);
            mTvSearchNameplate.setBackgroundResource(R.drawable.bg_right_circle);
            mTvSearchPic.setBackground(null);
            mTvSearchCode.setTextColor(getResources().getColor(R.color.gray_9));
            mTvSearchNameplate.setTextColor(getResources().getColor(R.color.gray_9));
            mTvSearchPic.setTextColor(getResources().getColor(R.color.main_bg));
            mLlSearchCode.setVisibility(View.GONE);
            mFlPage.setVisibility(View.VISIBLE);
            mTvHelp.setVisibility(View.VISIBLE);
        }
        // The removals and the add for the new tab take effect together when this transaction
        // commits.
        transaction.commit();
    }


    /**
     * Posting with a 100 ms delay on the decor view runs the focus and keyboard request on the UI
     * thread. The request therefore comes after the tab change or dialog dismissal that called
     * this method.
     */
    private void showSoftInput() {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                mEtInputCode.requestFocus();
                Utils.showSoftInput(mInputMethodManager, mEtInputCode);
            }
        }, 100);

    }

    @Override
    public void onClick(View v) {
        // Each tab click first checks its enable flag, then does nothing if that tab is already
        // current. Clicking the active tab therefore does not remove its fragment or delete its
        // image.
        switch (v.getId()) {
            case R.id.iv_back:
                Utils.hideSoftInput(mInputMethodManager, mEtInputCode);
                finish();
                break;
            case R.id.tv_operation_direction:
                // Utils.isFastClick filters rapid repeat taps, so a double tap opens the help
                // screen only once.
                if (!Utils.isFastClick()) {
                    Intent intent = new Intent(this, ShowDirectionActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_search_code:
                if (!mCodeStatus) {
                    ShowNoticeDialog.showSearchNotOpenDialog(ChildSearchActivity.this);
                    break;
                }
                if (mSearchType == 0) {
                    break;
                }
                mSearchType = 0;
                showViewBySearchType();
                break;
            case R.id.tv_search_nameplate:
                if (!mNameplateStatus) {
                    ShowNoticeDialog.showSearchNotOpenDialog(ChildSearchActivity.this);
                    break;
                }
                if (mSearchType == 1) {
                    break;
                }
                mSearchType = 1;
                showViewBySearchType();
                break;
            case R.id.tv_search_pic:
                if (!mImgStatus) {
                    ShowNoticeDialog.showSearchNotOpenDialog(ChildSearchActivity.this);
                    break;
                }
                if (mSearchType == 2) {
                    break;
                }
                mSearchType = 2;
                showViewBySearchType();
                break;
            case R.id.btn_search:
                if (Utils.isFastClick()) {
                    return;
                }
                // The input is trimmed first, so input made only of spaces gets the empty-input
                // toast.
                String searchCode = mEtInputCode.getText().toString().trim();
                if (TextUtils.isEmpty(searchCode)) {
                    ToastUtil.show(ChildSearchActivity.this, "请输入搜索内容");
                    return;
                }
                if (mChildList != null) {
                    // The second argument is true when the number button is checked, so the same
                    // text is matched by number in one mode and by name in the other.
                    ArrayList<ChildScenicSpotResponse> list = NewChildUtil.searchChildByInput(searchCode,
                            mOldCheck == R.id.rbtn_num, mChildList);
                    showNumSearchResult(list);
                }
                break;
        }
    }

    /**
     * Any dialog still showing is dismissed before a new one replaces it. An empty result list
     * passes null as the spot, and otherwise only the first match is shown: three matches for "12"
     * display just list.get(0).
     */
    private void showNumSearchResult(ArrayList<ChildScenicSpotResponse> list) {
        if (mResultDialog != null && mResultDialog.isShowing()) {
            mResultDialog.dismiss();
        }
        Utils.hideSoftInput(mInputMethodManager, mEtInputCode);
        mResultDialog = new ShowChildNumberSearchResultDialog(this,
                mScene,
                list.size() == 0 ? null : list.get(0),
                new ShowChildNumberSearchResultDialog.OnNameplateSearchClickListener() {
                    @Override
                    public void onClickClose() {
                        // Closing and retrying both dismiss the dialog and bring the keyboard
                        // back, so the user can type again at once.
                        mResultDialog.dismiss();
                        showSoftInput();
                    }

                    @Override
                    public void onClickComplete() {
                        // Without login it opens LoginActivity and leaves the dialog open.
                        // Otherwise it passes the scene id and name, search type 0 and the trimmed
                        // typed code on, then dismisses the dialog.
                        boolean hasLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
                        if (!hasLogin) {
                            startActivity(new Intent(ChildSearchActivity.this, LoginActivity.class));
                        } else {
                            Intent intent = new Intent(ChildSearchActivity.this, CompleteImgInfoActivity.class);
                            intent.putExtra("search_scene_id", mInfo.scene);
                            intent.putExtra("search_scene_name", mInfo.scene_name);
                            intent.putExtra("search_type", 0);
                            intent.putExtra("input_code", mEtInputCode.getText().toString().trim());
                            startActivity(intent);
                            mResultDialog.dismiss();
                            showSoftInput();
                        }
                    }

                    @Override
                    public void onClickTryAgain() {
                        mResultDialog.dismiss();
                        showSoftInput();
                    }
                }, ittCurrencyPresenter);
        mResultDialog.show();
    }


    /**
     * Deletes the recognition and nameplate images and resets their album paths. It also deletes
     * the two search-image files, which showViewBySearchType may have left from the current tab.
     */
    private void removeFileAndCache() {
        FileUtils.deletFileByPath(FileUtils.getRecognitionImageName(BaseApplication.getInstance()
                .mRecognitionName));
        BaseApplication.getInstance().mAlbumFilePath = "";
        FileUtils.deletFileByPath(FileUtils.getRecognitionImageName(BaseApplication.getInstance()
                .mNameplateName));
        BaseApplication.getInstance().mNameplateAlbumFilePath = "";
        FileUtils.deletFileByPath(BaseApplication.getInstance().mSearchImgPath);
        FileUtils.deletFileByPath(BaseApplication.getInstance().mSearchNamplatePaht);
    }

    /**
     * EventBus delivers this on the main thread. The event is ignored while finishing or off the
     * typed tab, and a successful result is dispatched by its runtime type, while any other type
     * is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRechargeUnlockResultEvent event) {
        if (isFinishing()) {
            return;
        }
        if (mSearchType != 0) {
            return;
        }
        if (event.mIsSuccess) {
            if (event.mResultInfo instanceof ConfirmWXPayResponse) {
                showRechargeUnlockResult((ConfirmWXPayResponse) event.mResultInfo, event.mUnlockType);
            } else if (event.mResultInfo instanceof UserOrderResponse) {
                showBalanceUnlockResult((UserOrderResponse) event.mResultInfo, event.mUnlockType);
            }
        } else {
            ToastUtil.show(ChildSearchActivity.this, event.mErrorMsg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteDownloadEvent event) {
        if (isFinishing()) {
            return;
        }
        if (mSearchType != 0) {
            return;
        }
        // Only an event whose id is "refresh" reloads the dialog list, and other city ids are
        // ignored here.
        if (TextUtils.equals(event.mCityOrScenicId, "refresh")) {
            if (mResultDialog != null) {
                mResultDialog.notifyShowList();
            }
        }
    }

    /**
     * Called after getPurchasedCity succeeds. The open result dialog is refreshed before the city
     * event is posted.
     */
    @Override
    public void showLoadPurchasedCitySuccess() {
        if (mResultDialog != null) {
            mResultDialog.notifyShowList();
        }
        initEventBus();
    }

    @Override
    public void showLoadPurchasedCityFail(String errorMsg) {
        ToastUtil.show(ChildSearchActivity.this, errorMsg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * The city id is stored on the application object only while the DeleteDownloadEvent is
     * posted, and is cleared right after.
     */
    public void initEventBus() {
        BaseApplication.getInstance().mCityId = (mInfo.city) + "";
        if (!TextUtils.isEmpty(BaseApplication.getInstance().mCityId)) {
            EventBus.getDefault().post(new DeleteDownloadEvent(BaseApplication.getInstance().mCityId, true));
            BaseApplication.getInstance().mCityId = "";
        }
    }


    @Override
    public void showPaySuccess(String orderId) {

    }

    @Override
    public void showPayFail(String errorMsg) {
        ToastUtil.show(ChildSearchActivity.this, errorMsg);

    }

    @Override
    public void showBalanceUnlockResult(UserOrderResponse balanceResult, String unlockType) {
        if (isFinishing()) {
            return;
        }
        if (mSearchType != 0) {
            return;
        }

        UserOrderResponse unlockResponse = balanceResult;
        // Only a type 2 response acts. The purchased-city reload needs login, but the personal
        // info is always fetched.
        if (unlockResponse.getType() == 2) {
            // 成功后刷新已购买城市列表
            boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
            if (isLogin) {
                mPresenter.getPurchasedCity(ChildSearchActivity.this);
            }
            ittCurrencyPresenter.getPersonal(ChildSearchActivity.this);
            // The success info is shown only when the unlock entry recorded on the application
            // object is one of these two values.
            if (BaseApplication.getInstance().getUnlockEntry() == 12328 ||
                    BaseApplication.getInstance().getUnlockEntry() == 12327) {
                UnlockUtils.showUnlockSuccessInfo(this, balanceResult, unlockType);
            }
        }
    }

    @Override
    public void showRechargeUnlockResult(ConfirmWXPayResponse rechargeUnlockResult, String unlockType) {
        if (isFinishing()) {
            return;
        }
        if (mSearchType != 0) {
            return;
        }
        // Unlike the balance path, both refreshes here need login.
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        // 成功后刷新已购买城市列表
        if (isLogin) {
            mPresenter.getPurchasedCity(ChildSearchActivity.this);
            ittCurrencyPresenter.getPersonal(ChildSearchActivity.this);
        }
        if (BaseApplication.getInstance().getUnlockEntry() == 12328 ||
                BaseApplication.getInstance().getUnlockEntry() == 12327) {
            UnlockUtils.showUnlockSuccessInfo(this, rechargeUnlockResult, unlockType);
        }
    }


    @Override
    public void showFail(String errorMsg, boolean isEnd) {
        ToastUtil.show(ChildSearchActivity.this, errorMsg);
        // When isEnd is true, the toast is followed by LogoutUtil's new-phone-login notice.
        if (isEnd) {
            LogoutUtil.noticeNewPhoneLogin(ChildSearchActivity.this);
        }
    }

    @Override
    public void showPersonal(UserModel userModel) {
        if (isFinishing()) {
            return;
        }
        if (mSearchType != 0) {
            return;
        }
        // The user model is kept both in memory and in preferences under "key_user_model" before
        // the dialog refreshes.
        BaseApplication.getInstance().setModel(userModel);
        SharePreUtil.getInstance().saveObject("key_user_model", userModel);
        if (mResultDialog != null) {
            mResultDialog.notifyShowList();
        }
        initEventBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the dark status bar set light in onCreate, then deletes the temporary images
        // and releases the cached bitmap.
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        //删除识别过程中产生的缓存
        removeFileAndCache();
        BaseApplication.getInstance().removeBitmap();
        EventBus.getDefault().unregister(this);
    }
}
