/*
 * Shows a shop's goods as a category column, three tabs and a paged list, and lets the owner
 * delete, unfeature, change the status of, edit or view records for each item. Every request goes
 * through HttpUtil.postJson with a request code and this fragment's handler, and handler()
 * branches on that code: 1 categories, 2 a goods page, 3 an item action, 66 certification. The
 * selected category (cate_2), the tab (goods_status, is_special) and page are fields shared by the
 * click listeners and getGoods, so each control sets them first and then calls getGoods. Both
 * adapters must exist before replies arrive, because handler() dereferences them with !!.
 */
package com.valtavia.wxl.petsuser.shop.goods

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProV4Fragment
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.GoodsInfo1
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.info.ShopRenInfo
import com.valtavia.wxl.petsuser.shop.goods.activity.AddGoodsActivity
import com.valtavia.wxl.petsuser.shop.goods.activity.BrowseListActivity
import com.valtavia.wxl.petsuser.shop.goods.adapter.MyGoodsAdapter
import com.valtavia.wxl.petsuser.shop.goods.adapter.ShopSortAdapter
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import java.io.Serializable
import org.json.JSONObject

class ShopGoodsFragment : ProV4Fragment() {
    /**
     * Set in createView. Being lateinit, any access before that throws.
     */
    lateinit var databing: com.valtavia.wxl.petsuser.databinding.FragmentShopGoodsBinding
    var adapter: ShopSortAdapter? = null
    var adapterGoods: MyGoodsAdapter? = null
    /**
     * 1 while the featured tab is active. It decides both which filter getGoods sends and the
     * is_tui value stamped on each received item.
     */
    private var is_special = 0
    /**
     * Id of the selected category, sent under the key "cate_4". It is 0 for the leading all-goods
     * entry.
     */
    var cate_2 = 0
    /**
     * Index in mGoodsList of the row whose button was last clicked, parsed from the view tag. The
     * dialog callbacks and reply 3 read it later.
     */
    var position = 0
    /**
     * Action code sent by postDelete and set just before each call: 3 delete, 4 cancel featured,
     * and 2 or 1 for the status toggle.
     */
    var type = 0
    /**
     * Stays -1 until the certification reply. After that, 0 blocks the add button and 1 allows it.
     */
    var register_status = -1

    var goodsId = ""
    /**
     * Page to request. When it is 1, the next goods reply replaces the list instead of appending.
     */
    var page = 1
    /**
     * 1 for the on-sale tab and 2 for the off-shelf tab. It is not sent while is_special is 1.
     */
    var goods_status = 1

    /**
     * Same list object passed to ShopSortAdapter, so onCheckSelectBrand edits the rows that
     * adapter shows.
     */
    var collectList = ArrayList<MessageInfo>()
    /**
     * Same list object passed to MyGoodsAdapter. Replies clear or append to it in place and then
     * notify the adapter.
     */
    var mGoodsList = ArrayList<GoodsInfo1>()

