/*
 * Fetches an album's program list through a ProgramListModelImpl created per instance and reports
 * to a ProgramListView: the entity plus the unchanged flag on success, the model's message on
 * failure.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.model.ProgramListModel;
import com.melrevik.mjtt_an_pro.model.ProgramListModelImpl;
import com.melrevik.mjtt_an_pro.view.ProgramListView;

public class ProgramListPresenterImpl implements ProgramListPresenter {
    private ProgramListView mView;
    private ProgramListModel mModel;

    public ProgramListPresenterImpl(ProgramListView view) {
        this.mView = view;
        mModel = new ProgramListModelImpl();
    }

    /**
     * The boolean, named sort here, goes to the model and is also handed back to showDataList, so
     * the view gets it alongside the data.
     */
    @Override
    public void loadProgramList(Activity mActivity, int albumID, boolean sort) {
        mModel.loadProgramList(mActivity, albumID, sort, new ProgramListModelImpl.LoadDataListener(){

            @Override
            public void onSuccess(AlbumProgramEntity entity) {
                mView.showDataList(entity, sort);
            }

            @Override
            public void onFail(String failStr) {
                mView.showErrorMsg(failStr);
            }
        });
    }
}
