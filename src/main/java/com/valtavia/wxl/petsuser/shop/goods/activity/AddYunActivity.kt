/*
 * Edits a template made of a name, a top-level first/next count-and-money rule and a list of
 * per-city rules, then posts it as JSON to Config.YUN_ADD_URL. initData fills the fields from a
 * YunInfo extra when one is passed and parses its city_data into listView. addView rebuilds one
 * inflated row per listView entry, and each row's watchers write edits back into that entry. The
 * shared top-level watcher calls checkContent, which copies the four fields into properties and
 * rewrites a summary line. A click on the right title-bar view runs onRightClick, which validates,
 * copies listView into city_data and calls submit; handler closes the screen once the reply
 * carries code 200.
 */
package com.valtavia.wxl.petsuser.shop.goods.activity

import android.graphics.Color
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.content.Intent

import com.valtavia.library.weight.font.MediumEditView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.YunInfo
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONArray
import org.json.JSONObject

class AddYunActivity : ProActivity1() {

    /**
     * Per-city rules in row order; row index i in addView and the position field both index into
     * this list, so it must be changed only together with a call to addView.
     */
    var listView : ArrayList<YunInfo> = ArrayList()
    var name:String = ""
    var first_num:String = ""
    var first_money:String = ""
    var next_num:String = ""
    var next_money:String = ""
    /**
     * Rebuilt from listView on every right click, just before submit reads it.
     */
    var city_data:JSONArray = JSONArray()
    /**
     * Assigned only when the "info" extra exists; reading it on a fresh screen would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var  info : YunInfo
    /**
     * Stays 0 unless initData loaded an existing entry; submit adds the "id" key only when this is
     * non-zero.
     */
    var id : Int = 0
    /**
     * Index of the row whose city label was tapped last; onActivityResult writes the chosen city
     * into that entry.
     */
    var position : Int = 0

    /**
     * Only what == 2 is handled, matching the tag submit passes to postJson; a reply whose code is
     * not 200 just hides loading and leaves the screen open.
     */
    override fun handler(msg: Message) {
        hideLoading()
        // A non-String obj makes this cast throw ClassCastException.
        val str : String = msg!!.obj as String
        when(msg!!.what){
            2 ->{
                var obj : JSONObject = JSONObject(str)
                val code = obj!!.optInt("code")
                if (code == 200) {
                    log("str--------->" + str)
                    val message = obj!!.optString("msg")
                    showToastShort(message)
                    finish()
                }
            }
        }
    }

    override fun setContentView(): Int {
        return R.layout.ui_add_yun
    }

    override fun initView() {
        // One watcher shared by the four top-level fields, so editing any of them refreshes the
        // properties and the summary through checkContent; edit_title is not watched and is read
        // directly on submit.
        findViewById<MediumEditView>(R.id.edit_first_num).addTextChangedListener(onTextChange)
        findViewById<MediumEditView>(R.id.edit_first_momey).addTextChangedListener(onTextChange)
        findViewById<MediumEditView>(R.id.edit_next_num).addTextChangedListener(onTextChange)
        findViewById<MediumEditView>(R.id.edit_next_money).addTextChangedListener(onTextChange)
    }

