/*
 * An empty open class; subclasses inherit no state from it.
 */
package com.zalveren.miaolive.model

open class RoomInfo
