/*
 * Holds deep-link fields: from, adowner, bookId and an int chapterSort.
 */
package com.garvebex.read.book.cafe.novel.bean;

import java.io.Serializable;

/*
 * 深度跳转
 * */
public class DeepLinkBean implements Serializable {
    public String from;
    public String adowner;
    public String bookId;
    public int chapterSort;
}
