/*
 * Hosts a placeholder page whose only job is to open another screen. newInstance stores a
 * FragmentJumpEvent in the arguments, and onCreate reads it back. By its type code, onCreate then
 * starts an activity, starts one of twelve fragments through the base class's start, or opens a
 * question detail. The jump runs only when there is no saved state, and the inflated layout is
 * kept in rootView and reused. It follows the FragmentJumpEvent handling in NearCityFragment, but
 * it does not record homeBaseClass and has no type 14.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.events.FragmentJumpEvent;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerDetailActivity;
import com.melrevik.mjtt_an_pro.ui.Search.SearchFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.AlbumList.AlbumListFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.AnchorListFragment.AnchorListFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.CityFragment.CityFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.ProgramListFragment.ProgramListFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child.AnchorDetailsFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child.SearchRadioFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.CountryFragment.CountryFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.WantFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.WeatherFragment;

/**
 * 将用于首页Fragment嵌套首页跳转Fragment
 */
public class EmptyCityFragment extends BaseFragment {

    /**
     * Inflated once and handed back again on every later onCreateView call.
     */
    private View rootView;


    /**
     * The event is stored as a Parcelable under the key "event", which onCreate reads back.
     */
    public static EmptyCityFragment newInstance(FragmentJumpEvent event) {
        Bundle args = new Bundle();
        args.putParcelable("event", event);
        EmptyCityFragment fragment = new EmptyCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the fragment is being recreated, so returning here keeps the jump
        // from running again on each recreation.
        if (savedInstanceState != null) {
            return;
        }
        // The arguments are expected to come from newInstance. The type code picks the target, and
        // codes outside 0 to 13 fall through and do nothing.
        FragmentJumpEvent event = getArguments().getParcelable("event");
        switch (event.getType()) {
            case 0:
                startActivity(event.getIntent());
                break;
            case 1:
                start(CityFragment.newInstance(event.getBundle()));
                break;
            case 2:
                start(ScenicSpotFragment.newInstance(event.getBundle()));
                break;
            case 3:
                // Search takes the event's recommendSearchEntity field rather than its bundle.
                start(SearchFragment.newInstance(event.recommendSearchEntity));
                break;
            case 4:
                start(AnchorDetailsFragment.newInstance(event.getBundle()));
                break;
            case 5:
                start(NewAlbumDetailsFragment.newInstance(event.getBundle()));
                break;
            case 6:
                start(WeatherFragment.newInstance(event.getBundle()));
                break;
            case 7:
                start(CountryFragment.newInstance(event.getBundle()));
                break;
            case 8:
                // WantFragment gets no bundle; the event's launch mode is passed to start instead.
                start(WantFragment.newInstance(), event.getLaunchMode());
                break;
            case 9:
                start(SearchRadioFragment.newInstance(event.getBundle()));
                break;
            case 10:
                start(AlbumListFragment.newInstance(event.getBundle()));
                break;
            case 11:
                start(AnchorListFragment.newInstance(event.getBundle()));
                break;
            case 12:
                start(ProgramListFragment.newInstance(event.getBundle()));
                break;
            case 13:
                // The event id must be a decimal integer string, or parseInt throws
                // NumberFormatException; the 1 is passed through unchanged.
                QuestionAnswerDetailActivity.openQuestionDetail(getActivity(), Integer.parseInt(event.getId()), 1);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only on the first call, so a recreated view reuses the same layout
        // and its state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_empty_city_main, container, false);
        }
        return rootView;
    }

}
