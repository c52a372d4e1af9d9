/*
 * Shows the home tab's two pages, a HomeFragment and a NewRadioStationFragment, in a ViewPager
 * driven by a two-button RadioGroup, and also subscribes to EventBus to open other screens.
 * Checking a tab moves the pager and restyles the buttons, while swiping a page checks the
 * matching button, so the two widgets stay in step. Posted events either pick a page
 * (NearSelectEvent) or start a screen, and FragmentJumpEvent also records the started fragment
 * class in BaseApplication's homeBaseClass. Registration begins in onCreate, is dropped in
 * onDestroyView and is restored in onCreateView when the view comes back.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.events.FragmentJumpEvent;
import com.melrevik.mjtt_an_pro.events.NearSelectEvent;
import com.melrevik.mjtt_an_pro.events.StartSecondFragmentEvent;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerDetailActivity;
import com.melrevik.mjtt_an_pro.ui.Search.SearchFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.AlbumList.AlbumListFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.AnchorListFragment.AnchorListFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.CityFragment.CityFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.HomeFragment.HomeFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.NewRadioStationFragment.NewRadioStationFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.ProgramListFragment.ProgramListFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child.AnchorDetailsFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child.SearchRadioFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.CountryFragment.CountryFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.WantFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.WeatherFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.fourth.child.ScanQRCodeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页城市
 */
