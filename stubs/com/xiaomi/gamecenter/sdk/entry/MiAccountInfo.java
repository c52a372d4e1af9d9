// Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.sdk): the members this app calls; not the library. Sign-in fails, payment is cancelled.
package com.xiaomi.gamecenter.sdk.entry;

/** The signed-in Xiaomi account (never made here: sign-in always fails). */
public class MiAccountInfo {
    private String uid;
    private String sessionId;

    public String getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }
}
