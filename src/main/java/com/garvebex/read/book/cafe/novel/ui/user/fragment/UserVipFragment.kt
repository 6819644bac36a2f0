/*
 * Runs the VIP subscription page: it loads the plan list from the server, fills in store prices
 * from Google Play Billing, and takes a subscription purchase through to server verification.
 * initData opens a billing connection and, unless the account's vipType is 2, asks for the plan
 * list; the 5008 branch of onSuccessful refills mChargeList, which the adapter shares, and starts
 * a SKU price query whose result rewrites each plan's formattedPrice. A bottom-button tap creates
 * a server order; the 5030 branch stores the order id in mOrderId and calls googlePay. Purchase
 * results go through GoogleConsumeManager to the consume and purchase callbacks, which hand a
 * request to GoogleOrderVerifyManager. Verification results refresh the layout through
 * updatePageInfo or open a dialog whose right button leads to feedback. EventBus login events
 * restart the order step.
 */
package com.garvebex.read.book.cafe.novel.ui.user.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garvebex.read.book.cafe.novel.ApplicationContext
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.user.UserVipListQuickAdapter
import com.garvebex.read.book.cafe.novel.bean.request.UserCreateOrderRequest
import com.garvebex.read.book.cafe.novel.bean.request.UserVerifyGoogleOrderRequest
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils
import com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.config.tool.ResponseCodeType
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils
import com.garvebex.read.book.cafe.novel.config.tool.showToast
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager
import com.garvebex.read.book.cafe.novel.net.UserHttpClient
import com.garvebex.read.book.cafe.novel.pay.google.ConsumeCallback
import com.garvebex.read.book.cafe.novel.pay.google.FailPriceReloadCallback
import com.garvebex.read.book.cafe.novel.pay.google.GoogleConsumeManager
import com.garvebex.read.book.cafe.novel.pay.google.GoogleOrderVerifyCallback
import com.garvebex.read.book.cafe.novel.pay.google.GoogleOrderVerifyManager
import com.garvebex.read.book.cafe.novel.pay.google.GooglePayConnectionManager
import com.garvebex.read.book.cafe.novel.pay.google.GooglePayQuerySkuCallback
import com.garvebex.read.book.cafe.novel.pay.google.GooglePayQuerySkuListCallback
import com.garvebex.read.book.cafe.novel.pay.google.GooglePayQuerySkuListManager
import com.garvebex.read.book.cafe.novel.pay.google.GooglePayQuerySkuManager
import com.garvebex.read.book.cafe.novel.pay.google.PurchaseCallback
import com.garvebex.read.book.cafe.novel.resources.type.GoogleSkuType
import com.garvebex.read.book.cafe.novel.resources.type.OrderType
import com.garvebex.read.book.cafe.novel.resources.type.VipType
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountChargeBean
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountOrderInfoBean
import com.garvebex.read.book.cafe.novel.resources.user.UserCoinAndVipRechargeBean
import com.garvebex.read.book.cafe.novel.resources.user.UserCrashBean
import com.garvebex.read.book.cafe.novel.resources.user.UserLoginEventBean
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.ui.base.BaseFragment
import com.garvebex.read.book.cafe.novel.ui.main.dialog.BaseTwoBtnDialog
import com.garvebex.read.book.cafe.novel.ui.user.activity.CategoryAloneActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserHelpFeedBackActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserLoginActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserMyFeedBackActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserMyWalletActivity
import com.garvebex.read.book.cafe.novel.util.PayHelper
import com.garvebex.read.book.cafe.novel.view.HomeContract
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.greenrobot.eventbus.Subscribe
import java.util.stream.Collectors
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment implements every callback itself, so it is the listener passed to the adapter,
 * billing client, SKU managers, verify manager and dialog.
 */
