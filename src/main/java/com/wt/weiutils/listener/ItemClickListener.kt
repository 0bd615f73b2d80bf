/*
 * Callback contract that reports an item's position on a tap or a long press.
 */
package com.wt.weiutils.listener

interface ItemClickListener {

    // 普通的点击
    fun onItemClick(position: Int)

    // 长按的点击
    fun onLongClick(position: Int)
}
