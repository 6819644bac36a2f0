/*
 * Shared layout metrics for reader pages: pixel sizes read from dimension resources once at
 * initialization, header and footer geometry, line spacing factors, and content bounds derived
 * from the display size. displayWidth and displayHeight start at zero and must be assigned before
 * the edges, sizes or bottom tip position are read, because those getters recompute from them on
 * every access.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.page

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import com.garvebex.read.book.cafe.novel.ApplicationContext
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.localstorage.SettingManager
import com.garvebex.read.book.cafe.novel.ui.readercore.model.PageMode
import com.garvebex.read.book.cafe.novel.widget.statusbar.StatusBarUtil

object DisPlayParams {

    /**
     * Fetched anew on each access, but the initializers below read resources only once.
     */
    private val context: Context
        get() = ApplicationContext.context()

    val px_4 = context.resources.getDimensionPixelSize(R.dimen.px_4)
    private val px_9 = context.resources.getDimensionPixelSize(R.dimen.px_9)
    private val px_10 = context.resources.getDimensionPixelSize(R.dimen.px_10)
    val px_12 = context.resources.getDimensionPixelSize(R.dimen.px_12)
    val px_20 = context.resources.getDimensionPixelSize(R.dimen.px_20)
    val px_24 = context.resources.getDimensionPixelSize(R.dimen.px_24)
    private val px_30 = context.resources.getDimensionPixelSize(R.dimen.px_30)
    private val px_35 = context.resources.getDimensionPixelSize(R.dimen.px_35)
    val px_40 = context.resources.getDimensionPixelSize(R.dimen.px_40)
    private val page_margin = context.resources.getDimensionPixelSize(R.dimen.page_margin)
    private val px_50 = context.resources.getDimensionPixelSize(R.dimen.px_50)
    private val px_70 = context.resources.getDimensionPixelSize(R.dimen.px_70)
    private val px_80 = context.resources.getDimensionPixelSize(R.dimen.px_80)
    val px_400 = context.resources.getDimensionPixelSize(R.dimen.px_400)


    //刘海屏高度
    val notchHeight: Int = StatusBarUtil.getStatusBarHeight(context)
    /**
     * Read from settings once at initialization; contentTopEdge queries the settings directly
     * rather than this field.
     */
    var pageMode: PageMode? = SettingManager.getInstance().pageMode

    /**
     * Example: with displayHeight 2000 and a footer height plus both footer margins totalling 110,
     * contentBottomEdge is 1890 and contentHeight is 1890 minus contentTopEdge.
     */
    var displayHeight = 0
    /**
     * contentRightEdge mirrors the left edge, so contentWidth is displayWidth minus twice px_35,
     * which is negative while the width is still zero.
     */
    var displayWidth = 0

    //=============================页眉=================================
    val topTipHeight = px_80
    /**
     * Equal margin on all four sides; contentTopEdge adds both its top and bottom.
     */
    val topTipMargin = Rect(page_margin, page_margin, page_margin, page_margin)
    //=============================页脚=================================
    val bottomTipHeight = px_50
    //底部提示栏的底边与底布局之间的距离
    val bottomTipMargin = Rect(page_margin, px_30, page_margin, px_30)


    //=====================================================================================================
    //行间距，固定写死
    val lineSpacingMultiplier = 1.3f   //行间距
    val titleLineSpacingMultiplier = 1.0f  //标题行间距
    val paragraphLineSpacingMultiplier = 2.2f  //段落间距
    val lineSpacingExtra = 1f


    /**
     * 正文内容顶部边界
     */
    val contentTopEdge: Int
        get() = when (SettingManager.getInstance().pageMode) {
            // Scroll mode leaves out the header height. For example, if page_margin were 20 px,
            // the top edge would be 40 in scroll mode and 40 plus topTipHeight otherwise.
            PageMode.SCROLL -> topTipMargin.top + topTipMargin.bottom
            else -> topTipHeight + topTipMargin.top + topTipMargin.bottom
        }

    /**
     * 正文内容底部边界
     */
    val contentBottomEdge
        get() = displayHeight - (bottomTipHeight + bottomTipMargin.top + bottomTipMargin.bottom)

    /**
     * 正文内容左边界
     */
    val contentLeftEdge
        get() = px_35

    /**
     * 正文内容右边界
     */
    val contentRightEdge
        get() = displayWidth - contentLeftEdge

    /**
     * 正文内容高度
     */
    val contentHeight
        get() = contentBottomEdge - contentTopEdge

    /**
     * 正文内容宽度
     */
    val contentWidth
        get() = contentRightEdge - contentLeftEdge

    //==========================顶部信息栏========================
    /**
     * 顶部文章名的顶边
     *
     * @return
     */
    fun getTopTipTopEdge(paint: Paint): Int {
        // Returns the header top margin whatever paint is given.
        return topTipMargin.top
    }


    /**
     * 底部提示栏的顶边
     */
    fun getBottomTipTop(paint: Paint): Float {
        // FontMetrics.bottom is the distance below the baseline, so a baseline at this y keeps the
        // lowest glyph edge bottomTipMargin.bottom above the display bottom.
        return displayHeight - paint.fontMetrics.bottom - bottomTipMargin.bottom
    }

    /**
     * Includes the display size, page mode, tip geometry and line spacing, but not the dimension
     * constants or content edges.
     */
    override fun toString(): String {
        return "DisPlayParams(notchHeight=$notchHeight, pageMode=$pageMode, displayHeight=$displayHeight, displayWidth=$displayWidth, topTipHeight=$topTipHeight, topTipMargin=$topTipMargin, bottomTipHeight=$bottomTipHeight, bottomTipMargin=$bottomTipMargin, lineSpacingMultiplier=$lineSpacingMultiplier)"
    }


}
