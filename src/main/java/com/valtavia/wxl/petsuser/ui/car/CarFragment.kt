/*
 * Runs a two-tab screen: a shopping cart grouped by shop, and a list of saved (collected) goods,
 * with a two-column recommended-goods grid shown on the cart tab. Every server call builds a JSON
 * body with the user token and posts it through HttpUtil with a request code. handler then
 * branches on msg.what with that same code to parse the reply and update lists, the footer or a
 * toast. The mutable fields are shared state between click listeners and handler. Row indices, the
 * comma-joined id string and the type value must be set by a click before the request whose reply
 * reads them.
 */
package com.valtavia.wxl.petsuser.ui.car

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.util.TypedValue
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.valtavia.library.utils.image.ImageUtil
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProV4Fragment
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogChooseSpecBinding
import com.valtavia.wxl.petsuser.databinding.FragmentCarBinding
import com.valtavia.wxl.petsuser.info.CarInfo
import com.valtavia.wxl.petsuser.info.CollectionInfo
import com.valtavia.wxl.petsuser.info.GoodsInfo1
import com.valtavia.wxl.petsuser.info.UserGondsInfo
import com.valtavia.wxl.petsuser.ui.car.activity.SettlementActivity
import com.valtavia.wxl.petsuser.ui.car.adapter.CarAdapter
import com.valtavia.wxl.petsuser.ui.car.adapter.CollectionCarAdapter
import com.valtavia.wxl.petsuser.ui.main.activity.GoodsDetailActivity
import com.valtavia.wxl.petsuser.ui.main.activity.StoreDetailActivity
import com.valtavia.wxl.petsuser.ui.main.adapter.GoodsAdapter
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONArray
import org.json.JSONObject

class CarFragment : ProV4Fragment() {

    /**
     * View binding for the fragment layout; it is assigned in createView and read by every other
     * method, so nothing may touch it before createView runs.
     */
    lateinit var databing: FragmentCarBinding

    /**
     * Adapter for the recommended-goods grid; handler branch 5 fills it and initAdapterList
     * creates it.
     */
    var adapter: GoodsAdapter? = null

    /**
     * Index of the shop group (or collection row) last acted on. Click handlers set it, and
     * checkGoodsChoose, dialogSpec, changeSpec and handler branch 6 read it later.
     */
    var position = 0

    /**
     * Id of the spec currently highlighted in the spec dialog; 0 means none is chosen and blocks
     * the confirm button.
     */
    var specs_id = 0

    /**
     * Product id copied from the collection row whose add-to-cart button opened the spec dialog;
     * addCar sends it.
     */
    var products_id = 0

    /**
     * True only when every group (cart tab) or every row (collection tab) is selected; checkChoose
     * keeps it current and the select-all toggle reads it to decide whether to clear or fill.
     */
    var is_choose = false

    /**
     * Spec-picker dialog; handler branch 8 dismisses it after a successful add, so it must exist
     * whenever request code 8 is sent.
     */
    var dialog_tips: Dialog? = null

    lateinit var specBinding: DialogChooseSpecBinding

    /**
     * Overloaded request flag: for postCollection, 1 collects and 2 un-collects; for changeNum, 1
     * increments and 2 decrements. The handler reads whichever value was set last, so no other
     * request that sets it may start before a reply arrives.
     */
    var type = 0

    /**
     * Which tab is active: true for the cart, false for collections; most listeners branch on it.
     */
    var is_car = true

    /**
     * Comma-joined ids sent to the server, e.g. chosen items with ids 5 and 9 give "5,9";
     * depending on the action it holds cart row ids or product ids.
     */
    var cart_id = ""

    var adapterCar: CarAdapter? = null

    var adapterGoods: CollectionCarAdapter? = null

    /**
     * One-based page number shared by the collection list and the recommended grid; refresh and
     * tab switches reset it to 1 and load-more increments it.
     */
    var page = 1

    /**
     * Running total of selected cart lines, rebuilt from zero on every checkChoose call.
     */
    var price = 0.0

    /**
     * Cart groups, one per shop, each with its products_list. A group's status is 1 when all its
     * lines are selected, and each line's is_choose flags its own selection.
     */
    var collectListCar: ArrayList<CarInfo> = ArrayList()

    var collectListGoods: ArrayList<CollectionInfo> = ArrayList()

    var collectList: ArrayList<GoodsInfo1> = ArrayList()

    /**
     * Spec options of the product in the open dialog. The status field marks the highlighted
     * option, and num is its stock.
     */
    var specs: ArrayList<UserGondsInfo.ProductsDTO.SpecsListDTO> = ArrayList()

