/*
 * Serializable reading-history entry: read time, order and id sit on the outer bean, and the
 * book's details sit in the nested AppBookBean, whose category reuses the bookstore category type.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreCategoryBean;

import java.io.Serializable;

public class UserReadRecordBean implements Serializable {


    /**
     * appBook : {"authorName":"string","bookId":"string","bookTitle":"string","category":{"categoryId":1,"title":"string","value":"string","type":"string"},"coverUrl":"string","sold":0,"userId":"string","wordCount":0}
     * cOrder : 0
     * id : 0
     * readTime : string
     */

    public AppBookBean appBook;
    public int cOrder;
    public int id;
    public String readTime;


    /**
     * Non-static inner class, so each AppBookBean is tied to an enclosing UserReadRecordBean
     * instance. Here bookId and userId are Strings, while sold, wordCount and isCollect are ints.
     */
    public class AppBookBean implements Serializable {
        /**
         * authorName : string
         * bookId : string
         * bookTitle : string
         * category : {"categoryId":1,"title":"string","value":"string","type":"string"}
         * coverUrl : string
         * sold : 0
         * userId : string
         * wordCount : 0
         */

        public String authorName;
        public String bookId;
        public String bookTitle;
        public BookStoreCategoryBean category;
        public String coverUrl;
        public int isCollect;
        public int sold;
        public String userId;
        public int wordCount;
    }




}
