/*
 * Runs the "me" screen: a profile header, coin and voucher balances, VIP state, and a bottom menu
 * whose rows and red dots come from GlobalStatus flags. initView finds the views and calls
 * initBottomView, which builds the menu from getMenuList and sends each tap by the row's tag;
 * initData then draws the header from local storage and asks UserHttpClient for account data.
 * Network replies arrive in onSuccessful or onFail, and EventBus events call the same redraw
 * methods. Shown data is read back from MMKVUserManager, UserAccountManager and GlobalStatus
 * rather than kept here, and each view field is null-checked before use.
 */
package com.garvebex.read.book.cafe.novel.ui.user.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.imageview.ShapeableImageView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.user.UserFragmentBottomQuickAdapter
import com.garvebex.read.book.cafe.novel.commonlib.utils.JsonUtils
import com.garvebex.read.book.cafe.novel.config.GlobalStatus
import com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.NumberToStringUtils
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager
import com.garvebex.read.book.cafe.novel.net.UserHttpClient
import com.garvebex.read.book.cafe.novel.resources.user.MenuBean
import com.garvebex.read.book.cafe.novel.resources.user.UserLoginEventBean
import com.garvebex.read.book.cafe.novel.resources.user.UserPersonalHomeHeadBean
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.statistic.EventVo
import com.garvebex.read.book.cafe.novel.ui.base.BaseFragment
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserHelpFeedBackActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserLoginActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserMyFeedBackActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserMyMessageActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserMyWalletActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserVipActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserWalletRecordActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.setting.UserPreferenceChoiceActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.setting.UserSettingActivity
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList
import java.util.HashMap

/**
 * ARouter registers the fragment under this path, so other code can look it up by the string.
 */
@Route(path = "/app/main_mine")
class MainMeFragment : BaseFragment(), View.OnClickListener {

    /**
     * View references set in initView. They are null until then, so every method below checks them
     * before touching a view.
     */
    var smartRefreshLayout_baseList: MySmartRefreshLayout? = null
    var recyclerView_bottom: RecyclerView? = null
    var layout_accountinfo: View? = null
    var layout_myWallet: View? = null
    var layout_vip: View? = null
    var imageView_avatar: ShapeableImageView? = null
    /**
     * Declared as a TextView. updateUserAcciuntInfo sets its text to a premium or buy-member
     * string.
     */
    var imageView_vipBg: TextView? = null
    var imageView_vipIcon: ImageView? = null
    var textView_userVipRightBtn: TextView? = null
    var texView_coinValue: TextView? = null
    var texView_voucherValue: TextView? = null
    var textView_userName: TextView? = null
    var textView_userId: TextView? = null
    var login_hint: TextView? = null
    var userFragmentBottomQuickAdapter: UserFragmentBottomQuickAdapter? = null
    /**
     * Last header reply from request code 5001. It is also written to MMKVUserManager, which the
     * header views read from.
     */
    var mHeadBean: UserPersonalHomeHeadBean? = null
    /**
     * onResume sets this to false on the first resume, and it stays false after that.
     */
    var isFirstRead: Boolean? = true
    var mType: Int? = 0

