/*
 * Wraps a single brochure id string behind a getter and setter that store it as given.
 */
package com.melrevik.mjtt_an_pro.response;

public class BrochureEntryInfo {

    private String brochure_id;//	漫画编ID

    public String getBrochure_id() {
        return brochure_id;
    }

    public void setBrochure_id(String brochure_id) {
        this.brochure_id = brochure_id;
    }
}
