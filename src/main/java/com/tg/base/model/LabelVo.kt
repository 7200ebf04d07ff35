/*
 * Parcelable label with an id defaulting to 0 and a nullable name and url.
 */
package com.tg.base.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LabelVo(var labelId: Int = 0,
                   var labelName: String? = null,
                   var labelUrl: String? = null) : Parcelable {}
