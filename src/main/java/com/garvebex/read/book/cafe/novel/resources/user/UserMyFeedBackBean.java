/*
 * Serializable feedback record whose type field doubles as its multi-item view type, so a
 * multi-layout list adapter picks a layout per entry.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class UserMyFeedBackBean implements Serializable, MultiItemEntity {


    /**
     * content : 问题
     * createTime : 2019-04-18 15:10:44
     * id : 1
     * type : 1
     */

    public String content;
    public String createTime;
    public String email;
    public long id;
    public int type;

    /**
     * Returns type unchanged, so entries with the same type number share one layout.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
