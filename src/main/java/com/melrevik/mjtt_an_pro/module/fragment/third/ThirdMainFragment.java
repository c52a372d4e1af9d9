/*
 * Holds a two-page pager: the city bag page at index 0 and the download page at index 1. The pager
 * is kept in step with a pair of radio buttons: checking a button moves the pager, and selecting a
 * page checks the matching button, which restyles both buttons. EventBus events update the first
 * tab's city title, set the download badge count, open the download scenic screen and return to
 * the first page. The initial badge count is read from the host MainTabActivity when the view is
 * created.
 */
package com.melrevik.mjtt_an_pro.module.fragment.third;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.events.ChangeCityBagEvent;
import com.melrevik.mjtt_an_pro.events.CitybagCityChangeEvent;
import com.melrevik.mjtt_an_pro.events.RefreshDownloadSizeEvent;
import com.melrevik.mjtt_an_pro.events.StartThirdFragmentEvent;
import com.melrevik.mjtt_an_pro.ui.activity.Download.DownloadFragment;
import com.melrevik.mjtt_an_pro.ui.activity.Download.DownloadScenicFragment;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.CityBagFragment.CityBagFragment;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * @Description 第三主界面
 */

public class ThirdMainFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener,ViewPager.OnPageChangeListener {
    /**
     * Inflated once and reused if the view is recreated, while initViews runs again each time to
     * rebind the views and listeners.
     */
    private View rootView;
    private TextView mDownloadTip;
    private ImageView mIndex1,mIndex2;
    private RadioButton mRbHome,mRbNew;
    private RadioGroup mRgType;
    private ViewPager mViewPager;
    public static ThirdMainFragment newInstance() {
        Bundle args = new Bundle();
        ThirdMainFragment fragment = new ThirdMainFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for the @Subscribe methods below to receive any events.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_third_main, container, false);
        }
        initViews();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The cast assumes the host is a MainTabActivity; any other host throws a
        // ClassCastException here.
        int size = ((MainTabActivity) getActivity()).getmDownloadSize();
        setDownloadTabSuperScript(size);
        return rootView;
    }


    private void initViews() {
        mDownloadTip = (TextView)rootView.findViewById(R.id.down_count);
        mIndex1      = (ImageView)rootView.findViewById(R.id.index_1);
        mIndex2      = (ImageView)rootView.findViewById(R.id.index_2);
        mRbHome      = (RadioButton)rootView.findViewById(R.id.rbtn_home);
        mRbNew       = (RadioButton)rootView.findViewById(R.id.rbtn_new);
        mRgType      = (RadioGroup)rootView.findViewById(R.id.rg_type);
        mRgType.setOnCheckedChangeListener(this);
        mViewPager = (ViewPager)rootView.findViewById(R.id.vp_data);
        mViewPager.addOnPageChangeListener(this);
        // Uses the last city name stored in shared preferences, with a fixed Beijing title as the
        // fallback when it is empty.
        String cityName = SharePreUtil.getInstance().getString("HOME_OPEN_LAST_CITY_NAME");
        if(TextUtils.isEmpty(cityName)){
            mRbHome.setText("懒人攻略·北京");
        }else {
            mRbHome.setText("懒人攻略·"+cityName);
        }
        // Sizes the underline to the title: the character count is capped at 8 and multiplied by
        // 17 dp. For example, the 7-character default title gives 119 dp, and any longer title
        // gives 136 dp.
        ViewGroup.LayoutParams para = mIndex1.getLayoutParams();
        int length = mRbHome.getText().toString().length();
        if(length > 8){
            length = 8;
        }
        para.width = Utils.dip2Px(getActivity(),length*17);
        mIndex1.setLayoutParams(para);
        // The adapter uses the child fragment manager and returns a fresh instance for each
        // position; any position other than 1 yields CityBagFragment.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                 switch (i){
                    case 0:
                     return CityBagFragment.newInstance();
                     case 1:
                         return DownloadFragment.newInstance();
                 }
                 return CityBagFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The selected tab gets black 18 sp text and the visible underline, and the other tab gets
        // gray_7 14 sp text.
        if(checkedId == R.id.rbtn_home){
            mIndex1.setVisibility(View.VISIBLE);
            mIndex2.setVisibility(View.GONE);
            mViewPager.setCurrentItem(0);
            mRbHome.setTextColor(getResources().getColorStateList(R.color.black));
            mRbHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mRbNew.setTextColor(getResources().getColorStateList(R.color.gray_7));
            mRbNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        }else if(checkedId == R.id.rbtn_new){
            mIndex1.setVisibility(View.GONE);
            mIndex2.setVisibility(View.VISIBLE);
            mViewPager.setCurrentItem(1);
            mRbNew.setTextColor(getResources().getColorStateList(R.color.black));
            mRbNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mRbHome.setTextColor(getResources().getColorStateList(R.color.gray_7));
            mRbHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Checking the button triggers onCheckedChanged, so swiping restyles the tabs the same way
        // a tap does.
        if(i == 0){
            mRgType.check(R.id.rbtn_home);
        }else if(i == 1){
            mRgType.check(R.id.rbtn_new);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Returns early if the view has not been inflated yet. When there is no connection the badge
     * is hidden. Otherwise a positive count is shown as text (3 shows "3"), and zero or a negative
     * count hides the badge.
     */
    public void setDownloadTabSuperScript(int downloading_number) {
        if (mDownloadTip == null) {
            return;
        }

        if (!NetUtils.getNetUtilsIntance().isConnected(getActivity())) {
            mDownloadTip.setVisibility(View.GONE);
            return;
        }

        if (downloading_number > 0) {
            mDownloadTip.setVisibility(View.VISIBLE);
            mDownloadTip.setText(String.valueOf(downloading_number));
        } else {
            mDownloadTip.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StartThirdFragmentEvent event){
        Bundle bundle = event.bundle;
        // Only type 0 is acted on; events of any other type are ignored.
        if (event.getType() == 0) {
            start(DownloadScenicFragment.newInstance(bundle), SINGLETOP);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CitybagCityChangeEvent event){
        // Repeats the title and underline width calculation from initViews, so a 3-character city
        // name gives an 8-character title capped to 136 dp. Events with an empty name, or that
        // arrive while the fragment is not added, are ignored.
        if(isAdded() && !TextUtils.isEmpty(event.getCityName())) {
            mRbHome.setText("懒人攻略·"+event.getCityName());
            ViewGroup.LayoutParams para = mIndex1.getLayoutParams();
            int length = mRbHome.getText().toString().length();
            if(length > 8){
                length = 8;
            }
            para.width = Utils.dip2Px(getActivity(),length*17);
            mIndex1.setLayoutParams(para);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDownloadSizeEvent event){
        LogUtil.d("下载个数= "+event.mDownloadSize);
        // Goes through the same connection and count checks as the initial badge set from the
        // activity.
        setDownloadTabSuperScript(event.mDownloadSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeCityBagEvent event) {
        // Switching the bag returns the pager to the city bag page, but only when the event
        // carries a bagId and another page is showing.
        if(isAdded() && event.bagId != null && mViewPager.getCurrentItem() != 0){
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
