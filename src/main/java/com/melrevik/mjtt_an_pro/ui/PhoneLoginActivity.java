/*
 * Phone-number and password login screen. Two text watchers keep the typed values and enable the
 * login button only when both are non-empty, and goLogin sends the selected country prefix plus
 * the number to ILoginPresenter. The prefix defaults to +86 and can be replaced by a choice
 * returned from PickPhoneCodeActivity. A layout listener shifts the form up while the soft
 * keyboard covers it. On success the session is stored and RESULT_OK is returned, which closes
 * LoginActivity as well.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PhoneCodeEntity;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.NeedLoadPurchasedCityEvent;
import com.melrevik.mjtt_an_pro.presenter.ILoginPresenter;
import com.melrevik.mjtt_an_pro.presenter.ILoginPresenterImpl;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.VersionUpdateUtil;
import com.melrevik.mjtt_an_pro.view.ILoginView;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener, ILoginView {

    /**
     * Request code for PickPhoneCodeActivity, matched in onActivityResult.
     */
    private static final int CHOOSE_CODE = 8722;
    private ILoginPresenter mILoginPresenter;
    private Button mBtnLogin;
    private EditText mEtPwd;
    private EditText mEtPhone;
    private TextView mTvChooseCode;
    private PhoneCodeEntity mPhoneCodeEntity;
    /**
     * Both start null, which TextUtils.isEmpty treats as empty, so the watchers keep the button
     * disabled until both fields have text.
     */
    private String mPhoneStr;
    private String mPwdStr;

    private View mViewLine;
    private View mRlMove;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_phone_login);

        mILoginPresenter = new ILoginPresenterImpl(this, this);
        // Default country used until a code is picked; its prefix is prepended to the number in
        // goLogin.
        mPhoneCodeEntity = new PhoneCodeEntity("中国大陆", "+86");
        initViews();
    }

    private void initViews() {
        mRlMove = findViewById(R.id.rl_login_info);
        mViewLine = findViewById(R.id.line_2);

        // The rl_login_info block is scrolled so that line_2 stays just above the keyboard.
        autoScrollView(mRlMove, mViewLine);



        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtPhone.addTextChangedListener(phoneTextWatcher);
        mEtPwd = (EditText) findViewById(R.id.et_password);
        mEtPwd.addTextChangedListener(pwdTextWatcher);
        mBtnLogin = (Button) findViewById(R.id.btn_login);
        mBtnLogin.setOnClickListener(this);
        mBtnLogin.setClickable(false);
        mTvChooseCode = (TextView) findViewById(R.id.tv_choose_code);
        mTvChooseCode.setOnClickListener(this);

        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        findViewById(R.id.iv_login_back).setOnClickListener(this);
    }

    private void autoScrollView(final View view, final View scrollChildView) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect rect = new Rect();

                view.getWindowVisibleDisplayFrame(rect);//获取window中可视区域

                // Height of the root view lying below the visible frame, which is the keyboard
                // height when it is open.
                int rootInvisibleHeight = view.getRootView().getHeight() - rect.bottom; //计算root，将要滚动的View不可见区域高度（被软键盘遮挡区域）

                // More than 150 px hidden is treated as an open keyboard; any smaller gap counts
                // as closed.
                if (rootInvisibleHeight > 150) {
                    //键盘弹出

                    int[] location = new int[2];
                    //获取scrollToView在窗体的坐标,location[0]为x坐标，location[1]为y坐标
                    scrollChildView.getLocationInWindow(location);

                    //计算root滚动高度，使scrollToView在可见区域的底部
                    int srollHeight = (location[1] + scrollChildView.getHeight()) - rect.bottom;
                    // The overlap is added to the running offset. With root 1920, visible bottom
                    // 1100, and line_2 at y 1150 and 2 px tall, the overlap is 1152 - 1100 = 52,
                    // so the block scrolls to 52. Because the scroll moves line_2 up, a later pass
                    // adds nothing more.
                    scrollToPosition = scrollToPosition + srollHeight;
                } else {
                    //键盘隐藏
                    scrollToPosition = 0;
                }
                // Runs on every layout pass; once the keyboard is hidden the offset is 0 and the
                // form returns to its place.
                view.scrollTo(0, scrollToPosition);
            }
        });
    }

    /**
     * Scroll offset accumulated across layout passes and reset to 0 whenever the keyboard closes.
     */
    private int scrollToPosition = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register: //新建账号

                // Registration and password recovery reuse SendPhoneAuthCodeActivity, told apart
                // by the "type" extra.
                Intent intent = new Intent(this, SendPhoneAuthCodeActivity.class);
                intent.putExtra("type", "type_register");
                startActivity(intent);


                break;


            case R.id.tv_forget_pwd: //找回密码

                Intent intent2 = new Intent(this, SendPhoneAuthCodeActivity.class);
                intent2.putExtra("type", "type_find_pwd");
                startActivity(intent2);
                break;
            case R.id.iv_login_back: //返回

                Utils.hideSoftInputForce(this);
                finish();


                break;


            case R.id.btn_login: //登录
                goLogin();
                break;
            case R.id.tv_choose_code:
                startActivityForResult(new Intent(this, PickPhoneCodeActivity.class), CHOOSE_CODE);
                break;
        }
    }

    private void goLogin() {
        // For example, prefix "+86" and number "12345" send "+8612345"; the password is sent as
        // trimmed by its watcher.
        mILoginPresenter.login(this, mPhoneCodeEntity.getPrefix() + mPhoneStr, mPwdStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_CODE:
                    // The picker returns a PhoneCodeEntity under "info"; the label shows prefix
                    // then name, e.g. "+86" and "中国大陆" become "+86中国大陆".
                    mPhoneCodeEntity = data.getParcelableExtra("info");
                    mTvChooseCode.setText(mPhoneCodeEntity.getPrefix() + mPhoneCodeEntity.getCountry_name());
                    break;
            }
        }

    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void ErrorMessage(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void loginSuccess(UserModel userModel) {
        // Same session persistence as LoginActivity.loginSuccess, but only the purchase and
        // download events are posted here.
        VersionUpdateUtil.bindDownloadDataWithUser(this);
        SharePreUtil.getInstance().putBoolean("key_is_login", true);
        BaseApplication.getInstance().setModel(userModel);
        SharePreUtil.getInstance().saveObject("key_user_model", userModel);
        SharePreUtil.getInstance().putString("key_password", "");
        EventBus.getDefault().post(new NeedLoadPurchasedCityEvent("which_login_success"));
        EventBus.getDefault().post(new DeleteDownloadEvent("refresh", false));
        // When LoginActivity opened this screen with request code 4148, this RESULT_OK makes it
        // finish too.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void bindPhoneNumber(UserModel userModel) {

    }


    /**
     * Stores the trimmed password, then turns the login button red and clickable only if the phone
     * field is also non-empty, otherwise grey and unclickable; whitespace-only input counts as
     * empty because of the trim.
     */
    TextWatcher pwdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //text  输入框中改变之后的字符串信息
            mPwdStr = s.toString().trim();
            if (!TextUtils.isEmpty(mPhoneStr) && !TextUtils.isEmpty(mPwdStr)) {
                mBtnLogin.setBackgroundResource(R.drawable.bg_red_circle);
                mBtnLogin.setClickable(true);
            } else {
                mBtnLogin.setBackgroundResource(R.drawable.bg_grey_btn_circle);
                mBtnLogin.setClickable(false);
            }
        }
    };

    /**
     * Mirror of pwdTextWatcher for the phone field; both apply the same rule because either field
     * may be edited last.
     */
    TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //text  输入框中改变之后的字符串信息

            mPhoneStr = s.toString().trim();

            if (!TextUtils.isEmpty(mPhoneStr) && !TextUtils.isEmpty(mPwdStr)) {
                mBtnLogin.setBackgroundResource(R.drawable.bg_red_circle);
                mBtnLogin.setClickable(true);
            } else {
                mBtnLogin.setBackgroundResource(R.drawable.bg_grey_btn_circle);
                mBtnLogin.setClickable(false);
            }
        }
    };
}
