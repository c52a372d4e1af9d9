/*
 * Links the result screen's view to the recognition model. It builds its own
 * RecognitionResultModelImpl and passes each request straight through, with a listener that
 * forwards the outcome to the view.
 */
package com.melrevik.mjtt_an_pro.ui.activity.imageSearch;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.ImageRecognitionResultEntity;
import com.melrevik.mjtt_an_pro.view.RecognitionResultView;

import java.util.Map;

import okhttp3.RequestBody;

public class RecognitionResultPresenterImpl implements RecognitionResultPresenter {
    private RecognitionResultModel mModel;
    private RecognitionResultView mView;

    public RecognitionResultPresenterImpl(RecognitionResultView view) {
        mView = view;
        // The model is created here rather than passed in, so each presenter owns exactly one
        // model.
        mModel = new RecognitionResultModelImpl();
    }

    @Override
    public void completeImageInfo(Activity activity, Map<String, RequestBody> params) {
        mModel.completeImageInfo(activity, params, new RecognitionResultModelImpl.OnUploadImgListener() {
            @Override
            public void uploadSuccess() {
                mView.uploadImgSuccess();
            }

            @Override
            public void uploadFail(String msg) {
                mView.uploadImgFail(msg);
            }
        });
    }

    @Override
    public void loadResultData(Activity activity, Map<String, RequestBody> params) {
        mModel.loadResultData(activity, params, new RecognitionResultModelImpl.OnLoadResultListener() {
            @Override
            public void onLoadSuccess(ImageRecognitionResultEntity entity) {
                // The entity is split here, so the view receives only its data list and image id,
                // the same pair the activity reads from the entity in its intent.
                mView.showResultData(entity.getData(), entity.getImage_id());
            }

            @Override
            public void onLoadFail(String msg) {
                mView.loadResultFail(msg);
            }
        });
    }
}
