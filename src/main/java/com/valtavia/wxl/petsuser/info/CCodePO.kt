/*
 * Holds an id, a title and a list of AddressInfoPO children.
 */
package com.valtavia.wxl.petsuser.info

data class CCodePO(val id: Int,
                   val title: String,
                   val son_list: List<AddressInfoPO>)
