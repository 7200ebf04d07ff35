/*
 * Resolves voice room theme data from the theme list cached in AppConfigManager. When that cache
 * is null, it fetches the app config through LiveApi and stores the fetched list back. Image URLs
 * reach callers through ImageUrlCallback, either straight from the list or, in loadThemeImageUrl,
 * after a follow-info request whose returned themeID chooses the image. Name lookup, index lookup
 * and sorting by sortId work on the same list.
 */
package com.zalveren.miaolive.util

import com.zalveren.miaolive.manager.AppConfigManager
import com.zalveren.miaolive.model.VrRoomThemeBean
import com.zalveren.miaolive.net.LiveApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

object ThemeImageHelper {

    /**
     * A null id, a null cache or no matching theme all yield "".
     */
    fun getThemeName(themeId: Int?): String {
        return if (themeId==null) "" else AppConfigManager.getInstance().vrRoomThemes
            ?.firstOrNull { it.id==themeId }?.themeName?:""
    }

    /**
     * Returns 0 both for a match in the first position and for no match; for ids [5, 9], id 9
     * gives 1 and id 7 gives 0.
     */
    fun indexOfTheme(themeId: Int, data: List<VrRoomThemeBean>): Int {
        var currentIndex = 0
        for ((index, vrRoomThemeBean) in data.withIndex()) {
            if (themeId == vrRoomThemeBean.id) {
                currentIndex = index
                break
            }
        }
        return currentIndex
    }

    /**
     * Returns a new list and leaves the input unchanged; sortedWith is stable, so themes with
     * equal sortId keep their order.
     */
    fun sortThemesBySortId(data: List<VrRoomThemeBean>): List<VrRoomThemeBean> {
        return data.sortedWith(SortIdComparator())
    }

    fun findThemeImageUrl(themeId: Int, data: List<VrRoomThemeBean>): String? {
        return data.firstOrNull { it.id==themeId }?.imageUrl
    }

    /**
     * With a cached list the callback runs immediately; otherwise it runs only after the config
     * response arrives.
     */
    fun loadCachedThemeImageUrl(themeId: Int, listener: ImageUrlCallback) {
        val themeList=AppConfigManager.getInstance().vrRoomThemes
        if (themeList==null){
            LiveApi.getAppConfig().subscribe {
                AppConfigManager.getInstance().vrRoomThemes=it.vrRoomThemeList
                listener.onImageUrl(findThemeImageUrl(themeId,it.vrRoomThemeList))
            }
        }else{
            listener.onImageUrl(findThemeImageUrl(themeId,themeList))
        }
    }

    fun loadThemeImageUrl(themeId: Int, listener: ImageUrlCallback) {
        val themeList=AppConfigManager.getInstance().vrRoomThemes
        if (themeList==null){
            LiveApi.getAppConfig().subscribe {
                AppConfigManager.getInstance().vrRoomThemes=it.vrRoomThemeList
                fetchThemeImage(themeId,listener,it.vrRoomThemeList)
            }
        }else{
            fetchThemeImage(themeId,listener,themeList)
        }
    }

    private fun fetchThemeImage(themeId: Int, listener: ImageUrlCallback, listThemes: List<VrRoomThemeBean>) {
        // The result is delivered on the main thread, and the image is chosen by the themeID in
        // the response rather than by the requested themeId.
        LiveApi.getChatRoomFollowInfo(themeId,1).observeOn(AndroidSchedulers.mainThread()).subscribe{
            listener.onImageUrl(findThemeImageUrl(it.themeID, listThemes))
        }
    }

    interface ImageUrlCallback {
        fun onImageUrl(url: String?)
    }

    class SortIdComparator : Comparator<VrRoomThemeBean> {

        override fun compare(o1: VrRoomThemeBean?, o2: VrRoomThemeBean?): Int {
            // compareValues orders a null sortId, or a null bean, before any non-null value.
            return compareValues(o1?.sortId, o2?.sortId)
        }

    }

}
