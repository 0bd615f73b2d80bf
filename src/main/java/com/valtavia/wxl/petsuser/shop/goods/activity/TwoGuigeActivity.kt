/*
 * Lets the user build a two-level product spec, such as colour by size. It pairs every first-level
 * name with every second-level name to make a grid, where each pair gets a price, a quantity, a
 * bulk price and an icon, and the grid goes back to the caller. initData seeds three lists from
 * the incoming rows, or gives each level one blank row. first(), second() and zhuhe() render those
 * lists, and each rendered field's text watcher writes edits back into its list by a row index
 * kept in the view tag. btnSubmit rebuilds the grid from the level names, onRightClick validates
 * it and returns it, and the image flow runs dialogPhoto, then request code 188, then
 * onActivityResult, which uploads the picture into the tapped grid row.
 */
package com.valtavia.wxl.petsuser.shop.goods.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityCompat

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.valtavia.library.utils.image.ImageUtil
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.BannerResp
import com.valtavia.wxl.petsuser.info.GuigeInfo
import com.wt.weiutils.assets.MediumEditView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.utils.HttpUtil

import java.io.Serializable

import kotlinx.android.synthetic.main.ui_two_guige.*

import org.json.JSONObject

class TwoGuigeActivity : ProActivity1() {
    /**
     * The image view of the grid row whose icon was last tapped. It is set in zhuhe() together
     * with mSelectSpecPosition, and the upload handler loads the uploaded picture into it.
     */
    var mCurtSpecImageView: ImageView? = null
    /**
     * Each entry's name is in spec_title. Its id is copied into every combination built from it.
     */
    var arrayFirst: ArrayList<GuigeInfo> = ArrayList()//保存第一种规格
    /**
     * Each entry is one (spec_title, spec_title1) pair with its own spec_price, spec_num,
     * bulk_price, icon and icon_url. This list is the one returned to the caller.
     */
    var arrayZhuhe: ArrayList<GuigeInfo> = ArrayList()//保存组合规格
    /**
     * Second-level names are also kept in spec_title, not spec_title1. spec_title1 is only used on
     * the rows of arrayZhuhe.
     */
    var arraySecond: ArrayList<GuigeInfo> = ArrayList()//保存第二种规格,编辑组合规格
    var is_zuhe = 0//0 未开启组合规格 1开启组合规格
    /**
     * Index into arrayZhuhe of the row whose icon is being replaced. It is -1 until a grid image
     * is tapped.
     */
    var mSelectSpecPosition = -1
    /**
     * Read from the intent. When it is 1, initData throws away the values of the incoming rows and
     * rebuilds a blank grid from their names.
     */
    var is_two = 0
    override fun initData() {
        titleBar!!.title = "参数规格"
        titleBar!!.rightTitle = "确认"
        titleBar!!.setRightColor(Color.parseColor("#15D3CF"))
        titleBar!!.setBackgroundColor(Color.parseColor("#ffffff"))
        setStatusBar(R.color.white)
        arrayZhuhe = ArrayList()
        // The caller must pass "arrayGuige". The !! throws a NullPointerException when the extra
        // is absent.
        arrayZhuhe = intent.getParcelableArrayListExtra<GuigeInfo>("arrayGuige")!!
        is_two = intent.getIntExtra("is_two", 0)
        // A non-empty incoming list means an existing combined spec is being edited, so the level
        // lists are rebuilt from its rows and the grid is shown at once.
        if (arrayZhuhe.size > 0) {
            is_zuhe = 1
            arrayFirst = ArrayList()
            arraySecond = ArrayList()
            // Both group titles come from the first row only, because onRightClick writes the same
            // two titles into every row.
            editTitle.setText(arrayZhuhe[0].title)
            editTitle1.setText(arrayZhuhe[0].title1)
            var info: GuigeInfo
            var arrayTemp = ArrayList<GuigeInfo>()
            // Splits the flat rows back into the two levels. Example: rows (Red,S), (Red,M),
            // (Blue,S) give arrayFirst [Red, Blue] and arraySecond [S, M]. A first-level name is
            // only compared with the row just before it, so a repeat that is not next to its twin
            // is added here and removed by the loop further down.
            for (i in arrayZhuhe.indices) {
                if (i == 0) {
                    // The first-level entry keeps the id of the row where that name first appears.
                    info = GuigeInfo(arrayZhuhe[i].id, "", "", arrayZhuhe[i].spec_title, "", "", "", "")
                    arrayFirst.add(info)
                } else {
                    if (arrayZhuhe[i].spec_title != arrayZhuhe[i - 1].spec_title) {
                        info = GuigeInfo(arrayZhuhe[i].id, "", "", arrayZhuhe[i].spec_title, "", "", "", "")
                        arrayFirst.add(info)
                    }
                }
                // The row's spec_title1 becomes spec_title of the second-level entry.
                info = GuigeInfo(arrayZhuhe[i].id, "", "", arrayZhuhe[i].spec_title1, "", "", "", "")
                if (arrayTemp.size > 0) {
                    // The probe has id 0 so that the contains() check compares names without row
                    // ids. Repeats it misses are still removed by the name-based loop below.
                    val infoTemp = GuigeInfo(0, "", "", arrayZhuhe[i].spec_title1, "", "", "", "")
                    if (!arrayTemp.contains(infoTemp)) {
                        arraySecond.add(info)
                        arrayTemp.add(infoTemp)
                    }
                } else {
                    arraySecond.add(info)
                    arrayTemp.add(GuigeInfo(0, "", "", arrayZhuhe[i].spec_title1, "", "", "", ""))
                }
            }
            // Here the grid is rebuilt as a blank cross-product. Prices, quantities, bulk prices
            // and icons from the incoming rows are not carried over.
            if (is_two == 1) {
                arrayZhuhe = ArrayList<GuigeInfo>()
                for (one in arrayFirst.indices) {
                    for (two in arraySecond.indices) {
                        var info1 = GuigeInfo(0, "", "", "", "", "", "", "")
                        info1.spec_title = arrayFirst.get(one).spec_title
                        info1.id = arrayFirst.get(one).id
                        info1.spec_title1 = arraySecond.get(two).spec_title
                        info1.spec_price = ""
                        info1.bulk_price = ""
                        info1.spec_num = ""
                        arrayZhuhe.add(info1)
                    }
                }
            }
            // Renders the grid and makes linearZuhe visible.
            zhuhe()
        } else {
            // With no incoming rows, each level starts with one blank entry, so each list shows
            // one field to type into.
            var info = GuigeInfo(0, "", "", "", "", "", "", "")
            arrayFirst.add(info)
            var info1 = GuigeInfo(0, "", "", "", "", "", "", "")
            arraySecond.add(info1)
        }
        // Removes repeated names and keeps the first of each. The inner index runs downward, so a
        // removal never shifts an index still to be checked. Example: [S, M, S] becomes [S, M].
        // When the list shrinks below the outer index, the inner range is empty, so no
        // out-of-range element is read.
        for (two in 0..arraySecond.size - 1) {
            for (three in arraySecond.size - 1 downTo two + 1) {
                if (arraySecond[two].spec_title == arraySecond[three].spec_title) {
                    arraySecond.removeAt(three)
                }
            }
        }
        for (one in 0..arrayFirst.size - 1) {
            for (two in arrayFirst.size - 1 downTo one + 1) {
                if (arrayFirst[one].spec_title == arrayFirst[two].spec_title) {
                    arrayFirst.removeAt(two)
                }
            }
        }
        // Renders the level rows only after both lists are free of repeats.
        first()
        second()
    }

