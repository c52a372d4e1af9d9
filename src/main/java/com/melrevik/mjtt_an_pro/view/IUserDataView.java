/*
 * Callbacks that show a loaded user model, or a failure message with a flag.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.response.UserModel;

public interface IUserDataView {


    void showPersonal(UserModel user);

    void showFail(String msg, boolean result);



}
