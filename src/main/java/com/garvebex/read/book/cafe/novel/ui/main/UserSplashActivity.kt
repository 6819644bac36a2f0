/*
 * Splash screen that reads launch parameters, makes sure the user is verified, and then opens
 * MainActivity. initData may ask once for the storage permission and then always calls goon. goon
 * takes a push message or a book deep link from the intent, reports it, and either starts
 * MainActivity or requests a user check. The check result arrives in onSuccessful or onFail under
 * request code 5045. Success stores the user and starts the main screen. Failure shows retryTv,
 * and tapping it or coming back to the screen runs goon again. The companion flag userCheckRunning
 * is shared by every instance and stops a second check while one is pending.
 */
package com.garvebex.read.book.cafe.novel.ui.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import bolts.AppLinks
import butterknife.BindView
import butterknife.OnClick
import com.airbnb.lottie.LottieAnimationView
import com.torlalor.codec.proguardapp.report.StatReportShadow
import com.torlalor.codec.proguardapp.user.UserInfoShadow
import com.garvebex.read.book.cafe.novel.MainActivity
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.bean.DeepLinkBean
import com.garvebex.read.book.cafe.novel.bean.PushMsgBean
import com.garvebex.read.book.cafe.novel.business.UserAndDeviceTraceInfoManager
import com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.config.tool.NetUtils
import com.garvebex.read.book.cafe.novel.config.tool.PermissionTool
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.firebase.FirebaseManager
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager
import com.garvebex.read.book.cafe.novel.net.UserHttpClient
import com.garvebex.read.book.cafe.novel.resources.user.UserCheckInfoBean
import com.garvebex.read.book.cafe.novel.resources.user.UserInfo
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.statistic.EventVo
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity
import com.garvebex.read.book.cafe.novel.util.DeeplinkHelper
import com.garvebex.read.book.cafe.novel.util.PushMessageHelper

/**
 * 启动页：解析启动参数并完成用户校验
 */
class UserSplashActivity : BaseActivity<Any?>() {

    /**
     * The Lottie loading animation and retryTv are always shown in turn: when one is made visible,
     * the other is hidden.
     */
    @BindView(R.id.imageview_loading)
    lateinit var imageview_loading: LottieAnimationView

    /**
     * Being visible is the state flag that onResume reads: it means the last user check failed and
     * is waiting for a retry.
     */
    @BindView(R.id.retryTv)
    lateinit var retryTv: TextView

    companion object{
        /**
         * Lives in the companion, so it outlasts any single splash instance. It is set just before
         * getUserCheck and cleared in both the 5045 success and failure branches.
         */
        var userCheckRunning=false
    }

    override fun initView() {
    }

    /**
     * Joins action, data, scheme, type and every extra into one string, e.g.
     * "action=android.intent.action.VIEW; data=null; scheme=null; type=null; extra.k=v". Any
     * throwable is turned into an "error：" string, so the method never throws.
     */
    private fun getIntentString():String{
        try {

            val sj = StringBuilder()
            sj.append("action=").append(intent.action).append("; ")
            sj.append("data=").append(intent.data).append("; ")
            sj.append("scheme=").append(intent.scheme).append("; ")
            sj.append("type=").append(intent.type)
            val bundle = intent.extras
            if (bundle != null) {
                val keys = bundle.keySet()
                if (keys != null) {
                    for (key in keys) {
                        sj.append("; extra.").append(key).append("=").append(bundle[key])
                    }
                }
            }
            return sj.toString()
        } catch (e: Throwable) {
            return "error：$e"
        }
    }


