/*
 * Serializable tag record with public fields: tag id and name, a delete flag, a use count and a
 * creation time.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserSaveTagBean implements Serializable {

    /**
     * createTime : string
     * delFlag : 0
     * tagId : 0
     * tagName : string
     * usenum : 0
     */

    public String createTime;
    public int delFlag;
    public int tagId;
    public String tagName;
    public int usenum;

}
