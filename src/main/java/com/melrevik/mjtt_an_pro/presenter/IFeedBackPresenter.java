/*
 * Contract for sending the user's feedback text from an activity.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

public interface IFeedBackPresenter {
    void feedBack(Activity activity);
}
