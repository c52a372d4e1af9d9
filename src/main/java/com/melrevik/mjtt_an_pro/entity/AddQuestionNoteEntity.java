/*
 * Read-only holder for a single note string, with a getter only.
 */
package com.melrevik.mjtt_an_pro.entity;

public class AddQuestionNoteEntity {

    private String note;

    public String getNote() {
        return note;
    }
}
