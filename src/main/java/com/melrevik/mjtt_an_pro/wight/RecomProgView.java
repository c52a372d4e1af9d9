/*
 * Builds a list footer that shows recommended albums in a three-column grid with a "more" button.
 * getView inflates the footer, finds its views, creates the adapter and attaches the footer to the
 * ListView; setData later fills the grid and shows or hides the button. Item taps and more-button
 * taps are forwarded to listeners the host registers.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.app.Activity;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.adapter.RecommAlbumAdapter;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.view.AbsHeaderView;

import java.util.List;

public class RecomProgView extends AbsHeaderView<List<AlbumCategoryResponse>> implements View.OnClickListener {
    private RecommAlbumAdapter recommAlbumAdapter;
    /**
     * Grid that shows the albums; found in getView, so it is null until then.
     */
    EasyRecyclerView footer_easy;
    ImageView iv_more;
    private List<AlbumCategoryResponse> mList;
    /**
     * Set by the host; item taps are ignored while it is null.
     */
    public OnItemClickListener mOnItemClickListener;
    private OnMoreClickListener mOnMoreClickListener;

    public RecomProgView(Activity mActivity) {
        super(mActivity);
    }
    /**
     * Builds the footer and adds it to mListView; the list passed here is only stored, and nothing
     * is shown until setData is called.
     */
    @Override
    protected void getView(List<AlbumCategoryResponse> list, ListView mListView) {
        View view = mInflate.inflate(R.layout.footer_recomm_prog_view, mListView, false);
        ButterKnife.bind(this, view);
        footer_easy = view.findViewById(R.id.footer_easy);
        iv_more = view.findViewById(R.id.iv_more);
        // initViews uses iv_more, so it must follow the lookups above.
        initViews();
        this.mList = list;
        mListView.addFooterView(view);
    }
    private void initViews() {
        iv_more.setOnClickListener(this);

        recommAlbumAdapter = new RecommAlbumAdapter(mActivity);

        setListener();

    }
    /**
     * Needs getView to have run first, since it uses the adapter and grid created there; list must
     * not be null. Clearing before addAll replaces the previous items rather than appending to
     * them.
     */
    public void setData(List<AlbumCategoryResponse> list) {
        this.mList = list;
        recommAlbumAdapter.clear();
        // The layout manager and adapter are set again on every call, giving three albums per row.
        footer_easy.setLayoutManager(new GridLayoutManager(mActivity, 3));
        footer_easy.setAdapter(recommAlbumAdapter);
        recommAlbumAdapter.addAll(mList);
        // Six items fill two rows of three; with fewer, e.g. 5, the more button is hidden, and
        // with 6 or more it is shown.
        if (list.size() < 6) {
            iv_more.setVisibility(View.GONE);
        } else {
            iv_more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bridges the adapter's item taps to mOnItemClickListener, passing the position unchanged.
     */
    private void setListener() {
        recommAlbumAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setTitle() {

    }

    /**
     * Only the more button is registered to this listener, in initViews.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                if (mOnMoreClickListener != null) {
                    mOnMoreClickListener.onMoveClick();
                }
                break;
        }
    }

    /**
     * Fired when the more button is tapped.
     */
    public interface OnMoreClickListener {
        void onMoveClick();
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.mOnMoreClickListener = onMoreClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
