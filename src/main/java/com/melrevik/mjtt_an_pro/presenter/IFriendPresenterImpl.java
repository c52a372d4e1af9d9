/*
 * Fetches a user's friend code and checks an entered code, each through the friend model with an
 * inline listener. Both listeners send failures to the same onFailure on the view, so the callback
 * alone does not tell the view which request failed. No progress indicator is used.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.model.IFriendModel;
import com.melrevik.mjtt_an_pro.model.IFriendModelImpl;
import com.melrevik.mjtt_an_pro.response.FriendCodeResponse;
import com.melrevik.mjtt_an_pro.response.UserFriendCodeResponse;
import com.melrevik.mjtt_an_pro.view.FriendCodeView;

public class IFriendPresenterImpl implements IFriendPresenter {

    private FriendCodeView mView;
    private IFriendModel iFriendModel;
    public IFriendPresenterImpl(FriendCodeView view) {
        mView = view;
        iFriendModel = new IFriendModelImpl();
    }
    @Override
    public void loadCode(Activity activity, String user_id) {
        iFriendModel.loadCode(activity, user_id, new IFriendModelImpl.onLoadFriendCode() {
            @Override
            public void loadCode(UserFriendCodeResponse responses) {
                mView.showCode(responses);
            }

            @Override
            public void onFailure(String msg) {
                mView.onFailure(msg);
            }
        });
    }

    @Override
    public void checkCode(Activity activity, String code) {
        // The code string goes to the model unchanged, and the response that comes back is handed
        // to the view without inspection.
        iFriendModel.checkCode(activity, code, new IFriendModelImpl.onLoadCheckCodeListener() {
            @Override
            public void checkCode(FriendCodeResponse response) {
                mView.checkCode(response);
            }

            @Override
            public void onFailure(String msg) {
                mView.onFailure(msg);
            }
        });
    }
}
