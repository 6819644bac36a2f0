/*
 * Serializable catalog row holding a chapter title, a content id, a sort value and int buy and
 * free flags.
 */
package com.garvebex.read.book.cafe.novel.resources.reader;

import java.io.Serializable;

public class CatalogBean implements Serializable {
    public String title;
    public String contentId;
    public int isBuy;
    public int sort;
    public int isFree;
}
