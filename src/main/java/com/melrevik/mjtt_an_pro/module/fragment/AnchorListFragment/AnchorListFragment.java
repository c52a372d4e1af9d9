/*
 * Shows a paged list of anchors under the title taken from the arguments. onCreateView inflates a
 * fresh layout, sets up the adapter and asks the presenter for page 1. The presenter then calls
 * showList, which replaces or appends rows, or showErrorMsg on failure. Reaching the end of the
 * list calls onLoadMore, which requests the next page until a response says no next page exists.
 * Tapping a row opens the anchor details screen with that anchor's name, description, avatar and
 * id.
 */
package com.melrevik.mjtt_an_pro.module.fragment.AnchorListFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.AnchorListAdapter;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.AnchorEntity;
import com.melrevik.mjtt_an_pro.module.fragment.AlbumList.AnchorListPresenter;
import com.melrevik.mjtt_an_pro.module.fragment.SecondTabFragment.child.AnchorDetailsFragment;
import com.melrevik.mjtt_an_pro.response.AnchorsResponse;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.view.AnchorListView;

import java.util.ArrayList;

public class AnchorListFragment extends BaseFragment implements RecyclerArrayAdapter.OnItemClickListener, AnchorListView, RecyclerArrayAdapter.OnLoadMoreListener {

    private View rootView;
    private String mTitle;
    /**
     * Page requested most recently. It starts at 1 and grows by one on each onLoadMore call while
     * mHaveMore is true.
     */
    private int mPageIndex = 1;
    private boolean mHaveMore = true;
    private EasyRecyclerView mEasyRecyclerView;
    private AnchorListAdapter mAdapter;
    private AnchorListPresenter mPresenter;

    public static AnchorListFragment newInstance(Bundle args) {

        AnchorListFragment fragment = new AnchorListFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString("mTitleStr");
        }
        mPresenter = new AnchorListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_trve, container, false);
        initViews();
        // The first page uses loadMore false, so showList clears any rows before adding the
        // results.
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

        Bundle bundle = new Bundle();
        // Four fields of the tapped row are copied into the bundle under the keys name, desc,
        // image and id. The numeric id is stored as a String.
        AnchorsResponse response = mAdapter.getItem(position);
        bundle.putString("name", response.getNickname());
        bundle.putString("desc", response.getDescription());
        bundle.putString("image", response.getAvatar());
        bundle.putString("id", response.getId() + "");
        start(AnchorDetailsFragment.newInstance(bundle));
    }

    @Override
    public void onLoadMore() {

        // Once setNoMore has run this method does nothing, so the page counter stays at the last
        // page loaded.
        if (mHaveMore) {
            mPageIndex++;
            mPresenter.loadList(getActivity(), mPageIndex, true);
        }
    }

    @Override
    public void showList(AnchorEntity entity, boolean loadMore) {

        if (loadMore) {
            mAdapter.addAll(entity.getResults());
        } else {
            mAdapter.clear();
            mAdapter.addAll(entity.getResults());
        }
        // The end of the list is marked here by the boolean isNext, not by an empty next link as
        // in the album list.
        if (!entity.isNext()) {
            setNoMore();
        }
    }

    @Override
    public void showErrorMsg(String errMsg, boolean loadMore) {

        if (loadMore) {
            mPageIndex--;
        }
        ToastUtil.show(getActivity(), errMsg);
    }

    /**
     * Clears mHaveMore and adds an empty batch. It is called only from showList, when the response
     * reports no next page.
     */
    private void setNoMore() {

        mHaveMore = false;
        // An empty batch tells the adapter that no more pages follow
        mAdapter.addAll(new ArrayList<AnchorsResponse>());
    }
}
