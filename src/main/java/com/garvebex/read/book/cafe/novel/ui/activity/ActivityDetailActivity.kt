/*
 * Shows one promotional activity page: a banner, a description, a grid of coin recharge items and
 * a strip of recommended books, drawn first from the copy cached in MMKV and again when the
 * network reply arrives. Tapping a recharge item leads to a fixed chain. First a Google Play
 * billing client is connected or reused, then a server order is created, then the purchase is
 * launched and consumed, and finally the server verifies it. mChargeBean, mOrderId, googleGoodsId
 * and googlePayClient are set along the way and read by later callbacks, so they must be filled in
 * that order. A failure at any step is reported both to the server, through the verify manager,
 * and to analytics. A verified order posts a result event and closes the page.
 */
package com.garvebex.read.book.cafe.novel.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.garvebex.read.book.cafe.novel.ApplicationContext
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.SpaceItemDecoration
import com.garvebex.read.book.cafe.novel.adapter.activity.ActivityPayAdapter
import com.garvebex.read.book.cafe.novel.bean.request.UserCreateOrderRequest
import com.garvebex.read.book.cafe.novel.bean.request.UserVerifyGoogleOrderRequest
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils
import com.garvebex.read.book.cafe.novel.config.adapter.decoration.ItemDividerDecoration
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr
import com.garvebex.read.book.cafe.novel.config.tool.DisplayUtils
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.config.tool.ResponseCodeType
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.config.tool.postevent.ActivityPayResultEvent
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils
import com.garvebex.read.book.cafe.novel.config.tool.showToast
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager
import com.garvebex.read.book.cafe.novel.net.ReadBookHttpClient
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
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.resources.activity.ActivityInfo
import com.garvebex.read.book.cafe.novel.resources.type.GoogleSkuType
import com.garvebex.read.book.cafe.novel.resources.type.OrderType
import com.garvebex.read.book.cafe.novel.resources.user.FirstChargeBean
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountChargeBean
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountOrderInfoBean
import com.garvebex.read.book.cafe.novel.resources.user.UserCrashBean
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.statistic.EventVo
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity
import com.garvebex.read.book.cafe.novel.ui.main.dialog.BaseTwoBtnDialog
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity
import com.garvebex.read.book.cafe.novel.ui.shelf.fragment.ActivityJoinFinishDialogFragment
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserHelpFeedBackActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserLoginActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserMyFeedBackActivity
import com.garvebex.read.book.cafe.novel.util.PayHelper
import com.garvebex.read.book.cafe.novel.view.HomeContract
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils
import com.xy.novel.arabica.adapter.bookstore.ActivityBookAdapter

import java.util.ArrayList
import java.util.HashMap
import java.util.stream.Collectors

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 活动页面
 */
