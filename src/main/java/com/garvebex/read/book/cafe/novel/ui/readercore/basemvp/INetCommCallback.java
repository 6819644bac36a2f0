package com.garvebex.read.book.cafe.novel.ui.readercore.basemvp;

/**
 * Result of one reader request: the data on success, or a code and a readable message.
 */
public interface INetCommCallback<T> {

    void onResponse(T response);

    void onError(int code, String errDesc);
}
