/*
 * Connects the program list view to its model. Each load request goes to the model with a listener
 * that sends success to showDataList, keeping the caller's isMore flag, and failure to
 * showErrorMsg.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ProgramListFragment;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;

public class ProgramListPresenterImpl implements ProgramListPresenter {

    private ProgramListView mView;
    private ProgramListModel mModel;

    public ProgramListPresenterImpl(ProgramListView view){
        this.mView = view;
        // The model is created here rather than passed in.
        this.mModel = new ProgramListModelImpl();
    }

    @Override
    public void loadProgramList(Activity activity, int pageIndex, final boolean isMore) {
        mModel.loadProgramList(activity, pageIndex, isMore, new ProgramListModelImpl.LoadDataListener() {
            @Override
            public void onSuccess(AlbumProgramEntity entity) {
                mView.showDataList(entity,isMore);
            }

            @Override
            public void onFail(String msg) {
                mView.showErrorMsg(msg);
            }
        });
    }
}
