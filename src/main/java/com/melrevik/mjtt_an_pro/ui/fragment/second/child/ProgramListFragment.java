/*
 * Shows a paged list of programs, and tapping a row plays that program. onCreateView requests page
 * 1. The presenter answers through showDataList, which replaces the rows on a first load and
 * appends them on a load-more. onLoadMore asks for the next page while more pages remain, and
 * showErrorMsg takes back the page step after a failure. The list ends when a response has no next
 * link.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.second.child;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ProgramListAdapter;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.presenter.ProgramListPresenter;
import com.melrevik.mjtt_an_pro.presenter.ProgramListPresenterImpl;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.view.ProgramListView;

import java.util.ArrayList;

public class ProgramListFragment extends BaseFragment implements ProgramListView, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    private ProgramListPresenter mPresenter;

    private View mRootView;
    private EasyRecyclerView mEasyRecyclerView;
    private ProgramListAdapter mAdapter;

    /**
     * Page numbers are 1-based. mPageIndex advances before each load-more request and is rolled
     * back if that request fails.
     */
    private int mPageIndex = 1;
    private String mTitleStr;
    private boolean mHaveMore = true;

    public static ProgramListFragment newInstance(Bundle args) {
        ProgramListFragment fragment = new ProgramListFragment();
        // With null args the fragment has no arguments, so onCreate leaves mTitleStr null and the
        // title bar gets null.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitleStr = bundle.getString("mTitleStr");
        }
        mPresenter = new ProgramListPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is reused, but initViews still builds a new adapter each time, which is why
        // paging is reset just below.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_program_list, container, false);
        }
        initViews();
        // The view gets a new adapter, so paging restarts from page 1 and the non-loadMore path
        // clears the list first.
        mPageIndex = 1;
        mHaveMore = true;
        mPresenter.loadProgramList(getActivity(), mPageIndex, false);
        return mRootView;
    }

    private void initViews() {
        initTitleBar(mRootView, mTitleStr, true);
        mEasyRecyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.easy_rv_show_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mEasyRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ProgramListAdapter(getActivity());
        mEasyRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Registers this fragment as the load-more listener, with view_more as the footer that
        // triggers it.
        mAdapter.setMore(R.layout.view_more, this);
    }

    @Override
    public void showDataList(AlbumProgramEntity entity, boolean loadMore) {
        // A first load clears the list first, so a reload replaces the rows instead of duplicating
        // them.
        if (loadMore) {
            mAdapter.addAll(entity.getResults());
        } else {
            mAdapter.clear();
            mAdapter.addAll(entity.getResults());
        }
        // no next page: adding an empty list ends the load-more footer
        if (TextUtils.isEmpty(entity.getNext())) {
            mHaveMore = false;
            mAdapter.addAll(new ArrayList<ProgramsResponse>());
        }
    }

    @Override
    public void onItemClick(int position) {
        // The click position is looked up in the adapter's full data list.
        ProgramsResponse response = (ProgramsResponse) mAdapter.getAllData().get(position);
        PlayAudioUtils.playRadioProgram(getActivity(), response);
    }

    @Override
    public void onLoadMore() {
        // Once the last page is reached, mHaveMore stays false and later footer triggers do
        // nothing. For example, a load-more from page 1 requests page 2; if it fails, showErrorMsg
        // moves back to 1 and the next attempt requests page 2 again.
        if (mHaveMore) {
            mPageIndex++;
            mPresenter.loadProgramList(getActivity(), mPageIndex, true);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // An error on the first page only shows the toast; the page index stays at 1 and the
        // footer is not paused.
        if (mPageIndex > 1) {
            mPageIndex--;
            mAdapter.pauseMore();
        }
        ToastUtil.show(getActivity(), msg);
    }


}
