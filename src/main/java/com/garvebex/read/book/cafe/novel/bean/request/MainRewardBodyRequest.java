/*
 * Paged request for rewards by class id and type, plus a rewardUid, all held in private fields
 * behind getters and setters. All five start unset: the ints are 0 and the strings are null.
 * pageNum and pageSize therefore stay 0 unless their setters are called.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class MainRewardBodyRequest extends BaseRequestParams {

    private String classId;
    private int    classType;
    private int   pageNum;
    private int      pageSize;
    private String rewardUid;

    public String getClassId() {
        return classId;
    }

    public int getClassType() {
        return classType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRewardUid() {
        return rewardUid;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRewardUid(String rewardUid) {
        this.rewardUid = rewardUid;
    }
}
