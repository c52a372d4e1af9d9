/*
 * Links the album list view to its model. Each load call is passed to the model together with a
 * listener that sends success to the matching view method and failure to showErrorMsg. The
 * presenter keeps the view for its whole life and creates its own model.
 */
package com.melrevik.mjtt_an_pro.module.fragment.AlbumList;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;

public class AlbumListPresenterImpl implements AlbumListPresenter {

    private AlbumListView mView;
    private AlbumListModel mModel;

    public AlbumListPresenterImpl(AlbumListView view) {
        this.mView = view;
        mModel = new AlbumListModelImpl();
    }

    @Override
    public void loadPopularAlbumList(final Activity activity, int pageIndex, final boolean loadMore) {

        mModel.loadPopularAlbumList(
                activity,
                pageIndex,
                loadMore,
                new AlbumListModelImpl.OnLoadPopularListListener() {
                    @Override
                    public void onSuccess(AlbumsEntity response, boolean loadMore) {

                        // The loadMore value handed back by the model is passed on unchanged, so
                        // the view appends or replaces to match the original request.
                        mView.showPopularList(response, loadMore);
                    }

                    @Override
                    public void onFail(String errMsg) {

                        mView.showErrorMsg(errMsg);
                    }
                });
    }

    @Override
    public void loadTypeAlbumList(Activity activity, int typeId, int pageIndex, final boolean loadMore) {

        mModel.loadTypeAlbumList(
                activity,
                typeId,
                pageIndex,
                loadMore,
                new AlbumListModelImpl.OnLoadTypeListListener() {
                    @Override
                    public void onSuccess(AlbumsEntity response, boolean loadMore) {

                        mView.showTypeList(response, loadMore);
                    }

                    @Override
                    public void onFail(String errMsg) {

                        mView.showErrorMsg(errMsg);
                    }
                });
    }
}
