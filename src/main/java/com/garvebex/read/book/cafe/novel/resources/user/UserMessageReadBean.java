/*
 * Holds two unread counts, message and system, both zero until filled.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserMessageReadBean implements Serializable {


    /**
     * message : 0
     * system : 3
     */

    public int message = 0;
    public int system = 0;


}
