/*
 * Contract pairing a presenter that confirms a payment and reloads the user with a view told of
 * each call's success or failure.
 */
package com.melrevik.mjtt_an_pro.contract;

import com.melrevik.mjtt_an_pro.response.UserModel;

public interface PayResultContract {

    interface Presenter {

        void payResultConfirm();

        void loadUserInfo();

    }//View 层

    interface CustomView {

        void payConfirmSuccess(String productType,String oderInfo);

        void payConfirmFail(String msg);

        void loadUserInfoSuccess(UserModel userModel);

        void loadUserInfoFail(String msg);
    }
}
