/*
 * Generic reply envelope with a numeric code, a message, a total count and a payload of type T in
 * source.
 */
package com.garvebex.read.book.cafe.novel.bean;

import java.io.Serializable;

public class HttpResult<T> implements Serializable {

    public int    code;
    public String message;
    public int total;
    public T      source;

}
