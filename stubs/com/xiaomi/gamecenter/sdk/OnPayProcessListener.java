// Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.sdk): the members this app calls; not the library. Sign-in fails, payment is cancelled.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code, String message);
}
