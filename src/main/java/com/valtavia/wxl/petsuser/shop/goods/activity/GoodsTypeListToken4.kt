/*
 * Gson type token describing ArrayList<GoodsType> for parsing lists of goods types.
 */
package com.valtavia.wxl.petsuser.shop.goods.activity

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.info.GoodsType

class GoodsTypeListToken4 : TypeToken<ArrayList<GoodsType>>() {}
