/*
 * Turns a FragmentJumpEvent passed in its arguments into navigation as soon as it is created.
 * onCreate reads the event back under the same "event" key that newInstance stores it with, then
 * switches on its type. Types 0 and 13 open activities, and the other listed types push a fragment
 * through start. Its own view is only a layout inflated once and cached in rootView. The fragment
 * must be built through newInstance, because onCreate dereferences the arguments without a null
 * check.
 */
package com.melrevik.mjtt_an_pro.module.fragment.first;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.events.FragmentJumpEvent;
import com.melrevik.mjtt_an_pro.module.QuestionAnswerDetail.QuestionAnswerDetailActivity;
import com.melrevik.mjtt_an_pro.module.Search.SearchFragment;
import com.melrevik.mjtt_an_pro.module.fragment.AlbumList.AlbumListFragment;
import com.melrevik.mjtt_an_pro.module.fragment.AnchorListFragment.AnchorListFragment;
import com.melrevik.mjtt_an_pro.module.fragment.CityFragment.CityFragment;
import com.melrevik.mjtt_an_pro.module.fragment.ProgramListFragment.ProgramListFragment;
import com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.module.fragment.SecondTabFragment.child.AnchorDetailsFragment;
import com.melrevik.mjtt_an_pro.module.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.module.fragment.SecondTabFragment.child.SearchRadioFragment;
import com.melrevik.mjtt_an_pro.module.fragment.first.CountryFragment.CountryFragment;
import com.melrevik.mjtt_an_pro.module.fragment.first.child.WantFragment;
import com.melrevik.mjtt_an_pro.module.fragment.first.child.WeatherFragment;

public class EmptyCityFragment extends BaseFragment {

    /**
     * Kept across onCreateView calls, so the layout is inflated at most once per instance and
     * later calls return the same view.
     */
    private View rootView;

    /**
     * Without this bundle getArguments() would return null and onCreate would throw a
     * NullPointerException. The key must stay "event" to match the read in onCreate.
     */
    public static EmptyCityFragment newInstance(FragmentJumpEvent event) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("event",event);
        EmptyCityFragment mFragment = new EmptyCityFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // This runs during creation, before any view exists, so the jump starts before this
        // fragment shows anything.
        FragmentJumpEvent event = getArguments().getParcelable("event");
        // A type outside 0 to 13 matches no case, so nothing is opened and only the empty layout
        // remains.
        switch (event.getType()) {
            case 0:
                // Type 0 launches whatever Intent the event carries, so no fragment is pushed.
                startActivity(event.getIntent());
                break;
            case 1:
                start(CityFragment.newInstance(event.getBundle()));
                break;
            case 2:
                start(ScenicSpotFragment.newInstance(event.getBundle()));
                break;
            case 3:
                // Type 3 passes the event's recommendSearchEntity field rather than its bundle.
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
                // Type 8 builds WantFragment with no arguments and forwards the event's launch
                // mode to start.
                start(WantFragment.newInstance(),event.getLaunchMode());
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
            case 12: //电台节目
                start(ProgramListFragment.newInstance(event.getBundle()));
                break;
            case 13:
                // Type 13 parses the event id as an int, so an id that is not numeric makes
                // Integer.parseInt throw NumberFormatException here.
                QuestionAnswerDetailActivity.openQuestionDetail(getActivity(), Integer.parseInt(event.getId()),1);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the cached view means a second onCreateView call does not inflate the layout
        // again.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_empty_city_main,container,false);
        }
        return rootView;
    }



}