    override fun initListener() {
        // Adds a blank first-level row and re-renders the list. The grid does not change until
        // btnSubmit is pressed.
        imageGuigeAdd.setOnClickListener {
            val info = GuigeInfo(0, "", "", "", "", "", "", "")
            arrayFirst.add(info)
            first()
        }
        // Same as the button above, for the second level.
        imageGuigeAdd1.setOnClickListener {
            val info = GuigeInfo(0, "", "", "", "", "", "", "")
            arraySecond.add(info)
            second()
        }
        // Rebuilds the full cross-product from the current non-blank names. Values already entered
        // for a matching (spec_title, spec_title1) pair are carried over. A renamed or removed
        // name loses its price, number, bulk price and icon.
        btnSubmit.setOnClickListener {
            // Each flag turns true when its level has at least one non-blank name. Blank rows are
            // not rejected; they are skipped when the grid is built.
            var flag1 = false
            var flag2 = false
            for (i in arrayFirst.indices) {
                if (arrayFirst[i].spec_title != "") {
                    flag1 = true
                }
            }
            for (i in arraySecond.indices) {
                if (arraySecond[i].spec_title != "") {
                    flag2 = true
                }
            }
            if (!flag1) {
                showToastShort("请添加一级规格名称")
                return@setOnClickListener
            }
            if (!flag2) {
                showToastShort("请添加二级规格名称")
                return@setOnClickListener
            }
            // This lets onRightClick accept the grid from now on.
            is_zuhe = 1
            //组合规格
            val arrayTemp = ArrayList<GuigeInfo>()
            // Makes the cross-product of non-blank names, in first-level order. Example: first
            // [Red, "", Blue] and second [S, M] give (Red,S), (Red,M), (Blue,S), (Blue,M), and
            // each row takes the id of its first-level entry.
            for (i in arrayFirst.indices) {
                for (j in arraySecond.indices) {
                    if (arrayFirst[i].spec_title != "") {
                        if (arraySecond[j].spec_title != "") {
                            val info = GuigeInfo(0, "", "", "", "", "", "", "")
                            info.spec_title = arrayFirst[i].spec_title
                            info.id = arrayFirst.get(i).id
                            info.spec_title1 = arraySecond[j].spec_title
                            info.spec_price = ""
                            info.bulk_price = ""
                            info.spec_num = ""
                            arrayTemp.add(info)
                        }
                    }
                }
            }
            // Copies the entered values from the old grid by exact name pair. If the old grid
            // holds the same pair twice, the later row's values win.
            if (arrayZhuhe.size > 0) {
                for (i in arrayZhuhe.indices) {
                    for (j in arrayTemp.indices) {
                        if (arrayZhuhe[i].spec_title == arrayTemp[j].spec_title) {
                            if (arrayZhuhe[i].spec_title1 == arrayTemp[j].spec_title1) {
                                arrayTemp[j].spec_num = arrayZhuhe[i].spec_num
                                arrayTemp[j].spec_price = arrayZhuhe[i].spec_price
                                arrayTemp[j].bulk_price = arrayZhuhe[i].bulk_price
                                arrayTemp[j].icon = arrayZhuhe[i].icon
                                arrayTemp[j].icon_url = arrayZhuhe[i].icon_url
                            }
                        }
                    }
                }
            }
            // Swaps in the new list, and zhuhe() then rebuilds all row views so their watchers and
            // tags point at the new list.
            arrayZhuhe = arrayTemp
            zhuhe()
        }
    }

