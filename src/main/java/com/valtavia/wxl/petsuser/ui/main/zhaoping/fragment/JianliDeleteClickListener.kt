/*
 * Handles taps on a list item's delete icon by asking for confirmation in a TipsDeleteDialog. On
 * confirm it reads the item's list position from the clicked view's tag, stores that entry's id in
 * the fragment's idjian field and then calls postDelete, so idjian is always set before postDelete
 * runs.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.fragment

import android.view.View
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog

class JianliDeleteClickListener(private val fragment: JianliFragment) : View.OnClickListener {

    override fun onClick(itemView: View) {
        when (itemView.id) {
            // Only the view with id image_delete is handled; taps on any other id do nothing.
            R.id.image_delete -> {
                val dialog =
                    TipsDeleteDialog(fragment.context, object : TipsDeleteDialog.OnClick {
                        override fun click(view: View) {
                            when (view!!.id) {
                                // Only the confirm button acts; any other id falls through and
                                // leaves the list untouched.
                                R.id.tvConfirm -> {
                                    // the clicked item's tag holds its position in the list
                                    fragment.idjian =
                                        fragment.collectList[itemView.tag.toString().toInt()].id
                                    fragment.postDelete()
                                }
                            }
                        }
                    })
                // The dialog is shown first and its texts are filled in afterwards.
                dialog.show()
                dialog.setTipsTitle("温馨提示")
                dialog.setCancelText("取消")
                dialog.setConfirmText("确定")
                dialog.setTips("确定要删除该简历吗？")
            }
        }
    }
}
