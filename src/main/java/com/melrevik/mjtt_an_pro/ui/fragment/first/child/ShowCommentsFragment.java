/*
 * Shows a scrollable list of comments and lets the user like them. onCreate builds the presenter
 * and reads the start position from the arguments. onCreateView asks the presenter for the newest
 * replies, which return through onloadReplyList to fill the adapter and scroll to that position. A
 * tap on a like goes from the adapter to onClickLick, then to the presenter with the item's index,
 * and likeSuccess uses that same index to update the row.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.adapter.ShowCommentsAdapter;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.presenter.ShowCommentsPresenter;
import com.melrevik.mjtt_an_pro.presenter.ShowCommentsPresenterImpl;
import com.melrevik.mjtt_an_pro.response.WantResponse;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.view.ShowCommentsView;

import java.util.ArrayList;
import java.util.List;

/**
 * *@描述：展示评论的Fragment
 */

public class ShowCommentsFragment extends BaseFragment implements ShowCommentsView, ShowCommentsAdapter.OnClickLickListener {
    private View rootView;
    private ShowCommentsPresenter mPresenter;
    private EasyRecyclerView mErvShowList;
    private ShowCommentsAdapter mCommentsAdapter;
    /**
     * Items already sent for liking. A second tap on an item that contains finds here sends
     * nothing, and an item stays here even if its like fails.
     */
    private List<WantResponse> mHadLikeList;
    private ArrayList<WantResponse> mList;
    private int mTopPosition;

    /**
     * The position is stored under the "position" key that onCreate reads back, with 0 as the
     * default.
     */
    public static ShowCommentsFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        ShowCommentsFragment fragment = new ShowCommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new ShowCommentsPresenterImpl(this);
        mTopPosition = getArguments().getInt("position", 0);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept when the view is recreated, but initViews still runs each time
        // and so builds a fresh adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_show_comments, container, false);
        }
        initViews();
        // The request is sent on every view creation, and the result arrives in onloadReplyList.
        mPresenter.onloadNewreply(getActivity());
        return rootView;
    }

    private void initViews() {
        initTitleBar(rootView, "评论上墙区", true);
        mErvShowList = (EasyRecyclerView) rootView.findViewById(R.id.easy_rv_show_list);
        mCommentsAdapter = new ShowCommentsAdapter(getActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mErvShowList.setLayoutManager(layoutManager);
        mErvShowList.setAdapter(mCommentsAdapter);
    }

    @Override
    public void onClickLick(WantResponse list) {
        if (mHadLikeList == null) {
            mHadLikeList = new ArrayList<>();
        }
        if (!mHadLikeList.contains(list)) {
            mHadLikeList.add(list);
            // The index in mList goes through the presenter and comes back to likeSuccess, which
            // uses it as the adapter position.
            int position = mList.indexOf(list);
            mPresenter.likeComments(getActivity(), list.getId(), position);
        }
    }

    @Override
    public void onloadReplyList(List<WantResponse> list) {
        // A copy of the incoming list is kept so onClickLick can find an item's index.
        mList = new ArrayList<>(list);
        mCommentsAdapter.addAll(mList);
        // If the stored position is past the end, it falls back to the last item. For example, a
        // position of 5 with 3 items scrolls to the third item.
        if (mTopPosition > list.size() - 1)
            mTopPosition = Math.max(list.size() - 1, 0);
        mErvShowList.scrollToPosition(mTopPosition);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    @Override
    public void likeSuccess(String msg, int position) {
        ToastUtil.show(getActivity(), "点赞成功");
        WantResponse response = mCommentsAdapter.getItem(position);
        // The count is raised locally by one rather than reloaded, so 7 becomes 8, and then only
        // that row is redrawn.
        response.setLike_count(response.getLike_count() + 1);
        mCommentsAdapter.getItem(position).setHasLick(true);
        mCommentsAdapter.notifyItemChanged(position);
    }

    @Override
    public void likeFail(String message) {
        ToastUtil.show(getActivity(), message);
    }
}
