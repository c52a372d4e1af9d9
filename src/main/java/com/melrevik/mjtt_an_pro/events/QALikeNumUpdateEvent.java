/*
 * Holds two final int ids, id and qaId, and a final isToLike flag, each also returned by a getter.
 */
package com.melrevik.mjtt_an_pro.events;

public class QALikeNumUpdateEvent {
    public final int id;
    public final int qaId;
    public final boolean isToLike;

    /**
     * The isLike argument is stored in isToLike.
     */
    public QALikeNumUpdateEvent(int id,int qaId,boolean isLike){
        this.id = id;
        this.qaId = qaId;
        this.isToLike = isLike;
    }

    public int getId() {
        return id;
    }

    public int getQaId() {
        return qaId;
    }

    public boolean isToLike() {
        return isToLike;
    }
}
