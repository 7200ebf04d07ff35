/*
 * Rate-limits per user and status type: the current user always passes, and any other user passes
 * once per cooldownMs for each key.
 */
package com.zalveren.miaolive.manager

import com.zalveren.miaolive.model.RoomUser
import com.zalveren.miaolive.model.User

class RoomUserThrottle {
    private var lastSeenTimes = HashMap<String, Long>()

    fun tryAcquire(roomUser: RoomUser, statusType: Int): Boolean {
        if (roomUser.idx == User.get().idx) {
            return true
        }
        val key = "${roomUser.idx}$statusType"
        val lastTime = lastSeenTimes[key]
        // A blocked call leaves the timestamp unchanged, so a key passes again 1000 ms after its
        // last pass.
        if (lastTime == null || System.currentTimeMillis() - lastTime >= cooldownMs) {
            lastSeenTimes[key] = System.currentTimeMillis()
            return true
        }
        return false
    }

    companion object {
        private var cooldownMs = 1000

        // 创建时即是线程安全的
        @JvmStatic
        val instance by lazy { RoomUserThrottle() }
    }
}