    /**
     * Hides the loading indicator for every reply before branching on the request code. A reply
     * without a code gives 0 from optInt and is ignored by each branch.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val strResult = msg.obj as String
        when (msg.what) {
            1 -> {
                val json = JSONObject(strResult)
                val code = json.optInt("code")
                if (code == 200) {
                    val data = json.optJSONObject("data")
                    val list = data!!.optString("list")
                    val dataList = gson!!.fromJson<ArrayList<MessageInfo>>(
                        list,
                        object : TypeToken<java.util.ArrayList<MessageInfo?>?>() {}.type
                    )



                    // Puts a synthetic all-goods entry with id 0 first, so index 0 always means no
                    // category filter and server categories start at index 1.
                    val thumblist = ArrayList<MessageInfo>()
                    val thumb = MessageInfo()
                    thumb.name = ("全部商品")
                    thumb.id = (0)
                    thumblist.add(thumb)
                    thumblist.addAll(dataList)



                    adapter!!.updateDataClear(thumblist)
                    // Selecting index 0 after every category load resets cate_2 to 0 and page to
                    // 1, then fetches goods. Because onResume reloads categories, each return to
                    // this screen starts from all goods.
                    onCheckSelectBrand(0)
                }
            }
            2 -> {
                val json = JSONObject(strResult)
                val code = json.optInt("code")
                if (code == 200) {
                    var data = json.optString("data")

                    val last = "\"img\":\""

                    if (data.contains(last)){
                        val first = ""

                        data=data.replace(first,"")
                    }
                    val dataList = gson!!.fromJson<ArrayList<GoodsInfo1>>(
                        data,
                        object : TypeToken<ArrayList<GoodsInfo1?>?>() {}.type
                    )
                    // An empty page tells the refresh layout there is nothing more to load.
                    if (dataList.size==0){
                        databing.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Items are stamped from is_special at the moment the reply is handled: 1
                    // under the featured tab, 0 otherwise.
                    if (is_special==1){
                        for (i in 0 until dataList.size){
                            dataList[i].is_tui=1
                        }
                    }else{
                        for (i in 0 until dataList.size){
                            dataList[i].is_tui=0
                        }
                    }
                    // On the first page, the empty view replaces the list when nothing came back,
                    // and old items are cleared before adding. Later pages only append.
                    if (page == 1) {
                        if (dataList.size == 0) {
                            databing.linearNoData.textNoData.text = ("暂无数据")
                            databing.linearNoData.linearNoData.visibility=(View.VISIBLE)
                            databing.recyclerView.visibility=(View.GONE)
                        } else {
                            databing.linearNoData.linearNoData.visibility=(View.GONE)
                            databing.recyclerView.visibility=(View.VISIBLE)
                        }
                        mGoodsList.clear()
                    }

                    mGoodsList.addAll(dataList)
                    adapterGoods!!.notifyDataSetChanged()
                }
                // Runs whatever the code was, so the refresh and load-more spinners stop on failed
                // replies too.
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
            }
            3 -> {
                val json = JSONObject(strResult)
                val code = json.optInt("code")
                if (code == 200) {
                    // Runs on a 200 reply for any action type 1 to 4. The ranged change from
                    // position to the end rebinds the rows that moved up by one.
                    mGoodsList.removeAt(position)
                    adapterGoods!!.notifyItemRemoved(position)
                    adapterGoods!!.notifyItemRangeChanged(position, mGoodsList.size)
                    showToastShort(
                        requireActivity(),
                        json.optString("msg")
                    )
                }
            }
            66 -> {
                val json = JSONObject(strResult)
                val code = json.optInt("code")
                if (code == 200) {
                    val data = json.optString("data")

                    // A literal "null" data string is treated as not certified, and parsing is
                    // skipped.
                    if (data == "null") {
                        register_status = 0
                        return
                    }
                    val renInfo = gson!!.fromJson(data, ShopRenInfo::class.java)
                    // Only status 2 counts as certified. Not certified (0), pending (1) and
                    // failed (3) block adding goods. Any other value leaves register_status unchanged.
                    if (renInfo.status == 0 || renInfo.status == 1) {
                        //        0未认证 1进行中，2成功，3失败
                        register_status = 0
                    } else if (renInfo.status == 2) {
                        register_status = 1
                    } else if (renInfo.status == 3) {
                        register_status = 0
                    }
                }
            }
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isPrepared = true
        databing =
            com.valtavia.wxl.petsuser.databinding.FragmentShopGoodsBinding.inflate(inflater)
        return databing.root
    }

    /**
     * Does nothing. Loading is started from onActivityCreated and onResume instead.
     */
    override fun loadData() {}


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before handler case 1 can arrive, since that branch uses adapter!!.
        initAdapterType()

