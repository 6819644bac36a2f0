/*
 * A View.OnClickListener whose implementers must supply onClick themselves.
 */
package com.garvebex.read.book.cafe.novel.config.base

import android.view.View

interface LazyPresenter : View.OnClickListener {
    override fun onClick(v: View?)
}
