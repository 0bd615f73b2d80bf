/*
 * Lists HangInfo entries in a RecyclerView. Each row shows name, contact person, mobile, address
 * and business scope, with a tag style that alternates by row parity. The phone and copy icons
 * share the click listener passed in, and each icon is tagged with its row position. When
 * READ_CONTACTS is granted, the row is marked if its mobile number matches a saved phone contact.
 * That check queries the contacts provider once for each bound row that has a mobile number.
 */
package com.valtavia.wxl.petsuser.ui.main.adapter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.HangInfo
import com.wt.weiutils.base.BaseAdapter

class HangyeAdapter(context: Context, list: ArrayList<HangInfo>, click: View.OnClickListener) :
    BaseAdapter<HangInfo>(context, list, click) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val info = list[position]
        holder.text_address.text = info.address
        holder.text_content.text = "经营范围：" + info.content
        holder.text_name.text = info.name
        holder.text_user_name.text = info.username+"  |  "
        holder.text_user_mobile.text = info.mobile
        // position % 2 yields only 0 or 1, so even rows take the first style and odd rows the
        // second; row 5, for example, gives 1.
        val title = position % 2
        when (title) {
            0 -> {
                holder.text_tips.setBackgroundResource(R.drawable.dffffe_6);
                holder.text_tips.setTextColor(Color.parseColor("#15d3cf"))
            }
            1 -> {
                holder.text_tips.setBackgroundResource(R.drawable.dffffe_61);
                holder.text_tips.setTextColor(Color.parseColor("#D0A22E"))
            }
            2 -> {
                holder.text_tips.setBackgroundResource(R.drawable.dffffe_62);
                holder.text_tips.setTextColor(Color.parseColor("#DE3131"))
            }

        }
        // Both icons carry the row position as their tag, so the shared listener can tell which
        // row was tapped; the tags are set again on every bind, so recycled views do not keep an
        // old index.
        holder.image_phone.tag = position
        holder.image_phone.setOnClickListener(click)

        holder.image_fuzhi.tag = position
        holder.image_fuzhi.setOnClickListener(click)

        // The mark is hidden first so a recycled row does not keep it. It becomes visible only
        // when permission is granted, the mobile is non-empty and the lookup returns a non-empty
        // name.
        holder.text_yes.visibility = View.GONE
        if (checkContactPremission()) {
            if (!info.mobile.isNullOrEmpty()) {
                if (getContactNameFromPhoneNum(info.mobile)==""){
                    holder.text_yes.visibility = View.GONE
                }else
                holder.text_yes.visibility = View.VISIBLE
            }
        }

    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated against parent without attaching, so it gets RecyclerView layout
        // params.
        val view = inflater.inflate(R.layout.item_hangye, parent, false)
        return VH(view)
    }

    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as VH
        val info = list[position]
    }

    /**
     * Checks READ_CONTACTS, which the lookup below needs.
     */
    public fun checkContactPremission():Boolean { //查看是否有权限
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Queries phone rows whose NUMBER equals phoneNum as a string, passing the value as a
     * selection argument, and returns the DISPLAY_NAME of the first match or an empty string when
     * none matches. A number saved with different spacing or prefix does not match.
     */
    public fun getContactNameFromPhoneNum(phoneNum: String):String {
        //使用ContentResolver查找联系人数据
        var cursor = context!!.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.NUMBER+ "= ?", arrayOf(phoneNum), null)
        //取第一条查询结果中的联系人姓名
        var contactName =""
        if (cursor!!.moveToFirst()) {
            contactName = cursor!!.getString(cursor!!.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
        }
        // The cursor is closed on both the found and the not-found path before returning.
        cursor!!.close()
        return contactName
    }

    /**
     * Finds each row view once per holder, so onBindViewHolder only fills in values and listeners.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val text_tips: TextView = view.findViewById(R.id.text_tips)
        val text_name: TextView = view.findViewById(R.id.text_name)
        val image_phone: ImageView = view.findViewById(R.id.image_phone)
        val text_yes: TextView = view.findViewById(R.id.text_yes)
        val text_user_name: TextView = view.findViewById(R.id.text_user_name)
        val text_content: TextView = view.findViewById(R.id.text_content)
        val text_address: TextView = view.findViewById(R.id.text_address)
        val text_user_mobile: TextView = view.findViewById(R.id.text_user_mobile)
        val image_fuzhi: ImageView = view.findViewById(R.id.image_fuzhi)

    }
}
