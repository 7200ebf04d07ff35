/*
 * Holds a list of HomeTab entries, empty by default.
 */
package com.tg.base.model

data class DataHomeTab(var tabList: List<HomeTab> = mutableListOf())
