/*
 * Binds preference tab labels for items that may be null, setting each label's text and selected
 * state.
 */
package com.garvebex.read.book.cafe.novel.adapter.user

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.resources.user.UserPreferenceInfoBean

class UserPreferenceTabQuickAdapter(layoutResId: Int, data: List<UserPreferenceInfoBean?>?) : BaseQuickAdapter<UserPreferenceInfoBean?, BaseViewHolder>(layoutResId, data as MutableList<UserPreferenceInfoBean?>?) {
    public override fun convert(helper: BaseViewHolder, item: UserPreferenceInfoBean?) {
        // name is shown unless it is null or empty, in which case title is used; a null item
        // passes null text.
        helper.setText(R.id.bookStore_rankingTabText, if (TextUtils.isEmpty(item?.name)) item?.title else item?.name)
        // The view's selected flag drives the tab's selected look; only isSelect == 1 selects it,
        // and a null item stays unselected.
        helper.getView<TextView>(R.id.bookStore_rankingTabText)?.isSelected = item != null && item.isSelect == 1
    }
}
