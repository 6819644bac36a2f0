/*
 * Shows the paywall panel for a paid chapter inside the reader and passes the user's choices to a
 * host-supplied BuyChapterInterface. The init block inflates the layout and wires two purchase
 * buttons and an auto-subscribe toggle; setData fills in the price and balance text and sets the
 * toggle from the stored SUBSCRIBE preference. Before each purchase callback, the toggle is
 * compared with the stored preference and setAutoBuy is called first if they differ. Building the
 * view also records that the user has reached a paid chapter.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.NumberToStringUtils
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager
import com.garvebex.read.book.cafe.novel.resources.type.UserSettingType
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.FastClick

class PurchaseSectionView @JvmOverloads constructor(context: Context,attrs : AttributeSet?=null,defStyleAttr : Int=0) : FrameLayout(context,attrs,defStyleAttr), View.OnClickListener {

    /**
     * Set before each purchase callback: 0 for the all-chapters button, 1 for the single-chapter
     * button.
     */
    var type:Int = 0
    var button_subscribeAllChapter: Button? = null
    var button_subscribeThisChapter: Button? = null
    var checkbox_AutoSubscribeNextChapter: TextView? = null
    var ll_AutoSubscribeNextChapter: View? = null
    var desc_AutoSubscribeNextChapter: View? = null
    var textView_readThisChapterNeedCoin: TextView? = null
    var textView_readerAccountBalance: TextView? = null
    /**
     * Assigned by the host after construction. Every call goes through ?., so while it is null,
     * taps change only type and the toggle state.
     */
    var buyChapterInterface: BuyChapterInterface? = null
    init {
        val view = View.inflate(context, R.layout.layout_reader_purchase_section_view,this)
        button_subscribeAllChapter = view.findViewById(R.id.button_subscribeAllChapter)
        button_subscribeThisChapter = view.findViewById(R.id.button_subscribeThisChapter)
        checkbox_AutoSubscribeNextChapter = view.findViewById(R.id.checkbox_AutoSubscribeNextChapter)
        ll_AutoSubscribeNextChapter = view.findViewById(R.id.ll_AutoSubscribeNextChapter)
        desc_AutoSubscribeNextChapter = view.findViewById(R.id.desc_AutoSubscribeNextChapter)
        textView_readThisChapterNeedCoin = view.findViewById(R.id.textView_readThisChapterNeedCoin)
        textView_readerAccountBalance = view.findViewById(R.id.textView_readerAccountBalance)
        button_subscribeAllChapter?.setOnClickListener {
            if (!FastClick.isFastClick()) {
                type = 0
                //是否有自动购买偏好设置
                val open = UserInfoManager.getUserSettingOpenType(UserSettingType.SUBSCRIBE, 0)
                // The TextView's selected state serves as the checkbox value and is mapped to 1 or
                // 0 to compare with the stored setting, which defaults to 0 here. For example,
                // stored 0 with the box selected gives s = 1, so setAutoBuy(1) runs before
                // buyAllChapter.
                val s = if (checkbox_AutoSubscribeNextChapter!!.isSelected) 1 else 0
                if (open != s) {
                    //用户设置有改变(修改自动购买偏好)
                    buyChapterInterface?.setAutoBuy(s)
                }
                buyChapterInterface?.buyAllChapter()
            }
        }
        // Unlike the all-chapters button, this handler has no FastClick check.
        button_subscribeThisChapter?.setOnClickListener {
            type = 1
            val open = UserInfoManager.getUserSettingOpenType(UserSettingType.SUBSCRIBE, 0)
            val s = if (checkbox_AutoSubscribeNextChapter!!.isSelected) 1 else 0
            if (open != s) {
                //用户设置有改变(修改自动购买偏好)
                buyChapterInterface?.setAutoBuy(s)
            }
            buyChapterInterface?.buyThisChapter()
        }

        // The box, its row and its description share one handler, so tapping any of them flips the
        // same toggle.
        checkbox_AutoSubscribeNextChapter?.setOnClickListener(this)
        ll_AutoSubscribeNextChapter?.setOnClickListener(this)
        desc_AutoSubscribeNextChapter?.setOnClickListener(this)

        //标记用户已读到付费章节
        MMKVUserManager.getInstance()
            .saveUserIsReadPayChapter(1)
    }

    override fun onClick(v: View?) {
        if (v == checkbox_AutoSubscribeNextChapter
            || v == ll_AutoSubscribeNextChapter
            || v == desc_AutoSubscribeNextChapter
        ) {
            if (!FastClick.isFastClick()) {
                // The toggle flips first and is then compared with the stored value. When they
                // differ, setAutoBuy gets the inverse of the stored value, which equals the new
                // selection. For example, stored 1 with the box going from selected to unselected
                // calls setAutoBuy(0).
                checkbox_AutoSubscribeNextChapter!!.isSelected =
                    !checkbox_AutoSubscribeNextChapter!!.isSelected

                //获取用户保存的偏好设置
                val open = UserInfoManager.getUserSettingOpenType(UserSettingType.SUBSCRIBE, 0) == 1
                //如果和当前选择不相同，就保存
                if (checkbox_AutoSubscribeNextChapter == null || open != checkbox_AutoSubscribeNextChapter!!.isSelected) {
                    //用户设置有改变(修改自动购买偏好)
                    buyChapterInterface?.setAutoBuy(if (open) 0 else 1)
                }
            }
        }
    }

    /**
     * pric is the coin price and priceVoucher the voucher price. Values below 2 use the singular
     * string, and the voucher part is added only when it is above 0. For example, (1, 3) gives "1
     * coin-singular / 3 voucher-plural". At the end, the toggle is selected when the stored
     * SUBSCRIBE value is 1 or missing (default -1). The click handlers read with default 0
     * instead, so with nothing stored, buying with the toggle still selected calls setAutoBuy(1).
     */
    fun setData(pric: Int, priceVoucher: Int) {
        val coinVolume = StringBuilder()
        var userCoinPriceStr = context.getString(R.string.main_book_coin_txt_plural)
        if (pric < 2) {
            userCoinPriceStr = context.getString(R.string.main_book_coin_txt)
            coinVolume.append(pric).append(" ").append(userCoinPriceStr)
        }else{
            coinVolume.append(pric).append(" ").append(userCoinPriceStr)
        }

        if (priceVoucher > 0) {
            var userYbbPriceStr = context.getString(R.string.main_book_voucher_txt_plural)
            if(priceVoucher<2){
                userYbbPriceStr =context.getString(R.string.main_book_voucher_txt)
            }
            coinVolume.append(" / ").append(priceVoucher).append(" ").append(userYbbPriceStr)
        }
        textView_readThisChapterNeedCoin?.let {
            it.text =  coinVolume.toString()
        }

        // The plural choice uses coinBalance and archBalance from UserAccountManager, while the
        // shown numbers come from NumberToStringUtils.
        val userCoinStr = if (UserAccountManager.getInstance().userAccountInfo.coinBalance<2) {
            context.getString(R.string.main_book_coin_txt)
        }else{
            context.getString(R.string.main_book_coin_txt_plural)
        }
        val str2 = if (UserAccountManager.getInstance().userAccountInfo.archBalance<2) {
            context.getString(R.string.main_book_voucher_txt)
        }else{
            context.getString(R.string.main_book_voucher_txt_plural)
        }
        textView_readerAccountBalance?.let {
            it.text = NumberToStringUtils.getUserSbNum()+" "+userCoinStr+" / "+NumberToStringUtils.getUserYbbNum()+"  "+str2
        }

        // 获取用户偏好设置
        val open = UserInfoManager.getUserSettingOpenType(
            UserSettingType.SUBSCRIBE,
            -1
        )
        // check为1 或-1 都勾选
        checkbox_AutoSubscribeNextChapter?.isSelected =
            (open == 1 || open == -1)
    }

    /**
     * The host implements this. setAutoBuy receives 1 to turn automatic purchase on and 0 to turn
     * it off.
     */
    interface BuyChapterInterface {
        fun buyAllChapter()
        fun buyThisChapter()
        fun setAutoBuy(userSettingOpenType: Int)
    }

}