    /**
     * Flags the fragment as prepared for loadData and inflates the binding that every later call
     * relies on.
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isPrepared = true

        databing = FragmentCarBinding.inflate(inflater)
        return databing.root
    }

    /**
     * Builds the recommended grid and requests its first page, then wires every click and refresh
     * listener. The cart and collection lists themselves are built and loaded by changeText or
     * onResume.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initAdapterList()

        getInfo()

        // Switching tabs goes through changeText, which rebuilds the matching adapter and fetches
        // its data.
        databing.relativeCar.setOnClickListener {
            is_car = true
            changeText(1)
        }

        databing.relativeCollection.setOnClickListener {
            is_car = false
            changeText(2)
        }

        // Select-all toggle. If everything is already selected it clears every flag; otherwise it
        // sets every flag. On the cart tab both the group status and each line's is_choose change,
        // so groups stay consistent with their lines.
        databing.linearChoose.setOnClickListener {
            if (is_car) {
                if (is_choose) {
                    for (i in collectListCar.indices) {
                        collectListCar[i].status = 0
                        for (j in collectListCar[i].products_list.indices) {
                            collectListCar[i].products_list[j].is_choose = 0
                        }
                    }
                } else {
                    for (i in collectListCar.indices) {
                        collectListCar[i].status = 1
                        for (j in collectListCar[i].products_list.indices) {
                            collectListCar[i].products_list[j].is_choose = 1
                        }
                    }
                }
                adapterCar!!.notifyDataSetChanged()
            } else {
                if (is_choose) {
                    for (i in collectListGoods.indices) {
                        collectListGoods[i].is_choose = 0
                    }
                } else {
                    for (i in collectListGoods.indices) {
                        collectListGoods[i].is_choose = 1
                    }
                }
                adapterGoods!!.notifyDataSetChanged()
            }
            // Recomputes the total and the select-all icon from the flags just written.
            checkChoose()
        }

        // The manage button flips between the "管理" and "完成" labels. The current label text is the
        // only record of which mode is on, so it must match these literals exactly.
        databing.linearManager.setOnClickListener {
            if (databing.textManager.text == "管理") {
                databing.textManager.text = "完成"
                // Cart edit mode hides the price footer and shows the collect and delete actions
                // for selected lines.
                if (is_car) {
                    databing.linearDelete.visibility = View.VISIBLE
                    databing.linearprice.visibility = View.GONE
                    databing.imageManager.visibility = View.GONE
                    databing.textDelete1.visibility = View.GONE
                    databing.textAddCollection.visibility = View.VISIBLE
                    databing.textDelete.visibility = View.VISIBLE
                    databing.relativeBottom.visibility = View.VISIBLE
                } else {
                    databing.relativeBottom.visibility = View.VISIBLE
                    databing.linearDelete.visibility = View.VISIBLE
                    databing.linearprice.visibility = View.GONE
                    databing.imageManager.visibility = View.GONE
                    databing.textAddCollection.visibility = View.GONE
                    databing.textDelete.visibility = View.GONE
                    databing.textDelete1.visibility = View.VISIBLE

                    // Collection rows carry a manager flag that the collection adapter reads to
                    // draw rows in edit mode.
                    for (i in collectListGoods.indices) {
                        collectListGoods[i].manager = 1
                    }
                    adapterGoods!!.notifyDataSetChanged()
                }
            } else {
                databing.textManager.text = "管理"
                if (is_car) {
                    databing.linearDelete.visibility = View.GONE
                    databing.linearprice.visibility = View.VISIBLE
                    databing.imageManager.visibility = View.VISIBLE
                } else {
                    databing.textManager.text = "管理"
                    databing.relativeBottom.visibility = View.GONE
                    databing.relativeBottom.visibility = View.GONE
                    databing.imageManager.visibility = View.VISIBLE
                    for (i in collectListGoods.indices) {
                        collectListGoods[i].manager = 0
                    }
                    adapterGoods!!.notifyDataSetChanged()
                }
            }
        }

        // Moves the selected cart lines to collections. It joins their product ids (not cart row
        // ids) into cart_id, and sends type 1 so the reply toast reads as a collect.
        databing.textAddCollection.setOnClickListener {
            cart_id = ""
            for (i in collectListCar.indices) {
                for (j in collectListCar[i].products_list.indices) {
                    if (collectListCar[i].products_list[j].is_choose == 1) {
                        if (cart_id == "") {
                            cart_id = collectListCar[i].products_list[j].products_id.toString()
                        } else {
                            cart_id += "," + collectListCar[i].products_list[j].products_id.toString()
                        }
                    }
                }
            }
            if (cart_id == "") {
                showShortToast(activity!!, "请选择要收藏的商品")
                return@setOnClickListener
            }
            type = 1
            postCollection()
        }

        // Deletes the selected cart lines by cart row id, which differs from the product ids used
        // by the collect button. A bottom popup asks for confirmation before deleteCar runs.
        databing.textDelete.setOnClickListener {
            cart_id = ""
            for (i in collectListCar.indices) {
                for (j in collectListCar[i].products_list.indices) {
                    if (collectListCar[i].products_list[j].is_choose == 1) {
                        if (cart_id == "") {
                            cart_id = collectListCar[i].products_list[j].id.toString()
                        } else {
                            cart_id += "," + collectListCar[i].products_list[j].id.toString()
                        }
                    }
                }
            }
            if (cart_id == "") {
                showShortToast(activity!!, "请选择要删除的商品")
                return@setOnClickListener
            }

            // Ask for confirmation before deleting the chosen cart items
            val popu =
                LayoutInflater.from(activity).inflate(R.layout.more_delete_car_dialog, null) as View
            val window = PopupWindow(
                popu, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true
            )
            window.animationStyle = R.style.PopupBottomAnimation
            val textSave = popu.findViewById(R.id.text_save) as TextView
            val textCancel = popu.findViewById(R.id.text_cancel) as TextView
            // Confirm sends the delete. A success reply (code 2) reloads the cart.
            textSave.setOnClickListener {
                deleteCar()
                window.dismiss()
            }
            textCancel.setOnClickListener { window.dismiss() }
            window.isOutsideTouchable = true
            window.showAtLocation(popu, Gravity.BOTTOM, 0, 0)
        }

        // Removes selected collection rows by product id with type 2. On success handler branch 3
        // reloads page 1 of the collection list.
        databing.textDelete1.setOnClickListener {
            cart_id = ""
            for (i in collectListGoods.indices) {
                if (collectListGoods[i].is_choose == 1) {
                    if (cart_id == "") {
                        cart_id = collectListGoods[i].products_id.toString()
                    } else {
                        cart_id += "," + collectListGoods[i].products_id.toString()
                    }
                }
            }
            if (cart_id == "") {
                showShortToast(activity!!, "请选择要删除的收藏商品")
                return@setOnClickListener
            }
            type = 2
            postCollection()
        }

        // Pull-to-refresh restarts paging at 1 and clears the no-more-data state. On the cart tab
        // it reloads both the cart and the recommended grid.
        databing.refreshLayout.setOnRefreshListener {
            page = 1
            databing.refreshLayout.resetNoMoreData()
            if (is_car) {
                getCar()
                getInfo()
            } else {
                getCollection()
            }
        }

        // Load-more pages the recommended grid on the cart tab, because the cart list itself is
        // not paged, and pages the collection list on the other tab.
        databing.refreshLayout.setOnLoadMoreListener {
            if (is_car) {
                page += 1
                getInfo()
            } else {
                page += 1
                getCollection()
            }
        }

        // Builds the checkout payload from selected lines only. Each entry carries products_id,
        // specs_id and num. Example: two selected lines with ids 3 and 8 give a two-object JSON
        // array.
        databing.textSubmit.setOnClickListener {
            val data = JSONArray()
            var num = 0
            for (i in collectListCar.indices) {
                for (j in collectListCar[i].products_list.indices) {
                    if (collectListCar[i].products_list[j].is_choose == 1) {
                        // A selected line whose status is not 1 is counted, and any such line
                        // blocks checkout before the payload is used.
                        if (collectListCar[i].products_list[j].status != 1) {
                            num += 1
                        }
                        if (collectListCar[i].products_list[j].is_choose == 1) {
                            val product = JSONObject()
                            product.put(
                                "products_id", collectListCar[i].products_list[j].products_id
                            )
                            product.put("specs_id", collectListCar[i].products_list[j].specs_id)
                            product.put("num", collectListCar[i].products_list[j].num)
                            data.put(product)
                        }
                    }
                }
            }

            if (num != 0) {
                showShortToast(activity!!, "失效商品不能购买")
                return@setOnClickListener
            }
            if (data.length() == 0) {
                showShortToast(activity!!, "请选择要结算的商品")
                return@setOnClickListener
            }
            // Hands the JSON array as a string to SettlementActivity, with is_cart 1 marking that
            // the order comes from the cart.
            val intent = Intent(activity, SettlementActivity::class.java)
            intent.putExtra("data", data.toString())
            intent.putExtra("is_cart", 1)
            startActivity(intent)
        }
    }

    /**
     * Only when a login token is stored, reloads the active tab from page 1 and resets the manage
     * mode so its label and footer match a fresh list.
     */
    override fun onResume() {
        super.onResume()
        if (Share.getToken(activity!!) != "") {
            page = 1
            if (is_car) {
                databing.textManager.text = "管理"
                databing.linearDelete.visibility = View.GONE
                databing.linearprice.visibility = View.VISIBLE
                databing.imageManager.visibility = View.VISIBLE

                changeText(1)
                initAdapterCar()
                getCar()
            } else {
                databing.textManager.text = "管理"
                databing.relativeBottom.visibility = View.GONE
                databing.imageManager.visibility = View.VISIBLE

                changeText(2)
                initAdapterGoods()
                getCollection()
            }
        }
    }

