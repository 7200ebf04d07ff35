/*
 * Pairs a list of PropsInfo results with a list of Int myProps, both nullable.
 */
package com.zalveren.miaolive.model

class PropsList(var result: ArrayList<PropsInfo>? = null, var myProps: List<Int>? = null)
