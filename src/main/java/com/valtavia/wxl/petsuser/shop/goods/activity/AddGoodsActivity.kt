/*
 * Builds the screen where a seller creates a new product or edits an existing one, then posts it
 * as one JSON request. When a goods_id extra is present, initData copies the passed GoodsInfo1
 * into the fields and views; otherwise the fields keep their defaults. Category chips load in a
 * chain through the shared handler: the first-level reply requests the second level with the
 * chosen cate_2 as pid, and changing or deleting a category requests a fresh list. Spec rows,
 * freight templates and blocked cities come back through onActivityResult keyed by resultCode,
 * while picked photos are uploaded at once and collected in arrayImg. The submit button turns
 * arrayGuige into the specs JSON, checks the required fields in a fixed order, and only then calls
 * posBao, whose successful reply closes the screen.
 */
package com.valtavia.wxl.petsuser.shop.goods.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.BannerResp
import com.valtavia.wxl.petsuser.info.CityInfo
import com.valtavia.wxl.petsuser.info.GoodsInfo1
import com.valtavia.wxl.petsuser.info.GoodsType
import com.valtavia.wxl.petsuser.info.GuigeInfo
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.shop.goods.PhotoFragment
import com.valtavia.wxl.petsuser.shop.goods.adapter.GoodStatusAdapter
import com.valtavia.wxl.petsuser.shop.goods.adapter.GoodStatusAdapter1
import com.valtavia.wxl.petsuser.utils.dialog.TypeDialog
import com.wt.weiutils.assets.MediumEditView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.CustomToast
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import com.wt.weiutils.weight.CustomPop

import java.io.Serializable

import kotlinx.android.synthetic.main.ui_add_goods.*

import org.json.JSONArray
import org.json.JSONObject

/**
 * Every network reply lands in handler(msg) and is routed by msg.what: 1 first-level categories, 4
 * second-level, 66 third-level, 3 category add or delete, 2 publish, 11 province list.
 */
class AddGoodsActivity : ProActivity1() {

    /**
     * Set by dialogSort to the icon view of the open category dialog, so the upload callback can
     * show the uploaded category icon there.
     */
    var imageIcon: ImageView? = null
    /**
     * 1 when some cities are blocked; the same flag decides whether relative_choose_city is shown
     * and whether submit requires shield_city.
     */
    var is_shield = 0
    /**
     * Row index taken from the tag of a tapped third-level tile; it picks the row to delete or the
     * chip to toggle.
     */
    var position = 0

    /**
     * Holds whichever dialog was opened last, the photo source sheet or the category dialog,
     * because both reuse this one field.
     */
    var dialog_tips: Dialog? = null
    var adapterFirst: GoodStatusAdapter? = null
    var adapterSecond: GoodStatusAdapter? = null
    var adapterThird: GoodStatusAdapter1? = null

    /**
     * Sent twice under "brand" by posBao; nothing in this screen ever assigns it, so it stays an
     * empty string.
     */
    var brand = ""

    var name = ""
    /**
     * 1 asks postAddSort to delete the category in id; 0 asks it to add a new one. The confirm
     * button resets it to 0 and the delete icon sets it to 1.
     */
    var del = 0
    /**
     * Category id that postAddSort sends only when it is not 0, which happens on the delete path.
     * The local id inside the submit listener hides this field.
     */
    var id = 0
    /**
     * Image id of the uploaded category icon. Upload replies set it only while imgType is 1, and
     * postAddSort sends it.
     */
    var icon = 0
    var imgType = 0       // 0为商品图片，1为分类图片

    var cate_2 = 0        // 一级分类id
    var cate_3 = 0               // 二级分类id
    var cate_4 = 0               // 三级分类id
    var arrayFirst = arrayListOf<GoodsType>()         // 一级分类
    var arraySecond = arrayListOf<GoodsType>()        // 二级分类
    var arrayThird = arrayListOf<GoodsType>()         // 三级分类

    /**
     * Refilled on each province reply and passed to TypeDialog as the choices for the shipping
     * address.
     */
    var arrayList_city = arrayListOf<MessageInfo>()  // 所在城市
    var address = ""

    var content = ""         // 商品详情
    var title = ""           // 商品标题
    var yun = ""             // 普通运费
    var bulk_yun = ""        // 批发运费

    var desc = ""            // 发货时间
    var goods_id = 0         // 商品id，若不为0，则为修改商品
    var is_special = 0       // 是否为特价商品
    /**
     * Assigned only when goods_id is not 0. Every read of it is behind the same check, so a new
     * product never touches the uninitialised property.
     */
    lateinit var goods_info: GoodsInfo1

    /**
     * Submit refuses to post while this is empty, and posBao sends it as "img".
     */
    var imgId = ""            // 图片id
    /**
     * Column titles of the spec table, taken from the first row of arrayGuige. For example, titles
     * "color" and "size" give ["color","size"], and a row with an empty title1 gives one entry.
     */
    var specs_name = JSONArray()      // 规格

    /**
     * Comma-joined city string as returned by the city picker. The label shows it with slashes, so
     * "A,B" is displayed as "A/B".
     */
    var shield_city = ""                  // 屏蔽城市
    var position_second = 0
    var is_first = 0
    /**
     * Built from scratch on each submit tap. Only rows with a non-empty spec_title are added, each
     * one as a JSON object.
     */
    var spec = JSONArray()             // 商品规格
    /**
     * Spec rows shown by the spec editor. They are filled from goods_info when editing and
     * replaced whole by the 666 or 888 activity results.
     */
    var arrayGuige = arrayListOf<GuigeInfo>()           // 商品规格

