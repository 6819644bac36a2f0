/*
 * Request parameters with a single integer preference value, defaulting to 0.
 */
package com.garvebex.read.book.cafe.novel.bean.request

class BookIndependentRecommendRequestBean:BaseRequestParams(){
    var preference = 0
}
