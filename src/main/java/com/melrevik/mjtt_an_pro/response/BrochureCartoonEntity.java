/*
 * Describes one comic entry for display: its id, title, cover image, the cover's width and height,
 * and a recommended flag, each behind a getter and setter with no logic.
 */
package com.melrevik.mjtt_an_pro.response;

public class BrochureCartoonEntity {
    private String cartoon_id;//	漫画编ID
    private String name;//	漫画编标题
    private String image;//	漫画编封面图
    /**
     * Width and height default to 0.0 when unset, so a ratio such as width divided by height would
     * give NaN or infinity rather than throwing.
     */
    private float image_w;//	漫画编封面图宽度
    private float image_h;//	漫画编封面图高度
    private boolean is_recommend;//	是否是推荐漫画编

    public String getCartoon_id() {
        return cartoon_id;
    }

    public void setCartoon_id(String cartoon_id) {
        this.cartoon_id = cartoon_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public float getImage_w() {
        return image_w;
    }

    public void setImage_w(float image_w) {
        this.image_w = image_w;
    }

    public float getImage_h() {
        return image_h;
    }

    public void setImage_h(float image_h) {
        this.image_h = image_h;
    }

    public boolean isIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }
}
