/*
 * Describes one recommendation item: an image, text, and a jump target given by id, name and
 * address.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserGetAssignOpenRecommendBean implements Serializable{

    public int id;
    public String imgUrl;
    public String info;
    public int jumpId;
    public String jumpName;
    public String jumpUrl;
}
