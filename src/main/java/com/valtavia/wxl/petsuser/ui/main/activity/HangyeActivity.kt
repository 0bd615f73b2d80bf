/*
 * Shows a paged list of listings filtered by city, category, company name and keyword, fetched 100
 * rows per page, and lets the user dial or copy a row's phone number or export the page. Every
 * request goes through HttpUtil.postJson with a code, and the reply comes back in handler(msg),
 * which dispatches on msg.what to fill the category dialog, the list or the export share. The
 * filter fields (city, category_id, name, content, page) are shared state that getInfo reads on
 * each call, so listeners set them before calling it. Export takes one of two routes: it inserts
 * numbers not yet in the device contacts through a batch, or it asks the server for a spreadsheet
 * of the listed ids, downloads it and shares it to the package picked by is_qq/is_wei. Permission
 * requests use codes 500, 888 and 7777, which onRequestPermissionsResult maps back to the action
 * that was waiting.
 */
package com.valtavia.wxl.petsuser.ui.main.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentProviderOperation
import android.content.Intent
import android.content.pm.PackageManager
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiHangyeIndexBinding
import com.valtavia.wxl.petsuser.info.HangInfo
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.ui.main.adapter.HangyeAdapter
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.CityActivity
import com.valtavia.wxl.petsuser.utils.dialog.TypeDialog
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.weight.LoadingDialog1

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.MalformedURLException
import java.net.URL

import org.json.JSONObject

/**
 * onCreate runs initView before initData because initData shows loadingDialog1, which initView
 * creates.
 */
class HangyeActivity : ProActivity() {

    /**
     * Holds every view; it is lateinit and assigned first in onCreate, so any access before that
     * throws.
     */
    lateinit var databing: UiHangyeIndexBinding
    /**
     * Replaced with a new instance each time initAdapterList runs.
     */
    var adapter: HangyeAdapter? = null

    var loadingDialog1: LoadingDialog1? = null

    /**
     * 0 means no category filter: getInfo leaves the key out, and the "全部" entry that handler puts
     * first in typeList also carries id 0.
     */
    var category_id = 0
    /**
     * Index of the row whose phone or copy icon was tapped, parsed from that view's tag.
     */
    var position = 0

    /**
     * City filter sent with list and export requests; replaced by the "city" extra that
     * onActivityResult reads.
     */
    var city = "中山市"

    /**
     * Select the package the export share intent is limited to; each export button sets one flag
     * true and the other false.
     */
    var is_qq = false
    var is_wei = false

    /**
     * Kept in a field so the permission-result path for code 888 can dismiss the export dialog
     * after the prompt closes.
     */
    var dialog_tips: Dialog? = null

    /**
     * Empty until the first HANG_TYPE reply, which is why the category button fetches before it
     * can open the dialog.
     */
    var typeList = ArrayList<MessageInfo>()

    /**
     * 1-based page number sent by getInfo; search, category and city changes reset it to 1.
     */
    var page = 1

    /**
     * name and content are copied from the edit fields only when search is pressed, so typing
     * alone does not change what getInfo sends.
     */
    var name = ""
    var content = ""

    /**
     * The list instance handed to the adapter; row clicks, the export id string and the count
     * label all read it.
     */
    var collectList = ArrayList<HangInfo>()

    /**
     * Rows queued for contact insertion, at most 100; BatchAddContact empties it after writing.
     */
    var contactList = ArrayList<HangInfo>()

    /**
     * Saved at tap time so the dial can run again with the same number after CALL_PHONE is granted
     * under code 500.
     */
    var kf_mobile = ""

