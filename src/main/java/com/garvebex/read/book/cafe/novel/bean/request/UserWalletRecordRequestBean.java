/*
 * Paged wallet record query with optional date, search and message type filters plus a link type.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserWalletRecordRequestBean extends BaseRequestParams {


    private String date;
    private int linkType;
    /**
     * Boxed, so null leaves the message type unset rather than sending 0.
     */
    private Integer messageType;
    /**
     * Starts at 0 until the caller sets a page.
     */
    private int pageNum;
    /**
     * Defaults to 10 records per page, so callers that only change pageNum get pages of 10.
     */
    private int pageSize = 10;
    private String search;

    public String getDate() {
        return date;
    }

    public int getLinkType() {
        return linkType;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSearch() {
        return search;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
