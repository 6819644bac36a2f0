/*
 * Runs Google and Facebook sign-in and turns the server's login reply into the stored user
 * session. Google authorization is started with startActivityForResult, so the host activity must
 * read the account and call loginByGoogle. Facebook goes through a LoginManager callback, then a
 * Graph "me" request for name and picture, then loginByFaceBook. Both server logins store the
 * third-party profile in this view model before handleLoginInfo saves the account, posts EventBus
 * refresh events, reloads user info and emits loginFinish. Error paths post a toast and report
 * LoginFail events tagged with the platform.
 */
package com.garvebex.read.book.cafe.novel.viewmodel

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.torlalor.codec.proguardapp.user.UserInfoShadow
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.base.BaseViewMode
import com.garvebex.read.book.cafe.novel.config.global.bean.AccountBean
import com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.config.tool.SingleLiveEvent
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager
import com.garvebex.read.book.cafe.novel.net.LoginRepository
import com.garvebex.read.book.cafe.novel.net.network.ERROR
import com.garvebex.read.book.cafe.novel.resources.type.LoginType
import com.garvebex.read.book.cafe.novel.resources.user.LoginInfoBean
import com.garvebex.read.book.cafe.novel.resources.user.UserCheckBindingPhoneBean
import com.garvebex.read.book.cafe.novel.resources.user.UserLoginEventBean
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.statistic.EventVo
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 登陆类
 */
