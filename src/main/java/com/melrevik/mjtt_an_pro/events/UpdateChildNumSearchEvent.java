/*
 * Carries a list of child scenic spot responses as search results.
 */
package com.melrevik.mjtt_an_pro.events;

import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;

import java.util.ArrayList;

public class UpdateChildNumSearchEvent {

   /**
    * The constructor replaces this empty default, so a null argument leaves null here.
    */
   public ArrayList<ChildScenicSpotResponse> resultList = new ArrayList<>();

    public UpdateChildNumSearchEvent(ArrayList<ChildScenicSpotResponse> resultList) {
        this.resultList = resultList;
    }
}
