/*
 * Gson type token that lets a JSON array parse into ArrayList<JianliInfo>.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.fragment

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.info.JianliInfo

class JianliListTypeToken : TypeToken<ArrayList<JianliInfo>>() {

}
