/*
 * Talks to the login service: three sign-in methods differ only in the numeric type code and
 * fields they put in the request map, and each returns the service's NetResult unchanged.
 * getUserInfo is the follow-up step: it fetches the profile, stores it through MMKVUserManager and
 * UserAccountManager on the main dispatcher, and posts refresh events. It then routes loginSource
 * to either a charge-dialog change or a login event, and fetches user conduct on the IO
 * dispatcher. Any exception in getUserInfo is caught, so the call returns normally with no result.
 */
package com.garvebex.read.book.cafe.novel.net

import com.garvebex.read.book.cafe.novel.config.base.BaseRepository
import com.garvebex.read.book.cafe.novel.config.global.event.OperationEvent
import com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.config.tool.keyvalue.KeyValueMgr
import com.garvebex.read.book.cafe.novel.config.tool.toRequestBody
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager
import com.garvebex.read.book.cafe.novel.net.base.NetResult
import com.garvebex.read.book.cafe.novel.resources.user.LoginInfoBean
import com.garvebex.read.book.cafe.novel.resources.user.UserLoginEventBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class LoginRepository(
    private val service: LoginService,
    private val kvMgr: KeyValueMgr
) : BaseRepository() {

    /**
     * Sends type 6 with the mail open id and code; null arguments still go into the map as null
     * values.
     */
    suspend fun loginByMail(openId: String?, code: String?): NetResult<LoginInfoBean?> {
        val params = hashMapOf<String, Any?>(
            "type" to 6,
            "openId" to openId,
            "code" to code
        )
        return service.login(params.toRequestBody())
    }

    /**
     * Same login endpoint as the mail path, but with type 7, the profile fields and the open
     * token.
     */
    suspend fun loginByGoogle(
        nickname: String?,
        headimgurl: String?,
        openid: String?,
        opentoken: String?
    ): NetResult<LoginInfoBean?> {
        val params = hashMapOf<String, Any?>(
            "type" to 7,
            "nickname" to nickname,
            "headimgurl" to headimgurl,
            "openid" to openid,
            "opentoken" to opentoken
        )
        return service.login(params.toRequestBody())
    }

    /**
     * Identical to the Google path except for type 8, so only the type code tells the server which
     * provider the token came from.
     */
    suspend fun loginByFaceBook(
        nickname: String?,
        headimgurl: String?,
        openid: String?,
        opentoken: String?
    ): NetResult<LoginInfoBean?> {
        val params = hashMapOf<String, Any?>(
            "type" to 8,
            "nickname" to nickname,
            "headimgurl" to headimgurl,
            "openid" to openid,
            "opentoken" to opentoken
        )
        return service.login(params.toRequestBody())
    }

    suspend fun getUserInfo(loginSource: Int) {
        try {
            // The map is empty, so the request carries no parameters of its own.
            val params = HashMap<String, Any?>()
            val result = service.getUserInfo(params.toRequestBody())
            // Saving, event posts and the charge-dialog calls run on the main dispatcher.
            withContext(Dispatchers.Main) {
                // A null source skips everything below, including the conduct request, so nothing
                // is saved or posted.
                result.source?.let {
                    MMKVUserManager.getInstance().saveUserInfo(it)
                    EventBus.getDefault().post(RefreshEvent.REFRESH_USERINFO)
                    EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF)
                    EventBus.getDefault().post(RefreshEvent.REFRESH_USER_ACCOUNTINFO)
                    EventBus.getDefault().post(RefreshEvent.REFRESH_SIGN_STATE)
                    UserAccountManager.getInstance().setUserAccountInfo(it.userAccountInfoBean)
                    // Example: loginSource 2000001 only triggers the charge-dialog change with
                    // that code and posts no UserLoginEventBean. A value of 1 posts neither. Any
                    // other value, such as 1000007, posts the login event, and 1000007 also posts
                    // the VIP head refresh.
                    if (loginSource == 2000000) {
                        OperationEvent.initiateChargeDialogLoginChange(2000000)
                    } else if (loginSource == 2000001) {
                        OperationEvent.initiateChargeDialogLoginChange(2000001)
                    } else if (loginSource == 2000002) {
                        OperationEvent.initiateChargeDialogLoginChange(2000002)
                    } else if (loginSource != 1) {
                        EventBus.getDefault().post(
                            UserLoginEventBean(
                                loginSource
                            )
                        )

                        if (loginSource == 1000007) {
                            EventBus.getDefault().post(RefreshEvent.REFRESH_VIPHEAD_INFO)
                        }
                    }

                    //获取用户行为信息
                    withContext(Dispatchers.IO) {
                        // Runs on IO inside the main block, so the outer call waits for the
                        // conduct request; a failure here is caught and keeps the saved user info
                        // and posted events.
                        try {
                            val conductParams = HashMap<String, Any?>()
                            val conductResult = service.getUserConduct(conductParams.toRequestBody())
                            val userConductBean = conductResult.source
                            // Only a non-null conduct result overwrites the stored one.
                            if (userConductBean != null) {
                                MMKVUserManager.getInstance().saveUserConduct(userConductBean)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
