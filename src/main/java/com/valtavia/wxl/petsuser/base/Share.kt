/*
 * Keeps small per-user values in SharedPreferences and sends share requests to WeChat. Most
 * save/get pairs write one key into the "user" file and read it back with a default of an empty
 * string, 0 or 0f. The mobile number goes to the "account" file, and generic lists are stored as
 * JSON in the file named by STATE_USER. share1 creates and registers the WeChat API into the
 * shared wxApi field and records the share flag. It then gets a thumbnail bitmap and passes it to
 * shareData, which builds the message and sends it, so shareData relies on share1 having set wxApi
 * first.
 */
package com.valtavia.wxl.petsuser.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.ShareContent
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wt.weiutils.utils.ImageUtil

class Share {
    companion object {

        /**
         * Shared by share1, which replaces it with a newly registered instance on every call, and
         * by shareData, which sends through it.
         */
        var wxApi: IWXAPI? = null
        /**
         * The three strings below are SharedPreferences file names, not keys; STATE_USER is a var,
         * so reassigning it changes which file setDataList and getDataList use.
         */
        val ACCOUNT = "account"
        val USER = "user"
        var STATE_USER = "state"

        fun saveMobile(context: Context, mobile: String) {
            val sharedPreferences = context.getSharedPreferences(ACCOUNT, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString("mobile", mobile)
            edit.apply()
        }

        /**
         * Returns "" when no number was ever saved; the nullable type comes from the platform
         * getString signature.
         */
        fun getMobile(context: Context): String? {
            val sharedPreferences = context.getSharedPreferences(ACCOUNT, Context.MODE_PRIVATE)
            return sharedPreferences.getString("mobile", "")
        }

        fun saveUid(context: Context, uid: Int) {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putInt("uid", uid)
            edit.apply()
        }

        /**
         * Gives 0 when no uid is stored, so a stored 0 and a missing uid look the same to callers.
         */
        fun getUid(context: Context): Int {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            return sharedPreferences.getInt("uid", 0)
        }

        fun saveAccount(context: Context, uid: String) {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString("account", uid)
            edit.apply()
        }

        /**
         * toString turns the platform's nullable result into a non-null String; with the ""
         * default an absent key yields "".
         */
        fun getAccount(context: Context): String {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            return sharedPreferences.getString("account", "").toString()
        }

        fun saveToken(context: Context, token: String) {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString("token", token)
            edit.apply()
        }

        fun getToken(context: Context): String {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            return sharedPreferences.getString("token", "").toString()
        }

        fun saveFirst(context: Context, token: String) {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString("first", token)
            edit.apply()
        }

        fun getFirst(context: Context): String {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            return sharedPreferences.getString("first", "").toString()
        }

        fun saveWei(context: Context, num: String) {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString("wx_openid", num)
            edit.apply()
        }

        /**
         * Unlike getQQ, this returns the raw nullable String, with "" when nothing was saved.
         */
        fun getWei(context: Context): String? {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            return sharedPreferences.getString("wx_openid", "")
        }

        fun saveMultiple(context: Context, num: Float) {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putFloat("multiple", num)
            edit.apply()
        }

        /**
         * Defaults to 0f when nothing was saved.
         */
        fun getMultiple(context: Context): Float {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            return sharedPreferences.getFloat("multiple", 0f)
        }

        fun saveQQ(context: Context, token: String) {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString("qq_openid", token)
            edit.apply()
        }

        fun getQQ(context: Context): String {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            return sharedPreferences.getString("qq_openid", "").toString()
        }

        /**
         * Only the token and uid keys are removed; account, the openids, the share flag, the
         * comments and the lists in the STATE_USER file stay.
         */
        fun clearUidOrToken(context: Context) {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.remove("token")
            edit.remove("uid")
            // commit writes synchronously, unlike the apply used elsewhere, so the removal is on
            // disk before this method returns; its boolean result is ignored.
            edit.commit()

        }

        /**
         * share1 stores 1 here just before building a share; the meaning of other values is left
         * to callers.
         */
        fun saveIsShareOrLogin(context: Context, num: Int) {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putInt("shareOrLogin", num)
            edit.apply()
        }

        fun getShareOrLogin(context: Context): Int {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            return sharedPreferences.getInt("shareOrLogin", 0)
        }

        /**
         * Writes the "content" key; saveComment1 uses "content1", so the two are independent slots
         * in the same file.
         */
        fun saveComment(context: Context, uid: String) {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString("content", uid)
            edit.apply()
        }

        fun getComment(context: Context): String {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            return sharedPreferences.getString("content", "").toString()
        }

        fun saveComment1(context: Context, uid: String) {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString("content1", uid)
            edit.apply()
        }

        fun getComment1(context: Context): String {
            val sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE)
            return sharedPreferences.getString("content1", "").toString()
        }

        fun <T> setDataList(context: Context, tag: String, datalist: List<T>?) {
            // A null list writes nothing, so any list saved earlier under the same tag stays in
            // place. An empty list is stored as an empty JSON array.
            if (datalist == null) {
                return
            }
            val gson = Gson() as Gson
            //转换成json数据，再保存
            val strJson = gson.toJson(datalist)
            // Lists live in the STATE_USER file under the caller's tag, apart from the "user"
            // file, so clearUidOrToken leaves them intact.
            val sharedPreferences = context.getSharedPreferences(Share.STATE_USER, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()

            edit.putString(tag, strJson)
            edit.apply()
        }

        /**
         * 获取保存的数据
         */
        fun <T> getDataList(context: Context, tag: String): List<T> {
            // Starts as an empty list, which is returned unchanged when nothing was stored under
            // the tag.
            var datalist = ArrayList<T>() as List<T>
            var strJson: String? = null
            strJson = context.getSharedPreferences(Share.STATE_USER, Context.MODE_PRIVATE).getString(tag, null)
            if (strJson != null) {
                val gson = Gson() as Gson
                // Parses the stored JSON back into a list; a stored "[]" gives an empty list.
                datalist = gson.fromJson<List<T>>(strJson, object : TypeToken<List<T>>() {
                }.type)
            }
            return datalist
        }


        /**
         * code picks the WeChat scene in shareData, and share.type picks the message kind.
         */
        fun share1(context: Context, share: ShareContent, code: Int) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
            wxApi!!.registerApp("YOUR_WECHAT_APP_ID")
            // The flag is written before the request is sent, so it is set even if sending later
            // fails.
            saveIsShareOrLogin(context, 1)
            Log.i("result", "picUrl========" + share.picUrl)
            // A non-null, non-empty picUrl is loaded as a 50x50 bitmap, and sharing continues
            // inside the callback instead of on this call path.
            if (share.picUrl != null && share.picUrl != "") {
                ImageUtil.getInstance().loadByBitmap(context, share.picUrl, 50, 50, object : ImageUtil.OnGetBitmap {
                    override fun getBitmap(bitmap: Bitmap?) {
                        shareData(share, bitmap!!, code)
                    }

                    // Drawable results are ignored; only the bitmap callback leads to a share.
                    override fun getDrawable(dd: Drawable?) {

                    }

                })
            } else {
                // With no picture URL, the launcher icon is decoded and scaled to 192x192 and
                // shared right away.
                val decodeResource = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)
                val result = Bitmap.createScaledBitmap(decodeResource, 192, 192, true)
                Log.i("result", "result-----------" + result)
                shareData(share, result, code)
            }

        }

