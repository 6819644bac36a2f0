/*
 * Profile update request with a user name, sex code, background URL and personal description
 * behind accessors, plus a public phone field.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserUpdateInfoRequest extends BaseRequestParams {


    /**
     * userName : 0
     * sex : 0
     * backgroundUrl : 0
     * personalDes : 0
     */

    public String phone;

    private String userName;
    /**
     * Primitive, so an unset sex reads 0. The String fields read null, even though the sample
     * above shows 0 for them.
     */
    private int sex;
    private String backgroundUrl;
    private String personalDes;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getPersonalDes() {
        return personalDes;
    }

    public int getSex() {
        return sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setPersonalDes(String personalDes) {
        this.personalDes = personalDes;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


}
