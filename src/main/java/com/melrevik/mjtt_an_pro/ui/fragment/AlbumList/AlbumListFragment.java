/*
 * Shows a paged list of albums, either the popular list or the albums of one type, and opens an
 * album's details when a row is tapped. The fragment reads its mode from the arguments and asks
 * the presenter for page 1. Results come back through the AlbumListView callbacks, which either
 * replace the rows or append to them. Scrolling to the footer calls onLoadMore, which raises
 * mPageIndex and fetches the next page. mPageIndex and mHaveMore are the paging state shared by
 * the load, show and error methods.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AlbumList;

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
import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.AlbumListAdapter;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.util.ToastUtil;

import java.util.ArrayList;

public class AlbumListFragment extends BaseFragment implements AlbumListView, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    private EasyRecyclerView mEasyRecyclerView;
    private AlbumListAdapter mAdapter;
    /**
     * Set to false once a response has no next link; after that onLoadMore requests nothing more
     * until onCreateView resets it.
     */
    private boolean mHaveMore = true;
    private int mPageIndex = 1;

    private View mRootView;
    private String mTitleStr;
    //0:热门 1:类型
    private int mShowType;
    /**
     * Type id sent with type-list requests; it is unused when mShowType is 0.
     */
    private int mTypeId;
    /**
     * Passed to the adapter when it is built in initViews.
     */
    private boolean mShowTag;

    private AlbumListPresenter mPresenter;

    /**
     * A null bundle leaves the fragment without arguments, so onCreate keeps the defaults: popular
     * mode, type id 0, no tags and a null title.
     */
    public static AlbumListFragment newInstance(Bundle bundle) {
        AlbumListFragment fragment = new AlbumListFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitleStr = bundle.getString("mTitleStr");
            mShowType = bundle.getInt("type", 0);
            mTypeId = bundle.getInt("id");
            mShowTag = bundle.getBoolean("show_tag", false);
        }
        // The presenter holds this fragment as its view, so results are delivered back to the show
        // methods below.
        mPresenter = new AlbumListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is created again, but views and the
        // adapter are rebuilt and paging starts again from page 1 each time.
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
        // A new adapter is made on each call, so rows from an earlier view are dropped and the
        // load that follows refills it.
        mAdapter = new AlbumListAdapter(getActivity(), mShowTag);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mEasyRecyclerView.setLayoutManager(manager);
        mEasyRecyclerView.setAdapter(mAdapter);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showPopularList(AlbumsEntity entity,boolean load) {
        if (load) {
            mAdapter.addAll(entity.getResults());
        } else {
            mAdapter.clear();
            mAdapter.addAll(entity.getResults());
        }
        // An empty or null next link marks the last page. The empty batch is added only after
        // mHaveMore is cleared, so later footer calls return at once.
        if (TextUtils.isEmpty(entity.getNext())) {
            mHaveMore = false;
            mAdapter.addAll(new ArrayList<>());
        }
    }

    @Override
    public void showTypeList(AlbumsEntity entity,boolean load) {
        if (load) {
            mAdapter.addAll(entity.getResults());
        } else {
            mAdapter.clear();
            mAdapter.addAll(entity.getResults());
        }
        if (TextUtils.isEmpty(entity.getNext())) {
            mHaveMore = false;
            mAdapter.addAll(new ArrayList<>());
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.show(getActivity(), errorMsg);
        // A page above 1 was requested by onLoadMore, so step back and stop the footer loading.
        if (mPageIndex > 1) {
            mPageIndex--;
            mAdapter.pauseMore();
        }
    }

    @Override
    public void onLoadMore() {
        // Example: after page 1, a scroll raises the index to 2 and requests it in append mode; if
        // that fails, showErrorMsg sets it back to 1.
        if (mHaveMore) {
            mPageIndex++;
            loadData(true);
        }
    }

    @Override
    public void onItemClick(int position) {
        AlbumCategoryResponse response = mAdapter.getItem(position);
        Bundle bd = new Bundle();
        // The details screen gets the id as a string, so an id of 42 is sent as "42".
        bd.putString("id", response.getId() + "");
        start(NewAlbumDetailsFragment.newInstance(bd));
    }

    private void loadData(boolean isLoadMore) {
        // A mode of 0 loads the popular list; any other value loads the list for mTypeId.
        if (mShowType == 0) {
            mPresenter.loadPopularAlbumList(getActivity(), mPageIndex,isLoadMore);
        } else {
            mPresenter.loadTypeAlbumList(getActivity(), mTypeId, mPageIndex,isLoadMore);
        }
    }
}
