/*
 * Teen-mode state. Only lockStatus and timeLock are primary properties, so equals, hashCode, copy
 * and toString ignore sysSwitch and timeInterval, which only the four-argument constructor sets.
 */
package app.adolescent

/**
 * 青少年模式状态
 */
data class AdolescentStatus(val lockStatus: Int, val timeLock: Int) {

    var sysSwitch: Int = 0
        private set

    var timeInterval: Int = 0
        private set

    constructor(sysSwitch: Int, timeInterval: Int, lockStatus: Int, timeLock: Int) : this(lockStatus, timeLock) {
        this.sysSwitch = sysSwitch
        this.timeInterval = timeInterval
    }

    override fun toString(): String {
        return "KidAdolescentStatus(lockStatus=$lockStatus, timeLock=$timeLock)"
    }
}
