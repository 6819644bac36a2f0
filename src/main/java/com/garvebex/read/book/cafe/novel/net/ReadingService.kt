/*
 * Retrofit suspend endpoints for purchase and reading actions: recharge and VIP offers, order
 * creation, first-charge lookup, bookshelf additions and share info. Every call posts a prebuilt
 * RequestBody to a numeric path and gets a NetResult back. Callers judge the outcome through
 * NetResult.isSuccess rather than HTTP status alone.
 */
package com.garvebex.read.book.cafe.novel.net

import com.garvebex.read.book.cafe.novel.net.base.NetResult
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.ShareBean
import com.garvebex.read.book.cafe.novel.resources.user.FirstChargeBean
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountOrderInfoBean
import com.garvebex.read.book.cafe.novel.resources.user.UserCoinAndVipRechargeBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ReadingService {
    /**
     * Returns the same order-info shape as createOrder, so both order flows can share handling
     * downstream.
     */
    @POST("203") //创建盲盒订单
    suspend fun createBlindBoxOrder(@Body request: RequestBody): NetResult<UserAccountOrderInfoBean>


    @POST("254") //获取充值和vip
    suspend fun getCoinAndVipRecharge(@Body request: RequestBody): NetResult<UserCoinAndVipRechargeBean>

    /**
     * Typed as Any because callers only read the code and message, not the payload.
     */
    @POST("122") //加入書架
    suspend fun addRack(@Body request: RequestBody): NetResult<Any>

    @POST("266") //创建订单
    suspend fun createOrder(@Body request: RequestBody): NetResult<UserAccountOrderInfoBean>

    @POST("268") //查询首冲活动
    suspend fun queryFirstCharge(@Body request: RequestBody): NetResult<FirstChargeBean>

    @POST("272") //查询分享信息
    suspend fun getShareBookInfo(@Body request: RequestBody): NetResult<ShareBean>
}
