/*
 * Runs the coin top-up page's repository calls through launchOnlyResult and passes each result to
 * a caller-supplied callback. createOrder also reads the user id from UserUtils before calling the
 * repository. Failures in order creation and in the recharge list show errMsg as a toast, while a
 * failed first-charge query is dropped. The FirstChargeBean passed in at construction is used only
 * for the voucher count.
 */
package com.garvebex.read.book.cafe.novel.viewmodel

import com.garvebex.read.book.cafe.novel.config.base.BaseViewMode
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils
import com.garvebex.read.book.cafe.novel.config.tool.showToast
import com.garvebex.read.book.cafe.novel.reading.model.ReadingRepository
import com.garvebex.read.book.cafe.novel.resources.user.FirstChargeBean
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountChargeBean
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountOrderInfoBean

/**
 * 充币支付页面ViewModel
 * 支持首充优惠显示、代金券等功能
 */
class BookCurrencyPrepaidViewModel(private val firstChargeBean: FirstChargeBean?, val repository: ReadingRepository) :
    BaseViewMode() {

    /**
     * 创建订单
     * @param orderType 订单类型
     * @param payType 支付类型
     * @param rechargeId 充值ID
     * @param vipId VIP ID
     * @param bookId 书籍ID（可选）
     * @param onResult 结果回调
     */
    fun createOrder(
        orderType: String,
        payType: String,
        rechargeId: String,
        vipId: Int,
        bookId: String? = null,
        onResult: (UserAccountOrderInfoBean) -> Unit
    ) {
        // The user id is read inside the block, so it is fetched at the time of each request
        // rather than when this ViewModel was built.
        launchOnlyResult(
            block = {
                val userId = UserUtils.getUserId()
                repository.createOrder(userId, orderType, payType, rechargeId, vipId, bookId)
            },
            onSuccess = {
                onResult(it)
            },
            onError = {
                showToast(it.errMsg)
            }
        )
    }

    /**
     * 获取充值信息（金币选项列表）
     * @param onResult 结果回调
     */
    fun getCoinRecharge(onResult: (List<UserAccountChargeBean>) -> Unit) {
        // Only coinRechargesList is copied into the result, and no other part of the response
        // reaches the callback. If that list is null, the callback still runs and gets an empty
        // list.
        launchOnlyResult(
            block = {
                repository.getCoinAndVipRecharge()
            },
            onSuccess = {
                // 转换数据格式
                val list: ArrayList<UserAccountChargeBean> = arrayListOf()
                // 添加金币充值选项
                it.coinRechargesList?.let { coinRecharges ->
                    list.addAll(coinRecharges)
                }
                onResult(list)
            },
            onError = {
                showToast(it.errMsg)
            }
        )
    }

    /**
     * 空实现，不做任何处理
     */
    fun getFirstChargeBean() {
    }

    /**
     * 查询首充信息
     * @param onResult 结果回调
     */
    fun queryFirstCharge(onResult: (FirstChargeBean) -> Unit) {
        // On failure onResult is never called, so a caller waiting on it gets no signal at all.
        launchOnlyResult(
            block = {
                repository.queryFirstCharge()
            },
            onSuccess = {
                onResult(it)
            },
            onError = {
                // 首充查询失败不显示错误提示，静默处理
            }
        )
    }

    /**
     * 获取首充代金券数量
     * @return 首充代金券数量
     */
    fun getFirstChargeVoucher(): Int {
        // Reads the bean given at construction, not one returned by queryFirstCharge; a null bean
        // gives 0.
        return firstChargeBean?.firstChargeGiveVoucher ?: 0
    }
}
