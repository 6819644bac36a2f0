package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

/**
 * Chapter record with public fields; bookId, contentId and volumeId are ints here.
 */
public class UserMyChapterInfoBean implements Serializable {

    /**
     * bookId : 423
     * content : <p>tytffyu</p>
     * contentId : 12888
     * contentType : 1
     * isFree : 1
     * sort : 1
     * state : 0
     * title : gtyu
     * volumeId : 822
     * volumeTitle : 第一卷
     * wordsCount : 58
     */

    public int bookId;
    /**
     * May carry markup such as paragraph tags, as in the sample above, not plain text.
     */
    public String content;
    public int contentId;
    public int contentType;
    public int isFree;
    public int sort;
    public int state;
    public String title;
    public int volumeId;
    public String volumeTitle;
    public int wordsCount;
}
