/*
 * Holds one chapter's title, link, book id, content id and index, plus the byte range it covers in
 * a text file. All fields are public, and the getters and setters cover only some of them.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.page;

public class TxtChapter {
    public String  title;
    public String  link;
    public String  bookId;

    /*
     * 加载数据时，由于限制了不能全部加载进来，因此只能记录每一章节的起始字节和终止字节
     * */
    public long start; //章节起始的字节
    public long end;   //章节终止的字节

    public String content_id;
    public int chapterIndex;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints only the title and byte range; link, ids and index are left out.
     */
    @Override
    public String toString() {
        return "TxtChapter{" +
                "title='" + title + '\'' +
                ", start=" + start +
                ", end=" + end +
                '}';
    }
}
