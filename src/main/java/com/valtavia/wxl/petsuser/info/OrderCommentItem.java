/*
 * Holds one product line being commented on (order and return ids, product title, image, price,
 * count, comment type and text) plus the images attached to the comment, and extends ProBean. The
 * image list is created eagerly, and getImgList, addImgList and addImgItem each recreate it if it
 * has been set to null, so adding never meets a null list. getImgIds joins the ids of those images
 * into one comma-separated string for sending as a single value.
 */
package com.valtavia.wxl.petsuser.info;

import com.valtavia.wxl.petsuser.pro.ProBean;

import java.util.ArrayList;

public class OrderCommentItem extends ProBean {
    public int orderId;
    public int returnId;
    public int pId;
    public String pTitle;
    public String pImgUrl;//商品缩略图
    public double pPrice;
    public int pCount;
    public int commentType;//评论的方式
    /**
     * Starts as an empty string rather than null, so it can be read without a null check unless
     * setCommentRemark is given null.
     */
    public String commentRemark = "";
    public String spec;
    //商品评价list
   public  ArrayList<BannerResp> imgList = new ArrayList<>();
    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getReturnId() {
        return returnId;
    }

    public void setReturnId(int returnId) {
        this.returnId = returnId;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public String getpTitle() {
        return pTitle;
    }

    public void setpTitle(String pTitle) {
        this.pTitle = pTitle;
    }

    public String getpImgUrl() {
        return pImgUrl;
    }

    public void setpImgUrl(String pImgUrl) {
        this.pImgUrl = pImgUrl;
    }

    public double getpPrice() {
        return pPrice;
    }

    public void setpPrice(double pPrice) {
        this.pPrice = pPrice;
    }

    public int getpCount() {
        return pCount;
    }

    public void setpCount(int pCount) {
        this.pCount = pCount;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getCommentRemark() {
        return commentRemark;
    }

    public void setCommentRemark(String commentRemark) {
        this.commentRemark = commentRemark;
    }

    /**
     * Replaces a null list with a new empty one before returning. The caller gets the live list,
     * so changes made through it alter this object's images.
     */
    public ArrayList<BannerResp> getImgList() {
        if (imgList==null){
            imgList = new ArrayList<>();
        }
        return imgList;
    }

    public void setImgList(ArrayList<BannerResp> imgList) {
        // Stores the reference as given, including null; the next getter or add call then
        // recreates an empty list.
        this.imgList = imgList;
    }

    public void addImgList(ArrayList<BannerResp> imgList) {
        // Appends rather than replaces. Passing null throws NullPointerException from addAll.
        getImgList().addAll(imgList);
    }
    public void addImgItem(BannerResp bannerResp) {
            if (imgList==null){
                imgList = new ArrayList<>();
            }
        imgList.add(bannerResp);
    }

    /**
     * Appends each id followed by a comma, then drops the final comma. For images with ids 7 and
     * 12 the result is "7,12"; with no images it returns the empty string.
     */
    public String getImgIds(){
        String ids = "";
        for (BannerResp bannerResp : getImgList()) {
            ids+=bannerResp.getId()+",";
        }
        // The guard keeps substring from being called with end index -1 when the list is empty.
        if (!ids.isEmpty()){
            ids = ids.substring(0,ids.length()-1);
        }
        return ids;
    }
}
