package com.valtavia.wxl.petsuser.info;

import java.io.Serializable;

/**
 * 图片: a banner or an uploaded picture (imgurl with its id), also used for the refund reasons
 * (id, title). Serializable, since the beans that hold lists of it are passed as extras.
 */
public class BannerResp implements Serializable {

    /**
     * Anything added here must also be Serializable, because lists of this class travel inside
     * extras. The accessors below cover only id and imgurl.
     */
    public int id;
    public int img_id;
    public String imgurl;
    public String title;
    /**
     * Size of the original picture; the goods detail page scales it to the screen width.
     */
    public int max_width;
    public int max_height;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
