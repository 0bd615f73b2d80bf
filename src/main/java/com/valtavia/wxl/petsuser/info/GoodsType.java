package com.valtavia.wxl.petsuser.info;

/**
 * 商品分类; status is the selection flag (1 chosen).
 */
public class GoodsType {

    /**
     * Not Serializable, so it can't be passed as a Serializable extra.
     */
    public int id;
    public String name;
    public int status;
}
