/*
 * Serializable product record that mixes private fields behind getters and setters with public
 * fields read directly. The image lists, the spec list and brand start non-null, so their getters
 * return empty values until a setter replaces them, possibly with null. Getters return the stored
 * lists themselves, so callers that modify a returned list change this object. Nested SpecsBean is
 * also Serializable because it is stored in specs_list and is written out with the outer object.
 */
package com.valtavia.wxl.petsuser.info;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping members makes earlier serialized instances unreadable. Every list element, BannerResp
 * included, must itself be serializable for writing to succeed.
 */
public class GoodsInfo1 implements Serializable {
    private int id;
    private int cate_3;//三级分类
    private int shop_id;//店铺ID
    private String title;//产品名称
    /**
     * Kept as a String; nothing here parses or checks it, so callers convert it before any
     * arithmetic.
     */
    private String price;//产品售价
    private String unit;//单位
    private String content;//产品描述
    private String yun;//邮费
    private int goods_status;
    private int num;//库存
    private int look;//查看次数
    private String create_time;//产品创建时间
    private int del;
    private int is_re;
    private int yun_type;
    private int cate_2;//二级分类
    /**
     * Starts empty rather than null, so getBrand returns an empty string until set.
     */
    private String brand = "";//品牌ID
    private int is_special;//是否属于特色
    private int is_brand;//是否属于品牌
    private String update_time;
    private int uid;
    /**
     * Public and also wrapped by getYun_name and setYun_name; both paths read and write the same
     * field.
     */
    public String yun_name;//运费名称
    /**
     * These lists start empty, so their getters never return null unless a setter passes null.
     */
    private ArrayList<BannerResp> img = new ArrayList<>();
    private ArrayList<BannerResp> img_url = new ArrayList<>();//产品轮播图列表
    private ArrayList<SpecsBean> specs_list = new ArrayList<>();//规格列表
    private ArrayList<BannerResp> imgarr_url = new ArrayList<>();
    /**
     * Public with accessors too; defaults to 0 when not assigned.
     */
    public int is_tui = 0;
    public int sell_num;
    /**
     * Read by the shop's own goods list and its edit screen.
     */
    public int cate_4;//三级分类
    public String desc;//发货时间
    public String address;//发货地
    /**
     * From cate_4 down, the fields have no getters or setters and are reached only by direct
     * access.
     */
    public int is_shield;
    public String shield_city;//屏蔽城市
    public String bulk_yun;//批发运费
    public String bulk_yun_name;

    /**
     * Returns the live list, so adding to it changes this object's images.
     */
    public ArrayList<BannerResp> getImg() {
        return img;
    }

    public void setImg(ArrayList<BannerResp> img) {
        this.img = img;
    }

    public String getYun_name() {
        return yun_name;
    }

    public void setYun_name(String yun_name) {
        this.yun_name = yun_name;
    }

    public int getIs_tui() {
        return is_tui;
    }

    public void setIs_tui(int is_tui) {
        this.is_tui = is_tui;
    }

    public int getSell_num() {
        return sell_num;
    }

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }

    public ArrayList<BannerResp> getImg_url() {
        return img_url;
    }

    public void setImg_url(ArrayList<BannerResp> img_url) {
        this.img_url = img_url;
    }

    public ArrayList<BannerResp> getImgarr_url() {
        return imgarr_url;
    }

    public void setImgarr_url(ArrayList<BannerResp> imgarr_url) {
        this.imgarr_url = imgarr_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCate_3() {
        return cate_3;
    }

    public void setCate_3(int cate_3) {
        this.cate_3 = cate_3;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getYun() {
        return yun;
    }

    public void setYun(String yun) {
        this.yun = yun;
    }

    public int getGoods_status() {
        return goods_status;
    }

    public void setGoods_status(int goods_status) {
        this.goods_status = goods_status;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public int getIs_re() {
        return is_re;
    }

    public void setIs_re(int is_re) {
        this.is_re = is_re;
    }

    public int getYun_type() {
        return yun_type;
    }

    public void setYun_type(int yun_type) {
        this.yun_type = yun_type;
    }

    public int getCate_2() {
        return cate_2;
    }

    public void setCate_2(int cate_2) {
        this.cate_2 = cate_2;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getIs_special() {
        return is_special;
    }

    public void setIs_special(int is_special) {
        this.is_special = is_special;
    }

    public int getIs_brand() {
        return is_brand;
    }

    public void setIs_brand(int is_brand) {
        this.is_brand = is_brand;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Returns the stored list itself; edits through it change this product's specs.
     */
    public ArrayList<SpecsBean> getSpecs_list() {
        return specs_list;
    }

    public void setSpecs_list(ArrayList<SpecsBean> specs_list) {
        this.specs_list = specs_list;
    }

    /**
     * Must be Serializable because instances sit in specs_list and are written out with
     * GoodsInfo1.
     */
    public static class SpecsBean implements Serializable {
        // id 规格ID
        private int id;
        private int products_id;//商品id
        private ArrayList<String> title = new ArrayList<>();//"规格列表"
        private ArrayList<String> specs_name = new ArrayList<>();
        private String price;//售价
        private int uid;
        /**
         * A String here while the outer num is an int, so reading it as a count needs parsing.
         */
        private String num;//数量
        /**
         * This field and the two after it are public with no accessors.
         */
        public String bulk_price;//批发价
        public String icon;
        public String icon_url;

        public ArrayList<String> getSpecs_name() {
            return specs_name;
        }

        public void setSpecs_name(ArrayList<String> specs_name) {
            this.specs_name = specs_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProducts_id() {
            return products_id;
        }

        public void setProducts_id(int products_id) {
            this.products_id = products_id;
        }

        public ArrayList<String> getTitle() {
            return title;
        }

        public void setTitle(ArrayList<String> title) {
            this.title = title;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
