/*
 * Holds one chapter's metadata and, once loaded, its text split into paragraph and sentence
 * ranges. An instance is built either from a network listing plus its book, or from a stored brief
 * record. setContentInfo stores the text and runs splitContent. upDateInfo copies metadata, and
 * optionally content, from another instance while keeping this one's id. Equality and hashing use
 * id alone, and Room's @Ignore marks the fields left out of persistence.
 */
package com.garvebex.read.book.cafe.novel.reading

import androidx.databinding.BaseObservable
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.regex.Matcher
import java.util.regex.Pattern

class ChapterBean : BaseObservable, Serializable {
    constructor()

    /**
     * Null response fields fall back to empty or zero. id stays empty, so equals is false against
     * any other instance until an id is assigned.
     */
    constructor(responseBean: ChapterResponseBean, bookInfo: BookBean) : this() {
        netId = responseBean.cpContentId ?: ""
        bookId = bookInfo.id
        bookNetId = bookInfo.bookId
        beforeSize = 0
        size = responseBean.wordsCount?.toLong() ?: 0L
        editTime = responseBean.editTime ?: 0L
        sort = responseBean.sort ?: 0
        title = responseBean.title ?: ""
        contentLoadComplete = false
        content = ""
        paragraphs = mutableListOf()
        sentence = mutableListOf()
        changeType = SELF_CHANGE
    }

    /**
     * Copies only the stored fields; the text and range lists stay empty and changeType stays
     * NO_CHANGE.
     */
    constructor(briefBean: ChapterBriefBean) : this() {
        this.id = briefBean.id
        this.netId = briefBean.netId
        this.bookId = briefBean.bookId
        this.bookNetId = briefBean.bookNetId
        this.beforeSize = briefBean.beforeSize
        this.size = briefBean.size
        this.editTime = briefBean.editTime
        this.sort = briefBean.sort
        this.title = briefBean.title
        this.contentLoadComplete = briefBean.contentLoadComplete
    }

    @PrimaryKey
    var id: String = ""

    var netId: String = ""
    var bookId: String = ""
    var bookNetId: String = ""
    var sort: Int = 1
    var title: String = ""

    var content: String = ""
    /**
     * Each paragraph is a [start, end) range of content that includes its trailing newline.
     */
    var paragraphs = mutableListOf<ParagraphBean>()
    var sentence = mutableListOf<SentenceBean>()
    @Ignore
    var changeType: Int = NO_CHANGE
    @Ignore
    var showParagraph = mutableListOf<ParagraphBean>()
    @Ignore
    var showSentence = mutableListOf<SentenceBean>()
    @Ignore
    var showContent: String = ""

    @Ignore
    var rows: List<RowBean> = emptyList()
    var beforeSize: Long = 0L
    var size: Long = 0L
    var editTime: Long = 0L

    //章节内容是否拉取完成
    var contentLoadComplete = false


    //book开始
    @Ignore
    var startAtBook: Boolean = false

    //book结束
    @Ignore
    var endAtBook: Boolean = false

    var needSubscribe: Boolean = false

    /**
     * Example: "Hi.\nAB" gives paragraphs [0,4) and [4,6), and sentences [0,4) "Hi.\n" and [4,6)
     * "AB".
     */
    private fun splitContent() {
        paragraphs.clear()
        sentence.clear()
        if (content.isNotEmpty()) {
            val linePattern = Pattern.compile("\n")
            val matchers = linePattern.matcher(content)
            var paragraphStart = 0
            while (matchers.find()) {
                val lineEnd = matchers.end()
                paragraphs.add(ParagraphBean().apply {
                    start = paragraphStart
                    end = lineEnd
                })
                paragraphStart = lineEnd
            }
            // Text after the last newline becomes a final paragraph; content ending in a newline
            // adds no empty one.
            if (paragraphStart < content.length) {
                paragraphs.add(ParagraphBean().apply {
                    start = paragraphStart
                    end = this@ChapterBean.content.length
                })
            }

            paragraphs.forEach {
                // Matches both full-width and ASCII sentence-ending marks.
                val pattern = Pattern.compile("[。！？；….!?]")
                val stringContent = content.substring(it.start, it.end)
                val sentenceMatcher = pattern.matcher(stringContent)
                val sentenceList = mutableListOf<SentenceBean>()

                var sentenceStart = 0
                while (sentenceMatcher.find()) {
                    val sentenceEnd = sentenceMatcher.end()
                    // A mark closing a piece of two chars or fewer is skipped without moving
                    // sentenceStart, so "A!B!" yields one sentence [0,4).
                    if (sentenceEnd - sentenceStart > 2) {
                        sentenceList.add(SentenceBean().apply {
                            // Offsets found in the paragraph substring are shifted by it.start to
                            // index into the whole content.
                            start = it.start + sentenceStart
                            end = it.start + sentenceEnd
                            content = this@ChapterBean.content.substring(start, end)

                        })
                        sentenceStart = sentenceEnd
                    }
                }
                // Leftover text after the last mark is appended to the previous sentence, or
                // becomes the only sentence if none was found.
                if (it.start + sentenceStart < it.end) {
                    if (sentenceList.isEmpty()) {
                        sentenceList.add(SentenceBean().apply {
                            start = it.start + sentenceStart
                            end = it.end
                            content = this@ChapterBean.content.substring(start, end)
                        })
                    } else {
                        sentenceList.last().run {
                            end = it.end
                            content = this@ChapterBean.content.substring(start, end)
                        }
                    }
                }
                sentence.addAll(sentenceList)
            }
        }
    }

    /**
     * 用新的章节信息更新本章节，changeDetail 为 true 时连同内容一起更新
     */
    fun upDateInfo(newChapterInfo: ChapterBean, changeDetail: Boolean = false) {
        // id is not copied, so this instance keeps its identity.
        this.netId = newChapterInfo.netId
        this.bookId = newChapterInfo.bookId
        this.bookNetId = newChapterInfo.bookNetId
        this.beforeSize = newChapterInfo.beforeSize
        this.size = newChapterInfo.size
        this.editTime = newChapterInfo.editTime
        this.sort = newChapterInfo.sort
        this.title = newChapterInfo.title

        // changeType is copied even when changeDetail is false.
        this.changeType = newChapterInfo.changeType

        if (changeDetail) {
            this.contentLoadComplete = newChapterInfo.contentLoadComplete
            this.content = newChapterInfo.content
            // Assigns the other instance's lists themselves, so both instances then share the same
            // list objects.
            this.paragraphs = newChapterInfo.paragraphs
            this.sentence = newChapterInfo.sentence
        }
    }

    fun setContentInfo(responseBean: ChapterDetailResponseBean) {
        // Null content becomes empty, which leaves paragraphs and sentence cleared and empty.
        contentLoadComplete = true
        content = responseBean.content ?: ""
        splitContent()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so subclasses never compare equal.
        if (other?.javaClass != ChapterBean::class.java) return false
        other as ChapterBean
        // An empty id compares unequal even to another empty id; only the same reference matches.
        return if (id.isEmpty()) {
            false
        } else id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * 内容没有变化
         */
        const val NO_CHANGE: Int = 1

        /**
         * 所属书籍本身带来的修改
         */
        const val FOLLOW_CHANGE: Int = 2

        /**
         * 章节自己产生的修改
         */
        const val SELF_CHANGE: Int = 3
    }
}
