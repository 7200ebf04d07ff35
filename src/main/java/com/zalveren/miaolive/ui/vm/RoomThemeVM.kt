/*
 * Shows a horizontal, selectable list of room themes above a preview image. The theme list comes
 * from the copy held by AppConfigManager, or from an app-config request when that copy is null.
 * bind must be called first: it stores the binding, listener and starting selection, sets a
 * horizontal layout manager, then calls initData. Once themes arrive, showThemes sorts them,
 * previews the starting theme and builds a fresh adapter with this view model as its click
 * handler. A click swaps the preview, moves the adapter's selection and reports the theme's id and
 * name to the listener.
 */
package com.zalveren.miaolive.ui.vm

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalveren.miaolive.base.BaseViewModel
import com.zalveren.miaolive.base.OnItemClickListener
import com.zalveren.miaolive.databinding.ActivityRoomThemeBinding
import com.zalveren.miaolive.manager.AppConfigManager
import com.zalveren.miaolive.model.AppConfig
import com.zalveren.miaolive.model.VrRoomThemeBean
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.ui.adapter.RoomThemeSelectorAdapter
import com.zalveren.miaolive.util.ThemeImageHelper
import com.tg.base.view.ImageLoader

class RoomThemeVM(application: Application) : BaseViewModel(application), OnItemClickListener {
    private var listener: ItemClickListener? = null
    lateinit var adapter: RoomThemeSelectorAdapter
    /**
     * The sorted list that adapter positions refer to; it is assigned only in showThemes, just
     * before the adapter is built from it.
     */
    private lateinit var newData: List<VrRoomThemeBean>
    /**
     * The starting selection from bind; showThemes passes it with the sorted list to
     * ThemeImageHelper.indexOfTheme to get the adapter position.
     */
    private var selectedIndex: Int = -1
    lateinit var binding: ActivityRoomThemeBinding

    interface ItemClickListener {
        fun itemClick(id: Int, themeName: String)
    }

    private fun onConfigLoaded(config: AppConfig) {
        // Storing the list here means a later initData finds it non-null and skips the network
        // request.
        AppConfigManager.getInstance().vrRoomThemes = config.vrRoomThemeList
        showThemes(config.vrRoomThemeList)
    }

    private fun showThemes(list: List<VrRoomThemeBean>?) {
        // With no themes the list is hidden, and the adapter, newData and preview stay as they
        // were.
        if (list.isNullOrEmpty()) {
            binding.list.visibility = View.GONE
            return
        }

        binding.list.visibility = View.VISIBLE
        newData = ThemeImageHelper.sortThemesBySortId(list)

        val safeIndex = ThemeImageHelper.indexOfTheme(selectedIndex, newData)

        ImageLoader.loadDefault(newData[safeIndex].imageUrl, binding.image)

        adapter = RoomThemeSelectorAdapter(newData)
        // The starting position is set before the adapter is attached and before this view model
        // is registered for clicks.
        adapter.setSelectedPositionSilently(safeIndex)
        binding.list.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    fun bind(binding: ActivityRoomThemeBinding, listener: ItemClickListener, selectedIndex: Int) {
        this.binding = binding
        this.listener = listener
        this.selectedIndex = selectedIndex
        binding.list.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        initData()
    }

    fun initData() {
        val configThemes = AppConfigManager.getInstance().vrRoomThemes
        if (configThemes == null) {
            // The subscription is handed to addDisposable; the result is applied through
            // onConfigLoaded.
            addDisposable(LiveApi.getAppConfig().subscribe { config: AppConfig -> onConfigLoaded(config) })
        } else {
            showThemes(configThemes)
        }
    }

    /**
     * position indexes newData, the same list the current adapter was built from.
     */
    override fun onClick(view: View?, position: Int) {
        Glide.with(binding.root.context)
                .load(newData[position].imageUrl)
                .into(binding.image)

        adapter.setSelectedPosition(position)
        listener?.itemClick(newData[position].id, newData[position].themeName)
    }
}
