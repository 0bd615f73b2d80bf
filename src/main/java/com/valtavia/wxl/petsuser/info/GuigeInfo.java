/*
 * Holds one product specification option (titles, price and count texts, an icon pair and an int
 * id) and can be passed between Android components as a Parcelable. writeToParcel flattens the ten
 * fields in a fixed order, and CREATOR rebuilds an instance through the protected Parcel
 * constructor, which reads them back in that same order. The public eight-argument constructor
 * leaves icon and icon_url null, and their getters replace null with an empty string on first
 * read.
 */
package com.valtavia.wxl.petsuser.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品规格
 */
public class GuigeInfo implements Parcelable {

    private String title;
    private String spec_title;
    private String title1;
    private String spec_title1;
    private String spec_price; //价格规格域
    private String bulk_price;
    private String spec_num;
    private String icon; //图片
    private String icon_url; //图片
    private int id;

    /**
     * Reads fields in exactly the order writeToParcel writes them: spec_num comes before
     * bulk_price, unlike the declaration order, and the int id comes last. Changing one order
     * without the other shifts every later value into the wrong field.
     */
    protected GuigeInfo(Parcel in) {
        title = in.readString();
        spec_title = in.readString();
        title1 = in.readString();
        spec_title1 = in.readString();
        spec_price = in.readString();
        spec_num = in.readString();
        bulk_price = in.readString();
        icon = in.readString();
        icon_url = in.readString();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(spec_title);
        dest.writeString(title1);
        dest.writeString(spec_title1);
        dest.writeString(spec_price);
        dest.writeString(spec_num);
        dest.writeString(bulk_price);
        dest.writeString(icon);
        dest.writeString(icon_url);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks this field up by the exact name CREATOR when unmarshalling, so it must stay
     * public, static and named this way.
     */
    public static final Creator<GuigeInfo> CREATOR = new Creator<GuigeInfo>() {
        @Override
        public GuigeInfo createFromParcel(Parcel in) {
            return new GuigeInfo(in);
        }

        @Override
        public GuigeInfo[] newArray(int size) {
            // Only allocates an array of nulls of the requested size; the framework fills the
            // elements itself.
            return new GuigeInfo[size];
        }
    };

    public String getBulk_price() {
        return bulk_price;
    }

    public void setBulk_price(String bulk_price) {
        this.bulk_price = bulk_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Parameter order differs from field order (title1 before spec_title, bulk_price before
     * spec_num). Every argument except id is a String, so swapped arguments still compile. icon
     * and icon_url are not set here and stay null.
     */
    public GuigeInfo(int id, String title, String title1, String spec_title, String spec_title1, String spec_price, String bulk_price, String spec_num) {
        this.id = id;
        this.spec_num = spec_num;
        this.spec_price = spec_price;
        this.spec_title = spec_title;
        this.bulk_price = bulk_price;
        this.spec_title1 = spec_title1;
        this.title = title;
        this.title1 = title1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpec_title() {
        return spec_title;
    }

    public void setSpec_title(String spec_title) {
        this.spec_title = spec_title;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getSpec_title1() {
        return spec_title1;
    }

    public void setSpec_title1(String spec_title1) {
        this.spec_title1 = spec_title1;
    }

    public String getSpec_price() {
        return spec_price;
    }

    public void setSpec_price(String spec_price) {
        this.spec_price = spec_price;
    }

    public String getSpec_num() {
        return spec_num;
    }

    public void setSpec_num(String spec_num) {
        this.spec_num = spec_num;
    }

    public String getIcon() {
        // Swaps a null icon for "" and stores it, so this never returns null and a later
        // writeToParcel writes "" instead of null.
        if(icon==null){
            icon="";
        }
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon_url() {
        // Same null-to-empty replacement as getIcon, applied to icon_url.
        if(icon_url==null){
            icon_url="";
        }
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
