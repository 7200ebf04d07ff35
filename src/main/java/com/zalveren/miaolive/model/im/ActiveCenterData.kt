package com.zalveren.miaolive.model.im

/**
 * An entry of the activity center: title, picture and date; adState 0 means it is running.
 */
class ActiveCenterData(
    var title: String? = null,
    var imageUrl: String? = null,
    var addTime: String? = null,
    var adState: Int = 0
)