    /**
     * Comma-joined ids of arrayImg in list order, rebuilt by initPhotoList. For ids 12 and 15 it
     * becomes "12,15".
     */
    var imgarr = ""
    /**
     * Uploaded product photos in display order. Deleting a tile removes its entry by index and
     * redraws the whole strip.
     */
    var arrayImg = arrayListOf<BannerResp>()           // 商品图片

    override fun setContentView(): Int {
        return R.layout.ui_add_goods
    }

    /**
     * Requests all three category levels on every start, after the edit fields are filled. That
     * way the replies can preselect the stored cate_2, cate_3 and cate_4 instead of defaulting to
     * the first chip.
     */
    override fun initData() {
        titleBar!!.setTitle("发布")
        titleBar!!.setBackgroundColor(Color.parseColor("#ffffff"))
        setStatusBar(R.color.white)
        // 0 means a new product. Any other value switches the screen into edit mode and is later
        // sent to the server as "id".
        goods_id = intent.getIntExtra("goods_id", 0)
        if (goods_id != 0) {
            // The cast fails if the caller passes a goods_id but no GoodsInfo1 under "goods_info".
            goods_info = intent.getSerializableExtra("goods_info") as GoodsInfo1
            title = goods_info.title
            cate_2 = goods_info.cate_2
            cate_3 = goods_info.cate_3
            cate_4 = goods_info.cate_4
            arrayImg = goods_info.imgarr_url
            desc = goods_info.desc
            address = goods_info.address
            is_shield = goods_info.is_shield
            bulk_yun = goods_info.bulk_yun
            shield_city = goods_info.shield_city
            // An empty shield_city leaves the label's layout text in place.
            if (shield_city.isNotEmpty()) {
                text_choose_city.text = shield_city.replace(",", "/")
            }
            text_pifa_yun.text = goods_info.bulk_yun_name
            text_time.setText(desc)
            text_address.text = address
            // Restores both the checkbox image and the visibility of the city row from the stored
            // flag, matching what the img_check toggle does.
            if (is_shield == 1) {
                img_check.setImageResource(R.mipmap.pic_address_defult_select)
                relative_choose_city.visibility = View.VISIBLE
            } else {
                relative_choose_city.visibility = View.GONE
                img_check.setImageResource(R.mipmap.pic_address_defult_normal)
            }
            content = goods_info.content
            yun = goods_info.yun
            edit_goods_title.setText(goods_info.title)
            text_yun.text = goods_info.yun_name
            is_special = goods_info.is_special
            if (is_special == 0) {
                image_tejia.setImageResource(R.drawable.xie_not)
            } else {
                image_tejia.setImageResource(R.drawable.xie_yes)
            }
            edit_content.setText(content)
            // Clears any earlier rows, so each stored spec becomes exactly one GuigeInfo.
            arrayGuige = arrayListOf()
            // Each stored spec chooses its builder by title count: more than one title means a
            // two-level spec, and otherwise a single-level one. text_spec is rewritten for every
            // entry, so the label follows the last entry.
            for (i in goods_info.specs_list.indices) {
                // In a two-level row, title[0] and title[1] are the option values and specs_name
                // supplies the two column names.
                if (goods_info.specs_list[i].title.size > 1) {
                    text_spec.text = "二级规格"
                    // An empty specs_name list gives empty column names, while price, stock, icon
                    // and id still carry over.
                    if (goods_info.specs_list[i].specs_name.size > 0) {
                        arrayGuige.add(
                            GuigeInfo(
                                goods_info.specs_list[i].id,
                                goods_info.specs_list[i].specs_name[0],
                                goods_info.specs_list[i].specs_name[1],
                                goods_info.specs_list[i].title[0],
                                goods_info.specs_list[i].title[1],
                                goods_info.specs_list[i].price,
                                goods_info.specs_list[i].bulk_price,
                                goods_info.specs_list[i].num
                            ).apply {
                                icon = goods_info.specs_list[i].icon
                                icon_url = goods_info.specs_list[i].icon_url
                            }
                        )
                    } else {
                        arrayGuige.add(
                            GuigeInfo(
                                goods_info.specs_list[i].id, "", "",
                                goods_info.specs_list[i].title[0],
                                goods_info.specs_list[i].title[1],
                                goods_info.specs_list[i].price,
                                goods_info.specs_list[i].bulk_price,
                                goods_info.specs_list[i].num
                            ).apply {
                                icon = goods_info.specs_list[i].icon
                                icon_url = goods_info.specs_list[i].icon_url
                            }
                        )
                    }
                } else {
                    text_spec.text = "一级规格"
                    // The single-level variant fills only the first name and title and leaves the
                    // second slot as an empty string. Submit checks that second slot to decide
                    // whether to add a second title entry.
                    if (goods_info.specs_list[i].specs_name.size > 0) {
                        arrayGuige.add(
                            GuigeInfo(
                                goods_info.specs_list[i].id,
                                goods_info.specs_list[i].specs_name[0],
                                "",
                                goods_info.specs_list[i].title[0],
                                "",
                                goods_info.specs_list[i].price,
                                goods_info.specs_list[i].bulk_price,
                                goods_info.specs_list[i].num
                            ).apply {
                                icon = goods_info.specs_list[i].icon
                                icon_url = goods_info.specs_list[i].icon_url
                            }
                        )
                    } else {
                        arrayGuige.add(
                            GuigeInfo(
                                goods_info.specs_list[i].id, "", "",
                                goods_info.specs_list[i].title[0], "",
                                goods_info.specs_list[i].price,
                                goods_info.specs_list[i].bulk_price,
                                goods_info.specs_list[i].num
                            ).apply {
                                icon = goods_info.specs_list[i].icon
                                icon_url = goods_info.specs_list[i].icon_url
                            }
                        )
                    }
                }
            }
        }
        // Draws the existing photos, or just the add tile, before any upload has happened.
        initPhotoList()
        getType()
        getType3()

        // The fragment receives type 2 together with the stored image URL list; for a new product
        // the list is null.
        val fragment = PhotoFragment()
        val bundle = Bundle()
        bundle.putInt("type", 2)
        if (goods_id != 0) {
            bundle.putSerializable(
                "imgList",
                goods_info.img_url as Serializable?
            )
        } else {
            bundle.putSerializable("imgList", null)
        }
        // The fragment is added only on a fresh start, which prevents a duplicate copy stacking up
        // inside linear_add_view after recreation.
        fragment.arguments = bundle
        // A recreated screen gets its PhotoFragment back from the fragment manager.
        if (savedInstanceStateMain == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.linear_add_view, fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Wires each control to the state it edits. The request codes used here, 9999, 1000 and 333,
     * are the same numbers onActivityResult compares against resultCode.
     */
    override fun initListener() {
        // 提交按钮
        text_submit.setOnClickListener {
            // Reads the text fields at tap time, so any edits made since the screen opened are
            // what gets posted.
            title = edit_goods_title.text.toString()
            desc = text_time.text.toString()
            content = edit_content.text.toString()
            // Both arrays are rebuilt on every tap, so pressing submit again after a failed check
            // never duplicates rows.
            spec = JSONArray()
            specs_name = JSONArray()
            // Only the first row's titles become specs_name, and that one array is attached to
            // every spec object below.
            if (arrayGuige.size > 0) {
                specs_name.put(arrayGuige[0].title)
                if (arrayGuige[0].title1 != "") {
                    specs_name.put(arrayGuige[0].title1)
                }
            }
            // Tracks the last row id that was written. A run of rows with the same id sends "id"
            // only on the first of them; for row ids 7, 7, 9, the second object has no "id" key.
            var id = 0
            for (i in arrayGuige.indices) {
                // Rows without a spec_title are skipped. If every row is skipped, spec stays empty
                // and the check below stops the submit.
                if (arrayGuige[i].spec_title != "") {
                    val jsonObject = JSONObject()
                    val jsonArray = JSONArray()
                    jsonArray.put(arrayGuige[i].spec_title)
                    if (arrayGuige[i].spec_title1 != "") {
                        jsonArray.put(arrayGuige[i].spec_title1)
                    }
                    jsonObject.put("title", jsonArray)
                    // An empty price, stock or bulk price is sent as the string "-1", so each of
                    // these keys is always present in the object.
                    if (arrayGuige[i].spec_price == "") {
                        jsonObject.put("price", "-1")
                    } else {
                        jsonObject.put("price", arrayGuige[i].spec_price)
                    }
                    // Rows with id 0 get no "id" key and leave the tracker unchanged, so a later
                    // row with a real id still gets its key.
                    if (arrayGuige[i].id != 0) {
                        if (arrayGuige[i].id != id) {
                            jsonObject.put("id", arrayGuige[i].id)
                        }
                        id = arrayGuige[i].id
                    }
                    if (arrayGuige[i].spec_num == "") {
                        jsonObject.put("num", "-1")
                    } else {
                        jsonObject.put("num", arrayGuige[i].spec_num)
                    }
                    // Example object for a single-level row:
                    // {"title":["red"],"price":"9","num":"5","specs_name":["color"],"bulk_price":"-1","icon":""}.
                    jsonObject.put("specs_name", specs_name)
                    if (arrayGuige[i].bulk_price == "") {
                        jsonObject.put("bulk_price", "-1")
                    } else {
                        jsonObject.put("bulk_price", arrayGuige[i].bulk_price)
                    }
                    if (arrayGuige[i].icon.isEmpty()) {
                        jsonObject.put("icon", "")
                    } else {
                        jsonObject.put("icon", arrayGuige[i].icon)
                    }
                    spec.put(jsonObject)
                }
            }
            Log.d("dddd", "规格: $spec")
            // The checks run in this order and stop at the first failure, showing one toast:
            // second-level category, title, specs, ship time, address, freight template, blocked
            // cities when shielding is on, then the product image.
            if (cate_3 == 0) {
                showToastShort1("请选择商品二级分类")
                return@setOnClickListener
            }
            if (title == "") {
                showToastShort("请输入标题")
                return@setOnClickListener
            }
            if (spec.length() == 0) {
                showToastShort("请上传商品规格")
                return@setOnClickListener
            }
            if (desc == "") {
                showToastShort("请输入发货时间")
                return@setOnClickListener
            }
            if (address == "") {
                showToastShort("请选择发货地址")
                return@setOnClickListener
            }
            if (yun == "") {
                showToastShort("请选择运费模板")
                return@setOnClickListener
            }

            // Blocked cities are required only while shielding is on. When shielding is off, any
            // earlier shield_city is still posted with is_shield set to 0.
            if (is_shield == 1) {
                if (shield_city == "") {
                    showToastShort("请选择屏蔽城市")
                    return@setOnClickListener
                }
            }

            if (imgId == "") {
                showToastShort("请上传商品图片")
                return@setOnClickListener
            }

            // Posts only after every check above has passed.
            posBao()
        }


        // 特价
        image_tejia.setOnClickListener {
            // Toggles between 0 and 1 and swaps the icon to match. The value is sent as
            // is_special.
            if (is_special == 0) {
                is_special = 1
                image_tejia.setImageResource(R.drawable.xie_yes)
            } else {
                is_special = 0
                image_tejia.setImageResource(R.drawable.xie_not)
            }
        }

        // 规格
        text_spec.setOnClickListener(
            SpecClickListener(
                this
            )
        )

        // 运费
        text_yun.setOnClickListener {
            // Passes the current template id to the picker. The choice comes back through the
            // resultCode 9999 branch, which sets yun and the label.
            val intent = Intent(this, YunListActivity::class.java)
            intent.putExtra("yun", yun)
            startActivityForResult(intent, 9999)
        }

        // 批发运费
        text_pifa_yun.setOnClickListener {
            // Same picker as the normal freight, started with type 1. Its result arrives under
            // resultCode 1000 and fills bulk_yun instead.
            val intent = Intent(this, YunListActivity::class.java)
            intent.putExtra("yun", bulk_yun)
            intent.putExtra("type", 1)
            startActivityForResult(intent, 1000)
        }


        // 分类
        image_sort_add.setOnClickListener {
            dialogSort()
        }

        // 发货地址
        text_address.setOnClickListener(
            AddressClickListener(
                this
            )
        )

        // The picked cities come back under resultCode 333 as one comma-joined string.
        relative_choose_city.setOnClickListener {
            val intent = Intent(this, CityActivity4::class.java)
            startActivityForResult(intent, 333)
        }

        // 屏蔽
        img_check.setOnClickListener {
            // Showing the city row and setting the flag happen together, so the row is visible
            // exactly when is_shield is 1.
            if (is_shield == 0) {
                is_shield = 1
                img_check.setImageResource(R.mipmap.pic_address_defult_select)
                relative_choose_city.visibility = View.VISIBLE
            } else {
                is_shield = 0
                relative_choose_city.visibility = View.GONE
                img_check.setImageResource(R.mipmap.pic_address_defult_normal)
            }
        }
    }


    // 获取省份列表
    fun postCode() {
        // Has an empty body and reply code 11. The reply opens TypeDialog with the province
        // titles.
        HttpUtil.getInstance()
            .postJson(Config.IP + "/Store/province", "", 11, "", handler)
    }

    // 一级分类
    private fun first() {
        // Builds a four-column grid over arrayFirst. It runs again after every first-level reply,
        // replacing the adapter.
        flex_first.layoutManager = GridLayoutManager(this@AddGoodsActivity, 4)
        adapterFirst = GoodStatusAdapter(this@AddGoodsActivity, arrayFirst)
        flex_first.adapter = adapterFirst
        // Tapping a chip makes it the only selected one and resets cate_3 to 0. That way the
        // second-level reply selects its first chip instead of keeping a child of the old parent.
        adapterFirst!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                is_first = 1
                for (i in arrayFirst.indices) {
                    if (i == position) {
                        cate_2 = arrayFirst[i].id
                        // Clearing cate_3 before getType1 is what lets reply 4 pick a default.
                        cate_3 = 0
                        position_second = i
                        arrayFirst[i].status = 1
                    } else {
                        arrayFirst[i].status = 0
                    }
                }
                getType1()
                adapterFirst!!.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {
            }
        })
    }

