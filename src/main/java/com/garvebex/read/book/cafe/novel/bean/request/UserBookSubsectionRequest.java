/*
 * Request over a book's subsections. It mixes public fields (bookId, state, draftId,
 * checkContentId) with private ones reached through accessors.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserBookSubsectionRequest extends BaseRequestParams {

    public String bookId;
    private String checkBookId;
    private int number;
    /**
     * state is a nullable Integer, unlike the private ints here, which default to 0.
     */
    public Integer state;
    private int orderBy;
    private int volumeId;
    //草稿箱id
    public String draftId;
    //草稿箱checkContentId
    public String checkContentId;

    public String getCheckBookId() {
        return checkBookId;
    }

    /**
     * getOrder and setOrder read and write the field named number; there is no field called order.
     */
    public int getOrder() {
        return number;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public int getVolumeId() {
        return volumeId;
    }

    public void setCheckBookId(String checkBookId) {
        this.checkBookId = checkBookId;
    }

    public void setOrder(int number) {
        this.number = number;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setVolumeId(int volumeId) {
        this.volumeId = volumeId;
    }
}
