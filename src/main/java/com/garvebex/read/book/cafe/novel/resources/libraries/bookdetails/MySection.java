/*
 * Section entry for the adapter library's sectioned lists that wraps either a header title or a
 * chapter bean. The header flag, chapter and title are fixed by the constructor and exposed only
 * through getters.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.io.Serializable;

public class MySection extends JSectionEntity implements Serializable {
    private ChapterByListSuccessBean chapterByListSuccessBean;

    private String hearTitle;

    public ChapterByListSuccessBean getCharpterSectionBean() {
        return chapterByListSuccessBean;
    }

    public String getHearTitle() {
        return hearTitle;
    }


    private boolean isHeader;

    public MySection(boolean isHeader, ChapterByListSuccessBean chapterByListSuccessBean, String hearTitle) {
        this.isHeader = isHeader;
        this.chapterByListSuccessBean = chapterByListSuccessBean;
        this.hearTitle = hearTitle;
    }

    /**
     * Reports the flag given to the constructor, so the adapter treats this entry as a header row
     * when it is true.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
