/*
 * Serializable event made of a type code and a chapter index.
 */
package com.garvebex.read.book.cafe.novel.resources.reader;

import java.io.Serializable;

public class EventCatalogSubscription implements Serializable {

    public static final int Type_BuyOneChapter = 1;
    public static final int Type_BuyAllChapter = 2;
    public static final int Type_ReloadAllChapter = 3;



    /**
     * Nothing here limits type to the Type_ constants 1, 2 and 3; any int can be stored.
     */
    public int type;
    public int chapterIndex;
}
