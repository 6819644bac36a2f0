/*
 * Routes a banner tap to a screen chosen by an integer jumpId. Ids 1 and 13 open
 * BookDetailActivity with a BookBean serialized under "BUNDLE_NAME", and 11 opens UserVipActivity.
 * Ids 5, 7 to 10 and 12 call MainActivity.setNewIntent with an index, while 0, 2 to 4, 6 and any
 * unlisted id do nothing. The single instance comes from a holder object, and the companion's
 * tab-id values are mutable vars that this file never reads.
 */
package com.garvebex.read.book.cafe.novel.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.garvebex.read.book.cafe.novel.MainActivity
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserVipActivity

class BannerJumpUtils private constructor() {

    companion object{
        @JvmStatic
        val instance: BannerJumpUtils
            get() = BannerJumpUtilsHolder.INSTANCE

        //书城界面 独家tabId
        var BOOKSTORE_EXCLUSIVE_TABID = 1
        //独家tab界面 常读
        var BOOKSTORE_CHANGDU_TABID = 2
        //独家tab界面 免费
        var BOOKSTORE_FREE_TABID = 3
        //书城界面 分类tabId
        var BOOKSTORE_SORT_TABID = 4
        //书城界面 榜单tabId
        var BOOKSTORE_RANKING_TABID = 5
        //书城界面 男生tabId
        var BOOKSTORE_BOY_TABID = 6
        //书城界面 女生tabId
        var BOOKSTORE_GIRL_TABID = 7

        //书城界面 榜单2级tabId
        var BOOKSTORE_RANKING_IN_TABID1 = 47
        var BOOKSTORE_RANKING_IN_TABID2 = 48
        var BOOKSTORE_RANKING_IN_TABID3 = 49
        var BOOKSTORE_RANKING_IN_TABID4 = 50
    }


    object BannerJumpUtilsHolder {
        val INSTANCE = BannerJumpUtils()
    }

    /**
     * A null context builds the intents but skips startActivity through the safe call. The
     * from_card argument is used only by id 11.
     */
    fun bannerJump( mContext: Context?, jumpId: Int, jumpUrl: String?,from_card: String? = "") {
        LogUtils.logi("tracemark13")
        when (jumpId) {
            0 -> {}
            1 -> {
                //作品（详情页）
                val bookBean = BookBean()
                // When jumpUrl is null, string concatenation gives the bookId the text "null".
                bookBean.bookId = "" + jumpUrl
                bookBean.from = "BannerJumpUtils1"
                val intentBookDetail = Intent(mContext, BookDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("BUNDLE_NAME", bookBean)
                intentBookDetail.putExtras(bundle)
                mContext?.startActivity(intentBookDetail)
            }
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {
                // Id 5 passes index 3, while ids 7, 8, 9, 10 and 12 all pass index 0.
                MainActivity.setNewIntent(mContext, 3)
            }
            6 -> {}
            7 -> {
                MainActivity.setNewIntent(mContext, 0)
            }
            8 -> {
                MainActivity.setNewIntent(mContext, 0)
            }
            9 -> {
                MainActivity.setNewIntent(mContext, 0)
            }
            10 -> {
                MainActivity.setNewIntent(mContext, 0)
            }
            // With a null context, id 11 does nothing.
            11 -> if (mContext != null) {
                UserVipActivity.start(mContext,"", from_card)
            }
            12 -> {
                MainActivity.setNewIntent(mContext, 0)
            }
            // jumpUrl must be comma-separated, for example "123,456,2", which gives bookId 123,
            // chapterId 456 and sort 2. A null jumpUrl does nothing.
            13 -> if (jumpUrl != null) {
                //格式：bookId,chapterId,sort
                val linkModel = arrayOf(*jumpUrl.split(",").toTypedArray())
                // The jump is dropped when the first segment is blank. For example, ",456,2"
                // returns here without opening anything.
                if (linkModel.isEmpty() || linkModel.isNotEmpty() && !Utils.isNotBlank(linkModel[0])) {
                    return
                }
                val mBookBean = BookBean()
                mBookBean.bookId = linkModel[0]
                // Missing or blank segments leave the BookBean's defaults in place. For example,
                // "123,,x" sets only bookId.
                if (linkModel.size > 1 && Utils.isNotBlank(linkModel[1])) {
                    mBookBean.chapterId = linkModel[1]
                }
                if (linkModel.size > 2 && Utils.isNotBlank(linkModel[2])) {
                    // Only all-digit text reaches parseInt, so a sort value such as "x" or "-1" is
                    // ignored.
                    if (TextUtils.isDigitsOnly(linkModel[2])) {
                        mBookBean.sort = Integer.parseInt(linkModel[2])
                    }
                }
                mBookBean.from = "BannerJumpUtils2"
                val intentBookDetail = Intent(mContext, BookDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("BUNDLE_NAME", mBookBean)
                intentBookDetail.putExtras(bundle)
                mContext?.startActivity(intentBookDetail)
            }
            else -> {}
        }
    }
}
