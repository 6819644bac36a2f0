/*
 * Serializable pair that joins a bookdetails BookInfoBean with a ChapterContentBean from the
 * reader package.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails;

import com.garvebex.read.book.cafe.novel.resources.reader.ChapterContentBean;

import java.io.Serializable;

/**
 * 阅读完成时推荐书籍数据
 */
public class BookFinishRecommandBean implements Serializable {

    public BookInfoBean book;
    public ChapterContentBean chapter;
}
