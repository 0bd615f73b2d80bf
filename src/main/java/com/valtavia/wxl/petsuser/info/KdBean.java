/*
 * Express-delivery choices: a list of CauseDTO reasons and a list of KdDTO couriers, each
 * identified by an int id.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;

/**
 * 快递原因
 */

public class KdBean {


    public ArrayList<CauseDTO> cause;
    public ArrayList<KdDTO> kd;

    public static class CauseDTO {

        public int id;
        public String title;
    }

    public static class KdDTO {

        public int id;
        public String name;
        public String com;
        public int create_time;
    }
}
