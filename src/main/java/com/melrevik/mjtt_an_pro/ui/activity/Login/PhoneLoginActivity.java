/*
 * Phone-and-password login screen. Two TextWatchers make the login button clickable only while
 * both trimmed fields are non-empty, and a tap on that button proceeds only after the un_select
 * checkbox has been toggled on. The country prefix starts as +86 and is replaced by whatever
 * PickPhoneCodeActivity returns. That prefix is joined to the number and passed, with the
 * password, to ILoginPresenter. The presenter answers through the ILoginView callbacks; on success
 * the user model is stored in memory and in preferences, events go out on the EventBus, and the
 * screen finishes with RESULT_OK.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PhoneCodeEntity;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.NeedLoadPurchasedCityEvent;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.ui.PickPhoneCodeActivity;
import com.melrevik.mjtt_an_pro.ui.SendPhoneAuthCodeActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.VersionUpdateUtil;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginActivity extends BaseActivity implements  View.OnClickListener, ILoginView {
    /**
     * Request code that onActivityResult matches to recognise a result from the prefix picker.
     */
    private static final int CHOOSE_CODE = 8722;
    private View mRlMove;
    private EditText mEtPhone,mEtPwd;
    private Button mBtnLogin;
    private TextView mTvChooseCode;
    private PhoneCodeEntity mPhoneCodeEntity;
    /**
     * Trimmed field contents, refreshed only by the TextWatchers; each stays null until its field
     * is first edited, and TextUtils.isEmpty treats null as empty.
     */
    private String mPhoneStr,mPwdStr;
    private View mViewLine;
    private ILoginPresenter mILoginPresenter;
    /**
     * Checkbox image whose drawable mirrors agreePro, switched on each tap.
     */
    private ImageView un_select;
    /**
     * Login gate: starts false, flips on every un_select tap, and is checked in onClick before
     * goLogin may run.
     */
    private boolean agreePro = false;
    private int  scrollToPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_phone_login);
        // The activity serves as both Context and ILoginView, so login results come back through
        // the callbacks further down.
        mILoginPresenter = new ILoginPresenterImpl(this,this);
        // Default prefix, used until the picker returns another entity.
        mPhoneCodeEntity = new PhoneCodeEntity("中国大陆","+86");
        initViews();
    }

    private void initViews() {
        mViewLine = findViewById(R.id.line_2);
        mEtPhone = findViewById(R.id.et_phone);
        mEtPhone.addTextChangedListener(phoneTextWatcher);
        mEtPwd = findViewById(R.id.et_password);
        mEtPwd.addTextChangedListener(pwdTextWatcher);
        mBtnLogin = findViewById(R.id.btn_login);
        mBtnLogin.setOnClickListener(this);
        // Must come after setOnClickListener, which makes the view clickable again; the watchers
        // later switch this according to the field contents.
        mBtnLogin.setClickable(false);
        mTvChooseCode = findViewById(R.id.tv_choose_code);
        mTvChooseCode.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        findViewById(R.id.iv_login_back).setOnClickListener(this);
        findViewById(R.id.xieyi).setOnClickListener(this);
        findViewById(R.id.zhengce).setOnClickListener(this);

        un_select = findViewById(R.id.un_select);
        un_select.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.iv_login_back:
                Utils.hideSoftInputForce(this);
                finish();
                break;
            case R.id.btn_login:
                // Agreement is tracked apart from the button's clickable state, so a clickable
                // button can still be refused here with a toast.
                if(!agreePro){
                    ToastUtil.show(this,"请勾选用户协议和隐私政策");
                }else {
                    goLogin();
                }
                break;
            case R.id.tv_choose_code:
                Intent intent1 = new Intent(this, PickPhoneCodeActivity.class);
                startActivityForResult(intent1,CHOOSE_CODE);
                break;
            case R.id.tv_forget_pwd:
                // 忘记密码
                intent = new Intent(this, SendPhoneAuthCodeActivity.class);
                // Register and forgotten-password both open the same activity; only the type extra
                // tells it which flow to run.
                intent.putExtra("type","type_find_pwd");
                startActivity(intent);
                break;
            case R.id.tv_register:
                // 注册
                intent = new Intent(this, SendPhoneAuthCodeActivity.class);
                intent.putExtra("type","type_register");
                startActivity(intent);
                break;
            case R.id.xieyi:
                // The xieyi and zhengce branches differ only in the load_url they pass to
                // ShowWebPageActivity; each opens the page only when Utils.isFastClick returns
                // false.
                if (!Utils.isFastClick()) {
                    Intent intent2 = new Intent(PhoneLoginActivity.this, ShowWebPageActivity.class);
                    intent2.putExtra("mTitleStr", "协议");
                    intent2.putExtra("load_url", "https://api.guide.example/rest/agreement/user/");
                    startActivity(intent2);
                }
                break;
            case R.id.zhengce:
                if (!Utils.isFastClick()) {
                    Intent intent2 = new Intent(PhoneLoginActivity.this, ShowWebPageActivity.class);
                    intent2.putExtra("mTitleStr", "协议");
                    intent2.putExtra("load_url", "https://api.guide.example/rest/agreement/privacy?platform=yingyongbao");
                    startActivity(intent2);
                }
                break;
            case R.id.un_select:
                agreePro = !agreePro;
                if(agreePro){
                    un_select.setImageResource(R.drawable.unr_gouxuan);
                }else {
                    un_select.setImageResource(R.drawable.unr_weigouxuan);
                }
                break;
        }
    }

    private void goLogin() {
        // The prefix is concatenated directly with the trimmed number, so +86 and 13800000000
        // become +8613800000000; no separator is added and no leading zero is removed.
        mILoginPresenter.login(this,mPhoneCodeEntity.getPrefix()+mPhoneStr,mPwdStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous prefix and its label untouched.
        if(resultCode == RESULT_OK){
            if(requestCode ==CHOOSE_CODE){
                // 国家编号
                mPhoneCodeEntity = data.getParcelableExtra("info");
                mTvChooseCode.setText(mPhoneCodeEntity.getPrefix());
            }
        }
    }

    // 设置按钮可点状态和颜色
    TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both watchers apply the same rule to the two cached strings, so editing either field
            // re-evaluates the button. For example, phone 12345 with an empty password gives the
            // unclickable bg_red_circle2 style, and typing any password switches it to
            // bg_red_circle3 and makes it clickable.
            mPhoneStr = s.toString().trim();
            if(TextUtils.isEmpty(mPhoneStr) ||TextUtils.isEmpty(mPwdStr)){
                mBtnLogin.setBackgroundResource(R.drawable.bg_red_circle2);
                mBtnLogin.setClickable(false);
            }else{
                mBtnLogin.setBackgroundResource(R.drawable.bg_red_circle3);
                mBtnLogin.setClickable(true);
            }
        }
    };

    TextWatcher pwdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void afterTextChanged(Editable editable) {
            // Whitespace-only input trims to empty, which keeps the button unclickable.
            mPwdStr = editable.toString().trim();
            if(TextUtils.isEmpty(mPhoneStr) || TextUtils.isEmpty(mPwdStr)){
                mBtnLogin.setBackgroundResource(R.drawable.bg_red_circle2);
                mBtnLogin.setClickable(false);
            }else{
                mBtnLogin.setBackgroundResource(R.drawable.bg_red_circle3);
                mBtnLogin.setClickable(true);
            }
        }
    };

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void ErrorMessage(String msg) {
        // Presenter error text is shown as a toast.
        ToastUtil.show(this, msg);
    }

    @Override
    public void loginSuccess(UserModel model,int which) {
        VersionUpdateUtil.bindDownloadDataWithUser(this);
        // 登录成功
        SharePreUtil.getInstance().putBoolean("key_is_login",true);
        // 设置model
        BaseApplication.getInstance().setModel(model);
        // 保存model
        SharePreUtil.getInstance().saveObject("key_user_model",model);
        // 清除密码
        SharePreUtil.getInstance().putString("key_password", "");

        // Posted only after the model has been stored, so any subscriber that reads
        // BaseApplication's model sees the new user.
        EventBus.getDefault().post(new NeedLoadPurchasedCityEvent("which_login_success"));
        // 刷新下载数据
        EventBus.getDefault().post(new DeleteDownloadEvent("refresh",false));
        // 设置回调成功 返回RESULT_OK
        setResult(RESULT_OK);
        // setResult comes before finish so the caller receives RESULT_OK.
        finish();
    }


    @Override
    public void bindPhoneNumber(UserModel userModel) {

    }


}
