/*
 * Holds popup data: the image URL, cut time, contents and ad type go through the parcel, but
 * isShow does not.
 */
package com.zalveren.miaolive.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class Popup(var imageUrl: String? = null,
       var cutTime: Int = 0,
       var contents: String? = null,
       var adtype: Int = 0
) : Parcelable {
    /**
     * This field is not written to the parcel, so a restored Popup always starts with isShow set
     * to true.
     */
    @IgnoredOnParcel
    var isShow: Boolean = true

    constructor(isShow: Boolean) : this() {
        this.isShow = isShow
    }
}
