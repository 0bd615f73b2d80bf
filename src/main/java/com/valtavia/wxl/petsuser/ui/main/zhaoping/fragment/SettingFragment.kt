/*
 * Runs the job section's settings screen. Each time it resumes, and only once prepared and
 * visible, it posts a user-info request and a job-list request through HttpUtil with this
 * fragment's handler. Replies come back as Messages whose what code selects the branch in
 * handler(). The user-info reply sets is_footprint and the toggle icon, and the job-list reply's
 * resume_count drives the badge. Tapping the toggle flips is_footprint and posts an edit, and a
 * successful edit redraws the icon from the flipped value. The remaining rows just open other
 * activities.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProV4Fragment
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.FragmentSettingBinding
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.CollectionJobActivity
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.GetJianliActivity
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.MyJobActivity
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.SendJobActivity
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.ToudiJianliActivity
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.WhoSeeActivity
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class SettingFragment : ProV4Fragment() {
    lateinit var databing:FragmentSettingBinding
    /**
     * Holds 0 or 1. It comes from the server in the user-info reply and is flipped locally before
     * an edit request is sent.
     */
    var is_footprint = 0

    override fun handler(msg: Message) {
        // Every request calls showLoading, and every reply hides it, whatever the reply's code.
        // msg.obj is cast to String, so every reply must carry the response body as a String.
        hideLoading()
        val msg1 = msg.obj as String
        if(msg.what==Config.JOB_LIST_CODE) {
            val json = JSONObject(msg1)
            // A reply whose code is not 200 leaves the view unchanged.
            if (json.optInt("code") == 200) {
                val post = json.optJSONObject("post")
                // The "post" object must be present, or the !! throws. For example, a count of 3
                // shows "3" on the badge, while 0 or less hides it.
                val count = post!!.optInt("resume_count")
                databing.textNum.text = count.toString() + ""
                if (count > 0) {
                    databing.textNum.visibility = View.VISIBLE
                } else {
                    databing.textNum.visibility = View.GONE
                }
            }
        }else if(msg.what==Config.USER_INFO_CODE){
            val json=JSONObject(msg1)
            if (json.optInt("code") == 200) {
                val data=json.optJSONObject("data")
                is_footprint=data!!.optInt("is_footprint")
                // A value of 0 shows moren_yes, and any non-zero value shows moren_not.
                if(is_footprint==0){
                    databing.imageCheck.setImageResource(R.drawable.moren_yes)
                }else{
                    databing.imageCheck.setImageResource(R.drawable.moren_not)
                }
            }
        }else if(msg.what==Config.USER_EDIT_CODE){
            val json=JSONObject(msg1)
            if (json.optInt("code") == 200) {
                // This reads the is_footprint value already flipped in the click listener. The
                // icon only changes once the server accepts the edit, using the same mapping as
                // the user-info branch.
                if(is_footprint==1){
                    databing.imageCheck.setImageResource(R.drawable.moren_not)
                }else{
                    databing.imageCheck.setImageResource(R.drawable.moren_yes)
                }
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Marking the fragment prepared here lets the isPrepared() check in loadData pass from
        // onResume onward.
        setPrepared(true)
        databing=FragmentSettingBinding.inflate(inflater)
        return databing.root
    }

    /**
     * The listeners are attached here because the binding has existed since createView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        databing.imageCheck.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // The value flips first so that postInfo sends the new value. If the edit fails,
                // the local value and the icon disagree until the next user-info reply.
                is_footprint=if(is_footprint==0)  1 else 0
                postInfo()
            }
        })
        databing.relativeMyJianli.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val intent=Intent(getActivity1()!!,MyJobActivity::class.java)
                startActivity(intent)
            }
        })
        databing.relativeTouJianli.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val intent=Intent(getActivity1()!!,ToudiJianliActivity::class.java)
                startActivity(intent)
            }
        })
        databing.relativeSendJob.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val intent=Intent(getActivity1()!!,SendJobActivity::class.java)
                startActivity(intent)
            }
        })
        databing.relativeGetJianli.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val intent=Intent(getActivity1()!!,GetJianliActivity::class.java)
                startActivity(intent)
            }
        })
        databing.relativeCollection.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val intent=Intent(getActivity1()!!,CollectionJobActivity::class.java)
                startActivity(intent)
            }
        })
        databing.relativeWhoSee.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val intent=Intent(getActivity1()!!,WhoSeeActivity::class.java)
                startActivity(intent)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the badge and the toggle after returning from any of
        // the opened activities.
        loadData()
    }

    override fun loadData() {
        // Both checks must pass, or no request is sent and no loading indicator is shown.
        if(!isPrepared())return
        if(!isVisable())return
        getInfo()
        getInfo1()

    }

    private fun postInfo(){
        val json=JSONObject()
        json.put("token",Share.getToken(getActivity1()!!))
        // The request carries the token and the current value of is_footprint.
        json.put("is_footprint",is_footprint)
        HttpUtil.getInstance().postJson(Config.USER_EDIT_URL,json.toString(),Config.USER_EDIT_CODE,"",getHandler())
        showLoading("")
    }
    private fun getInfo1(){
        val json= JSONObject()
        json.put("token", Share.getToken(getActivity1()!!))
        json.put("lat", Apps.lat)
        json.put("lon", Apps.lon)
        // Only page 1 is requested, and handler() uses just post.resume_count from the reply.
        json.put("page", 1)
        HttpUtil.getInstance().postJson(Config.JOB_LIST_URL,json.toString(),Config.JOB_LIST_CODE,"",getHandler())
        showLoading("")
    }
    private fun getInfo(){
        val json=JSONObject()
        json.put("token",Share.getToken(getActivity1()!!))
        HttpUtil.getInstance().postJson(Config.USER_INFO_URL,json.toString(),Config.USER_INFO_CODE,"",getHandler())
        showLoading("")
    }
}
