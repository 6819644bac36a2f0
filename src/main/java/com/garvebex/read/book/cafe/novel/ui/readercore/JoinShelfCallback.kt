/*
 * Handles the reply to an add-to-bookshelf request made from the reader screen. A failure only
 * shows an optional toast; a reply containing "success" shows an optional toast, marks the book as
 * collected on the bottom bar and runtime bean, hides the settings panel's add button, and posts a
 * bookshelf refresh event.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore

import android.view.View
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.INetCommCallback
import org.greenrobot.eventbus.EventBus

class JoinShelfCallback constructor(
    private val showToast: Boolean,
    private val activity: ReaderBookActivity,
) : INetCommCallback<String> {

    override fun onError(code: Int, errDesc: String) {
        // 加入失败Toast
        if (showToast) {
            ToastUtils.showShort(activity.getString(R.string.main_join_book_shelf_fail))
        }
    }

    override fun onResponse(response: String) {
        // Any reply without "success" is ignored, with no toast and no state change.
        if (response.contains("success")) {
            // 加入成功Toast
            if (showToast) {
                ToastUtils.showShort(activity.getString(R.string.main_join_book_shelf_success))
            }
            // 更新信息。
            activity.llBookReadBottom?.isCollect = 1
            activity.runtimeBean.isCollect = 1
            activity.settings_panel_add2library?.visibility = View.GONE
            // 更新书籍列表。
            EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF)
        }
    }

}