    /**
     * onResume fetches user info when this is true and then resets it to false.
     */
    var isChange: Boolean? = false
    /**
     * Copy of the last value passed to onHiddenChanged, read by onResume.
     */
    var isHidden: Boolean? = false
    /**
     * Set to 1 by a wallet tap. The UserLoginEventBean handler checks it to reopen the wallet
     * after login. Nothing shown resets it.
     */
    var mLoginTag: Int? = 0
    /**
     * Kept as fields so the red dot can be changed on the existing bean without rebuilding the
     * list. Each getMenuList call replaces both beans.
     */
    var menuBeanHelpAndFeedback: MenuBean? = null
    var menuBeanMyMessage: MenuBean? = null
    /**
     * Builds a new list every call. An optional upgrade row comes first, only when
     * GlobalStatus.hasNewVersion is set, then Settings, Help and feedback, Recharge and
     * consumption, and My message. That gives four rows, or five with the upgrade row.
     */
    private fun getMenuList(): ArrayList<MenuBean> {
        val homePersonalHomeBottomArrayList: ArrayList<MenuBean> = ArrayList()
        if (GlobalStatus.hasNewVersion) {
            homePersonalHomeBottomArrayList.add(
                MenuBean(
                    null,
                    resources.getString(R.string.upgrade_in_google_play),
                    true,
                    tag_Upgrade_in_GooglePlay
                )
            )
        }
        // Created before the Settings row but added after it. Help and feedback is therefore
        // second, or third when the upgrade row is present. Its third argument is taken from
        // GlobalStatus.hasNewFeedbackReply at build time.
        menuBeanHelpAndFeedback = MenuBean(
            null,
            resources.getString(R.string.user_help_and_feedback),
            GlobalStatus.hasNewFeedbackReply,
            tag_Help_and_feedback
        )
        homePersonalHomeBottomArrayList.add(
            MenuBean(
                null,
                resources.getString(R.string.user_settings),
                false,
                tag_Settings
            )
        )
        homePersonalHomeBottomArrayList.add(menuBeanHelpAndFeedback!!)
        homePersonalHomeBottomArrayList.add(
            MenuBean(
                null,
                resources.getString(R.string.recharge_and_consumption),
                false,
                tag_Rechage_and_consumption
            )
        )
        // Takes GlobalStatus.hasNewMessage at build time. Later changes reach this bean through
        // isRed in the event handler, onHiddenChanged and onResume.
        menuBeanMyMessage = MenuBean(
            null,
            resources.getString(R.string.my_message),
            GlobalStatus.hasNewMessage,
            tag_my_message
        )
        homePersonalHomeBottomArrayList.add(menuBeanMyMessage!!)
        return homePersonalHomeBottomArrayList
    }

    override fun getLayoutId(): Int {
        return R.layout.main_me_fragment
    }

    /**
     * requireView throws if the fragment has no view yet, so this must run after the layout is
     * inflated.
     */
    override fun initView() {
        layout_accountinfo = requireView().findViewById(R.id.layout_accountinfo)
        layout_myWallet = requireView().findViewById(R.id.layout_myWallet)
        layout_vip = requireView().findViewById(R.id.layout_vip)
        smartRefreshLayout_baseList =
            requireView().findViewById(R.id.smartRefreshLayout_baseList)
        texView_coinValue = requireView().findViewById(R.id.texView_coinValue)
        texView_voucherValue = requireView().findViewById(R.id.texView_voucherValue)
        recyclerView_bottom = requireView().findViewById(R.id.recyclerView_bottom)
        login_hint = requireView().findViewById(R.id.login_hint)
        textView_userName = requireView().findViewById(R.id.textView_userName)
        textView_userId = requireView().findViewById(R.id.textView_userId)
        imageView_vipIcon = requireView().findViewById(R.id.imageView_vipIcon)
        textView_userVipRightBtn = requireView().findViewById(R.id.textView_userVipRightBtn)
        imageView_vipBg = requireView().findViewById(R.id.imageView_vipBg)
        imageView_avatar = requireView().findViewById(R.id.imageView_avatar)
        // All three areas send clicks to onClick, which tells them apart by view identity.
        if (layout_accountinfo != null) layout_accountinfo!!.setOnClickListener(this)
        if (layout_myWallet != null) layout_myWallet!!.setOnClickListener(this)
        if (layout_vip != null) layout_vip!!.setOnClickListener(this)
        // Load-more is turned off, so the layout only offers pull-down refresh.
        if (smartRefreshLayout_baseList != null) smartRefreshLayout_baseList!!.setEnableLoadMore(
            false
        )
        if (smartRefreshLayout_baseList != null) {
            // A pull forces a network fetch of user info. finishRefresh(2000) closes the header
            // after two seconds if onSuccessful or onFail has not closed it sooner through
            // closeHeaderOrFooter.
            smartRefreshLayout_baseList!!.setOnRefreshListener { layout: RefreshLayout? ->
                setUserInfo(true)
                if (smartRefreshLayout_baseList != null) {
                    smartRefreshLayout_baseList!!.finishRefresh(2000)
                }
            }
        }
        // Runs last so the menu is built after recyclerView_bottom has been found.
        initBottomView()
    }

