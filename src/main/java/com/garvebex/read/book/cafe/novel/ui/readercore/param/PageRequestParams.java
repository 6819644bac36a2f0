/*
 * Paging request fields, defaulting to page 1 with 20 items.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.param;

public class PageRequestParams {
    public int page = 1;
    public int num = 20;
}
