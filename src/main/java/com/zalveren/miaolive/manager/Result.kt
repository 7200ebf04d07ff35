/*
 * Carries one untyped outcome: a success value, a Failure wrapping an exception, or a Progress
 * snapshot. The companion builders create each case.
 */
package com.zalveren.miaolive.manager

class Result<out T>(val value: Any?) {

    fun isFailure(): Boolean = value is Failure

    /**
     * Throws IllegalAccessError unless the value is a Failure, so check isFailure first.
     */
    fun getException(): Throwable {
        if (value is Failure) {
            return value.e
        } else {
            throw IllegalAccessError()
        }
    }

    fun isProgress(): Boolean = value is Progress

    data class Progress(val currentLength: Long, val length: Long, val process: Float)

    data class Failure(val e: Throwable)

    companion object {
        fun <T> success(value: T): Result<T> = Result(value)

        fun <T> failure(e: Throwable): Result<T> = Result(Failure(e))

        fun <T> progress(currentLength: Long, length: Long, process: Float): Result<T> = Result(
            Progress(currentLength, length, process)
        )
    }
}
