/*
 * Models one banner entry: an id, an image address, a redirect type and its display name, a detail
 * id, a sort value, a published flag, and nested objects for the anchor user and the album,
 * matching the sample keys above. It only stores values, and nothing here orders banners by sort
 * or filters them on is_published.
 */
package com.melrevik.mjtt_an_pro.response;

public class RadioBannerResonse {
    /**
     * id : 1
     * image : https:
     * redirect_type : h5_detail
     * redirect_type_name : H5详情
     * detail_id : 1
     * sort : 0 用于下次借口轮播图顺序
     * is_published : true
     * anchor : {"id":1,"nick_name":"sample_user","avatar":"https://cdn.example/avatar.jpg"}
     * album : {"id":1,"name":"4","category_id":6,"category_name":"普通专辑","price":8,"image":"https://cdn.example/album.jpg"}
     */

    private int id;
    private String image;
    private String redirect_type;
    private String redirect_type_name;
    /**
     * Held as a String even though the sample shows a number, so the value is kept as text.
     */
    private String detail_id;
    private int sort;
    private boolean is_published;
    /**
     * These two fields take the sample's anchor and album entries as nested objects, and each
     * stays null until set.
     */
    private CommentUserResponse anchor;
    private BannerAlbumResponse album;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(String redirect_type) {
        this.redirect_type = redirect_type;
    }

    public String getRedirect_type_name() {
        return redirect_type_name;
    }

    public void setRedirect_type_name(String redirect_type_name) {
        this.redirect_type_name = redirect_type_name;
    }

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Named is_published() instead of using a get or is prefix; it just returns the flag.
     */
    public boolean is_published() {
        return is_published;
    }

    public void setIs_published(boolean is_published) {
        this.is_published = is_published;
    }

    public CommentUserResponse getAnchor() {
        return anchor;
    }

    public void setAnchor(CommentUserResponse anchor) {
        this.anchor = anchor;
    }

    public BannerAlbumResponse getAlbum() {
        return album;
    }

    public void setAlbum(BannerAlbumResponse album) {
        this.album = album;
    }

}
