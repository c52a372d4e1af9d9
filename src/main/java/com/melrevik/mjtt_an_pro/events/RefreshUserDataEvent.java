/*
 * Holds a final UserModel reference taken from the constructor, so it points to the same object
 * the caller passed in.
 */
package com.melrevik.mjtt_an_pro.events;

import com.melrevik.mjtt_an_pro.response.UserModel;

public class RefreshUserDataEvent {
    public final UserModel userModel;
    public RefreshUserDataEvent(UserModel userModel){
        this.userModel = userModel;
    }
}