    /**
     * Returns early until createView has set isPrepared.
     */
    override fun loadData() {
        if (!isPrepared) {
            return
        }
        isVisable
    }

    /**
     * Dispatches server replies by request code: 1 cart list, 2 delete, 3 collect or un-collect, 4
     * collection page, 5 recommended page, 6 quantity change, 8 add to cart. Each reply is parsed
     * from msg.obj as a JSON string, and only code 200 counts as success.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun handler(msg: Message) {
        hideLoading()

        val s = msg.obj as String
        when (msg.what) {
            // Cart list reply. Refresh spinners stop whatever the code, and the loaded groups and
            // lines all start unselected before reaching the adapter.
            1 -> {
                val json = JSONObject(s)
                val code = json.optInt("code")
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                if (code == 200) {
                    val data = json.optJSONObject("data")!!
                    val arr: ArrayList<CarInfo> = gson!!.fromJson(data.optString("cart_list"),
                        object : TypeToken<ArrayList<CarInfo>>() {}.type)
                    for (i in arr.indices) {
                        for (j in arr[i].products_list.indices) {
                            arr[i].products_list[j].is_choose = 0
                        }
                        arr[i].status = 0
                    }
                    adapterCar!!.updateDataClear(arr)
                    // Recomputes the footer total and select-all icon from collectListCar after
                    // the reload.
                    checkChoose()
                }
            }

            2 -> {
                val json = JSONObject(s)
                val code = json.optInt("code")
                if (code == 200) {
                    getCar()
                }
            }

            // Collect replies show a toast only. Un-collect replies also reload page 1 of
            // collections so removed rows disappear.
            3 -> {
                val json = JSONObject(s)
                val code = json.optInt("code")
                if (code == 200) {
                    if (type == 1) {
                        showShortToast(activity!!, "收藏成功")
                    } else {
                        showShortToast(activity!!, "取消收藏成功")
                        page = 1
                        getCollection()
                    }
                }
            }

            // Collection page reply. Page 1 replaces the list and toggles the empty-state view by
            // size; later pages append.
            4 -> {
                val json = JSONObject(s)
                val code = json.optInt("code")
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                if (code == 200) {
                    val data = json.optString("data")
                    val arr: ArrayList<CollectionInfo> = gson!!.fromJson(data,
                        object : TypeToken<ArrayList<CollectionInfo>>() {}.type)
                    if (page == 1) {
                        adapterGoods!!.updateDataClear(arr)
                        if (arr.size == 0) {
                            databing.linearNoData.textNoData.text = "暂无数据"
                            databing.linearNoData.linearNoData.visibility = View.VISIBLE
                            databing.recyclerCollection.visibility = View.GONE
                        } else {
                            databing.linearNoData.linearNoData.visibility = View.GONE
                            databing.recyclerCollection.visibility = View.VISIBLE
                        }
                    } else {
                        adapterGoods!!.updateData(arr)
                    }
                } else if (page == 1) {
                    databing.linearNoData.linearNoData.visibility = View.VISIBLE
                    databing.recyclerCollection.visibility = View.GONE
                }
            }

            // Recommended grid reply. Each item's img is copied into img_url for the adapter, and
            // an empty page marks the end so load-more stops.
            5 -> {
                val json = JSONObject(s)
                val code = json.optInt("code")
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                databing.refreshLayout.resetNoMoreData()
                if (code == 200) {
                    val data = json.optString("data")
                    val arr: ArrayList<GoodsInfo1> = gson!!.fromJson(
                        data, object : TypeToken<ArrayList<GoodsInfo1>>() {}.type
                    )
                    for (i in arr.indices) {
                        arr[i].img_url = arr[i].img
                    }
                    if (arr.size == 0) {
                        databing.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    if (page == 1) {
                        adapter!!.updateDataClear(arr)
                    } else {
                        adapter!!.updateData(arr)
                    }
                }
            }

            // Quantity reply. It changes the local count by one instead of refetching, using the
            // position, position1 and type set by the plus or minus click. The group status and
            // total are then recomputed, and only that group row is redrawn.
            6 -> {
                val json = JSONObject(s)
                val code = json.optInt("code")
                if (code == 200) {
                    if (type == 1) {
                        collectListCar[position].products_list[position1].num++
                    } else {
                        collectListCar[position].products_list[position1].num--
                    }
                    checkGoodsChoose()
                    adapterCar!!.notifyItemChanged(position, "notify")
                }
            }

            // Add-to-cart reply. Closes the spec dialog on success; on failure the dialog stays
            // open.
            8 -> {
                val json = JSONObject(s)
                val code = json.optInt("code")
                if (code == 200) {
                    showToastShort(activity!!, "加入购物车成功")
                    if (dialog_tips!!.isShowing) {
                        dialog_tips!!.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Index of the line inside the group at position, parsed from the first part of a child view's
     * tag.
     */
    var position1 = 0