    /**
     * Comma-joined ids of collectList, e.g. ids 7, 9 and 12 give "7,9,12"; getExcel sends it.
     */
    var ids = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiHangyeIndexBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        loadingDialog1 = LoadingDialog1(this, "")
    }

    /**
     * Sets up the empty-state view, builds a fresh adapter and loads page 1.
     */
    private fun initData() {
        setTranslucentForImageView(databing.relativeTop)

        databing.noData.textNoData.text = "暂无数据"
        databing.noData.linearNoData.setBackgroundColor(Color.parseColor("#ffffff"))
        databing.noData.imageNoData.setImageResource(R.drawable.no_hangye)

        initAdapterList()
        page = 1
        loadingDialog1!!.show()
        getInfo()
    }

    /**
     * This state check runs once at startup, when page is still 1, so the previous button starts
     * disabled.
     */
    private fun initListener() {
        if (page == 1) {
            databing.textUp.isEnabled = false
            databing.textUp.setTextColor(Color.parseColor("#999999"))
        } else {
            databing.textUp.isEnabled = true
            databing.textUp.setTextColor(Color.parseColor(("#333333")))
        }

        // Search restarts at page 1 with the current field text; city and category_id keep their
        // values.
        databing.textSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                name = databing.editCompanyName.text.toString()
                content = databing.editKeyword.text.toString()
                page = 1
                getInfo()
            }
        })

        databing.editKeyword.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear icon shows only while the keyword field holds text.
            override fun afterTextChanged(s: Editable?) {
                if (databing.editKeyword.text.toString() != ""){
                    databing.imageClose2.visibility = View.VISIBLE
                } else {
                    databing. imageClose2.visibility = View.GONE
                }
            }

        })

        // Clearing a field does not refetch; name and content keep their last searched values
        // until search is pressed again.
        databing.imageClose2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                databing.editKeyword.setText("")
                databing.imageClose2.visibility = View.GONE
            }
        })

        databing.imageClose1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                databing.editCompanyName.setText("")
                databing.imageClose1.visibility = View.GONE
            }
        })

        databing.editCompanyName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                if (databing.editCompanyName.text.toString() != ""){
                    databing.imageClose1.visibility = View.VISIBLE
                } else {
                    databing. imageClose1.visibility = View.GONE
                }
            }
        })

        databing.imageBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })

        // Starts CityActivity with request code 333; onActivityResult compares resultCode, not
        // requestCode, against 333.
        databing.linearCity.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@HangyeActivity, CityActivity::class.java)
                startActivityForResult(intent, 333)
            }
        })

        // The first tap with no categories loaded only sends a request, and the HANG_TYPE reply
        // opens the dialog itself; later taps open the dialog from the cached typeList.
        databing.linearType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                if (typeList.size == 0)
                    getType()
                 else {
                    // A pick sets the category filter and restarts at page 1, keeping name,
                    // content and city.
                    val dialog = TypeDialog(this@HangyeActivity, object : TypeDialog.OnClick{
                        override fun click(title: String, id: Int) {
                            databing.textTypeName.text = title
                            category_id = id
                            page = 1
                            getInfo()
                        }
                    })
                    // The dialog is shown before it gets its title and data, the same order
                    // handler uses.
                    dialog.show()
                    dialog.setTipsTitle("选择行业分类")
                    dialog.setDataList(typeList)
                }
            }
        })

        // Builds an empty adapter, steps back one page and fetches it. Previous is disabled again
        // only on reaching page 1, e.g. going from page 3 to 2 leaves it enabled. Next is
        // re-enabled because a later page has already been seen.
        databing.textUp.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                initAdapterList()
                page--
                getInfo()

                if (page == 1) {
                    databing.textUp.isEnabled = false
                    databing.textUp.setTextColor(Color.parseColor("#999999"))
                }
                databing.textNext.isEnabled = true
                databing.textNext.setTextColor(Color.parseColor(("#333333")))
            }
        })

        // Whether next stays enabled is decided later by the reply: only a full page of 100 rows
        // keeps it on.
        databing.textNext.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                initAdapterList()
                page++
                getInfo()

                databing.textUp.isEnabled = true
                databing.textUp.setTextColor(Color.parseColor(("#333333")))
            }
        })

        // The export button is visible only while the current page has rows.
        databing.textDao.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                dialogPhoto()
            }
        })
    }

    /**
     * Builds the export chooser. Each option runs at once if its permission is already held;
     * otherwise it requests the permission and onRequestPermissionsResult resumes the action.
     */
    private fun dialogPhoto() {
        //获取布局
        val inflater = layoutInflater;
        val layout: View = inflater.inflate(R.layout.dialog_daochu, null)

        val builder = AlertDialog.Builder(this)
        dialog_tips = builder.create()
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(layout)
        dialog_tips!!.setCanceledOnTouchOutside(true) //外部点击取消

        val manager: WindowManager = windowManager
        val d = manager.defaultDisplay //为获取屏幕宽、高
        val p = dialog_tips!!.window!!.attributes //获取对话框当前的参数值
        // Full screen width, with a vertical offset of the screen height to push the dialog
        // downward.
        p.width = d.width * 1 //宽度
        p.y= d.height //纵向偏移
        dialog_tips!!.window!!.setAttributes(p) //设置生效


        val text_close = layout.findViewById<TextView>(R.id.text_cancel)
        val text_tong = layout.findViewById<TextView>(R.id.text_tong)
        val text_dao_qq = layout.findViewById<TextView>(R.id.text_dao_qq)
        val text_dao_wei = layout.findViewById<TextView>(R.id.text_dao_wei)


        text_close.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                dialog_tips!!.dismiss()
            }
        })

        // With WRITE_CONTACTS held, the contactList queued during the last list load is written at
        // once. Otherwise the request goes out under 888, and the grant path rebuilds the queue
        // from collectList before writing. BatchAddContact dismisses the loading dialog shown
        // here.
        text_tong.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                loadingDialog1!!.show()

                if (checkContactPremission()) {
                    BatchAddContact()

                    dialog_tips!!.dismiss()
                } else {
                    ActivityCompat.requestPermissions(
                        this@HangyeActivity,
                        arrayOf(
                            android.Manifest.permission.WRITE_CONTACTS,  //写入联系人
                            android.Manifest.permission.READ_CONTACTS
                        ), //读取联系人
                        888
                    );
                }
            }
        })

        text_dao_qq.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                is_qq = true
                is_wei = false

                ids = ""
                // The first id is added bare and each later one gets a leading comma; an empty
                // collectList leaves ids as "".
                for (i in 0..collectList.size - 1) {
                    if (ids == "")
                        ids = collectList[i].id.toString()
                    else
                        ids+= "," + collectList[i].id.toString()
                }

                // On the immediate path the dialog closes here; after a 7777 prompt only getExcel
                // runs, and the dialog stays open.
                if (checkWhitePremission()){
                    getExcel()

                    dialog_tips!!.dismiss()
                } else {
                    ActivityCompat.requestPermissions(
                        this@HangyeActivity,
                        arrayOf(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        7777
                    )
                }
            }
        })

        // Same steps as the other share button, but it sets is_wei instead of is_qq.
        text_dao_wei.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                is_qq = false
                is_wei = true

                ids = ""
                for (i in 0..collectList.size - 1) {
                    if (ids == "")
                        ids = collectList[i].id.toString()
                    else
                        ids+= "," + collectList[i].id.toString()
                }

                if (checkWhitePremission()){
                    getExcel()
                    dialog_tips!!.dismiss()
                } else {
                    ActivityCompat.requestPermissions(
                        this@HangyeActivity,
                        arrayOf(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        7777
                    )
                }
            }
        })
    }


    /**
     * Sends the city, category, name and selected-id filters, but not content or page; the reply
     * is handled under HANG_EXCEL_CODE.
     */
    private fun getExcel() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("category_id", category_id)
        json.put("city", city)
        json.put("name", name)
        json.put("ids", ids)

        HttpUtil.getInstance().postJson(Config.HANG_EXCEL_URL, json.toString(), Config.HANG_EXCEL_CODE, "", handler)
        loadingDialog1!!.show()
    }

    /**
     * Sends an empty body; the reply fills typeList and opens the category dialog.
     */
    fun getType() {
        HttpUtil.getInstance().postJson(Config.HANG_TYPE_URL, "", Config.HANG_TYPE_CODE, "", handler)
        loadingDialog1!!.show()
    }

    /**
     * num 100 matches the thresholds in handler: a reply with fewer than 100 rows disables next,
     * and the count label caps at "100+". category_id is sent only when it is non-zero.
     */
    fun getInfo() {
        val json = JSONObject()
        json.put("page", page)
        json.put("num", 100)
        json.put("city", city)
        json.put("name", name)
        json.put("content", content)
        if (category_id != 0)
            json.put("category_id", category_id)
        HttpUtil.getInstance().postJson(Config.HANG_LIST_URL, json.toString(), Config.HANG_LIST_CODE, "", handler)
        loadingDialog1!!.show()
    }

    /**
     * Starts a new empty collectList, layout manager and adapter; callers run this before a
     * refetch so rows from the old page are not kept.
     */
    private fun initAdapterList() {
        collectList = ArrayList()
        databing.recyclerList.layoutManager = LinearLayoutManager(this)
        adapter = HangyeAdapter(this, collectList, object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Both icon clicks read the row index from the clicked view's tag and look the row
                // up in collectList.
                if (view!!.id == R.id.image_phone) {
                    position = view.tag.toString().toInt()

                    kf_mobile = collectList[position].mobile
                    // An empty number stops here with a toast, before any permission prompt.
                    if (kf_mobile == "") {
                        showToastShort("电话号码为空，不能拨打")
                        return
                    }
                    // checkPhonePremission is defined outside this class; without it, CALL_PHONE
                    // is requested under 500 and the grant path dials the saved kf_mobile.
                    if (checkPhonePremission()) {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$kf_mobile"))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } else {
                        ActivityCompat.requestPermissions(
                            this@HangyeActivity,
                            arrayOf(
                                android.Manifest.permission.CALL_PHONE
                            ),
                            500
                        )
                    }
                } else if (view!!.id == R.id.image_fuzhi) {
                    // Copying puts the row's mobile on the clipboard as plain text and needs no
                    // permission.
                    position = view.tag.toString().toInt()

                    //获取剪贴板管理器：
                    val cm: ClipboardManager =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

                    // 创建普通字符型ClipData
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(
                        ClipData.newPlainText(
                            "text",
                            collectList[position].mobile
                        )
                    )

                    Toast.makeText(
                        this@HangyeActivity,
                        "电话号码已复制",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
        databing.recyclerList.adapter = adapter
        // Item clicks and long clicks do nothing; only the icon clicks above act.
        adapter!!.getListener(object : ItemClickListener{
            override fun onItemClick(position: Int) {

            }

            override fun onLongClick(position: Int) {

            }
        })
    }

    /**
     * checkSelfPermission returns 0 for PERMISSION_GRANTED, so == 0 means granted. Only
     * WRITE_CONTACTS is checked here; the list branch of handler checks READ_CONTACTS separately.
     */
    fun checkContactPremission() = ActivityCompat.checkSelfPermission(
        this,
        android.Manifest.permission.WRITE_CONTACTS
    ) == 0
    /**
     * Same check for external storage write, which gates the spreadsheet export.
     */
    fun checkWhitePremission() = ActivityCompat.checkSelfPermission(
        this,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == 0

    /**
     * 批量添加联系人
     */
    fun BatchAddContact() {
        // Each queued row adds three operations: a raw contact, its name and its phone number.
        val ops = ArrayList<ContentProviderOperation>()

        for (info in contactList) {
            // The name and phone rows point back to the raw contact through its index in ops,
            // taken before it is added. For the second row, ops already holds 3 entries, so its
            // raw contact is index 3 and both data rows refer back to 3.
            val rawContactInsertIndex = ops.size
            // Null account type and name make the raw contact a device-local one that is not tied
            // to any account.
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .withYieldAllowed(true).build()
            )

            // Name
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                        ContactsContract.Data.RAW_CONTACT_ID,
                        rawContactInsertIndex
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.StructuredName.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        info.username
                    )
                    .withYieldAllowed(true).build()
            )

            // NumberPhone
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                        rawContactInsertIndex
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.Phone.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        info.mobile
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                    )
                    .withValue(ContactsContract.CommonDataKinds.Phone.LABEL, "")
                    .withYieldAllowed(true).build()
            )
        }

        // 批量添加操作
        contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
        // With an empty contactList the batch has no operations and the success toast still shows.
        showToastShort("导出成功")
        // Emptying the queue makes the next export start from a fresh list.
        contactList.clear()
        contactList = ArrayList()
        loadingDialog1!!.dismiss()
    }

    /**
     * msg.obj is the response body string; each branch parses it as JSON and acts only on code
     * 200.
     */
    override fun handler(msg: Message) {
        var info = msg.obj as String
        // The category list is rebuilt with "全部" (id 0) first, then the server's entries, and the
        // dialog is opened directly from here.
        if (msg.what == Config.HANG_TYPE_CODE) {
            loadingDialog1!!.dismiss()
            val json = JSONObject(info)
            val code = json.optInt("code")
            if (code == 200) {
                val data = json.optString("data")

                typeList.clear()
                val all = MessageInfo()
                all.setTitle("全部")
                all.setId(0)
                typeList.add(all)

                var list: ArrayList<MessageInfo> = gson!!.fromJson(data, object : TypeToken<ArrayList<MessageInfo>>() {}.type)
                typeList.addAll(list)
                var dialog = TypeDialog(this, object : TypeDialog.OnClick{
                    override fun click(title: String, id: Int) {
                        databing.textTypeName.text = title
                        category_id = id
                        page = 1
                        getInfo()
                    }
                })
                dialog.show()
                dialog.setTipsTitle("选择行业分类")
                dialog.setDataList(typeList)
            }
        } else if (msg.what == Config.HANG_LIST_CODE) {
            val json = JSONObject(info)
            val code = json.optInt("code")
            if (code == 200) {
                var data = json.optString("data")
                var list: ArrayList<HangInfo> = gson!!.fromJson(data, object : TypeToken<ArrayList<HangInfo>>() {}.type)
                runOnUiThread(object : Runnable{
                    override fun run() {
                        if (list.size < 100) {
                            databing.textNext.isEnabled = false
                            databing.textNext.setTextColor(Color.parseColor("#999999"))
                        } else {
                            databing.textNext.isEnabled = true
                            databing.textNext.setTextColor(Color.parseColor(("#333333")))
                        }

                        // Cleared on every page load so the queue only covers the page now shown.
                        contactList.clear()
                        if (list.size == 0) {
                            databing.recyclerList.visibility = View.GONE
                            databing.noData.linearNoData.visibility = View.VISIBLE
                            databing.linearAll.visibility = View.GONE
                            databing.textDao.visibility = View.GONE
                        } else {
                            databing.recyclerList.visibility = View.VISIBLE
                            databing.noData.linearNoData.visibility = View.GONE
                            databing.linearAll.visibility = View.VISIBLE
                            databing.textDao.visibility = View.VISIBLE
                        }
                        adapter!!.updateDataClear(list)

                        // Only runs with both contact permissions: the lookup below reads the
                        // contacts provider and the queued rows are written to it later.
                        if (checkContactPremission() && ActivityCompat.checkSelfPermission(this@HangyeActivity, android.Manifest.permission.READ_CONTACTS) == 0 && contactList.size < 100) {
                            // Queues the page's non-empty numbers that have no contact match,
                            // stopping at 100.
                            for (i in list.indices) {
                                if (list[i].mobile != null && list[i].mobile!!.isNotEmpty()) {
                                    if (getContactNameFromPhoneNum(list[i].mobile!!) == "") {
                                        contactList.add(list[i])
                                        if (contactList.size == 100) break
                                    }
                                }
                            }
                        }

                        // The label shows the size of collectList, displayed as "100+" at 100 or
                        // more.
                        if (collectList.size >= 100) {
                            databing.textSize.text = "100+"
                        } else {
                            databing.textSize.text = collectList.size.toString()
                        }

                        loadingDialog1!!.dismiss()
                    }
                })
            } else {
                runOnUiThread(object : Runnable{
                    override fun run() {
                        loadingDialog1!!.dismiss()
                    }
                })
            }
        } else if (msg.what == Config.HANG_EXCEL_CODE) {
            // download blocks on network I/O, so it runs on a new thread and hands its result back
            // through runOnUiThread.
            val json = JSONObject(info)
            val code = json.optInt("code")
            if (code == 200) {
                val data = json.optJSONObject("data")
                val url = data!!.optString("url")

                Thread{
                    val file_path = download(url)
                    // "" from download means the fetch or the write failed.
                    if (file_path == ""){
                        runOnUiThread(object : Runnable{
                            override fun run() {
                                loadingDialog1!!.dismiss()
                                showToastShort("文件下载失败")
                            }
                        })
                    } else {
                        //下载好了
                        runOnUiThread(object : Runnable{
                            override fun run() {
                                val file = File(file_path)
                                var file_uri : Uri
                                // From API 24 on, a FileProvider content uri with this authority
                                // is used, since exposing a file uri to another app throws there;
                                // older versions use the file uri directly.
                                if (Build.VERSION.SDK_INT >= 24) {
                                    file_uri = FileProvider.getUriForFile(applicationContext, "com.valtavia.wxl.petsuser.provider", file)
                                } else {
                                    file_uri = Uri.fromFile(file)
                                }

                                val intent = Intent()
                                //intent的动作是发送
                                intent.action = Intent.ACTION_SEND
                                //传递额外参数
                                intent.putExtra(Intent.EXTRA_STREAM, file_uri)
                                //设置文件类型（需要根据分享文件的类型设置）
                                intent.type = getMimeType(file.absolutePath)
                                //设置标志
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                //设置类型
                                intent.addCategory(Intent.CATEGORY_DEFAULT)

                                // The share is limited to the package picked by the flags and goes
                                // through a chooser; if neither flag is set, no share starts and
                                // only the loading dialog closes.
                                if (is_qq) {
                                    log("分享到QQ")
                                    intent.setPackage("com.tencent.mobileqq")

                                    //调用分享接口
                                    startActivity(Intent.createChooser(intent, "分享文件"))
                                }
                                if (is_wei) {
                                    log("分享到微信")
                                    intent.setPackage("com.tencent.mm")

                                    //调用分享接口
                                    startActivity(Intent.createChooser(intent, "分享文件"))
                                }
                                loadingDialog1!!.dismiss()
                            }
                        })
                    }
                }.start()
            } else {
                // Any non-200 export reply closes loading and shows the failure toast.
                runOnUiThread(object : Runnable{
                    override fun run() {
                        loadingDialog1!!.dismiss()
                        showToastShort("导出失败")
                    }
                })
            }
        }
    }


    /**
     * Downloads docUrl into the app's files directory under "test" and returns the saved path; any
     * failure returns "" after a console message.
     */
    fun download(docUrl: String): String {
        // 存放路径
        val directory: String = filesDir.absolutePath + "/test/"
        // The target folder is created on first use.
        val fileDirectory = File(directory)
        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs()
        }

        // 存放下载的文件
        val path = directory + docUrl.split("/").toTypedArray()[docUrl.split("/").toTypedArray().size - 1]
        val file = File(path)
        // An earlier file with the same name is deleted so the new download replaces it.
        if (file.exists()) {
            file.delete()
        }

        // Copies in 1 KB chunks until read returns -1 at end of stream.
        val buffer = ByteArray(1024)
        try {
            // 下载路径
            val url = URL(docUrl)
            val `is` = url.openStream()
            val os: OutputStream = FileOutputStream(file)
            var len: Int = `is`.read(buffer)
            while (len != -1) {
                os.write(buffer, 0, len)
                len = `is`.read(buffer)
            }
            os.close()
            `is`.close()
            return path
        } catch (e: MalformedURLException) {
            println("创建URL对象失败")
            return ""
        } catch (e: FileNotFoundException) {
            println("无法加载文件")
            return ""
        } catch (e: IOException) {
            println("获取连接失败")
            return ""
        }
    }

    fun getMimeType(filePath: String?): String? {
        var mmr = MediaMetadataRetriever()
        var mime: String? = "*/*"
        if (filePath != null) {
            try {
                mmr.setDataSource(filePath)
                mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
            } catch (e: IllegalStateException) {
                return mime
            } catch (e: IllegalArgumentException) {
                return mime
            } catch (e: RuntimeException) {
                return mime
            }
        }
        return mime
    }

    /**
     * Looks up the display name of a contact whose stored number equals phoneNum exactly, and
     * returns "" when none matches; callers treat "" as not yet a contact.
     */
    fun getContactNameFromPhoneNum(phoneNum: String):String{
        //1.获取内容解析者
        val resolver = contentResolver
        //2.生成查询地址
        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        // "data1" is the column that Phone.NUMBER names, so the match is on the raw stored text,
        // and a number saved with spaces or a country prefix will not match a bare one.
        val data = "data1"//手机号
        var contactName = ""
        val cursor = resolver.query(uri, null, data + "= ?", arrayOf(phoneNum), null)
        //3.解析cursor
        if (cursor!!.moveToFirst()) {
            contactName = cursor.getString(cursor.getColumnIndex("display_name"))

        }
        cursor.close()
        return contactName
    }

    /**
     * On resultCode 333 it takes the chosen city, resets to page 1, clears the list, refetches and
     * updates the city label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == 333) {
            city = data!!.getStringExtra("city")!!
            page = 1
            initAdapterList()
            getInfo()

            databing.textStoreCity.text = city
        }
    }

    /**
     * Resumes whichever action was waiting on the permission prompt, chosen by request code.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Dials kf_mobile, the number saved when the phone icon was tapped.
            500 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$kf_mobile"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
            888 -> {
                // Contact export needs both write and read permission granted; the rows of the page
                // not yet in the contacts are then exported.
                if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // The loop visits every row, but the queue stops growing at 100 entries.
                    for (info in collectList) {
                        if (!info.mobile.isNullOrEmpty() && getContactNameFromPhoneNum(info.mobile) == "" && contactList.size < 100) contactList.add(info)
                    }
                    BatchAddContact()
                    dialog_tips!!.dismiss()
                }
            }
            // Runs getExcel with the ids built before the prompt; the export dialog is not
            // dismissed on this path.
            7777 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getExcel()
                }
            }
        }
    }

}
