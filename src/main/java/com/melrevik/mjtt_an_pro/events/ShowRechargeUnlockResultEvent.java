/*
 * Immutable result holder made of a success flag, an untyped result object, an unlock type string
 * and an error message.
 */
package com.melrevik.mjtt_an_pro.events;

public class ShowRechargeUnlockResultEvent {
    public final boolean mIsSuccess;
    /**
     * Typed as Object, so readers must cast it to whatever type the sender actually passed.
     */
    public final Object mResultInfo;
    public final String mUnlockType;
    public final String mErrorMsg;

    public ShowRechargeUnlockResultEvent(boolean isSuccess, Object resultInfo, String type, String errorMsg) {
        mIsSuccess = isSuccess;
        mResultInfo = resultInfo;
        mUnlockType = type;
        mErrorMsg = errorMsg;

    }
}
