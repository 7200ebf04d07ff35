/*
 * Wraps a server reply's code, data and message; code 100 means success.
 */
package com.tg.base.net.http

class Response<T> {
    var code = 0
        private set

    var data: T? = null
        private set

    var msg: String? = null
        private set

    val keyflag = -1

    val isSuccess: Boolean
        get() = code == 100
}
