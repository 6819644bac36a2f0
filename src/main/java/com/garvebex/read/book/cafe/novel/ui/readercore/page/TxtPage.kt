/*
 * Models one page of a chapter: its metadata, text blocks, factories that build Texts views, ad
 * views, and clause ranges used for selection highlighting. Pages are pooled like Texts: obtain
 * takes one from a shared linked free list or builds a new one through the private constructor,
 * and recycle clears a page and pushes it back. Selection flows through setSelect, which records a
 * clause and calls the callback registered at that clause's textIndex. notifyShowSelectColor
 * replays every recorded clause, and copy produces a pooled page carrying only the metadata
 * fields.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.page

import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min

/**
 * 每页
 */
class TxtPage private constructor() {
//--------------------------------------目录实体=============================================
    var position: Int = 0
    var title: String? = null
    var chapterIndex: Int = 0
    /**
     * Uses exact equality, so a contentType that combines this bit with another flag does not
     * count.
     */
    val isFullScreenAd: Boolean
        get() {
            return contentType == CONTENT_TYPE_FULL_SCREEN_AD
        }
    val isHeadpage: Boolean
        get() {
            return contentType == TxtPage.CONTENT_TYPE_TITLE
        }

    var contentType: Int = TxtPage.CONTENT_TYPE_INVALID //指示页内容，0 无效，1 普通，2 全屏广告，4 标题，8 尾页

    val textList: MutableList<CharSequence> = mutableListOf<CharSequence>()
    /**
     * Nullable factories that build a Texts view for a given page when called.
     */
    val textViews: MutableList<((t: TxtPage) -> Texts)?> = mutableListOf<((t: TxtPage) -> Texts)?>()
    val adView: MutableList<AdViewGroup> = mutableListOf<AdViewGroup>()
    var nextPage: TxtPage? = null

    /**
     * CopyOnWriteArrayList lets these lists be iterated while entries are added or removed,
     * because iteration runs over a snapshot.
     */
    val selectClauseList:CopyOnWriteArrayList<Clause> = CopyOnWriteArrayList<Clause>()
    /**
     * Looked up by a clause's textIndex with getOrNull, so an index with no registered callback is
     * skipped instead of throwing.
     */
    val selectChangeCallback:CopyOnWriteArrayList<(Clause)->Unit> = CopyOnWriteArrayList<(Clause)->Unit>()
    val clauseList: MutableList<Clause> = mutableListOf<Clause>() // 分割后的子句

    fun notifyShowSelectColor()
    {
        // Invokes the callback list of each clause's own txtPage, which need not be this page.
        selectClauseList.forEach { clause ->
            clause.txtPage.selectChangeCallback.getOrNull(clause.textIndex)?.invoke(clause)
        }
    }

    class Clause(
        var txtPage : TxtPage,
        var index:Int = -1,
        var textIndex:Int,
        var start:Int,
        var end:Int,
        var intact: Boolean = true  // clause是否完整
    ) {
        var select: Boolean = false
    }
//==================================================================================

//--------------------------------------==成员变量=============================================
    private fun reset() {
        // Returns the fields to their constructor values, with contentType 0 being
        // CONTENT_TYPE_INVALID; each ad view's recycle runs before the list is emptied.
        position = 0
        title = null
        contentType = 0
        chapterIndex = 0
        adView.forEach {
            it.recycle() // 回收
        }
        adView.clear()
        textViews.clear()
        textList.clear()
        selectClauseList.clear()
        selectChangeCallback.clear()
        clauseList.clear()
        nextPage = null
    }
//==================================================================================
//--------------------------------------==方法=============================================
    private fun split(textIndex:Int, txtContent:CharSequence, start:Int)
    {
        // Recursively cuts the text into clauses of at most 50 characters, numbering them by
        // clauseList size. For length 120 from 0 it adds 0-50, 50-100 and 100-120, then stops when
        // start reaches 150.
        if(start >= txtContent.length - 1)
            return

        val index = txtContent
        val maxl = 50
        var start = start
        if(index.length > maxl){
            // min keeps the last clause's end at the text length.
            val clause = Clause(this, clauseList.size,textIndex, start, min(start+maxl, index.length))
            clauseList.add(clause)
            split(textIndex, txtContent, start + maxl)
        }
        else {
            val clause = Clause(this, clauseList.size,textIndex, start, index.length)
            clauseList.add(clause)
        }
    }

