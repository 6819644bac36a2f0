/*
 * Shows a first-recharge offer dialog whose countdown keeps running across openings, because its
 * finish time is stored in MMKV. The FirstChargeBean comes from the fragment arguments and is
 * handed to the view model, and loadData asks the view model for it before it starts the
 * countdown. The close button and the pay button each post an EventBus event, report a statistics
 * event and then dismiss the dialog. The close button posts its event only when fromCloseIntent is
 * set. Dismissing stops the countdown view, but the stored finish time stays behind.
 */
package com.garvebex.read.book.cafe.novel.ui.shelf.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.commonlib.view.CountDownView
import com.garvebex.read.book.cafe.novel.config.fragment.ShadowDialogFragment
import com.garvebex.read.book.cafe.novel.config.tool.AppTool
import com.garvebex.read.book.cafe.novel.config.tool.AppTool.singleClick
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.databinding.ChargeHintDialogBinding
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager
import com.garvebex.read.book.cafe.novel.resources.user.FirstChargeBean
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.statistic.EventVo
import com.garvebex.read.book.cafe.novel.viewmodel.BookCurrencyPrepaidViewModel

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChargeHintDialogFragment : ShadowDialogFragment<ChargeHintDialogBinding>() {

    /**
     * Read lazily from the arguments under KeyFirstChargeBean, so it is null when there are no
     * arguments or no such entry.
     */
    private val firstChargeBean by lazy {
        arguments?.getSerializable(KeyFirstChargeBean) as FirstChargeBean?
    }

    companion object {
        var KeyFirstChargeBean = "KeyFirstChargeBean"
        /**
         * Ten minutes in milliseconds: 10 * 60 * 1000 = 600,000.
         */
        const val CountDownMiniseconds = 10 * 60 * 1000L
    }

    private var view_countdown: CountDownView? = null

    /**
     * The lazy firstChargeBean is resolved when the view model is created, so the arguments must
     * already be set when mViewModel is first used.
     */
    private val mViewModel: BookCurrencyPrepaidViewModel by viewModel {
        parametersOf(firstChargeBean)
    }

    /**
     * The caller sets this; when it is true, the close button also posts ChargeHintCloseParent.
     */
    var fromCloseIntent = false

    override fun getLayoutId(): Int = R.layout.charge_hint_dialog

    override var dialogWidth = (0.8 * AppTool.getScreenWidth()).toInt()
    override var outsideCancelAble = false

    override fun initView() {
        // This is looked up in the inflated view, so it is only valid once the view exists; the
        // later calls skip it through ?. when it is null.
        view_countdown = requireView().findViewById(R.id.view_countdown)
        bindingView.setLifecycleOwner(this)
        bindingView.presenter = this
        bindingView.vm = mViewModel
    }

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        mViewModel.getFirstChargeBean()
        // This reuses the stored finish time while it is still ahead of now. For example, a finish
        // time 4 minutes ahead starts the view at 240,000 ms. A past or unset time starts a new
        // window at now + 600,000, and that time is saved.
        var c = System.currentTimeMillis()
        var countDownTime = MMKVDefaultManager.getInstance().chargeHintCountDownFinishTime
        if (countDownTime <= c) {
            countDownTime = c + CountDownMiniseconds
            MMKVDefaultManager.getInstance().chargeHintCountDownFinishTime = countDownTime
        }
        view_countdown?.startCountDown(countDownTime - c)
        // When the view reaches zero, a new finish time 10 minutes ahead is stored and the view
        // restarts, so the timer loops instead of ending.
        view_countdown?.setCountDownEndListener {
            c = System.currentTimeMillis()
            MMKVDefaultManager.getInstance().chargeHintCountDownFinishTime = c + CountDownMiniseconds;
            view_countdown?.startCountDown(CountDownMiniseconds)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.singleClick {
            when (v.id) {
                R.id.iv_close -> {
                    if (fromCloseIntent) {
                        EventBus.getDefault().post(RefreshEvent.ChargeHintCloseParent)
                    }
                    // Both buttons report the type first_recharge; only the event name differs,
                    // PromotionsClose here and PromotionsButton for pay.
                    val map: HashMap<String, Any> = HashMap()
                    map.put("type", "first_recharge")
                    EventReportManager.getInstance().reportEvent(
                        context, EventVo(
                            "PromotionsClose", map
                        )
                    )
                    dismiss()
                }
                R.id.textView_payText -> {
                    // Subscribers get ChargeHintConfirm before the dialog closes, and it is posted
                    // whatever fromCloseIntent is.
                    EventBus.getDefault().post(RefreshEvent.ChargeHintConfirm)
                    val map: HashMap<String, Any> = HashMap()
                    map.put("type", "first_recharge")
                    EventReportManager.getInstance().reportEvent(
                        context,
                        EventVo(
                            "PromotionsButton", map
                        )
                    )
                    dismiss()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view stops here, but the stored finish time is kept, so the next opening resumes the
        // remaining time.
        view_countdown?.cancelCountDown()
        super.onDismiss(dialog)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent) {

    }
}
