/*
 * Carries one hot search entry, a title and book id plus an optional full book-list bean, as
 * public fields.
 */
package com.garvebex.read.book.cafe.novel.resources.search;

import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean;

import java.io.Serializable;

public class HotEntity implements Serializable {

    public String bookTitle;
    public String bookId;
    public BookStoreBookListBean book;
}
