/*
 * Plain account fields; every string starts empty rather than null.
 */
package com.valtavia.wxl.petsuser.info;

public class AccountInfo {
    public String token = "";
    public String mobile = "";
    public String name = "";
    public String head_icon = "";
}
