/*
 * Generic serializable holder pairing an int code with a payload of type T.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.network;

import java.io.Serializable;

public class HttpResult<T> implements Serializable {
    public int code;
    public T source;
}
