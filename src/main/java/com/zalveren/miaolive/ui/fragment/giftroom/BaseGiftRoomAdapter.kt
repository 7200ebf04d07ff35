/*
 * Adapts a list of arbitrary items for a spinner-style widget. The closed selection and the
 * drop-down rows each inflate their own data-binding layout, and both fill the same text view from
 * the text that a subclass supplies through getItemText. Each inflated row keeps its binding in
 * its tag, so a recycled view is reused without inflating or looking up views again.
 */
package com.zalveren.miaolive.ui.fragment.giftroom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.ItemSelectGiftRoom2Binding
import com.zalveren.miaolive.databinding.ItemSelectGiftRoomBinding

abstract class BaseGiftRoomAdapter(private val context: Context, private val list:List<Any>) : BaseAdapter() {

    /**
     * Created once from the constructor's context and shared by both row builders.
     */
    private val layoutInflater:LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return list.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A null convertView means no recycled row is available, so a new binding is inflated
        // without a parent and stored in the root's tag for later reuse.
        val view:View = if (convertView == null) {
            val dataBinding = DataBindingUtil.inflate<ItemSelectGiftRoom2Binding>(
                layoutInflater,
                R.layout.item_select_gift_room_2,
                null,
                false
            )
            dataBinding.root.apply {
                tag = dataBinding
            }
        } else {
            convertView
        }
        // The cast works only if the recycled view was built by this method, because the drop-down
        // and closed layouts store different binding types in their tags.
        val dataBinding = view.tag as ItemSelectGiftRoom2Binding
        dataBinding.textView.text = getItemText(position)
        return view
    }


    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so ids follow the item's place in the list rather than
        // the item itself.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view:View = if (convertView == null) {
           val dataBinding = DataBindingUtil.inflate<ItemSelectGiftRoomBinding>(
                layoutInflater,
                R.layout.item_select_gift_room,
               null,
                false
            )
            dataBinding.root.apply {
                tag = dataBinding
            }
        } else {
            convertView
        }
        val dataBinding = view.tag as ItemSelectGiftRoomBinding
        dataBinding.textView.text = getItemText(position)
        return view
    }
    /**
     * Called for both row kinds with the same position, so the closed view and its drop-down row
     * show identical text.
     */
    abstract fun getItemText(position: Int):String
}