class UserVipFragment : BaseFragment(), OnItemChildClickListener, View.OnClickListener,
    ConsumeCallback, PurchaseCallback,
    PurchasesUpdatedListener, GoogleOrderVerifyCallback, HomeContract.BaseDialogTwoBtnView,
    GooglePayQuerySkuListCallback,
    FailPriceReloadCallback {
    /**
     * View references are bound in initView and stay null until then, so every use goes through a
     * safe call.
     */
    private var userVip_ChargeRecyclerView: RecyclerView? = null

    private var userVip_bottomBtn: TextView? = null

    private var userVip_topCardView: LinearLayout? = null

    private var vip_right1_panel: ConstraintLayout? = null
    private var vip_right1_iv_1: ImageView? = null

    private var vip_right1_tv_1: TextView? = null
    private var vip_right1_tv_2: TextView? = null

    private var textView_userName: TextView? = null
    private var vip_content: LinearLayout? = null
    private var textView_userVipDes: TextView? = null
    var mVipChargeMoney = "0"
    var mVipCardType: Int? = 0
    /**
     * Built over mChargeList itself, so any change to that list only shows after a
     * notifyDataSetChanged call.
     */
    var mUserVipListAdapter: UserVipListQuickAdapter? = null
    /**
     * Read only by the 1000008 login branch of refreshEventBus; while it is false, that branch
     * calls startZfJump.
     */
    private var noLoginCharge = false

    /**
     * Server order id from the 5030 response, sent as orderNo in verify requests and feedback
     * extras; "$mOrderId" gives "" before any order and "null" if the server returned no id.
     */
    var mOrderId: String? = ""
    var userAccountOrderInfoBean: UserAccountOrderInfoBean? = null

    /**
     * 支付类型
     */
    val mType = 6
    /**
     * Created in onCreate with this fragment as its callback; the failure and consume paths call
     * it through !!, so they need onCreate to have run.
     */
    var googleOrderVerifyManager: GoogleOrderVerifyManager? = null
    /**
     * Assigned only after a successful connection, so null means no usable client yet and
     * createGoogleBillingClient builds a new one.
     */
    private var googlePayClient: BillingClient? = null

    /**
     * Created on the first verification failure and reused for later ones.
     */
    private var baseTwoBtnDialog: BaseTwoBtnDialog? = null

    /**
     * Product id of the latest purchase attempt, set in googlePay and copied into pay reports and
     * verify requests.
     */
    private var googleGoodsId: String? = null
    /**
     * Backing list of the adapter; it is refilled in place with clear and addAll so the adapter
     * keeps the same reference.
     */
    private val mChargeList = mutableListOf<UserAccountChargeBean>()
    /**
     * Set from the plan with flag 1 after a list load, or from a tapped item.
     */
    var mSelectedVipBean: UserAccountChargeBean? = null
    /**
     * Resolved on first use, so the fragment must be attached at that point.
     */
    private val payFail: String by lazy {
        resources.getString(R.string.main_pay_fail)
    }

    /**
     * The three flags choose the work: initData passes (false, false, false) only to connect, the
     * bottom button passes (true, true, false), and a list load or price reload passes (false,
     * false, true). With a live client, startPay jumps straight to order creation and returns
     * before any price query. Otherwise querySkuList with a non-empty list queries at once.
     * Without a client, a new one connects first and then does whatever was asked.
     */
    private fun createGoogleBillingClient(
        tipFail: Boolean,
        startPay: Boolean,
        querySkuList: Boolean
    ) {
        if (startPay && googlePayClient != null) {
            startZfJump()
            return
        }
        if (querySkuList && googlePayClient != null && Utils.isNotEmpty(mChargeList)) {
            // Maps each plan's product id to its server price. Collectors.toMap throws if two
            // plans share a product id or a price is null, so the list must hold distinct ids with
            // prices.
            val map = mChargeList.stream().collect(
                Collectors.toMap(
                    { o -> o.nowGoogleProductId },
                    { o -> o.price })
            )

            // Queries the ids as subscriptions and passes this fragment as the callback, so the
            // results arrive in onSkuListQueryFinish.
            GooglePayQuerySkuListManager(
                googlePayClient,
                BillingClient.SkuType.SUBS,
                map,
                this
            ).querySkuDetailsAsync()
            return
        }
        // A fresh client is built on the application context with this fragment as its purchases
        // listener. The billing library requires enablePendingPurchases before build.
        val context = ApplicationContext.context()
        val pBuilder =
            BillingClient.newBuilder(context).setListener(this).enablePendingPurchases()
        val billingClient = pBuilder.build()
        // The client is stored only when the connection succeeds, so a failed attempt leaves
        // googlePayClient null and the next call tries again with a new client.
        GooglePayConnectionManager(billingClient, 5).startConnection { isSuccess ->
            if (isSuccess) {
                //连接google服务成功
                googlePayClient = billingClient
                if (startPay) {
                    startZfJump()
                }
                if (querySkuList && Utils.isNotEmpty(mChargeList)) {
                    val map = mChargeList.stream().collect(
                        Collectors.toMap(
                            { o -> o.nowGoogleProductId },
                            { o -> o.price })
                    )
                    GooglePayQuerySkuListManager(
                        billingClient,
                        BillingClient.SkuType.SUBS,
                        map,
                        this@UserVipFragment
                    ).querySkuDetailsAsync()
                }
            } else {
                //连接失败
                if (tipFail) {
                    // Only the user-started path from the bottom button passes tipFail, so
                    // connections started in the background fail silently.
                    showToast(resources.getString(R.string.main_pay_fail))
                }
            }
        }
    }

    /**
     * Launches the store purchase for the selected plan. A null or blank product id is reported as
     * a failed payment and stops here, before any store call.
     */
    private fun googlePay() {
        googleGoodsId = mSelectedVipBean?.nowGoogleProductId
        if (googleGoodsId.isNullOrBlank()) {
            showToast(payFail)
            EventReportManager.reportPay(
                context,
                false,
                googleGoodsId,
                false,
                "${mSelectedVipBean?.price}",
                "vip",
                null
            )
            return
        }
        // The purchase flow needs a foreground activity; the !! throws if ActivityMgr has none.
        val currentActivity = ActivityMgr.currentActivity()!!
        val billingClient = googlePayClient
        // Copies the client, product id and order number into locals so the manager gets the
        // values as they are at this moment.
        val googleGoodsIdNow = googleGoodsId
        val orderNo = mOrderId
        val googlePayQuerySkuCallback: GooglePayQuerySkuCallback =
            object : GooglePayQuerySkuCallback {
                // Left empty because purchase outcomes arrive through onPurchasesUpdated, the
                // listener set on the billing client.
                override fun onSuccess() {

                }

                // A failed product lookup tells the server with an empty order number and token,
                // labels the step as the billing-point query, and reports a failed payment.
                override fun onFail(responseCode: Int) {
                    showToast(payFail)
                    notyfyOrderPayFail(
                        PayHelper.getGoogleFailCodeText(responseCode),
                        "查询计费点",
                        "",
                        "",
                        ""
                    )
                    EventReportManager.reportPay(
                        context,
                        false, googleGoodsId, false, "${mSelectedVipBean?.price}",
                        "vip",
                        null
                    )
                }
            }
        GooglePayQuerySkuManager(
            currentActivity,
            billingClient,
            5,
            BillingClient.SkuType.SUBS,
            googleGoodsIdNow,
            orderNo,
            googlePayQuerySkuCallback
        ).startPay()
    }


    /**
     * Sends the failure to the server through the verify manager, marked with hint "orderFailOver"
     * and false in setVerifyParams, unlike the true used on success. For example, reason R at the
     * consume step gives hintDesc "R(vip页面,步骤：消耗失败)", and "; googleDebugMessage=…" is appended
     * only when that message is not blank.
     */
    private fun notyfyOrderPayFail(
        reason: String, failStep: String, outOrderNo: String?, purchaseToken: String?,
        googleDebugMessage: String?
    ) {
        try {
            val verifyGoogleOrderRequest = UserVerifyGoogleOrderRequest()
            verifyGoogleOrderRequest.orderType = OrderType.VIP_PREMIUM.id
            verifyGoogleOrderRequest.googleProduct = googleGoodsId
            verifyGoogleOrderRequest.outOrderNo = outOrderNo
            verifyGoogleOrderRequest.receipt = purchaseToken
            verifyGoogleOrderRequest.hint = "orderFailOver"
            verifyGoogleOrderRequest.hintDesc = "$reason(vip页面,步骤：$failStep)"
            if (Utils.isNotBlank(googleDebugMessage)) {
                verifyGoogleOrderRequest.hintDesc += "; googleDebugMessage=$googleDebugMessage"
            }
            verifyGoogleOrderRequest.orderNo = "$mOrderId"
            googleOrderVerifyManager!!.setVerifyParams(verifyGoogleOrderRequest, false)
            // The request runs on the UI thread of the current activity; if there is none, nothing
            // is sent.
            val chapterItemActivity: Activity? = ActivityMgr.currentActivity()
            if (chapterItemActivity != null) {
                chapterItemActivity.runOnUiThread { googleOrderVerifyManager!!.verifyGoogleOrder() }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Reports a failed payment whose data reads "GoogleSkuType=<subs id>,error=<info>"; for
     * example reportInfo("purchaseFail=7") ends in "error=purchaseFail=7".
     */
    private fun reportInfo(info: String?) {
        val data = """GoogleSkuType=${GoogleSkuType.subs.id},error=$info"""
        EventReportManager.reportPay(
            context, false, googleGoodsId, false,
            mSelectedVipBean?.price,
            "vip", data
        )
    }

    /**
     * 根据会员状态显示不一样的布局
     */
    private fun setViewType(myVipType: Int) {
        if (myVipType != 2) { //如果不为高级会员，请求充值数据
            // This fragment is passed as the result listener.
            UserHttpClient.getInstance()
                .getAccountChargeList(
                    context, listCompositeDisposable,
                    this, false, UserMyWalletActivity.fromPushMessageType
                )
        }
        // Runs at once from the current account state, before any list response arrives.
        updatePageInfo()
    }

    /**
     * Users who are not logged in, and whose account does not allow paying without login, are sent
     * to login with source "vip"; the login event brings them back through refreshEventBus.
     * Otherwise an order is created for the selected plan.
     */
    private fun startZfJump() {
        if (!UserUtils.isLogin() && !UserInfoManager.getUserInfo().allowNoLoginPay) {
            val intent = Intent(context, UserLoginActivity::class.java)
            intent.putExtra("EXTRA_LOGIN_FROM", "vip")
            startActivity(intent)
            return
        } else if (mSelectedVipBean != null) {
            val createOrder = UserCreateOrderRequest()
            createOrder.gainUserId = UserUtils.getUserId()
            createOrder.orderType = OrderType.VIP_PREMIUM.id

            createOrder.payType = 6
            createOrder.vipId = mSelectedVipBean!!.vipId

            val instance = UserHttpClient.getInstance()
            // The created order comes back to this fragment, where the 5030 branch of onSuccessful
            // stores its id and starts the store purchase.
            instance.createOrder(context, listCompositeDisposable, this, true, createOrder)
        } else {
            // If no plan is selected, the user sees a toast and no request is made.
            ToastUtils.showShort(getString(R.string.please_select_prepaid_phone_plans))
        }
    }

    /**
     * Maps a verify response code to the UI. FINISH_NOT_PAY and PARAM_ERROR show only a toast.
     * ERROR, GOOGLE_SERVICE_ERROR and UPDATE_BENEFIT_ERROR show the server-error dialog,
     * PurchaseNotConfirmed shows the not-confirmed dialog, and any other code shows the
     * network-error dialog. The dialog's right button calls rightBtnClick.
     */
    private fun tipsOrderVerifyFail(responseCode: Int) {
        if (baseTwoBtnDialog == null) {
            // The dialog is built even for the toast-only codes, since creation happens before the
            // code is checked.
            baseTwoBtnDialog = BaseTwoBtnDialog(
                context,
                this, 1
            )
        }
        if (responseCode == ResponseCodeType.FINISH_NOT_PAY.code || responseCode == ResponseCodeType.PARAM_ERROR.code) {
            //下单失败/用户未付款/订单生成失败
            val message = getString(
                R.string.main_pay_fail
            )
            ToastUtils.showShort(message)
            return
        } else {
            if (responseCode == ResponseCodeType.ERROR.code || responseCode == ResponseCodeType.GOOGLE_SERVICE_ERROR.code || responseCode == ResponseCodeType.UPDATE_BENEFIT_ERROR.code) {
                //服务器错误
                val message = getString(
                    R.string.main_pay_server_error
                )
                baseTwoBtnDialog!!.setContent(
                    message, getString(R.string.main_close_txt),
                    getString(R.string.main_contact_us)
                )
                baseTwoBtnDialog!!.show()
                return
            } else if (responseCode == ResponseCodeType.PurchaseNotConfirmed.code) {
                //订单未确认
                val message = getString(
                    R.string.main_pay_notconfirmed
                )
                baseTwoBtnDialog!!.setContent(
                    message, getString(R.string.main_close_txt),
                    getString(R.string.main_contact_us)
                )
                baseTwoBtnDialog!!.show()
                return
            } else {
                //网络异常
                val message = getString(
                    R.string.main_pay_network_error
                )
                baseTwoBtnDialog!!.setContent(
                    message, getString(R.string.main_close_txt),
                    getString(R.string.main_contact_us)
                )
                baseTwoBtnDialog!!.show()
                return
            }
        }
    }

    /**
     * Reads vipType from UserAccountManager on every call, so the layout follows the latest
     * account info. Value 2 hides the plan list and buy button and shows the premium text; any
     * other value shows them.
     */
    private fun updatePageInfo() {
        if (UserAccountManager.getInstance().userAccountInfo.vipType == 2) {
            vip_content?.setBackgroundResource(R.drawable.user_shape_solid_vip_hint)
            userVip_ChargeRecyclerView?.visibility = View.GONE
            userVip_bottomBtn?.visibility = View.GONE
            textView_userVipDes?.text = resources.getString(R.string.user_vipopen_premium_txt)
        } else {
            vip_content?.setBackgroundResource(R.drawable.user_shape_solid_vip_hint_top)
            userVip_bottomBtn?.visibility = View.VISIBLE
            userVip_ChargeRecyclerView?.visibility = View.VISIBLE
            textView_userVipDes?.text = getString(R.string.buy_member_hint)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.user_vip_fragment
    }

    /**
     * Connects billing silently before asking for the plan list, so a client may already exist
     * when the list arrives.
     */
    override fun initData() {
        createGoogleBillingClient(false, false, false)
        val myVipType: Int = UserAccountManager.getInstance().userAccountInfo.vipType
        textView_userName?.text = MMKVUserManager.getInstance().userName
        setViewType(myVipType)
    }

    override fun initView() {
        // All views come from requireView, so this must run after the view is created.
        userVip_ChargeRecyclerView = requireView().findViewById(R.id.userVip_ChargeRecyclerView)
        userVip_bottomBtn = requireView().findViewById(R.id.userVip_bottomBtn)

        userVip_topCardView = requireView().findViewById(R.id.userVip_topCardView)

        vip_right1_panel = requireView().findViewById(R.id.vip_right1_panel)
        vip_right1_iv_1 = requireView().findViewById(R.id.vip_right1_iv_1)
        vip_right1_tv_1 = requireView().findViewById(R.id.vip_right1_tv_1)
        vip_right1_tv_2 = requireView().findViewById(R.id.vip_right1_tv_2)

        textView_userName = requireView().findViewById(R.id.textView_userName)
        vip_content = requireView().findViewById(R.id.vip_content)
        textView_userVipDes = requireView().findViewById(R.id.textView_userVipDes)
        userVip_ChargeRecyclerView?.layoutManager =
            LinearLayoutManager(context)

        // The adapter gets mChargeList and this fragment, which serves as its price-reload
        // callback.
        mUserVipListAdapter =
            UserVipListQuickAdapter(R.layout.user_vip_center_charge_item, mChargeList, this)
        userVip_ChargeRecyclerView?.adapter = mUserVipListAdapter
        // Only the item's shadowLayout child is clickable, and it goes to onItemChildClick.
        mUserVipListAdapter?.addChildClickViewIds(R.id.shadowLayout_vip_charge_item) //为适配器对象中的Item某个控件添加点击事件
        mUserVipListAdapter?.setOnItemChildClickListener(this)
        userVip_bottomBtn?.setOnClickListener(this)
        // The top card does something only when login is required; it then opens login with source
        // "signIn".
        userVip_topCardView?.setOnClickListener {
            if (!UserUtils.isLogin() && !UserInfoManager.getUserInfo().allowNoLoginPay) {
                val intent = Intent(context, UserLoginActivity::class.java)
                intent.putExtra("EXTRA_LOGIN_FROM", "signIn")
                startActivity(intent)
            }
        }
        vip_right1_panel?.setOnClickListener(this)
        vip_right1_iv_1?.setOnClickListener(this)
        vip_right1_tv_1?.setOnClickListener(this)
        vip_right1_tv_2?.setOnClickListener(this)
    }

    /**
     * 左侧按钮点击监听
     */
    override fun leftClick(type: Int) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.userVip_bottomBtn -> {
                // Continues only when isFastClick returns true.
                if (QuickClickUtils.isFastClick()) {
                    createGoogleBillingClient(true, true, false)
                }
            }
            R.id.vip_right1_panel, R.id.vip_right1_iv_1, R.id.vip_right1_tv_1, R.id.vip_right1_tv_2 -> {
                val intent = Intent(
                    context,
                    CategoryAloneActivity::class.java
                )
                // The category is handed over through a static field on CategoryAloneActivity
                // rather than the intent, so it must be set before startActivity.
                CategoryAloneActivity.externalIntentCategoryId = 1000003
                requireContext().startActivity(intent)
            }
            else -> {

            }
        }
    }

    /**
     * 消耗失败回调
     */
    override fun onConsumeFail(
        errorCode: Int, outOrderNo: String?, purchaseToken: String?,
        googleDebugMessage: String?
    ) {
        // The step is labelled as a consume failure, and the order number, token and store debug
        // message are passed on to the server.
        notyfyOrderPayFail(
            PayHelper.getGoogleFailCodeText(errorCode),
            "消耗失败",
            outOrderNo,
            purchaseToken,
            googleDebugMessage
        )
        reportInfo("consumeFail=$errorCode")
    }

    /**
     * 消耗成功监听
     */
    override fun onConsumeSuccess(
        outOrderNo: String,
        purchaseToken: String,
        googleDebugMessage: String?
    ) {
        // Sends an af_subscribe attribution event with the plan's price as revenue; the !!
        // requires a product id on the selected plan.
        mSelectedVipBean?.let {
            val map: HashMap<String, Any> = HashMap()
            map["af_revenue"] = it.price
            map["af_subscription_id"] = it.nowGoogleProductId!!
            EventReportManager.reportAppsflyer("af_subscribe", map)
        }
        EventReportManager.reportPay(
            context, true, googleGoodsId, false,
            mSelectedVipBean?.price,
            "vip", null
        )
        // Same request shape as the failure path but with no hint and true in setVerifyParams; the
        // store debug message goes in as hintDesc.
        val verifyGoogleOrderRequest = UserVerifyGoogleOrderRequest()
        verifyGoogleOrderRequest.orderType = OrderType.VIP_PREMIUM.id
        verifyGoogleOrderRequest.googleProduct = googleGoodsId
        verifyGoogleOrderRequest.outOrderNo = outOrderNo
        verifyGoogleOrderRequest.receipt = purchaseToken
        verifyGoogleOrderRequest.orderNo = "$mOrderId"
        verifyGoogleOrderRequest.hintDesc = googleDebugMessage
        googleOrderVerifyManager!!.setVerifyParams(verifyGoogleOrderRequest, true)
        val chapterItemActivity: Activity? = ActivityMgr.currentActivity()
        if (chapterItemActivity != null) {
            chapterItemActivity.runOnUiThread {
                googleOrderVerifyManager!!.verifyGoogleOrder()
                // The buy button stays hidden while verification runs, and comes back only when
                // updatePageInfo sees a vipType other than 2.
                userVip_bottomBtn?.visibility = View.GONE

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the view exists, so the callbacks that use !! can find it.
        googleOrderVerifyManager = GoogleOrderVerifyManager(context, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // EventBus registration is tied to view creation, so the login and refresh handlers fire
        // only while the fragment has a view.
        EventBus.getDefault().register(this)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        return view
    }

    /**
     * Clears the verify manager and ends the billing connection; onDestroyView does the same.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (googleOrderVerifyManager != null) {
            googleOrderVerifyManager!!.clear()
        }
        if (googlePayClient != null) {
            googlePayClient!!.endConnection()
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (googleOrderVerifyManager != null) {
            googleOrderVerifyManager!!.clear()
        }
        if (googlePayClient != null) {
            googlePayClient!!.endConnection()
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onFail(errorHint: String?, httpcode: Int, responseCode: Int, parm: Map<Any?, Any?>?) {
        super.onFail(errorHint, httpcode, responseCode, parm)
        // Any failed request re-syncs the layout with the stored account state.
        updatePageInfo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes the layout each time the fragment becomes visible again.
        if (!hidden) {
            updatePageInfo()
        }
    }

    /**
     * 每个vip充值选择
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped plan becomes the selection even if it is already flagged; flags are rewritten
        // only when the choice changes. For example, flags [1,0,0] and a tap on position 2 give
        // [0,0,1] and a full list refresh, while a tap on position 0 changes nothing else.
        mSelectedVipBean = mChargeList[position]
        if (mChargeList.isNotEmpty()
            && position < mChargeList.size
            && mChargeList[position].flag != 1
        ) {
            //标记选中项并刷新列表
            for (chargeType in mChargeList) {
                chargeType.flag = 0
            }
            mChargeList[position].flag = 1
            mUserVipListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * google订单验证失败
     */
    override fun onOrderVerifyFail(orderNo: String?, responseCode: Int) {
        // Reports the failed verification, then refreshes the layout and shows the message for
        // responseCode on the UI thread.
        reportInfo("GoogleOrderVerifyFail=$orderNo")
        val chapterItemActivity: Activity? = ActivityMgr.currentActivity()
        if (chapterItemActivity != null) {
            chapterItemActivity.runOnUiThread {
                updatePageInfo()
                tipsOrderVerifyFail(responseCode)
            }
        }
    }

    /**
     * google订单验证成功
     *
     * @param orderNo 订单号
     */
    override fun onOrderVerifySuccess(userCrashBean: UserCrashBean?, orderNo: String?) {
        val chapterItemActivity: Activity? = ActivityMgr.currentActivity()
        if (chapterItemActivity != null) {
            chapterItemActivity.runOnUiThread {
                // Shows a success toast; updatePageInfo switches to the premium layout only once
                // the account info reports vipType 2.
                ToastUtils.showCustomShort(R.layout.main_toast_pay_success_view)
                updatePageInfo()
            }
        }
    }

    /**
     * 购买失败回调
     */
    override fun onPurchaseFail(errorCode: Int, outOrderNo: String?, purchaseToken: String?) {
        // The step is labelled as a purchase failure; no store debug message is available on this
        // path.
        notyfyOrderPayFail(
            PayHelper.getGoogleFailCodeText(errorCode), "购买失败", outOrderNo, purchaseToken, ""
        )
        reportInfo("purchaseFail=$errorCode")
    }

    /**
     * 内购回调
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Passes every purchase result from the client to GoogleConsumeManager with the subs type.
        // This fragment acts as both the consume and purchase callback, so the results come back
        // to onConsumeSuccess, onConsumeFail or onPurchaseFail.
        GoogleConsumeManager.onPurchasesUpdated(
            googlePayClient,
            billingResult,
            purchases,
            GoogleSkuType.subs.id,
            this, this
        )
    }

    /**
     * 请求sku详情结束
     */
    override fun onSkuListQueryFinish(
        skuMap: Map<String, String>,
        defaultMap: Map<String, String>
    ) {
        // Picks each plan's display price. A store price such as "$4.99" is kept as given. With no
        // store price and a default of "4.99", the plan shows "US$4.99". With neither, it gets the
        // marker "tag_paypoint_retry".
        for (pkg in mChargeList) {
            var skuPrice: String? = skuMap[pkg.nowGoogleProductId]
            val defaultPrice: String? = defaultMap[pkg.nowGoogleProductId]
            if (Utils.isBlank(skuPrice) && Utils.isNotBlank(defaultPrice)) {
                skuPrice = "US$$defaultPrice"
            }
            pkg.formattedPrice = if (Utils.isBlank(skuPrice)) "tag_paypoint_retry" else skuPrice
        }
        // Posts the list refresh to the UI thread and skips it when the fragment is detached.
        val activity = activity
        if (activity != null) {
            activity.runOnUiThread { mUserVipListAdapter?.notifyDataSetChanged() }
        }
    }

    /**
     * 接口返回数据回调
     */
    override fun onSuccessful(`object`: Any?, flag: Int, parm: Map<Any?, Any?>?) {
        when (flag) {
            // Keeps only weekly, monthly, quarterly and yearly plans.
            5008 -> {
                val bean = `object` as UserCoinAndVipRechargeBean
                val vipCenter: MutableList<UserAccountChargeBean> = ArrayList()
                if (bean.coinVipList != null) {
                    // Prices cached on the device are shown until the store query returns.
                    val formattedPriceMap: Map<String, String> =
                        MMKVDefaultManager.getInstance().formattedPriceMap
                    for (pack in bean.coinVipList!!) {
                        if (pack.rechargeType == VipType.weekly.id || pack.rechargeType == VipType.monthly.id || pack.rechargeType == VipType.quarterly.id || pack.rechargeType == VipType.yearly.id) {
                            pack.formattedPrice = formattedPriceMap[pack.nowGoogleProductId] //初始化的时候给默认值
                            vipCenter.add(pack)
                        }
                    }
                }
                mChargeList.clear()
                mChargeList.addAll(vipCenter)
                // Starts the store price query for the new list.
                createGoogleBillingClient(false, false, true)
                // If several plans carry flag 1, the last one wins; if none does, mSelectedVipBean
                // keeps its earlier value.
                for (pack in mChargeList) {
                    if (pack.flag == 1) {
                        mSelectedVipBean = pack
                    }
                }
                mUserVipListAdapter?.notifyDataSetChanged()
            }
            5030 -> {
                val orderInfoBean = `object` as UserAccountOrderInfoBean
                userAccountOrderInfoBean = orderInfoBean

                // The id is stored even when null or blank; those cases show a server-failure
                // toast, and googlePay is called after the check in every case.
                val orderId = orderInfoBean.orderId
                mOrderId = orderId
                if (orderId != null && "" == orderId.trim()) {
                    showToast(resources.getString(R.string.main_pay_fail_server))
                } else if (orderId == null) {
                    showToast(resources.getString(R.string.main_pay_fail_server))
                }
                googlePay()
            }
            else -> {
            }
        }
        // Runs after every response flag, including ones this method does not handle.
        updatePageInfo()
    }

    /**
     * 登录事件回调
     *
     * @param userLoginEventBean 登录事件bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(userLoginEventBean: UserLoginEventBean) {
        // Both login tags restart order creation; mType is fixed at 6, so the mType != 0 checks
        // always pass, and 1000008 also needs noLoginCharge to be false.
        when (userLoginEventBean.loginTag) {
            1000007 -> {
                if (mType != 0) {
                    startZfJump()
                }
            }
            1000008 -> {
                if (mType != 0 && !noLoginCharge) {
                    startZfJump()
                }
            }
            else -> {
            }
        }
    }

    override fun reloadFormattedPrice() {
        // Reruns the price query, reconnecting first when no client exists.
        createGoogleBillingClient(false, false, true)
    }

    override fun rightBtnClick(type: Int) {
        // A null isSendFeedback counts as false and opens the help screen. Either screen receives
        // "orderNo:<id>", which is "orderNo:" before any order.
        val sendFeedback = UserInfoManager.getUserInfo().isSendFeedback
        if (sendFeedback != null && sendFeedback) {
            //已发表反馈
            val intent = Intent(context, UserMyFeedBackActivity::class.java)
            intent.putExtra("extraInfo", "orderNo:$mOrderId")
            startActivity(intent)
        } else {
            val intent = Intent(
                context,
                UserHelpFeedBackActivity::class.java
            )
            intent.putExtra("extraInfo", "orderNo:$mOrderId")
            startActivity(intent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent?) {
        // Only the account-info refresh event re-renders the page; null and any other event are
        // ignored.
        if (refreshEvent == RefreshEvent.REFRESH_USER_ACCOUNTINFO) {
            //刷新账户信息
            updatePageInfo()
        }
    }
}
