/*
 * Holds a guide type, an optional link and a tip number.
 */
package com.zalveren.miaolive.model

class LuckyGuide(
        var guideType: Int = 0,
        var goToLink: String? = null,
        var tipNum: Int = 0
)
