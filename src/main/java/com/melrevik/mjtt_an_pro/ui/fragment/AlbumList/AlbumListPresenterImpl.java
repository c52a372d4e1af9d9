/*
 * Passes the fragment's load requests to a model it creates itself. Each request gets a one-off
 * listener. Success goes to the view method for that list kind, and any failure goes to
 * showErrorMsg. The load flag is passed to the view only on success, so the view must work out
 * failed appends from its own state.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AlbumList;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;

public class AlbumListPresenterImpl implements AlbumListPresenter {

    private AlbumListView mView;
    private AlbumListModel mModel;

    public AlbumListPresenterImpl(AlbumListView view) {
        mView = view;
        mModel = new AlbumListModelImpl();
    }

    @Override
    public void loadPopularAlbumList(Activity activity, int pageIndex, boolean isLoadMore) {
        // The listener's load argument is the same isLoadMore given here, passed back through the
        // model.
        mModel.loadPopularAlbumList(activity, pageIndex,isLoadMore, new AlbumListModelImpl.OnLoadPopularListListener() {
            @Override
            public void onSuccess(AlbumsEntity data,boolean load) {
                mView.showPopularList(data,load);
            }

            @Override
            public void onFail(String message) {
                mView.showErrorMsg(message);
            }
        });
    }

    @Override
    public void loadTypeAlbumList(Activity activity, int type, int pageIndex, boolean isLoadMore) {
        mModel.loadTypeAlbumList(activity, type, pageIndex,isLoadMore, new AlbumListModelImpl.OnLoadTypeListListener() {
            @Override
            public void onSuccess(AlbumsEntity data,boolean load) {
                mView.showTypeList(data,load);
            }

            @Override
            public void onFail(String message) {
                mView.showErrorMsg(message);
            }
        });
    }
}
