/*
 * Pairs a language abbreviation with its display name for a language list.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class OpenedLanguageDto implements Serializable {
    /**
     * 替换语言缩写
     */
    public String language;
    /**
     * 替换语言名称
     */
    public String txt;
}
