/*
 * Adapter base that keeps the stored data list alongside an AsyncListDiffer. submitList updates
 * both, so RecyclerView changes come from a diff instead of a full refresh.
 */
package com.zalveren.miaolive.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

abstract class BaseDiffAdapter<T : Any, VB : ViewDataBinding?>(data: List<T>, layoutId: Int) :
    BaseAdapter<T, VB>(data, layoutId) {
    /**
     * Subclasses define identity with isSameItem and equality with hasSameContents. DiffUtil only
     * checks contents for pairs already judged the same item.
     */
    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<T>() {
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return hasSameContents(oldItem, newItem)
        }

        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return isSameItem(oldItem, newItem)
        }
    })

    open fun submitList(newList: List<T>) {
        this.data = newList
        differ.submitList(newList)
    }

    abstract fun isSameItem(oldItem: T, newItem: T): Boolean

    abstract fun hasSameContents(oldItem: T, newItem: T): Boolean
}