class LoginViewModel(
    private val loginTag: Int,
    private val otherPost: String?,
    private val repository: LoginRepository
) :
    BaseViewMode() {
    //是否首次注册
    var firstLogin = false
    /**
     * Set to 7 for Google and 8 for Facebook before handleLoginInfo runs; handleLoginInfo compares
     * it with the guest id and copies it into the saved user info and AccountBean.
     */
    var loginType: Int = 0;
    /**
     * Carries firstLogin and is posted only after the follow-up user info request completes.
     */
    val loginFinish: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val handleBindError: SingleLiveEvent<UserCheckBindingPhoneBean> = SingleLiveEvent()

    /**
     * Profile from the latest third-party login; handleLoginInfo falls back to the nickname and
     * avatar when the server returns them blank. These paths always reset the union id to empty.
     */
    var thirdLoginNickName = ""
    var thirdLoginHeadImgUrl = ""
    var thirdLoginOpenId = ""
    var thirdLoginUnionId = ""

    /**
     * 调起谷歌授权
     */
    fun getGoogleLoginInfo(activity: Activity, googleClient: GoogleSignInClient) {
        val intent = googleClient.signInIntent
        // The host activity's onActivityResult must match this request code to pick up the Google
        // result.
        activity.startActivityForResult(intent, 8272)
    }

    /**
     * 调起facebook授权
     */
    fun getFaceBookLoginInfo(activity: Activity, callbackManager: CallbackManager) {
        // The activity must forward its onActivityResult to this CallbackManager, otherwise none
        // of these callbacks fire.
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            // A cancel only toasts and hides the dialog and sends no LoginFail event.
            override fun onCancel() {
                defUI.toastEvent.postValue(ActivityMgr.getContext().resources.getString(R.string.login_fail_tips))
                defUI.dismissDialog.call()
            }

            override fun onError(error: FacebookException) {
                defUI.toastEvent.postValue(ActivityMgr.getContext().resources.getString(R.string.login_fail_tips))
                defUI.dismissDialog.call()
                val params = HashMap<String, Any>()
                params.put("plat", "facebook")
                EventReportManager.getInstance()
                    .reportEvent(activity, EventVo("LoginFail", params))
            }

            override fun onSuccess(result: LoginResult) {
                val accessToken = result.accessToken
                // A missing token is handled like an error.
                if (accessToken != null) {
                    getFacebookUserInfo(activity, accessToken)
                } else {
                    defUI.toastEvent.postValue(ActivityMgr.getContext().resources.getString(R.string.login_fail_tips))
                    defUI.dismissDialog.call()
                    val params = HashMap<String, Any>()
                    params.put("plat", "facebook")
                    EventReportManager.getInstance()
                        .reportEvent(activity, EventVo("LoginFail", params))
                }
            }
        })
        // Only public_profile is requested, which covers the name and picture read below.
        LoginManager.getInstance()
            .logInWithReadPermissions(activity, listOf("public_profile"))
    }

    private fun getFacebookUserInfo(activity: Activity, accessToken: AccessToken) {
        // A null response object gives an empty nickname and avatar, and login still goes ahead
        // with the token's user id and token string.
        val request = GraphRequest.newMeRequest(
            accessToken
        ) { `object`: JSONObject?, _: GraphResponse? ->
            var nickName = ""
            var headImgUrl: String? = ""
            nickName = `object`?.optString("name") ?: ""
            // The avatar URL is nested under picture.data.url. A blank result is reset to empty so
            // the server never gets a whitespace URL.
            if (`object`?.optJSONObject("picture") != null) {
                headImgUrl = `object`?.optJSONObject("picture")?.optJSONObject("data")?.optString(
                    "url"
                )
            }
            if (Utils.isBlank(headImgUrl)) {
                headImgUrl = ""
            }
            loginByFaceBook(activity, nickName!!, headImgUrl!!, accessToken.userId, accessToken.token)

        }
        val parameters = Bundle()
        // Limits the Graph reply to id, name and picture.
        parameters.putString("fields", "id,name,picture")
        request.setParameters(parameters)
        // Returns at once, and the lambda above continues the login when the reply arrives.
        request.executeAsync()
    }


    /**
     * facebook授权登陆
     */
    fun loginByFaceBook(
        activity: Activity,
        nickName: String,
        headImgUrl: String,
        openId: String,
        opentoken: String,
    ) {
        // The lambdas give launchOnlyResult the server call, the success handling, the error
        // handling and the dialog dismissal.
        launchOnlyResult(
            {
                repository.loginByFaceBook(nickName, headImgUrl, openId, opentoken)
            },
            {
                // Must be set before handleLoginInfo, which reads loginType to decide whether and
                // how to save the session.
                loginType = 8
                thirdLoginNickName = nickName
                thirdLoginHeadImgUrl = headImgUrl
                thirdLoginOpenId = openId
                thirdLoginUnionId = ""
                handleLoginInfo(activity,"facebook", it)
            },
            {
                // Errors whose code matches any ERROR entry are dropped silently here, with no
                // toast or event. Only other codes reach handleLoginError.
                var codeList = ERROR.values().map { it.code }
                if (!codeList.contains(it.code)) {
                    handleLoginError(activity,"facebook", it.message ?: "")
                    val params = HashMap<String, Any>()
                    params.put("plat", "facebook")
                    EventReportManager.getInstance()
                        .reportEvent(activity, EventVo("LoginFail", params))
                }
            },
            {
                defUI.dismissDialog.call()
            }
        )
    }

    /**
     * google授权登陆
     */
    fun loginByGoogle(
        activity: Activity,
        nickName: String,
        headImgUrl: String,
        openId: String,
        opentoken: String,
    ) {
        launchOnlyResult(
            {
                repository.loginByGoogle(nickName, headImgUrl, openId, opentoken)
            },
            {
                // Google login is recorded as type 7.
                loginType = 7
                thirdLoginNickName = nickName
                thirdLoginHeadImgUrl = headImgUrl
                thirdLoginOpenId = openId
                thirdLoginUnionId = ""
                handleLoginInfo(activity,"google", it)
            },
            {
                // Same code filter as the Facebook path. Here handleLoginError sends the only
                // LoginFail event.
                var codeList = ERROR.values().map { it.code }
                if (!codeList.contains(it.code)) {
                    handleLoginError(activity,"google", it.message ?: "")
                }
            },
            {
                defUI.dismissDialog.call()
            }
        )
    }

    private fun handleLoginError(activity: Activity,plat:String,errorMessage:String){
        // An empty message skips the toast, but the LoginFail event is still reported.
        if(errorMessage.length>0){
            defUI.toastEvent.postValue(errorMessage)
        }
        val params = HashMap<String, Any>()
        params.put("plat", plat)
        EventReportManager.getInstance()
            .reportEvent(activity, EventVo("LoginFail", params))
    }

    /**
     * Takes the server reply and either reports a failure or saves the new session and announces
     * it. The platform name tags every analytics event.
     */
    private fun handleLoginInfo(context: Context,plat:String,loginInfoBean : LoginInfoBean?) {
        val params = HashMap<String, Any>()
        params.put("plat", plat)
        // Callers dismiss the dialog in their complete lambda, so this early return only toasts
        // and reports.
        if (loginInfoBean == null) {
            defUI.toastEvent.postValue(ActivityMgr.getContext().resources.getString(R.string.login_fail_tips))
            EventReportManager.getInstance()
                .reportEvent(context, EventVo("LoginFail", params))
            return
        }
        loginInfoBean.run {
            // A state of -1 is treated as a rejected login, even though a bean came back.
            if(state == -1){
                defUI.toastEvent.postValue(ActivityMgr.getContext().resources.getString(R.string.login_fail_tips))
                EventReportManager.getInstance()
                    .reportEvent(context, EventVo("LoginFail", params))
            }else{
                // Only isFirstLogin == 1 counts as a first login. Any other value gives false.
                firstLogin = isFirstLogin == 1
                // For the guest type nothing is saved and loginFinish is never posted, but
                // LoginSuccess is still reported below.
                if (loginType != LoginType.GUEST.id) {
                    UserAccountManager.getInstance().setUserAccountInfo(userAccount)
                    val userInfo = UserInfoManager.getUserInfo()
                    userInfo.loginType = loginType
                    userInfo.userId = userId
                    userInfo.token = token
                    // Clears the cached user data before the new name and avatar are saved.
                    // Running it after the saves would wipe them.
                    MMKVUserManager.getInstance().clearAllUserInfo()
                    UserInfoShadow.setUserId(userId)
                    UserInfoShadow.setUserToken(token)
                    // The server nickname wins. If it is blank, the third-party nickname captured
                    // at login is saved instead, and the avatar follows the same rule.
                    if (Utils.isNotBlank(nickName)) {
                        MMKVUserManager.getInstance().saveUserName(nickName);
                    } else {
                        MMKVUserManager.getInstance().saveUserName(thirdLoginNickName);
                    }
                    if (Utils.isNotBlank(headurl)) {
                        MMKVUserManager.getInstance().saveUserAvatar(headurl);
                    } else {
                        MMKVUserManager.getInstance().saveUserAvatar(thirdLoginHeadImgUrl);
                    }
                    AccountBean.setLoginType(loginType);
                    // These broadcasts go out before the user info refresh finishes, so listeners
                    // see the new token but maybe not the new profile.
                    EventBus.getDefault().post(RefreshEvent.LOGIN_SUCCESS);
                    EventBus.getDefault().post(RefreshEvent.REFRESH_VIPHEAD_INFO);
                    EventBus.getDefault().post(RefreshEvent.REFRESH_ACTIVITIES_STATUS);
                    // The complete block runs after getUserInfo finishes. It shows the success
                    // toast, routes on otherPost and emits loginFinish.
                    launchGo({
                        repository.getUserInfo(loginTag)
                    }, complete = {
                        defUI.toastEvent.postValue(ActivityMgr.getContext().resources.getString(R.string.login_successful_text))
                        when (otherPost) {
                            "newPeople", "firstCharge" -> {
                                // "newPeople" and "firstCharge" post UserLoginEventBean(0), an
                                // empty string posts REFRESH_SIGN_STATE, and null or any other
                                // value posts nothing extra.
                                EventBus.getDefault().post(UserLoginEventBean(0))
                            }
                            "" -> {
                                EventBus.getDefault().post(RefreshEvent.REFRESH_SIGN_STATE)
                            }
                        }
                        loginFinish.postValue(firstLogin)
                    })

                }
                // Reported as soon as the reply is accepted, for guest and non-guest logins alike,
                // without waiting for getUserInfo.
                EventReportManager.getInstance()
                    .reportEvent(context, EventVo("LoginSuccess", params))

            }
        }
    }
}