    override fun setContentView(): Int {
        return R.layout.ui_two_guige
    }

    override fun initView() {
    }

    override fun handler(msg: Message) {
    }

    /**
     * Checks run in this order: both group titles, then whether a grid exists, then every row's
     * price and quantity, then every bulk price. The first failure shows a toast and returns.
     */
    override fun onRightClick(v: View) {
        super.onRightClick(v)
        // Only the exact empty string is refused, so a title of spaces passes.
        if (editTitle.text.toString() == "") {
            showToastShort("请输入规格种类一")
            return
        }
        if (editTitle1.text.toString() == "") {
            showToastShort("请输入规格种类二")
            return
        }
        // is_zuhe becomes 1 only after a non-empty list was passed in, or after btnSubmit has
        // built the grid. Editing the level rows alone is not enough to confirm.
        if (is_zuhe == 0) {
            showToastShort("请先组合规格")
            return
        }
        var price = true
        var num = true
        var priceAll = true
        // The group titles are written into every row before any value is checked, so the rows
        // already carry them even when validation fails.
        for (index in arrayZhuhe.indices) {
            arrayZhuhe[index].title1 = editTitle1.text.toString()
            arrayZhuhe[index].title = editTitle.text.toString()
            if (arrayZhuhe[index].spec_price == "") {
                price = false
            }
            if (arrayZhuhe[index].spec_num == "") {
                num = false
            }
            if (arrayZhuhe[index].bulk_price == "") {
                priceAll = false
            }
        }
        if (!price || !num) {
            showToastShort("价格和数量不能为空")
            return
        }
        if (!priceAll) {
            showToastShort("批发价格不能为空")
            return
        }
        // Returns the grid under "spec" with result code 888. An ArrayList is Serializable, so the
        // cast holds.
        val intent = Intent()
        intent.putExtra("spec", arrayZhuhe as Serializable)
        setResult(888, intent)
        finish()
    }

