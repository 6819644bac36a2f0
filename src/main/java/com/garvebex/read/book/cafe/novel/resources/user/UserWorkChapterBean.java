/*
 * Serializable chapter listing for one volume. The volume id and title sit on the outer bean,
 * along with a list of checked chapters and a list of drafts, both typed as the nested
 * ChapterCheckListBean.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;
import java.util.List;

public class UserWorkChapterBean implements Serializable {

    /**
     * chapterCheckList : [{"contentId":"string","contentType":0,"editTime":"string","id":"string","isFree":0,"state":0,"title":"string","volumeId":0,"volumeTitle":"string","wordsCount":0}]
     * chapterDraftList : [{"contentId":"string","contentType":0,"editTime":"string","id":"string","isFree":0,"state":0,"title":"string","volumeId":0,"volumeTitle":"string","wordsCount":0}]
     * volumeId : 0
     * volumeTitle : string
     */

    public int volumeId;
    public String volumeTitle;
    public List<ChapterCheckListBean> chapterCheckList;
    /**
     * Drafts reuse ChapterCheckListBean, so both lists carry the same fields.
     */
    public List<ChapterCheckListBean> chapterDraftList;


    /**
     * Non-static inner class, so each element needs an enclosing UserWorkChapterBean. Its state is
     * a boxed Integer that may be null, so check it before unboxing.
     */
    public class ChapterCheckListBean implements Serializable {
        /**
         * contentId : string
         * contentType : 0
         * editTime : string
         * id : string
         * isFree : 0
         * state : 0
         * title : string
         * volumeId : 0
         * volumeTitle : string
         * wordsCount : 0
         */

        public String contentId;
        public Integer state;
        public String id;
        public int volumeId;
        public String title;
        public int wordsCount;
        public int isFree;
        public String volumeTitle;
        public int contentType;
        public String editTime;
    }
}
