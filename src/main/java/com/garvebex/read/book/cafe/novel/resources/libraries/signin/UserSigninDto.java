/*
 * Serializable sign-in state with totals plus two lists, continueSigns and daySigns, of per-entry
 * reward and flag records.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.signin;

import java.io.Serializable;
import java.util.List;

public class UserSigninDto implements Serializable {

    public int signDayNum;
    public int signCard;
    public List<ContinueSignsBean> continueSigns;
    public List<DaySignsBean> daySigns;

    public static class ContinueSignsBean implements Serializable{

        public int rewardNum;
        public int isGet;

    }

    public static class DaySignsBean implements Serializable {

        public int isMendSign;
        public int rewardNum;
        public int isSign;
        /**
         * A boolean that defaults to false, unlike the int flags beside it.
         */
        public boolean select = false;
    }
}
