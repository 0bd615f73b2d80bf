/*
 * Shows the shop-side profile page. It requests the user's profile with the stored token, and the
 * shared handler fills in the name, masked phone, avatar, balance and certification state when the
 * reply arrives. The certification result is kept in register_status, which later decides where
 * the certification row leads and whether store management opens. The profile request runs on
 * every onResume, so the page refreshes when the user comes back from other screens. The about-us
 * row sends a second request, and its reply under message code 66 opens a web view.
 */
package com.valtavia.wxl.petsuser.shop.user

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import cn.bingoogolapple.photopicker.widget.BGAImageView

import com.valtavia.wxl.petsuser.MainActivity
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.WebViewAct
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProV4Fragment
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.UserInfo
import com.valtavia.wxl.petsuser.shop.user.activity.ShopRenActivity
import com.valtavia.wxl.petsuser.shop.user.activity.ShopRenDetailActivity
import com.valtavia.wxl.petsuser.shop.user.activity.StoreIndexActivity
import com.valtavia.wxl.petsuser.ui.user.activity.AddFeedbackActivity
import com.valtavia.wxl.petsuser.ui.user.activity.AddressListAct
import com.valtavia.wxl.petsuser.ui.user.activity.EditActivity
import com.valtavia.wxl.petsuser.ui.user.activity.HelpActivity
import com.valtavia.wxl.petsuser.ui.user.activity.SettingActivity
import com.valtavia.wxl.petsuser.ui.user.activity.WalletActivity
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.utils.AppManager
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil

import org.json.JSONObject

class ShopUserFragment : ProV4Fragment() {
    /**
     * Set from the id field of the profile reply. It stays 0 until the first successful reply.
     */
    var shop_id = 0
    /**
     * -1 means no certification application, so the certification row opens the apply screen. 2 is
     * the only value that unlocks store management. It starts at -1 until the profile reply is
     * parsed.
     */
    var register_status = -1
    /**
     * Receives both network replies, keyed by the request code passed to postJson: 0 for the
     * profile and 66 for the about-us content. The loading indicator is hidden first, so it closes
     * whatever the code or reply status.
     */
    override fun handler(msg: Message) {
        hideLoading()
        // Cast without a check, so every request routed here must deliver a String body.
        val result = msg.obj as String
        when (msg.what) {
            0 -> {
                val object1 = JSONObject(result)
                val code = object1.optInt("code")
                // Any code other than 200 leaves the screen and register_status as they were.
                if (code == 200) {
                    val data = object1.optString("data")
                    val info: UserInfo = gson!!.fromJson(data, UserInfo::class.java)
                    (requireView().findViewById(R.id.text_user_name) as MediumTextView).setText(info.username)
                    (requireView().findViewById(R.id.text_mobile) as MediumTextView).setText(info.hidtel)
                    ImageUtil.getInstance().loadRoundCircleImage(getActivity1()!!, requireView().findViewById(R.id.image_head) as BGAImageView, info.head_icon)
                    (requireView().findViewById(R.id.image_yes) as ImageView).setVisibility(View.GONE)
                    (requireView().findViewById(R.id.text_status) as BoldTextView).setVisibility(View.GONE)
                    (requireView().findViewById(R.id.text_wallet) as BoldTextView).setText(info.balance)
                    shop_id = info.id
                    // A null or non-zero is_shop is treated as already certified: register_status
                    // becomes 2, which is the value the store-manager button checks, and the
                    // verified icon is shown.
                    if (info.is_shop == null || info.is_shop != 0) {
                        register_status = 2
                        (requireView().findViewById(R.id.image_yes) as ImageView).setVisibility(View.VISIBLE)
                    } else {
                        // An empty status means no application yet. It resets to -1 and shows the
                        // status label.
                        if (info.register_status == "") {
                            register_status = -1
                            (requireView().findViewById(R.id.text_status) as BoldTextView).setVisibility(View.VISIBLE)
                            (requireView().findViewById(R.id.text_status) as BoldTextView).setText("未认证")
                        } else {
                            register_status = -1
                            // The server string must be numeric, because toInt throws on anything
                            // else. For example, "1" shows the pending label and "3" shows the
                            // failure label. A value such as "0" matches no branch and leaves both
                            // indicators hidden, while register_status keeps that value.
                            register_status = info.register_status.toInt()
                            if (register_status == 2) {
                                (requireView().findViewById(R.id.image_yes) as ImageView).setVisibility(View.VISIBLE)
                            } else if (register_status == 1) {
                                (requireView().findViewById(R.id.text_status) as BoldTextView).setVisibility(View.VISIBLE)
                                (requireView().findViewById(R.id.text_status) as BoldTextView).setText("审核中")
                            } else if (register_status == 3) {
                                (requireView().findViewById(R.id.text_status) as BoldTextView).setVisibility(View.VISIBLE)
                                (requireView().findViewById(R.id.text_status) as BoldTextView).setText("审核失败")
                            }
                        }
                    }
                }
            }
            // Reply to onLoadAuthInfoAction. Unlike the profile branch, getJSONObject and
            // getString throw if "data" or "content" is missing.
            66 -> {
                val `object` = JSONObject(result)
                val code = `object`.optInt("code")
                if (code == 200) {
                    val data1 = `object`.getJSONObject("data")
                    val content = data1.getString("content")
                    val bundle = Bundle()
                    bundle.putString("content", content)
                    bundle.putString("title", "关于我们")
                    // The fetched content is handed to WebViewAct together with a fixed title.
                    onIntent(WebViewAct::class.java, bundle)
                }
            }
        }
    }

