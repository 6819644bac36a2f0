/*
 * Serializable sign-in status: two int flags plus an int sign count.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserSignInfoBean implements Serializable {

    /**
     * isMendSign : 0
     * isSign : 0
     * signNum : 0
     */

    public int isMendSign;
    public int isSign;
    public int signNum;
}
