/*
 * Binds the user page's bottom menu rows: title text, a red-dot badge shown when isRed is true,
 * and a divider line hidden on the last item.
 */
package com.garvebex.read.book.cafe.novel.adapter.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.resources.user.MenuBean

class UserFragmentBottomQuickAdapter(layoutResId: Int, data: List<MenuBean>?) : BaseQuickAdapter<MenuBean, BaseViewHolder>(layoutResId, data as MutableList<MenuBean>?) {
    public override fun convert(helper: BaseViewHolder, item: MenuBean) {
        if (data != null) {
            // == uses equals, so any item equal to the last one also hides its divider, not just
            // the final row.
            if (item == data[data.size - 1]) {
                helper.setVisible(R.id.line, false)
            } else {
                helper.setVisible(R.id.line, true)
            }
        }
        helper.setText(R.id.textView_bottomTitle, item.bottomTitle)
                .setVisible(R.id.imageView_msgPoint, item.isRed)
    }
}
