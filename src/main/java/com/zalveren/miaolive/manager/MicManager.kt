package com.zalveren.miaolive.manager

import com.zalveren.miaolive.model.WeekStar

class MicManager private constructor(){

    /**
     * Starts empty, so lookups return null until a list is assigned.
     */
    var weekStars: List<WeekStar> = ArrayList()

    /**
     * If several entries share a userId, the first one wins.
     */
    fun findWeekStarByUserId(userId: Int) = weekStars.firstOrNull{ it.userId == userId }

    fun hasWeekStar(userId: Int) = findWeekStarByUserId(userId) != null

    /**
     * The mic list this manager keeps is the week-star holders' list: a user on it is on the mic.
     */
    fun isOnMic(userId: Int) = hasWeekStar(userId)

    companion object {
        private val lazyInstance = lazy { MicManager() }

        @JvmStatic
        val instance: MicManager by lazyInstance
    }
}
