/*
 * Two MessageInfo lists: hot search terms and the user's search history.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.List;

/**
 * 热门搜索与搜索历史
 */
public class SearchInfo {

    public List<MessageInfo> hot;
    public List<MessageInfo> history;
}
