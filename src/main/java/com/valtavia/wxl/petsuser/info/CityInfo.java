package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 城市列表: every city and the hot ones.
 */
public class CityInfo {

    public ArrayList<HotBean> all;
    public ArrayList<HotBean> hot;

    public static class HotBean implements IndexableEntity {

        public String title;
        /**
         * Selection flag of the multi-select pickers; null until a row is tapped.
         */
        public Integer status;
        public String pinyin;

        public String getTitle() {
            return title;
        }

        /**
         * The indexed list groups and sorts rows by title. setFieldIndexBy writes into title, so
         * the library can rewrite the shown name.
         */
        @Override
        public String getFieldIndexBy() {
            return title;
        }

        @Override
        public void setFieldIndexBy(String indexField) {
            this.title = indexField;
        }

        /**
         * The library fills pinyin through this setter.
         */
        @Override
        public void setFieldPinyinIndexBy(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
