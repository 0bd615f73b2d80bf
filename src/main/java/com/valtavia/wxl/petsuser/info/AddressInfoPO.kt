/*
 * Pairs a numeric id with a title, and the title is the row text a picker shows for it.
 */
package com.valtavia.wxl.petsuser.info

import com.wt.weiutils.contrarywind.interfaces.IPickerViewData

data class AddressInfoPO(val id: Int,
                         val title: String) : IPickerViewData {
    override fun getPickerViewText(): String {
        return title
    }
}
