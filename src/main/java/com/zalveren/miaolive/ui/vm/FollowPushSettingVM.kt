/*
 * Loads pages of the follow-push list into `pages` and sends push on/off changes for an anchor.
 * Both calls run in `rxLifeScope` coroutines that await the first emission of a `LiveApi`
 * observable.
 */
package com.zalveren.miaolive.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.zalveren.miaolive.base.BaseViewModel
import com.zalveren.miaolive.model.PageFollowPushList
import com.zalveren.miaolive.net.LiveApi
import kotlinx.coroutines.rx3.awaitFirst

class FollowPushSettingVM(application: Application) : BaseViewModel(application) {

    val pages by lazy {
        MutableLiveData<PageFollowPushList>()
    }

    fun loadPage(page: Int) {
        rxLifeScope.launch({
            pages.postValue(LiveApi.getFollowPushList(page).awaitFirst())
        }, {
            // A failed load still posts an empty `PageFollowPushList`, so observers always receive
            // a value.
            pages.postValue(PageFollowPushList())
        })
    }

    fun setFollowPushAnchor(toUseridx: Int, status: Int) {
        rxLifeScope.launch {
            // The response is discarded and nothing is posted, so callers get no confirmation of
            // the change.
            LiveApi.setFollowPushAnchor(toUseridx, status).awaitFirst()
        }
    }

}
