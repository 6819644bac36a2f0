/*
 * Bootstraps the application process: onCreate sets the shared instance and loads the native
 * library. It then initializes storage, logging, WebView directories, lifecycle tracking, RxJava
 * error routing, dependency injection, routing, and the AppsFlyer, Facebook, crash and Firebase
 * SDKs in a fixed order. Later helpers read the companion's instance, and initLanguage reads MMKV,
 * so assigning instance and running initWrapMMKV must come first. Install source, referrer,
 * advertising ID and device info are gathered on a background thread and written into
 * StatReportShadow fields before the report calls run. A deferred Facebook app link that names a
 * book becomes a DeepLinkBean handed to DeeplinkHelper.
 */
package com.garvebex.read.book.cafe.novel

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.alibaba.android.arouter.launcher.ARouter
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.facebook.applinks.AppLinkData
import com.getkeepsafe.relinker.ReLinker
import com.torlalor.codec.proguardapp.config.CodecConfig
import com.torlalor.codec.proguardapp.config.Contexthandler
import com.torlalor.codec.proguardapp.report.StatReportShadow
import com.orhanobut.logger.LogLevel
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import com.garvebex.read.book.cafe.novel.appsflyer.DeepLinkBookDetailCallback
import com.garvebex.read.book.cafe.novel.appsflyer.XYAppsFlyerConversionListener
import com.garvebex.read.book.cafe.novel.bean.DeepLinkBean
import com.garvebex.read.book.cafe.novel.business.UserAndDeviceTraceInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr
import com.garvebex.read.book.cafe.novel.config.tool.CrashHandler
import com.garvebex.read.book.cafe.novel.config.tool.DeviceTool
import com.garvebex.read.book.cafe.novel.config.tool.LifecycleHandler
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.config.tool.report.AdvertisingIdClient
import com.garvebex.read.book.cafe.novel.database.AppDataBase
import com.garvebex.read.book.cafe.novel.firebase.FirebaseManager
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.statistic.EventVo
import com.garvebex.read.book.cafe.novel.util.DeeplinkHelper

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.koin.android.ext.android.startKoin
import org.koin.android.logger.AndroidLogger