public class NearCityFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Cached across view recreations, yet initViews still runs on every onCreateView.
     */
    private View rootView;
    private ViewPager mViewPager;
    private RadioGroup mRgType;
    /**
     * Underline markers below the two tabs; onCheckedChanged keeps exactly one of them visible.
     */
    private ImageView mIndex1;
    private ImageView mIndex2;
    private RadioButton mRbHome;
    private RadioButton mRbNew;

    public static NearCityFragment newInstance() {
        Bundle args = new Bundle();
        NearCityFragment fragment = new NearCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the first registration, so on the first creation the isRegistered check in
        // onCreateView skips its own register call.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_near_city_main, container, false);
        }
        // Runs on every call, so the listeners and a new adapter bound to the child fragment
        // manager are set again even when rootView was reused.
        initViews();
        // EventBus throws if the same subscriber registers twice. This guard therefore registers
        // only after onDestroyView has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    private void initViews() {
        mIndex1 = rootView.findViewById(R.id.index_1);
        mIndex2 = rootView.findViewById(R.id.index_2);
        mRbHome = rootView.findViewById(R.id.rbtn_home);
        mRbNew = rootView.findViewById(R.id.rbtn_new);
        mRgType = rootView.findViewById(R.id.rg_type);
        mRgType.setOnCheckedChangeListener(this);
        mViewPager = rootView.findViewById(R.id.vp_data);
        // 监听viewpager位置
        mViewPager.addOnPageChangeListener(this);
        // Pages are built on demand by getItem; FragmentStatePagerAdapter saves and removes page
        // fragments that leave the pager's window instead of keeping them all alive.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return HomeFragment.newInstance();
                    case 1:
                        return NewRadioStationFragment.newInstance();
                }
                // With getCount fixed at 2, only positions 0 and 1 are requested, so this fallback
                // serves no reachable position.
                return HomeFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked tab turns black at 18sp and the other gray at 14sp, and the pager moves to
        // the matching page. For example, checking rbtn_new shows index_2, hides index_1 and
        // selects page 1.
        if (checkedId == R.id.rbtn_home) {
            mIndex1.setVisibility(View.VISIBLE);
            mIndex2.setVisibility(View.GONE);
            mViewPager.setCurrentItem(0);
            mRbHome.setTextColor(getResources().getColorStateList(R.color.black));
            mRbHome.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            mRbNew.setTextColor(getResources().getColorStateList(R.color.gray_7));
            mRbNew.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        } else if (checkedId == R.id.rbtn_new) {
            mIndex1.setVisibility(View.GONE);
            mIndex2.setVisibility(View.VISIBLE);
            mViewPager.setCurrentItem(1);
            mRbNew.setTextColor(getResources().getColorStateList(R.color.black));
            mRbNew.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            mRbHome.setTextColor(getResources().getColorStateList(R.color.gray_7));
            mRbHome.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping to page 1 checks rbtn_new, which fires onCheckedChanged, and its
        // setCurrentItem(1) targets the page already shown. When a tab tap started the change,
        // RadioGroup.check on the already checked id returns without calling the listener again,
        // so the two callbacks do not loop.
        if (position == 0) {
            mRgType.check(R.id.rbtn_home);
        } else if (position == 1) {
            mRgType.check(R.id.rbtn_new);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * EventBus picks the overload by event class, and MAIN delivers on the UI thread, so start and
     * view calls in these handlers run where Android requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StartSecondFragmentEvent event) {
        Bundle bundle = event.bundle;
        // Only types 1 and 2 are handled, opening a city or a country page with the event's
        // bundle. Any other type is ignored, and this path never touches homeBaseClass.
        if (event.getType() == 1) {
            start(CityFragment.newInstance(bundle));
        } else if (event.getType() == 2) {
            start(CountryFragment.newInstance(bundle));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NearSelectEvent event) {
        // Index 0 selects the home page and any other index selects the second page;
        // onPageSelected then updates the tabs to match.
        if (event.getIndex() == 0) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
        }
    }


    //任意的 FragmentJumpEvent 都可以跳转
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FragmentJumpEvent event) {
        // Each branch except 0 and 13 stores the target fragment class in homeBaseClass before
        // starting it, so that field holds the last fragment opened through this handler. An
        // activity start or a question detail leaves it unchanged, and codes outside 0 to 14 do
        // nothing.
        switch (event.getType()) {
            case 0:
                startActivity(event.getIntent());
                break;
            case 1:
                BaseApplication.getInstance().homeBaseClass = CityFragment.class;
                start(CityFragment.newInstance(event.getBundle()));
                break;
            case 2:
                BaseApplication.getInstance().homeBaseClass = ScenicSpotFragment.class;
                start(ScenicSpotFragment.newInstance(event.getBundle()));
                break;
            case 3:
                BaseApplication.getInstance().homeBaseClass = SearchFragment.class;
                // Search is built from the event's recommendSearchEntity field, not from its
                // bundle.
                start(SearchFragment.newInstance(event.recommendSearchEntity));
                break;
            case 4:
                BaseApplication.getInstance().homeBaseClass = AnchorDetailsFragment.class;
                start(AnchorDetailsFragment.newInstance(event.getBundle()));
                break;
            case 5:
                BaseApplication.getInstance().homeBaseClass = NewAlbumDetailsFragment.class;
                start(NewAlbumDetailsFragment.newInstance(event.getBundle()));
                break;
            case 6:
                BaseApplication.getInstance().homeBaseClass = WeatherFragment.class;
                start(WeatherFragment.newInstance(event.getBundle()));
                break;
            case 7:
                BaseApplication.getInstance().homeBaseClass = CountryFragment.class;
                start(CountryFragment.newInstance(event.getBundle()));
                break;
            case 8:
                BaseApplication.getInstance().homeBaseClass = WantFragment.class;
                // WantFragment takes no bundle; the launch mode carried by the event is passed to
                // start instead.
                start(WantFragment.newInstance(), event.getLaunchMode());
                break;
            case 9:
                BaseApplication.getInstance().homeBaseClass = SearchRadioFragment.class;
                start(SearchRadioFragment.newInstance(event.getBundle()));
                break;
            case 10:
                BaseApplication.getInstance().homeBaseClass = AlbumListFragment.class;
                start(AlbumListFragment.newInstance(event.getBundle()));
                break;
            case 11:
                BaseApplication.getInstance().homeBaseClass = AnchorListFragment.class;
                start(AnchorListFragment.newInstance(event.getBundle()));
                break;
            case 12:
                BaseApplication.getInstance().homeBaseClass = ProgramListFragment.class;
                start(ProgramListFragment.newInstance(event.getBundle()));
                break;
            case 13:
                // The id must parse as a decimal integer, otherwise NumberFormatException is
                // thrown out of this handler; homeBaseClass is not updated here.
                QuestionAnswerDetailActivity.openQuestionDetail(getActivity(), Integer.parseInt(event.getId()), 1);
                break;
            case 14:
                BaseApplication.getInstance().homeBaseClass = ScanQRCodeFragment.class;
                // Type 14 exists only in this handler, not in EmptyCityFragment, and opens the QR
                // scanning page with the event's bundle.
                start(ScanQRCodeFragment.newInstance(event.getBundle()));
                break;
        }
    }

    /**
     * Unregisters with the view; onCreateView registers again when the view is created again
     * without a new onCreate.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


}
