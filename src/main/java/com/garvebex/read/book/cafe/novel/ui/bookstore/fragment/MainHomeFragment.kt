/*
 * Shows the book store home screen as a RecyclerView of module rows, plus a floating activity
 * icon. On initData it first renders home data cached as JSON in MMKV and then requests fresh
 * data. Each non-empty response is cached again and mapped into HomeModuleVo rows for the adapter.
 * hasCacheData decides whether a failed or empty load shows the empty view, and it is also passed
 * to the request. The fragment listens for EventBus refresh events between onCreate and onDestroy.
 * It may prompt once to enable notifications, and on a later resume it reports the enabled
 * settings to the server.
 */
package com.garvebex.read.book.cafe.novel.ui.bookstore.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.garvebex.read.book.cafe.novel.MainActivity
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.bookstore.MainHomeModulesAdapter
import com.garvebex.read.book.cafe.novel.bean.request.UserPushSettingRequest
import com.garvebex.read.book.cafe.novel.bean.request.UserSettings
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.NotificationsCheckUtil
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager
import com.garvebex.read.book.cafe.novel.net.BookStoreHttpClient
import com.garvebex.read.book.cafe.novel.net.UserHttpClient
import com.garvebex.read.book.cafe.novel.resources.activity.ActivityFloatIconDto
import com.garvebex.read.book.cafe.novel.resources.bookstore.HomeModuleBean
import com.garvebex.read.book.cafe.novel.resources.bookstore.HomeModuleVo
import com.garvebex.read.book.cafe.novel.resources.type.UserSettingType
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.statistic.EventVo
import com.garvebex.read.book.cafe.novel.ui.activity.ActivityDetailActivity
import com.garvebex.read.book.cafe.novel.ui.base.BaseFragment
import com.garvebex.read.book.cafe.novel.ui.main.dialog.BaseTwoBtnDialog
import com.garvebex.read.book.cafe.novel.view.HomeContract
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/main_home")
class MainHomeFragment :
    BaseFragment(), View.OnClickListener, OnRefreshLoadMoreListener,
    HomeContract.BaseDialogTwoBtnView, CustomEmptyView.OnRetryListener {
    /**
     * Upper bound for paging: onLoadMore only advances mPageNum while mPageNum is below this
     * value.
     */
    var mPages = 0
    var mBottomPages = 0
    var mBottomPos = 0
    var mSexChange = false
    var mBookStoreMoudulesAdapter: MainHomeModulesAdapter? = null
    private var home_recyclerView: RecyclerView? = null
    private var mBtnType = 0
    private var baseTwoBtnDialog: BaseTwoBtnDialog? = null
    private var customEmptyView: CustomEmptyView? = null
    /**
     * Reset to 1 by setRefreshData and incremented by each pull-to-refresh.
     */
    var changeHomePage = 1
    var mBottomPageNum = 1
    var mPageNum = 1
    var mId: Int? = 0
    private var float_coin_container: LinearLayout? = null
    private var float_coin: ImageView? = null
    private var float_coin_ll: LinearLayout? = null
    private var float_coin_close: ImageView? = null
    private var showFloatIcon: ActivityFloatIconDto? = null
    /**
     * Becomes true once cached or fresh non-empty data has been rendered; after that, failed or
     * empty loads keep the current rows instead of showing empty status 5.
     */
    var hasCacheData = false
    override fun getLayoutId(): Int {
        return R.layout.main_home_fragment
    }

    /**
     * Cached data is rendered before the request so the list is not blank while it runs. The retry
     * listener is set before the request so a failure's empty view can retry. If initView has not
     * set customEmptyView and the adapter, the ?. calls do nothing.
     */
    override fun initData() {
        setDefalutData()
        mPageNum = 1
        customEmptyView?.setRetryListener(this)
        getBookStoreMoudulesList()
        checkShowFloatIcon()
    }

    override fun initView() {
        // requireView throws if the view is not created yet, and each cast throws if the layout
        // holds a different widget type.
        home_recyclerView = requireView().findViewById<View>(R.id.home_recyclerView) as RecyclerView
        float_coin_container = requireView().findViewById<View>(R.id.float_coin_container) as LinearLayout
        float_coin_ll = requireView().findViewById<View>(R.id.float_coin_ll) as LinearLayout
        float_coin = requireView().findViewById<View>(R.id.float_coin) as ImageView
        float_coin_close = requireView().findViewById<View>(R.id.float_coin_close) as ImageView
        customEmptyView = requireView().findViewById(R.id.customEmptyView)
        // The adapter starts with no data and is filled through setList in setModuleData.
        mBookStoreMoudulesAdapter = MainHomeModulesAdapter(null)
        home_recyclerView?.layoutManager = LinearLayoutManager(getContext())
        home_recyclerView?.adapter = mBookStoreMoudulesAdapter
        // Keeps up to 20 off-screen rows bound, so scrolling back does not rebind them.
        home_recyclerView?.setItemViewCacheSize(20)
        float_coin_container?.setOnClickListener(this)
        float_coin_ll?.setOnClickListener(this)
        float_coin?.setOnClickListener(this)
        float_coin_close?.setOnClickListener(this)
    }

    override fun leftClick(type: Int) {}
    override fun onClick(v: View) {
        // Tapping the container, the inner layout or the image opens the activity detail page;
        // only the close button hides the icon.
        if (v === float_coin_container || v === float_coin_ll || v === float_coin) {
            var activityFloatIconDto = MainActivity.getActivityFloatIconDto(false)
            if (activityFloatIconDto != null) {
                val toActivityDetailsPage = Intent(mContext, ActivityDetailActivity::class.java)
                toActivityDetailsPage.putExtra("activityId", activityFloatIconDto.activityId)
                toActivityDetailsPage.putExtra("from", "icon")
                startActivity(toActivityDetailsPage)
                var map = HashMap<String,Any>()
                map.put("activity_name",activityFloatIconDto.name)
                EventReportManager.getInstance().reportEvent(mContext,EventVo("ActivityIconClick",map))

            }
        } else if (v === float_coin_close) {
            float_coin_container?.visibility = View.GONE
            // The close path passes true where the open path passes false. The container is hidden
            // before this lookup, so it hides even when no DTO is returned.
            var activityFloatIconDto = MainActivity.getActivityFloatIconDto(true)
            if(activityFloatIconDto!=null){
                var map = HashMap<String,Any>()
                map.put("activity_name",activityFloatIconDto.name)
                EventReportManager.getInstance().reportEvent(mContext,EventVo("ActivityIconClose",map))
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onFail(errorHint: String?, httpcode: Int, responseCode: Int, parm: Map<Any?, Any?>?) {
        super.onFail(errorHint, httpcode, responseCode, parm)
        customEmptyView?.hide()
        // 300007 is the same code onSuccessful uses for the home modules response. Only that
        // request's failures show a toast and, when nothing is cached, empty status 5; other
        // failures just hide the empty view.
        if (httpcode == 300007) {
            ToastUtils.showShort(errorHint)
            if(!hasCacheData){
                customEmptyView?.setEmptyStatus(5)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "onHiddenChanged:"+hidden)
        checkShowFloatIcon()
        // Each visibility change rechecks the float icon and forwards the hidden state to the
        // adapter.
        mBookStoreMoudulesAdapter?.onHiddenChanged(hidden)
    }

    @SuppressLint("RestrictedApi")
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Example: with mPageNum 1 and mPages 3, two load-more calls raise it to 2 and then 3, and
        // later calls do nothing.
        if (mPageNum < mPages) {
            mPageNum++
            getBookStoreMoudulesList()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
    }

    /**
     * Unlike setRefreshData, pull-to-refresh increments changeHomePage (1 becomes 2) rather than
     * resetting it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPageNum = 1
        mBottomPageNum = 1
        changeHomePage++
        getBookStoreMoudulesList()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        // isCheckOpen is set after a successful load while firstNotifyShow holds. If notifications
        // are now enabled, the next resume stores both settings as 1 locally, sends bodyNew to the
        // server and clears the flag. If they are still disabled, the flag stays and each later
        // resume checks again.
        if (isCheckOpen) {
            // context!! throws if the fragment is detached when this runs.
            if (NotificationsCheckUtil.areNotificationsEnabled(context!!)) {
                var body = UserPushSettingRequest()
                body.signReminder = 1
                body.systemNotification = 1
                body.workUpdateReminder = 1
                body.turnPushNotification = 1
                var bodyNew = UserSettings()
                bodyNew.settings = java.util.HashMap<String,Int>()
                bodyNew.settings[UserSettingType.SystemNotification.id] = 1
                bodyNew.settings[UserSettingType.PushNotification.id] = 1
                UserInfoManager.setSettings(UserSettingType.SystemNotification,1)
                UserInfoManager.setSettings(UserSettingType.PushNotification,1)
                UserHttpClient.getInstance().userSettings(
                    context!!,
                    listCompositeDisposable,
                    this@MainHomeFragment,
                    false,
                    bodyNew
                )
                isCheckOpen = false
            }
        }
    }

    /**
     * Refetches with the current hasCacheData, so a retry after a cached render still passes
     * false.
     */
    override fun onRetry() {
        getBookStoreMoudulesList()
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart")
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")
    }

    override fun onSuccessful(t: Any?, requestCode: Int, parm: Map<Any?, Any?>?) {
        customEmptyView?.hide()
        // Only the home modules response, identified by 300007, is handled; other successful
        // results are ignored apart from hiding the empty view.
        if (requestCode == 300007) {
            var homeBean = t as HomeModuleBean
            // An empty response leaves the current rows and the cache untouched; empty status 5
            // appears only when nothing was ever rendered.
            if(homeBean.isEmpty()){
                if(!hasCacheData){
                    customEmptyView?.setEmptyStatus(5)
                }
                return
            }
            // The cache is written before rendering so the next initData can show this data at
            // once through setDefalutData.
            MMKVDefaultManager.getInstance().saveMainHomeDuDataV2(Utils.GSON.toJson(homeBean))
            hasCacheData = true
            setModuleData(homeBean)
            // The flag is cleared only when the dialog is actually shown. While notifications stay
            // enabled, every successful load re-arms isCheckOpen.
            if(MMKVDefaultManager.getInstance().firstNotifyShow){
                checkNotificationIsOpen()
                isCheckOpen=true
            }
        }

    }

    private fun checkNotificationIsOpen() {
        if (!NotificationsCheckUtil.areNotificationsEnabled(requireContext())) {
            // Marks the dialog as the notification prompt so rightBtnClick knows to open the
            // settings screen.
            mBtnType = 2
            // Created once and reused on later prompts.
            if (baseTwoBtnDialog == null) baseTwoBtnDialog =
                BaseTwoBtnDialog(getContext(), this@MainHomeFragment, 2)
            baseTwoBtnDialog?.setTitleContent(
                getString(R.string.main_protrol_tips_txt),
                getString(R.string.open_notification_permissions_in_notification_text),
                getString(R.string.main_cancel_txt),
                getString(R.string.to_set_up_text)
            )
            baseTwoBtnDialog?.show()
            // Saved as false so the prompt is not shown again on later loads.
            MMKVDefaultManager.getInstance().saveFirstNotifyShow(false)
        }
    }

    /**
     * If the container is visible and already showing the same activityId, the function returns
     * and the image is not reloaded. Otherwise it loads the icon and shows the container, or hides
     * the container when there is no DTO.
     */
    private fun checkShowFloatIcon() {
        var activityFloatIconDto = MainActivity.getActivityFloatIconDto(false)
        if (activityFloatIconDto != null) {
            if(float_coin_container?.visibility == View.VISIBLE){
                if(showFloatIcon!=null&&showFloatIcon?.activityId==activityFloatIconDto.activityId){
                    return
                }
            }
            showFloatIcon = activityFloatIconDto
            GlideLoadUtils.getInstance().glideLoad(
                this@MainHomeFragment,
                activityFloatIconDto.icon,
                float_coin,
                false
            )
            float_coin_container?.visibility = View.VISIBLE
        } else {
            float_coin_container?.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent?) {
        // A null event falls through to the empty else branch.
        when (refreshEvent) {
            RefreshEvent.REFRESH_SEX -> if (mSexChange) {
                setRefreshData()
            }
            RefreshEvent.REFRESH_USERINFO -> setRefreshData()
            RefreshEvent.FloatIcon -> checkShowFloatIcon()
            else -> {}
        }
    }

    /**
     * Resets all page counters, including changeHomePage back to 1, then reloads.
     */
    private fun setRefreshData() {
        mPageNum = 1
        mBottomPageNum = 1
        changeHomePage = 1
        getBookStoreMoudulesList()
    }

    override fun rightBtnClick(type: Int) {
        // Only the notification prompt (type 2) opens settings; other types do nothing.
        if (mBtnType == 2) {
            try {
                val intent = Intent()
                // Both branches set the same action; on Android O and above the package is also
                // passed under the platform's extra key. The app_package and app_uid extras below
                // are added on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", requireActivity().packageName)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                }
                intent.putExtra("app_package", requireActivity().packageName)
                intent.putExtra("app_uid", requireActivity().applicationInfo.uid)
                startActivity(intent)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Set after a successful load while firstNotifyShow holds, and cleared by onResume once the
     * enabled settings have been sent.
     */
    private var isCheckOpen = false
    private fun getBookStoreMoudulesList() {
        // The last argument is true only while nothing has been rendered from cache or a previous
        // response.
        BookStoreHttpClient.getInstance().getRecommendModuleHome(context, listCompositeDisposable, this@MainHomeFragment,!hasCacheData)
    }
    private fun setDefalutData() {
        var  mSystemResultStr=  MMKVDefaultManager.getInstance().mainHomeDataV2
        if (Utils.isNotBlank(mSystemResultStr)) {
            hasCacheData = true
            // The !! throws if Gson returns null for the stored string.
            setModuleData( Utils.GSON.fromJson<HomeModuleBean>(mSystemResultStr, object : TypeToken<HomeModuleBean>() {}.type)!!)
        }
    }
    /**
     * Rows are built in a fixed order: banner (type 1), hot (2), timebase discount (3), timebase
     * VIP free (4), VIP free (5). The banner row is added whenever its list is non-null, even when
     * empty; the others need a non-empty list. Example: an empty banner list, three hot items and
     * the rest null give two rows, types 1 and 2.
     */
    private fun setModuleData(homeModuleBean: HomeModuleBean?) {
        if (homeModuleBean != null) {
            var mList = ArrayList<HomeModuleVo>()
            var mBannerList = homeModuleBean.bannerList
            if (mBannerList != null) {
                var homeBannerVo = HomeModuleVo(1,null)
                homeBannerVo.bannerList  = mBannerList
                mList.add(homeBannerVo)
            }

            var hotList = homeModuleBean.hotList
            if (hotList != null) {
                if(hotList.isNotEmpty()){
                    mList.add(HomeModuleVo(2, hotList))
                    // The hot list is also cached on its own, separately from the full home JSON.
                    MMKVDefaultManager.getInstance().saveMainHomeHotData(Utils.GSON.toJson(hotList))
                }
            }
            var timebaseDiscountList = homeModuleBean.timebaseDiscountList
            if (timebaseDiscountList != null) {
                if(timebaseDiscountList.isNotEmpty()){
                    mList.add(HomeModuleVo(3, timebaseDiscountList))
                }
            }
            var timebaseVipFreeList = homeModuleBean.timebaseVipFreeList
            if (timebaseVipFreeList != null) {
                if(timebaseVipFreeList.isNotEmpty()){
                    mList.add(HomeModuleVo(4, timebaseVipFreeList))
                }
            }
            var vipFreeList = homeModuleBean.vipFreeList
            if (vipFreeList != null) {
                if(vipFreeList.isNotEmpty()){
                    mList.add(HomeModuleVo(5, vipFreeList))
                }
            }
            // Replaces the adapter's whole list; a null bean leaves the current rows unchanged.
            mBookStoreMoudulesAdapter?.setList(mList)
        }

    }
}
