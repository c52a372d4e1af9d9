/*
 * Response wrapper whose list of visit history entities is read through getData; nothing here sets
 * it.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.entity.VisitHistoryEntity;

import java.util.List;

public class VisitHistoryResponse {
    private List<VisitHistoryEntity> data;

    public List<VisitHistoryEntity> getData() {
        return data;
    }
}
