/*
 * Holds the top level of a server reply: the status-and-payload pair in result, plus paging
 * counters.
 */
package com.garvebex.read.book.cafe.novel.bean;

import java.io.Serializable;

public class BaseResultBean<T> implements Serializable {
    public BaseResultDataBean<T> result;
    public int num;
    public int cur_page;
    /**
     * Unlike the other counters, total_num is a String, so it must be parsed before doing
     * arithmetic on it.
     */
    public String total_num;
    public int total_page;


    @Override
    public String toString() {
        // The null check lets a reply without result print data=null instead of throwing.
        return "BaseResultBean{" +
                "result=" + result +
                ", data=" + (result == null ? null : result.data) +
                ", num=" + num +
                ", cur_page=" + cur_page +
                ", total_num='" + total_num + '\'' +
                ", total_page=" + total_page +
                '}';
    }
}
