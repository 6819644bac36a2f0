/*
 * Runs the wallet screen: it shows coin and voucher balances, lists recharge packages from the
 * server in a two-column grid, and buys the selected package through Google Play Billing. initData
 * connects a BillingClient and requests the package list and first-charge info; the list response
 * fills mChargeList, picks a selected package and queries Play prices, which onSkuListQueryFinish
 * writes back. Paying runs createGoogleBillingClient, then startZfJump (server order), then
 * onSuccessful (stores mOrderId), then googlePay; Play results reach onPurchasesUpdated and then
 * the consume callbacks. Every success or failure sends a verify request through
 * googleOrderVerifyManager, whose callbacks refresh balances or show an error dialog. The selected
 * package, order id and product id are set in that order, and each later step reads them.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.garvebex.read.book.cafe.novel.ApplicationContext
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.bean.request.UserCreateOrderRequest
import com.garvebex.read.book.cafe.novel.bean.request.UserVerifyGoogleOrderRequest
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils
import com.garvebex.read.book.cafe.novel.config.adapter.decoration.ItemDividerDecoration
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr
import com.garvebex.read.book.cafe.novel.config.tool.NumberToStringUtils
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.config.tool.ResponseCodeType
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils
import com.garvebex.read.book.cafe.novel.config.tool.showToast
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager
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
import com.garvebex.read.book.cafe.novel.reading.adapter.BookCurrencyPrepaidAdapter
import com.garvebex.read.book.cafe.novel.resources.type.GoogleSkuType
import com.garvebex.read.book.cafe.novel.resources.type.OrderType
import com.garvebex.read.book.cafe.novel.resources.user.FirstChargeBean
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountChargeBean
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountOrderInfoBean
import com.garvebex.read.book.cafe.novel.resources.user.UserCoinAndVipRechargeBean
import com.garvebex.read.book.cafe.novel.resources.user.UserCrashBean
import com.garvebex.read.book.cafe.novel.resources.user.UserLoginEventBean
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.statistic.EventVo
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity
import com.garvebex.read.book.cafe.novel.ui.main.dialog.BaseTwoBtnDialog
import com.garvebex.read.book.cafe.novel.ui.shelf.fragment.ChargeHintDialogFragment
import com.garvebex.read.book.cafe.novel.ui.user.dialog.UserChargeBottomDialog
import com.garvebex.read.book.cafe.novel.util.PayHelper
import com.garvebex.read.book.cafe.novel.util.PushMessageHelper
import com.garvebex.read.book.cafe.novel.view.HomeContract
import com.garvebex.read.book.cafe.novel.view.ReboundScrollView
import com.garvebex.read.book.cafe.novel.view.dialog.MoneyChargeSuccessDialog2Fragment
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout
import java.util.function.Consumer
import java.util.stream.Collectors
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的钱包
 */
