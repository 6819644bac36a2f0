/*
 * Shows a login sheet pinned to the bottom of the screen that offers Google and Facebook sign-in,
 * and leaves the app-side login to LoginViewModel. For Google, onClick builds a sign-in client and
 * launches its intent with request code 8272. onActivityResult then pulls the ID token out of the
 * result, and firebaseAuthWithGoogle trades it for a Firebase user that is passed to the view
 * model. For Facebook, onClick hands callbackManager to the view model, and every other activity
 * result is forwarded to that manager. The shared loadingDialog is shown when a flow starts and
 * hidden through the view model's dismissDialog event. The screen closes on loginFinish or on a
 * LOGIN_SUCCESS bus event.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.garvebex.read.book.cafe.novel.LanguageHelper
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.commonlib.network.LoadingDialog
import com.garvebex.read.book.cafe.novel.config.tool.AppTool
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.config.tool.showToast
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.statistic.EventVo
import com.garvebex.read.book.cafe.novel.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UserLoginActivity : FragmentActivity(), View.OnClickListener {
    /**
     * Read from the "EXTRA_LOGIN_TAG" extra in onCreate, defaulting to 0. mViewModel is created
     * lazily with this value, so onCreate must set it before initObserver first touches the view
     * model.
     */
    private var loginTag: Int? = 0

    /**
     * Created in onCreate and dereferenced with !! in onActivityResult for every request code
     * other than 8272.
     */
    var callbackManager:CallbackManager? = null
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Assigned only when the Google button is clicked. firebaseAuthWithGoogle uses it with !!, so
     * it relies on that click happening before the sign-in result arrives.
     */
    private var mAuth:FirebaseAuth? = null
    val TAG = "cafeno" + ".UserLogin"

    private val mViewModel by viewModel<LoginViewModel> { parametersOf(loginTag, "") }

    /**
     * Resource id of the theme's close-enter animation, filled in onCreate. It stays 0 if the
     * theme defines none, and finish applies it.
     */
    var activityCloseEnterAnimation = 0

    var activityCloseExitAnimation = 0

    /**
     * Created in onCreate before initObserver runs, because the dismissDialog observer and the
     * Facebook branch dereference it with !!.
     */
    @JvmField
    var loadingDialog: LoadingDialog? = null
    protected override fun attachBaseContext(newBase: Context) {

        // A blank stored language leaves the base context unchanged, so the system locale is used.
        val languageName = MMKVDefaultManager.getInstance()!!.getAppLanguage()
        if (Utils.isNotBlank(languageName)) {
            val context = LanguageHelper.updateLanguage(newBase, languageName)
            super.attachBaseContext(context)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * The transition is set right after super.finish so that the theme's close animations replace
     * the default ones.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            activityCloseEnterAnimation,
            activityCloseExitAnimation
        )
    }

    fun initObserver() {
        // A null resource id is ignored, so no toast is shown.
        mViewModel.defUI.toastEvent.observe(this) { stringResId ->
            if (stringResId != null) {
                stringResId.showToast()
            }
        }

        // The event's payload is ignored, and the dialog is hidden only if it is currently
        // showing.
        mViewModel.defUI.dismissDialog.observe(
            this
        ) { unused ->
            if (loadingDialog!!.isShowing()) {
                loadingDialog!!.dismiss()
            }
        }

        mViewModel.loginFinish.observe(this) { finish() }
    }

    private fun firebaseAuthWithGoogle(activity: Activity, idToken: String) {

        // Only the Google ID token is used; the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        mAuth!!.signInWithCredential(credential).addOnCompleteListener(
            this
        ) { task ->
            if (task.isSuccessful) {
                // Sign in success, log in to the app with the signed-in user's information
                val user = mAuth!!.currentUser
                // If the view model call throws, the dialog is dismissed, a failure toast is shown
                // and LoginFail is reported with plat "google".
                try {
                    mViewModel.loginByGoogle(
                        activity,
                        user!!.displayName ?: "",
                        user.photoUrl?.toString() ?: "",
                        user.uid,
                        idToken
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    mViewModel.defUI.dismissDialog.call()
                    resources.getString(R.string.login_fail_tips).showToast()
                    val map: MutableMap<String, Any> = HashMap()
                    map["plat"] = "google"
                    EventReportManager.getInstance().reportEvent(activity, EventVo("LoginFail", map))
                }
            } else {
                // If sign in fails, log it and report the failure.
                Log.w(TAG, "signInWithCredential:failure", task.exception)
                // On a Firebase failure this branch only writes a log entry and reports LoginFail
                // with plat "google".
                val map: MutableMap<String, Any> = HashMap()
                map["plat"] = "google"
                EventReportManager.getInstance().reportEvent(activity, EventVo("LoginFail", map))
            }
        }
    }
    /**
     * Returns true when the package lookup succeeds. Any throwable, such as the package-not-found
     * exception, gives false.
     */
    fun installFaceBook(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.facebook.katana", 0)
            true
        } catch (t: Throwable) {
            false
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 8272: request code of the Google sign-in intent
        if (requestCode == 8272) {
            // getResult below throws ApiException when the Google sign-in failed or was cancelled,
            // and the catch block handles it.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(
                    ApiException::class.java
                )
                // When the account carries no ID token, nothing further happens here.
                val idToken = account!!.idToken
                if (idToken != null) {
                    firebaseAuthWithGoogle(this, idToken)
                }
            } catch (e: ApiException) {
                Log.e(TAG, "err", e)
                mViewModel.defUI.dismissDialog.call()
                resources.getString(R.string.login_fail_tips).showToast()
                val map: MutableMap<String, Any> = HashMap()
                map["plat"] = "google"
                EventReportManager.getInstance().reportEvent(this, EventVo("LoginFail", map))
            }
        } else {
            // Every other request code is treated as a Facebook login result.
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        AppTool.singleClick(v) {
            when (v.id) {
                R.id.login_facebook -> {
                    // The Facebook login runs only if the Facebook app is installed; otherwise an
                    // install hint toast is shown.
                    if(installFaceBook(this)) {
                        // If callbackManager is null, no login starts, but the LoginButton event
                        // is still reported.
                        if (callbackManager != null) {
                            mViewModel.getFaceBookLoginInfo(this, callbackManager!!)
                            loadingDialog!!.show()
                        }
                        val map: MutableMap<String, Any> = HashMap()
                        map["plat"] = "facebook"
                        EventReportManager.getInstance().reportEvent(this, EventVo("LoginButton", map))
                    } else {
                        resources.getString(R.string.login_fail_install_facebook).showToast()
                    }
                }
                R.id.login_google -> {
                    // requestIdToken with the google_appid string makes the account carry the
                    // idToken that onActivityResult needs.
                    val gso =
                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(resources.getString(R.string.google_appid))
                            .requestEmail()
                            .build()
                    mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
                    // mAuth is set here, before the result can arrive in onActivityResult.
                    mAuth = FirebaseAuth.getInstance()
                    val signInIntent = mGoogleSignInClient!!.signInIntent
                    // 8272 must match the request code checked in onActivityResult.
                    startActivityForResult(signInIntent, 8272)
                    if(loadingDialog != null) loadingDialog!!.show()
                    val map: MutableMap<String, Any> = HashMap()
                    map["plat"] = "google"
                    EventReportManager.getInstance().reportEvent(this, EventVo("LoginButton", map))
                }
            }
        }
    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try{
            // A Firebase init failure is logged and onCreate goes on.
            FirebaseApp.initializeApp(this)
        }catch (e:Exception){
            Log.e(TAG, "App init fail: ${e.message}")
        }
        loginTag = intent.getIntExtra("EXTRA_LOGIN_TAG", 0)
        setContentView(R.layout.user_login)
        // This is a two-step theme lookup. First the window animation style id is read, then the
        // close enter and exit animations are read from that style; each falls back to 0.
        var styleId = intArrayOf(android.R.attr.windowAnimationStyle)
        var typedArray = theme.obtainStyledAttributes(styleId)
        var animStyle = typedArray.getResourceId(0, 0)
        // 回收
        typedArray.recycle()
        styleId = intArrayOf(
            android.R.attr.activityCloseEnterAnimation,
            android.R.attr.activityCloseExitAnimation
        )
        typedArray = theme.obtainStyledAttributes(animStyle, styleId)
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0)
        activityCloseExitAnimation = typedArray.getResourceId(1, 0)
        typedArray.recycle()
        // Bottom gravity, full width and wrapped height make the window a sheet. A touch above it
        // has a negative y, which onTouchEvent treats as a close.
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        callbackManager = CallbackManager.Factory.create()
        loadingDialog = LoadingDialog(this)
        val mLoginGoogle = findViewById<View>(R.id.login_google)
        val mLoginFacebook = findViewById<View>(R.id.login_facebook)
        mLoginGoogle!!.setOnClickListener(this)
        mLoginFacebook!!.setOnClickListener(this)
        initObserver()
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        event.action
        val downX = event.x
        val downY = event.y
        // A touch above the dialog window closes it
        if (downY < 0) {
            finish()
        }
        return super.onTouchEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent?) {
        when (refreshEvent) {
            RefreshEvent.LOGIN_SUCCESS -> {
                finish()
            }
            else -> {}
        }
    }
}
