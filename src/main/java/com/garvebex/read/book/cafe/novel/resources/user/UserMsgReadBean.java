/*
 * Serializable holder for a single public int read flag, given at construction.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserMsgReadBean implements Serializable {


    public UserMsgReadBean(int isRead) {
        this.isRead = isRead;
    }

    /**
     * isRead : 0
     */

    public int isRead;

}
