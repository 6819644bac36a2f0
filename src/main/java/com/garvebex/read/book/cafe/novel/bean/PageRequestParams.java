/*
 * Paging input that starts at page 1 with 20 items per page unless changed.
 */
package com.garvebex.read.book.cafe.novel.bean;

import java.io.Serializable;

public class PageRequestParams implements Serializable {

    public int page = 1;
    public int num  = 20;
}
