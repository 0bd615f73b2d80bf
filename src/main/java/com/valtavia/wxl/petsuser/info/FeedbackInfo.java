package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;

/**
 * One row of the help list (question, answer) or of my feedback list.
 */
public class FeedbackInfo {

    public String question;
    public String answer;

    public int status;//1 待回复 2 已回复
    public String re_content;
    public String create_time;
    public String type;
    public String content;
    /**
     * Starts as an empty list, so a new instance never holds null here.
     */
    public ArrayList<BannerResp> img = new ArrayList<>();
}
