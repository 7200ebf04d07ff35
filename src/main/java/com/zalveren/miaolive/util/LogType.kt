/*
 * Numbers stored as the Logan type of each log entry.
 */
package com.zalveren.miaolive.util

enum class LogType(val type: Int) {
    EXCEPTION(1), // 异常
    LOG(2), // 日志
    NETWORK(3)// 网络
}
