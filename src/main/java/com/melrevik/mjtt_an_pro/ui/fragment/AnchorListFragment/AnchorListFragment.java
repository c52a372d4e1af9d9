/*
 * Shows a paged list of anchors and opens an anchor's details when a row is tapped. onCreateView
 * loads page 1. onLoadMore raises mPageIndex while mHaveMore is true and fetches the next page in
 * append mode. The presenter answers through showList or showErrorMsg, and both receive the load
 * flag of the request. The page index and mHaveMore are the state these methods share, and each
 * new view resets them.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AnchorListFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.AnchorEntity;
import com.melrevik.mjtt_an_pro.response.AnchorsResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.AnchorListAdapter;
import com.melrevik.mjtt_an_pro.ui.fragment.AlbumList.AnchorListPresenter;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child.AnchorDetailsFragment;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.view.AnchorListView;

import java.util.ArrayList;

public class AnchorListFragment extends BaseFragment implements RecyclerArrayAdapter.OnItemClickListener, AnchorListView, RecyclerArrayAdapter.OnLoadMoreListener {

    private EasyRecyclerView mEasyRecyclerView;
    private AnchorListAdapter mAdapter;
    private View rootView;

    private int mPageIndex = 1;
    /**
     * Cleared by setNoMore when a response reports no next page; after that, footer calls are
     * ignored.
     */
    private boolean mHaveMore = true;

    private AnchorListPresenter mPresenter;

    private String mTitle;

    public static AnchorListFragment newInstance(Bundle bundle) {
        AnchorListFragment fragment = new AnchorListFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bd = getArguments();
        if (bd != null) {
            // Only the title is read from the arguments; with no bundle it stays null.
            mTitle = bd.getString("mTitleStr");
        }
        mPresenter = new AnchorListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated fresh on every call, unlike the album list, so each new view restarts from the
        // first page.
        rootView = inflater.inflate(R.layout.fragment_trve, container, false);
        initViews();
        mPageIndex = 1;
        mHaveMore = true;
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
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bd = new Bundle();
        // The name, description, avatar and id of the tapped anchor are copied into the arguments,
        // with the id turned into a string.
        AnchorsResponse response = mAdapter.getItem(position);
        bd.putString("name", response.getNickname());
        bd.putString("desc", response.getDescription());
        bd.putString("image", response.getAvatar());
        bd.putString("id", response.getId() + "");
        start(AnchorDetailsFragment.newInstance(bd));
    }

    @Override
    public void onLoadMore() {
        if (mHaveMore) {
            mPageIndex++;
            mPresenter.loadList(getActivity(), mPageIndex, true);
        }
    }

    @Override
    public void showList(AnchorEntity info, boolean isLoadMore) {
        // A first load clears and replaces the rows; an append adds the page after the current
        // rows.
        if (isLoadMore) {
            mAdapter.addAll(info.getResults());
        } else {
            mAdapter.clear();
            mAdapter.addAll(info.getResults());
        }
        if (!info.isNext()) {
            setNoMore();
        }
    }

    @Override
    public void showErrorMsg(String message, boolean isLoadMore) {
        if (isLoadMore) {
            mPageIndex--;
        }
        ToastUtil.show(getActivity(), message);
    }

    private void setNoMore() {
        // The flag is cleared before the empty batch is added.
        mHaveMore = false;
        mAdapter.addAll(new ArrayList<>());
    }
}
