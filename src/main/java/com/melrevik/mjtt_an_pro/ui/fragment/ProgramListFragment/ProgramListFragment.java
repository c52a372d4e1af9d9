/*
 * Shows a paged list of programs under a title bar and plays the one tapped. onCreateView resets
 * paging and asks the presenter for page 1 as a replacement load, and the presenter answers
 * through showDataList or showErrorMsg. Scrolling to the adapter's load-more footer calls
 * onLoadMore, which requests the page after mPageIndex as an append while mHaveMore holds.
 * showDataList advances mPageIndex on appends and clears mHaveMore when the response carries no
 * next link, which stops further requests.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ProgramListFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.ProgramListAdapter;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;

import java.util.ArrayList;

public class ProgramListFragment extends BaseFragment implements ProgramListView,
        RecyclerArrayAdapter.OnLoadMoreListener,RecyclerArrayAdapter.OnItemClickListener {

    // 控件
    private View mRootView;
    private EasyRecyclerView mEasyRecyclerView;
    // 数据
    private String mTitleStr ;
    /**
     * Pages start at 1. The value only grows when a load-more request returns its page.
     */
    private int mPageIndex=1;
    private ProgramListPresenter mPresenter;
    private ProgramListAdapter mAdapter;
    /**
     * Cleared once a response has an empty next link and set again only by onCreateView, so a
     * recreated view can page again.
     */
    private boolean mHaveMore = true;

    /**
     * A null bundle leaves the fragment without arguments, so the title stays null.
     */
    public static ProgramListFragment newInstance(Bundle bundle){
        ProgramListFragment fragment = new ProgramListFragment();
        if (bundle != null){
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!= null){
            mTitleStr = getArguments().getString("mTitleStr");
        }
        // There is one presenter per fragment instance, and it holds this fragment as its view for
        // all later callbacks.
        mPresenter = new ProgramListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once and reused if the view is recreated. The views are
        // still re-bound and paging restarts from page 1 as a fresh, non-append load.
        if (mRootView == null){
            mRootView = inflater.inflate(R.layout.fragment_program_list,container,false);
        }
        initViews();
        mPageIndex = 1;
        mHaveMore = true;
        mPresenter.loadProgramList(getActivity(),mPageIndex,false);
        return mRootView;
    }

    private void initViews(){
        initTitleBar(mRootView,mTitleStr,true);
        mEasyRecyclerView = (EasyRecyclerView)mRootView.findViewById(R.id.easy_rv_show_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mEasyRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ProgramListAdapter(getActivity());
        mEasyRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
        // Registers the footer layout and this fragment as the load-more listener, so the adapter
        // drives onLoadMore.
        mAdapter.setMore(R.layout.view_more,this);
    }

    @Override
    public void showDataList(AlbumProgramEntity entity,boolean isMore) {
        if (isMore){
            // Example: once page 1 is shown, mPageIndex is 1 and onLoadMore asks for page 2. The
            // index becomes 2 only when page 2 arrives here, so after a failed request the next
            // attempt asks for page 2 again.
            mPageIndex++;
            mAdapter.addAll(entity.getResults());
        }else {
            // A non-append load replaces everything, so rows from earlier pages disappear.
            mAdapter.clear();
            mAdapter.addAll(entity.getResults());
        }
        String next = entity.getNext();
        if (TextUtils.isEmpty(next)){
            mHaveMore = false;
            // An empty batch adds no rows and is passed only once the last page is reached.
            mAdapter.addAll(new ArrayList<ProgramsResponse>());
        }
    }

    @Override
    public void onLoadMore() {
        if (mHaveMore) {
            // The next page is requested; the page number is only advanced once that page arrives.
            mPresenter.loadProgramList(getActivity(), mPageIndex + 1, true);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.show(getActivity(),msg);
    }

    @Override
    public void onItemClick(int position) {
        // position counts rows across every loaded page, and both the item and that position go to
        // the player.
        ProgramsResponse programsResponse = mAdapter.getAllData().get(position);
        PlayAudioUtils.playRadioProgram(getActivity(),programsResponse,position);
    }

}
