/*
 * Holds a code, a message and a user name, all nullable and null by default.
 */
package com.zalveren.miaolive.model

class ProgramInfo(var code: String? = null,
             var msg: String? = null,
             var username: String? = null) {
}
