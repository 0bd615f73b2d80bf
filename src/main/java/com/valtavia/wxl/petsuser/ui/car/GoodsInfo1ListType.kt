/*
 * Gson TypeToken that captures ArrayList<GoodsInfo1> for parsing JSON arrays.
 */
package com.valtavia.wxl.petsuser.ui.car

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.info.GoodsInfo1

internal class GoodsInfo1ListType : TypeToken<ArrayList<GoodsInfo1>>()
