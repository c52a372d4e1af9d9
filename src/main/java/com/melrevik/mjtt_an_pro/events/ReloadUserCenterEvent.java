/*
 * Holds a public, mutable int id, which getCid also returns.
 */
package com.melrevik.mjtt_an_pro.events;

public class ReloadUserCenterEvent {
    public  int id;

    public ReloadUserCenterEvent(int id){
        this.id = id;
    }

    public int getCid(){
        return this.id;
    }

}
