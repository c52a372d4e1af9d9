/*
 * Shows a paged list of anchors in an EasyRecyclerView, titled from the "mTitleStr" argument.
 * onCreateView asks the presenter for page 1; the adapter's load-more footer calls onLoadMore for
 * later pages. Results come back through showList or showErrorMsg, whose hasLoadMore flag tells
 * whether the request appended a page or loaded the first one. Tapping an anchor opens
 * AnchorDetailsFragment with that anchor's name, description, avatar and id.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.second.child;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.AnchorListAdapter;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.AnchorEntity;
import com.melrevik.mjtt_an_pro.presenter.AnchorListPresenter;
import com.melrevik.mjtt_an_pro.presenter.AnchorListPresenterImpl;
import com.melrevik.mjtt_an_pro.response.AnchorsResponse;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.view.AnchorListView;

import java.util.ArrayList;

public class AnchorListFragment extends BaseFragment implements RecyclerArrayAdapter.OnItemClickListener, AnchorListView, RecyclerArrayAdapter.OnLoadMoreListener {

    private View rootView;
    private EasyRecyclerView mEasyRecyclerView;
    private AnchorListAdapter mAdapter;

    private String mTitle;
    /**
     * The page number starts at 1; it is raised before each load-more request and lowered again if
     * that request fails.
     */
    private int mPageIndex = 1;
    private AnchorListPresenter mPresenter;
    /**
     * Becomes false once a response reports no next page; after that, onLoadMore sends nothing.
     */
    private boolean mHaveMore = true;

    public static AnchorListFragment newInstance(Bundle args) {
        AnchorListFragment fragment = new AnchorListFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public AnchorListFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {

            mTitle = arguments.getString("mTitleStr");

        }

        mPresenter = new AnchorListPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_trve, container, false);
        initViews();
        // The first load passes false, so showList clears the adapter before filling it.
        mPresenter.loadList(getActivity(), mPageIndex, false);
        return rootView;
    }

    private void initViews() {
        initTitleBar(rootView, mTitle, true);


        mEasyRecyclerView = (EasyRecyclerView) rootView.findViewById(R.id.easy_rv_show_list);
        mAdapter = new AnchorListAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mEasyRecyclerView.setLayoutManager(manager);
        mEasyRecyclerView.setAdapter(mAdapter);
        // Registers the footer layout and this fragment as the load-more listener.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setOnItemClickListener(this);

    }


    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        AnchorsResponse response = mAdapter.getItem(position);
        bundle.putString("name", response.getNickname());
        bundle.putString("desc", response.getDescription());
        bundle.putString("image", response.getAvatar());
        // The keys and the string id match what AnchorDetailsFragment.onCreate reads.
        bundle.putString("id", response.getId() + "");
        start(AnchorDetailsFragment.newInstance(bundle));
    }

    @Override
    public void showList(AnchorEntity tutorResponse, boolean hasLoadMore) {
        // A load-more result is appended; a first-page result replaces the current items.
        if (hasLoadMore) {
            mAdapter.addAll(tutorResponse.getResults());
        } else {
            mAdapter.clear();
            mAdapter.addAll(tutorResponse.getResults());
        }
        // When the response says there is no next page, further load-more requests are stopped.
        if (!tutorResponse.isNext()) {
            setNoMore();
        }
    }


    @Override
    public void onLoadMore() {
        if (mHaveMore) {
            mPageIndex++;
            mPresenter.loadList(getActivity(), mPageIndex, true);
        }
    }

    @Override
    public void showErrorMsg(String errorMsg, boolean hasLoadMore) {
        ToastUtil.show(getActivity(), errorMsg);
        if (hasLoadMore) {
            // For example, if page 3 fails the index returns to 2, and pauseMore pauses the
            // footer, so the next trigger asks for page 3 again.
            mPageIndex--;
            mAdapter.pauseMore();
        }
    }


    private void setNoMore() {
        mHaveMore = false;
        // Adds no items; the list content stays the same.
        mAdapter.addAll(new ArrayList());
    }
}
