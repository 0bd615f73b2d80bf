/*
 * Shows a parcel's tracking history. initData reads the tracking number, carrier code, carrier
 * name and phone from the launching Intent, fills the header, builds the list adapter and then
 * calls getInfo, which posts a JSON request carrying the user's token. HttpUtil hands the reply
 * back to handler as a Message tagged 99, where the nested JSON array is parsed into KuaiInfo rows
 * for the adapter. An empty result or a non-200 code swaps the list for the empty-state panel. The
 * copy button puts the tracking number on the clipboard.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.KuaiInfo
import com.valtavia.wxl.petsuser.ui.user.adapter.KuaiAdapter
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class WuliuActivity : ProActivity1() {

    /**
     * Created in initAdapter; handler dereferences it with !!, so initAdapter must run before any
     * reply can arrive.
     */
    var adapter: KuaiAdapter? = null
    var k_number = ""
    var k_com = ""
    var k_name = ""
    var moblie = ""
    /**
     * Only seeds the adapter at construction; handler parses each reply into its own local list.
     */
    var collectList = ArrayList<KuaiInfo>()

    override fun handler(msg: Message) {
        // Runs first for every message, so the spinner started in getInfo closes whatever the
        // reply holds.
        hideLoading()
        var mess: String = msg.obj as String
        if (msg.what == 99) {
            var jsonObject = JSONObject(mess)
            var code = jsonObject.optInt("code")
            if (code == 200) {
                var data = jsonObject.optJSONObject("data")
                // The reply nests a JSON array as a string under data.data, so it is parsed a
                // second time with Gson; the TypeToken keeps the ArrayList<KuaiInfo> element type.
                var data1 = data!!.optString("data")
                var collectList = getGson()!!.fromJson<ArrayList<KuaiInfo>>(
                    data1,
                    object : TypeToken<ArrayList<KuaiInfo>>() {}.type
                )
                adapter!!.updateDataClear(collectList)

                // A reply whose array is "[]" gives size 0 and shows the empty panel instead of
                // the list.
                if (collectList.size == 0) {

                    findViewById<LinearLayout>(R.id.linear_no_data).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.recyclerList).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.linear_no_data).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.recyclerList).visibility = View.VISIBLE
                }
            } else {
                // Any code other than 200 shows the empty panel, and the adapter keeps its
                // previous rows.
                findViewById<LinearLayout>(R.id.linear_no_data).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recyclerList).visibility = View.GONE
            }

        }
    }

    override fun initData() {
        getTitleBar()!!.setTitle("查看物流")
        setStatusBar(R.color.white)
        k_number = getIntent().getStringExtra("k_number").toString()
        k_com = getIntent().getStringExtra("k_com").toString()
        k_name = getIntent().getStringExtra("k_name").toString()
        // The extra is read under the key "mobile" and sent back under the same key in getInfo.
        moblie = getIntent().getStringExtra("mobile").toString()

        findViewById<MediumTextView>(R.id.text_no_data).text = "暂无物流信息，请核对单号、快递公司是否正确，或前往快递官网查询。"
        findViewById<ImageView>(R.id.image_no_data).setImageResource(R.drawable.no_data1)

        findViewById<com.valtavia.library.weight.font.MediumTextView>(R.id.text_kuaidi_name).text = k_name
        findViewById<com.valtavia.library.weight.font.MediumTextView>(R.id.text_kuaidi_number).text = k_number
        // Order matters: the adapter must exist before the request is sent, because handler uses
        // it.
        initAdapter()
        getInfo()
    }

    override fun onResume() {
        super.onResume()


    }

    override fun initListener() {


        findViewById<com.valtavia.library.weight.font.MediumTextView>(R.id.text_copy).setOnClickListener {
            var cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies only the tracking number, as plain text.
            cmb.setPrimaryClip(ClipData.newPlainText("text", k_number))
            Toast.makeText(this, "快递单号已复制", Toast.LENGTH_SHORT).show()
        }
    }


    override fun initView() {

    }

    private fun getInfo() {
        var jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        jsonObject.put("k_number", k_number)
        jsonObject.put("k_com", k_com)
        jsonObject.put("mobile", moblie)
        // The 99 passed here is the message tag that handler checks; the spinner is shown after
        // posting and hidden when the reply arrives.
        HttpUtil.getInstance().postJson(Config.WULIU_SEARCH_URL, jsonObject.toString(), 99, "", handler)
        showLoading("")
    }

    override fun setContentView(): Int {
        return R.layout.ui_wuliu
    }

    private fun initAdapter() {
        // Rows are laid out in a single vertical list.
        findViewById<RecyclerView>(R.id.recyclerList).layoutManager =
            LinearLayoutManager(this)
        adapter = KuaiAdapter(this, collectList)
        findViewById<RecyclerView>(R.id.recyclerList).adapter = adapter
        // Both callbacks are empty, so tapping or long-pressing a row does nothing.
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
            }

            override fun onLongClick(position: Int) {
            }
        })


    }
}
