/*
 * Serializable data class holding a mutable list of integer ids and two integer counts.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails

import java.io.Serializable

data class ServerAppConfigBean(
    var adBookIds: MutableList<Int>,
    var readPageIndependentAdNum: Int,
    var readStartShowAdNum : Int) : Serializable
