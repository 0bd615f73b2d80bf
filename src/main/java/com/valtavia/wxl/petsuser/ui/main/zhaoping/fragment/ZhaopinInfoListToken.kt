/*
 * Captures the generic type ArrayList<ZhaopinInfo> for Gson, because type erasure would otherwise
 * lose it.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.fragment

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.info.ZhaopinInfo
import java.util.ArrayList

class ZhaopinInfoListToken:TypeToken<ArrayList<ZhaopinInfo>>(){
}