        databing.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(pp: RefreshLayout) {
                // Load-more asks for the next page. Refresh below goes back to page 1, which
                // clears the list when its reply arrives.
                page++
                getGoods()
            }
        })

        databing.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(pp: RefreshLayout) {
                page = 1
                getGoods()
            }
        })

        databing.imageAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Only 0 blocks. While the certification reply is pending (-1), the add screen
                // still opens.
                if (register_status == 0) {
                    showShortToast(
                        activity1!!,"请先进行资质认证"
                    )
                    return
                }

                onIntent(
                    AddGoodsActivity::class.java
                )
            }
        })

        databing.textSale.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                databing.textSale.setTextColor(Color.parseColor("#000000"))
                databing.imageSale.visibility=(View.VISIBLE)
                databing.textTui.setTextColor(Color.parseColor("#999999"))
                databing.imageTui.visibility=(View.GONE)
                databing.textDown.setTextColor(Color.parseColor("#999999"))
                databing.imageDown.visibility=(View.GONE)
                // On-sale tab: filter by goods_status 1, leave featured mode and restart from page
                // 1.
                goods_status = 1
                set_special(0)
                page = 1
                getGoods()
            }
        })
        databing.textDown.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                databing.textDown.setTextColor(Color.parseColor("#000000"))
                databing.imageDown.visibility=(View.VISIBLE)
                databing.textTui.setTextColor(Color.parseColor("#999999"))
                databing.imageTui.visibility=(View.GONE)
                databing.textSale.setTextColor(Color.parseColor("#999999"))
                databing.imageSale.visibility=(View.GONE)
                // Off-shelf tab: same as on-sale, but with goods_status 2.
                goods_status = 2
                set_special(0)
                page = 1
                getGoods()
            }
        })

        databing.textTui.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                databing.textTui.setTextColor(Color.parseColor("#000000"))
                databing.imageTui.visibility=(View.VISIBLE)
                databing.textDown.setTextColor(Color.parseColor("#999999"))
                databing.imageDown.visibility=(View.GONE)
                databing.textSale.setTextColor(Color.parseColor("#999999"))
                databing.imageSale.visibility=(View.GONE)
                // The featured tab leaves goods_status untouched. getGoods omits it while
                // is_special is 1, and the previous value comes back when another tab is chosen.
                set_special(1)
                page = 1
                getGoods()
            }
        })

        // Certification is fetched once per view creation, unlike categories, which reload on each
        // resume.
        getRen()
    }

    override fun onResume() {
        super.onResume()
        // Builds a new goods adapter on every resume over the same mGoodsList. getType then
        // triggers a first-page goods load through onCheckSelectBrand(0).
        initAdapterGoods()
        getType()
    }


    /**
     * Reply comes back under code 66 and sets register_status.
     */
    private fun getRen() {
        val json = JSONObject()
        json.put("token", Share.getToken(activity1!!))
        HttpUtil.getInstance().postJson(Config.REN_INFO_URL, json.toString(), 66, "", handler
        )
        showLoading("")
    }

    private fun getType() {
        val json = JSONObject()
        json.put("token", Share.getToken(requireActivity()))
        json.put("pid", 0)
        json.put("type", 3)
        HttpUtil.getInstance().postJson(
            Config.GOODS_TYPE_URL, json.toString(), 1, "", handler
        )
        showLoading("")
    }

    /**
     * Uses the goodsId and type fields, which the click handlers must set first. Reply 3 then
     * removes mGoodsList[position].
     */
    fun postDelete() {
        val json = JSONObject()
        json.put("token", Share.getToken(requireActivity()))
        json.put("id", goodsId)
        json.put("type", type)
        HttpUtil.getInstance().postJson(
            Config.GOODS_DELETE_URL, json.toString(), 3, "", handler
        )
        showLoading("")
    }

    private fun getGoods() {
        val json = JSONObject()
        json.put("token", Share.getToken(requireActivity()))
        // The category id goes under "cate_4" even though the field is cate_2.
        json.put("cate_4", cate_2)
        json.put("page", page)
        json.put("type", 2)
        json.put("fast_load", 1)
        // Featured mode and goods_status are exclusive in the request: exactly one of the two keys
        // is sent.
        if (is_special == 1) {
            json.put("is_special", is_special)
        } else {
            json.put("goods_status", goods_status)
        }
        HttpUtil.getInstance().postJson(
            Config.SHOP_PRODUCT_LIST_URL, json.toString(), 2, "", handler
        )
        showLoading("")
    }


    fun is_special(): Int {
        return is_special
    }

    fun set_special(is_special: Int) {
        this.is_special = is_special
    }

    /**
     * A tap on a category row reaches onCheckSelectBrand with that row's index.
     */
    private fun initAdapterType() {
        databing.recyclerType.layoutManager = LinearLayoutManager(activity1)
        adapter = ShopSortAdapter(
            activity1!!, collectList
        )
        databing.recyclerType.adapter = adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(pos: Int) {
                onCheckSelectBrand(pos)
            }

            override fun onLongClick(pos: Int) {}
        })
    }

    private fun initAdapterGoods() {
        databing.recyclerView.layoutManager = LinearLayoutManager(activity1)
        adapterGoods = MyGoodsAdapter(activity1!!, mGoodsList,
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The adapter must put the row index in each button's tag, since the text is
                    // parsed to Int and used to index mGoodsList.
                    position = v.tag.toString().toInt()
                    when (v.id) {
                        R.id.image_goods_delete -> {
                            val dialog = TipsDeleteDialog(
                                context,
                                object : TipsDeleteDialog.OnClick {
                                    override fun click(v: View) {
                                        // Only the confirm button (tvConfirm) triggers the
                                        // request. Other clicks just close the dialog.
                                        if (v!!.id == R.id.tvConfirm) {
                                            // goodsId is read when the user confirms, from the
                                            // position saved when the button was tapped.
                                            goodsId = mGoodsList[position].id.toString()
                                            type = 3
                                            postDelete()
                                        }
                                    }
                                }
                            )
                            dialog.show()
                            dialog.setTipsTitle("温馨提示")
                            dialog.setCancelText("取消")
                            dialog.setConfirmText("确定")
                            dialog.setTips("确定要删除该商品吗？")
                        }
                        R.id.text_cancel -> {
                            val dialog = TipsDeleteDialog(
                                context,
                                object : TipsDeleteDialog.OnClick {
                                    override fun click(v: View) {
                                        if (v!!.id == R.id.tvConfirm) {
                                            goodsId = mGoodsList[position].id.toString()
                                            type = 4
                                            postDelete()
                                        }
                                    }
                                }
                            )
                            dialog.show()
                            dialog.setTipsTitle("温馨提示")
                            dialog.setCancelText("取消")
                            dialog.setConfirmText("确定")
                            dialog.setTips("确定取消该商品精选吗？")
                        }
                        // Toggling status has no confirmation dialog. An item with goods_status 1
                        // is sent with type 2, and any other status with type 1.
                        R.id.text_goods_status -> {
                            goodsId = mGoodsList[position].id.toString()
                            if (mGoodsList[position].goods_status == 1) {
                                type = 2
                            } else {
                                type = 1
                            }
                            postDelete()
                        }
                        R.id.text_goods_edit -> {
                            val intent =
                                Intent(requireActivity(), AddGoodsActivity::class.java)
                            intent.putExtra(
                                "goods_id",
                                mGoodsList[position].id
                            )//商品id
                            // The edit screen receives both the id and the whole item, so it can
                            // prefill from the item without another request.
                            intent.putExtra(
                                "goods_info",
                                mGoodsList[position] as Serializable
                            )
                            startActivity(intent)
                        }
                        R.id.text_goods_record -> {
                            val intent = Intent(
                                requireActivity(),
                                BrowseListActivity::class.java
                            )
                            // Opens the browse records for this item, keyed by its id under "id".
                            intent.putExtra("id", mGoodsList[position].id)
                            startActivity(intent)
                        }
                    }
                }
            })

        databing.recyclerView.adapter = adapterGoods
        // Row taps and long presses do nothing here. All goods actions come through the button
        // listener passed to the constructor.
        adapterGoods!!.getListener(object : ItemClickListener {
            override fun onItemClick(pos: Int) {}
            override fun onLongClick(pos: Int) {}
        })
    }


    /**
     * Marks the chosen row with status 1, its previous neighbour with 0, its next neighbour with 2
     * and every other row with -1. It loads the chosen category from page 1. Example with 5 rows
     * and pos 2: row 1 gets 0, row 2 gets 1, row 3 gets 2, and rows 0 and 4 get -1. A pos outside
     * 0 to size-1 matches no row and loads nothing.
     */
    fun onCheckSelectBrand(pos: Int) {
        for (i in 0 until collectList.size) {
            val itemBrand = collectList[i]
            // Checked first, so the chosen row gets 1 even when it is also the first or last row.
            if (i == pos) {
                itemBrand.status = 1
                cate_2 = itemBrand.id
                page = 1
                getGoods()
            } else if (pos == 0) {
                if (i == 1) {
                    itemBrand.status = 2
                } else {
                    itemBrand.status = -1
                }
            } else if (pos == collectList.size - 1) {
                if (i == collectList.size - 2) {
                    itemBrand.status = 0
                } else {
                    itemBrand.status = -1
                }
            } else if (i == pos - 1) {
                itemBrand.status = 0
            } else if (i == pos + 1) {
                itemBrand.status = 2
            } else {
                itemBrand.status = -1
            }
        }
        // The whole category list is redrawn, because up to three rows change their status at
        // once.
        adapter!!.notifyDataSetChanged()
    }
}
