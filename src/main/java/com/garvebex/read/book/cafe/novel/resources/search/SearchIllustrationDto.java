/*
 * Serializable holder of one illustration search hit, with public fields read and written directly
 * and no behaviour.
 */
package com.garvebex.read.book.cafe.novel.resources.search;

import java.io.Serializable;

public class SearchIllustrationDto implements Serializable{

    public int userId;

    public String authorName;

    public int commentNum;

    public int collectNum;

    public String bookId;

    public int likeNum;

    public String roleName;

    public String createTime;

    public String insetTitle;

    public String editAccountName;

    public String insetIntro;

    public String updateTime;

    public int level;

    public String roleLabel;

    public int type;

    public String insetUrl;

    /**
     * An int here, whereas ClassifiedSearchDto stores insetId as a String, so copying between them
     * needs a conversion.
     */
    public int insetId;

    public int isDelete;

    public int state;

    public int rewardNum;

    public int isOnline;
}
