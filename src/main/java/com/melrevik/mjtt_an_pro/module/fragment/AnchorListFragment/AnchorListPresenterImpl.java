/*
 * Links the anchor list view to its model; the presenter creates the model itself and passes each
 * load call to it. The model's listener has no loadMore parameter, so the presenter captures
 * loadMore from its own call and passes it to showList or showErrorMsg.
 */
package com.melrevik.mjtt_an_pro.module.fragment.AnchorListFragment;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.AnchorEntity;
import com.melrevik.mjtt_an_pro.module.fragment.AlbumList.AnchorListPresenter;
import com.melrevik.mjtt_an_pro.view.AnchorListView;

public class AnchorListPresenterImpl implements AnchorListPresenter {

    private AnchorListView mView;
    private AnchorListModel mMode;

    public AnchorListPresenterImpl(AnchorListView mView) {

        this.mView = mView;
        mMode = new AnchorListModelImpl();
    }

    @Override
    public void loadList(final Activity activity, int page, final boolean loadMore) {

        mMode.loadList(activity, page, loadMore, new AnchorListModelImpl.OnLoadListener() {
            @Override
            public void OnSuccess(AnchorEntity entity) {

                mView.showList(entity, loadMore);
            }

            @Override
            public void OnFail(String errMsg) {

                mView.showErrorMsg(errMsg, loadMore);
            }
        });
    }
}
