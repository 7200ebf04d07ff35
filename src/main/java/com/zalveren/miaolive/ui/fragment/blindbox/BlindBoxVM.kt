/*
 * Loads the two blind box configurations, index 0 then index 1. Each is published through its own
 * LiveData and also stored on GiftManager.
 */
package com.zalveren.miaolive.ui.fragment.blindbox

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tg.base.util.ToastUtils
import com.zalveren.miaolive.base.BaseViewModel
import com.zalveren.miaolive.manager.GiftManager
import com.zalveren.miaolive.model.BlindBox
import com.zalveren.miaolive.net.LiveApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst

class BlindBoxVM(application: Application) : BaseViewModel(application) {
    /**
     * Both LiveData objects are created lazily on first access, and observers receive the values
     * that loadBoxes posts.
     */
    val secondBoxLiveData by lazy { MutableLiveData<BlindBox>() }

    val firstBoxLiveData by lazy { MutableLiveData<BlindBox>() }

    fun loadBoxes() {
        viewModelScope.launch {
            try {
                // The requests run one after another, so if the first fails the second is never
                // made. Other exceptions show their message as a toast, while cancellation only
                // prints its stack trace.
                val firstBlindBox = LiveApi.getBlindBox(0).awaitFirst()
                firstBoxLiveData.postValue(firstBlindBox)
                GiftManager.getInstance().blindBox = firstBlindBox
                val secondBlindBox = LiveApi.getBlindBox(1).awaitFirst()
                secondBoxLiveData.postValue(secondBlindBox)
                GiftManager.getInstance().luckyBlindBox = secondBlindBox
            } catch (e: CancellationException) {
                e.printStackTrace()
            } catch (e: Exception) {
                ToastUtils.showToast(e.message)
            }
        }
    }
}
