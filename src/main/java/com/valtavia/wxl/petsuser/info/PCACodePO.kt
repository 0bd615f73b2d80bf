/*
 * Outer level holding an id, a title and CCodePO children.
 */
package com.valtavia.wxl.petsuser.info

data class PCACodePO(val id: Int,
                     val title: String,
                     val son_list: List<CCodePO>)