class ApplicationContext : MultiDexApplication(), DeepLinkBookDetailCallback {
    val TAG: String = "cafeno.Application"
    companion object {
        /**
         * Set in onCreate. The init helpers below read it, several through !! or a null guard, so
         * it must be assigned before they run.
         */
        private var instance: ApplicationContext? = null
        /**
         * Assigned by registerLifeCycleHandler and null until then.
         */
        private var lifecycleHandler: LifecycleHandler? = null
        /**
         * Returns the running application once onCreate has assigned instance. Before that it
         * constructs a new ApplicationContext, which the system has not attached to any base
         * context.
         */
        fun context(): ApplicationContext = instance ?: run {
            ApplicationContext()
        }

        /**
         * Reports background only when the lifecycle handler exists and its startCount is zero.
         * Before registration it answers false.
         */
        fun isAppBackground(): Boolean {
            lifecycleHandler?.apply {
                return this.startCount == 0
            }

            return false
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    override fun onCreate() {
        super.onCreate()
        // Must precede the init calls below, which read instance rather than this.
        instance = this

        // MMKVDefaultManager gets its context here, before initLanguage reads the stored app
        // language through it.
        MMKVDefaultManager.context = this

        CodecConfig.release = true
        Contexthandler.setAppContext(this)



        Contexthandler.setLogger { }

        // Runs first among the init steps. A load failure only logs and shows a toast, so startup
        // continues either way.
        loadSo()

        initLog()
        AppDataBase.init(this)
        processWebviewCompatAboveP()
        // MMKV must be initialized before initLanguage reads the app language from it.
        initWrapMMKV(instance)
        initLanguage()
        initDeviceSdk()
        registerLifeCycleHandler()
        setRxJavaErrorHandler()
        initActivityManager(instance)
        initKoin()
        initArouter()

        initAppsFlyer()

        initFacebook(this)

        CrashHandler.getInstance().init(instance)
        FirebaseManager.getInstance().init(this)

        // context() returns this here, because instance was assigned at the start of onCreate.
        initAsync(context())

    }


    /**
     * Activates Facebook app events, then asks for deferred app link data. The callback runs later
     * and shares infoMap with this method, so its "from" value replaces the one set here. The
     * callback reports one StartParam event, adding an "error" entry when it throws. A failure
     * during setup reports one with "error2" instead.
     */
    private fun initFacebook(application: Application) {

        val infoMap = HashMap<String, String?>()
        infoMap["from"] = "initFacebook"
        try {
            AppEventsLogger.activateApp(application)
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
            FacebookSdk.setIsDebugEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
            val ctx = this@ApplicationContext
            AppLinkData.fetchDeferredAppLinkData(this) {
                infoMap["from"] = "facebook.fetchDeferredAppLinkData"
                try {
                    LogUtils.logi("fetchDeferredAppLinkData=" + it)
                    if (it != null) {
                        val appLinkData = it.appLinkData
                        val deepLink = it.targetUri
                        val bundle = it.argumentBundle
                        infoMap["targetUri"] = "" + deepLink
                        infoMap["appLinkData"] = "" + appLinkData
                        LogUtils.logi("fetchDeferredAppLinkData=" + Utils.GSON.toJson(infoMap))

                        // Three sources are tried in turn: the app link JSON, then the target
                        // URI's query, then the argument bundle. A later source is read only while
                        // bookId is still empty, and it replaces chapter and adowner as well. For
                        // example, JSON with chapter "5" but no bookId, plus a URI with bookId=12
                        // and no chapter, ends with bookId "12" and chapter null.
                        var bookId: String? = ""
                        var chapter: String? = ""
                        var adowner: String? = ""
                        if (appLinkData != null) {
                            try {
                                bookId = if (appLinkData.has("bookId")) appLinkData.getString("bookId") else ""
                                chapter = if (appLinkData.has("chapter")) appLinkData.getString("chapter") else ""
                                adowner = if (appLinkData.has("adowner")) appLinkData.getString("adowner") else ""
                            } catch (t: Throwable) {
                            }
                        }

                        if (TextUtils.isEmpty(bookId) && deepLink != null) {
                            try {
                                bookId = deepLink.getQueryParameter("bookId")
                                chapter = deepLink.getQueryParameter("chapter")
                                adowner = deepLink.getQueryParameter("adowner")
                            } catch (t: Throwable) {
                            }
                        }
                        if (TextUtils.isEmpty(bookId) && bundle != null) {
                            try {
                                bookId = bundle.getString("bookId")
                                chapter = bundle.getString("chapter")
                                adowner = bundle.getString("adowner")
                            } catch (t: Throwable) {
                            }
                        }

                        // Only a non-blank bookId produces a deep link. Otherwise just the
                        // StartParam event below is sent.
                        if (Utils.isNotBlank(bookId)) {
                            val deepLinkBean = DeepLinkBean()
                            deepLinkBean.from = "facebookDeepLink"
                            deepLinkBean.bookId = bookId
                            deepLinkBean.adowner = adowner
                            if (Utils.isNotBlank(chapter)) {
                                // A non-numeric chapter such as "abc" gives null here, leaving
                                // chapterSort at the bean's default.
                                val chapterSort = chapter!!.toIntOrNull()
                                if (chapterSort != null) {
                                    deepLinkBean.chapterSort = chapterSort
                                }
                            }

                            if (Utils.isNotBlank(adowner)) {
                                StatReportShadow.reportAdowner(adowner)
                                UserAndDeviceTraceInfoManager.getInstance()
                                    .setAdowner(adowner)
                            }

                            infoMap["bookId"] = bookId ?: ""
                            infoMap["chapter"] = chapter ?: ""
                            infoMap["adowner"] = adowner ?: ""

                            // The bean is stored on DeeplinkHelper before gotoDeeplink is called
                            // with the application context.
                            DeeplinkHelper.deepLinkBean = deepLinkBean

                            DeeplinkHelper.gotoDeeplink(ctx)
                        }
                    }

                    EventReportManager.getInstance().reportEvent(ctx, EventVo("StartParam", infoMap))

                } catch (t: Throwable) {
                    t.printStackTrace()
                    val errorString = t.message
                    infoMap["error"] = "$t=$errorString"
                    EventReportManager.getInstance().reportEvent(ctx, EventVo("StartParam", infoMap))
                }
                return@fetchDeferredAppLinkData
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            val errorString = t.message
            infoMap["error2"] = "$t=$errorString"
            EventReportManager.getInstance().reportEvent(this, EventVo("StartParam", infoMap))
        }
    }

    /**
     * Registers XYAppsFlyerConversionListener through init, then sends the launch with start. A
     * failed launch is reported as an "initError" log with the code and description in "msg".
     * Exceptions from the SDK calls are only printed.
     */
    private fun initAppsFlyer() {
        try {
            AppsFlyerLib.getInstance().let {
                it.setAppInviteOneLink("1det")
                it.init(
                    "YOUR_APPSFLYER_DEV_KEY",
                    XYAppsFlyerConversionListener(this),
                    this
                )
                it.start(this, "YOUR_APPSFLYER_DEV_KEY",
                    object : AppsFlyerRequestListener {
                        override fun onSuccess() {
                            Log.i(TAG, "Launch sent successfully")
                        }

                        override fun onError(errorCode: Int, errorDesc: String) {
                            val errInfoMap = HashMap<String, String>()
                            errInfoMap["msg"] = "errorCode=$errorCode,errorDesc=$errorDesc"
                            XYAppsFlyerConversionListener.reportLog(
                                context(),
                                "initError",
                                errInfoMap
                            )
                            Log.i(
                                TAG,
                                "Launch failed to be sent:\n" +
                                        "Error code: $errorCode\n" +
                                        "Error description: $errorDesc"
                            )
                        }
                    })
            }

        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun deepLinkBookDetailCallback(bookId: String?, chapterSort: String?, from: String) {

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the secondary dex files before onCreate, so classes in them can load during
        // startup.
        MultiDex.install(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        ARouter.getInstance().destroy()
        EventReportManager.getInstance().onTerminate()
    }

    private fun initArouter() {
        ARouter.init(instance)
    }

    /**
     * Runs the collection and reporting on one new single-thread executor. shutdown in finally
     * stops new submissions but lets the already queued task finish, after which the thread ends.
     * Within the task, initAdidAndReferrer fills StatReportShadow fields before initDeviceInfo and
     * the report calls run. The install referrer itself arrives through a callback and may be
     * reported after these lines.
     */
    private fun initAsync(application: Application) {
        var executor: ExecutorService? = null
        try {
            executor = Executors.newSingleThreadExecutor()
            executor.execute {
                initAdidAndReferrer(application)
                StatReportShadow.initDeviceInfo()
                StatReportShadow.reportAdowner(null)
                StatReportShadow.reportReferrer(null)

                StatReportShadow.reportAid()
                CrashHandler.reportCrashLog()
            }
        } catch (t: Throwable) {
        } finally {
            executor?.shutdown()
        }
    }


    /**
     * Each step has its own try, so one failure does not skip the rest. The steps are the OS
     * version, package and installer data, the install referrer connection, and the Google
     * advertising ID, which also goes to UserAndDeviceTraceInfoManager.
     */
    private fun initAdidAndReferrer(context: Context) {
        try {
            StatReportShadow.osVersion = "" + Build.VERSION.RELEASE
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        try {
            try {
                val packageManager = this@ApplicationContext.packageManager
                val packageName = this@ApplicationContext.packageName
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                // A null installer leaves installSource unchanged; an exception yields "".
                val appVersion = getInstallPackage(context)
                if (appVersion != null) {
                    StatReportShadow.installSource = "" + appVersion
                }
                StatReportShadow.packageName = packageInfo.packageName
                StatReportShadow.versionCode = packageInfo.versionCode
                StatReportShadow.versionName = packageInfo.versionName
            } catch (t: Throwable) {
                t.printStackTrace()
            }

            try {
                val referrerClient = InstallReferrerClient.newBuilder(this).build()
                // The referrer is delivered through this listener, not returned. Only the OK
                // response is handled and other codes are ignored. A null referrer string is
                // neither reported nor stored.
                referrerClient.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                try {
                                    val response = referrerClient.installReferrer
                                    val referrer = response.installReferrer
                                    if (referrer != null) {
                                        LogUtils.logi("ReferrerReceiver.onReceive,referrer=$referrer")
                                        StatReportShadow.reportReferrer(referrer)
                                        UserAndDeviceTraceInfoManager.getInstance().setInstallSource(referrer)
                                    }

                                    referrerClient.endConnection()
                                } catch (t: Throwable) {
                                    LogUtils.loge("responseCode=$responseCode", t)
                                }
                            }
                        }
                    }

                    override fun onInstallReferrerServiceDisconnected() {
                    }
                })
            } catch (t: Throwable) {
                t.printStackTrace()
            }

            try {
                val advertisingInfo = AdvertisingIdClient.getGoogleAdId(applicationContext)
                StatReportShadow.advertisingId = advertisingInfo
                UserAndDeviceTraceInfoManager.getInstance().setAdid(advertisingInfo)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * From API 30 the installer comes from getInstallSourceInfo, and below that from
     * getInstallerPackageName. Either may return null when no installer is recorded.
     */
    fun getInstallPackage(context: Context): String? {
        try {
            val packageName = context.packageName
            val pm = context.packageManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return pm.getInstallSourceInfo(packageName).installingPackageName
            } else {
                return pm.getInstallerPackageName(packageName)
            }
        } catch (t: Exception) {
            return ""
        }
    }

    private fun initDeviceSdk() {
        // Returns without initializing when instance is null.
        DeviceTool.init(instance ?: return)
    }

    private fun initKoin() {
        instance?.let {
            startKoin(it, appModule, logger = AndroidLogger())
        }
    }

    /**
     * Keeps the handler in the companion so isAppBackground can read its startCount.
     */
    private fun registerLifeCycleHandler() {
        val handler = LifecycleHandler()
        lifecycleHandler = handler
        instance?.registerActivityLifecycleCallbacks(handler)
    }

    /**
     * Decides what happens to errors RxJava cannot deliver. An UndeliverableException is unwrapped
     * to its cause, logged and dropped, so the type checks below never see wrapped errors; for
     * example, an IOException inside one is only logged. Bare IOException and InterruptedException
     * are dropped silently. NullPointerException, IllegalArgumentException and
     * IllegalStateException go to the current thread's uncaught exception handler. Anything else
     * is logged.
     */
    private fun setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler { e ->
            var throwable = e
            if (throwable is UndeliverableException) {
                throwable = throwable.cause!!
                LogUtils.logd("TAG", "UndeliverableException=$throwable")
                return@setErrorHandler
            }

            if (throwable is IOException) {
                return@setErrorHandler
            }
            if (throwable is InterruptedException) {
                return@setErrorHandler
            }
            if (throwable is NullPointerException || throwable is IllegalArgumentException) {
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(
                    Thread.currentThread(),
                    throwable
                )
                return@setErrorHandler
            }
            if (throwable is IllegalStateException) {
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(
                    Thread.currentThread(),
                    throwable
                )
                return@setErrorHandler
            }
            LogUtils.logd("TAG", "unknown exception=$throwable")
        }
    }

    /**
     * Requires a non-null instance; onCreate passes it after assigning it.
     */
    private fun initActivityManager(instance: ApplicationContext?) {
        ActivityMgr.init(instance!!)
    }

    /**
     * Tries the system loader first and falls back to ReLinker. When both fail, the error is
     * logged and a toast is shown, but no exception leaves this method.
     */
    private fun loadSo(){

        try {
            System.loadLibrary("lyxyhlcodec")
        } catch (t1: Throwable) {
            Log.e(TAG, "t1:$t1", t1)
            try {
                ReLinker.loadLibrary(instance, "lyxyhlcodec")
            } catch (t2: Throwable) {
                Log.e(TAG, "t2:$t2", t2)
                Toast.makeText(this, R.string.load_lib_fail, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Acts only on API 28 and above, and only outside the main process. The name read from /proc
     * is compared with the package name, and a secondary process such as "<package>:remote" gets
     * its own name as the WebView data directory suffix. A null process name also enters the
     * branch, fails at !! and is caught and logged.
     */
    private fun processWebviewCompatAboveP() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(Process.myPid())
            val packageName = instance!!.packageName
            LogUtils.loge("process--", "processName:$processName, package:$packageName")
            if (!TextUtils.equals(packageName, processName)) {
                try {
                    LogUtils.loge("process--", "setDataDirectorySuffix")
                    //设置不同进程的webview的私有目录,解决webview的多进程的冲突问题
                    WebView.setDataDirectorySuffix(processName!!)
                } catch (t: Throwable) {
                    LogUtils.loge("process--", "exception:" + t.message)
                }
            }
        }
    }

    private fun initLog() {
        // LogLevel.NONE turns off output from the Logger library.
        Logger.init().logLevel(LogLevel.NONE)
    }

    /**
     * First initializes MMKV with its own library loading. Only when that throws
     * UnsatisfiedLinkError does it retry with ReLinker as the loader.
     */
    private fun initWrapMMKV(context: Context?) {
        try {
            initMMKV(context, null)
        } catch (t: UnsatisfiedLinkError) {
            initMMKV(context) { libName -> ReLinker.loadLibrary(context, libName) }
        }

    }

    /**
     * The store lives in filesDir/mmkv. If building that path or initializing throws
     * NullPointerException, it retries under cacheDir, or under the system root directory when
     * cacheDir is null.
     */
    private fun initMMKV(context: Context?, libLoader: MMKV.LibLoader?) {
        try {
            MMKV.initialize("${context?.filesDir?.absolutePath}/mmkv", libLoader)
        } catch (t: NullPointerException) {
            MMKV.initialize(
                "${context!!.cacheDir
                    ?: Environment.getRootDirectory()}/mmkv",
                libLoader
            )
        }

    }

    /**
     * Reads the process name from /proc/<pid>/cmdline and returns null when the file cannot be
     * read.
     */
    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (Utils.isNotBlank(processName)) {
                // cmdline is padded with NUL characters. Trimming every character up to the space
                // code (32) removes them along with ordinary whitespace.
                processName = processName!!.trim { it <= ' ' }
            }
            return processName
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            try {
                reader?.let {
                    reader.close()
                }
            } catch (t: IOException) {
                t.printStackTrace()
            }

        }
        return null
    }

    private fun initLanguage() {
        // A non-blank language saved in MMKV overrides the system language; a blank saved value
        // reports the system language.
        val systemLanguage = LanguageHelper.getSystemLanguage()
        val appLanguage = MMKVDefaultManager.getInstance().getAppLanguage()
        StatReportShadow.language =
            if (Utils.isNotBlank(appLanguage))
                appLanguage
            else
                systemLanguage
    }


    private fun initUpdate() {
    }

}
