/*
 * Forwards anchor list loads to a model it creates and relays the entity or error text to the
 * view.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.AnchorEntity;
import com.melrevik.mjtt_an_pro.model.AnchorListModel;
import com.melrevik.mjtt_an_pro.model.AnchorListModelImpl;
import com.melrevik.mjtt_an_pro.view.AnchorListView;

public class AnchorListPresenterImpl implements AnchorListPresenter {
    private AnchorListView mView;
    private AnchorListModel mMode;

    public AnchorListPresenterImpl(AnchorListView view) {
        this.mView = view;
        this.mMode = new AnchorListModelImpl();
    }

    @Override
    public void loadList(Activity activity, int type, final boolean loadMore) {
        mMode.loadList(activity, type, loadMore, new AnchorListModelImpl.OnLoadListener() {
            @Override
            public void OnSuccess(AnchorEntity entity) {
                // The model listener returns no flag, so the captured loadMore parameter is passed
                // to the view on success and on failure alike.
                mView.showList(entity, loadMore);
            }

            @Override
            public void OnFail(String error) {
                mView.showErrorMsg(error,loadMore);

            }
        });
    }
}
