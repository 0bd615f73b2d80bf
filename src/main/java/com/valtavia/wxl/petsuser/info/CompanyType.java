/*
 * Holds thirteen option lists of MessageInfo, one per category, each behind a getter and setter
 * pair. Fields start null, so a getter returns null until its setter runs. Getters hand back the
 * stored list itself and setters keep the caller's list, so edits through either reference show up
 * in both. welfare and welfare_1 through welfare_4 are five separate lists; nothing here merges or
 * relates them.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;

public class CompanyType {

    private ArrayList<MessageInfo> age;
    private ArrayList<MessageInfo> edu;
    private ArrayList<MessageInfo> money;
    private ArrayList<MessageInfo> trade;
    private ArrayList<MessageInfo> nature;
    private ArrayList<MessageInfo> scale;
    private ArrayList<MessageInfo> work_time;
    private ArrayList<MessageInfo> welfare;
    private ArrayList<MessageInfo> welfare_1;
    private ArrayList<MessageInfo> welfare_2;
    private ArrayList<MessageInfo> welfare_3;
    private ArrayList<MessageInfo> welfare_4;
    private ArrayList<MessageInfo> work_ad;

    /**
     * Returns the stored list, not a copy; adding or removing items changes what later getter
     * calls see.
     */
    public ArrayList<MessageInfo> getWork_ad() {
        return work_ad;
    }

    /**
     * Keeps the caller's reference; passing null clears the list, and later edits to the passed
     * list show up here.
     */
    public void setWork_ad(ArrayList<MessageInfo> work_ad) {
        this.work_ad = work_ad;
    }

    public ArrayList<MessageInfo> getWelfare_1() {
        return welfare_1;
    }

    public void setWelfare_1(ArrayList<MessageInfo> welfare_1) {
        this.welfare_1 = welfare_1;
    }

    public ArrayList<MessageInfo> getWelfare_2() {
        return welfare_2;
    }

    public void setWelfare_2(ArrayList<MessageInfo> welfare_2) {
        this.welfare_2 = welfare_2;
    }

    public ArrayList<MessageInfo> getWelfare_3() {
        return welfare_3;
    }

    public void setWelfare_3(ArrayList<MessageInfo> welfare_3) {
        this.welfare_3 = welfare_3;
    }

    public ArrayList<MessageInfo> getWelfare_4() {
        return welfare_4;
    }

    public void setWelfare_4(ArrayList<MessageInfo> welfare_4) {
        this.welfare_4 = welfare_4;
    }

    public ArrayList<MessageInfo> getWork_time() {
        return work_time;
    }

    public void setWork_time(ArrayList<MessageInfo> work_time) {
        this.work_time = work_time;
    }

    public ArrayList<MessageInfo> getMoney() {
        return money;
    }

    public void setMoney(ArrayList<MessageInfo> money) {
        this.money = money;
    }

    public ArrayList<MessageInfo> getWelfare() {
        return welfare;
    }

    public void setWelfare(ArrayList<MessageInfo> welfare) {
        this.welfare = welfare;
    }

    public ArrayList<MessageInfo> getEdu() {
        return edu;
    }

    public void setEdu(ArrayList<MessageInfo> edu) {
        this.edu = edu;
    }

    public ArrayList<MessageInfo> getAge() {
        return age;
    }

    public void setAge(ArrayList<MessageInfo> age) {
        this.age = age;
    }

    public ArrayList<MessageInfo> getTrade() {
        return trade;
    }

    public void setTrade(ArrayList<MessageInfo> trade) {
        this.trade = trade;
    }

    public ArrayList<MessageInfo> getScale() {
        return scale;
    }

    public void setScale(ArrayList<MessageInfo> scale) {
        this.scale = scale;
    }

    public ArrayList<MessageInfo> getNature() {
        return nature;
    }

    public void setNature(ArrayList<MessageInfo> nature) {
        this.nature = nature;
    }
}
