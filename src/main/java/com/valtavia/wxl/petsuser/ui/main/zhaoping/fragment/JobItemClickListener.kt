/*
 * Handles taps on the buttons inside each ZhaopinFragment list row, using the row index stored in
 * the tapped view's tag to find the item in fragment.collectListManger. Every click first writes
 * that index into fragment.position. The edit button opens one of two editing screens. The other
 * three buttons each set fragment.status to a code and then show a confirmation dialog whose
 * confirm button calls fragment.setStatus(), which therefore relies on position and status having
 * been set first.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.fragment

import android.content.Intent
import android.view.View
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.JobManager
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.AddJobActivity1
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.JobAddActivity
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog
import java.io.Serializable

internal class JobItemClickListener(private val fragment:ZhaopinFragment) : View.OnClickListener{
    override fun onClick(v: View) {
        // The tag must hold the row index as a decimal integer string, or parseInt throws. It is
        // stored on the fragment so that setStatus() can find the row later, after the dialog is
        // confirmed.
        fragment.position = Integer.parseInt(v.tag.toString())
        when(v.id) {

            R.id.text_edit->{
                // Items with type 1 open JobAddActivity and receive the whole item as a
                // Serializable extra under "jobInfo". Any other type opens AddJobActivity1 and
                // receives only the item id under "job_id".
                if((fragment.collectListManger[fragment.position] as JobManager.ListBean).type==1){
                    val intent = Intent(fragment.activity1, JobAddActivity::class.java)
                    intent.putExtra("jobInfo", fragment.collectListManger[fragment.position] as Serializable)
                    fragment.startActivity(intent)
                }else{
                    val intent = Intent(fragment.activity1, AddJobActivity1::class.java)
                    intent.putExtra("job_id",(fragment.collectListManger[fragment.position] as JobManager.ListBean).id)
                    fragment.startActivity(intent)
                }
            }
            R.id.text_ting -> {
                // The status code 2 is set before the dialog appears, and setStatus() reads it
                // only on confirm. Cancelling leaves the code set but sends nothing.
                fragment.status=2
                val tipsDeleteDialog= TipsDeleteDialog(fragment.context, object : TipsDeleteDialog.OnClick {
                    override fun click(view: View) {
                        // Only the confirm button leads to setStatus(), so any other click on the
                        // dialog does nothing here.
                        if (view.id == R.id.tvConfirm) {
                            fragment.setStatus()
                        }
                    }
                })
                // The dialog is shown before its title, button texts and question are set, so
                // these setters apply to a dialog that is already on screen.
                tipsDeleteDialog.show()
                tipsDeleteDialog.setTipsTitle("温馨提示")
                tipsDeleteDialog.setCancelText("取消")
                tipsDeleteDialog.setConfirmText("确定")
                tipsDeleteDialog.setTips("是否停止招聘？")

            }
            R.id.text_again -> {
                // Code 1 goes with the question about recruiting again, and it follows the same
                // confirm flow as above.
                fragment.status=1
                val tipsDeleteDialog= TipsDeleteDialog(fragment.context, object : TipsDeleteDialog.OnClick {
                    override fun click(view: View) {
                        if (view.id == R.id.tvConfirm) {
                            fragment.setStatus()
                        }
                    }
                })
                tipsDeleteDialog.show()
                tipsDeleteDialog.setTipsTitle("温馨提示")
                tipsDeleteDialog.setCancelText("取消")
                tipsDeleteDialog.setConfirmText("确定")
                tipsDeleteDialog.setTips("是否再次招聘？")
            }
            R.id.text_delete -> {
                // Code 3 goes with the delete question, and it follows the same confirm flow as
                // above.
                fragment.status=3
                val tipsDeleteDialog= TipsDeleteDialog(fragment.context, object : TipsDeleteDialog.OnClick {
                    override fun click(view: View) {
                        if (view.id == R.id.tvConfirm) {
                            fragment.setStatus()
                        }
                    }
                })
                tipsDeleteDialog.show()
                tipsDeleteDialog.setTipsTitle("温馨提示")
                tipsDeleteDialog.setCancelText("取消")
                tipsDeleteDialog.setConfirmText("确定")
                tipsDeleteDialog.setTips("是否删除招聘信息？")

            }

        }
    }
}