    /**
     * Every branch ends in goon, so startup goes on whether the permission is held, granted,
     * denied, fails or is skipped. The permission is only requested below Android R (API 30).
     */
    override fun initData() {
        try {
            //未授予存储权限时，两天内最多申请一次
            if (!PermissionTool.hasSelfPermissions(this@UserSplashActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val nowTime = System.currentTimeMillis()
                    val lastNoAuthTipsTime = MMKVDefaultManager.getInstance().lastNoAuthTipsTime
                    // Two days is 2*24*60*60*1000 = 172,800,000 ms. If the last prompt was
                    // 100,000,000 ms ago, nothing is asked and goon runs at once. The time is
                    // saved before requesting, so a denial still counts as the prompt.
                    if (nowTime - lastNoAuthTipsTime > 2 * 24 * 60 * 60 * 1000L) {
                        MMKVDefaultManager.getInstance().saveLastNoAuthTipsTime(nowTime)

                        //申请权限
                        PermissionTool.requestPermissionWithErrorHandle(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                onGranted = {
                                    //全部授权成功
                                    goon()
                                },
                                onDenied = { _, _ ->
                                    //有权限被拒绝
                                    goon()
                                }) { requestCode ->
                                    //权限错误
                                    goon()
                                }
                    } else {
                        goon()
                    }
                } else {
                    goon()
                }
            } else {
                goon()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            goon()
        }

    }

    /**
     * Push extras take priority over deep links. Link parsing is wrapped so a failure is reported
     * and never blocks the user check that follows.
     */
    private fun goon() {

        //解析启动参数

        val map = HashMap<String, String>()
        map["from"] = "goon"
        var bookId: String? = null
        var chapterSort: String? = null
        var adowner: String? = null
        var uri: Uri? = null
        var pushMsgId: String? = null
        var pushMsgType: String? = null
        var pushMsgTarget: String? = null
        try {

            var pushBundle = intent.extras
            if (pushBundle != null) {
                pushMsgId = pushBundle.getString("novel_msg_id")
                pushMsgType = pushBundle.getString("novel_msg_type")
                pushMsgTarget = pushBundle.getString("novel_msg_target")
            }
            // A type of "3" takes the push branch. "0", "abc" or a missing value falls through to
            // deep-link parsing. A digit string too large for Int throws, and the outer catch
            // handles it.
            if (Utils.isNotBlank(pushMsgType) && TextUtils.isDigitsOnly(pushMsgType)
                && pushMsgType!!.toInt() != 0
            ) {
                val bean =
                    PushMsgBean(pushMsgId, pushMsgType!!.toInt(), pushMsgTarget)
                PushMessageHelper.pushMsgBean = bean
                map["from"] = "PushMessage"
                map["op"] = "收到推送(后台)"
                map["msgId"] = bean.msgId.toString() + ""
                EventReportManager.getInstance().reportEvent(this, EventVo("PushMessage", map))
            } else {
                // Sources are tried in order: intent.data, then the Bolts AppLinks target URL,
                // then the "al_applink_data" bundle's "target_url". A later source is read only
                // while bookId is still empty, so the first non-empty bookId wins.
                val intentData = intent.data
                if (intentData != null) {
                    bookId = intentData.getQueryParameter("bookId")
                    chapterSort = intentData.getQueryParameter("chapter")
                    adowner = intentData.getQueryParameter("adowner")
                }
                map["from"] = "intent.data"
                if (TextUtils.isEmpty(bookId)) {
                    // When bookId came from intent.data, uri stays null, so deepLinkBean.from
                    // becomes "intent1.null".
                    uri = AppLinks.getTargetUrlFromInboundIntent(this, intent)
                    if (uri != null) {
                        bookId = uri.getQueryParameter("bookId")
                        chapterSort = uri.getQueryParameter("chapter")
                        adowner = uri.getQueryParameter("adowner")
                        map["from"] = "AppLinks.getTargetUrlFromInboundIntent"
                    }
                }
                if (TextUtils.isEmpty(bookId)){
                    var alApplinkData = intent.getBundleExtra("al_applink_data")
                    if (alApplinkData != null) {
                        uri = Uri.parse(alApplinkData.getString("target_url"))
                        bookId = uri?.getQueryParameter("bookId")
                        chapterSort = uri?.getQueryParameter("chapter")
                        adowner = uri?.getQueryParameter("adowner")
                        map["from"] = "al_applink_data"
                        map["al_applink_data"] = alApplinkData.toString()
                        map["target_url"] = "$uri"
                    }
                }
                // DeeplinkHelper.deepLinkBean is set only when a non-blank bookId was found.
                if (Utils.isNotBlank(bookId)) {
                    val deepLinkBean = DeepLinkBean()
                    deepLinkBean.from = "intent1.$uri"
                    deepLinkBean.bookId = bookId
                    if (Utils.isNotBlank(chapterSort)) {
                        // "12" sets chapterSort to 12. "12a" parses to null and leaves the bean's
                        // default chapterSort untouched.
                        chapterSort!!.toIntOrNull()?.let { deepLinkBean.chapterSort = it }
                    }
                    if (Utils.isNotBlank(adowner)) {
                        StatReportShadow.reportAdowner(adowner)
                        UserAndDeviceTraceInfoManager.getInstance().setAdowner(adowner)
                    }
                    // The + "" turns a null into the text "null". For example, a link with no
                    // chapter records chapter=null.
                    map["bookId"] = bookId + ""
                    map["chapter"] = chapterSort + ""
                    map["adowner"] = adowner + ""
                    DeeplinkHelper.deepLinkBean = deepLinkBean
                }
            }
            // If logging or reporting fails, the error is added to map and rethrown. The outer
            // catch then sends StartParam once more with that error attached.
            try {
                LogUtils.logi("启动参数：" + EventReportManager.disableHtmlEscapingGson.toJson(map))
                EventReportManager.getInstance().reportEvent(this, EventVo("StartParam", map))
            } catch (ee: Throwable) {
                val errorMsg2 = ee.message
                map["error2"] = "$ee=$errorMsg2"
                throw ee
            }
        } catch (e: Throwable) {
            val errorMsg = e.message
            map["error2"] = "$e=$errorMsg"
            EventReportManager.getInstance().reportEvent(this, EventVo("StartParam", map))
            e.printStackTrace()
        }
        // Runs after parsing whether or not it succeeded. A stored userId and token skip the
        // network check completely.
        val userInfo: UserInfo = UserInfoManager.getUserInfo()
        if (TextUtils.isEmpty(userInfo.userId) || TextUtils.isEmpty(userInfo.token)) {
            // While a check is already pending, nothing happens here. The screen waits for that
            // request's onSuccessful or onFail.
            if (!userCheckRunning) {
                userCheckRunning = true
                //发起用户校验
                UserHttpClient.getInstance().getUserCheck(this, getComp(), this)
            }
        } else {
            //启动主页
            startMainActivity()
        }
    }

    /**
     * Uploads only when FirebaseManager holds a pending token and a userId exists. Code 5048 sends
     * the reply to onSuccessful, which clears the pending token so a later launch does not upload
     * it again.
     */
    private fun sendDeviceToken(){
        if (TextUtils.isEmpty(FirebaseManager.needUploadDeviceToken)) return
        //上传一下token
        val userId = UserInfoManager.getUserInfo().userId
        if (Utils.isNotBlank(userId)) {
            UserHttpClient.getInstance().updateDeviceToken(this,getComp(),this,FirebaseManager.needUploadDeviceToken,5048)
        }
    }

    /**
     * The slide animation is overridden only when MainActivity was not already alive. The token
     * upload runs before finish, while this activity is still the request context and callback.
     */
    private fun startMainActivity() {
        LogUtils.logi("damiaomiao3")
        val intent = Intent(this@UserSplashActivity, MainActivity::class.java)
        startActivity(intent)
        val mainActivityExist=MainActivity.isAlive()
        if (!mainActivityExist) {
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
        }
        sendDeviceToken()
        finish()
    }

    override fun showToolBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.main_user_splash
    }

