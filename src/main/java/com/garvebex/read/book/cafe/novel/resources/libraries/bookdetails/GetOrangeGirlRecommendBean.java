/*
 * Serializable recommendation entry. Unlike the other book beans here, bookId is an int, and the
 * popularity, like and word counts are longs.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class GetOrangeGirlRecommendBean  implements Serializable {

    public int bookId;
    public String bookTitle;
    public String coverUrl;
    public String authorName;
    public long popularValue;
    public long totalLikeNum;
    public long wordCount;
    public int rankingNum;
    public int categoryId2;
    public String plotlabel;
    public String bookIntro;
    @Nullable
    public String score;



}