    /**
     * Marks the fragment as prepared, so loadData no longer returns early. The layout is inflated
     * without a parent, so the returned view is attached by the fragment machinery.
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isPrepared = true
        val view = inflater.inflate(R.layout.fragment_shop_user, null)
        return view
    }

    /**
     * Click handlers are wired here because they need requireView(), which only works after
     * createView has returned a view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().findViewById(R.id.linear_change_store) as LinearLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Asks for confirmation before switching to the user side.
                val cancelAppointmentDialog =
                    TipsDeleteDialog(activity1, object : TipsDeleteDialog.OnClick {
                        override fun click(v: View) {
                            if (v!!.id == R.id.tvConfirm) {
                                // All activities are finished before MainActivity starts, so the
                                // shop-side screens are not left on the back stack.
                                AppManager.getInstance().finishAllActivity()
                                onIntent(MainActivity::class.java)
                            }
                        }
                    })
                cancelAppointmentDialog.show()
                cancelAppointmentDialog.setTipsTitle("温馨提示")
                cancelAppointmentDialog.setCancelText("取消")
                cancelAppointmentDialog.setConfirmText("确定")
                cancelAppointmentDialog.setTips("确定要切换为用户端吗？")
            }
        })

        (requireView().findViewById(R.id.relative_user_ren) as RelativeLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // With no application (-1) the user is sent to apply. Any other status, including
                // pending or failed, opens the details screen.
                if (register_status == -1) {
                    val jumpHandIntent = Intent(getActivity1(), ShopRenActivity::class.java)
                    startActivity(jumpHandIntent)
                } else {
                    onIntent(ShopRenDetailActivity::class.java)
                }

            }
        })
        (requireView().findViewById(R.id.relative_user_address) as RelativeLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val bundle = Bundle()
                // The key shop_id is filled from Share.getUid, not from the shop_id field. An id
                // of -1 is passed, and the result is requested with code 9999.
                bundle.putInt("shop_id", Share.getUid(activity1!!))
                bundle.putInt("id", -1)
                onIntentForResult(AddressListAct::class.java, bundle, 9999)
            }
        })
        (requireView().findViewById(R.id.relative_user_feedback) as RelativeLayout).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    onIntent(AddFeedbackActivity::class.java)
                }
            })
        (requireView().findViewById(R.id.relative_user_edit) as RelativeLayout).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    val jumpEditIntent = Intent(activity1!!, EditActivity::class.java)
                    // The is_shop extra of 1 tells EditActivity it was opened from the shop side.
                    // The settings row below passes the same extra to SettingActivity.
                    jumpEditIntent.putExtra("is_shop", 1)
                    startActivity(jumpEditIntent)
                }
            })
        (requireView().findViewById(R.id.relative_store_manager) as RelativeLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only register_status == 2 opens store management, which happens when is_shop is
                // null or non-zero, or when the server reports status 2 (verified).
                if (register_status == 2) {
                    onIntent(StoreIndexActivity::class.java)
                } else {
                    showShortToast(activity1!!, "请先进行资质认证")
                }
            }
        })

        (requireView().findViewById(R.id.relative_setting) as RelativeLayout)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val jumpEditIntent = Intent(activity1!!, SettingActivity::class.java)
                    jumpEditIntent.putExtra("is_shop", 1)
                    startActivity(jumpEditIntent)
                }
            })

        (requireView().findViewById(R.id.relative_about_us) as RelativeLayout)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onLoadAuthInfoAction()
                }
            })

        (requireView().findViewById(R.id.relative_user_help) as RelativeLayout).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    onIntent(HelpActivity::class.java)
                }
            })
        (requireView().findViewById(R.id.relative_wallet) as RelativeLayout).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    onIntent(WalletActivity::class.java)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Reading this property sends the profile request, so the page refetches each time it
        // resumes. This picks up changes made in the edit, wallet or certification screens.
        info
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisibleHint
    }

    /**
     * Does nothing until createView has set isPrepared.
     */
    override fun loadData() {
        if (!isPrepared) {
            return
        }
        isVisable
    }

    /**
     * The request body carries a fixed id of 5. The reply is routed to handler under code 66, and
     * handler also hides the loading indicator shown here.
     */
    fun onLoadAuthInfoAction() {
        val jsonObject = JSONObject()
        jsonObject.put("id", 5)
        HttpUtil.getInstance().postJson(Config.AUTH_INFO_URL, jsonObject.toString(), 66, "", handler)
        showLoading("")
    }

    // Requests the current user's profile; the reply arrives in handler() with what == 0
    private val info: Unit
        /**
         * This getter is used only for its side effect. Every read posts the token to the profile
         * endpoint with request code 0 and shows a loading indicator, so it must not be read
         * casually.
         */
        private get() {
            val `object` = JSONObject()
            // The token comes from requireActivity(), so reading this property while the fragment
            // is detached throws.
            `object`.put("token", Share.getToken(requireActivity()))
            HttpUtil.getInstance().postJson(Config.USER_INDEX_URL1, `object`.toString(), 0, "", handler)
            showLoading("")
        }
}