    /**
     * Only forwards to the base class and adds no handling of its own.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG,"onCreate")
    }

    /**
     * Covers coming back from the wireless settings screen that viewClick opens. If the retry view
     * is showing and the network is now up, loading restarts through goon. Otherwise the label
     * stays on the Wi-Fi setting text.
     */
    override fun onResume() {
        super.onResume()
        if (retryTv.visibility == View.VISIBLE) {
            if (NetUtils.isNetworkAvailable(mContext)) {
                imageview_loading.visibility = View.VISIBLE
                retryTv.visibility = View.GONE
                goon()
            } else {
                retryTv.setText(R.string.main_wifi_setting_txt)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * With a network, the tap retries at once. Without one, it opens the system wireless settings,
     * and onResume does the retry on return.
     */
    @OnClick(R.id.retryTv)
    fun viewClick(view: View) {
        if (view.id == R.id.retryTv) {
            if (NetUtils.isNetworkAvailable(mContext)) {
                imageview_loading.visibility = View.VISIBLE
                retryTv.visibility = View.GONE
                goon()
            } else {
                mContext.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
        }
    }

    /**
     * Code 5045 carries a UserCheckInfoBean from the user check. Code 5048 confirms the
     * device-token upload started by sendDeviceToken.
     */
    override fun onSuccessful(any: Any?, requestCode: Int, parm: Map<*, *>?) {
        when (requestCode) {
            // 用户校验
            5045 -> {
                val userCheckInfoBean = any as UserCheckInfoBean
                // The reply is stored only when both userId and token are non-blank. Otherwise
                // nothing is saved, and the re-read below sends the flow to onFail.
                if (Utils.isNotBlank(userCheckInfoBean.userId) && Utils.isNotBlank(userCheckInfoBean.token)) {
                    //保存用户校验信息
                    UserInfoManager.setUserCheckInfo(userCheckInfoBean)

                    if (userCheckInfoBean.userAccount!=null){
                        //如果有 userAccount了  设置一下
                        UserAccountManager.getInstance().setUserAccountInfo(userCheckInfoBean.userAccount)
                    }

                    //如果用户id或token与本地保存的不同  清除所有本地用户信息
                    if (!userCheckInfoBean.userId.equals(UserInfoShadow.getUserId()) || !userCheckInfoBean.token.equals(
                            UserInfoShadow.getUserToken()
                        )
                    ) {
                        // The comparison must run before UserInfoShadow is overwritten below.
                        // After that, the stored values would always match the reply.
                        MMKVUserManager.getInstance().clearAllUserInfo()
                    }

                    //保存user信息
                    UserInfoShadow.setUserId(userCheckInfoBean.userId)
                    UserInfoShadow.setUserToken(userCheckInfoBean.token)

                    if (Utils.isNotBlank(userCheckInfoBean.nickName)) MMKVUserManager.getInstance().saveUserName(userCheckInfoBean.nickName)
                    if (Utils.isNotBlank(userCheckInfoBean.headurl)) MMKVUserManager.getInstance().saveUserAvatar(userCheckInfoBean.headurl)




                    // Replaces the contents of MainActivity's shared activitys list only when the
                    // reply brings a non-empty list. An empty or null list keeps the earlier
                    // contents.
                    if (!userCheckInfoBean.activitys.isNullOrEmpty()) {
                        val activitys1 = MainActivity.activitys
                        activitys1.clear()
                        activitys1.addAll(userCheckInfoBean.activitys)
                    }
                }
                // Cleared here, so a response with a blank userId or token falls through to the
                // retry button below instead of leaving the check marked as running.
                userCheckRunning = false

                Log.i(TAG, "USER_CHECK:2")

                // Decides the outcome by re-reading the stored user, not the raw reply. A blank id
                // or token therefore ends at the retry UI through onFail with code 5045.
                val userInfo: UserInfo = UserInfoManager.getUserInfo()
                if (TextUtils.isEmpty(userInfo.userId) || TextUtils.isEmpty(userInfo.token)) {
                    //校验结果无效  显示重试
                    onFail(null, 5045, 0, null)
                } else {
                    //启动主页
                    startMainActivity()
                }
            }

            // 上传设备token
            5048->{
                //上传完成  清空 本地状态
                FirebaseManager.needUploadDeviceToken = ""
            }
        }
    }

    /**
     * Only code 5045 is handled. A failed 5048 upload leaves needUploadDeviceToken set, so a later
     * startMainActivity tries again.
     */
    override fun onFail(errorHint: String?, requestCode: Int, responseCode: Int, parm: Map<*, *>?) {
        when (requestCode) {
            5045 -> {
                // Cleared first, so that a later goon from retry or onResume can send a new check.
                userCheckRunning = false
                try {
                    imageview_loading!!.visibility = View.GONE
                    retryTv!!.visibility = View.VISIBLE
                    // The label tells the user what a tap will do. With a network, a tap reloads.
                    // Without one, the text points to the Wi-Fi settings.
                    if (NetUtils.isNetworkAvailable(mContext)) {
                        retryTv!!.setText(R.string.main_refresh_load_txt)
                    } else {
                        retryTv!!.setText(R.string.main_wifi_setting_txt)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

}
