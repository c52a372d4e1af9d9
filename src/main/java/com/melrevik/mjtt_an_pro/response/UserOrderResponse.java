/*
 * Describes one user order for listing and sharing: a type whose values the notes above link to
 * screens, review fields, a trade number, city and country ids, fee values, a purchase time, a
 * transaction type, share texts and a cost label. Every member is a getter or setter over its
 * field. Most values are Strings even where the sample shows numbers, such as total_fee 300 and
 * purchase_time, so callers convert them before doing arithmetic.
 */
package com.melrevik.mjtt_an_pro.response;

public class UserOrderResponse {
    /**
     * buy_virtual_count : 1
     * city_id : 1
     * citys : true
     * total_fee : 300
     * total_fee_display : 300
     * purchase_time : 1558082224
     * transaction_type : 0
     * country_id : 1
     */
    // type = 0 >> CityDetailActivity 自由行
    // type = 1 >> AloneCityDetailActivity 单城市自由行
    // type = 2 >> RadioAlbumDetailActivity Note：订单评论新增加的字段，只在radio专辑订单出现
    // type = 3 >> BroadcastHomeActivity

    private int type;
    /**
     * comment, title_id and body carry order review data per the note on type 2, and each stays
     * null until set.
     */
    private String comment;
    private String title_id;//订单评论产品Id
    private String body;//订单评论产品名称

    private String out_trade_no; //商品交易id

    private String buy_virtual_count;
    private String city_id;
    private boolean citys;
    /**
     * total_fee and total_fee_display are separate strings; the sample gives 300 for both, and
     * nothing here derives one from the other.
     */
    private String total_fee;
    private String total_fee_display;
    private String purchase_time;
    /**
     * transaction_type is separate from type; the sample gives 0, and the class does not relate
     * the two.
     */
    private int transaction_type;
    private String country_id;
    /**
     * share_link : https:
     * share_title : 港澳自由行
     * share_intro : 自助游玩
     */

    private String share_link;
    private String share_title;
    private String share_intro;
    private String cost_label;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    /**
     * Returns 0 when the value was never set, which the notes above link to the first case.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTitle_id() {
        return title_id;
    }

    public void setTitle_id(String title_id) {
        this.title_id = title_id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }


    public String getBuy_virtual_count() {
        return buy_virtual_count;
    }

    public void setBuy_virtual_count(String buy_virtual_count) {
        this.buy_virtual_count = buy_virtual_count;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public boolean isCitys() {
        return citys;
    }

    public void setCitys(boolean citys) {
        this.citys = citys;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getTotal_fee_display() {
        return total_fee_display;
    }

    public void setTotal_fee_display(String total_fee_display) {
        this.total_fee_display = total_fee_display;
    }

    public String getPurchase_time() {
        return purchase_time;
    }

    public void setPurchase_time(String purchase_time) {
        this.purchase_time = purchase_time;
    }

    public int getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(int transaction_type) {
        this.transaction_type = transaction_type;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_intro() {
        return share_intro;
    }

    public void setShare_intro(String share_intro) {
        this.share_intro = share_intro;
    }

    public String getCost_label() {
        return cost_label;
    }

    public void setCost_label(String cost_label) {
        this.cost_label = cost_label;
    }
}
