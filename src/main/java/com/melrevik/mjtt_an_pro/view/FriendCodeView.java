/*
 * Callbacks that show the user's friend code, deliver the result of checking a code, or pass
 * failure text.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.response.FriendCodeResponse;
import com.melrevik.mjtt_an_pro.response.UserFriendCodeResponse;

public interface FriendCodeView {

    void showCode(UserFriendCodeResponse userFriendCodeResponse);

    void checkCode(FriendCodeResponse friendCodeResponse);

    void onFailure(String text);
}
