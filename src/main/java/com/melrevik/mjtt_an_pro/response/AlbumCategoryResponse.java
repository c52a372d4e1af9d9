/*
 * Plain data holder for an album: identity, display text, three image strings, play and program
 * counts, a lock flag, and nested anchor, category and program objects held by reference. Every
 * member is a field with a matching getter and setter that only read or assign it, so no value is
 * checked, copied or derived here.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class AlbumCategoryResponse {

    /**
     * The int fields read 0 and is_locked reads false when never set, so a stored 0 cannot be told
     * apart from a missing value.
     */
    private int id;
    private String name;
    private NewAnchorResponse anchor;
    private int play_times;
    private String image;
    private String intro_image;
    private String image_url;
    private CategoryResponse category;
    private String description;
    /**
     * Kept as a String, so no date parsing or format check happens in this class.
     */
    private String update_date;
    private String latest_program;
    /**
     * Stored on its own and never derived from the program list, so it can differ from that list's
     * size.
     */
    private int program_total;
    /**
     * The getter hands back this same list reference, so a caller's changes to it show up in this
     * object; it stays null until set.
     */
    private List<ProgramsResponse> program;
    private int free_head;
    private boolean is_locked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NewAnchorResponse getAnchor() {
        return anchor;
    }

    public void setAnchor(NewAnchorResponse anchor) {
        this.anchor = anchor;
    }

    public int getPlay_times() {
        return play_times;
    }

    public void setPlay_times(int play_times) {
        this.play_times = play_times;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntro_image() {
        return intro_image;
    }

    public void setIntro_image(String intro_image) {
        this.intro_image = intro_image;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public CategoryResponse getCategory() {
        return category;
    }

    public void setCategory(CategoryResponse category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getLatest_program() {
        return latest_program;
    }

    public void setLatest_program(String latest_program) {
        this.latest_program = latest_program;
    }

    public int getProgram_total() {
        return program_total;
    }

    public void setProgram_total(int program_total) {
        this.program_total = program_total;
    }

    public List<ProgramsResponse> getProgram() {
        return program;
    }

    public void setProgram(List<ProgramsResponse> program) {
        this.program = program;
    }

    public int getFree_head() {
        return free_head;
    }

    public void setFree_head(int free_head) {
        this.free_head = free_head;
    }

    /**
     * Named with a doubled prefix because the bean rule adds "is" to a field already called
     * is_locked; renaming it changes the property name that bean-based tools see.
     */
    public boolean isIs_locked() {
        return is_locked;
    }

    public void setIs_locked(boolean is_locked) {
        this.is_locked = is_locked;
    }
}
