/*
 * Drives the settings screen of the fourth tab: two switches that store the mobile-network and
 * push preferences, a cache label, an account row and a logout button. Switch taps write booleans
 * to SharePreUtil, and onSupportVisible reads them back so the switches follow the stored values
 * each time the page reappears. Logout runs in two steps: the button asks IPersonalPresenter to
 * log out, and the IPersonalView loginOut callback then wipes the user's stored state, returns to
 * UserCenterFragment and stops playback. The account row opens account settings with request code
 * 820, and an OK result for that code sends the user to the login screen.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.fourth.child;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.StopMediaPlayEvent;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenter;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenterImpl;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserReCommendEntity;
import com.melrevik.mjtt_an_pro.ui.AccountAndSafeActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.fourth.FourthTabFragment;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.wight.SwitchView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class SettingFragment extends BaseFragment implements View.OnClickListener, IPersonalView {
    private View rootView;
    private IPersonalPresenter mIPersonalPresenter;
    private UserModel mCurrentUserModel;
    private TextView tv_about_clean_cache;
    private ImageView iv_logout;
    /**
     * view_switch1 mirrors the "key_is_type_mobile" preference and view_switch2 mirrors
     * "key_is_type_push"; both are bound in initSwitchView.
     */
    private SwitchView view_switch1, view_switch2;

    public SettingFragment() {
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.ac_setting, container, false);
        initViews();
        initSwitchView();
        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The null checks cover a visibility callback that arrives before onCreateView has bound
        // the switches.
        if (view_switch1 != null) {
            int lastStatus = view_switch1.getState();
            LogUtil.d("lastStatus = " + lastStatus);
            boolean isMobile = SharePreUtil.getInstance().getBoolean("key_is_type_mobile");
            // States 1 and 2 are toggled only when the stored value is true, and any other state
            // only when it is false. For example, state 0 with a stored true leaves the switch as
            // is, while state 0 with a stored false calls toggleSwitch(false).
            if (lastStatus == 1 || lastStatus == 2) {
                if (isMobile) {
                    // Inside this branch isMobile is always true, so this call is
                    // toggleSwitch(true).
                    view_switch1.toggleSwitch(isMobile);
                }
            } else {
                if (!isMobile) {
                    view_switch1.toggleSwitch(isMobile);
                }
            }
        }

        if (view_switch2 != null) {
            int lastStatus = view_switch2.getState();
            LogUtil.d("lastStatus = " + lastStatus);
            // Push reads with a default of true when nothing is stored, unlike the mobile flag
            // above, which uses the one-argument getBoolean.
            boolean isPush = SharePreUtil.getInstance().getBoolean("key_is_type_push",true);
            if (lastStatus == 1 || lastStatus == 2) {
                if (isPush) {
                    view_switch2.toggleSwitch(isPush);
                }
            } else {
                if (!isPush) {
                    view_switch2.toggleSwitch(isPush);
                }
            }
        }
    }

    private void initViews() {
        initTitleBar(rootView, "设置", true);
        tv_about_clean_cache = (TextView) rootView.findViewById(R.id.tv_about_clean_cache);
        iv_logout = (ImageView) rootView.findViewById(R.id.iv_logout);
        tv_about_clean_cache.setOnClickListener(this);
        iv_logout.setOnClickListener(this);
        rootView.findViewById(R.id.rl_account).setOnClickListener(this);

        mCurrentUserModel = BaseApplication.getInstance().getModel();
        // The presenter is bound to this fragment as its IPersonalView, so its results come back
        // through the callbacks below.
        mIPersonalPresenter = new IPersonalPresenterImpl(this);

        // The logout button shows only while "key_is_login" is true; loginOut hides it again after
        // a logout.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            iv_logout.setVisibility(View.GONE);
        } else {
            iv_logout.setVisibility(View.VISIBLE);
        }
    }

    private void initSwitchView() {
        view_switch1 = (SwitchView) rootView.findViewById(R.id.view_switch1);
        view_switch2 = (SwitchView) rootView.findViewById(R.id.view_switch2);
        // Each callback first moves the switch to the new state and then stores the matching
        // boolean, which onSupportVisible reads back later.
        view_switch1.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                view_switch1.toggleSwitch(true);
                SharePreUtil.getInstance().putBoolean("key_is_type_mobile", true);
            }

            @Override
            public void toggleToOff() {
                view_switch1.toggleSwitch(false);
                SharePreUtil.getInstance().putBoolean("key_is_type_mobile", false);
            }
        });
        view_switch2.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn() {
                view_switch2.toggleSwitch(true);
                SharePreUtil.getInstance().putBoolean("key_is_type_push", true);
            }

            //关闭接受推送
            @Override
            public void toggleToOff() {
                view_switch2.toggleSwitch(false);
                SharePreUtil.getInstance().putBoolean("key_is_type_push", false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_about_clean_cache:
                // This tap only shows a success toast and empties the label's text.
                ToastUtil.show(getActivity(), "清空成功!");
                tv_about_clean_cache.setText("");
                break;
            case R.id.iv_logout:
                personalLoginOut();
                break;
            case R.id.rl_account:
                if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    // Request code 820 is matched in onActivityResult; a logged-out user goes
                    // straight to login with no result expected.
                    startActivityForResult(new Intent(getActivity(), AccountAndSafeActivity.class), 820);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    private void personalLoginOut() {
        // The presenter is created lazily if it is null, although initViews normally sets it
        // first.
        if (mIPersonalPresenter == null) {
            mIPersonalPresenter = new IPersonalPresenterImpl(this);
        }
        mIPersonalPresenter.loginOut(getActivity());
    }

    @Override
    public void loginOut() {
        iv_logout.setVisibility(View.GONE);
        // The user ID is read before "key_user_model" is cleared, and the per-user keys are built
        // from it. For ID 42 the cleared keys are "had_buy_scene_42", "had_buy_city_42",
        // "had_buy_city_offlinemap42" and "had_buy_country_42".
        String userId = String.valueOf(BaseApplication.getInstance().getModel().getId());
        SharePreUtil.getInstance().putMap("had_buy_scene_" + userId, null);
        SharePreUtil.getInstance().putMap("had_buy_city_" + userId, null);
        SharePreUtil.getInstance().putMap("had_buy_city_offlinemap" + userId, null);
        SharePreUtil.getInstance().putMap("had_buy_country_" + userId, null);
        // This is the flag that initViews and the account-row click test to decide between
        // logged-in and logged-out behaviour.
        SharePreUtil.getInstance().putBoolean("key_is_login", false);
        SharePreUtil.getInstance().saveObject("key_user_model", null);
        popTo(UserCenterFragment.class,false);
        // These notices go out over EventBus so that subscribers elsewhere can react; this
        // fragment posts them but does not subscribe.
        EventBus.getDefault().post(new DeleteDownloadEvent("refresh", false));
        BaseApplication.getInstance().mLetterSize = 0;
        Utils.postEventRefreshPage();
        //停止播放
        EventBus.getDefault().post(new StopMediaPlayEvent());
        // The music service's player is paused only if it already exists.
        if (BaseApplication.getInstance().getMusicService().mPlayer != null) {
            BaseApplication.getInstance().getMusicService().mPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * This callback and the other empty IPersonalView callbacks do nothing on this screen; only
     * loginOut and loadUserInfoFail act.
     */
    @Override
    public void reloadPersonalInfo(UserModel user) {

    }

    @Override
    public void updatePersonal(UserModel user) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void loadPriceInfoSuccess(PriceInfoEntity model) {

    }

    @Override
    public void loadPriceInfoFail(String errorMsg) {

    }

    @Override
    public void loadGuiderNumber(String mobile) {

    }

    @Override
    public void loadUserInfoFail(String errorMsg, boolean isNewPhoneLogin) {
        // Only a login from another phone shows a notice; every other failure is ignored here.
        if (isNewPhoneLogin) {
            LogoutUtil.noticeNewPhoneLogin(getContext());
        }
    }

    @Override
    public void loadRecommend(UserReCommendEntity userReCommendEntity, int cityId) {

    }

    @Override
    public void loadRecommendFail(String msg) {

    }

    @Override
    public void authInviteCodeSuccess(String msg, String pushKey, List<Integer> sceneIds) {

    }

    @Override
    public void authInviteCodeFail(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three checks must hold: an OK result, request 820 from the account row, and this
        // fragment sitting inside FourthTabFragment. The parent's activity is then cast to
        // MainTabActivity so the fourth tab can be selected before login opens.
        if (resultCode == Activity.RESULT_OK && requestCode == 820 && getParentFragment() instanceof FourthTabFragment) {
            ((MainTabActivity) getParentFragment().getActivity()).setCustomTab(MainTabActivity.FOURTH);
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }
}
