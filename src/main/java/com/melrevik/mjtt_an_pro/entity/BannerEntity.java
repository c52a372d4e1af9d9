/*
 * Banner record that xUtils maps to the "banner" table: annotated fields become columns, and plain
 * getters and setters expose them. The city, anchor and album objects carry no @Column annotation,
 * so the table mapping leaves them out.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.AnchorAlbumResponse;
import com.melrevik.mjtt_an_pro.response.AnchorsResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "banner")
public class BannerEntity {

    /**
     * Primary key column; isId marks it as the row identifier for xUtils.
     */
    @Column(name = "_id",isId = true)
    public int _id;

    @Column(name = "code")
    public String code;
    @Column(name = "link_url")
    public String link_url;
    @Column(name = "link_image")
    public String link_image;
    /**
     * The title field is stored under the column name "mTitleStr", so database queries must use
     * that name rather than "title".
     */
    @Column(name = "mTitleStr")
    public String title;
    /**
     * Kept as text, while type is an int column.
     */
    @Column(name = "order")
    public String order;
    @Column(name = "type")
    public int type;

    @Column(name = "miniapp_id")
    public String miniapp_id;
    @Column(name = "miniapp_path")
    public String miniapp_path;
    @Column(name = "qa_set_id")
    public String qa_set_id;
    @Column(name = "choice_qa_id")
    public String choice_qa_id;

    /**
     * Public, unlike the anchor and album objects, so it can be read directly as well as through
     * its getter.
     */
    public CityResponse city_info;
    private AnchorsResponse anchor_info;
    private AnchorAlbumResponse album_info;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getLink_image() {
        return link_image;
    }

    public void setLink_image(String link_image) {
        this.link_image = link_image;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CityResponse getCity_info() {
        return city_info;
    }

    public void setCity_info(CityResponse city_info) {
        this.city_info = city_info;
    }

    public AnchorsResponse getAnchor_info() {
        return anchor_info;
    }

    public void setAnchor_info(AnchorsResponse anchor_info) {
        this.anchor_info = anchor_info;
    }

    public AnchorAlbumResponse getAlbum_info() {
        return album_info;
    }

    public void setAlbum_info(AnchorAlbumResponse album_info) {
        this.album_info = album_info;
    }

    public String getMiniapp_id() {
        return miniapp_id;
    }

    public void setMiniapp_id(String miniapp_id) {
        this.miniapp_id = miniapp_id;
    }

    public String getMiniapp_path() {
        return miniapp_path;
    }

    public void setMiniapp_path(String miniapp_path) {
        this.miniapp_path = miniapp_path;
    }

    public String getQa_set_id() {
        return qa_set_id;
    }

    public void setQa_set_id(String qa_set_id) {
        this.qa_set_id = qa_set_id;
    }

    public String getChoice_qa_id() {
        return choice_qa_id;
    }

    public void setChoice_qa_id(String choice_qa_id) {
        this.choice_qa_id = choice_qa_id;
    }
}
