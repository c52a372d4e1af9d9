/*
 * When the result code needs no more work, onCreate shows a toast and finishes at once. A success
 * without confirmation goes to the personal presenter, which later calls back into
 * reloadPersonalInfo or loadUserInfoFail through the view methods implemented here. The presenter
 * is built before the switch, so it exists before any callback arrives. showProgress and
 * hideProgress share one load dialog, which is created lazily. Most of the other view callbacks
 * are left empty because this screen only acts on the reload result.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.os.Bundle;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragmentActivity;
import com.melrevik.mjtt_an_pro.contract.IPayResultListenerImpl;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.events.NoticeRechargeSuccessEvent;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenter;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenterImpl;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserReCommendEntity;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen opened with a payment result code in the "errCode" extra. It shows a toast for failure or
 * cancel and closes itself. On success it confirms the payment when the application flag asks for
 * confirmation, and otherwise reloads the user.
 */
public class PayResultActivity extends BaseFragmentActivity implements IPersonalView {
    private NetLoadDialog mLoadDialog;
    private IPersonalPresenter mIPersonalPresenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        mIPersonalPresenter = new IPersonalPresenterImpl(this);
        // -1 is also the fallback when the extra is absent, so an intent without errCode takes the
        // same path as an explicit -1.
        switch (getIntent().getIntExtra("errCode", -1)) {
            case 0:
                // When confirmation is not needed the user is reloaded instead, and
                // reloadPersonalInfo posts the recharge event and closes the screen.
                if (BaseApplication.getInstance().mNeedConfirmPayResult) {
                    // Finishes right after calling onPaySuccess; this branch does not post the
                    // recharge event from this class.
                    new IPayResultListenerImpl().onPaySuccess();
                    finish();
                } else {
                    mIPersonalPresenter.reloadPersonalInfo(this, BaseApplication.getInstance().getModel().getId());
                }
                break;
            case -1:
                // This branch only reads mReward; the default branch is the one that also resets
                // it to false.
                if (BaseApplication.getInstance().mReward) {
                    ToastUtil.showInCenter(this, "打赏失败！\n再试一次吧！");
                } else {
                    ToastUtil.show(this, "支付失败");
                }
                finish();
                break;
            case -2:
                ToastUtil.show(this, "您取消支付了");
                finish();
                break;
            default:
                // Any code other than 0, -1 and -2 lands here with the same messages as -1, and
                // the reward flag is cleared so a later result is not shown as a reward.
                if (BaseApplication.getInstance().mReward) {
                    ToastUtil.showInCenter(this, "打赏失败！\n再试一次吧！");
                    BaseApplication.getInstance().mReward = false;
                } else {
                    ToastUtil.show(this, "支付失败");
                }
                finish();
                break;
        }
    }

    @Override
    public void showProgress() {
        // The dialog is built once and reused by later showProgress calls.
        if (mLoadDialog == null) {

            mLoadDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
        }
        mLoadDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        // This makes hideProgress a no-op if showProgress never ran or if the dialog is already
        // closed.
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismissDialog();
        }
    }

    @Override
    public void updatePersonal(UserModel userModel) {

    }

    @Override
    public void reloadPersonalInfo(UserModel userModel) {
        // A null model skips the cache update, but the recharge notice is still posted and the
        // screen still closes.
        if (userModel != null) {
            BaseApplication.getInstance().setModel(userModel);
            // The user is stored both in the application instance and in shared preferences under
            // key_user_model, so the in-memory copy and the persisted copy match.
            SharePreUtil.getInstance().saveObject("key_user_model", userModel);
        }
        EventBus.getDefault().post(new NoticeRechargeSuccessEvent(true));
        finish();
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void loadUserInfoFail(String str, boolean isNewLogin) {
        // Only the new-login case acts here; other reload failures take no action in this screen.
        if (isNewLogin) {
            LogoutUtil.noticeNewPhoneLogin(PayResultActivity.this);
        }
    }

    @Override
    public void loadPriceInfoSuccess(PriceInfoEntity entity) {

    }

    @Override
    public void loadPriceInfoFail(String str) {

    }

    @Override
    public void onFailure(String str) {

    }


    @Override
    public void loadRecommend(UserReCommendEntity entity, int cityId) {

    }

    @Override
    public void loadRecommendFail(String errorMsg) {

    }

    @Override
    public void loadGuiderNumber(String number) {

    }

    @Override
    public void authInviteCodeSuccess(String message, String mType, List<Integer> objectIds) {

    }

    @Override
    public void authInviteCodeFail(String str) {

    }
}
