/*
 * Fetches, uploads and deletes room pictures through `LiveApi`, and publishes the results through
 * three lazily created LiveData fields. Each call launches in `rxLifeScope` and awaits the first
 * emission. A failed list load posts an empty list, while a failed upload or delete shows a toast
 * and posts nothing.
 */
package com.zalveren.miaolive.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.hudong.qianmeng.R
import com.tg.base.util.ToastUtils
import com.zalveren.miaolive.base.BaseViewModel
import com.zalveren.miaolive.model.RoomPictureInfo
import com.zalveren.miaolive.net.LiveApi
import kotlinx.coroutines.rx3.awaitFirst
import java.io.File

class RoomPicturesVM(application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * Other code can read this value, but only this class can set it. Nothing here reassigns
         * it, so it stays 2.
         */
        var pictureFlag = 2
            private set
    }

    /**
     * 照片列表
     */
    val pictureList by lazy {
        MutableLiveData<List<RoomPictureInfo>>()
    }

    /**
     * 上传照片
     */
    val pictureInfo by lazy {
        MutableLiveData<RoomPictureInfo>()
    }

    /**
     * Receives `true` only after a delete succeeds. A failure never posts `false`, so observers
     * see only successes.
     */
    val deleteStatus by lazy {
        MutableLiveData<Boolean>()
    }

    fun deletePicture(roomid: Int, albumidArr: String, roomType: Int) {
        rxLifeScope.launch({
            LiveApi.deleteRoomPicture(roomid, albumidArr, roomType).awaitFirst()
            deleteStatus.postValue(true)
        }, {
            ToastUtils.showResToast(R.string.delete_failed)
        })
    }

    fun loadPictures(flag: Int, roomId: Int, roomType: Int) {
        rxLifeScope.launch({
            val list = LiveApi.getRoomPictureList(flag, roomId, roomType).awaitFirst()
            pictureList.postValue(list)
        }, {
            pictureList.postValue(mutableListOf())
        })
    }

    fun uploadPicture(file: File, roomId: Int, roomType: Int, roomName: String?) {
        rxLifeScope.launch({
            val pictureInfo = LiveApi.uploadRoomPicture(file, roomId, roomType, roomName).awaitFirst()
            // The qualified `this` is required because the local `pictureInfo` shadows the
            // LiveData property of the same name.
            this@RoomPicturesVM.pictureInfo.postValue(pictureInfo)
        }, {
            ToastUtils.showResToast(R.string.upload_fail)
        })
    }

}
