/*
 * Joins the anchor fragment to the model. It keeps the isLoadMore argument in the listener it
 * creates for each request and passes that flag to both showList and showErrorMsg. This lets the
 * fragment undo a failed page step.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AnchorListFragment;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.AnchorEntity;
import com.melrevik.mjtt_an_pro.ui.fragment.AlbumList.AnchorListPresenter;
import com.melrevik.mjtt_an_pro.view.AnchorListView;

public class AnchorListPresenterImpl implements AnchorListPresenter {

    private AnchorListView mView;
    private AnchorListModel mMode;

    public AnchorListPresenterImpl(AnchorListView view) {

        mView = view;
        mMode = new AnchorListModelImpl();
    }

    @Override
    public void loadList(Activity activity, int pageIndex, boolean isLoadmore) {

        // The anonymous listener captures isLoadmore, which stands in for the flag the model's
        // listener does not return.
        mMode.loadList(activity, pageIndex, isLoadmore, new AnchorListModelImpl.OnLoadListener() {
            @Override
            public void OnSuccess(AnchorEntity info) {
                mView.showList(info, isLoadmore);
            }

            @Override
            public void OnFail(String message) {
                mView.showErrorMsg(message, isLoadmore);
            }
        });
    }
}
