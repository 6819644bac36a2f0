/*
 * Request parameters carrying an id, a Double spend value and a hash key.
 */
package com.garvebex.read.book.cafe.novel.bean.request

class LocalBookReadRecordRequest:BaseRequestParams() {
    var id:Int?=0
    var spend:Double?=0.0
    var hash_key:String?=null
}
