/*
 * Shows child scenic spot results in a dialog styled by MyDialogStyle, as a two-column grid or,
 * when the list is null or empty, as a no-result panel. The four-argument constructor stores the
 * data, image id and listener. onCreate inflates the layout, wires up the grid and fills it.
 * notifyShowList later swaps in a new list and recomputes which panel is visible. Button taps go
 * to an OnNameplateSearchClickListener, and only the close button also dismisses the dialog.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.ShowChildSearchResultAdapter;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.List;

public class ShowChildNameplateSearchResultDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ShowChildSearchResultAdapter mAdapter;
    private OnNameplateSearchClickListener mListener;
    private List<ChildScenicSpotResponse> mDataList;
    private LinearLayout mLlNoResult;
    private EasyRecyclerView mRvShowList;
    /**
     * Resource id passed to the adapter when onCreate builds it; nothing else in this class reads
     * it.
     */
    private int mImageId;
    public ShowChildNameplateSearchResultDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public ShowChildNameplateSearchResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected ShowChildNameplateSearchResultDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Only this constructor sets the list, the listener and the image id, and it fixes the theme
     * to MyDialogStyle.
     */
    public ShowChildNameplateSearchResultDialog(Context context, List<ChildScenicSpotResponse> dataList, OnNameplateSearchClickListener listener, int imageId) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener = listener;
        this.mImageId = imageId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_child_nameplate_search_result);
        initViews();
        mAdapter = new ShowChildSearchResultAdapter(mContext, mImageId);
        mRvShowList.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The gap is 5 dp converted to pixels. It is applied on the outer edges and the start side
        // as well as between cells, but not around a header or footer.
        SpaceDecoration itemDecoration = new SpaceDecoration((int) Utils.convertDpToPixel(5, mContext));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        mRvShowList.addItemDecoration(itemDecoration);
        mRvShowList.setAdapter(mAdapter);
        mAdapter.addAll(mDataList);
        // The visible panel follows the list size: one or more items show the grid, while a null
        // or zero-size list shows the no-result layout instead.
        if (mDataList != null && mDataList.size() != 0) {
            mRvShowList.setVisibility(View.VISIBLE);
            mLlNoResult.setVisibility(View.GONE);
        } else {
            mRvShowList.setVisibility(View.GONE);
            mLlNoResult.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        mRvShowList = findViewById(R.id.rv_show_result);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_complete_info).setOnClickListener(this);
        findViewById(R.id.tv_try_again).setOnClickListener(this);
        mLlNoResult = findViewById(R.id.ll_no_result);
    }

    /**
     * Close tells the listener and then dismisses. Complete and try-again only tell the listener
     * and leave the dialog open.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            mListener.onClickClose();
            dismiss();
        } else if (id == R.id.tv_complete_info) {
            mListener.onClickComplete();
        } else if (id == R.id.tv_try_again) {
            mListener.onClickTryAgain();
        }
    }

    /**
     * The views and the adapter are created in onCreate, so this must run only after the dialog
     * has been shown. A null argument keeps the previous list, so the grid is rebuilt from the old
     * data. An empty list switches to the no-result panel.
     */
    public void notifyShowList(List<ChildScenicSpotResponse> dataList) {
        if (dataList != null) {
            mDataList = dataList;
        }
        if (mDataList != null && mDataList.size() != 0) {
            mRvShowList.setVisibility(View.VISIBLE);
            mLlNoResult.setVisibility(View.GONE);
        } else {
            mRvShowList.setVisibility(View.GONE);
            mLlNoResult.setVisibility(View.VISIBLE);
        }
        // Clearing first means the adapter holds exactly the current list instead of appending it
        // to earlier results.
        mAdapter.clear();
        mAdapter.addAll(mDataList);
    }

    public interface OnNameplateSearchClickListener {
        void onClickClose();

        void onClickComplete();

        void onClickTryAgain();
    }
}
