/*
 * Serializable message record with public fields; contentId is a String while id is an int, so the
 * two are not interchangeable.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserMyMessageBean implements Serializable {

    /**
     * contentId : 20
     * contentType : 0
     * createTime : 2019-04-04
     * id : 1
     * messageState : 2
     */

    public String contentId;
    public int contentType;
    public String createTime;
    public int id;
    public int messageState;
}
