/*
 * Gson TypeToken that captures ArrayList<CollectionInfo> for parsing JSON arrays.
 */
package com.valtavia.wxl.petsuser.ui.car

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.info.CollectionInfo

internal class CollectionInfoListType : TypeToken<ArrayList<CollectionInfo>>()
