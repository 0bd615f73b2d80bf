/*
 * Gives Gson the generic ArrayList<CommentInfo> type for parsing comment lists.
 */
package com.valtavia.wxl.petsuser.ui.main.activity

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.info.CommentInfo

class CommentInfoListType : TypeToken<ArrayList<CommentInfo>>()
