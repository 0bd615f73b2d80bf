/*
 * Gson TypeToken that captures ArrayList<CarInfo> for parsing JSON arrays.
 */
package com.valtavia.wxl.petsuser.ui.car

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.info.CarInfo

internal class CarInfoListType : TypeToken<ArrayList<CarInfo>>()
