/*
 * Lists followed anchors, each with a push switch. bindItem sets isPushChecked from
 * broadCastStatus, where 1 means on, and falls back to a default string when the content is empty.
 * The switch calls onCheckClick, which flips both fields and reports the new status to the
 * listener. setEnabled does not refresh the list, so it only affects rows bound after the call.
 */
package com.zalveren.miaolive.ui.adapter

import android.view.View
import com.hudong.qianmeng.R
import com.zalveren.miaolive.AppHolder
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemFollowPushAnchorBinding
import com.zalveren.miaolive.model.AnchorPush
import com.zalveren.miaolive.util.CommonUtils

class FollowPushAnchorAdapter(data: List<AnchorPush>) :
    BaseAdapter<AnchorPush?, ItemFollowPushAnchorBinding>(data, R.layout.item_follow_push_anchor) {
    private var listener: OnPushCheckListener? = null
    private var enabled = false

    override fun bindItem(binding: ItemFollowPushAnchorBinding, anchorPush: AnchorPush?, position: Int) {
        binding.head.setImage(anchorPush?.smallpic)
        binding.name.text = anchorPush?.myname
        val content = if (CommonUtils.isNotEmpty(anchorPush?.content)) {
            anchorPush?.content
        } else AppHolder.getInstance().getString(R.string.follow_push_content)
        binding.content.text = content
        // Both fields are kept in step so that a row bound again after a toggle reads back the
        // same state.
        anchorPush?.isPushChecked = anchorPush?.broadCastStatus == 1
        binding.switchPerson.isChecked = anchorPush?.broadCastStatus == 1
        binding.switchPerson.setOnClickListener { onCheckClick(anchorPush, this@FollowPushAnchorAdapter, it) }
        // A disabled switch is always shown unchecked
        if (!enabled) {
            binding.switchPerson.isChecked = false
        }
        binding.switchPerson.isEnabled = enabled
    }

    private fun onCheckClick(anchorPush: AnchorPush?, adapter: FollowPushAnchorAdapter, view: View) {
        // Example: a row with status 1 binds as checked, and a click makes isPushChecked false,
        // sets status 0 and sends 0 to the listener.
        anchorPush!!.isPushChecked = !anchorPush.isPushChecked
        anchorPush.broadCastStatus = if (anchorPush.isPushChecked) 1 else 0
        adapter.listener?.onPushChecked(anchorPush, anchorPush.broadCastStatus)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setListener(listener: OnPushCheckListener) {
        this.listener = listener
    }
}
