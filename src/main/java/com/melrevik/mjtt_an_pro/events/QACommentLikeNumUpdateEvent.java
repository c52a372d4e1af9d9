/*
 * Immutable holder of a comment id, a count and a poin flag, each also returned by a matching
 * getter.
 */
package com.melrevik.mjtt_an_pro.events;

public class QACommentLikeNumUpdateEvent {
    public final int comId;
    public final boolean poin;
    public final int num;

    /**
     * The arguments come in the order comId, num, poin, which differs from the order the fields
     * are declared.
     */
    public QACommentLikeNumUpdateEvent(int comId,int num,boolean poin){
        this.comId = comId;
        this.poin = poin;
        this.num = num;
    }

    public int getComId() {
        return comId;
    }

    public boolean isPoin() {
        return poin;
    }

    public int getNum() {
        return num;
    }
}
