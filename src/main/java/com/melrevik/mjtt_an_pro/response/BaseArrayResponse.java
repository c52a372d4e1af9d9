/*
 * Generic list result whose next and previous page info is a CartoonChapterInfo for every T. Both
 * page fields and the result list stay null until they are filled.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.entity.CartoonChapterInfo;

import java.util.List;

public class BaseArrayResponse<T> {
    private List<T> result;
    private CartoonChapterInfo next_page;
    private CartoonChapterInfo previous_page;

    public List<T> getResult() {
        return result;
    }

    public CartoonChapterInfo getNext_page() {
        return next_page;
    }

    public CartoonChapterInfo getPrevious_page() {
        return previous_page;
    }
}