class ActivityDetailActivity : BaseActivity<Any>(),
    View.OnClickListener,
    HomeContract.BaseDialogTwoBtnView, ConsumeCallback, PurchaseCallback, GoogleOrderVerifyCallback,
    PurchasesUpdatedListener, GooglePayQuerySkuListCallback, FailPriceReloadCallback {


    /**
     * Filled from the MMKV cache in initData and replaced by the network copy in onSuccessful.
     * While it is null, item taps and fillData do nothing.
     */
    private var mActivityInfo: ActivityInfo? = null
    private var recyclerView_charge: RecyclerView? = null
    private var recyclerView_books: RecyclerView? = null
    private var root: View? = null
    private var banner: ImageView? = null
    private var desc: TextView? = null
    private var tv_recommand: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_detail_layout
    }

    /**
     * Reads the activity id, shows any cached copy at once, then asks the server for fresh
     * activity info and the user's first-charge state.
     */
    override fun initData() {
        // Only connects the billing client, with no toast, purchase or price query, so a later tap
        // can reuse googlePayClient.
        createGoogleBillingClient(false, false, false)

        val activityId = intent.getIntExtra("activityId", 0)
        from = intent.getStringExtra("from")
        // 0 is also the default when the extra is missing, so a page opened without an id closes
        // straight away.
        if (activityId == 0) {
            finish()
            return
        }
        mActivityInfo = MMKVDefaultManager.getInstance().getActivityInfo(activityId)
        // onlyLocal=true draws the cached data without the "activity finished" dialog, which only
        // fresh server data may trigger.
        mActivityInfo?.let {
            fillData(true)
        }
        // The loading indicator is requested only when there is no cached copy to show meanwhile.
        val needLoading = mActivityInfo == null
        ReadBookHttpClient.getInstance().getActivityInfo(this, comp, this, activityId, needLoading)
        // The reply is kept in firstChargeBean, which onConsumeSuccess reads to choose the
        // attribution event name.
        UserHttpClient.getInstance().getUserFirstCharge(this, comp, this)

        val eventVoMap: MutableMap<String, Any> = HashMap()
        // A missing "from" extra is reported as an empty string.
        eventVoMap["from"] = from ?: ""
        EventReportManager.getInstance().reportEvent(mContext,
            EventVo("ActivityPage", eventVoMap))
    }

    override fun initView() {
        setToolBar(R.drawable.ic_return, "", "", 0, "")
        recyclerView_charge = findViewById(R.id.recyclerView_charge)
        recyclerView_books = findViewById(R.id.recyclerView_books)
        root = findViewById(R.id.root)
        banner = findViewById(R.id.banner)
        desc = findViewById(R.id.desc)
        tv_recommand = findViewById(R.id.tv_recommand)

        // The charge grid has two columns; ActivityPayAdapter is handed mChargeList itself, which
        // fillData later fills in place.
        recyclerView_charge!!.addItemDecoration(ItemDividerDecoration(15, 0, 2))
        recyclerView_charge?.layoutManager =
            GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        activityPayAdapter = ActivityPayAdapter(mChargeList, this)

        activityPayAdapter!!.addChildClickViewIds(
            R.id.constraintLayout_chargeView,
            R.id.newPriceLl,
            R.id.textView_nowPrice,
            R.id.textView_giveMb,
            R.id.textView_chargeMb,
            R.id.tv_type_text,
        )
        // A tap on any of the listed child views starts a purchase of that item. Nothing happens
        // until mActivityInfo is loaded. A null availableTimes allows the purchase, while a value
        // below 1 blocks it with a toast.
        activityPayAdapter?.setOnItemChildClickListener { adapter, view, position ->
            mActivityInfo?.let {
                val availableTimes = it.availableTimes
                if (availableTimes != null && availableTimes.toInt() < 1) {
                    showToast(resources.getString(R.string.activity_join_finish))
                    return@setOnItemChildClickListener
                }
                mChargeBean = mChargeList[position]
                // mChargeBean must be set before this call, because startZfJump and the orderType
                // getter read it. An existing client starts the purchase at once. Otherwise the
                // purchase starts after connecting, and a toast is shown if connecting fails.
                createGoogleBillingClient(true, true, false)
            }

        }
        recyclerView_charge?.adapter = activityPayAdapter


        val constraintLayoutParams = recyclerView_books?.layoutParams as ConstraintLayout.LayoutParams
        recyclerView_books?.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView_books?.addItemDecoration(SpaceItemDecoration(DisplayUtils.dip2px(this, 12f)))

        // The book adapter starts without data; fillData supplies the list and its click handling.
        activityBookAdapter = ActivityBookAdapter(R.layout.activity_detail_book_item, null)
        recyclerView_books?.adapter = activityBookAdapter
    }

    private var activityPayAdapter: ActivityPayAdapter? = null
    private var activityBookAdapter: ActivityBookAdapter? = null

    /**
     * Beyond the base handling, only httpcode 5030 adds the create-order tip toast.
     */
    override fun onFail(errorHint: String?, httpcode: Int, responseCode: Int, parm: Map<*, *>?) {
        super.onFail(errorHint, httpcode, responseCode, parm)
        when (httpcode) {
            5030 -> ToastUtils.showShort(getString(R.string.user_create_order_tips))
        }
    }

    override fun leftClick(type: Int) {}

    /**
     * Handles the right button of the pay-failure dialog built in tipsOrderVerifyFail. A null
     * isSendFeedback counts as false and opens the help screen. A null mOrderId is written into
     * the extra as "orderNo:null".
     */
    override fun rightBtnClick(type: Int) {
        when (type) {
            DialogTypePayfail -> {
                val isSendFeedback = UserInfoManager.getUserInfo().isSendFeedback
                if (isSendFeedback != null && isSendFeedback) {
                    val intent = Intent(this, UserMyFeedBackActivity::class.java)
                    intent.putExtra("extraInfo", "orderNo:$mOrderId")
                    startActivity(intent)
                } else {
                    val intent = Intent(this, UserHelpFeedBackActivity::class.java)
                    intent.putExtra("extraInfo", "orderNo:$mOrderId")
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The failure is sent to the server via notyfyOrderPayFail with the step label 消耗失败, then to
     * analytics with the Google error code.
     */
    override fun onConsumeFail(
        errorCode: Int,
        outOrderNo: String?,
        purchaseToken: String?,
        googleDebugMessage: String?,
    ) {
        // 上报服务器Google Pay的支付情况
        notyfyOrderPayFail(PayHelper.getGoogleFailCodeText(errorCode),
            "消耗失败",
            outOrderNo,
            purchaseToken,
            googleDebugMessage)

        reportInfo("consumeFail=${errorCode}")
    }

    /**
     * Called after Google consumed the purchase. It sends attribution and page events, marks the
     * user as having charged, and then asks the server to verify the order as a success.
     */
    override fun onConsumeSuccess(
        outOrderNo: String,
        purchaseToken: String,
        googleDebugMessage: String?,
    ) {
        mChargeBean?.let {
            val map = HashMap<String, Any>()
            map["af_revenue"] = it.price
            map["af_content_id"] = it.nowGoogleProductId
            map["af_content_type"] = "activity"
            map["af_order_id"] = mOrderId.toString()
            // "first_purchase" is sent only when the first-charge state is known and says no
            // charge yet; in every other case the event is "af_purchase".
            val eventName = if (firstChargeBean != null) {
                if (firstChargeBean!!.isHasCharge) "af_purchase"
                else "first_purchase"
            } else "af_purchase"
            EventReportManager.reportAppsflyer(eventName, map)
        }
        // Set at once so a second purchase on this page reports "af_purchase" without refetching
        // the first-charge state.
        firstChargeBean?.isHasCharge = true
        val map: MutableMap<String, Any> = HashMap()
        val price = mChargeBean?.price
        // A null price is reported as an empty string.
        map["price"] = if (price == null) "" else price
        EventReportManager.getInstance().reportEvent(mContext,
            EventVo("ActivityBuyCoinsSuccess", map))

        // 消耗成功后,服务端验证消耗情况
        val verifyRequestCreate = UserVerifyGoogleOrderRequest()
        // The orderType getter uses mChargeBean!!, which is set here because the purchase began
        // from a chosen item.
        verifyRequestCreate.orderType = orderType.id
        verifyRequestCreate.googleProduct = googleGoodsId

        verifyRequestCreate.outOrderNo = outOrderNo
        verifyRequestCreate.receipt = purchaseToken
        verifyRequestCreate.orderNo = "" + mOrderId
        verifyRequestCreate.hintDesc = googleDebugMessage // 附带谷歌返回的debug信息

        // 启动本地服务端验证准备,以及验证过程
        googleOrderVerifyManager!!.setVerifyParams(verifyRequestCreate, true)
        // Verification runs on the UI thread of whichever activity is current; when ActivityMgr
        // returns null, no verification request is made.
        ActivityMgr.currentActivity()?.runOnUiThread { googleOrderVerifyManager!!.verifyGoogleOrder() }
    }

    /**
     * Same reporting as onConsumeFail, labelled 购买失败 and with no Google debug message.
     */
    override fun onPurchaseFail(
        errorCode: Int,
        outOrderNo: String?,
        purchaseToken: String?,
    ) {
        // 上报服务器Google Pay的支付情况
        notyfyOrderPayFail(PayHelper.getGoogleFailCodeText(errorCode),
            "购买失败",
            outOrderNo,
            purchaseToken,
            "")

        reportInfo("purchaseFail=${errorCode}")
    }

    /**
     * Dispatches network replies by request code; codes not listed are ignored.
     */
    override fun onSuccessful(t: Any?, requestCode: Int, parm: Map<*, *>?) {
        when (requestCode) {
            5030 -> {
                // A blank order id shows the server-failure toast. mPayType is never changed in
                // this class, so googlePay follows every order-info reply.
                val orderBean: UserAccountOrderInfoBean = t as UserAccountOrderInfoBean
                mOrderId = orderBean.orderId
                if (Utils.isBlank(mOrderId)) {
                    showToast(resources.getString(R.string.main_pay_fail_server))
                }
                if (mPayType == 6) googlePay()
            }

            6011 -> {
                // Kept for the event choice in onConsumeSuccess; a purchase made before this
                // arrives reports "af_purchase".
                firstChargeBean = t as FirstChargeBean
            }

            800020 -> {
                val info = t as ActivityInfo
                // The fresh copy is cached for the next visit and drawn with onlyLocal=false, so
                // the remaining-times check runs.
                MMKVDefaultManager.getInstance().setActivityInfo(info)
                mActivityInfo = info
                fillData(false)
            }
        }
    }

    private var from: String? = null
    private var mChargeBean: UserAccountChargeBean? = null

    /**
     * Renders mActivityInfo into the views and may run twice, once for the cached copy and once
     * for the fresh one. For that reason the charge list is cleared before refilling and the book
     * click listener is set again.
     */
    private fun fillData(onlyLocal: Boolean) {
        mActivityInfo?.let {
            setToolBar(R.drawable.ic_return, "", it.name, 0, "")
            if (Utils.isNotBlank(it.bgColor)) {
                val color = Color.parseColor(it.bgColor)
                root!!.setBackgroundColor(color)
            }

            if (Utils.isNotBlank(it.banner)) {
                // The banner takes the full screen width and a height of width × hwRatio. For
                // example, 1080 px with "0.5" gives 540 px. A blank or unparsable ratio falls back
                // to 1.0, which gives a 1080×1080 square.
                val widthPixels = DisplayUtils.getScreenWidth(mContext)
                var ratio: Float? = null
                if (Utils.isNotBlank(it.hwRatio)) {
                    ratio = try {
                        it.hwRatio.toFloat()
                    } catch (e: Exception) {
                        null
                    }
                }
                if (ratio == null) ratio = 1.0f
                val heightPixels = (widthPixels * ratio).toInt()
                val layoutParams = banner!!.layoutParams
                layoutParams.width = widthPixels
                layoutParams.height = heightPixels
                banner!!.layoutParams = layoutParams
                GlideLoadUtils.getInstance().glideLoad(this, it.banner, banner, false, false)
            }

            // The ratio is converted with toInt, and the result picks the wording. A value of 1
            // uses main_book_voucher_txt, and 2 or more uses main_book_voucher_txt_plural. It is
            // appended to the description as the coin-to-voucher line.
            var voucherRatio = UserInfoManager.getUserInfo().voucherRatio.toInt()
            val voucherStr = getString(
                if (voucherRatio < 2)R.string.main_book_voucher_txt else R.string.main_book_voucher_txt_plural)
            val showTips =
                "${it.description}\n1 ${getString(R.string.main_book_coin_txt)} = ${voucherRatio} $voucherStr"
            desc!!.text = showTips
            desc!!.visibility = View.VISIBLE

            val textColor = it.descriptionTextColor
            // The description's background is painted with bgColor only when a description text
            // color is also set.
            if (Utils.isNotBlank(textColor)) {
                desc!!.setTextColor(Color.parseColor(textColor))

                if (Utils.isNotBlank(it.bgColor)) {
                    desc!!.setBackgroundColor(Color.parseColor(it.bgColor))
                }
            }

            // Each recharge item first gets the price string cached in MMKV for its product id,
            // which is null when none is cached. The items are the objects held by mActivityInfo
            // and are changed in place.
            val list = it.coinRechargesList
            if (list != null && !list.isEmpty()) {
                val pays: MutableList<UserAccountChargeBean> = ArrayList()
                val formattedPriceMap = MMKVDefaultManager.getInstance().formattedPriceMap
                val temp = it.coinRechargesList
                for (item in temp) {
                    item.formattedPrice = formattedPriceMap[item.nowGoogleProductId]
                    pays.add(item)
                }
                mChargeList.clear()
                mChargeList.addAll(pays)
                // Asks Google for live prices of the new list; onSkuListQueryFinish then
                // overwrites formattedPrice and refreshes the grid.
                createGoogleBillingClient(false, false, true)
                activityPayAdapter?.setActivityInfo(it)
                activityPayAdapter?.notifyDataSetChanged()
                recyclerView_charge?.visibility = View.VISIBLE


            }

            val books = it.books

            if (books != null && !books.isEmpty()) {
                val bookList = it.books
                activityBookAdapter?.setActivityInfo(it)
                activityBookAdapter?.setList(bookList)
                activityBookAdapter?.addChildClickViewIds(R.id.book_cover, R.id.book_name)
                // position indexes the bookList captured in this call. The detail screen receives
                // a BookBean under "BUNDLE_NAME", marked as coming from "activity".
                activityBookAdapter?.setOnItemChildClickListener { adapter, view, position ->
                    val bookBean = bookList[position]
                    val book = BookBean()
                    book.from = "activity"
                    book.bookId = bookBean.bookId
                    book.title = bookBean.bookTitle
                    book.cover = bookBean.coverUrl
                    val intent = Intent(mContext, BookDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("BUNDLE_NAME", book)
                    intent.putExtras(bundle)
                    mContext?.startActivity(intent)
                }

                if (Utils.isNotBlank(it.bookDescTextColor)) tv_recommand?.setTextColor(Color.parseColor(it.bookDescTextColor))
                tv_recommand?.visibility = View.VISIBLE

                recyclerView_books?.visibility = View.VISIBLE
            }

            // Only server data can show the finished dialog. A null availableTimes ends here, and
            // a count below 1 shows ActivityJoinFinishDialogFragment.
            if (!onlyLocal) {
                if (it.availableTimes == null) return
                if (it.availableTimes.toInt() < 1) {
                    val dialogFragment = ActivityJoinFinishDialogFragment()
                    dialogFragment.showAllowingStateLoss(supportFragmentManager,
                        ActivityJoinFinishDialogFragment::class.java.name)
                }
            }
        }


    }

    /**
     * Sends a failed-payment analytics record. An item with a null skuType and consume error 3
     * gives "GoogleSkuType=null,error=consumeFail=3" after the activity name. The in-app flag is
     * true only when skuType equals GoogleSkuType.inapp.id.
     */
    private fun reportInfo(error: String) {
        val orderType = "GoogleSkuType=${mChargeBean?.skuType?.toString() ?: "null"},error=${error}"
        EventReportManager.reportPay(mContext,
            false,
            googleGoodsId,
            mChargeBean?.skuType == GoogleSkuType.inapp.id,
            mChargeBean?.price,
            "activity",
            "活动：${mActivityInfo?.name}${orderType}")
    }

    /**
     * A subs item gives VIP_PREMIUM and any other item gives COIN. It requires mChargeBean to be
     * set, because !! throws otherwise.
     */
    private val orderType: OrderType
        get() {
            return if (mChargeBean!!.skuType == GoogleSkuType.subs.id) OrderType.VIP_PREMIUM
            else OrderType.COIN
        }


    // 6 为谷歌支付
    private var mPayType = 6
    /**
     * Set only after a successful connection. Non-null makes createGoogleBillingClient skip
     * reconnecting.
     */
    private var googlePayClient: BillingClient? = null
    /**
     * Created in onCreate and shared by the success path and the failure path. It is given this as
     * the callback for onOrderVerifySuccess and onOrderVerifyFail.
     */
    private var googleOrderVerifyManager: GoogleOrderVerifyManager? = null

    companion object {
        /**
         * The dialog type given to BaseTwoBtnDialog and matched in rightBtnClick.
         */
        private const val DialogTypePayfail = 1
        const val icon = "icon"
        const val push = "push"
        const val lunbo = "lunbo"
    }


    /**
     * Backs the charge grid. fillData refills it in place, and onSkuListQueryFinish updates its
     * items' prices.
     */
    private val mChargeList: MutableList<UserAccountChargeBean> = ArrayList()
    /**
     * Cleared at the start of each purchase and set from the order reply. It is sent as text, so
     * null becomes "null".
     */
    private var mOrderId: String? = null
    private var firstChargeBean: FirstChargeBean? = null

    private val payFail: String by lazy { resources.getString(R.string.main_pay_fail) }

    /**
     * EventBus registration lets refreshEventBus close the page; onDestroy unregisters it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        googleOrderVerifyManager = GoogleOrderVerifyManager(this, this)

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {}

    /**
     * Retries the live price query, reusing the connected client when there is one.
     */
    override fun reloadFormattedPrice() {
        createGoogleBillingClient(false, false, true)
    }

    /**
     * Each item's price is resolved in order: the live Google string, else "US$" plus the default,
     * else the marker "tag_paypoint_retry". For example, no live price with default "4.99" gives
     * "US$4.99". The grid refresh is posted to the main thread.
     */
    override fun onSkuListQueryFinish(skuMap: Map<String, String?>, defaultMap: Map<String, String>) {
        for (bean in mChargeList) {
            var price = skuMap[bean.nowGoogleProductId]
            val defaultPrice = defaultMap[bean.nowGoogleProductId]
            if (Utils.isBlank(price) && Utils.isNotBlank(defaultPrice)) price = "US$$defaultPrice"
            bean.formattedPrice = if (Utils.isBlank(price)) "tag_paypoint_retry" else price
        }
        runOnUiThread { activityPayAdapter?.notifyDataSetChanged() }
    }

    /**
     * The billing listener passes every purchase update to GoogleConsumeManager, together with the
     * chosen item's skuType and this page as purchase and consume callback. It needs mChargeBean
     * to be set.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<Purchase?>?,
    ) {
        GoogleConsumeManager.onPurchasesUpdated(googlePayClient,
            billingResult,
            list,
            mChargeBean!!.skuType,
            this,
            this)
    }

    /**
     * Starts the Google purchase for mChargeBean under the server order in mOrderId. It sets
     * googleGoodsId, which the later verify and failure reports send.
     */
    private fun googlePay() {
        googleGoodsId = if (mChargeBean?.let { it.nowGoogleProductId } != null) mChargeBean?.nowGoogleProductId else null
        // Subscription items use SkuType.SUBS and everything else INAPP, including a null
        // mChargeBean.
        val skuType =
            if (mChargeBean != null && mChargeBean!!.skuType == GoogleSkuType.subs.id) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP
        // Without a product id the purchase is not attempted; only a toast and an analytics
        // failure are produced, with no server report.
        if (googleGoodsId.isNullOrBlank()) {
            showToast(payFail)
            EventReportManager.reportPay(this,
                false,
                googleGoodsId,
                mChargeBean == null || mChargeBean!!.skuType != GoogleSkuType.subs.id,
                "${mChargeBean?.price}",
                "activity",
                "活动：${mActivityInfo?.name}")
        } else {
            val manager = GooglePayQuerySkuManager(this,
                googlePayClient,
                5,
                skuType,
                googleGoodsId,
                mOrderId,
                object : GooglePayQuerySkuCallback {
                    override fun onSuccess() {}
                    // A failed product lookup shows the pay-fail toast and reports to the server
                    // with the step label 查询计费点 and no Google order or token.
                    override fun onFail(responseCode: Int) {
                        showToast(payFail)
                        // 上报服务器Google Pay的支付情况
                        notyfyOrderPayFail(
                            PayHelper.getGoogleFailCodeText(
                                responseCode
                            ), "查询计费点", "", "", ""
                        )
                        EventReportManager.reportPay(
                            this@ActivityDetailActivity,
                            false,
                            googleGoodsId,
                            mChargeBean == null || mChargeBean!!.skuType != GoogleSkuType.subs.id,
                            "${mChargeBean?.price}",
                            "activity",
                            "活动：${mActivityInfo?.name}"
                        )
                    }
                })
            manager.startPay()
        }
    }

    private var googleGoodsId: String? = null

    /**
     * Reports a failed step to the server by reusing the verify request with isSuccess=false and
     * hint "orderFailOver". The `from` parameter is the step label, not the page's `from` field. A
     * purchase failure with debug text "x" gives hintDesc "<code text>(活动页面,步骤：购买失败);
     * googleDebugMessage=x".
     */
    private fun notyfyOrderPayFail(
        errorCodeText: String,
        from: String,
        outOrderNo: String?,
        purchaseToken: String?,
        googleDebugMessage: String?,
    ) {
        // Everything is inside try, so when orderType's !! throws on a null mChargeBean, only a
        // stack trace is printed and no report is sent.
        try {
            val verifyRequestCreate = UserVerifyGoogleOrderRequest()
            verifyRequestCreate.orderType = orderType.id
            verifyRequestCreate.googleProduct = googleGoodsId
            verifyRequestCreate.outOrderNo = outOrderNo
            verifyRequestCreate.receipt = purchaseToken
            verifyRequestCreate.hint = "orderFailOver"
            verifyRequestCreate.hintDesc = "${errorCodeText}(活动页面,步骤：$from)"
            if (Utils.isNotBlank(googleDebugMessage)) verifyRequestCreate.hintDesc += "; googleDebugMessage=${googleDebugMessage}"

            verifyRequestCreate.orderNo = "" + mOrderId
            googleOrderVerifyManager!!.setVerifyParams(verifyRequestCreate, false)
            ActivityMgr.currentActivity()?.runOnUiThread { googleOrderVerifyManager!!.verifyGoogleOrder() }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun showToolBar(): Boolean {
        return true
    }


    private var baseTwoBtnDialog: BaseTwoBtnDialog? = null

    /**
     * The result event carries success and the remaining join count from the server, and then the
     * page closes.
     */
    override fun onOrderVerifySuccess(userCrashBean: UserCrashBean?, orderNo: String) {
        ActivityMgr.currentActivity()?.runOnUiThread {
            EventBus.getDefault().post(ActivityPayResultEvent(true, userCrashBean?.activityLeftTimes))
            finish()
        }
    }

    /**
     * isStartPay and isQuerySkuListPrice run at once when a client is already connected; otherwise
     * they wait for a new connection. For example, initData passes (false,false,false), a tap
     * passes (true,true,false) and fillData passes (false,false,true). isTipConnectFail only
     * decides whether a failed connection shows a toast. With a client present, isStartPay returns
     * before any price query.
     */
    private fun createGoogleBillingClient(
        isTipConnectFail: Boolean,
        isStartPay: Boolean,
        isQuerySkuListPrice: Boolean,
    ) {
        if (isStartPay && googlePayClient != null) {
            startZfJump()
            return
        }
        if (isQuerySkuListPrice && googlePayClient != null && Utils.isNotEmpty(mChargeList)) {
            // Maps each product id to its default price. Two items with the same product id make
            // Collectors.toMap throw IllegalStateException. Only INAPP prices are queried.
            val map = mChargeList.stream()
                .collect(Collectors.toMap(
                    { obj: UserAccountChargeBean -> obj.nowGoogleProductId },
                    { obj: UserAccountChargeBean -> obj.price }
                ))
            GooglePayQuerySkuListManager(googlePayClient, BillingClient.SkuType.INAPP, map, this).querySkuDetailsAsync()
            return
        }
        // The new client gets this page as its purchase listener; it is stored in googlePayClient
        // only once the connection succeeds.
        val newGooglePayClient =
            BillingClient.newBuilder(ApplicationContext.context())
                .setListener(this).enablePendingPurchases().build()
        val activity = this
        GooglePayConnectionManager(newGooglePayClient,
            5).startConnection { success ->
            if (success) {
                activity.googlePayClient = newGooglePayClient
                if (isStartPay) startZfJump()
                if (isQuerySkuListPrice && Utils.isNotEmpty(mChargeList)) {
                    val map =
                        mChargeList.stream()
                            .collect(Collectors.toMap(
                                { obj: UserAccountChargeBean -> obj.nowGoogleProductId },
                                { obj: UserAccountChargeBean -> obj.price }
                            ))
                    GooglePayQuerySkuListManager(
                        newGooglePayClient,
                        BillingClient.SkuType.INAPP,
                        map,
                        activity
                    ).querySkuDetailsAsync()
                }
            } else {
                if (isTipConnectFail) {
                    showToast(resources.getString(R.string.main_pay_fail))
                }
            }
        }
    }

    /**
     * Runs after the billing client is ready and proceeds only when isFastClick() returns true and
     * an item is chosen. Logged-in users, or all users when allowNoLoginPay is set, get a new
     * server order. Everyone else is sent to login. onSuccessful's order-info case then stores
     * mOrderId and calls googlePay.
     */
    private fun startZfJump() {
        if (!QuickClickUtils.isFastClick() || mChargeBean == null) return
        if (UserUtils.isLogin() || UserInfoManager.getUserInfo().allowNoLoginPay) {
            val map = HashMap<String, Any>()
            map["af_price"] = mChargeBean!!.price
            map["af_content_id"] = mChargeBean!!.nowGoogleProductId
            map["af_content_type"] = "activity"
            EventReportManager.reportAppsflyer("af_initiated_checkout", map)

            // 实时生成Google支付订单号,然后再去发起Google支付流程
            mOrderId = null
            val userAccountOrderReq = UserCreateOrderRequest()
            userAccountOrderReq.gainUserId = UserUtils.getUserId()
            userAccountOrderReq.orderType = orderType.id
            userAccountOrderReq.payType = 6
            userAccountOrderReq.rechargeId = mChargeBean!!.rechargeId
            userAccountOrderReq.fromActivityId = mActivityInfo?.id
            UserHttpClient.getInstance()
                .createOrder(this, comp, this, true, userAccountOrderReq)
        } else {
            val intent = Intent(this, UserLoginActivity::class.java)
            intent.putExtra("EXTRA_LOGIN_FROM", "activity")
            startActivity(intent)
        }
    }

    /**
     * The dialog is built once and reused. FINISH_NOT_PAY and PARAM_ERROR only show a toast.
     * ERROR, GOOGLE_SERVICE_ERROR and UPDATE_BENEFIT_ERROR show the server-error text,
     * PurchaseNotConfirmed shows the not-confirmed text, and every other code shows the
     * network-error text. The right button reaches rightBtnClick.
     */
    private fun tipsOrderVerifyFail(responseCode: Int) {
        if (baseTwoBtnDialog == null)
            baseTwoBtnDialog = BaseTwoBtnDialog(this, this, DialogTypePayfail)
        if (responseCode == ResponseCodeType.FINISH_NOT_PAY.code || responseCode == ResponseCodeType.PARAM_ERROR.code) ToastUtils.showShort(getString(
            R.string.main_pay_fail)) else if (responseCode == ResponseCodeType.ERROR.code || responseCode == ResponseCodeType.GOOGLE_SERVICE_ERROR.code || responseCode == ResponseCodeType.UPDATE_BENEFIT_ERROR.code) {
            baseTwoBtnDialog!!.setContent(getString(R.string.main_pay_server_error),
                getString(R.string.main_close_txt),
                getString(R.string.main_contact_us))
            baseTwoBtnDialog!!.show()
        } else if (responseCode == ResponseCodeType.PurchaseNotConfirmed.code) {
            baseTwoBtnDialog!!.setContent(getString(R.string.main_pay_notconfirmed),
                getString(R.string.main_close_txt),
                getString(R.string.main_contact_us))
            baseTwoBtnDialog!!.show()
        } else {
            baseTwoBtnDialog!!.setContent(getString(R.string.main_pay_network_error),
                getString(R.string.main_close_txt),
                getString(R.string.main_contact_us))
            baseTwoBtnDialog!!.show()
        }
    }

    /**
     * Reports the failed order number to analytics first, then shows the failure UI on the current
     * activity's UI thread.
     */
    override fun onOrderVerifyFail(orderNo: String, responseCode: Int) {
        // 上报调试信息
        reportInfo("GoogleOrderVerifyFail=$orderNo")
        ActivityMgr.currentActivity()?.runOnUiThread { tipsOrderVerifyFail(responseCode) }
    }

    /**
     * Only RefreshEvent.ActivityJoinFinish closes the page; every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent?) {
        if (RefreshEvent.ActivityJoinFinish == refreshEvent) {
            finish()
        }
    }
}