    /**
     * Sends the cart row ids in cart_id for deletion, with reply code 2.
     */
    fun deleteCar() {
        val json = JSONObject()
        json.put("token", Share.getToken(requireActivity()))
        json.put("cart_id", cart_id)
        HttpUtil.getInstance().postJson(Config.CAR_DELETE_URL, json.toString(), 2, "", handler)
        showLoading("")
    }

    /**
     * Sends cart_id as ids together with type, so the same endpoint both collects (1) and
     * un-collects (2), with reply code 3.
     */
    private fun postCollection() {
        val json = JSONObject()
        json.put("token", Share.getToken(requireActivity()))
        json.put("ids", cart_id)
        json.put("type", type)
        HttpUtil.getInstance()
            .postJson(Config.CAR_COLLECTION_URL, json.toString(), 3, "", handler)
        showLoading("")
    }

    /**
     * Requests the whole cart in one call with no page parameter, with reply code 1.
     */
    private fun getCar() {
        val json = JSONObject()
        json.put("token", Share.getToken(requireActivity()))
        json.put("uid", Share.getUid(requireActivity()))
        HttpUtil.getInstance().postJson(Config.CAR_LIST_URL, json.toString(), 1, "", handler)
        showLoading("")
    }

    /**
     * Requests one page of collections, with reply code 4.
     */
    private fun getCollection() {
        val json = JSONObject()
        json.put("token", Share.getToken(requireActivity()))
        json.put("page", page)
        json.put("type", 1)
        HttpUtil.getInstance().postJson(Config.COLLECTION_LIST_URL, json.toString(), 4, "", handler)
        showLoading("")
    }