    override fun initData() {
        getTitleBar()!!.setTitle("新增运费模板")
        getTitleBar()!!.setBackgroundColor(Color.parseColor("#ffffff"))
        getTitleBar()!!.getRightView().setText("完成")
        getTitleBar()!!.getRightView().setTextColor(Color.parseColor("#15D3CF"))
        setStatusBar(R.color.white)
        if (intent.getSerializableExtra("info") != null) {
            info = intent.getSerializableExtra("info") as YunInfo
            id = info.id
            // These setText calls fire onTextChange, which is how first_num and the other
            // properties get their loaded values.
            findViewById<MediumEditView>(R.id.edit_title).setText(info.name)
            findViewById<MediumEditView>(R.id.edit_first_num).setText(info.first_num)
            findViewById<MediumEditView>(R.id.edit_first_momey).setText(info.first_money)
            findViewById<MediumEditView>(R.id.edit_next_money).setText(info.next_money)
            findViewById<MediumEditView>(R.id.edit_next_num).setText(info.next_num)
            // Guards both an empty value and the literal text "null" before parsing.
            if (info.city_data != "" && info.city_data != "null" && info.city_data != null){
                val cityData = JSONArray(info.city_data)
                for (i in 0 until cityData.length()) {
                    val info = YunInfo()
                    // optJSONObject yields null for a non-object element, and getString throws
                    // JSONException when a key is missing, so malformed city_data aborts initData.
                    info.first_money = cityData.optJSONObject(i).getString("first_money")
                    info.next_num = cityData.optJSONObject(i).getString("next_num")
                    info.first_num = cityData.optJSONObject(i).getString("first_num")
                    info.next_money = cityData.optJSONObject(i).getString("next_money")
                    info.city = cityData.optJSONObject(i).getString("city")
                    listView.add(info)
                    // Called inside the loop, so every row is rebuilt on each pass; n entries
                    // inflate 1+2+…+n rows, but only the last n remain.
                    addView()
                }
            }
        }
    }

    override fun onRightClick(view: View) {
        super.onRightClick(view)
        name = findViewById<MediumEditView>(R.id.edit_title).getText().toString()
        if (name == ""){
            showToastShort("请输入模板名称")
            return
        }
        // first_num is only refreshed by checkContent through the top-level text watcher, so it is
        // empty until that field is first edited or filled in from info. Text that is not a whole
        // number in Int range, for example "1.5", is treated as 0 and rejected.
        if (first_num != ""){
            if ((first_num.toIntOrNull() ?: 0) <= 0){
                showToastShort("首件数必须大于0")
                return
            }
        }else{
            showToastShort("首件数不能为空")
            return
        }
        // A new array on each click keeps repeated clicks from appending the same cities twice.
        city_data = JSONArray()
        for (i in 0 until listView.size){
            val obj = JSONObject()
            obj.put("city",listView.get(i).city)
            obj.put("first_money",listView.get(i).first_money)
            obj.put("first_num",listView.get(i).first_num)
            obj.put("next_money",listView.get(i).next_money)
            obj.put("next_num",listView.get(i).next_num)
            city_data.put(obj)
        }
        log("listView---------->" + getGson()!!.toJson(listView))
        submit()
    }