    /**
     * Rebuilds every first-level row from arrayFirst. The tags are reset to the current indices on
     * each rebuild, which keeps them correct after a removal.
     */
    private fun first() {
        linearAddGuige.removeAllViews()
        for (i in arrayFirst.indices) {
            val info = arrayFirst[i]
            val flexView = LayoutInflater.from(this).inflate(R.layout.item_two_guige, null)
            flexView.findViewById<MediumEditView>(R.id.edit_spec_title).setText(info.spec_title)
            flexView.findViewById<MediumEditView>(R.id.edit_spec_title).tag = i
            // The remove icon is hidden only when a single row is left, so this button can never
            // empty the list.
            if (i == 0) {
                if (arrayFirst.size > 1) {
                    flexView.findViewById<ImageView>(R.id.image_guige_jian).visibility = View.VISIBLE
                } else {
                    flexView.findViewById<ImageView>(R.id.image_guige_jian).visibility = View.GONE
                }
            } else {
                flexView.findViewById<ImageView>(R.id.image_guige_jian).visibility = View.VISIBLE
            }
            // setText above runs before this watcher is attached, so filling the field does not
            // write back. Each later edit stores the text into arrayFirst at the row's tag.
            flexView.findViewById<MediumEditView>(R.id.edit_spec_title).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    val position = flexView.findViewById<MediumEditView>(R.id.edit_spec_title).tag as Int
                    arrayFirst[position].spec_title = flexView.findViewById<MediumEditView>(R.id.edit_spec_title).text.toString()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            })
            flexView.findViewById<ImageView>(R.id.image_guige_jian).tag = i
            flexView.findViewById<ImageView>(R.id.image_guige_jian).setOnClickListener {
                val position = flexView.findViewById<ImageView>(R.id.image_guige_jian).tag as Int
                // Removing a level only changes the level list. Combinations that used it stay in
                // arrayZhuhe until btnSubmit rebuilds them.
                arrayFirst.removeAt(position)
                // Re-rendering after the removal renumbers the tags of the rows that remain.
                first()
            }
            linearAddGuige.addView(flexView)
        }
    }

    /**
     * Rebuilds every grid row from arrayZhuhe: a "first,second" label, three editable fields and
     * an icon. Each field writes back into arrayZhuhe at its tag index.
     */
    private fun zhuhe() {
        linearAddZhuhe.removeAllViews()
        for (i in arrayZhuhe.indices) {
            val info = arrayZhuhe[i]
            val flexView = LayoutInflater.from(this).inflate(R.layout.item_zuhe_guige, null)
            flexView.findViewById<com.valtavia.library.weight.font.MediumTextView>(R.id.edit_zhuhe_title).setText(info.spec_title + "," + info.spec_title1)
            flexView.findViewById<com.valtavia.library.weight.font.MediumEditView>(R.id.edit_zhuhe_price).setText(info.spec_price)
            flexView.findViewById<com.valtavia.library.weight.font.MediumEditView>(R.id.edit_zhuhe_num).setText(info.spec_num)
            flexView.findViewById<com.valtavia.library.weight.font.MediumEditView>(R.id.edit_pifa_price).setText(info.bulk_price)
            // Each field's tag holds its row index, which its watcher reads back in
            // afterTextChanged.
            flexView.findViewById<com.valtavia.library.weight.font.MediumEditView>(R.id.edit_zhuhe_price).tag = i
            flexView.findViewById<com.valtavia.library.weight.font.MediumEditView>(R.id.edit_zhuhe_num).tag = i
            flexView.findViewById<com.valtavia.library.weight.font.MediumEditView>(R.id.edit_pifa_price).tag = i
            // Stores the bulk price as raw text. It is not parsed, and onRightClick only checks
            // that it is not empty.
            flexView.findViewById<com.valtavia.library.weight.font.MediumEditView>(R.id.edit_pifa_price).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    val position = flexView.findViewById<com.valtavia.library.weight.font.MediumEditView>(R.id.edit_pifa_price).tag as Int
                    arrayZhuhe[position].bulk_price = flexView.findViewById<com.valtavia.library.weight.font.MediumEditView>(R.id.edit_pifa_price).text.toString()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            })
            // Stores the price as raw text, without any numeric check.
            flexView.findViewById<com.valtavia.library.weight.font.MediumEditView>(R.id.edit_zhuhe_price).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    val position = flexView.findViewById<com.valtavia.library.weight.font.MediumEditView>(R.id.edit_zhuhe_price).tag as Int
                    arrayZhuhe[position].spec_price = flexView.findViewById<com.valtavia.library.weight.font.MediumEditView>(R.id.edit_zhuhe_price).text.toString()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            })
            // Stores the quantity as raw text, without any numeric check.
            flexView.findViewById<com.valtavia.library.weight.font.MediumEditView>(R.id.edit_zhuhe_num).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    val position = flexView.findViewById<com.valtavia.library.weight.font.MediumEditView>(R.id.edit_zhuhe_num).tag as Int
                    arrayZhuhe[position].spec_num = flexView.findViewById<com.valtavia.library.weight.font.MediumEditView>(R.id.edit_zhuhe_num).text.toString()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            })
            flexView.findViewById<ImageView>(R.id.img_spec).tag = i
            // A row with no uploaded icon shows the add-image placeholder.
            if (info.icon_url.isEmpty()) {
                flexView.findViewById<ImageView>(R.id.img_spec).setImageResource(R.drawable.pic_goods_spec_add_img)
            } else {
                ImageUtil.getInstance().loadImage(this, flexView.findViewById<ImageView>(R.id.img_spec), info.icon_url)
            }
            // The row index is captured per row, so the click sets mSelectSpecPosition to this row
            // before the photo dialog opens.
            val index = i
            flexView.findViewById<ImageView>(R.id.img_spec).setOnClickListener {
                mSelectSpecPosition = index
                mCurtSpecImageView = flexView.findViewById<ImageView>(R.id.img_spec)
                dialogPhoto()
            }
            linearAddZhuhe.addView(flexView)
        }
        // Makes the grid section visible on every call, including when arrayZhuhe is empty.
        linearZuhe.visibility = View.VISIBLE
    }

    /**
     * Mirrors first() for arraySecond and linearAddGuige1. It has the same tag renumbering and the
     * same rule that the last row cannot be removed.
     */
    private fun second() {
        linearAddGuige1.removeAllViews()
        for (i in arraySecond.indices) {
            val info = arraySecond[i]
            val flexView = LayoutInflater.from(this).inflate(R.layout.item_two_guige, null)
            flexView.findViewById<MediumEditView>(R.id.edit_spec_title).setText(info.spec_title)
            flexView.findViewById<MediumEditView>(R.id.edit_spec_title).tag = i
            if (i == 0) {
                if (arraySecond.size > 1) {
                    flexView.findViewById<ImageView>(R.id.image_guige_jian).visibility = View.VISIBLE
                } else {
                    flexView.findViewById<ImageView>(R.id.image_guige_jian).visibility = View.GONE
                }
            } else {
                flexView.findViewById<ImageView>(R.id.image_guige_jian).visibility = View.VISIBLE
            }
            flexView.findViewById<MediumEditView>(R.id.edit_spec_title).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    val position = flexView.findViewById<MediumEditView>(R.id.edit_spec_title).tag as Int
                    arraySecond[position].spec_title = flexView.findViewById<MediumEditView>(R.id.edit_spec_title).text.toString()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            })
            flexView.findViewById<ImageView>(R.id.image_guige_jian).tag = i
            flexView.findViewById<ImageView>(R.id.image_guige_jian).setOnClickListener {
                val position = flexView.findViewById<ImageView>(R.id.image_guige_jian).tag as Int
                arraySecond.removeAt(position)
                second()
            }
            linearAddGuige1.addView(flexView)
        }
    }

    /**
     * Bottom sheet with camera, gallery and cancel. Both picker paths end in request code 188,
     * which onActivityResult handles.
     */
    private fun dialogPhoto() {
        val view = layoutInflater.inflate(R.layout.dialog_photo, null)
        val dialogTips = AlertDialog.Builder(this).create()
        dialogTips.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogTips.show()
        // The custom content view is set after show().
        dialogTips.setContentView(view)
        dialogTips.setCanceledOnTouchOutside(true) //设置点击Dialog外部任意区域关闭Dialog
        val windowManager = windowManager
        val defaultDisplay = windowManager.defaultDisplay
        val attributes = dialogTips.window!!.attributes
        // Full display width, and y set to the display height pushes the dialog to the bottom of
        // the screen.
        attributes.width = defaultDisplay.width
        attributes.y = defaultDisplay.height
        dialogTips.window!!.setAttributes(attributes)
        dialogTips.findViewById<MediumTextView>(R.id.text_cancel).setOnClickListener {
            dialogTips.dismiss()
        }
        dialogTips.findViewById<MediumTextView>(R.id.text_dialog_photo).setOnClickListener {
            // Opens the camera when the base-class check passes. Otherwise it asks for three
            // permissions under 777, and onRequestPermissionsResult opens the camera once all
            // three are granted.
            if (checkCameraPremission()) {
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .forResult(188)
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 777)
            }
            dialogTips.dismiss()
        }
        // Opens the gallery for exactly one image, compressed, without cropping. Without
        // permission it asks for the two storage permissions under 888.
        dialogTips.findViewById<MediumTextView>(R.id.text_dialog_img).setOnClickListener {
            if (checkPhotoPremission()) {
                PictureSelector.create(this)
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
                        .forResult(188)
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 888)
            }
            dialogTips.dismiss()
        }
    }

    /**
     * The grant results are read by position, in the same order as the arrays requested in
     * dialogPhoto(). 777 expects three results and 888 expects two. An empty result array, such as
     * from a cancelled request, counts as not granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only 777 and 888 are handled, and a denial does nothing more.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            777 -> {
                if (grantResults.size > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    // Same camera call as in dialogPhoto, so the result also arrives under 188.
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .forResult(188)
                }
            }
            888 -> {
                if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Opens the gallery after the storage grant. maxSelectNum(1) still limits it
                    // to one image.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .minSelectNum(1)
                            .maxSelectNum(1)
                            .previewImage(false)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(true)
                            .enableCrop(false)
                            .compress(true)
                            .glideOverride(160, 160)
                            .withAspectRatio(1, 1)
                            .rotateEnabled(false)
                            .forResult(188)
                }
            }
        }
    }

    /**
     * 预览图片
     *
     * @param url 预览图片地址
     */
    protected fun imageBrower(url: String) {
        // Opens the library's preview screen for the single given url.
        val intent = BGAPhotoPreviewActivity.IntentBuilder(this)
                .saveImgDir(null) // 保存图片的目录，如果传 null，则没有保存图片功能
                .previewPhoto(url)
                .build()
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick from the camera or gallery (188) is handled. Cancelling leaves
        // the row's icon as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val selectList = PictureSelector.obtainMultipleResult(data) //获取选择的图片
            // Uploads each picked image's compressed file. Both picker calls cap selection at one,
            // so there is at most one upload.
            for (i in 0 until selectList.size) {
                showLoading("")
                HttpUtil.getInstance().postImageOneNoProgress(
                        Config.UPLOAD_IMAGE_URL,
                        selectList[i].compressPath,
                        Share.getToken(this),
                        "image/png",
                        Config.UPLOAD_CODE, object : Handler() {
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        val data = msg.obj as String
                        // The loading indicator is hidden only for messages whose what equals
                        // UPLOAD_CODE.
                        if (msg.what == Config.UPLOAD_CODE) {
                            hideLoading()
                            val json = JSONObject(data)
                            val code = json.optInt("code")
                            // On code 200, the uploaded image's id goes into icon and its url into
                            // icon_url on the row that was tapped, and it is shown in that row's
                            // saved image view. Any other code leaves the row unchanged and shows
                            // no message.
                            if (code == 200) {
                                val dataObj = json.optJSONObject("data")
                                val resp = BannerResp()
                                resp.imgurl = dataObj.getString("url")
                                resp.img_id = dataObj.getInt("id")
                                arrayZhuhe[mSelectSpecPosition].icon = dataObj.getString("id")
                                arrayZhuhe[mSelectSpecPosition].icon_url = dataObj.getString("url")
                                ImageUtil.getInstance().loadImage(this@TwoGuigeActivity, mCurtSpecImageView, dataObj.getString("url"))
                            }
                        }
                    }
                })
            }
        }
    }
}
