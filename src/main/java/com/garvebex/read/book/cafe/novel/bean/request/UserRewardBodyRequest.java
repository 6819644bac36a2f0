/*
 * Reward request parameters naming an author, a class with its type, a prop id, a count and a
 * reward user id, reached through getters and setters. The sample above lists every value as 0,
 * but the three id fields declared as String default to null, not "0".
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserRewardBodyRequest extends BaseRequestParams {


    /**
     * authorId : 0
     * classId : 0
     * classType : 0
     * num : 0
     * propId : 0
     * rewardUid : 0
     */


    private String authorId;
    private String classId;
    /**
     * The int fields default to 0 when no setter is called, so an unset class type, count or prop
     * id goes out as 0.
     */
    private int classType;
    private int num;
    private int propId;
    private String rewardUid;

    public String getAuthorId() {
        return authorId;
    }

    public String getClassId() {
        return classId;
    }

    public int getClassType() {
        return classType;
    }

    public int getNum() {
        return num;
    }

    public int getPropId() {
        return propId;
    }

    public String getRewardUid() {
        return rewardUid;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public void setRewardUid(String rewardUid) {
        this.rewardUid = rewardUid;
    }
}