    /**
     * Requests one page of the recommended product list, with reply code 5.
     */
    private fun getInfo() {
        val json = JSONObject()
        json.put("token", Share.getToken(activity!!))
        json.put("page", page)
        json.put("is_special", 1)
        json.put("type", 1)
        json.put("fast_load", 1)
        HttpUtil.getInstance()
            .postJson(Config.SHOP_PRODUCT_LIST_URL, json.toString(), 5, "", handler)
        showLoading("")
    }

    private fun initAdapterCar() {
        databing.recyclerCollection.visibility = View.GONE
        databing.recyclerView.visibility = View.VISIBLE
        collectListCar = ArrayList()
        databing.recyclerView.layoutManager =
            LinearLayoutManager(activity)
        adapterCar = CarAdapter(
            activity!!,
            collectListCar,
            click = object :
                View.OnClickListener {
                override fun onClick(p0: View) {
                    when (p0.id) {
                        // Group checkbox: selects or clears every line in the group with it, then
                        // refreshes the total and that row.
                        R.id.image_choose -> {
                            position = p0.tag.toString().toInt()
                            if (collectListCar[position].status == 1) {
                                collectListCar[position].status = 0
                                for (i in 0 until collectListCar[position].products_list.size) {
                                    collectListCar[position].products_list[i].is_choose = 0
                                }
                            } else {
                                collectListCar[position].status = 1
                                for (i in 0 until collectListCar[position].products_list.size) {
                                    collectListCar[position].products_list[i].is_choose = 1
                                }
                            }
                            checkChoose()
                            adapterCar!!.notifyItemChanged(position, "notify")
                        }

                        R.id.linearStore -> {
                            position = p0.tag.toString().toInt()
                            val intent = Intent(context, StoreDetailActivity::class.java)
                            intent.putExtra("id", collectListCar[position].shop_id)
                            startActivity(intent)
                        }

                        // Line checkbox: toggles one line, then checkGoodsChoose updates the group
                        // flag and the total.
                        R.id.image_child_choose -> {
                            val positions = p0.tag.toString().split(",")
                            position = positions[1].toInt()
                            position1 = positions[0].toInt()
                            if (collectListCar[position].products_list[position1].is_choose == 0) {
                                collectListCar[position].products_list[position1].is_choose = 1
                            } else {
                                collectListCar[position].products_list[position1].is_choose = 0
                            }
                            adapterCar!!.notifyItemChanged(position, "notify")
                            checkGoodsChoose()
                        }

                        // Opens product detail only for lines whose status is 1.
                        R.id.linear_all -> {
                            val positions = p0.tag.toString().split(",")
                            position = positions[1].toInt()
                            position1 = positions[0].toInt()
                            if (collectListCar[position].products_list[position1].status == 1) {
                                val intent = Intent(activity!!, GoodsDetailActivity::class.java)
                                intent.putExtra(
                                    "id",
                                    collectListCar[position].products_list[position1].products_id
                                )
                                startActivity(intent)
                            }
                        }

                        // Increment is sent only while num is below specs_num. For example, num 4
                        // with specs_num 5 sends one request; at 5 nothing is sent.
                        R.id.image_jia -> {
                            val positions = p0.tag.toString().split(",")
                            position = positions[1].toInt()
                            position1 = positions[0].toInt()
                            if (collectListCar[position].products_list[position1].num < collectListCar[position].products_list[position1].specs_num) {
                                cart_id =
                                    collectListCar[position].products_list[position1].id.toString()
                                type = 1
                                changeNum()
                            }
                        }

                        // Decrement is sent only while num is above 1, so the quantity never drops
                        // below 1 through this button.
                        R.id.image_jian -> {
                            val positions = p0.tag.toString().split(",")
                            position = positions[1].toInt()
                            position1 = positions[0].toInt()
                            if (collectListCar[position].products_list[position1].num > 1) {
                                type = 2
                                cart_id =
                                    collectListCar[position].products_list[position1].id.toString()
                                changeNum()
                            }
                        }
                    }
                }
            })
        databing.recyclerView.adapter = adapterCar
    }

