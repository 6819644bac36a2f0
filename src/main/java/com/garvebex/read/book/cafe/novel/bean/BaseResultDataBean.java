/*
 * Pairs a payload of type T with the StatusBean that BaseResult.data() tests before returning it.
 */
package com.garvebex.read.book.cafe.novel.bean;

import java.io.Serializable;

public class BaseResultDataBean<T> implements Serializable {
    public T data;
    public StatusBean status;
}
