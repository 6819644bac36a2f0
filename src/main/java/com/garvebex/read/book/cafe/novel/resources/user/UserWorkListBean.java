/*
 * Serializable entry for one of the user's works, with public fields for ids, title, author, cover
 * and inset image URLs, state, a popularity value and a category.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreCategoryBean;

import java.io.Serializable;

public class UserWorkListBean implements Serializable {


    /**
     * authorName : string
     * bookId : string
     * bookTitle : string
     * category : {"categoryId":1,"title":"string","value":"string","type":"string"}
     * coverUrl : string
     * state : 0
     * userId : string
     */

    public String authorName;
    public String bookId;
    public String bookTitle;
    /**
     * Reuses the bookstore category bean, as UserReadRecordBean's nested book does.
     */
    public BookStoreCategoryBean category;
    public String coverUrl;
    public int state;
    public String userId;
    public String id;
    public int popularValue;
    public String insetUrl;


}