    /**
     * Rebuilds the collection list and adapter and shows the collection recycler instead of the
     * cart one. Rows are tagged with their index.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapterGoods() {
        databing.recyclerCollection.visibility = View.VISIBLE
        databing.recyclerView.visibility = View.GONE
        collectListGoods = ArrayList()
        databing.recyclerCollection.layoutManager =
            LinearLayoutManager(activity)
        adapterGoods = CollectionCarAdapter(
            activity!!,
            collectListGoods,
            click = object :
                View.OnClickListener {
                override fun onClick(p0: View) {
                    when (p0.id) {
                        R.id.image_choose -> {
                            position = p0.tag.toString().toInt()
                            if (collectListGoods[position].is_choose == 1) {
                                collectListGoods[position].is_choose = 0
                            } else {
                                collectListGoods[position].is_choose = 1
                            }
                            checkChoose()
                            adapterGoods!!.notifyItemChanged(position, "notify")
                        }

                        // Add-to-cart from a collection row needs at least one spec. Otherwise it
                        // toasts and opens no dialog; the return exits onClick only.
                        R.id.text_add_car -> {
                            position = p0.tag.toString().toInt()
                            specs = collectListGoods[position].specs
                            if (specs.size == 0) {
                                showShortToast(activity!!, "该商品待完善")
                                return
                            }
                            products_id = collectListGoods[position].products_id
                            dialogSpec()
                        }
                    }
                }
            })
        databing.recyclerCollection.adapter = adapterGoods
        // Row taps open product detail only when the row's status is 1.
        adapterGoods!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                if (collectListGoods[position].status == 1) {
                    val intent = Intent(activity!!, GoodsDetailActivity::class.java)
                    intent.putExtra("id", collectListGoods[position].products_id)
                    startActivity(intent)
                }
            }

            override fun onLongClick(position: Int) {

            }
        })
    }


    /**
     * Recomputes selection state for the active tab. On the cart tab it also rebuilds the total
     * from selected lines as price times num, e.g. "12.5" x 2 plus "3" x 1 gives 28.0. Select-all
     * shows as checked only when the selected count is non-zero and equals the list size, so an
     * empty list shows unchecked.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun checkChoose() {
        price = 0.0
        if (is_car) {
            var num = 0
            for (i in collectListCar.indices) {
                if (collectListCar[i].status == 1) {
                    num += 1
                }
                for (j in collectListCar[i].products_list.indices) {
                    if (collectListCar[i].products_list[j].is_choose == 1) {
                        price += collectListCar[i].products_list[j].product_price.toDouble() * collectListCar[i].products_list[j].num
                    }
                }
            }
            if (num != 0) {
                if (collectListCar.size == num) {
                    is_choose = true
                    databing.imageChoose.setImageResource(R.drawable.yun_check_yes)
                } else {
                    is_choose = false
                    databing.imageChoose.setImageResource(R.drawable.yun_check_not)
                }
            } else {
                is_choose = false
                databing.imageChoose.setImageResource(R.drawable.yun_check_not)
            }
            // Only the cart tab writes the price label; the collection branch leaves it unchanged.
            databing.textPrice.text = df.format(price)
        } else {
            var num = 0
            for (i in collectListGoods.indices) {
                if (collectListGoods[i].is_choose == 1) {
                    num += 1
                }
            }
            if (num != 0) {
                if (collectListGoods.size == num) {
                    is_choose = true
                    databing.imageChoose.setImageResource(R.drawable.yun_check_yes)
                } else {
                    is_choose = false
                    databing.imageChoose.setImageResource(R.drawable.yun_check_not)
                }
            } else {
                is_choose = false
                databing.imageChoose.setImageResource(R.drawable.yun_check_not)
            }
        }
    }

    /**
     * Marks the group at position as selected only when all its lines are, then refreshes the
     * totals. A group with no lines counts as fully selected, because 0 equals the size.
     */
    fun checkGoodsChoose() {
        var num = 0
        for (j in collectListCar[position].products_list.indices) {
            if (collectListCar[position].products_list[j].is_choose == 1) {
                num += 1
            }
        }
        if (collectListCar[position].products_list.size == num) {
            collectListCar[position].status = 1
        } else {
            collectListCar[position].status = 0
        }
        checkChoose()
    }

