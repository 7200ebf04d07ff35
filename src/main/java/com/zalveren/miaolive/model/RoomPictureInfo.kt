/*
 * Holds one room picture; @Parcelize builds its Parcelable code from all thirteen constructor
 * properties.
 */
package com.zalveren.miaolive.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomPictureInfo(
    var rowNo : Int = 0,
    var useridx : Int = 0,
    var albumid : Int = 0,
    var albumType: Int = 0,
    var buyNumber : Int = 0,
    var isBought : Int = 0,
    var imgURL : String? = null,
    var smallimgURL : String? = null,
    var roomid : Int = 0,
    var photoidx : Int = 0,
    var selected : Boolean = false,
    var editModel : Boolean = false,
    var auditStatus : Int = 0
) : Parcelable {
}
