/*
 * Helpers that set view icons: one hides an image view, and the other maps a short icon name to a
 * left compound drawable on a TextView.
 */
package com.garvebex.read.book.cafe.novel.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.Utils

class ChooseResourceDataImage {

    fun UserCategoryIcon(categoryId: Int, imageView: ImageView) {
        // categoryId is not read; the image is always hidden but still takes its layout space.
        imageView.visibility = View.INVISIBLE
    }

    fun UserVipFragmentRightIcon(icon: String?, textView: TextView) {
        var font_id = -1
        if (Utils.isNotBlank(icon) && icon != null) {
            when (icon) {
                "ic_voucher" -> {
                    font_id = R.drawable.ic_voucher
                }
                "ic_book" -> {
                    font_id = R.drawable.ic_book
                }
                "ic_card" -> {
                    font_id = R.drawable.ic_card
                }
                "ic_coin" -> {
                    font_id = R.drawable.ic_coin
                }

            }
        }
        // A value of -1 means a null, blank or unknown name. Passing 0 removes any left drawable,
        // and the top, right and bottom drawables are always cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(if (font_id == -1) 0 else font_id, 0, 0, 0)
    }




}
