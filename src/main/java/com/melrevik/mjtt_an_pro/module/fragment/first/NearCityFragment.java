/*
 * Shows a two-page home screen and routes navigation events. A ViewPager holds HomeFragment at
 * page 0 and NewRadioStationFragment at page 1. A RadioGroup mirrors the pager: checking a button
 * moves the pager, and swiping re-checks the matching button, which restyles both buttons and
 * swaps the two indicator images. The fragment is also an EventBus subscriber from onCreate until
 * onDestroyView. During that time it pushes screens for StartSecondFragmentEvent and
 * FragmentJumpEvent and switches pages for NearSelectEvent. FragmentJumpEvent handling also
 * records the chosen target class in the app-wide BaseApplication.homeBaseClass.
 */
package com.melrevik.mjtt_an_pro.module.fragment.first;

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
import com.melrevik.mjtt_an_pro.module.QuestionAnswerDetail.QuestionAnswerDetailActivity;
import com.melrevik.mjtt_an_pro.module.Search.SearchFragment;
import com.melrevik.mjtt_an_pro.module.fragment.AlbumList.AlbumListFragment;
import com.melrevik.mjtt_an_pro.module.fragment.AnchorListFragment.AnchorListFragment;
import com.melrevik.mjtt_an_pro.module.fragment.CityFragment.CityFragment;
import com.melrevik.mjtt_an_pro.module.fragment.HomeFragment.HomeFragment;
import com.melrevik.mjtt_an_pro.module.fragment.NewRadioStationFragment.NewRadioStationFragment;
import com.melrevik.mjtt_an_pro.module.fragment.ProgramListFragment.ProgramListFragment;
import com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.module.fragment.SecondTabFragment.child.AnchorDetailsFragment;
import com.melrevik.mjtt_an_pro.module.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.module.fragment.SecondTabFragment.child.SearchRadioFragment;
import com.melrevik.mjtt_an_pro.module.fragment.first.CountryFragment.CountryFragment;
import com.melrevik.mjtt_an_pro.module.fragment.first.child.WantFragment;
import com.melrevik.mjtt_an_pro.module.fragment.first.child.WeatherFragment;
import com.melrevik.mjtt_an_pro.module.fragment.fourth.child.ScanQRCodeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Fragment
 */
public class NearCityFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Indicator under the home button; exactly one of index1 and index2 is visible after each
     * onCheckedChanged.
     */
    private ImageView index1;
    private ImageView index2;
    private RadioButton btnHome;
    private RadioButton rbNew;
    private RadioGroup rgType;
    private ViewPager viewPager;
    /**
     * Cached so the layout is inflated once per instance. initViews still runs on every
     * onCreateView call.
     */
    private View rootView;

    public static NearCityFragment newInstance() {
        Bundle args = new Bundle();
        NearCityFragment fragment = new NearCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroyView. All three onMessageEvent
        // handlers are delivered on the main thread.
        EventBus.getDefault().register(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_near_city_main, container, false);
        }
        // Runs even when rootView was reused, so views are looked up again and a new adapter is
        // set each time.
        initViews();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }


    /**
     * 初始化组件
     */
    private void initViews() {
        index1 = rootView.findViewById(R.id.index_1);
        index2 = rootView.findViewById(R.id.index_2);
        btnHome = rootView.findViewById(R.id.rbtn_home);
        rbNew = rootView.findViewById(R.id.rbtn_new);

        rgType = rootView.findViewById(R.id.rg_type);
        rgType.setOnCheckedChangeListener(this);
        viewPager = rootView.findViewById(R.id.vp_data);
        viewPager.addOnPageChangeListener(this);
        // The child fragment manager makes both pages children of this fragment. getItem creates a
        // fresh instance on every call, because the state adapter may destroy and later rebuild a
        // page.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                switch (position) {
                    //首页
                    case 0:

                        fragment = HomeFragment.newInstance();
                        break;
                    //最新
                    case 1:
                        fragment = NewRadioStationFragment.newInstance();
                        break;
                    // The pager only asks for positions below getCount, so this fallback to
                    // HomeFragment covers positions other than 0 and 1.
                    default:
                        fragment = HomeFragment.newInstance();

                }
                return fragment;
            }

            @Override
            public int getCount() {
                // Must stay equal to the two radio buttons that onCheckedChanged and
                // onPageSelected map to pages 0 and 1.
                return 2;
            }

        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button becomes black at 18sp and the other gray_7 at 14sp, and the pager
        // moves to the matching page.
        if (checkedId == R.id.rbtn_home) {
            index1.setVisibility(View.VISIBLE);
            index2.setVisibility(View.GONE);
            // This can trigger onPageSelected, which calls rgType.check with the id that is
            // already checked. RadioGroup ignores a check of the already-checked id, so the two
            // listeners do not call each other in a loop.
            viewPager.setCurrentItem(0);
            btnHome.setTextColor(this.getResources().getColorStateList(R.color.black));
            btnHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            rbNew.setTextColor(this.getResources().getColorStateList(R.color.gray_7));
            rbNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (checkedId == R.id.rbtn_new) {
            index1.setVisibility(View.GONE);
            index2.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(1);
            rbNew.setTextColor(this.getResources().getColorStateList(R.color.black));
            rbNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            btnHome.setTextColor(this.getResources().getColorStateList(R.color.gray_7));
            btnHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe re-checks the matching button, which runs onCheckedChanged to restyle the tabs.
        // Positions other than 0 and 1 change nothing.
        if (position == 0) {
            rgType.check(R.id.rbtn_home);
        } else if (position == 1) {
            rgType.check(R.id.rbtn_new);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StartSecondFragmentEvent event) {
        Bundle bundle = event.bundle;
        // Type 1 opens CityFragment and type 2 opens CountryFragment, both with the event's
        // bundle. Other types are ignored. Unlike the FragmentJumpEvent handler, this one leaves
        // homeBaseClass unchanged.
        if (event.getType() == 1) {
            start(CityFragment.newInstance(bundle));
        } else if (event.getType() == 2) {
            start(CountryFragment.newInstance(bundle));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NearSelectEvent event) {
        // Only index 0 selects the home page; every other index, including negative ones, selects
        // page 1.
        if (event.getIndex() == 0) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FragmentJumpEvent event) {
        // Uses the same type numbering as EmptyCityFragment, plus 14 for ScanQRCodeFragment.
        // Before each fragment push it stores that fragment's class in
        // BaseApplication.homeBaseClass, a shared field that each push overwrites. Types 0 and 13
        // open activities and leave the field unchanged.
        switch (event.getType()) {
            case 0:
                // Type 0 starts the event's own Intent.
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
                // Type 3 takes the event's recommendSearchEntity field instead of its bundle.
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
                // Type 8 passes no arguments to WantFragment and forwards the event's launch mode.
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
            case 12: //电台节目
                BaseApplication.getInstance().homeBaseClass = ProgramListFragment.class;
                start(ProgramListFragment.newInstance(event.getBundle()));
                break;
            case 13:
                // Integer.parseInt throws NumberFormatException when the event id is not numeric.
                QuestionAnswerDetailActivity.openQuestionDetail(getActivity(), Integer.parseInt(event.getId()),1);
                break;
            case 14:
                BaseApplication.getInstance().homeBaseClass = ScanQRCodeFragment.class;
                // Type 14 is handled only by this dispatcher and not by EmptyCityFragment.
                start(ScanQRCodeFragment.newInstance(event.getBundle()));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this no more events reach the handlers above, which use viewPager and the view
        // fields.
        EventBus.getDefault().unregister(this);
    }
}
