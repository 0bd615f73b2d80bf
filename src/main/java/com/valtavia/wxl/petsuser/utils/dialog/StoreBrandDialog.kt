/*
 * Shows a half-screen dialog pinned to the bottom with two lists: brand JSON objects, and the
 * "subset" children of the brand being shown. It returns the picked items through OnClick.
 * Selection state lives on the JSON objects as flags. On a brand, "isSelect" marks the one whose
 * children are listed, and "isChoose" means its id-0 child is on, so the brand itself is reported.
 * On a child, "isSelect" marks it picked. initView must build both adapters before setBrandList
 * seeds the shown brand and fills the child list. After that, brand taps swap the child list, and
 * child taps toggle flags under a three-pick limit counted by getSelectFieldList.
 */
package com.valtavia.wxl.petsuser.utils.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper
import com.valtavia.library.utils.log.HHLog
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import java.util.ArrayList
import kotlinx.android.synthetic.main.dialog_store_brand.*
import org.json.JSONArray
import org.json.JSONObject

/**
 * onClick only receives the selection on confirm; cancel closes without calling it.
 */
class StoreBrandDialog(context: Context, private val onClick: OnClick) : ProDialog(context) {
    private var mBrandAdapter: BrandAdapter? = null
    private var mChildAdapter: ChildAdapter? = null
    /**
     * This is the brand whose subset fills the child list. The child click handler writes
     * "isChoose" on it with !!, so setBrandList or a brand tap must set it first.
     */
    private var mSelectBrand: JSONObject? = null

    override fun initWindow() {
        window!!.attributes.let { lp ->
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT
            // Full width and half the screen height, e.g. a 1920 px tall screen gives 960 px.
            lp.height = Apps.getPhoneHeight() / 2
            window!!.attributes = lp
            window!!.setGravity(Gravity.BOTTOM)
        }
    }

    override fun initView() {

        // setBrandList and setChildDataList use both adapters with !!, so these must run first.
        initBrandRecyclerView()
        initChildRecyclerView()
    }

    fun setChildDataList() {
        // If the brand has no "subset" array, this non-null assignment throws.
        var modesArray: JSONArray = mSelectBrand!!.optJSONArray("subset")
        val childList: MutableList<JSONObject> = ArrayList()
        for (i in 0 until modesArray.length())
            // org.json's optJSONObject returns the stored child objects, not copies. So flags the
            // child adapter writes land inside the brand's own subset array, where
            // getSelectFieldList reads them.
            childList.add(modesArray.optJSONObject(i))
        mChildAdapter!!.setData(childList)
    }

