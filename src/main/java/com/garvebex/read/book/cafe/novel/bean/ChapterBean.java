/*
 * Carries one chapter as the server sends it: its identity, its content, cp_info and a
 * BookInfoBean summary of the book. Two nested types link to neighboring chapters, and each holds
 * the same content_id, title and sort trio as the chapter itself. Apart from price and
 * is_can_cache, the ids, sort and counts are strings, so numeric use needs parsing. The toString
 * methods print only identity fields.
 */
package com.garvebex.read.book.cafe.novel.bean;

import com.garvebex.read.book.cafe.novel.resources.reader.CpEntity;

import java.io.Serializable;

public class ChapterBean implements Serializable {

    public String book_id;
    public String book_title;
    public String content_id;
    public String title;
    /**
     * sort is text here and also in both neighbor links, so ordering by it compares strings unless
     * it is parsed first.
     */
    public String sort;
    public int    price;
    public String content;
    public CpEntity cp_info;
    public BookInfoBean book_info;
    public LastChapterBean last_chapter;
    public NextChapterBean next_chapter;
    public int is_can_cache;
    public String local_chapter_index;

    public static class BookInfoBean implements Serializable {
        public String book_id;
        public String book_title;
        public String author_name;
        public String join_bookcase;
        public String writing_process;
        public String category_id_1;
        public String category_name_1;
        /**
         * chapter_count is a String, unlike ChapterCountBean.chapterCount, which is an int.
         */
        public String chapter_count;
    }

    /**
     * Holds only content_id, title and sort, just like NextChapterBean, and its toString quotes
     * each value.
     */
    public static class LastChapterBean implements Serializable {
        public String content_id;
        public String title;
        public String sort;

        @Override
        public String toString() {
            return "LastChapterBean{" +
                    "content_id='" + content_id + '\'' +
                    ", title='" + title + '\'' +
                    ", sort='" + sort + '\'' +
                    '}';
        }
    }

    public static class NextChapterBean implements Serializable {
        public String content_id;
        public String title;
        public String sort;

        @Override
        public String toString() {
            return "NextChapterBean{" +
                    "content_id='" + content_id + '\'' +
                    ", title='" + title + '\'' +
                    ", sort='" + sort + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // content, price and the nested beans are left out, so a log line stays short even when a
        // full chapter text is loaded.
        return "ChapterBean{" +
                "book_id='" + book_id + '\'' +
                ", content_id='" + content_id + '\'' +
                ", title='" + title + '\'' +
                ", sort='" + sort + '\'' +
                ", book_title='" + book_title + '\'' +
                '}';
    }
}