    private fun initBottomView() {
        val context: Context? = context
        // Vertical list that does not scroll by itself inside the refresh layout
        val linearLayoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        if (recyclerView_bottom != null) {
            recyclerView_bottom!!.setLayoutManager(linearLayoutManager)
        }
        // Created with no data and then given the list. Taps reach the listener below only through
        // the child view id registered next.
        userFragmentBottomQuickAdapter = UserFragmentBottomQuickAdapter(R.layout.user_my_bottom_item, null)
        userFragmentBottomQuickAdapter!!.setNewInstance(getMenuList())
        if (userFragmentBottomQuickAdapter != null) {
            // Only taps on constraint_bottomView inside a row fire the child click listener.
            userFragmentBottomQuickAdapter!!.addChildClickViewIds(R.id.constraint_bottomView)
        }
        if (userFragmentBottomQuickAdapter != null) {
            // The row's MenuBean tag chooses the action. The local string named position replaces
            // the lambda's index inside this block and becomes the analytics label.
            userFragmentBottomQuickAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                val menuBean = adapter.getItem(position) as MenuBean
                val tag = menuBean.tag
                // Stays empty when no branch sets it. For example, an upgrade tap with a blank URL
                // is still reported, with an empty label.
                var position = ""
                if (tag == tag_my_message) {
                    position = "My message"
                    startActivity(UserMyMessageActivity::class.java)
                } else if (tag == tag_Prefercences) {
                    position = "Prefercences"
                    val intent = Intent(activity, UserPreferenceChoiceActivity::class.java)
                    intent.putExtra("sex_choice_tag", 2)
                    startActivity(intent)
                } else if (tag == tag_Settings) {
                    position = "Settings"
                    startActivity(UserSettingActivity::class.java)
                } else if (tag == tag_Help_and_feedback) {
                    position = "Help and feedback"
                    // A null or false value opens the help page. Only true opens the user's
                    // feedback list.
                    val isSendFeedback = UserInfoManager.getUserInfo().isSendFeedback
                    if (isSendFeedback != null && isSendFeedback) {
                        startActivity(UserMyFeedBackActivity::class.java)
                    } else {
                        startActivity(UserHelpFeedBackActivity::class.java)
                    }
                    // Clears the global flag and rebuilds the whole list so the dot goes away.
                    // Rebuilding also replaces menuBeanHelpAndFeedback and menuBeanMyMessage.
                    if (GlobalStatus.hasNewFeedbackReply) {
                        GlobalStatus.hasNewFeedbackReply = false
                        if (userFragmentBottomQuickAdapter != null) {
                            userFragmentBottomQuickAdapter!!.setNewInstance(getMenuList())
                        }
                    }
                } else if (tag == tag_Rechage_and_consumption) {
                    position = "Rechage and consumption"
                    startActivity(
                        Intent(activity, UserWalletRecordActivity::class.java)
                            .putExtra("pos", 0)
                    )
                } else if (tag == tag_Upgrade_in_GooglePlay) {
                    val newestVersionUrl = GlobalStatus.newestVersionUrl
                    if (Utils.isNotBlank(newestVersionUrl)) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(newestVersionUrl)
                        // Ties the view intent to the Play Store package, so the URL opens there
                        // and not in a browser chooser.
                        intent.setPackage("com.android.vending")
                        startActivity(intent)
                        position = "Upgrade in Google Play"
                    }
                    // The flag is cleared even when the URL was blank. After one tap the upgrade
                    // row is gone from the rebuilt list either way.
                    if (GlobalStatus.hasNewVersion) {
                        GlobalStatus.hasNewVersion = false
                        if (userFragmentBottomQuickAdapter != null) {
                            userFragmentBottomQuickAdapter!!.setNewInstance(getMenuList())
                        }
                    }
                }
                // Every child tap sends a MeOpenOther event whose position entry holds the label
                // chosen above.
                val map = HashMap<String, Any>()
                map["position"] = position
                EventReportManager.getInstance().reportEvent(this@MainMeFragment.context, EventVo("MeOpenOther", map))
            }
        }
        if (recyclerView_bottom != null) {
            recyclerView_bottom!!.setAdapter(userFragmentBottomQuickAdapter)
        }
    }

    /**
     * Draws the header from stored data without a network call, since isRefresh is false and the
     * name is present. It then fills the balances from NumberToStringUtils and requests fresh
     * account data, which comes back through onSuccessful.
     */
    override fun initData() {
        setUserInfo(false)
        if (texView_coinValue != null) texView_coinValue!!.text = NumberToStringUtils.getUserSbNum()
        if (texView_voucherValue != null) texView_voucherValue!!.text = NumberToStringUtils.getUserYbbNum()
        UserHttpClient.getInstance().getUserAccountInfo(context, listCompositeDisposable, this, false)
    }

    /**
     * MAIN thread mode delivers events on the main thread, so the handler can update views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent?) {
        when (refreshEvent) {
            // Refetches user info. The reply ends up in onSuccessful and, for request code 5001,
            // in setHeadData.
            RefreshEvent.REFRESH_MY_HEADINFO -> UserHttpClient.getInstance()
                .getUserInfo(context, listCompositeDisposable, this, false, "")
            RefreshEvent.REFRESH_VIPINFO -> setVipView()
            RefreshEvent.LOGIN_SUCCESS -> setUserViewData()
            RefreshEvent.REFRESH_USERINFO -> setUserViewData()
            RefreshEvent.REFRESH_USER_ACCOUNTINFO -> updateUserAcciuntInfo()
            RefreshEvent.REFRESH_SIGN_STATE -> UserHttpClient.getInstance()
                .getUserAccountInfo(context, listCompositeDisposable, this, false)
            // Rebuilds the menu only when a new version is flagged, which adds the upgrade row at
            // the top.
            RefreshEvent.InitFinish -> if (GlobalStatus.hasNewVersion) {
                if (userFragmentBottomQuickAdapter != null) {
                    userFragmentBottomQuickAdapter!!.setNewInstance(getMenuList())
                }
            }
            // Copies the flag into the existing bean without notifying the adapter. The row
            // redraws at the next notifyDataSetChanged in onResume or onHiddenChanged.
            RefreshEvent.MyMessageReaded -> if (menuBeanMyMessage != null) {
                menuBeanMyMessage!!.isRed = GlobalStatus.hasNewMessage
            }
            else -> {}
        }
    }

    /**
     * Every reply first closes the refresh header or footer, so a pull-to-refresh ends as soon as
     * any response arrives.
     */
    override fun onSuccessful(`object`: Any, requestCode: Int, parm: Map<*, *>?) {
        if (smartRefreshLayout_baseList != null) smartRefreshLayout_baseList!!.closeHeaderOrFooter()
        // The reply is turned into JSON text, and blank results are skipped before the request
        // code is checked.
        if (Utils.isNotBlank(JsonUtils.bean2Json(`object`))) {
            when (requestCode) {
                // Code 1005 redraws balances from UserAccountManager and NumberToStringUtils, not
                // from the reply object. Code 5001 passes the object on as header data.
                1005 -> updateUserAcciuntInfo()
                5001 -> setHeadData(`object`)
                else -> {}
            }
        }
    }

    /**
     * A failure only ends the refresh animation. The views keep whatever values they last showed.
     */
    override fun onFail(errorHint: String, httpcode: Int, responseCode: Int, parm: Map<*, *>?) {
        if (smartRefreshLayout_baseList != null) smartRefreshLayout_baseList!!.closeHeaderOrFooter()
    }

    private fun setHeadData(`object`: Any) {
        // The cast throws if a 5001 reply is not a UserPersonalHomeHeadBean. The bean is saved
        // before the redraw because setUserViewData reads the name and avatar back from
        // MMKVUserManager.
        mHeadBean = `object` as UserPersonalHomeHeadBean
        MMKVUserManager.getInstance().saveUserInfo(mHeadBean)
        setUserViewData()
    }

    /**
     * Redraws from storage at once, then fetches from the network when forced or when no user name
     * is stored. For example, with no stored name, a call with false still fetches.
     */
    private fun setUserInfo(isRefresh: Boolean) {
        setUserViewData()
        if (isRefresh || TextUtils.isEmpty(MMKVUserManager.getInstance()?.userName)) {
            UserHttpClient.getInstance().getUserInfo(context, listCompositeDisposable, this, false, "")
        }
    }

    /**
     * Switches between the logged-in header, showing name and id, and the login hint. The avatar,
     * name and id text are set in both states.
     */
    private fun setUserViewData() {
        if (UserUtils.isLogin()) {
            if (login_hint != null) login_hint!!.visibility = View.GONE
            if (textView_userName != null) textView_userName!!.visibility = View.VISIBLE
            if (textView_userId != null) textView_userId!!.visibility = View.VISIBLE
            val userName = MMKVUserManager.getInstance().userName
            // Sets the name only when it is non-empty. The unconditional write further down sets
            // the same stored value again, whatever its content.
            if (userName != null && userName.length > 0) {
                if (textView_userName != null) {
                    textView_userName!!.text = userName
                }
            }
        } else {
            if (login_hint != null) login_hint!!.visibility = View.VISIBLE
            if (textView_userName != null) textView_userName!!.visibility = View.GONE
            if (textView_userId != null) textView_userId!!.visibility = View.GONE
            // The logged-out path hides the VIP icon and resets the VIP button text to the
            // open-VIP string.
            if (imageView_vipIcon != null) imageView_vipIcon!!.visibility = View.GONE
            if (textView_userVipRightBtn != null) {
                textView_userVipRightBtn!!.text = resources.getString(R.string.user_openvip_txt)
            }
        }
        setVipView()
        // Loads the stored avatar URL into the round image view, whether or not the user is logged
        // in.
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(
            context,
            MMKVUserManager.getInstance().userAvatar, imageView_avatar
        )
        if (textView_userName != null) {
            textView_userName!!.text = MMKVUserManager.getInstance().userName
        }
        if (textView_userId != null) {
            // The id is prefixed with a full-width colon, matching the string literal.
            textView_userId!!.text = "id：" + UserUtils.getUserId()
        }
    }

    /**
     * The icon shows only when the user is logged in and the cached vipType equals 2. Any other
     * case hides it, including a null icon view.
     */
    private fun setVipView() {
        if (
            UserUtils.isLogin() && UserAccountManager.getInstance().getUserAccountInfo().vipType == 2
            && imageView_vipIcon != null
        ) {
            imageView_vipIcon!!.visibility = View.VISIBLE
        } else {
            if (imageView_vipIcon != null) imageView_vipIcon!!.visibility = View.GONE
        }
    }

    /**
     * Refreshes the balance texts, then picks the VIP button and text by vipType. Unlike
     * setVipView, it does not check login state.
     */
    private fun updateUserAcciuntInfo() {
        if (texView_coinValue != null) {
            texView_coinValue!!.text = NumberToStringUtils.getUserSbNum()
        }
        if (texView_voucherValue != null) {
            texView_voucherValue!!.text = NumberToStringUtils.getUserYbbNum()
        }
        // vipType 2 hides the right-side button and shows the premium text. Every other value
        // shows the button and the buy-member hint.
        if (UserAccountManager.getInstance().getUserAccountInfo().vipType == 2) {
            if (textView_userVipRightBtn != null) {
                textView_userVipRightBtn!!.visibility = View.GONE
            }
            if (imageView_vipBg != null) {
                imageView_vipBg!!.text = getString(R.string.user_vipopen_premium_txt)
            }
        } else {
            if (textView_userVipRightBtn != null) {
                textView_userVipRightBtn!!.visibility = View.VISIBLE
            }
            if (imageView_vipBg != null) {
                imageView_vipBg!!.text = getString(R.string.buy_member_hint)
            }
        }
    }

    /**
     * Compares the clicked view by reference against the three areas registered in initView.
     */
    override fun onClick(v: View) {

        if (v === layout_myWallet) {
            // Set before the login check, so a login started here can reopen the wallet in the
            // UserLoginEventBean handler.
            mLoginTag = 1
            // allowNoLoginPay lets a logged-out user open the wallet directly.
            if (UserUtils.isLogin()  || UserInfoManager.getUserInfo().allowNoLoginPay) {
                UserMyWalletActivity.start(mContext, "", "")
            } else {
                val intent =
                    Intent(context, UserLoginActivity::class.java)
                intent.putExtra("EXTRA_LOGIN_FROM", "myWallet")
                // This tag is the value the UserLoginEventBean handler compares against, to know
                // the login came from the wallet.
                intent.putExtra("EXTRA_LOGIN_TAG", 1000006)
                startActivity(intent)
            }
            // Reported on every wallet tap, whether the wallet or the login screen was opened.
            EventReportManager.getInstance().reportEvent(context, EventVo("MeOpenRecharge", null))
        } else if (v === layout_vip) {
            // The VIP screen opens with no login check.
            UserVipActivity.start(mContext, "", "")
            EventReportManager.getInstance().reportEvent(context, EventVo("MeOpenMember", null))
        } else if (v === layout_accountinfo) {
            // The account area does something only when the user is logged out. For a logged-in
            // user, a tap has no effect.
            if (!UserUtils.isLogin()) {
                startActivity(Intent(activity, UserLoginActivity::class.java))
                EventReportManager.getInstance().reportEvent(context, EventVo("LoginClick", null))
            }
        }
    }

    /**
     * When the fragment is shown again, it redraws balances and copies both global dot flags into
     * the cached beans. A single full notify then rebinds the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHidden = hidden
        if (!hidden) {
            updateUserAcciuntInfo()
            if (GlobalStatus.hasNewFeedbackReply) {
                if (menuBeanHelpAndFeedback != null) {
                    menuBeanHelpAndFeedback!!.isRed = true
                }
            } else {
                if (menuBeanHelpAndFeedback != null) {
                    menuBeanHelpAndFeedback!!.isRed = false
                }
            }
            if (GlobalStatus.hasNewMessage) {
                if (menuBeanMyMessage != null) {
                    menuBeanMyMessage!!.isRed = true
                }
            } else {
                if (menuBeanMyMessage != null) {
                    menuBeanMyMessage!!.isRed = false
                }
            }
            if (userFragmentBottomQuickAdapter != null) {
                userFragmentBottomQuickAdapter!!.notifyDataSetChanged()
            }
        }
        if (!hidden) {
            if (isFirstRead!!) isFirstRead
        }
    }

    /**
     * On resume it can refetch user info, marks the first read as done, syncs the message dot and
     * rebinds the list.
     */
    override fun onResume() {
        super.onResume()
        if (isChange!!) //更新用户信息
            UserHttpClient.getInstance().getUserInfo(context, listCompositeDisposable, this, false, "")
        isChange = false
        if (isHidden != null) {
            // Both branches set the flag to false. The one remaining case, hidden with the flag
            // already false, leaves it false.
            if (isFirstRead!!) {
                isFirstRead = false
            } else if (!isHidden!!) {
                isFirstRead = false
            }
        }
        // Syncs only the message dot, then notifies the adapter so the list rebinds.
        if (GlobalStatus.hasNewMessage) {
            if (menuBeanMyMessage != null) {
                menuBeanMyMessage!!.isRed = true
            }
        } else {
            if (menuBeanMyMessage != null) {
                menuBeanMyMessage!!.isRed = false
            }
        }
        if (userFragmentBottomQuickAdapter != null) {
            userFragmentBottomQuickAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { //注册EventBus
        // Registered here and unregistered in onDestroy. Events can still arrive while the
        // fragment is hidden, and the handlers null-check views for that reason.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * A second overload, picked by EventBus through the UserLoginEventBean parameter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(userLoginEventBean: UserLoginEventBean?) {
        val loginTag = userLoginEventBean?.loginTag
        // Only logins tagged 1000006, as set by the wallet tap in onClick, are handled here.
        if (loginTag != null && loginTag == 1000006) {
            //如果是从myWallet点击进入到登录界面，则登录成功后重新进入myWallet界面
            if (mLoginTag != null && mLoginTag == 1) {
                UserMyWalletActivity.start(mContext, "", "")
            }
        }
    }

    /**
     * Row tags put on each MenuBean and matched with Kotlin string equality in the child click
     * listener.
     */
    companion object {
        val tag_my_message = "tag_my_message"
        val tag_Prefercences = "tag_Prefercences"
        val tag_Settings = "tag_Settings"
        val tag_Help_and_feedback = "tag_Help_and_feedback"
        val tag_Rechage_and_consumption = "tag_Rechage_and_consumption"
        val tag_Upgrade_in_GooglePlay = "tag_Upgrade_in_GooglePlay"
    }
}