    override fun initData() {
        setOnClickListener(R.id.btnCancel)
        setOnClickListener(R.id.btnConfirm)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> dismiss()
            R.id.btnConfirm -> {
                // Logs each pick, then passes the list to the callback and closes.
                for (i in 0 until getSelectFieldList().size)
                    HHLog.e("选择的分类：" + getSelectFieldList()[i].toString())
                onClick.onConfirmClick(getSelectFieldList())
                dismiss()
            }
        }
    }

    /**
     * 获取选中的参数
     */
    private fun getSelectFieldList(): ArrayList<JSONObject> {
        // Collects picks across every brand, not only the shown one: each brand flagged isChoose,
        // plus each selected child whose id is not 0. Example: brand A with isChoose, and brand B
        // with children 5 and 7 selected, gives 3 entries.
        var list: ArrayList<JSONObject> = arrayListOf()
        for (i in 0 until mBrandAdapter!!.data.size) {
            val obj = mBrandAdapter!!.getItem(i)
            if (obj.optBoolean("isChoose", false))
                list.add(obj)
            // A brand lacking a "subset" array makes this throw.
            val childArray = obj.optJSONArray("subset")!!
            for (j in 0 until childArray.length()) {
                val childObj = childArray.optJSONObject(j)
                // id-0 children are never returned, because their choice is reported through the
                // brand's isChoose. A child with no id also reads as 0 through optInt, so it is
                // skipped too.
                if (childObj.optBoolean("isSelect", false) && childObj.optInt("id") != 0)
                    list.add(childObj)
            }
        }
        return list
    }

    class BrandAdapter(recyclerView: RecyclerView?) :
        BGARecyclerViewAdapter<JSONObject>(recyclerView, R.layout.item_store_brand_choose) {

        override fun setItemChildListener(helper: BGAViewHolderHelper, viewType: Int) {
            // Only taps on itemLayout reach the dialog's item child click listener.
            helper.setItemChildClickListener(R.id.itemLayout)
        }

        override fun fillData(helper: BGAViewHolderHelper, position: Int, model: JSONObject) {
            val textName = helper.getTextView(R.id.text_title)
            textName.text = model.optString("title")
            val imgCheck = helper.getImageView(R.id.imgState)
            // The check icon stays hidden in the brand list. The layout is shared with
            // ChildAdapter, which does use it.
            imgCheck.visibility = View.INVISIBLE

            // The brand currently shown gets the white background. All others are grey.
            val isDySelect = model.optBoolean("isSelect", false)
            val itemLayout = helper.getView(R.id.itemLayout) as LinearLayout
            if (isDySelect) {
                itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                textName.setTextColor(Color.parseColor("#15d3cf"))
            } else {
                itemLayout.setBackgroundColor(Color.parseColor("#F5F5F5"))
                val isChoose = model.optBoolean("isChoose", false)
                if (isChoose) {
                    textName.setTextColor(Color.parseColor("#15d3cf"))
                } else {
                    val modesArray = model.optJSONArray("subset")
                    // A brand with any picked child also gets the accent text, so picks under
                    // brands not on screen stay marked.
                    var isSelectChild = false
                    for (i in 0 until modesArray.length())
                        if (modesArray.optJSONObject(i).optBoolean("isSelect", false)) {
                            isSelectChild = true
                            break
                        }
                    if (isSelectChild)
                        textName.setTextColor(Color.parseColor("#15d3cf"))
                    else
                        textName.setTextColor(Color.parseColor("#000000"))
                }
            }


        }
    }

    fun initBrandRecyclerView() {
        rvBrand.layoutManager = LinearLayoutManager(context)
        mBrandAdapter = BrandAdapter(rvBrand)
        rvBrand.adapter = mBrandAdapter
        rvBrand.itemAnimator = DefaultItemAnimator()
        mBrandAdapter!!.setOnItemChildClickListener(object : BGAOnItemChildClickListener {
            override fun onItemChildClick(parent: ViewGroup?, childView: View, position: Int) {
                // Set before the id check, for any forwarded child view.
                mSelectBrand = mBrandAdapter!!.getItem(position)
                when (childView.id) {
                    R.id.itemLayout -> {
                        // Exactly one brand ends with isSelect true, so only the tapped one is
                        // highlighted.
                        for (i in 0..(mBrandAdapter!!.data.size - 1))
                            if (i == position)
                                mBrandAdapter!!.getItem(i).put("isSelect", true)
                            else
                                mBrandAdapter!!.getItem(i).put("isSelect", false)
                        mBrandAdapter!!.notifyDataSetChanged()
                        // Replaces the child list with the tapped brand's subset.
                        setChildDataList()
                    }

                }
            }
        })

    }

    class ChildAdapter(recyclerView: RecyclerView?) :
        BGARecyclerViewAdapter<JSONObject>(recyclerView, R.layout.item_store_brand_choose) {

        override fun setItemChildListener(helper: BGAViewHolderHelper, viewType: Int) {
            helper.setItemChildClickListener(R.id.itemLayout)
        }

        override fun fillData(helper: BGAViewHolderHelper, position: Int, model: JSONObject) {
            val textName = helper.getTextView(R.id.text_title)
            textName.text = model.optString("title")
            val imgCheck = helper.getImageView(R.id.imgState)

            // Here isSelect drives both the accent text and the checked icon.
            val isChoose = model.optBoolean("isSelect", false)

            if (isChoose) {
                textName.setTextColor(Color.parseColor("#15d3cf"))
                imgCheck.setImageResource(R.drawable.yun_check_yes)
            } else {
                textName.setTextColor(Color.parseColor("#000000"))
                imgCheck.setImageResource(R.drawable.yun_check_not)
            }


        }
    }


    fun initChildRecyclerView() {
        rvChild.layoutManager = LinearLayoutManager(context)
        mChildAdapter = ChildAdapter(rvChild)
        rvChild.adapter = mChildAdapter
        rvChild.itemAnimator = DefaultItemAnimator()
        mChildAdapter!!.setOnItemChildClickListener(object : BGAOnItemChildClickListener {
            override fun onItemChildClick(parent: ViewGroup?, childView: View, position: Int) {
                val obj = mChildAdapter!!.getItem(position)

                when (childView.id) {
                    R.id.itemLayout -> {
                        // The limit only applies when turning an item on; turning one off is
                        // always allowed. It counts the whole selection from getSelectFieldList,
                        // including brands flagged isChoose. Example: brand A chosen plus two
                        // children of brand B counts 3, so a fourth tap is refused.
                        var isChoose = obj.optBoolean("isSelect", false)
                        if (!isChoose) {
                            //如果要被选中 就检测选中的数量 少于3个 就允许选中
                            if (getSelectFieldList().size >= 3) {
                                showToast("最多选择3个分类")
                                return
                            }
                        }

                        // The toggle happens before the flag bookkeeping below, which depends on
                        // the new state.
                        obj.put("isSelect", !isChoose)

                        // A specific child was toggled, on or off. The brand stops counting as
                        // chosen whole, and its id-0 entry is switched off.
                        if (obj.optInt("id") != 0) {
                            mSelectBrand!!.put("isChoose", false)
                            //如果有不限 就取消掉
                            for (i in 0..(mChildAdapter!!.data.size - 1)) {
                                val objAll = mChildAdapter!!.getItem(i)
                                if (objAll.optInt("id") == 0) {
                                    objAll.put("isSelect", false)
                                    break;
                                }
                            }
                        } else {  //不限
                            // Re-read after the toggle, so this holds the new state of the id-0
                            // entry.
                            isChoose = obj.optBoolean("isSelect", false)  //切换成不限就选中品牌 取消其他分类
                            // Turning id 0 on marks the brand chosen and clears its other
                            // children. Example: with children 0, 5 and 7, and 5 and 7 on, the
                            // pick count drops from 2 to 1.
                            if (isChoose) {
                                mSelectBrand!!.put("isChoose", true)
                                for (i in 0..(mChildAdapter!!.data.size - 1)) {
                                    val objAll = mChildAdapter!!.getItem(i)
                                    if (i != position) {
                                        objAll.put("isSelect", false)
                                    }
                                }

                            } else {
                                mSelectBrand!!.put("isChoose", false)
                            }
                        }
                        mChildAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    fun setTipsTitle(tipsTitle: String) {
        textTitle.text = tipsTitle
    }

    /**
     * color is a color int, such as Color.RED, not a resource id.
     */
    fun setTipsTitle(tipsTitle: String, color: Int) {
        textTitle.text = tipsTitle
        textTitle.setTextColor(color)
    }

    /**
     * position must index into list. That item gets isSelect true and becomes mSelectBrand.
     * Otherwise mSelectBrand keeps its old value, null on first use, and setChildDataList throws.
     * The other items' isSelect flags are left as given.
     */
    fun setBrandList(list: ArrayList<JSONObject>, position: Int) {
        for (i in 0..(list.size - 1)) {
            val obj: JSONObject = list.get(i)
            if (i == position) {
                obj.put("isSelect", true)
                mSelectBrand = obj
                break
            }
        }
        mBrandAdapter!!.data = list
        setChildDataList()
    }

    /**
     * The list holds brands flagged isChoose and specific children, in brand order, as built by
     * getSelectFieldList.
     */
    interface OnClick {
        fun onConfirmClick(selectFieldList: ArrayList<JSONObject>)
    }

    override fun initLayoutId(): Int {
        return R.layout.dialog_store_brand
    }
}
