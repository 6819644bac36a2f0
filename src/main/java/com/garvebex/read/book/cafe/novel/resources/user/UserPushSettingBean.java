/*
 * Serializable push-setting list: the outer bean holds only a private list of ListBean rows, and
 * each row carries a title, optional tips and a checked flag behind accessors.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;
import java.util.List;

public class UserPushSettingBean implements Serializable {

    /**
     * list : [{"title":"string","tips":"string","isCheck":true}]
     */

    private List<ListBean> list;

    public UserPushSettingBean() {

    }


    /**
     * Non-static inner class, so every ListBean needs an enclosing UserPushSettingBean and is
     * created as outer.new ListBean(...).
     */
    public class ListBean implements Serializable {
        /**
         * title : string
         * tips : string
         * isCheck : true
         */


        String title;
        boolean isCheck;
        String tips;

        public boolean isCheck() {
            return isCheck;
        }

        public String getTitle() {
            return title;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getTips() {
            return tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Leaves tips null; use the three-argument constructor when a tip text is needed.
         */
        public ListBean(String title, boolean isCheck) {
            this.title = title;
            this.isCheck = isCheck;

        }

        public ListBean(String title, String tips, boolean isCheck) {
            this.title = title;
            this.tips = tips;
            this.isCheck = isCheck;
        }

    }
}
