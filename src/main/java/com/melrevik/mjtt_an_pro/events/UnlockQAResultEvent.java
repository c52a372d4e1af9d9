/*
 * Immutable result of a question-and-answer unlock attempt: success flag, kind of unlock, a
 * message and whether that message should be shown.
 */
package com.melrevik.mjtt_an_pro.events;

public class UnlockQAResultEvent {

    public final String mMsg;
    public final boolean mIsSuccess;
    public final boolean mIsUnlockSet;
    public final boolean mShowMsg;

    /**
     *
     * @param isUnlockSet 是否是直接解锁子景点问答题目的
     */
    public UnlockQAResultEvent(boolean isSuccess,boolean isUnlockSet,String msg,boolean showMsg) {
        this.mIsSuccess = isSuccess;
        this.mIsUnlockSet = isUnlockSet;
        this.mMsg = msg;
        this.mShowMsg = showMsg;
    }
}
