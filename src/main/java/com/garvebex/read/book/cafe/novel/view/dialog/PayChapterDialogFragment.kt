/*
 * Shows a bottom dialog where a reader who lacks coins for a chapter picks a recharge package and
 * buys it through Google Play Billing. loadData loads the packages through the view model,
 * connects a BillingClient and fills in the store prices. A pay tap then runs
 * createGoogleBillingClient, startZfJump, setCreateOrderData, createOrder and googlePay, which
 * launches the purchase. Billing results return through onPurchasesUpdated to
 * GoogleConsumeManager, which calls back onConsumeSuccess, onConsumeFail or onPurchaseFail, and
 * these send a request to googleOrderVerifyManager. Its verify callbacks compare the coin balance
 * with mSubcribePrice: if the chapter is now affordable the read page is refreshed, otherwise the
 * packages are reloaded. mChargeList, mUserAccountChargeBean, googlePayClient, orderNo and
 * googleGoodsId hold the state these steps share.
 */
package com.garvebex.read.book.cafe.novel.view.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garvebex.read.book.cafe.novel.ApplicationContext
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.bean.request.UserVerifyGoogleOrderRequest
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils
import com.garvebex.read.book.cafe.novel.config.adapter.decoration.ItemDividerDecoration
import com.garvebex.read.book.cafe.novel.config.fragment.ShadowDialogFragment
import com.garvebex.read.book.cafe.novel.config.global.event.OperationEvent
import com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr
import com.garvebex.read.book.cafe.novel.config.tool.AppTool
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.config.tool.ResponseCodeType
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils
import com.garvebex.read.book.cafe.novel.config.tool.showToast
import com.garvebex.read.book.cafe.novel.databinding.PayChapterDialogBinding
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager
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
import com.garvebex.read.book.cafe.novel.resources.user.UserCrashBean
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.statistic.EventVo
import com.garvebex.read.book.cafe.novel.ui.shelf.fragment.ChargeHintDialogFragment
import com.garvebex.read.book.cafe.novel.ui.user.activity.CategoryAloneActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserLoginActivity
import com.garvebex.read.book.cafe.novel.util.PayHelper
import com.garvebex.read.book.cafe.novel.viewmodel.BookCurrencyPrepaidViewModel
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.stream.Collectors

/**
 * Registers itself for every callback it implements: item clicks, the login LiveData, billing
 * purchase updates, consume, purchase and verify results, store-price results and price-reload
 * requests. All of them meet in the same instance state.
 */
