/*
 * Shows a paged list of albums, either popular ones (type 0) or those of one category id, and
 * opens a NewAlbumDetailsFragment for a tapped item. Arguments read in onCreate pick the mode,
 * title and tag display. loadData passes the current page to the presenter, which answers through
 * showPopularList or showTypeList, or through showErrorMsg on failure. mPageIndex and mHaveMore
 * are shared by onLoadMore, those callbacks and the error handler: the page number is advanced
 * before each further request and rolled back if it fails.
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
import com.melrevik.mjtt_an_pro.adapter.AlbumListAdapter;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.presenter.AlbumListPresenter;
import com.melrevik.mjtt_an_pro.presenter.AlbumListPresenterImpl;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.view.AlbumListView;

import java.util.ArrayList;

/**
 * 主题列表
 * 热门 按类型
 */
public class AlbumListFragment extends BaseFragment implements AlbumListView, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    private View mRootView;

    private String mTitleStr;
    private int mShowType; // 0 热门 1 类型
    /**
     * Category id, read with default 0 and used only when mShowType is not 0.
     */
    private int mTypeId;
    /**
     * Passed to the adapter to choose whether item tags are shown.
     */
    private boolean mShowTag;


    private AlbumListPresenter mPresenter;

    private AlbumListAdapter mAdapter;
    private EasyRecyclerView mEasyRecyclerView;

    /**
     * Turns false once a response has no next link; it is reset only when the view is created
     * again.
     */
    private boolean mHaveMore = true;
    /**
     * One-based page asked for by the latest request.
     */
    private int mPageIndex = 1;

    public AlbumListFragment() {
    }

    public static AlbumListFragment newInstance(Bundle bundle) {
        AlbumListFragment fragment = new AlbumListFragment();
        // With a null bundle no arguments are set, so onCreate keeps the field defaults: type 0
        // (popular) and no title.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mTitleStr = bundle.getString("mTitleStr");
            mShowType = bundle.getInt("type", 0);
            mTypeId = bundle.getInt("id");
            mShowTag = bundle.getBoolean("show_tag", false);
        }

        // Created once per fragment instance; it holds this view to deliver its callbacks.
        mPresenter = new AlbumListPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view re-creation, but initViews and loadData still run on
        // each call, so the adapter is rebuilt and paging starts again from the first page.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_album_list, container, false);
        }

        initViews();
        mPageIndex = 1;
        mHaveMore = true;
        loadData(false);
        return mRootView;
    }

    private void initViews() {
        initTitleBar(mRootView, mTitleStr, true);
        mEasyRecyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.easy_rv_show_list);
        mAdapter = new AlbumListAdapter(getActivity(), mShowTag);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mEasyRecyclerView.setLayoutManager(linearLayoutManager);
        mEasyRecyclerView.setAdapter(mAdapter);
        // Registers the footer view; scrolling onto it makes the adapter call onLoadMore.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showPopularList(AlbumsEntity data, boolean load2More) {
        // A further page is appended; the first page replaces whatever the list showed.
        if (load2More) {
            mAdapter.addAll(data.getResults());
        } else {
            mAdapter.clear();
            mAdapter.addAll(data.getResults());
        }

        // 结束
        if (TextUtils.isEmpty(data.getNext())) {
            mHaveMore = false;
            // Adds no rows; the call only reports a zero-item load to the adapter's load-more
            // handling.
            mAdapter.addAll(new ArrayList<AlbumCategoryResponse>());
        }
    }

    /**
     * Same handling as showPopularList, for the category list.
     */
    @Override
    public void showTypeList(AlbumsEntity data, boolean load2More) {
        if (load2More) {
            mAdapter.addAll(data.getResults());
        } else {
            mAdapter.clear();
            mAdapter.addAll(data.getResults());
        }

        // 结束
        if (TextUtils.isEmpty(data.getNext())) {
            mHaveMore = false;
            mAdapter.addAll(new ArrayList<AlbumCategoryResponse>());
        }
    }

    @Override
    public void onLoadMore() {
        // Without this check the footer would keep requesting pages past the last one, e.g. page 4
        // after page 3 reported no next link.
        if (mHaveMore) {
            mPageIndex = mPageIndex + 1;
            loadData(true);
        }
    }

    @Override
    public void onItemClick(int position) {
        AlbumCategoryResponse entity = mAdapter.getItem(position);

        Bundle bundle = new Bundle();
        // The numeric id is sent as a string, e.g. 42 becomes "42".
        bundle.putString("id", "" + entity.getId());
        start(NewAlbumDetailsFragment.newInstance(bundle));
    }

    private void loadData(boolean load2More) {
        // Any value other than 0 selects the category list.
        if (mShowType == 0) {
            mPresenter.loadPopularAlbumList(getActivity(), mPageIndex, load2More);
        } else {
            mPresenter.loadTypeAlbumList(getActivity(), mTypeId, mPageIndex, load2More);
        }
    }

    @Override
    public void showErrorMsg(String content) {
        ToastUtil.show(getActivity(), content);
        // Rolls back a failed further page: if page 3 fails, the index returns to 2, so the next
        // load-more asks for page 3 again; pauseMore stops the footer from re-requesting at once.
        // A first-page failure keeps the index at 1.
        if (mPageIndex > 1) {
            mPageIndex = mPageIndex - 1;
            mAdapter.pauseMore();
        }
    }
}
