package com.valtavia.wxl.petsuser.info;

import java.io.Serializable;

/**
 * 收货地址; passed between screens as the "address" extra.
 */
public class AddressResp implements Serializable {

    /**
     * Every field here, and anything added later, must be Serializable, or passing the address as
     * an extra fails.
     */
    public int id;
    public String username;
    public String mobile;
    /**
     * ad is the region text (province, city, county); xx_address is the full address.
     */
    public String ad;
    public String address;
    public String xx_address;
    public int province_id;
    public int city_id;
    public int county_id;
    public int is_default;//1 默认地址
    /**
     * Not sent by the server; the address list marks the preselected row with it.
     */
    public boolean isSelect;
}