    /**
     * Resets both tab labels to the medium font at the smaller size, then highlights the chosen
     * tab with the bold font at the larger size. It also resets manage mode, rebuilds that tab's
     * adapter and starts its fetch. Values other than 1 or 2 only reset the labels.
     */
    fun changeText(type: Int) {
        databing.imageCar.visibility = View.GONE
        databing.textCar.setTypeface(
            Typeface.createFromAsset(
                activity!!.assets, "fonts/medium.TTF"
            )
        )
        databing.textCar.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity!!.resources.getDimension(R.dimen.qb_px_34))
        databing.imageCollection.visibility = View.GONE
        databing.textCollection.setTypeface(
            Typeface.createFromAsset(
                activity!!.assets, "fonts/medium.TTF"
            )
        )
        databing.textCollection.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity!!.resources.getDimension(R.dimen.qb_px_34))
        if (type == 1) {
            databing.linearTui.visibility = View.VISIBLE
            databing.imageCar.visibility = View.VISIBLE
            databing.relativeBottom.visibility = View.VISIBLE
            databing.textCar.setTypeface(
                Typeface.createFromAsset(
                    activity!!.assets, "fonts/bold.TTF"
                )
            )
            databing.textCar.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity!!.resources.getDimension(R.dimen.qb_px_38))
            databing.textManager.text = "管理"
            databing.linearDelete.visibility = View.GONE
            databing.linearprice.visibility = View.VISIBLE
            databing.imageManager.visibility = View.VISIBLE
            initAdapterCar()
            getCar()
        } else if (type == 2) {
            databing.linearTui.visibility = View.GONE
            databing.imageCollection.visibility = View.VISIBLE
            databing.textCollection.setTypeface(
                Typeface.createFromAsset(
                    activity!!.assets, "fonts/bold.TTF"
                )
            )
            databing.textCollection.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity!!.resources.getDimension(R.dimen.qb_px_38))
            page = 1
            databing.textManager.text = "管理"
            databing.relativeBottom.visibility = View.GONE
            databing.imageManager.visibility = View.VISIBLE
            initAdapterGoods()
            getCollection()
        }
    }


    /**
     * Builds the two-column recommended grid. Taps open detail by the item's id.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapterList() {
        collectList = ArrayList()
        databing.recyclerTui.layoutManager =
            GridLayoutManager(activity, 2)
        adapter = GoodsAdapter(
            activity!!,
            collectList
        )
        databing.recyclerTui.adapter = adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(activity!!, GoodsDetailActivity::class.java)
                val info = collectList[position]
                intent.putExtra("id", info.id)
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {

            }
        })
    }

    /**
     * Shows the spec picker for the collection row at position. It is full width with its y offset
     * set to the display height, and it closes on outside touch. show is called before
     * setContentView and before the window attributes are set.
     */
    @SuppressLint("SetTextI18n")
    private fun dialogSpec() {
        val layoutInflater = this.layoutInflater

        @SuppressLint("InflateParams") val view =
            layoutInflater.inflate(R.layout.dialog_choose_spec, null)
        dialog_tips = AlertDialog.Builder(activity!!).create()

        specBinding = DialogChooseSpecBinding.bind(view)

        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true)

        val display: Display = activity!!.windowManager.defaultDisplay
        val alertrWindow = dialog_tips!!.window!!
        val alertLayoutParams = alertrWindow.attributes
        alertLayoutParams.width = display.width
        alertLayoutParams.y = display.height

        dialog_tips!!.window!!.attributes = alertLayoutParams

        specBinding.imageColse.setOnClickListener {
            dialog_tips!!.dismiss()
        }

        specBinding.textGoodsPrice.text = collectListGoods[position].price
        specBinding.textGoodsName.text = collectListGoods[position].title

        ImageUtil.getInstance()
            .loadImage(activity, specBinding.imageIcon, collectListGoods[position].img)

        // Spec names arrive with square brackets, which are stripped for display.
        if (specs.size > 0) {
            specBinding.textSpecName.text =
                specs[0].specs_name.toString().replace("[", "").replace("]", "")
        }

        specBinding.textGoodsNum.text = "1"

        // Minus button keeps the entered quantity at least 1.
        specBinding.imageJian.setOnClickListener {
            var num = specBinding.textGoodsNum.text.toString().toInt()
            if (num > 1) {
                num -= 1
            }
            specBinding.textGoodsNum.text = num.toString()
        }

        // Plus button is capped by the stock label. That label stays empty until a spec is
        // highlighted and is then treated as 0, so no increase is possible before a spec is
        // chosen.
        specBinding.imageJia.setOnClickListener {
            var num = specBinding.textGoodsNum.text.toString().toInt()
            var num1 = specBinding.textSpecNum.text.toString()
            if (num1.isEmpty()) {
                num1 = "0"
            }
            if (num < num1.toInt()) {
                num += 1
            }
            specBinding.textGoodsNum.text = num.toString()
        }

        specBinding.textSure.setOnClickListener {
            if (specs_id == 0) {
                showToastShort(activity!!, "请选择规格")
                return@setOnClickListener
            }
            addCar()
        }
        specBinding.linearChoose.visibility = View.GONE
        specBinding.textSure.visibility = View.VISIBLE

        // Highlights any spec whose id matches the specs_id left from earlier. changeSpec then
        // recomputes specs_id, falling back to 0 when none matches.
        for (i in specs.indices) {
            if (specs[i].id == specs_id) {
                specs[i].status = 1
            } else {
                specs[i].status = 0
            }
        }

        changeSpec()

    }

    /**
     * Redraws the spec chips from their status flags. specs_id starts at 0 and is set only by the
     * highlighted chip, so it ends as that chip's id or 0. Chips with no stock are drawn greyed.
     */
    fun changeSpec() {
        specs_id = 0
        specBinding.flexSpec.removeAllViews()
        specBinding.relativeSpec.visibility = View.GONE

        for (i in specs.indices) {
            val unitInfo = specs[i]
            val view =
                LayoutInflater.from(activity!!).inflate(R.layout.item_search_class, null) as View
            val textView =
                view.findViewById(R.id.text_search_name) as TextView
            textView.text = unitInfo.title.toString().replace("[", "").replace("]", "")
            textView.tag = i
            textView.setTextColor(Color.parseColor("#030303"))
            textView.setBackgroundResource(R.drawable.btn_gray5)

            // The highlighted spec drives the price, stock label and image. The image falls back
            // to the product image when the spec icon URL is empty.
            if (unitInfo.status == 1) {
                specBinding.relativeSpec.visibility = View.VISIBLE
                specBinding.textGoodsPrice.text = unitInfo.price
                specBinding.textSpecNum.text = unitInfo.num.toString()

                specs_id = unitInfo.id
                textView.setBackgroundResource(R.drawable.btn_pale_green5)
                textView.setTextColor(Color.parseColor("#15D3CF"))

                var image_url = unitInfo.icon_url
                if (image_url.isEmpty()) {
                    image_url = collectListGoods[position].img
                }
                ImageUtil.getInstance()
                    .loadImage(activity, specBinding.imageIcon, image_url)
            }

            if (unitInfo.num <= 0) {
                textView.setBackgroundResource(R.drawable.btn_gray5_shen)
                textView.setTextColor(Color.parseColor("#999999"))
            }

            // Tapping a chip with stock toggles it and clears all others; a chip with no stock
            // changes nothing. The whole row is then rebuilt.
            textView.setOnClickListener {

                val tag = textView.tag as Int
                for (j in specs.indices) {
                    if (specs[tag].num > 0) {
                        if (j == tag) {
                            if (specs[j].status == 0) {
                                specs[j].status = 1
                                specs_id = specs[j].id
                            } else {
                                specs[j].status = 0
                            }
                        } else {
                            specs[j].status = 0
                        }
                    }
                }
                changeSpec()
            }


            specBinding.flexSpec.addView(view)
        }
    }

    /**
     * Posts the chosen spec, product and quantity text, with reply code 8.
     */
    private fun addCar() {
        val json = JSONObject()
        json.put("token", Share.getToken(activity!!))
        json.put("specs_id", specs_id)
        json.put("products_id", products_id)
        json.put("num", specBinding.textGoodsNum.text.toString())
        HttpUtil.getInstance().postJson(Config.ADD_CAR_URL, json.toString(), 8, "", handler)
        showLoading("")
    }

    /**
     * Posts cart_id with type 1 or 2 to step one cart line's quantity, with reply code 6.
     */
    private fun changeNum() {
        val json = JSONObject()
        json.put("token", Share.getToken(requireActivity()))
        json.put("cart_id", cart_id)
        json.put("type", type)
        HttpUtil.getInstance().postJson(Config.CAR_SET_NUM_URL, json.toString(), 6, "", handler)
        showLoading("")
    }
}
