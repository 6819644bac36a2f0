/*
 * Serializable chapter record with its own content and price, plus id, hash and order values for
 * the previous and next chapters. Its names mix camelCase and snake_case.
 */
package com.garvebex.read.book.cafe.novel.resources.reader;

import java.io.Serializable;

public class SimpleChapterBean  implements Serializable {

    public String lastContentHash;
    public String nextContentId;
    public int nextOrder;
    public int chapterCount;
    public int sort;
    public String bookTitle;
    public String contentHash;
    public int last_order;
    public String contentId;
    public String title;
    public int isFree;
    /**
     * A boolean here, while the other chapter beans use an int isRead.
     */
    public boolean isRead;
    public String bookId;
    public int priceVoucher;
    public int price;
    public String content;
    public int isBuy;
    public String last_content_id;
    public String nextContentHash;
    public String preContentId;
    public int preOrder;
}