    override fun initListener() {
        findViewById<MediumTextView>(R.id.text_add_view).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A blank entry; it appears as an empty row that the user fills in or picks a city
                // for.
                val info = YunInfo()
                info.first_money = ""
                info.next_num = ""
                info.first_num = ""
                info.next_money = ""
                info.city = ""
                listView.add(info)
                addView()
            }

        })
    }

    fun addView(){
        // Every row is discarded and recreated, so listener indexes always match the current
        // listView order.
        findViewById<LinearLayout>(R.id.linear_add_view).removeAllViews()
        for (i in 0 until listView.size){
            val flexView = LayoutInflater.from(getContext()).inflate(R.layout.item_yun_child, null)
            flexView.findViewById<com.valtavia.library.weight.font.MediumTextView>(R.id.text_city).setText(listView.get(i).city)
            flexView.findViewById<MediumEditView>(R.id.edit_first_num).setText(listView.get(i).first_num)
            flexView.findViewById<MediumEditView>(R.id.edit_first_momey).setText(listView.get(i).first_money)
            flexView.findViewById<MediumEditView>(R.id.edit_next_money).setText(listView.get(i).next_money)
            flexView.findViewById<MediumEditView>(R.id.edit_next_num).setText(listView.get(i).next_num)
            // Captures this row's i, so the picker result lands on the tapped entry.
            flexView.findViewById<com.valtavia.library.weight.font.MediumTextView>(R.id.text_city).setOnClickListener(View.OnClickListener {
                position = i
                startActivityForResult(Intent(this,CityActivity3::class.java),333)
            })
            flexView.findViewById<ImageView>(R.id.image_delete).setOnClickListener(View.OnClickListener {
                // After removal the later rows shift down; with rows 0,1,2, deleting 1 and
                // rebuilding makes the old row 2 become row 1 with fresh listeners bound to index
                // 1.
                listView.removeAt(i)
                addView()
            })

            // Watchers are attached after the setText calls above, so filling the row does not
            // write back into listView; only user edits do.
            flexView.findViewById<MediumEditView>(R.id.edit_first_num).addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(edt: Editable?) {
                    listView.get(i).first_num =flexView.findViewById<MediumEditView>(R.id.edit_first_num).getText().toString()
                }
            })
            flexView.findViewById<MediumEditView>(R.id.edit_first_momey).addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(edt: Editable?) {
                    listView.get(i).first_money = flexView.findViewById<MediumEditView>(R.id.edit_first_momey).getText().toString()
                }
            })
            flexView.findViewById<MediumEditView>(R.id.edit_next_money).addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(edt: Editable?) {
                    listView.get(i).next_money = flexView.findViewById<MediumEditView>(R.id.edit_next_money).getText().toString()
                }
            })
            flexView.findViewById<MediumEditView>(R.id.edit_next_num).addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(edt: Editable?) {
                    listView.get(i).next_num = flexView.findViewById<MediumEditView>(R.id.edit_next_num).getText().toString()
                }
            })
            findViewById<LinearLayout>(R.id.linear_add_view).addView(flexView)
        }
    }

    /**
     * Only afterTextChanged does work; it reacts to any change in the four top-level fields.
     */
    private val onTextChange = object : TextWatcher{
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            checkContent()

        }

    }

    /**
     * Refreshes the four properties from the fields and shows a dash for each empty one in the
     * summary.
     */
    fun checkContent(){
        first_num = findViewById<MediumEditView>(R.id.edit_first_num).getText().toString()
        first_money = findViewById<MediumEditView>(R.id.edit_first_momey).getText().toString()
        next_num = findViewById<MediumEditView>(R.id.edit_next_num).getText().toString()
        next_money = findViewById<MediumEditView>(R.id.edit_next_money).getText().toString()
        var str1 = "-"
        var str2 = "-"
        var str3 = "-"
        var str4 = "-"
        if (first_num != ""){
            str1 = first_num
        }
        if (first_money != ""){
            str2 = first_money
        }
        if (next_num != ""){
            str3 = next_num
        }
        if (next_money != ""){
            str4 = next_money
        }
        // For example, first_num "2" with the other three empty shows "2件内-元，每增加-件，增加运费-元".
        findViewById<MediumTextView>(R.id.text_content).setText("${str1}件内${str2}元，每增加${str3}件，增加运费${str4}元")

    }

    /**
     * JSONObject.put replaces an existing key, so the later put for first_money and next_num
     * decides what is sent; empty money and next values go out as "0", while first_num is sent as
     * typed, since onRightClick already required it.
     */
    private fun submit() {

        val obj = JSONObject()
        obj.put("token",Share.getToken(this))
        obj.put("name",name)
        obj.put("first_num",first_num)
        obj.put("first_money",first_money)
        if (first_money == ""){
            obj.put("first_money","0")
        }else{
            obj.put("first_money",first_money)
        }
        obj.put("next_num",next_num)
        if (next_num == ""){
            obj.put("next_num","0")
        }else{
            obj.put("next_num",next_num)
        }
        if (next_money == ""){
            obj.put("next_money","0")
        }else{
            obj.put("next_money",next_money)
        }
        if (id != 0){
            obj.put("id",id)
        }
        obj.put("city_data",city_data)
        // Tag 2 routes the reply to the matching branch in handler; showLoading runs right after
        // the request is queued.
        HttpUtil.getInstance().postJson(Config.YUN_ADD_URL,obj.toString(),2,"",getHandler())
        showLoading("")
    }

    /**
     * Responds to result code 333 rather than the request code; data!! and city!! throw if the
     * picker returns without a "city" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 333){
            val city = data!!.getStringExtra("city")
            listView.get(position).city = city!!
            addView()
        }
    }
}
