/*
 * Retrofit suspend endpoints for sign-in and for fetching the user's profile header and behaviour
 * data. Each method posts a caller-built RequestBody to a numeric path relative to the base URL
 * and receives a NetResult wrapper.
 */
package com.garvebex.read.book.cafe.novel.net

import com.garvebex.read.book.cafe.novel.net.base.NetResult
import com.garvebex.read.book.cafe.novel.resources.user.LoginInfoBean
import com.garvebex.read.book.cafe.novel.resources.user.UserConductBean
import com.garvebex.read.book.cafe.novel.resources.user.UserPersonalHomeHeadBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {

    /**
     * The payload type is nullable, so callers must still null-check source after isSuccess
     * returns true.
     */
    @POST("289") //登录
    suspend fun login(@Body request: RequestBody): NetResult<LoginInfoBean?>

    @POST("158") //获取个人信息
    suspend fun getUserInfo(@Body request: RequestBody): NetResult<UserPersonalHomeHeadBean>

    @POST("262") //用户行为
    suspend fun getUserConduct(@Body request: RequestBody): NetResult<UserConductBean>
}
