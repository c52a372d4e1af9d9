/*
 * Sends recognition requests through a RecognitionResultModelImpl and relays outcomes to a
 * RecognitionResultView. completeImageInfo uploads a multipart map and reports either plain
 * success or an error message. loadResultData posts a map and passes the returned entity's parts
 * to the view.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.ImageRecognitionResultEntity;
import com.melrevik.mjtt_an_pro.model.RecognitionResultModel;
import com.melrevik.mjtt_an_pro.model.RecognitionResultModelImpl;
import com.melrevik.mjtt_an_pro.view.RecognitionResultView;

import java.util.Map;

import okhttp3.RequestBody;

public class RecognitionResultPresenterImpl implements RecognitionResultPresenter {
    private RecognitionResultView mView;
    private RecognitionResultModel mModel;

    public RecognitionResultPresenterImpl(RecognitionResultView view) {
        this.mView = view;
        mModel = new RecognitionResultModelImpl();
    }

    @Override
    public void completeImageInfo(Activity mActivity, Map<String, RequestBody> params) {
        // Upload success carries no payload; only failure brings a message.
        mModel.completeImageInfo(mActivity, params, new RecognitionResultModelImpl.OnUploadImgListener(){
            @Override
            public void uploadSuccess() {
                mView.uploadImgSuccess();
            }

            @Override
            public void uploadFail(String errorMsg) {
                mView.uploadImgFail(errorMsg);
            }
        });
    }

    @Override
    public void loadResultData(Activity mActivity, Map<String, RequestBody> params) {
        mModel.loadResultData(mActivity, params, new RecognitionResultModelImpl.OnLoadResultListener() {
            @Override
            public void onLoadSuccess(ImageRecognitionResultEntity data) {
                // showResultData receives the entity's data and image id as two arguments rather
                // than the entity itself.
                mView.showResultData(data.getData(),data.getImage_id());
            }

            @Override
            public void onLoadFail(String str) {
                mView.loadResultFail(str);
            }
        });
    }

}
