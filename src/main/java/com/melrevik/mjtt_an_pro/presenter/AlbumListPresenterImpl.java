/*
 * Connects an album list view to a model it creates. Each load forwards its arguments to the model
 * with an anonymous listener, which sends the loaded entity and load-more flag to the matching
 * view method and any error text to the view's shared error display.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.model.AlbumListModel;
import com.melrevik.mjtt_an_pro.model.AlbumListModelImpl;
import com.melrevik.mjtt_an_pro.view.AlbumListView;

public class AlbumListPresenterImpl implements AlbumListPresenter {
    private AlbumListView mView;
    private AlbumListModel mModel;

    public AlbumListPresenterImpl(AlbumListView view) {
        this.mView = view;
        // The model is built here, not injected, so every presenter owns its own instance.
        this.mModel = new AlbumListModelImpl();
    }

    @Override
    public void loadPopularAlbumList(Activity activity, int page, final boolean loadMore) {
        mModel.loadPopularAlbumList(activity, page, loadMore, new AlbumListModelImpl.OnLoadPopularListListener() {
            @Override
            public void onSuccess(AlbumsEntity entity, boolean loadMore) {
                mView.showPopularList(entity,loadMore);
            }

            @Override
            public void onFail(String error) {
                mView.showErrorMsg(error);
            }
        });
    }

    @Override
    public void loadTypeAlbumList(Activity activity, int page, int typeId, final boolean loadMore) {
        mModel.loadTypeAlbumList(activity, page, typeId, loadMore, new AlbumListModelImpl.OnLoadTypeListListener() {
            @Override
            public void onSuccess(AlbumsEntity entity, boolean loadMore) {
                mView.showTypeList(entity,loadMore);
            }

            @Override
            public void onFail(String error) {
                mView.showErrorMsg(error);

            }
        });
    }
}