class PayChapterDialogFragment : ShadowDialogFragment<PayChapterDialogBinding>(), OnItemChildClickListener, Observer<Int>,
        ConsumeCallback, PurchaseCallback, PurchasesUpdatedListener, GoogleOrderVerifyCallback, GooglePayQuerySkuListCallback,
        FailPriceReloadCallback {
    companion object {
        /**
         * Sent as the "from" value of the Promotions event when the hint is opened by tapping the
         * gift tip.
         */
        private const val event_from_read_recharge_tip = "read_recharge_tip"
        /**
         * Used when the hint is shown from onDismiss; it also sets fromCloseIntent on the hint
         * dialog.
         */
        private const val event_from_read_recharge_close = "read_recharge_close"
        // hash code of the instance currently shown, 0 when none is shown
        private var showing = 0
    }

    override val animStyle: Int?
        get() = R.style.dialogBottomScaleAnim

    override val gravity: Int
        get() = Gravity.BOTTOM

    /**
     * The parameter lambda reads firstChargeBean when the view model is first created, which
     * happens in initView's binding. A bean set later by queryFirstCharge does not reach the view
     * model.
     */
    private val mViewModel: BookCurrencyPrepaidViewModel by viewModel { parametersOf(firstChargeBean) }
    private val payFail by lazy { resources.getString(R.string.main_pay_fail) }
    private var ll_tips: LinearLayout? = null
    var firstChargeBean: FirstChargeBean? = null
    private var tv_account_balance: TextView? = null
    private var tv_gift_tips: TextView? = null
    /**
     * Sent as a string to createOrder; the pay button sets it to 6 again before each purchase.
     */
    private var mType = 6
    private var mUserChargeQuickAdapter: BookCurrencyPrepaidAdapter? = null
    /**
     * The package that is selected right now; its item in mChargeList is the one with flag == 1.
     * Both the purchase and the reports read its sku type, price and product id.
     */
    private var mUserAccountChargeBean: UserAccountChargeBean? = null
    /**
     * The adapter receives this same list, so clearing or refilling it and then calling
     * notifyDataSetChanged refreshes the grid.
     */
    private val mChargeList: MutableList<UserAccountChargeBean> = ArrayList()
    private val mFromPage by lazy { arguments?.getString("from_page") ?: "" }
    private val bookId by lazy { arguments?.getString("bookId") ?: "" }
    private val bookTitle by lazy { arguments?.getString("bookTitle") ?: "" }
    private val chapterSort by lazy { arguments?.getInt("chapterSort") ?: 0 }
    /**
     * The chapter's coin price. It is compared with coinBalance after each payment or account
     * change to decide whether the dialog can close; it falls back to 0 when the argument is
     * missing.
     */
    private val mSubcribePrice by lazy { arguments?.getInt("subcribePrice") ?: 0 }
    private var googlePayClient: BillingClient? = null
    /**
     * Set in googlePay from the selected package and reused in every report and verify request
     * after that.
     */
    private var googleGoodsId: String? = null
    private var googleOrderVerifyManager: GoogleOrderVerifyManager? = null
    /**
     * Server order id returned by createOrder. It goes into the verify requests and into the
     * feedback screen's extraInfo; in the template a null value becomes the text "orderNo:null".
     */
    var orderNo: String? = null
    /**
     * Counts calls to showFirstChargeHint, including calls that show nothing. onDismiss only shows
     * the hint when this is still 0.
     */
    private var chargeHintShowTimes = 0
    /**
     * Starting height; initView and the account refresh set it to 60% or 80% of the screen
     * depending on vipType.
     */
    override var dialogHeight = (AppTool.getScreenHeight() * 0.8f).toInt()
    override val dimAmount: Float
        get() = 0.5f

    override var outsideCancelAble: Boolean = false


    override fun getLayoutId(): Int {
        return R.layout.pay_chapter_dialog
    }

    /**
     * Finds the tip and balance views, binds the view model and presenter, and builds a two-column
     * grid that shares mChargeList. It also observes chargeDialogLoginChanged for this fragment's
     * lifecycle, so login results reach onChanged.
     */
    override fun initView() {
        tv_gift_tips = requireView().findViewById(R.id.tv_gift_tips)
        ll_tips = requireView().findViewById(R.id.ll_tips)
        tv_account_balance = requireView().findViewById(R.id.tv_account_balance)
        tv_gift_tips?.visibility = View.GONE
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        bindingView.vm = mViewModel
        val itemDividerDecoration = ItemDividerDecoration(15, 0, 2)
        bindingView.recyclerViewPaypoint.addItemDecoration(itemDividerDecoration)
        val layoutManager = GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
        bindingView.recyclerViewPaypoint.layoutManager = layoutManager
        mUserChargeQuickAdapter = BookCurrencyPrepaidAdapter(mChargeList, this)
        mUserChargeQuickAdapter?.addChildClickViewIds(R.id.constraintLayout_chargeView)
        mUserChargeQuickAdapter?.setOnItemChildClickListener(this)
        bindingView.recyclerViewPaypoint.adapter = mUserChargeQuickAdapter
        OperationEvent.chargeDialogLoginChanged.observe(this, this)
        // With a vipType of 2, ll_tips is shown at 80% height; any other value hides it at 60%. On
        // a 2000 px tall screen that gives 1600 px or 1200 px.
        if (2 != UserAccountManager.getInstance().userAccountInfo.vipType) {
            ll_tips?.visibility = View.GONE
            dialogHeight = (AppTool.getScreenHeight() * 0.6f).toInt()
            dialog?.window?.setLayout(dialogWidth, dialogHeight)
        } else {
            ll_tips?.visibility = View.VISIBLE
            dialogHeight = (AppTool.getScreenHeight() * 0.8f).toInt()
            dialog?.window?.setLayout(dialogWidth, dialogHeight)
        }
    }

    /**
     * First connects a BillingClient that neither buys nor queries, then loads the packages. When
     * the package callback arrives it either reuses that client for the price query or builds a
     * new one if the connection is not ready yet.
     */
    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        createGoogleBillingClient(false, false, false)
        refreshCoinData(false)
        val userAccountInfo = UserAccountManager.getInstance().userAccountInfo
        val coinBalance = userAccountInfo.coinBalance
        val archBalance = userAccountInfo.archBalance
        // Balances of 0 or 1 use the singular word and 2 or more use the plural. For example, 1
        // coin gives the singular text and 5 coins give the plural.
        val coin = requireContext().getString(if (coinBalance < 2) R.string.main_book_coin_txt else R.string.main_book_coin_txt_plural)
        val voucher = if (archBalance < 2) requireContext().getString(R.string.main_book_voucher_txt) else requireContext().getString(
            R.string.main_book_voucher_txt_plural
        )
        tv_account_balance?.let {
            // Produces text like "<label> : 12 <coins> / 3 <vouchers>" from the current account
            // info; it is not updated again inside this method.
            it.text = java.lang.String.format("%s : %s %s / %s %s", requireContext().getString(R.string.account_balance), coinBalance, coin, archBalance, voucher)
        }
        queryFirstCharge()
    }

    /**
     * Stores the first-charge bean that onClick, onConsumeSuccess and onDismiss check later. The
     * gift tip, hidden in initView, is shown with the voucher amount only while isHasCharge is
     * false.
     */
    private fun queryFirstCharge() {
        mViewModel.queryFirstCharge {
            firstChargeBean = it
            firstChargeBean?.let {
                if (!it.isHasCharge) {
                    tv_gift_tips?.let { tvGiftTips ->
                        val tips = requireContext().resources.getString(R.string.pay_chapter_gift_tips)
                        val result = String.format(tips, it.firstChargeGiveVoucher.toString())
                        tvGiftTips.text = result
                    }
                    tv_gift_tips?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Without this call supportFragmentManager stays null, so showFirstChargeHint skips the hint
     * dialog, although it still counts the attempt.
     */
    fun setFragmentManager(manager: FragmentManager) {
        this.supportFragmentManager = manager
    }

    private var supportFragmentManager: FragmentManager? = null


    /**
     * An empty package list leaves the loading view hidden, the grid unchanged and billing
     * untouched. Prices are prefilled from the cached formattedPriceMap by product id, and the
     * store query fills them in later.
     */
    private fun refreshCoinData(startPay: Boolean) {
        mViewModel.getCoinRecharge {
            bindingView.imageviewLoading.visibility = View.GONE
            bindingView.recyclerViewPaypoint.visibility = View.VISIBLE
            bindingView.textViewChargeFeedback.visibility = View.VISIBLE
            if (it.size > 0) {
                val map = MMKVDefaultManager.getInstance().formattedPriceMap
                // If more than one package has flag 1, the last one wins because each match
                // overwrites mUserAccountChargeBean.
                it.forEach { pkg ->
                    pkg.formattedPrice = map[pkg.nowGoogleProductId]
                    if (pkg.flag == 1) {
                        mUserAccountChargeBean = pkg
                    }
                }
                // mUserAccountChargeBean is not cleared before the loop, so a selection from an
                // earlier load stays when the new list flags none. Only when nothing has ever been
                // selected is the first package forced to be selected.
                if (mUserAccountChargeBean == null) {
                    mUserAccountChargeBean = it[0]
                    it[0].flag = 1
                }
                mChargeList.clear()
                mChargeList.addAll(it)
                mUserChargeQuickAdapter?.notifyDataSetChanged()
                // startPay goes straight to the purchase using the new list, for example after
                // login. Otherwise only the store prices are queried again.
                if (startPay) {
                    createGoogleBillingClient(true, true, false)
                } else {
                    createGoogleBillingClient(false, false, true)
                }

            }
        }
    }

    /**
     * Handles the codes posted to chargeDialogLoginChanged. With mSubcribePrice 50 and a balance
     * of 30 the packages reload; with a balance of 60 the read page is refreshed and the dialog
     * closes.
     */
    override fun onChanged(t: Int) {
        val userAccountInfo = UserAccountManager.getInstance().userAccountInfo
        when (t) {
            2000000 -> {
                if (mSubcribePrice > userAccountInfo.coinBalance) {
                    refreshCoinData(false)
                } else {
                    EventBus.getDefault().post(RefreshEvent.REFRESH_READ_PAGE)
                    dismiss()
                }
            }

            // back from the login opened by startZfJump: go on with the payment
            2000001 -> {
                // refreshCoinData(true) continues from the package reload into
                // createGoogleBillingClient with startPay, so the purchase resumes after login.
                if (mSubcribePrice > userAccountInfo.coinBalance) {
                    refreshCoinData(true)
                } else {
                    EventBus.getDefault().post(RefreshEvent.REFRESH_READ_PAGE)
                    dismiss()
                }
            }

            // Opens the wallet screen, passing this dialog's from_page value on to it.
            2000002 -> {
                ARouter.getInstance().build("/yueapp/MyWallet")
                        .with(Bundle().apply {
                            putString("from_page", mFromPage)
                        }).navigation()
            }
        }
    }


    /**
     * Keeps a single selection by clearing every flag and then flagging the tapped package.
     * position indexes mChargeList because the adapter shows that list.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mChargeList.forEach {
            it.flag = 0
        }
        mChargeList[position].flag = 1
        mUserAccountChargeBean = mChargeList[position]
        mUserChargeQuickAdapter?.notifyDataSetChanged()
    }

    /**
     * Works in three modes. startPay buys, querySkuList refreshes store prices, and neither just
     * connects. A connected googlePayClient is reused right away; otherwise a new client with this
     * class as its purchase listener is built and stored only once it connects. tipFail only
     * controls the toast when the connection fails.
     */
    internal fun createGoogleBillingClient(tipFail: Boolean, startPay: Boolean, querySkuList: Boolean) {
        val bc = googlePayClient
        if (startPay && bc != null) {
            startZfJump()
            return
        }
        if (querySkuList && bc != null && Utils.isNotEmpty(mChargeList)) {
            // Maps product id to price for the store query. Collectors.toMap throws
            // IllegalStateException on a duplicate key, so the product ids in mChargeList must be
            // unique.
            val inAppMap = mChargeList.stream().collect(
                Collectors.toMap(
                    { obj: UserAccountChargeBean -> obj.nowGoogleProductId },
                    { obj: UserAccountChargeBean -> obj.price })
            )
            GooglePayQuerySkuListManager(bc, BillingClient.SkuType.INAPP, inAppMap, this).querySkuDetailsAsync()
            return
        }
        val billingClient = BillingClient.newBuilder(ApplicationContext.context()).setListener(
            this
        ).enablePendingPurchases().build()
        GooglePayConnectionManager(
            billingClient, 5
        ).startConnection { connected ->
            if (connected) {
                // Stored before the purchase or query starts, so later calls and
                // onPurchasesUpdated use this connected client.
                googlePayClient = billingClient
                if (startPay) {
                    startZfJump()
                }
                if (querySkuList && Utils.isNotEmpty(mChargeList)) {
                    val inAppMap = mChargeList.stream().collect(
                        Collectors.toMap(
                            { obj: UserAccountChargeBean -> obj.nowGoogleProductId },
                            { obj: UserAccountChargeBean -> obj.price })
                    )
                    GooglePayQuerySkuListManager(billingClient, BillingClient.SkuType.INAPP,
                        inAppMap, this).querySkuDetailsAsync()
                }
            } else {
                if (tipFail) {
                    showToast(resources.getString(R.string.main_pay_fail))
                }
            }
        }
    }

    /**
     * AppTool.singleClick wraps the handling, and each branch runs by the clicked view id.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        AppTool.singleClick(v) {
            when (v.id) {
                R.id.closeIv -> {
                    // The position value joins title and chapter, for example "Some Book-12".
                    val map = HashMap<String, Any>()
                    map.put("position",
                        "$bookTitle-$chapterSort")
                    map.put("userId", UserInfoManager.getUserInfo().userId)
                    EventReportManager.getInstance().reportEvent(context, EventVo("ReadBuyClose", map))
                    dismiss()
                }

                R.id.googlePayLl -> {
                    // The purchase starts only when QuickClickUtils.isFastClick returns true; the
                    // rest of the flow then goes through createGoogleBillingClient in buy mode.
                    if (QuickClickUtils.isFastClick()) {
                        mType = 6
                        createGoogleBillingClient(true, true, false)
                    }
                }

                R.id.fail_button_left -> {
                    dismiss()
                }

                // The fail panel's right button opens one of two feedback routes depending on
                // isSendFeedback, and passes the failed order id as extraInfo.
                R.id.fail_button_right -> {
                    val hasFeedback = UserInfoManager.getUserInfo().isSendFeedback
                    if (hasFeedback != null && hasFeedback) {
                        ARouter.getInstance().build("/yueapp/MyFeed")
                            .withString("extraInfo", "orderNo:$orderNo")
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/yueapp/HelpFeed")
                            .withString("extraInfo", "orderNo:$orderNo")
                            .navigation()
                    }
                }

                // The same route choice as the fail panel, but without any order details.
                R.id.textView_chargeFeedback -> {
                    val hasFeedback = UserInfoManager.getUserInfo().isSendFeedback
                    if (hasFeedback != null && hasFeedback) {
                        ARouter.getInstance().build("/yueapp/MyFeed").navigation()
                    } else {
                        ARouter.getInstance().build("/yueapp/HelpFeed").navigation()
                    }
                }

                // Opens the first-charge hint only while the user has not charged yet, and reports
                // the tip as the source.
                R.id.tv_gift_tips -> {
                    firstChargeBean?.let {
                        if (!it.isHasCharge) {
                            showFirstChargeHint(event_from_read_recharge_tip)
                        }
                    }

                }

                // The static category id is set before the activity starts, so the new screen can
                // read it.
                R.id.ll_tips -> {
                    val intent = Intent(context, CategoryAloneActivity::class.java)
                    CategoryAloneActivity.externalIntentCategoryId = 1000003
                    requireContext().startActivity(intent)
                }
            }
        }
    }

    /**
     * Increments chargeHintShowTimes before any check, so even a call that shows nothing stops
     * onDismiss from showing the hint later. The bean is handed over as a Serializable argument.
     * showAllowingStateLoss lets the hint open after state has been saved, and a Promotions event
     * records where it came from.
     */
    internal fun showFirstChargeHint(eventFrom: String) {
        chargeHintShowTimes++
        firstChargeBean?.let {
            if (!it.isHasCharge) {
                if (supportFragmentManager != null) {
                    val dialog = ChargeHintDialogFragment()
                    val extras = Bundle()
                    extras.putSerializable(ChargeHintDialogFragment.KeyFirstChargeBean, firstChargeBean)
                    dialog.arguments = extras
                    if (event_from_read_recharge_close == eventFrom) {
                        dialog.fromCloseIntent = true
                    }
                    dialog.showAllowingStateLoss(supportFragmentManager!!, ChargeHintDialogFragment::class.java.name)
                    val eventVo = HashMap<String, Any>()
                    eventVo.put("type", "first_recharge")
                    eventVo.put("from", eventFrom)
                    EventReportManager.getInstance().reportEvent(context, EventVo("Promotions", eventVo))
                }
            }
        }
    }


    /**
     * Needs a selected package. Logged-in users, or users with allowNoLoginPay, go straight to
     * order creation. Everyone else is sent to login tagged 2000001, and that code brings them
     * back through onChanged to resume.
     */
    private fun startZfJump() {
        if (mUserAccountChargeBean == null) {
            ToastUtils.showShort(getString(R.string.no_select_book_currency_recharge_tips))
            return
        }
        if (UserUtils.isLogin() || UserInfoManager.getUserInfo().allowNoLoginPay) {
            setCreateOrderData()
        } else {
            val intent = Intent(context, UserLoginActivity::class.java)
            intent.putExtra("EXTRA_LOGIN_FROM", "charge")
            intent.putExtra("EXTRA_LOGIN_TAG", 2000001)
            startActivity(intent)
        }
    }

    /**
     * Non-subscription packages create a COIN order with the rechargeId as a string and vipId -1,
     * after a checkout report. Subscription packages create a VIP_PREMIUM order with an empty
     * rechargeId and the package's vipId.
     */
    private fun setCreateOrderData() {
        if (mUserAccountChargeBean?.skuType != GoogleSkuType.subs.id) {
            mUserAccountChargeBean?.let {
                val eventMap = HashMap<String, Any>()
                eventMap["af_price"] = it.price
                eventMap["af_content_id"] = it.nowGoogleProductId
                eventMap["af_content_type"] = "read"
                EventReportManager.reportAppsflyer("af_initiated_checkout", eventMap)
                createOrder(
                    OrderType.COIN.id.toString(),
                    "" + it.rechargeId,
                    -1
                )
            }
        } else {
            createOrder(
                OrderType.VIP_PREMIUM.id.toString(),
                "", mUserAccountChargeBean!!.vipId
            )
        }
    }

    /**
     * Sends mType and bookId along with the order data. The returned order id is stored in orderNo
     * before googlePay reads it for the purchase.
     */
    private fun createOrder(orderType: String, rechargeId: String, vipId: Int) {
        mViewModel.createOrder(orderType, mType.toString(), rechargeId, vipId, bookId) {
            orderNo = it.orderId
            if ((orderNo == null) || "" == orderNo!!.trim()) {
                showToast(resources.getString(R.string.main_pay_fail_server))
            }
            googlePay()
        }
    }

    /**
     * Chooses SUBS or INAPP from the selected package's sku type. A blank product id only shows a
     * toast and a report. Otherwise GooglePayQuerySkuManager launches the purchase on the current
     * activity with orderNo, and the non-null assertion requires that an activity exists.
     */
    private fun googlePay() {
        googleGoodsId = mUserAccountChargeBean?.nowGoogleProductId
        val skuType = if (GoogleSkuType.subs.id == mUserAccountChargeBean?.skuType) {
            BillingClient.SkuType.SUBS
        } else {
            BillingClient.SkuType.INAPP
        }
        if (googleGoodsId == null || googleGoodsId!!.isBlank()) {
            showToast(payFail)
            reportInfo("payQueryFail=CafeNovelError")
        } else {
            val activity = ActivityMgr.currentActivity()!!
            val callback = object : GooglePayQuerySkuCallback {
                // Left empty because purchase results arrive through onPurchasesUpdated rather
                // than through this callback.
                override fun onSuccess() {

                }

                // A failed product query is both sent to the server as a failed order, using a
                // step label, and reported with the response code.
                override fun onFail(responseCode: Int) {
                    showToast(payFail)
                    notyfyOrderPayFail(
                        PayHelper.getGoogleFailCodeText(responseCode),
                        "查询计费点",
                        "",
                        "",
                        ""
                    )
                    reportInfo("payQueryFail=${responseCode}")
                }
            }
            GooglePayQuerySkuManager(
                activity,
                googlePayClient, 5, skuType, googleGoodsId, orderNo, callback
            ).startPay()
        }
    }

    /**
     * The Play Billing listener passes everything to GoogleConsumeManager with the selected
     * package's sku type; mUserAccountChargeBean must not be null at this point. That manager then
     * calls back onConsumeSuccess, onConsumeFail or onPurchaseFail on this instance.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        GoogleConsumeManager.onPurchasesUpdated(
            googlePayClient, billingResult, list, mUserAccountChargeBean!!.skuType,
            this, this
        )
    }

    /**
     * Maps verify failure codes to one of three displays. FINISH_NOT_PAY and PARAM_ERROR only show
     * a toast. ERROR, GOOGLE_SERVICE_ERROR, UPDATE_BENEFIT_ERROR and PurchaseNotConfirmed swap the
     * package list for the fail panel with a not-confirmed or server-error message. Any other code
     * shows that panel with the network-error message.
     */
    private fun tipsOrderVerifyFail(responseCode: Int) {
        if ((responseCode == ResponseCodeType.FINISH_NOT_PAY.code
                || responseCode == ResponseCodeType.PARAM_ERROR.code)
        ) {
            ToastUtils.showShort(getString(R.string.main_pay_fail))
        } else if ((responseCode == ResponseCodeType.ERROR.code
                || responseCode == ResponseCodeType.GOOGLE_SERVICE_ERROR.code
                || responseCode == ResponseCodeType.UPDATE_BENEFIT_ERROR.code
                || responseCode == ResponseCodeType.PurchaseNotConfirmed.code)
        ) {
            view?.findViewById<View>(R.id.scrollView)?.visibility = View.GONE
            view?.findViewById<View>(R.id.googlePayLl)?.visibility = View.GONE
            view?.findViewById<View>(R.id.fail_button)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.failTips)?.apply {
                visibility = View.VISIBLE
                if (responseCode == ResponseCodeType.PurchaseNotConfirmed.code) {
                    text = getString(R.string.main_pay_notconfirmed)
                } else {
                    text = getString(R.string.main_pay_server_error)
                }
            }
        } else {
            view?.findViewById<View>(R.id.scrollView)?.visibility = View.GONE
            view?.findViewById<View>(R.id.googlePayLl)?.visibility = View.GONE
            view?.findViewById<View>(R.id.fail_button)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.failTips)?.apply {
                visibility = View.VISIBLE
                text = getString(R.string.main_pay_network_error)
            }
        }
    }

    /**
     * Sends the failed consume to the server together with Google's debug message, then records a
     * failed pay report.
     */
    override fun onConsumeFail(
        errorCode: Int, outOrderNo: String?, purchaseToken: String?,
        googleDebugMessage: String?
    ) {
        notyfyOrderPayFail(
            PayHelper.getGoogleFailCodeText(errorCode),
            "消耗失败",
            outOrderNo,
            purchaseToken,
            googleDebugMessage
        )
        reportInfo("consumeFail=${errorCode}")
    }

    /**
     * Like onConsumeFail, but Play sends no debug message, so an empty one is passed.
     */
    override fun onPurchaseFail(errorCode: Int, outOrderNo: String?, purchaseToken: String?) {
        notyfyOrderPayFail(
            PayHelper.getGoogleFailCodeText(errorCode),
            "购买失败",
            outOrderNo,
            purchaseToken,
                ""
        )
        reportInfo("purchaseFail=${errorCode}")
    }

    /**
     * Runs after Play has consumed the purchase. It sends the attribution event, marks the user as
     * charged and hides the gift tip, which stops onDismiss from showing the first-charge hint. It
     * then sends a verify request flagged true on the current activity's UI thread; with no
     * current activity the verification is not started.
     */
    override fun onConsumeSuccess(
        outOrderNo: String, purchaseToken: String,
        googleDebugMessage: String?
    ) {
        mUserAccountChargeBean?.let {
            if (GoogleSkuType.inapp.id == it.skuType) {
                val eventMap = HashMap<String, Any>()
                eventMap["af_revenue"] = it.price
                eventMap["af_content_id"] = it.nowGoogleProductId
                eventMap["af_content_type"] = "read"
                eventMap["af_order_id"] = orderNo.toString()
                // With a null bean or isHasCharge true the event is af_purchase; with isHasCharge
                // false it is first_purchase.
                val eventName = if (firstChargeBean != null) {
                    if (firstChargeBean!!.isHasCharge) "af_purchase" else "first_purchase"
                } else {
                    "af_purchase"
                }
                EventReportManager.reportAppsflyer(eventName, eventMap)
            } else if (GoogleSkuType.subs.id == it.skuType) {
                val eventMap = HashMap<String, Any>()
                eventMap["af_revenue"] = it.price
                eventMap["af_subscription_id"] = it.nowGoogleProductId
                EventReportManager.reportAppsflyer("af_subscribe", eventMap)
            }
        }

        firstChargeBean?.isHasCharge = true
        tv_gift_tips?.visibility = View.GONE
        val isConsumables = mUserAccountChargeBean?.skuType == GoogleSkuType.inapp.id
        EventReportManager.reportPay(context, true, googleGoodsId, isConsumables, mUserAccountChargeBean?.price, "read", null)
        val userVerifyGoogleOrderRequest = UserVerifyGoogleOrderRequest()
        // Subscription packages verify as VIP_PREMIUM orders; every other sku type verifies as a
        // COIN order.
        userVerifyGoogleOrderRequest.orderType = (if (mUserAccountChargeBean?.skuType == GoogleSkuType.subs.id) OrderType.VIP_PREMIUM else OrderType.COIN).id
        userVerifyGoogleOrderRequest.googleProduct = googleGoodsId
        userVerifyGoogleOrderRequest.outOrderNo = outOrderNo
        userVerifyGoogleOrderRequest.receipt = purchaseToken
        userVerifyGoogleOrderRequest.orderNo = orderNo
        userVerifyGoogleOrderRequest.hintDesc = googleDebugMessage
        googleOrderVerifyManager!!.setVerifyParams(userVerifyGoogleOrderRequest, true)
        val activity = ActivityMgr.currentActivity()
        if (activity != null) {
            activity.runOnUiThread { googleOrderVerifyManager!!.verifyGoogleOrder() }
        }
    }

    /**
     * Reports a failed payment whose error looks like
     * "GoogleSkuType=<type>,error=payQueryFail=<code>".
     */
    private fun reportInfo(info: String) {
        val error = "GoogleSkuType=${mUserAccountChargeBean?.skuType},error=$info"
        val isConsumables = mUserAccountChargeBean?.skuType == GoogleSkuType.inapp.id
        EventReportManager.reportPay(context, false, googleGoodsId, isConsumables, mUserAccountChargeBean?.price, "read", error)
    }

    /**
     * Sends a verify request marked with hint "orderFailOver" and the false flag. hintDesc
     * combines the failure text with the page and step label, and Google's debug message is added
     * when it is not blank. Any Throwable, including the non-null assertion on a manager that has
     * not been built yet, is caught and printed.
     */
    private fun notyfyOrderPayFail(
        text: String,
        step: String,
        outOrderNo: String?,
        purchaseToken: String?,
        googleDebugMessage: String?
    ) {
        try {
            val request = UserVerifyGoogleOrderRequest()
            request.orderType = (if (mUserAccountChargeBean?.skuType == GoogleSkuType.subs.id) OrderType.VIP_PREMIUM else OrderType.COIN).id
            request.googleProduct = googleGoodsId
            request.outOrderNo = outOrderNo
            request.receipt = purchaseToken
            request.hint = "orderFailOver"
            request.hintDesc = "$text(阅读页面,步骤：$step)"
            if (Utils.isNotBlank(googleDebugMessage)) {
                request.hintDesc = "${request.hintDesc}; googleDebugMessage=$googleDebugMessage"
            }
            request.orderNo = orderNo
            googleOrderVerifyManager!!.setVerifyParams(request, false)
            val activity = ActivityMgr.currentActivity()
            if (activity != null) {
                activity.runOnUiThread {
                    googleOrderVerifyManager!!.verifyGoogleOrder()
                }
            }
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
    }

    /**
     * Registers for EventBus events and allows one instance at a time: if another instance's hash
     * is stored this one dismisses itself, otherwise it claims the slot. It builds the verify
     * manager that later callbacks use with non-null assertions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        if (showing != 0) {
            dismiss()
        } else {
            showing = hashCode()
        }
        googleOrderVerifyManager = GoogleOrderVerifyManager(context, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Clears the verify manager and closes the billing connection when the view goes away, so a
     * later buy has to connect again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        googleOrderVerifyManager?.clear()
        googlePayClient?.endConnection()
    }

    /**
     * The shared slot is released only by the instance that claimed it. The first-charge hint is
     * shown on close only when the user has not charged and no hint was attempted before.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (showing == hashCode()) {
            showing = 0
        }
        firstChargeBean?.let {
            if (!it.isHasCharge && 0 == chargeHintShowTimes) {
                showFirstChargeHint(event_from_read_recharge_close)
            }
        }
        super.onDismiss(dialog)
    }

    /**
     * Shows the success toast on the UI thread. If the balance now covers mSubcribePrice, the read
     * page is refreshed and the dialog closes; otherwise the packages reload so the user can buy
     * more.
     */
    override fun onOrderVerifySuccess(userCrashBean: UserCrashBean?, orderNo: String?) {
        val activity = ActivityMgr.currentActivity()
        if (activity != null) {
            activity.runOnUiThread {
                ToastUtils.showCustomShort(R.layout.main_toast_pay_success_view)
                val userAccountInfo = UserAccountManager.getInstance().userAccountInfo
                if (mSubcribePrice > userAccountInfo.coinBalance) {
                    refreshCoinData(false)
                } else {
                    EventBus.getDefault().post(RefreshEvent.REFRESH_READ_PAGE)
                    dismiss()
                }
            }
        }
    }

    /**
     * Reports the failure first. On the UI thread it refreshes the read page or the packages
     * depending on the balance, but does not dismiss, and then shows the failure display.
     */
    override fun onOrderVerifyFail(orderNo: String?, responseCode: Int) {
        reportInfo("GoogleOrderVerifyFail=%s".format(orderNo))

        val activity = ActivityMgr.currentActivity()
        if (activity != null) {
            activity.runOnUiThread {
                val userAccountInfo = UserAccountManager.getInstance().userAccountInfo
                if (mSubcribePrice > userAccountInfo.coinBalance) {
                    refreshCoinData(false)
                } else {
                    EventBus.getDefault().post(RefreshEvent.REFRESH_READ_PAGE)
                }
                tipsOrderVerifyFail(responseCode)
            }
        }
    }

    /**
     * Prices from the store win. A missing store price falls back to the default with a "US$"
     * prefix, so "4.99" becomes "US$4.99". If both are blank, the marker "tag_paypoint_retry" is
     * stored instead. The grid is refreshed on the UI thread.
     */
    override fun onSkuListQueryFinish(skuMap: Map<String, String>, defaultMap: Map<String, String>) {
        mChargeList.forEach { pkg ->
            var price = skuMap[pkg.nowGoogleProductId]
            val defaultPrice = defaultMap[pkg.nowGoogleProductId]
            if (Utils.isBlank(price) && Utils.isNotBlank(defaultPrice)) {
                price = "US$$defaultPrice"
            }
            pkg.formattedPrice = if (Utils.isBlank(price)) "tag_paypoint_retry" else price
        }
        activity?.runOnUiThread {
            mUserChargeQuickAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Runs on the main thread. After an account refresh it reloads the packages and reapplies the
     * vipType layout from initView while the chapter is still unaffordable; otherwise it closes
     * without posting REFRESH_READ_PAGE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent?) {
        when (refreshEvent) {
            RefreshEvent.REFRESH_USER_ACCOUNTINFO -> {
                val userAccountInfo = UserAccountManager.getInstance().userAccountInfo
                if (mSubcribePrice > userAccountInfo.coinBalance) {
                    refreshCoinData(false)
                    if (2 != UserAccountManager.getInstance().userAccountInfo.vipType) {
                        ll_tips?.visibility = View.GONE
                        dialogHeight = (AppTool.getScreenHeight() * 0.6f).toInt()
                        dialog?.window?.setLayout(dialogWidth, dialogHeight)
                    } else {
                        ll_tips?.visibility = View.VISIBLE
                        dialogHeight = (AppTool.getScreenHeight() * 0.8f).toInt()
                        dialog?.window?.setLayout(dialogWidth, dialogHeight)
                    }
                } else {
                    dismiss()
                }
            }

            // Posted when the child hint dialog asks this dialog to close as well.
            RefreshEvent.ChargeHintCloseParent -> {
                dismiss()
            }

            else -> {}
        }
    }

    /**
     * Asks only for the store prices again, reusing the client when it is connected.
     */
    override fun reloadFormattedPrice() {
        createGoogleBillingClient(false, false, true)
    }
}
