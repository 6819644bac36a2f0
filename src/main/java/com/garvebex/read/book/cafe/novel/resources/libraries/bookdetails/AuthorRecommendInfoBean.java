/*
 * Serializable wrapper around a list of SourceBean entries, each a flat record of one user's
 * profile, book title and counters.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails;

import java.io.Serializable;
import java.util.List;

public class AuthorRecommendInfoBean implements Serializable {

    public List<SourceBean> source;

    public static class SourceBean implements Serializable {

        /**
         * Integer rather than int, so it can be null when absent.
         */
        public Integer userId;
        public String headimgurl;
        public String userName;
        public int isApprove;
        public String bookTitle;
        public int identity;
        public int postion;
        public int totalCoinReward;
        public int fansNum;
        public int realFansNum;

    }
}
