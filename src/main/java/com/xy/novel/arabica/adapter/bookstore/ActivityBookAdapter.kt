/*
 * Binds each ActivityBookDto row for BaseQuickAdapter. convert loads the cover through
 * GlideLoadUtils and sets the title. It then recolors the title from activityInfo when that holds
 * a non-blank color string. activityInfo comes from setActivityInfo or the field, and convert
 * reads it on every bind.
 */
package com.xy.novel.arabica.adapter.bookstore

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.resources.activity.ActivityBookDto
import com.garvebex.read.book.cafe.novel.resources.activity.ActivityInfo
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils

class ActivityBookAdapter(layoutResId:Int, data:List<ActivityBookDto?>?) : BaseQuickAdapter<ActivityBookDto?, BaseViewHolder>(
    layoutResId, data as MutableList<ActivityBookDto?>?) {
    /**
     * Null until set; while it is null, titles keep the layout's text color.
     */
    @JvmField
    var activityInfo: ActivityInfo? = null

    public override fun convert(holder:BaseViewHolder, dto:ActivityBookDto?) {
        GlideLoadUtils.getInstance().glideLoad(
            context, dto?.coverUrl, holder.getView(R.id.book_cover), false)
        holder.setText(R.id.book_name, dto?.bookTitle)
        // The local copy lets the compiler smart-cast the mutable property to non-null.
        val activityInfo = activityInfo
        // A color string that Color.parseColor cannot parse makes it throw
        // IllegalArgumentException.
        if (activityInfo != null && Utils.isNotBlank(activityInfo.bookDescTextColor)) {
            (holder.getView<View>(R.id.book_name) as TextView).setTextColor(Color.parseColor(activityInfo.bookDescTextColor))
        }
    }

    fun setActivityInfo(activityInfo:ActivityInfo) {
        this.activityInfo = activityInfo
    }
}