        private fun shareData(share: ShareContent, result2: Bitmap, codex: Int) {
            var msg: WXMediaMessage? = null
            val type = share.type
            // The SDK scene values are 0 for chat, 1 for timeline and 2 for favorites. For
            // example, codex 2 gives scene 1, and codex 7 falls to scene 2.
            var code = 0
            // 1 -> chat session, 2 -> timeline, otherwise favorites
            when (codex) {
                1 -> code = 0
                2 -> code = 1
                else -> code = 2
            }

            // Types 1 to 5 wrap, in turn, a web page URL, plain text, a local image path, a video
            // URL and a music URL.
            if (type != null) {
                if (type == 1) {
                    val webPage = WXWebpageObject()
                    webPage.webpageUrl = share.url
                    // The content travels twice for web pages, as extInfo here and as the message
                    // description below.
                    webPage.extInfo = share.content
                    msg = WXMediaMessage(webPage)
                } else if (type == 2) {
                    val textObj = WXTextObject()
                    textObj.text = share.content
                    msg = WXMediaMessage(textObj)
                } else if (type == 3) {
                    val imagePath = share.imageUrl
                    val imgObj = WXImageObject()
                    imgObj.imagePath = imagePath
                    msg = WXMediaMessage(imgObj)
                } else if (type == 4) {
                    val video = share.video
                    val video1 = WXVideoObject()
                    video1.videoUrl = video
                    msg = WXMediaMessage(video1)
                } else if (type == 5) {
                    val music = share.music

                    val wxMusicObject = WXMusicObject()
                    wxMusicObject.musicUrl = music

                    msg = WXMediaMessage(wxMusicObject)
                }
            }
            // Title and description are set the same way for every type; for text shares the
            // description repeats the text body.
            msg!!.title = share.title
            msg.description = share.content


            // The thumbnail is either the loaded 50x50 picture or the scaled 192x192 launcher icon
            // from share1.
            msg.setThumbImage(result2)

            val req = SendMessageToWX.Req()
            // The current time in milliseconds, as a string, serves as the transaction id that
            // tags this request.
            req.transaction = System.currentTimeMillis().toString()
            req.message = msg
            req.scene = code
            // Uses the instance registered in share1; calling shareData before share1 has ever run
            // would find wxApi null.
            wxApi!!.sendReq(req)
        }
    }

}
