/*
 * Holds a task reward result as a Serializable model; its five properties carry @Struct indexes 0
 * to 4, with only cDescription given a length, 64.
 */
package com.zalveren.miaolive.model

import com.zalveren.struct.Struct
import java.io.Serializable

class TaskActiveReward(
    nUserIdx: Int = 0,
    nTaskId: Int = 0,
    nTaskType: Int = 0,
    nRet: Int = 0,
    cDescription: String = ""
) : Serializable {

    @Struct(index = 0)
    var nUserIdx: Int = nUserIdx

    @Struct(index = 1)
    var nTaskId: Int = nTaskId   // 具体是哪一个任务

    @Struct(index = 2)
    var nTaskType: Int = nTaskType  // 任务类型

    @Struct(index = 3)
    var nRet: Int = nRet   //结果

    @Struct(index = 4, length = 64)
    var cDescription: String = cDescription  //描述
}
