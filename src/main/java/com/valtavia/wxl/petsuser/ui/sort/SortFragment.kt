/*
 * Shows a two-level category browser: a vertical list of top-level categories and two three-column
 * grids with the children of the selected category. Once the activity exists, the adapters are set
 * up and a request with pid 0 and type 1 fetches the top categories. Its response reaches handler
 * as message 3, which fills the left list and selects the first entry. Selecting an entry stores
 * its id in pid and sends a type 2 request with that pid; its response (message 2) fills the main
 * grid from "list" and the second grid from "recommend_list". Tapping a grid item opens
 * GoodsListActivity with that item's id.
 */
package com.valtavia.wxl.petsuser.ui.sort

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProV4Fragment
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.FragmentSortBinding
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.ui.main.activity.GoodsListActivity
import com.valtavia.wxl.petsuser.ui.main.activity.SearchActivity
import com.valtavia.wxl.petsuser.ui.sort.adapter.SortChildAdapter
import com.valtavia.wxl.petsuser.ui.sort.adapter.SortTypeAdapter
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class SortFragment : ProV4Fragment() {
    lateinit var databing: FragmentSortBinding
    var adapter1:SortChildAdapter? = null
    var adapter2:SortChildAdapter? = null
    var collectList1 = ArrayList<MessageInfo>()
    /**
     * Backs the type adapter; onCheckSelectBrand reads ids from it and writes each entry's status.
     */
    var collectList = ArrayList<MessageInfo>()
    var collectList2 = ArrayList<MessageInfo>()
    var adapter:SortTypeAdapter? = null
    /**
     * Id of the selected top category, starting at 0; getInfo1 sends it as "pid".
     */
    var pid = 0
    /**
     * Loading is hidden for any message, but a branch only changes data when the JSON in msg.obj
     * has "code" 200; any other code leaves every list as it was.
     */
    override fun handler(msg: Message) {
        hideLoading()
        when(msg.what){
            3->{
                val obj = JSONObject(msg.obj as String)
                if (obj.optInt("code") == 200){
                    val list = obj.optJSONObject("data")!!.optString("list")
                    val lists = getGson()!!.fromJson<ArrayList<MessageInfo>>(list,object : TypeToken<ArrayList<MessageInfo>>(){}.type)
                    adapter!!.updateDataClear(lists)
                    // Selecting index 0 requests the first category's children; on an empty list
                    // no entry is marked, pid keeps its old value and the child request still goes
                    // out.
                    onCheckSelectBrand(0)
                }
            }
            2->{
                val obj = JSONObject(msg.obj as String)
                if (obj.optInt("code") == 200){
                    val data = obj.optJSONObject("data")!!
                    val list = data.optString("list")
                    val lists = getGson()!!.fromJson<ArrayList<MessageInfo>>(list,object : TypeToken<ArrayList<MessageInfo>>(){}.type)
                    adapter1!!.updateDataClear(lists)
                    val list1 = data.optString("recommend_list")
                    val lists1 = getGson()!!.fromJson<java.util.ArrayList<MessageInfo>>(list1,object : TypeToken<java.util.ArrayList<MessageInfo>>(){}.type)
                    adapter2!!.updateDataClear(lists1)
                }
            }
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Marking the fragment prepared before returning the view lets loadData in onResume call
        // isVisable.
        setPrepared(true)
        databing = FragmentSortBinding.inflate(inflater)
        return databing.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initAdapterType()
        initAdapter()
        getInfo()
        databing.imageSearch.setOnClickListener {
            val intent = Intent(activity1, SearchActivity::class.java)
            intent.putExtra("id",2)
            startActivity(intent)
        }
    }
    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun loadData() {
        // Before createView has run, isPrepared is false and onResume does nothing.
        if (isPrepared()){
            isVisable()
        }
    }
    private fun getInfo(){
        val map = JSONObject()
        map.put("token",Share.getToken(requireActivity()))
        map.put("pid",0)
        map.put("type",1)
        // Request code 3 becomes msg.what, so handler's branch 3 receives this top-level response.
        HttpUtil.getInstance().postJson(Config.GOODS_TYPE_URL, map.toString(), 3, "",getHandler())
        showLoading("")
    }
    private fun getInfo1(){
        val map = JSONObject()
        map.put("token",Share.getToken(requireActivity()))
        map.put("pid",pid)
        map.put("type",2)
        // Request code 2 routes the child response to handler's branch 2, which fills both grids.
        HttpUtil.getInstance().postJson(Config.GOODS_TYPE_URL, map.toString(), 2, "",getHandler())
        showLoading("")
    }

    private fun initAdapterType() {
        databing.recyclerType.layoutManager = LinearLayoutManager(activity1)
        adapter = SortTypeAdapter(activity1!!, collectList)
        databing.recyclerType.adapter = adapter
        adapter!!.getListener(object : ItemClickListener{
            override fun onItemClick(position: Int) {
                onCheckSelectBrand(position)
            }

            override fun onLongClick(position: Int) {

            }

        })

    }

    private fun initAdapter() {
        val dp = Apps.dp2px(20F)
        // The decoration's three columns match the grid's span count, and the 20 dp gap is
        // converted to pixels first.
        databing.recyclerView.addItemDecoration(GridSpacingItemDecoration(3,dp,true))
        databing.recyclerView.layoutManager = GridLayoutManager(context,3)
        adapter1 = SortChildAdapter(activity1!!, collectList1)
        databing.recyclerView.adapter = adapter1
        adapter1!!.getListener(object : ItemClickListener{
            override fun onItemClick(position: Int) {
                val intent = Intent(activity1,GoodsListActivity::class.java)
                intent.putExtra("keywords","")
                // The id comes from collectList1 at the tapped position and is passed as "cate_3"
                // with empty keywords.
                intent.putExtra("cate_3",collectList1[position].id)
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {

            }

        })

        databing.recyclerView1.addItemDecoration(GridSpacingItemDecoration(3,dp,true))
        databing.recyclerView1.layoutManager = GridLayoutManager(context,3)
        adapter2 = SortChildAdapter(activity1!!, collectList2)
        databing.recyclerView1.adapter = adapter2
        adapter2!!.getListener(object : ItemClickListener{
            override fun onItemClick(position: Int) {
                val intent = Intent(activity1,GoodsListActivity::class.java)
                intent.putExtra("keywords","")
                // Same as the main grid, but the id is read from collectList2, the recommended
                // list.
                intent.putExtra("cate_3",collectList2[position].id)
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {

            }

        })
    }
    // Marks the selected category (1), its upper neighbour (0), its lower neighbour (2) and the rest (-1), then loads its children
    fun onCheckSelectBrand(position: Int) {
        for (j in collectList.indices) {
            val info = collectList[j]
            if (j == position) {
                info.status = 1
                pid = info.id
            } else {
                // With 4 entries and position 0, entry 1 gets 2 and entries 2 and 3 get -1. At
                // position 3 (the last), entry 2 gets 0. At position 1, entry 0 gets 0, entry 2
                // gets 2 and entry 3 gets -1. A single-entry list takes this first branch, so no
                // neighbour is marked.
                if (position == 0) {
                    if (j == 1) {
                        info.status = 2
                    } else {
                        info.status = -1
                    }
                } else if (position == collectList.size - 1) {
                    if (j == collectList.size - 2) {
                        info.status = 0
                    } else {
                        info.status = -1
                    }
                } else {
                    if (j == position - 1) {
                        info.status = 0
                    } else if (j == position + 1) {
                        info.status = 2
                    } else {
                        info.status = -1
                    }
                }
            }
        }
        // A full refresh is used because any row's status may have changed.
        adapter!!.notifyDataSetChanged()
        // Runs after the loop so that the request carries the newly selected pid.
        getInfo1()
    }
}
