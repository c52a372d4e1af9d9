/*
 * Shows a paged list of albums: either the popular list or the list for one type id, chosen by the
 * arguments bundle. onCreate reads the arguments and creates the presenter, and onCreateView
 * builds the list and requests the first page. The presenter answers through showPopularList or
 * showTypeList, which replace or append rows depending on loadMore. Reaching the end of the list
 * calls onLoadMore, which requests the next page until a response has no next link. Tapping a row
 * opens the album details screen for that album's id.
 */
package com.melrevik.mjtt_an_pro.module.fragment.AlbumList;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.AlbumListAdapter;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.module.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.util.ToastUtil;

import java.util.ArrayList;

public class AlbumListFragment extends BaseFragment implements AlbumListView, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    private View mRootView;
    /**
     * Cleared once a response has an empty next link, so onLoadMore stops requesting pages until
     * onCreateView sets it back to true.
     */
    private boolean mHaveMore = true;
    private String mTitleStr;
    private int mTypeId;
    /**
     * 0 selects the popular list and any other value selects the list for mTypeId. It is read from
     * the "type" argument, with 0 as the default.
     */
    private int mShowType;
    private boolean mShowTag;
    /**
     * Page requested most recently. It starts at 1, again on each onCreateView, and grows by one on
     * each onLoadMore call while mHaveMore is true.
     */
    private int mPageIndex = 1;

    private EasyRecyclerView mEasyRecyclerView;
    private AlbumListAdapter mAdapter;
    private AlbumListPresenter mPresenter;

    public static AlbumListFragment newInstance(Bundle args) {

        AlbumListFragment fragment = new AlbumListFragment();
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
            mTitleStr = args.getString("mTitleStr");
            mShowType = args.getInt("type", 0);
            mTypeId = args.getInt("id");
            mShowTag = args.getBoolean("show_tag", false);
        }
        mPresenter = new AlbumListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in the field, so a later onCreateView reuses it instead of
        // inflating again.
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
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mEasyRecyclerView.setLayoutManager(manager);
        mEasyRecyclerView.setAdapter(mAdapter);
        // Registers this fragment as the load-more listener with the view_more footer, so reaching
        // the end of the list calls onLoadMore.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showPopularList(AlbumsEntity entity, boolean loadMore) {

        // With loadMore true the page is appended to the rows already shown; with false the
        // adapter is cleared first, so a first-page load replaces the list.
        if (loadMore) {
            mAdapter.addAll(entity.getResults());
        } else {
            mAdapter.clear();
            mAdapter.addAll(entity.getResults());
        }
        // A null or empty next field marks the last page. For example, a last page with 3 results
        // adds those 3 rows and then turns off further load-more requests.
        if (TextUtils.isEmpty(entity.getNext())) {
            mHaveMore = false;
            // An empty batch tells the adapter that no more pages follow
            mAdapter.addAll(new ArrayList<AlbumCategoryResponse>());
        }
    }

    @Override
    public void showTypeList(AlbumsEntity entity, boolean loadMore) {
        if (loadMore) {
            mAdapter.addAll(entity.getResults());
        } else {
            mAdapter.clear();
            mAdapter.addAll(entity.getResults());
        }
        if (TextUtils.isEmpty(entity.getNext())) {
            mHaveMore = false;
            // An empty batch tells the adapter that no more pages follow
            mAdapter.addAll(new ArrayList<AlbumCategoryResponse>());
        }
    }

    @Override
    public void onLoadMore() {
        if (mHaveMore) {
            mPageIndex++;
            loadData(true);
        }
    }

    @Override
    public void onItemClick(int position) {

        AlbumCategoryResponse response = mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // The numeric id is turned into a String by concatenation and stored under the key "id".
        bundle.putString("id", response.getId() + "");
        start(NewAlbumDetailsFragment.newInstance(bundle));
    }

    private void loadData(boolean loadMore) {

        // Both branches send the current mPageIndex. For example, after two load-more calls the
        // request is for page 3.
        if (mShowType == 0) {
            mPresenter.loadPopularAlbumList(getActivity(), mPageIndex, loadMore);
        } else {
            mPresenter.loadTypeAlbumList(getActivity(), mTypeId, mPageIndex, loadMore);
        }
    }

    @Override
    public void showErrorMsg(String message) {

        ToastUtil.show(getActivity(), message);
        // A page above 1 was requested by onLoadMore, so step back and stop the footer loading
        if (mPageIndex > 1) {
            mPageIndex--;
            mAdapter.pauseMore();
        }
    }
}
