/*
 * Pairs a red packet result summary with a list of members and their totals.
 */
package com.zalveren.miaolive.model

class RedPacketLuck(var result: LuckResult, var list: List<MemberLuck>) {
    /**
     * All fields default to zero when no value is passed.
     */
    class LuckResult(var id: Int = 0, var redCount: Int = 0, var redCash: Int = 0, var remainNum: Int = 0)
    /**
     * The user index is a Long here, and the text fields default to empty strings.
     */
    class MemberLuck(var total: Int = 0, var useridx: Long = 0, var myname: String = "", var level: Int = 0,
               var grade: Int = 0, var smallpic: String = "", var bigpic: String = "", var isHeat: Boolean = false)
}