    // 二级分类
    private fun second() {
        flex_second.layoutManager = GridLayoutManager(this@AddGoodsActivity, 4)
        adapterSecond = GoodStatusAdapter(this@AddGoodsActivity, arraySecond)
        flex_second.adapter = adapterSecond
        adapterSecond!!.getListener(object : ItemClickListener {
            // Tapping the selected chip clears it and sets cate_3 to 0, which blocks submit until
            // another chip is chosen. Tapping any other chip selects it alone.
            override fun onItemClick(position: Int) {
                for (i in arraySecond.indices) {
                    if (i == position) {
                        if (arraySecond[i].status == 0) {
                            arraySecond[i].status = 1
                            cate_3 = arraySecond[i].id
                        } else {
                            cate_3 = 0
                            arraySecond[i].status = 0
                        }
                    } else {
                        arraySecond[i].status = 0
                    }
                }
                adapterSecond!!.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {

            }
        })
    }

    // 三级分类
    private fun third() {
        flex_third.layoutManager = GridLayoutManager(this@AddGoodsActivity, 4)
        // The click listener tells apart three views by their id: the minus icon deletes a
        // category, the add icon opens dialogSort, and the chip body toggles the selection.
        adapterThird =
            GoodStatusAdapter1(this@AddGoodsActivity, arrayThird, View.OnClickListener {
                if (it.id == R.id.image_guige_jian) {
                    // The row index comes from the tapped view's tag. The delete request reuses
                    // the current name, cate_3 and icon fields along with del set to 1.
                    position = it.tag.toString().toInt()
                    id = arrayThird[position].id
                    del = 1
                    postAddSort()
                } else if (it.id == R.id.image_add_sort) {
                    dialogSort()
                } else if (it.id == R.id.relative_choose) {         // 点击
                    position = it.tag.toString().toInt()
                    for (i in arrayThird.indices) {
                        if (i == position) {
                            if (arrayThird[i].status == 0) {
                                arrayThird[i].status = 1
                                cate_4 = arrayThird[i].id
                            } else {
                                cate_4 = 0
                                arrayThird[i].status = 0
                            }
                        } else {
                            arrayThird[i].status = 0
                        }
                    }
                    adapterThird!!.notifyDataSetChanged()
                }
            })
        flex_third.adapter = adapterThird
        // Taps reach the same toggle logic through both this listener and the relative_choose branch
        // above. A second tap on the selected item deselects it and sets cate_4 to 0.
        adapterThird!!.getListener(object : ItemClickListener {
            // The index comes directly from the adapter here, not from a view tag.
            override fun onItemClick(position: Int) {
                for (i in arrayThird.indices) {
                    if (i == position) {
                        if (arrayThird[i].status == 0) {
                            arrayThird[i].status = 1
                            cate_4 = arrayThird[i].id
                        } else {
                            cate_4 = 0
                            arrayThird[i].status = 0
                        }
                    } else {
                        arrayThird[i].status = 0
                    }
                }
                adapterThird!!.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {
            }
        })
    }

    // 发布
    private fun posBao() {
        // Each field is sent as its current value. "imgarr" is the comma-joined id string built by
        // initPhotoList, and "specs" is the array built on submit.
        val requestParams = JSONObject()
        requestParams.put("token", Share.getToken(this))
        requestParams.put("title", title)
        requestParams.put("brand", brand)
        requestParams.put("yun", yun)
        requestParams.put("desc", desc)
        requestParams.put("brand", brand)
        requestParams.put("shield_city", shield_city)
        requestParams.put("is_shield", is_shield)
        requestParams.put("bulk_yun", bulk_yun)
        requestParams.put("img", imgId)
        requestParams.put("cate_2", cate_2)
        requestParams.put("cate_4", cate_4)
        requestParams.put("cate_3", cate_3)
        requestParams.put("imgarr", imgarr)
        requestParams.put("is_special", is_special)
        // The presence of "id" is what separates an edit from a new product in this request.
        if (goods_id != 0) {
            requestParams.put("id", goods_id)
        }
        requestParams.put("content", content)
        requestParams.put("specs", spec)
        requestParams.put("address", address)
        // Reply code 2 goes to handler, which shows the server message and closes the screen on
        // code 200. showLoading runs after the call is queued, and handler hides it on any reply.
        HttpUtil.getInstance()
            .postJson(Config.SHOP_PRODUCT_ADD_URL, requestParams.toString(), 2, "", handler)
        showLoading("")
    }

    // 分类添加
    private fun postAddSort() {
        // Adds or deletes a third-level category under the current cate_3. Reply code 3 then
        // resets cate_4 and reloads the third level.
        val requestParams = JSONObject()
        requestParams.put("token", Share.getToken(this))
        requestParams.put("name", name)
        // New categories are placed under the selected second-level category. With cate_3 at 0,
        // the pid sent is 0.
        requestParams.put("pid", cate_3)
        requestParams.put("icon", icon)
        // id stays 0 on the add path, so no "id" key is sent there.
        if (id != 0) {
            requestParams.put("id", id)
        }
        requestParams.put("del", del)
        HttpUtil.getInstance()
            .postJson(Config.SORT_ADD_URL, requestParams.toString(), 3, "", handler)
    }

    // 获取一级分类
    private fun getType() {
        // Requests type 1 with no pid. Reply 1 fills the first grid and then chains into getType1.
        val requestParams = JSONObject()
        requestParams.put("token", Share.getToken(this))
        requestParams.put("type", 1)
        HttpUtil.getInstance()
            .postJson(Config.GOODS_TYPE_URL, requestParams.toString(), 1, "", handler)
    }

    // 获取下级分类
    private fun getType3() {
        // Requests type 3 with no pid. Reply 66 rebuilds the third-level grid.
        val requestParams = JSONObject()
        requestParams.put("token", Share.getToken(this))
        requestParams.put("type", 3)
        HttpUtil.getInstance()
            .postJson(Config.GOODS_TYPE_URL, requestParams.toString(), 66, "", handler)
    }

    // 获取下级分类
    private fun getType1() {
        // Uses the current cate_2 as pid, so it must run after cate_2 has been chosen. Both the
        // first-level reply and chip taps call it in that order.
        val requestParams = JSONObject()
        requestParams.put("token", Share.getToken(this))
        requestParams.put("type", 2)
        requestParams.put("pid", cate_2)
        HttpUtil.getInstance()
            .postJson(Config.GOODS_TYPE_URL, requestParams.toString(), 4, "", handler)
    }


    /**
     * Every branch compares resultCode, not requestCode. The only exception is the RESULT_OK photo
     * branch, which then checks requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The spec editor's list replaces arrayGuige completely. An empty list keeps the old label
        // text.
        if (resultCode == 666) {    // 一级规格
            val bundle = data
            arrayGuige =
                bundle!!.getParcelableArrayListExtra("spec")!!
            val gson = gson!!
            Log.d("dddd", "onActivityResult: " + gson.toJson(arrayGuige))
            if (arrayGuige.size > 0) {
                text_spec.text = "一级规格"
            }
        }
        // Same replacement as 666, but it marks the label as two-level.
        if (resultCode == 888) {
            val bundle =
                data
            arrayGuige =
                bundle!!.getParcelableArrayListExtra("spec")!!
            if (arrayGuige.size > 0) {
                text_spec.text = "二级规格"
            }
        }
        // The picker returns the template id under "yun" and its display name under "name". Both
        // are forced non-null.
        if (resultCode == 9999) {
            yun = data!!.getStringExtra("yun")!!
            val name = data.getStringExtra("name")!!
            text_yun.text = name
        }
        if (resultCode == 1000) {
            bulk_yun = data!!.getStringExtra("yun")!!
            val name = data.getStringExtra("name")!!
            text_pifa_yun.text = name
        }
        if (resultCode == 333) {
            shield_city = data!!.getStringExtra("city")!!
            text_choose_city.text = shield_city.replace(",", "/")
        }

        // Only the image picker result is handled here. Any other request code that returns
        // RESULT_OK does nothing.
        if (resultCode == Activity.RESULT_OK)
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST     // 图片选择
                -> {
                    var selectList: List<LocalMedia> =
                        PictureSelector.obtainMultipleResult(data)
                    // Each picked image starts its own upload with its own callback. Results are
                    // added to arrayImg in reply order, which can differ from the order the images
                    // were picked.
                    for (i in selectList.indices) {
                        showLoading("")
                        // Uploads the compressed file, so the selector must have compress(true)
                        // turned on, which all three picker setups do.
                        HttpUtil.getInstance().postImageOneNoProgress(
                            Config.UPLOAD_IMAGE_URL, selectList[i].compressPath,
                            Share.getToken(this), "image/png",
                            Config.UPLOAD_CODE, object : Handler() {
                                override fun handleMessage(msg: Message) {
                                    super.handleMessage(msg)
                                    val result = msg.obj as String
                                    if (msg.what == Config.UPLOAD_CODE) {
                                        hideLoading()
                                        val jsonObject = JSONObject(result)
                                        if (jsonObject.optInt("code") == 200) {
                                            val dataObj =
                                                jsonObject.optJSONObject("data")
                                            // imgType is read when the reply arrives, not when the
                                            // upload started. It is 1 only after the icon view of
                                            // the category dialog was tapped.
                                            if (imgType == 1) {
                                                icon = dataObj!!.getInt("id")
                                                ImageUtil.getInstance()
                                                    .loadRoundCircleImage(
                                                        this@AddGoodsActivity,
                                                        imageIcon,
                                                        dataObj.getString("url")
                                                    )
                                            } else {
                                                // Product photos get a new BannerResp, and the whole
                                                // strip is redrawn so that imgarr includes the new
                                                // id.
                                                val bannerResp =
                                                    BannerResp()
                                                bannerResp.imgurl =
                                                    dataObj!!.getString("url")
                                                bannerResp.img_id =
                                                    dataObj.getInt("id")
                                                arrayImg.add(bannerResp)
                                                initPhotoList()
                                            }
                                        }
                                    }
                                }
                            })
                    }
                }
            }
    }

    // 照片列表
    private fun initPhotoList() {
        // Rebuilds the strip from arrayImg every time. The tags and imgarr are therefore always
        // derived from current list positions.
        flex_photo.removeAllViews()
        // Reset before the loop so the ids are joined fresh. An empty arrayImg leaves imgarr as
        // "".
        imgarr = ""
        val strList = arrayListOf<String>()
        for (i in arrayImg.indices) {
            val flexPhoto =
                LayoutInflater.from(this@AddGoodsActivity).inflate(R.layout.item_photo, null)
            val image_photo_delete =
                flexPhoto.findViewById<ImageView>(R.id.image_photo_delete)
            image_photo_delete.visibility = View.VISIBLE
            // Adds a comma only between ids. For ids 3, 8 and 5 the result is "3,8,5".
            if (imgarr == "") {
                imgarr = arrayImg[i].img_id.toString()
            } else {
                imgarr = imgarr + "," + arrayImg[i].img_id.toString()
            }
            ImageUtil.getInstance().loadRoundCircleImage(
                this@AddGoodsActivity,
                flexPhoto.findViewById<ImageView>(R.id.image_add),
                arrayImg[i].imgurl
            )
            // The tag stores the tile's index, and the delete handler removes that index and then
            // redraws so every remaining tag is renumbered.
            image_photo_delete.tag = i
            flexPhoto.findViewById<ImageView>(R.id.image_photo_delete)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        arrayImg.removeAt(
                            flexPhoto.findViewById<ImageView>(R.id.image_photo_delete).tag as Int
                        )
                        initPhotoList()
                    }
                })
            val image_add =
                flexPhoto.findViewById<ImageView>(R.id.image_add)
            image_add.tag = i
            // All tiles share strList, so tapping any photo opens the full set at that photo's
            // index.
            strList.add(arrayImg[i].imgurl)
            flexPhoto.findViewById<ImageView>(R.id.image_add)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        imageBrower(
                            flexPhoto.findViewById<ImageView>(R.id.image_add).tag as Int,
                            strList
                        )
                    }
                })
            flex_photo.addView(flexPhoto)
        }
        // The add tile is appended last, so it always sits after the photos.
        initPhoto()
    }

    /**
     * Inflates the same item layout but hides the cover label and delete icon; tapping its image
     * opens the photo source sheet.
     */
    private fun initPhoto() {
        val inflate =
            LayoutInflater.from(this@AddGoodsActivity).inflate(R.layout.item_photo, null)
        inflate.findViewById<MediumTextView>(R.id.text_feng).visibility = View.GONE
        inflate.findViewById<ImageView>(R.id.image_photo_delete).visibility = View.GONE
        inflate.findViewById<ImageView>(R.id.image_add).setOnClickListener {
            dialogPhoto()
        }
        flex_photo.addView(inflate)
    }

    /**
     * 预览大图
     */
    protected fun imageBrower(position: Int, urls2: ArrayList<String>) {
        // A single URL is previewed alone and position is ignored. With more URLs, position
        // chooses the starting photo. An empty list still starts the preview with no photo set.
        log("position--------------->$position")
        val intent = BGAPhotoPreviewActivity.IntentBuilder(this)
            .saveImgDir(null) // 不传保存目录，不显示保存按钮

        if (urls2.size == 1) {
            intent.previewPhoto(urls2[0])
        } else if (urls2.size > 1) {
            intent.previewPhotos(urls2) // 所有图片的 url
                .currentPosition(position) // 图片预览的默认位置
        }
        startActivity(intent.build())
    }

    // 照片添加
    private fun dialogPhoto() {
        // Offers camera or gallery for product photos. Either choice closes the sheet right after
        // it has started the picker or asked for permission.
        val inflater = layoutInflater
        val layout_dialog = inflater.inflate(R.layout.dialog_photo, null)
        dialog_tips = AlertDialog.Builder(this@AddGoodsActivity).create()
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // setContentView comes after show() because AlertDialog installs its own layout when it is
        // first shown, which would replace a view set earlier.
        dialog_tips!!.show()
        dialog_tips!!.setContentView(layout_dialog)
        dialog_tips!!.setCanceledOnTouchOutside(true)
        val windowManager = windowManager
        val display = windowManager.defaultDisplay //为获取屏幕宽、高

        val layoutParams =
            dialog_tips!!.window!!.attributes //获取对话框当前的参数值
        // The sheet spans the full display width, and its y offset is set to the display height.
        layoutParams.width = display.width
        layoutParams.y = display.height
        dialog_tips!!.window!!.attributes = layoutParams
        layout_dialog.findViewById<MediumTextView>(R.id.text_cancel).setOnClickListener {
            dialog_tips!!.dismiss()
        }
        // Marks the uploads that follow as product photos, even if the category dialog had set
        // this to 1 earlier.
        imgType = 0
        layout_dialog.findViewById<MediumTextView>(R.id.text_dialog_photo).setOnClickListener {
            // The camera needs three permissions. Without them it asks under
            // CAMERA_PERMISSION_CODE, and onRequestPermissionsResult opens the camera once all
            // three are granted.
            if (checkCameraPremission()) {
                PictureSelector.create(this@AddGoodsActivity)
                    .openCamera(PictureMimeType.ofImage()).compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            } else {
                ActivityCompat.requestPermissions(
                    this@AddGoodsActivity,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    CustomPop.CAMERA_PERMISSION_CODE
                )
            }
            dialog_tips!!.dismiss()
        }
        // The gallery allows picking 1 to 5 images, compressed, with no crop. Missing storage
        // permission is requested under PHOTO_PERMISSION_CODE.
        layout_dialog.findViewById<MediumTextView>(R.id.text_dialog_img).setOnClickListener {
            if (checkPhotoPremission()) {
                PictureSelector.create(this@AddGoodsActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(5)
                    .previewImage(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)
                    .rotateEnabled(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            } else {
                ActivityCompat.requestPermissions(
                    this@AddGoodsActivity,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    CustomPop.PHOTO_PERMISSION_CODE
                )
            }
            dialog_tips!!.dismiss()
        }
    }

    // 分类弹窗
    private fun dialogSort() {
        // Collects a name and an optional icon for a new third-level category under cate_3.
        val inflater = layoutInflater
        val layout_dialog = inflater.inflate(R.layout.dialog_sort, null)
        // Setting an EditText as the builder's view makes the dialog window accept the soft
        // keyboard. The real layout then replaces it via setContentView after show().
        dialog_tips = AlertDialog.Builder(
            this@AddGoodsActivity
            , R.style.DialogTheme
        ).setView(
            EditText(this@AddGoodsActivity)
        ).create()
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(layout_dialog)
        dialog_tips!!.setCanceledOnTouchOutside(true)
        val windowManager = windowManager
        val display = windowManager.defaultDisplay //为获取屏幕宽、高

        val layoutParams =
            dialog_tips!!.window!!.attributes //获取对话框当前的参数值
        // Integer division runs before the multiply: on a 1080-pixel display, 1080 / 5 * 4 gives
        // 864.
        layoutParams.width = display.width / 5 * 4
        dialog_tips!!.window!!.attributes = layoutParams

        layout_dialog.findViewById<MediumTextView>(R.id.tvCancel).setOnClickListener {
            dialog_tips!!.dismiss()
        }

        val tvConfirm =
            layout_dialog.findViewById<MediumTextView>(R.id.tvConfirm)

        // Kept in a field so the upload callback can draw the new icon into this dialog's image
        // view.
        imageIcon = layout_dialog.findViewById<ImageView>(R.id.image_icon)
        imageIcon!!.setOnClickListener {
            // Routes the next upload reply into icon instead of arrayImg. The gallery is limited
            // to one image in single mode.
            imgType = 1
            if (checkPhotoPremission()) {
                PictureSelector.create(this@AddGoodsActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(1)
                    .previewImage(false)
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)
                    .rotateEnabled(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            } else {
                ActivityCompat.requestPermissions(
                    this@AddGoodsActivity,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    CustomPop.PHOTO_PERMISSION_CODE
                )
            }
        }
        // An empty name shows a toast and leaves the dialog open. Otherwise the keyboard is hidden
        // and the dialog closes after the request is sent.
        tvConfirm.setOnClickListener {
            name = dialog_tips!!.findViewById<MediumEditView>(R.id.edit_username).text.toString()
            if (name == "") {
                CustomToast.showToast(
                    context,
                    Gravity.CENTER,
                    Toast.LENGTH_SHORT,
                    "分类名称不能为空"
                )
                return@setOnClickListener
            }

            //关闭软键盘
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                window!!.decorView.windowToken, 0
            )
            // Resets the delete state left over from a previous removal, so this call adds a
            // category and sends no id.
            del = 0
            id = 0
            postAddSort()
            dialog_tips!!.dismiss()
        }
    }

    override fun initView() {

    }

    /**
     * Runs for every request started with this handler. Each branch acts only when the JSON "code"
     * is 200, and other codes are silently ignored.
     */
    override fun handler(msg: Message) {
        // The loading view is hidden first, whatever the reply is.
        hideLoading()
        val result = msg.obj as String
        when (msg.what) {
            1 -> {
                val jsonObject = JSONObject(result)
                if (jsonObject.optInt("code") == 200) {
                    val dataObj = jsonObject.optJSONObject("data")
                    val list = dataObj!!.optString("list")
                    // Replaces the list with the server's "list" array, then marks exactly one
                    // chip as selected.
                    arrayFirst = gson!!.fromJson(list, object : TypeToken<ArrayList<GoodsType>>() {}.type)
                    // With no stored cate_2, the first chip is chosen and its id becomes cate_2.
                    // With a stored id, only the matching chip is marked; if none matches, nothing
                    // is marked and cate_2 keeps its value.
                    for (i in arrayFirst.indices) {
                        if (cate_2 == 0) {       // 没有
                            if (i == 0) {
                                arrayFirst[i].status = 1
                                cate_2 = arrayFirst[i].id
                            } else {
                                arrayFirst[i].status = 0
                            }
                        } else {
                            if (arrayFirst[i].id == cate_2) {
                                arrayFirst[i].status = 1
                                cate_2 = arrayFirst[i].id
                            } else {
                                arrayFirst[i].status = 0
                            }
                        }
                    }
                    // The grid must be built before getType1 is called, because the second-level
                    // request reads the cate_2 value chosen just above.
                    first()
                    getType1()
                }
            }
            // After an add or delete, cate_4 is cleared so the reloaded third level selects its
            // first chip again.
            3 -> {
                val jsonObject = JSONObject(result)
                if (jsonObject.optInt("code") == 200) {
                    cate_4 = 0
                    getType3()
                }
            }
            // The second level joins "list" and "recommend_list" into one grid, with the
            // recommended entries placed after the regular ones.
            4 -> {
                val jsonObject = JSONObject(result)
                if (jsonObject.optInt("code") == 200) {
                    val dataObj = jsonObject.optJSONObject("data")
                    val list = dataObj!!.optString("list")
                    arraySecond = gson!!.fromJson(list, object : TypeToken<ArrayList<GoodsType>>() {}.type)

                    val recommend_list = dataObj.optString("recommend_list")
                    val list1: ArrayList<GoodsType> = gson!!.fromJson(
                        recommend_list,
                        object : TypeToken<ArrayList<GoodsType>>() {}.type
                    )
                    arraySecond.addAll(list1)
                    // Same preselect rule as the first level. For example, with cate_3 at 0 and
                    // ids 21, 22, chip 21 is selected and cate_3 becomes 21.
                    for (i in arraySecond.indices) {
                        if (cate_3 == 0) {       // 没有
                            if (i == 0) {
                                arraySecond[i].status = 1
                                cate_3 = arraySecond[i].id
                            } else {
                                arraySecond[i].status = 0
                            }
                        } else {
                            if (arraySecond[i].id == cate_3) {
                                arraySecond[i].status = 1
                                cate_3 = arraySecond[i].id
                            } else {
                                arraySecond[i].status = 0
                            }
                        }
                    }
                    second()
                }
            }
            // On success the server's message is shown as a toast and the screen closes.
            2 -> {
                val jsonObject = JSONObject(result)
                if (jsonObject.optInt("code") == 200) {
                    val msg1 = jsonObject.optString("msg")
                    showToastShort(msg1)
                    finish()
                }
            }

            // Rebuilds the third-level grid and keeps cate_4 when its id is still present.
            // Otherwise it falls back to the first chip.
            66 -> {
                val jsonObject = JSONObject(result)
                if (jsonObject.optInt("code") == 200) {
                    val dataObj = jsonObject.optJSONObject("data")
                    val list = dataObj!!.optString("list")
                    arrayThird = gson!!.fromJson(list, object : TypeToken<ArrayList<GoodsType>>() {}.type)
                    for (i in arrayThird.indices) {
                        // A stored cate_4 that is no longer in the list leaves no chip selected,
                        // but cate_4 keeps the old id.
                        if (cate_4 != 0) {
                            if (arrayThird[i].id == cate_4) {
                                arrayThird[i].status = 1
                            } else {
                                arrayThird[i].status = 0
                            }
                        } else {
                            if (i == 0) {
                                arrayThird[i].status = 1
                                cate_4 = arrayThird[i].id
                            } else {
                                arrayThird[i].status = 0
                            }
                        }
                    }
                    // A GoodsType with id -1 is appended after the selection pass, so it is never
                    // chosen by default.
                    val goodsType = GoodsType()
                    goodsType.id = -1
                    arrayThird.add(goodsType)
                    third()
                }
            }
            // Each reply replaces the choices and opens a new TypeDialog. Picking a title sets
            // both address and its label.
            11 -> {
                val jsonObject = JSONObject(result)
                if (jsonObject.getInt("code") == 200) {
                    val data = jsonObject.getString("data")
                    val cityInfo = gson!!.fromJson(data, CityInfo::class.java)
                    // Each reply rebuilds arrayList_city from scratch, so opening the picker again
                    // shows each title once.
                    arrayList_city.clear()
                    // Only the title of each entry is copied into a MessageInfo.
                    for (i in cityInfo.all.indices) {
                        val messageInfo = MessageInfo()
                        messageInfo.title = cityInfo.all[i].title
                        arrayList_city.add(messageInfo)
                    }
                    // The dialog is shown before its title and list are set.
                    val typeDialog =
                        TypeDialog(this, object : TypeDialog.OnClick {
                            override fun click(title: String, tid: Int) {
                                address = title
                                text_address.text = title
                            }
                        })
                    typeDialog.show()
                    typeDialog.setTipsTitle("发货地址")
                    typeDialog.setDataList(arrayList_city)
                }

            }
        }
    }

    /**
     * Resumes the camera or gallery action once the permissions asked for by the photo or category
     * dialogs have been granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CustomPop.CAMERA_PERMISSION_CODE) {
            // Opens the camera only if all three requested permissions were granted; any denial
            // leaves the screen unchanged.
            if (grantResults.size >= 3
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED
            ) {
                PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage()).compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
        } else if (requestCode == CustomPop.PHOTO_PERMISSION_CODE) {
            // Both storage permissions must be granted. The gallery then opens in multi-select
            // mode, allowing up to 5 images.
            if (grantResults.size >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(5)
                    .previewImage(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)
                    .rotateEnabled(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
        }
    }
}
