/*
 * About-us record: content text, contact email and phone, image, name, list title, title and three
 * remark strings. Only id and list_title have setters; every other field is read-only through its
 * getter.
 */
package com.melrevik.mjtt_an_pro.response;

import java.io.Serializable;

/**
 * Serializable lets the record be put in an Intent or Bundle. No serialVersionUID is declared, so
 * Java derives one from the class shape, and adding or removing fields changes it.
 */
public class AboutUsResponse implements Serializable {
    private String content;
    private String email;
    private int id;
    private String image;
    private String list_title;
    private String name;
    private String phone;
    private String remark_one;
    private String remark_three;
    private String remark_tow;
    private String title;

    public String getContent() {
        return content;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public String getList_title() {
        return list_title;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark_one() {
        return remark_one;
    }

    public String getRemark_three() {
        return remark_three;
    }

    public String getRemark_tow() {
        return remark_tow;
    }

    public String getTitle() {
        return title;
    }
}
