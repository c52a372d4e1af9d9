/*
 * Connects an ImageRecognitionContract.CustomView to a model: the constructor keeps the given view
 * and creates a fresh ImageRecognitionModelImpl for each presenter instance.
 */
package com.melrevik.mjtt_an_pro.presenter;

import com.melrevik.mjtt_an_pro.model.ImageRecognitionModel;
import com.melrevik.mjtt_an_pro.model.ImageRecognitionModelImpl;
import com.melrevik.mjtt_an_pro.ui.ImageRecognitionContract;

public class NewImageRecognitionPresenterImpl implements ImageRecognitionContract.Presenter {

    private ImageRecognitionContract.CustomView mView;
    private ImageRecognitionModel mModel;

    public NewImageRecognitionPresenterImpl(ImageRecognitionContract.CustomView view) {
        this.mView = view;
        mModel = new ImageRecognitionModelImpl();
    }


}
