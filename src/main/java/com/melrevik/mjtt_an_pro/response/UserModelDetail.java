package com.melrevik.mjtt_an_pro.response;

/**
 * The profile of getPersonal: the user model with the points balance.
 */
public class UserModelDetail extends UserModel {
    private int point;

    public int getPoint() {
        return point;
    }
}
