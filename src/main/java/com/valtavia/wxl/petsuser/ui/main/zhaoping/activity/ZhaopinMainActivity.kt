/*
 * Hosts a ViewPager of ZhaopinPagerAdapter pages, driven by a bottom radio group. onCreate picks
 * the starting page from the "position" intent extra and checks the matching button. After that,
 * each radio selection moves the pager. handler accepts messages but acts on none of them.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.os.Bundle
import android.os.Message
import android.widget.RelativeLayout
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.databinding.ActivityJobBinding
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.ZhaopinPagerAdapter

class ZhaopinMainActivity : ProActivity() {

    lateinit var databing: ActivityJobBinding
    var relative4: RelativeLayout? = null
    var position = 0
    var position1 = 0 //底部tab
    var content = ""

    private var adapter: ZhaopinPagerAdapter? = null
    /**
     * No message codes are handled here; the only work done is casting obj to String.
     */
    override fun handler(msg: Message) {
        val json = msg.obj as String
        when (msg.what) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing=ActivityJobBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }


    private fun initView() {
        setTranslucentForImageView(databing.viewpager)
        relative4 = databing.relative4
    }

    private fun initData() {
        initData11()
    }

    private fun initData11() {
        databing.viewpager.removeAllViews()
        databing.viewpager.removeAllViewsInLayout()
        // Extra 0 maps to page 0 and 1 maps to page 1, while 3 maps to page 2. Any other value,
        // such as 2, leaves the pager at its default page with no button checked.
        position = intent.getIntExtra("position", 0)
        adapter = ZhaopinPagerAdapter(supportFragmentManager, "")
        databing.viewpager.adapter = adapter
        databing.viewpager.offscreenPageLimit = 0
        if (position == 0) {
            databing.viewpager.currentItem = 0
            databing.bottomMain.isChecked = true
        } else if (position == 1) {
            databing.viewpager.currentItem = 1
            databing.bottomShop.isChecked = true
        } else if (position == 3) {
            databing.viewpager.currentItem = 2
            databing.bottomTranslate.isChecked = true
        }


        // This listener is registered after the initial isChecked call, so that first selection
        // does not run the branches below.
        databing.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.bottom_main -> {
                    position1=0
                    // The first tab jumps without animation, while the other tabs scroll smoothly.
                    databing.viewpager.setCurrentItem(0,false)
                }
                R.id.bottom_shop -> {
                    position1=1
                    databing.viewpager.setCurrentItem(1,true)
                }
                R.id.bottom_translate -> {
                    // This tab calls Apps.refresh before switching, and unlike the other two it
                    // does not update position1.
                    Apps.refresh()
                    databing.viewpager.setCurrentItem(2,true)
                }
            }
        }
    }

    private fun initListener(){
    }
}