@Route(path = "/yueapp/MyWallet")
class UserMyWalletActivity : BaseActivity<Any?>(), View.OnClickListener, HomeContract.BaseDialogTwoBtnView,
    OnRefreshListener,
    ConsumeCallback, PurchaseCallback, GoogleOrderVerifyCallback, PurchasesUpdatedListener,
    GooglePayQuerySkuListCallback, FailPriceReloadCallback {


    /**
     * Holds the analytics source tags passed to showFirstChargeHint and a launcher that fills the
     * extras beforeSetContentView reads.
     */
    companion object {
        //埋点
        private const val event_from_wallet_back = "wallet_back"
        private const val event_from_wallet_tip = "wallet_tip"


        /**
         * Set from the intent in initData and onNewIntent, and passed to every
         * getAccountChargeList call. Because it lives in the companion object, all instances of
         * this activity share one value.
         */
        var fromPushMessageType = 0
        /**
         * Null arguments are stored as empty strings, so screens opened this way always carry both
         * extras.
         */
        fun start(context: Context, from_page: String?, from_card: String?) {
            val intent = Intent(context, UserMyWalletActivity::class.java)
            intent.putExtra("from_page", if (from_page != null) from_page else "")
            intent.putExtra("from_card", if (from_card != null) from_card else "")
            context.startActivity(intent)
        }
    }

    /**
     * The adapter is built on this exact instance, so responses clear and refill it in place. A
     * flag of 1 marks the selected package and 0 marks the rest.
     */
    private val mChargeList: MutableList<UserAccountChargeBean> = ArrayList()
    var texView_coinValue: TextView? = null
    var texView_voucherValue: TextView? = null
    var tv_gift_tips: TextView? = null
    /**
     * Assigned only after a connection succeeds in createGoogleBillingClient. While it is null,
     * that method builds and connects a new client instead of reusing one.
     */
    private var googlePayClient: BillingClient? = null
    var recyclerView_charge: RecyclerView? = null
    var userChargeQuickAdapter: BookCurrencyPrepaidAdapter? = null
    var userChargeBottomDialog: UserChargeBottomDialog? = null
    var textView_chargeFeedback: TextView? = null
    var textView_payText: TextView? = null
    /**
     * Read only in the order response, where payment starts only while it equals 6. Nothing in
     * this class changes it.
     */
    var mPayType = 6
    var smartRefreshLayout_myWallet: MySmartRefreshLayout? = null
    /**
     * Holds the last order response. mOrderId is copied out of it and later sent as "" + mOrderId,
     * so a null id is sent as the text "null".
     */
    var userAccountOrderInfoBean: UserAccountOrderInfoBean? = null
    var mOrderId: String? = null
    /**
     * The selected package. It is set by an item tap or by the list response, and read by order
     * creation, googlePay, getOrderType, onPurchasesUpdated and the analytics reports.
     */
    var mUserAccountChargeBean: UserAccountChargeBean? = null
    /**
     * Set in googlePay from the selected package and reused in the verify requests and pay reports
     * that follow that purchase.
     */
    private var googleGoodsId: String? = null
    public var googleOrderVerifyManager: GoogleOrderVerifyManager? = null
    /**
     * Created on the first verify failure and reused for later ones.
     */
    private var baseTwoBtnDialog: BaseTwoBtnDialog? = null
    private val payFail by lazy { resources.getString(R.string.main_pay_fail) }
    var svWalletHome: ReboundScrollView? = null

    var fromPage: String? = null
    var fromCard: String? = null
    private var firstChargeBean: FirstChargeBean? = null
    private var moneyChargeSuccessDialog2Fragment: MoneyChargeSuccessDialog2Fragment? = null

    /**
     * Incremented on every showFirstChargeHint call, including taps on the gift tips. Back and
     * toolbar-left navigation show the hint only while this is 0, so the hint can block leaving
     * the screen at most once.
     */
    private var chargeHintShowTimes = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built after super.onCreate with this activity as both context and callback, so verify
        // results come back to onOrderVerifySuccess and onOrderVerifyFail.
        googleOrderVerifyManager = GoogleOrderVerifyManager(this, this)
    }

    override fun beforeSetContentView(savedInstanceState: Bundle?) {
        super.beforeSetContentView(savedInstanceState)
        val intent: Intent = getIntent()
        fromPage = intent.getStringExtra("from_page")
        fromCard = intent.getStringExtra("from_card")
    }

    override fun getLayoutId(): Int {
        return R.layout.user_my_wallet_activity
    }

    /**
     * With all three flags false, the call only connects and stores a client. The list and
     * first-charge requests are sent without waiting for it. If the list arrives before the
     * connection, the price query in onSuccessful finds no client and connects again before
     * querying. Balances are shown from local values until a response refreshes them.
     */
    override fun initData() {
        createGoogleBillingClient(false, false, false)
        fromPushMessageType = getIntent().getIntExtra(PushMessageHelper.extraPushMessageType, 0)
        UserHttpClient.getInstance().getAccountChargeList(this, getComp(), this, true, fromPushMessageType)
        UserHttpClient.getInstance().getUserFirstCharge(this, getComp(), this)
        texView_coinValue?.text = NumberToStringUtils.getUserSbNum()
        texView_voucherValue?.text = NumberToStringUtils.getUserYbbNum()
    }

    override fun initView() {
        texView_coinValue = findViewById(R.id.texView_coinValue)
        texView_voucherValue = findViewById(R.id.texView_voucherValue)
        tv_gift_tips = findViewById(R.id.tv_gift_tips)
        recyclerView_charge = findViewById(R.id.recyclerView_charge)
        textView_chargeFeedback = findViewById(R.id.textView_chargeFeedback)
        textView_payText = findViewById(R.id.textView_payText)
        smartRefreshLayout_myWallet = findViewById(R.id.smartRefreshLayout_myWallet)
        svWalletHome = findViewById(R.id.svWalletHome)
        // Registered here and unregistered in onDestroy. Both refreshEventBus handlers depend on
        // this.
        EventBus.getDefault().register(this)
        setToolBar(
            R.drawable.ic_return, getString(R.string.my_wallet),
            "", 0, ""
        )
        // Stays hidden until the first-charge response shows the user has not charged yet.
        tv_gift_tips?.visibility = View.GONE
        recyclerView_charge?.addItemDecoration(ItemDividerDecoration(15, 0, 2))
        recyclerView_charge?.layoutManager =
            GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        // setList receives the same list the adapter was built on, so mChargeList remains the list
        // the adapter reads.
        userChargeQuickAdapter = BookCurrencyPrepaidAdapter(mChargeList, this)
        userChargeQuickAdapter!!.setList(mChargeList)
        userChargeQuickAdapter?.addChildClickViewIds(R.id.constraintLayout_chargeView)
        // Clears every flag, then marks the tapped item, so exactly one item is selected. For
        // example, tapping index 2 of four packages leaves the flags 0,0,1,0. A full notify
        // redraws both the old and the new highlight.
        userChargeQuickAdapter?.setOnItemChildClickListener(OnItemChildClickListener { baseQuickAdapter, view, i ->
            for (userAccountChargeBean in mChargeList) {
                userAccountChargeBean.setFlag(0)
            }
            mUserAccountChargeBean = mChargeList[i]
            mChargeList[i].setFlag(1)
            userChargeQuickAdapter?.notifyDataSetChanged()
        })
        recyclerView_charge?.adapter = userChargeQuickAdapter
        tv_gift_tips?.setOnClickListener(this)
        textView_chargeFeedback?.setOnClickListener(this)
        textView_payText?.setOnClickListener(this)
        // Only pull-to-refresh is enabled, and onRefresh reloads account info only, not the
        // package list.
        smartRefreshLayout_myWallet?.setEnableLoadMore(false)
        //下拉刷新监听
        smartRefreshLayout_myWallet?.setOnRefreshListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The feedback link opens one of two screens, depending on the user's isSendFeedback
            // value.
            R.id.textView_chargeFeedback -> if (UserInfoManager.getUserInfo().isSendFeedback == true) {
                startActivity(UserMyFeedBackActivity::class.java)
            } else {
                startActivity(UserHelpFeedBackActivity::class.java)
            }

            R.id.textView_payText -> {
                // isNotifyFail is true so a failed connection shows a toast, and isStartPay is
                // true so the order starts once a client is available.
                createGoogleBillingClient(true, true, false)
            }

            R.id.tv_gift_tips -> {
                // The hint opens only after the first-charge response has loaded and shows no
                // earlier charge. Unlike back navigation, this path does not check
                // chargeHintShowTimes.
                if (firstChargeBean != null && !firstChargeBean!!.isHasCharge) {
                    showFirstChargeHint(event_from_wallet_tip)
                }
            }
        }
    }

    /**
     * Shows only a custom success toast layout. Balances are updated separately in updatePageInfo.
     */
    private fun uploadPaySuccess() {
        ToastUtils.showCustomShort(R.layout.main_toast_pay_success_view)
    }


    /**
     * Dispatches on requestId. After any branch, including unlisted ids, the balance labels are
     * refreshed from local values.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onSuccessful(model: Any?, requestId: Int, headersMap: Map<*, *>?) {
        when (requestId) {
            //创建订单
            5030 -> {
                // The response is cast to UserAccountOrderInfoBean. A null or blank order id shows
                // the server failure toast.
                userAccountOrderInfoBean = model as UserAccountOrderInfoBean
                mOrderId = userAccountOrderInfoBean!!.orderId
                if (mOrderId != null) {
                    if ("" == mOrderId!!.trim()) {
                        showToast(resources.getString(R.string.main_pay_fail_server))
                    }
                } else {
                    showToast(resources.getString(R.string.main_pay_fail_server))
                }
                if (mPayType == 6) {
                    //Google Pay
                    googlePay()
                }
            }

            5008 -> {
                //充值列表
                val bean = model as UserCoinAndVipRechargeBean
                // Only the coin recharge list is read. When it is null or empty, mChargeList and
                // the current selection stay as they were.
                val allChargeList: MutableList<UserAccountChargeBean> =
                    java.util.ArrayList()
                if (bean.getCoinRechargesList() != null) {
                    allChargeList.addAll(bean.getCoinRechargesList())
                }

                if (allChargeList.size > 0) {
                    mChargeList.clear()
                    mChargeList.addAll(allChargeList)
                    // Starts a Play price query, then immediately applies formatted prices cached
                    // in MMKV so cards show a price before the query returns. onSkuListQueryFinish
                    // later overwrites them.
                    createGoogleBillingClient(false, false, true)

                    val map = MMKVDefaultManager.getInstance().getFormattedPriceMap()
                    for (userAccountChargeBean in mChargeList) {
                        userAccountChargeBean.formattedPrice = map[userAccountChargeBean.nowGoogleProductId]
                        // The loop does not break, so if several items carry flag 1, the last one
                        // becomes the selection.
                        if (userAccountChargeBean.flag == 1) {
                            mUserAccountChargeBean = userAccountChargeBean
                        }
                    }
                    // The first package is selected only when nothing has been selected yet.
                    if (mUserAccountChargeBean == null) {
                        mUserAccountChargeBean = mChargeList.get(0)
                        mChargeList[0].setFlag(1)
                    }
                    userChargeQuickAdapter?.notifyDataSetChanged()
                }
            }

            //首充信息
            6011 -> {
                firstChargeBean = model as FirstChargeBean
                if (firstChargeBean != null) {
                    // The tip is filled in and shown only when the user has not charged. The
                    // voucher amount is inserted into the format string as text.
                    if (!firstChargeBean!!.isHasCharge) {
                        if (tv_gift_tips != null) {
                            tv_gift_tips!!.text = String.format(
                                resources.getString(R.string.pay_chapter_gift_tips),
                                firstChargeBean!!.getFirstChargeGiveVoucher().toString()
                            )
                        }
                        if (tv_gift_tips != null) {
                            tv_gift_tips!!.visibility = View.VISIBLE
                        }
                    }
                }
            }

            //用户账户信息
            1005 -> smartRefreshLayout_myWallet?.closeHeaderOrFooter()
        }
        // Balances shown here come from NumberToStringUtils, not from the response model.
        texView_coinValue?.text = NumberToStringUtils.getUserSbNum()
        texView_voucherValue?.text = NumberToStringUtils.getUserYbbNum()
    }

    /**
     * Tells the server an order ended without success by sending a verify request with hint
     * "orderFailOver" and false passed to setVerifyParams; the success path passes true. If no
     * activity is current, nothing is sent. Any exception is caught and printed, so reporting a
     * failure never throws back into the billing callbacks.
     */
    private fun notyfyOrderPayFail(
        hintDesc: String?,
        step: String,
        outOrderNo: String?,
        purchaseToken: String?,
        googleDebugMessage: String?
    ) {
        try {
            val verifyGoogleOrderParam = UserVerifyGoogleOrderRequest()
            //通知后台订单结束
            verifyGoogleOrderParam.orderType = getOrderType().id
            verifyGoogleOrderParam.googleProduct = googleGoodsId
            verifyGoogleOrderParam.outOrderNo = outOrderNo
            verifyGoogleOrderParam.receipt = purchaseToken
            verifyGoogleOrderParam.hint = "orderFailOver"
            // Example: hint text "X" with step "S" becomes "X(钱包页面,步骤：S)". A non-blank debug
            // message "D" then appends "; googleDebugMessage=D".
            verifyGoogleOrderParam.hintDesc = hintDesc + "(钱包页面,步骤：" + step + ")"
            if (Utils.isNotBlank(googleDebugMessage)) {
                verifyGoogleOrderParam.hintDesc = verifyGoogleOrderParam.hintDesc + "; googleDebugMessage=" + googleDebugMessage
            }
            verifyGoogleOrderParam.orderNo = "" + mOrderId
            googleOrderVerifyManager!!.setVerifyParams(verifyGoogleOrderParam, false)
            val activity = ActivityMgr.currentActivity()
            if (activity != null) {
                // Verification runs on the UI thread of whichever activity is current, which may
                // not be this one.
                activity.runOnUiThread(Runnable {
                    googleOrderVerifyManager!!.verifyGoogleOrder()
                })
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    override fun leftClick(type: Int) {}
    /**
     * Both branches pass "orderNo:" plus the current order id as extraInfo, so the feedback screen
     * receives the order number. The target screen depends on isSendFeedback, as in onClick.
     */
    override fun rightBtnClick(type: Int) {
        if (UserInfoManager.getUserInfo().isSendFeedback == true) {
            val intent = Intent(this, UserMyFeedBackActivity::class.java)
            intent.putExtra("extraInfo", "orderNo:$mOrderId")
            startActivity(intent)
        } else {
            val intent = Intent(this, UserHelpFeedBackActivity::class.java)
            intent.putExtra("extraInfo", "orderNo:$mOrderId")
            startActivity(intent)
        }
    }


    /**
     * 1005 stops the refresh animation even on failure. 5030 shows the create-order tip. 5032
     * shows the account error toast only when parm holds an errorCode of 0.
     */
    override fun onFail(result: String?, requestId: Int, errorCode: Int, parm: Map<*, *>?) {
        when (requestId) {
            //用户账户信息
            1005 -> smartRefreshLayout_myWallet?.closeHeaderOrFooter()

            5030 -> ToastUtils.showShort(
                getString(
                    R.string.user_create_order_tips
                )
            )

            5032 -> {
                if (parm != null) {
                    if (parm["errorCode"] as Int == 0) {
                        ToastUtils.showShort(getString(R.string.input_acount_error_tips))
                    }
                }
            }
        }
        // As in onSuccessful, balances are refreshed after every failure.
        texView_coinValue?.text = NumberToStringUtils.getUserSbNum()
        texView_voucherValue?.text = NumberToStringUtils.getUserYbbNum()
    }

    /**
     * Each resource is released only if it exists. The billing connection is ended here, after
     * which googlePayClient must not be reused.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != userChargeBottomDialog) {
            userChargeBottomDialog!!.clearView()
        }
        if (null != googleOrderVerifyManager) {
            googleOrderVerifyManager!!.clear()
        }
        if (null != googlePayClient) {
            googlePayClient!!.endConnection()
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Creates the server order for the selected package; the response is handled by the order
     * branch of onSuccessful.
     */
    private fun startZfJump() {
        // Continues only when isFastClick returns true; otherwise the tap is ignored.
        if (!QuickClickUtils.isFastClick()) {
            return
        }
        // A user who is not logged in is sent to login with EXTRA_LOGIN_FROM "vip" unless
        // allowNoLoginPay permits paying without an account.
        if (!UserUtils.isLogin()) {
            if (!UserInfoManager.getUserInfo().allowNoLoginPay) {
                val intent = Intent(this, UserLoginActivity::class.java)
                intent.putExtra("EXTRA_LOGIN_FROM", "vip")
                startActivity(intent)
                return
            }
        }
        if (null != mUserAccountChargeBean) {
            // Reports the checkout start to AppsFlyer with the package price, product id and
            // "wallet" as content type.
            val af_price = HashMap<String, Any>()
            af_price["af_price"] = mUserAccountChargeBean!!.price
            af_price["af_content_id"] = mUserAccountChargeBean!!.nowGoogleProductId
            af_price["af_content_type"] = "wallet"
            EventReportManager.reportAppsflyer("af_initiated_checkout", af_price)
            val userCreateOrderBean = UserCreateOrderRequest()
            userCreateOrderBean.setGainUserId(UserUtils.getUserId())
            // The order type comes from getOrderType: subscription packages map to VIP_PREMIUM and
            // all others to COIN. The pay type is fixed at 6, matching the mPayType value
            // onSuccessful checks.
            userCreateOrderBean.setOrderType(getOrderType().id)
            userCreateOrderBean.setPayType(6)
            userCreateOrderBean.setVipId(mUserAccountChargeBean!!.vipId)
            userCreateOrderBean.setRechargeId(mUserAccountChargeBean!!.rechargeId)
            UserHttpClient.getInstance().createOrder(this, getComp(), this, true, userCreateOrderBean)
        } else {
            ToastUtils.showShort(getString(R.string.no_select_book_currency_recharge_tips))
        }
    }

    /**
     * Chooses one of three paths. With isStartPay and a stored client, it starts the order at
     * once. With isBuildProduct, a stored client and a non-empty list, it only queries prices.
     * Otherwise it builds and connects a new client. Example: tapping pay before any connection
     * passes (true,true,false), so a new client is built; on success it is stored and startZfJump
     * runs, and on failure a pay-fail toast shows.
     */
    private fun createGoogleBillingClient(
        isNotifyFail: Boolean,
        isStartPay: Boolean,
        isBuildProduct: Boolean
    ) {
        if (isStartPay && null != googlePayClient) {
            //直接支付下单
            startZfJump()
            return
        }
        if (isBuildProduct && null != googlePayClient && Utils.isNotEmpty(mChargeList)) {
            //查询商品价格
            val skuIdMap = mChargeList
                .stream()
                .collect(
                    Collectors.toMap(
                        { obj: UserAccountChargeBean -> obj.getNowGoogleProductId() },
                        { obj: UserAccountChargeBean -> obj.getPrice() })
                )
            // The result arrives in onSkuListQueryFinish on this activity.
            GooglePayQuerySkuListManager(
                googlePayClient,
                BillingClient.SkuType.INAPP,
                skuIdMap,
                this
            ).querySkuDetailsAsync()
            return
        }
        // Registers this activity as the purchases listener, so Play results for this client go to
        // onPurchasesUpdated.
        val googlePayClientTemp = BillingClient.newBuilder(ApplicationContext.context())
            .setListener(this)
            .enablePendingPurchases().build()
        val connectionManager = GooglePayConnectionManager(googlePayClientTemp, 5)
        // The client is stored only on success, so a failed attempt leaves any earlier value of
        // googlePayClient unchanged.
        connectionManager.startConnection { isSuccess: Boolean ->
            if (isSuccess) {
                //连接成功保存当前客户端
                googlePayClient = googlePayClientTemp
            }
            if (isSuccess) {
                if (isStartPay) {
                    startZfJump()
                }
                // Queries prices with the new client, because this path runs when no usable client
                // was stored.
                if (isBuildProduct && Utils.isNotEmpty(mChargeList)) {
                    //查询商品价格
                    val skuIdMap = mChargeList
                        .stream()
                        .collect(
                            Collectors.toMap(
                                { obj: UserAccountChargeBean -> obj.getNowGoogleProductId() },
                                { obj: UserAccountChargeBean -> obj.getPrice() })
                        )
                    GooglePayQuerySkuListManager(
                        googlePayClientTemp,
                        BillingClient.SkuType.INAPP,
                        skuIdMap,
                        this
                    ).querySkuDetailsAsync()
                }
            } else {
                // A failed connection is silent unless the caller asked for a notification; only
                // the pay button asks.
                if (isNotifyFail) {
                    showToast(resources.getString(R.string.main_pay_fail))
                }
            }
        }
    }

    /**
     * Refreshes balances from local values each time the screen returns to the foreground, for
     * example after the login screen.
     */
    override fun onResume() {
        super.onResume()
        //更新当前钻石展示
        texView_coinValue?.text = NumberToStringUtils.getUserSbNum()
        texView_voucherValue?.text = NumberToStringUtils.getUserYbbNum()
    }

    /**
     * The first back press on an uncharged account opens the first-charge hint and is consumed;
     * later presses leave normally. Before the first-charge response arrives, back always leaves.
     */
    override fun onBackPressed() {
        if (firstChargeBean != null) {
            if (!firstChargeBean!!.isHasCharge && chargeHintShowTimes == 0) {
                showFirstChargeHint(event_from_wallet_back)
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Applies the same one-time hint rule to the toolbar's left button as onBackPressed does to
     * the system back.
     */
    override fun onLeftClick(view: View?) {
        if (firstChargeBean != null) {
            if (!firstChargeBean!!.isHasCharge && chargeHintShowTimes == 0) {
                showFirstChargeHint(event_from_wallet_back)
                return
            }
        }
        super.onLeftClick(view)
    }

    /**
     * Increments the counter before any check, so a call for an already-charged user still uses up
     * the one-time back interception.
     */
    private fun showFirstChargeHint(eventFrom: String?) {
        chargeHintShowTimes++
        firstChargeBean?.let {
            if (it.isHasCharge) {
                return
            }
            val chargeHitDialogFragment = ChargeHintDialogFragment()
            val args = Bundle()
            // The dialog receives the first-charge bean as a Serializable argument.
            // fromCloseIntent marks hints opened by back navigation, as opposed to the tips link.
            args.putSerializable(ChargeHintDialogFragment.KeyFirstChargeBean, it)
            chargeHitDialogFragment.arguments = args
            if (event_from_wallet_back == eventFrom) {
                chargeHitDialogFragment.fromCloseIntent = true
            }
            chargeHitDialogFragment.showAllowingStateLoss(supportFragmentManager, ChargeHintDialogFragment::class.java.name)

            // Reports a Promotions event whose from value is the tag of the path that opened the
            // hint.
            val need = HashMap<String, Any?>()
            need["type"] = "first_recharge"
            need["from"] = eventFrom
            EventReportManager.getInstance().reportEvent(this, EventVo("Promotions", need))
        }
    }

    /**
     * Forwards the Play result to GoogleConsumeManager with the selected package's sku type and
     * this activity as both callbacks. The outcome returns through onConsumeSuccess, onConsumeFail
     * or onPurchaseFail.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        GoogleConsumeManager.onPurchasesUpdated(
            googlePayClient, result, purchases, mUserAccountChargeBean!!.skuType, this, this
        )
    }

    /**
     * Requires a selected package, because mUserAccountChargeBean is read with !!.
     */
    private fun getOrderType(): OrderType {
        return if (mUserAccountChargeBean!!.skuType == GoogleSkuType.subs.id) OrderType.VIP_PREMIUM else OrderType.COIN
    }

    /**
     * Runs after the server order exists. It records the Play product id and picks SUBS or INAPP
     * from the package's sku type.
     */
    private fun googlePay() {
        googleGoodsId = mUserAccountChargeBean?.nowGoogleProductId
        val skuType =
            if (mUserAccountChargeBean?.skuType == GoogleSkuType.subs.id) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP
        // With no product id, it shows the failure toast and reports a failed pay without
        // contacting Play.
        if (googleGoodsId.isNullOrBlank()) {
            showToast(payFail)
            EventReportManager.reportPay(
                this,
                false,
                googleGoodsId,
                mUserAccountChargeBean?.skuType != GoogleSkuType.subs.id,
                "" + mUserAccountChargeBean?.price,
                "wallet",
                null
            )
        } else {
            // Receives the client, the sku type, the product id and the server order id. startPay
            // begins the Play flow, and purchase results come back through onPurchasesUpdated, not
            // this callback.
            GooglePayQuerySkuManager(
                this,
                googlePayClient,
                5,
                skuType,
                googleGoodsId,
                mOrderId,
                object : GooglePayQuerySkuCallback {
                    // A failed query shows a toast, tells the server the order ended at the step
                    // "查询计费点" with empty token fields, and reports the failure.
                    override fun onFail(errorCode: Int) {
                        showToast(payFail)
                        val hintDesc =
                            PayHelper.getGoogleFailCodeText(errorCode)
                        notyfyOrderPayFail(hintDesc, "查询计费点", "", "", "")
                        EventReportManager.reportPay(
                            this@UserMyWalletActivity,
                            false,
                            googleGoodsId,
                            mUserAccountChargeBean?.skuType != GoogleSkuType.subs.id,
                            "" + mUserAccountChargeBean?.price,
                            "wallet",
                            null
                        )
                    }

                    override fun onSuccess() {}
                })
                .startPay()
        }
    }

    /**
     * Runs after Play consumed the purchase. It reports revenue, marks the first charge as done,
     * then asks the server to verify the purchase.
     */
    override fun onConsumeSuccess(outOrderNo: String, purchaseToken: String, googleDebugMessage: String?) {
        if (mUserAccountChargeBean != null) {
            val af_price = HashMap<String, Any>()
            af_price["af_revenue"] = mUserAccountChargeBean!!.price
            af_price["af_content_id"] = mUserAccountChargeBean!!.nowGoogleProductId
            af_price["af_content_type"] = "wallet"
            af_price["af_order_id"] = mOrderId.toString()
            // The event type is chosen before setHasCharge(true) runs. The first purchase on an
            // uncharged account reports "first_purchase", and a second purchase on the same screen
            // reports "af_purchase".
            var type = "af_purchase"
            if (firstChargeBean != null && !firstChargeBean!!.isHasCharge) {
                type = "first_purchase"
            }
            EventReportManager.reportAppsflyer(type, af_price)
        }

        if (firstChargeBean != null) {
            // After this, back navigation and the tips link no longer show the first-charge hint.
            firstChargeBean!!.setHasCharge(true)
        }
        tv_gift_tips?.visibility = View.GONE
        EventReportManager.reportPay(
            mContext,
            true,
            googleGoodsId,
            mUserAccountChargeBean != null && mUserAccountChargeBean!!.skuType == GoogleSkuType.inapp.id,
            mUserAccountChargeBean?.price,
            "wallet",
            null
        )
        // Carries Play's order number and purchase token as outOrderNo and receipt, along with the
        // server order id, so the server can match the purchase to its order. The debug message
        // goes into hintDesc.
        val verifyGoogleOrderParam = UserVerifyGoogleOrderRequest()
        verifyGoogleOrderParam.orderType = getOrderType().id
        verifyGoogleOrderParam.googleProduct = googleGoodsId
        verifyGoogleOrderParam.outOrderNo = outOrderNo
        verifyGoogleOrderParam.receipt = purchaseToken
        verifyGoogleOrderParam.orderNo = "" + mOrderId
        verifyGoogleOrderParam.hintDesc = googleDebugMessage
        googleOrderVerifyManager!!.setVerifyParams(verifyGoogleOrderParam, true)
        val activity = ActivityMgr.currentActivity()
        if (activity != null) {
            activity.runOnUiThread(Runnable {
                googleOrderVerifyManager!!.verifyGoogleOrder()
            })
        }
    }

    /**
     * Tells the server the order ended at the consume step, passing whatever order number and
     * token Play returned, then reports the error code.
     */
    override fun onConsumeFail(
        errorCode: Int,
        outOrderNo: String?,
        purchaseToken: String?,
        googleDebugMessage: String?
    ) {
        val hintDesc = PayHelper.getGoogleFailCodeText(errorCode)
        notyfyOrderPayFail(hintDesc, "消耗失败", outOrderNo, purchaseToken, googleDebugMessage)
        reportInfo("consumeFail=$errorCode")
    }

    /**
     * Like onConsumeFail but for the purchase step. No debug message is available, so an empty one
     * is passed.
     */
    override fun onPurchaseFail(errorCode: Int, outOrderNo: String?, purchaseToken: String?) {
        val hintDesc = PayHelper.getGoogleFailCodeText(errorCode)
        notyfyOrderPayFail(hintDesc, "购买失败", outOrderNo, purchaseToken, "")
        reportInfo("purchaseFail=$errorCode")
    }

    /**
     * Builds the error text as "GoogleSkuType=<type>,error=<info>". With no package selected, the
     * type reads "null".
     */
    private fun reportInfo(info: String) {
        val error = "GoogleSkuType=" + mUserAccountChargeBean?.skuType.toString() + ",error=" + info
        EventReportManager.reportPay(
            mContext,
            false,
            googleGoodsId,
            mUserAccountChargeBean != null && mUserAccountChargeBean!!.skuType == GoogleSkuType.inapp.id,
            mUserAccountChargeBean?.price,
            "wallet",
            error
        )
    }

    /**
     * UI work runs on the current activity's thread: the success toast, then updatePageInfo
     * refreshes balances.
     */
    override fun onOrderVerifySuccess(userCrashBean: UserCrashBean?, orderNo: String) {
        val activity = ActivityMgr.currentActivity()
        if (activity != null) {
            activity.runOnUiThread(Runnable {
                uploadPaySuccess()
                updatePageInfo()
            })
        }
    }

    /**
     * Reports the failed order number, refreshes balances, then shows a message chosen by
     * tipsOrderVerifyFail from the error code.
     */
    override fun onOrderVerifyFail(orderNo: String, errorCode: Int) {
        reportInfo("GoogleOrderVerifyFail=$orderNo")
        val activity = ActivityMgr.currentActivity()
        if (activity != null) {
            activity.runOnUiThread(Runnable {
                updatePageInfo()
                tipsOrderVerifyFail(errorCode)
            })
        }
    }

    /**
     * Each package takes Play's formatted price. If that is blank but a local price exists, "US$"
     * is prefixed to it; if both are blank, the marker "tag_paypoint_retry" is stored. Example: no
     * Play price and a local "4.99" gives "US$4.99".
     */
    override fun onSkuListQueryFinish(
        skuMap: Map<String, String>,
        defaultMap: Map<String, String?>
    ) {
        mChargeList.forEach(Consumer { pkg: UserAccountChargeBean ->
            var formattedPrice: String? = skuMap[pkg.nowGoogleProductId]
            val localPrice = defaultMap[pkg.nowGoogleProductId]
            if (Utils.isBlank(formattedPrice) && Utils.isNotBlank(localPrice)) {
                formattedPrice = "US$$localPrice"
            }
            pkg.formattedPrice = if (Utils.isBlank(formattedPrice)) "tag_paypoint_retry" else formattedPrice
        })
        // The redraw is posted to the UI thread, because this callback's thread is not fixed by
        // this class.
        runOnUiThread { userChargeQuickAdapter?.notifyDataSetChanged() }
    }

    /**
     * Pull-to-refresh reloads account info only; the 1005 branches in onSuccessful and onFail
     * close the header.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) { //下拉刷新
        UserHttpClient.getInstance().getUserAccountInfo(this@UserMyWalletActivity, getComp(), this, false)
    }

    /**
     * Maps the verify error code to a message. FINISH_NOT_PAY and PARAM_ERROR show only a toast.
     * ERROR, GOOGLE_SERVICE_ERROR and UPDATE_BENEFIT_ERROR show the server-error dialog.
     * PurchaseNotConfirmed gets its own dialog, and every other code shows the network-error
     * dialog. Each dialog offers close and contact buttons, and the right button is handled by
     * rightBtnClick.
     */
    private fun tipsOrderVerifyFail(errorCode: Int) {
        if (baseTwoBtnDialog == null) {
            baseTwoBtnDialog = BaseTwoBtnDialog(this, this, 1)
        }
        if (errorCode == ResponseCodeType.FINISH_NOT_PAY.code || errorCode == ResponseCodeType.PARAM_ERROR.code) {
            ToastUtils.showShort(getString(R.string.main_pay_fail))
        } else if (errorCode == ResponseCodeType.ERROR.code || errorCode == ResponseCodeType.GOOGLE_SERVICE_ERROR.code
            || errorCode == ResponseCodeType.UPDATE_BENEFIT_ERROR.code
        ) {
            baseTwoBtnDialog!!.setContent(
                getString(R.string.main_pay_server_error),
                getString(R.string.main_close_txt),
                getString(R.string.main_contact_us)
            )
            baseTwoBtnDialog!!.show()
        } else if (errorCode == ResponseCodeType.PurchaseNotConfirmed.code) {
            //支付订单未确认
            baseTwoBtnDialog!!.setContent(
                getString(R.string.main_pay_notconfirmed),
                getString(R.string.main_close_txt),
                getString(R.string.main_contact_us)
            )
            baseTwoBtnDialog!!.show()
        } else {
            //失败 提示网络错误
            baseTwoBtnDialog!!.setContent(
                getString(R.string.main_pay_network_error),
                getString(R.string.main_close_txt),
                getString(R.string.main_contact_us)
            )
            baseTwoBtnDialog!!.show()
        }
    }

    /**
     * Scrolls to the top and refreshes balances.
     */
    private fun updatePageInfo() { //更新当前钻石展示
        svWalletHome?.scrollTo(0, 0)
        texView_coinValue?.text = NumberToStringUtils.getUserSbNum()
        texView_voucherValue?.text = NumberToStringUtils.getUserYbbNum()
        //判断刷新状态
        if (mUserAccountChargeBean != null && mUserAccountChargeBean!!.skuType == GoogleSkuType.subs.id) {
            EventBus.getDefault().post(RefreshEvent.REFRESH_MY_HEADINFO)
            UserHttpClient.getInstance().getAccountChargeList(this, getComp(), this, true, fromPushMessageType)
        }
    }

    /**
     * Called through FailPriceReloadCallback to query prices again. It reuses a stored client, or
     * connects a new one if none is stored.
     */
    override fun reloadFormattedPrice() {
        createGoogleBillingClient(false, false, true)
    }

    /**
     * Handles only the one login tag below: it dismisses the success dialog if one is held and
     * reloads the package list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(userLoginEventBean: UserLoginEventBean) {
        if (userLoginEventBean.loginTag == 10000012) {
            if (moneyChargeSuccessDialog2Fragment != null) {
                moneyChargeSuccessDialog2Fragment!!.dismiss()
            }
            UserHttpClient.getInstance().getAccountChargeList(this, getComp(), this, true, fromPushMessageType)
        }
    }

    /**
     * Closes the wallet when the charge hint asks its parent to close; every other event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent?) {
        when (refreshEvent) {
            RefreshEvent.ChargeHintCloseParent -> {
                finish()
            }

            else -> {
            }
        }
    }

    /**
     * Only the push type is updated here; no list request is sent, so the new value is used by the
     * next getAccountChargeList call.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            fromPushMessageType = intent.getIntExtra(PushMessageHelper.extraPushMessageType, 0)
        }

    }

}
