/*
 * Pairs a list of BrochureCommentInfoEntity comments with a like_list of strings; both are exposed
 * through getters only.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class BrochureCommentEntity {
    private List<BrochureCommentInfoEntity> comment_list;
    private List<String> like_list;

    public List<BrochureCommentInfoEntity> getComment_list() {
        return comment_list;
    }

    public List<String> getLike_list() {
        return like_list;
    }
}
