/*
 * Parcelable holder for a link, big and small picture strings, and a position defaulting to -1.
 */
package com.tg.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class HotListGame(val link: String? = null,
                  val bigpic: String? = null,
                  val smallpic: String? = null,
                  val position: Int = -1) : Parcelable