    fun setSelect(select:Boolean = true, clause: Clause)
    {
        // A clause is recorded at most once, so selecting it again only re-fires the callback.
        if(!selectClauseList.contains(clause)){
            selectClauseList.add(clause)
        }
        // With select false the clause is still recorded for a later notifyShowSelectColor, but no
        // callback runs now.
        if(select)
            clause.txtPage.selectChangeCallback.getOrNull(clause.textIndex)?.invoke(clause)
    }

    fun recycle(){
        // As in Texts, reset runs even when the pool is full, and the duplicate check keeps a page
        // from being linked twice and closing the list into a loop.
        synchronized(sPoolSync) {
            // 缓存池未满
            if (sPoolSize < sMaxPoolSize) {
                // 不在list中，则添加到链表中
                if (contain(sPool, this)) {
                    LogUtils.logi("already contain")
                } else {
                    next = sPool
                    sPool = this
                    sPoolSize++
                }
            }

            // 复位
            this.reset()
        }
    }

    /**
     * 单个状态判断
     */
    private fun contain(cache: TxtPage?, target: TxtPage?): Boolean {
        // Recursive walk from the head along next; it ends with false at null.
        if(cache != null) {
            if (cache == target)
                return true

            return contain(cache.next, target)
        }
        return false
    }

    override fun toString(): String {
        return "TxtPage{" +
                "position=" + position +
                ", title='" + title + '\''.toString() +
                ", chapterIndex=" + chapterIndex +
                ", isHeadPage=" + isHeadpage +
                ", contentType=" + contentType +
                '}'.toString()
    }
//==================================================================================
    //-------------------------------------- 取值类型=============================================
    companion object {

        const val CONTENT_TYPE_INVALID = 0
        const val CONTENT_TYPE_COMMON = 1 // 普通
        const val CONTENT_TYPE_FULL_SCREEN_AD = 2 // 正文内全屏广告页
        const val CONTENT_TYPE_TITLE = 4 // 正文标题页
        const val CONTENT_TYPE_LAST = 8 // 尾页或末页
        const val CONTENT_TYPE_INTER_CHAPTER = 16//章节内广告
        const val CONTENT_TYPE_PHOTO_TEXT = 32//图文推荐
        const val CONTENT_TYPE_INDEPENDENT_AD = 64//独立广告（目前只用于图文广告阅读时长获取）
        const val CONTENT_TYPE_VIP_TIP = 128//开通VIP 提示
        const val CONTENT_TYPE_CHAPTER_END = 1024//章末广告
        const val CONTENT_TYPE_INTER_CHAPTER_5 = 2048//第五页章节内广告

        const val CONTENT_TYPE_CHAPTER_END_RECOMMEND = 4096//章末推荐
//======================================================================================
//--------------------------------------==池化=============================================
        private val sPoolSync = Any()
        private var sPool: TxtPage? = null
        private var sPoolSize = 0

        // 最大缓存数
        private val sMaxPoolSize = 50
//======================================================================================

        @JvmStatic
        fun obtain(): TxtPage {
            // Pooled pages were reset when recycled, so the page returned is blank whether pooled
            // or new.
            synchronized(sPoolSync) {
                if (sPool != null) {
                    val s = sPool as TxtPage
                    sPool = s.next
                    s.next = null
                    sPoolSize--
                    return s
                }
            }
            return TxtPage()
        }

        /**
         * Unlinks the whole pool at once; the pages in it stay reset.
         */
        fun release() {
            synchronized(sPoolSync) {
                sPool = null
                sPoolSize = 0
            }
        }
    }

    /**
     * Link to the following page in the free list; null while the page is in use.
     */
    private var next: TxtPage? = null
}

/**
 * Copies only the four metadata fields; texts, clauses, callbacks and ads stay empty on the new
 * page, and a null receiver still yields a blank page.
 */
fun TxtPage?.copy(): TxtPage {
    val target = TxtPage.obtain()
    if (this == null) {
        return target
    }
    target.let {
        it.position = this.position
        it.title = this.title
        it.contentType = this.contentType
        it.chapterIndex = this.chapterIndex
    }
    return target
}
