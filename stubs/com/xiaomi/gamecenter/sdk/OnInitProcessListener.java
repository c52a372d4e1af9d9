// Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.sdk): the members this app calls; not the library. Sign-in fails, payment is cancelled.
package com.xiaomi.gamecenter.sdk;

public interface OnInitProcessListener {
    void finishInitProcess(int code, String message);
}
