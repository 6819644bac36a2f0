/*
 * Generic serializable page of results, holding total, pages, size and current counters plus rows
 * of type T.
 */
package com.garvebex.read.book.cafe.novel.resources.main;

import java.io.Serializable;
import java.util.List;

public class MainListDataBean<T> implements Serializable {

    public int total;
    public int pages;
    public int size;
    public int current;
    public List<T> rows;
}
