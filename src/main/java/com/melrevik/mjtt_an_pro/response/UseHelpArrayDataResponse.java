/*
 * Bundles a phone string, a wechat string and a qa_list of UseHelpInfo entries, all read-only;
 * unset fields stay null.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.entity.UseHelpInfo;

import java.util.List;

public class UseHelpArrayDataResponse {
    private String phone;
    private List<UseHelpInfo> qa_list;
    private String wechat;

    public String getPhone() {
        return phone;
    }

    public List<UseHelpInfo> getQa_list() {
        return qa_list;
    }

    public String getWechat() {
        return wechat;
    }
}
