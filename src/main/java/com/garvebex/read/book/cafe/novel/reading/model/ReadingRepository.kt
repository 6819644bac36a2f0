/*
 * Wraps ReadingService calls for adding books to the rack, recharge offers, the first-charge offer
 * and order creation. Each suspend method packs its arguments into a string-keyed map and converts
 * it with toRequestBody. It then returns the service's NetResult as is. The methods share no state
 * and can be called in any order.
 */
package com.garvebex.read.book.cafe.novel.reading.model

import com.garvebex.read.book.cafe.novel.config.base.BaseRepository
import com.garvebex.read.book.cafe.novel.config.tool.keyvalue.KeyValueMgr
import com.garvebex.read.book.cafe.novel.config.tool.toRequestBody
import com.garvebex.read.book.cafe.novel.net.ReadingService
import com.garvebex.read.book.cafe.novel.net.base.NetResult
import com.garvebex.read.book.cafe.novel.resources.user.FirstChargeBean
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountOrderInfoBean
import com.garvebex.read.book.cafe.novel.resources.user.UserCoinAndVipRechargeBean

/**
 * 小说阅读相关请求。
 */
class ReadingRepository(
    private val service: ReadingService,
    private val kvMgr: KeyValueMgr
) : BaseRepository() {


    /**
     * bookId goes into the map as given, null included.
     */
    suspend fun addRack(bookId: String?): NetResult<Any> =
        service.addRack(
            hashMapOf<String, Any?>(
                "bookId" to bookId
            ).toRequestBody()
        )


    /**
     * This call and queryFirstCharge both send an empty map as their body.
     */
    suspend fun getCoinAndVipRecharge(): NetResult<UserCoinAndVipRechargeBean> =
        service.getCoinAndVipRecharge(
            hashMapOf<String, Any?>().toRequestBody()
        )

    suspend fun queryFirstCharge(): NetResult<FirstChargeBean> =
        service.queryFirstCharge(
            hashMapOf<String, Any?>().toRequestBody()
        )



    /**
     * bookId defaults to null, so callers may leave it out. vipId is a non-null Int and is always
     * put in the map, while the other fields may be null.
     */
    suspend fun createOrder(
        gainUserId: String?,
        orderType: String?,
        payType: String?,
        rechargeId: String?,
        vipId: Int,
        bookId: String? = null
    ): NetResult<UserAccountOrderInfoBean> =
        service.createOrder(
            hashMapOf<String, Any?>(
                "gainUserId" to gainUserId,
                "orderType" to orderType,
                "payType" to payType,
                "rechargeId" to rechargeId,
                "vipId" to vipId,
                "bookId" to bookId
            ).toRequestBody()
        )

}
