/*
 * Holds a results list of CommentResponse items, exposed through a getter only.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.CommentResponse;

import java.util.List;

public class CommentEntity {

    private List<CommentResponse> results;

    public List<CommentResponse> getResults() {
        return results;
    }
}
