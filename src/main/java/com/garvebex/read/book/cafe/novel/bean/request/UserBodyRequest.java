/*
 * Request for user-related queries. It holds paging, read hobby, user name, author, type, another
 * user's id, a tag and two id lists, all behind getters and setters. getName/setName and
 * getUserName/setUserName read and write the same userName field, so a value set through either
 * pair shows in both. The list setters store the ArrayList they are given, so later changes the
 * caller makes to that list show up in the request.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

import java.util.ArrayList;

public class UserBodyRequest extends BaseRequestParams {

    private int pageNum;
    private String readHobby;
    private int      pageSize;
    private String userName;
    private String authorId;
    private int type;
    private String other_user_id;
    private String tagName;
    private ArrayList<String> bookIds;
    private ArrayList<String> ids;

    public String getAuthorId() {
        return authorId;
    }

    public ArrayList<String> getBookIds() {
        return bookIds;
    }

    public ArrayList<String> getIds() {
        return ids;
    }

    /**
     * Returns userName, the same field that getUserName returns.
     */
    public String getName() {
        return userName;
    }

    public String getOther_user_id() {
        return other_user_id;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getReadHobby() {
        return readHobby;
    }

    public String getTagName() {
        return tagName;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setBookIds(ArrayList<String> bookIds) {
        this.bookIds = bookIds;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    /**
     * Writes userName, so a later setUserName call overwrites this value and the reverse.
     */
    public void setName(String userName) {
        this.userName = userName;
    }

    public void setOther_user_id(String other_user_id) {
        this.other_user_id = other_user_id;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReadHobby(String readHobby) {
        this.readHobby = readHobby;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
