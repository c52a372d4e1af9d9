/*
 * Holds a code and an AmoutRequest payload through setters only; nothing in this class reads
 * either value back.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.request.AmoutRequest;

public class FriendCodeResponse {
    private int code;
    private AmoutRequest data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(AmoutRequest data) {
        this.data = data;
    }
}
