/*
 * Serializable chapter-list entry that also serves as a multi-type item for the adapter library's
 * MultiItemEntity lists.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ChapterByListSuccessBean implements MultiItemEntity, Serializable {

    public String contentId;
    public String title;
    public int price;
    public int isBuy;
    public int isFree;
    public int contentType;
    public int isRead;

    public int sort;
    public String bookId;


    /**
     * Returns contentType as the view type, so the adapter picks each row's layout from the
     * chapter's content type.
     */
    @Override
    public int getItemType() {
        return contentType;
    }
}
