package com.garvebex.read.book.cafe.novel.bean.request

/**
 * 领取补签卡请求参数
 */
class MendUserSignReceive: BaseRequestParams() {

    /*** 序号*/
    var sort: Int? = null

}
