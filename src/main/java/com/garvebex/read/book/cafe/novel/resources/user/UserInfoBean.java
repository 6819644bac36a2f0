/*
 * Holds a user's profile: device and client ids, location, images, registration data, third-party
 * ids, sex, identity, rank and VIP level. Most fields are private with plain getters and setters.
 * isPay, vipRank, userRank and userId are public, and isPay, vipRank and userId have no accessors,
 * so code reads and writes them as fields. No method checks or converts any value; each setter
 * stores exactly what it is given.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private String   backgroundUrl;
    private String   city;
    private String   clientId;
    private String   country;
    private String   deviceId;
    private String   deviceToken;
    private String   headimgurl;

    /**
     * isPay is an int code, not a boolean, and has no accessor.
     */
    public int isPay;
    /**
     * vipRank can only be reached as a field; unlike userRank it has no getter or setter.
     */
    public int vipRank; //' vip等级: 0非vip 1绿金vip 2银金vip 3黑金vip',
    public int userRank; //'用户等级: 0:普通用户 1:作者'

    private int      identity;                  // 身份： 4：系统用户1：普通用户
    private String   iemi;
    private String   imsi;
    private int      isApprove;
    private int      isDelete;
    /**
     * Times such as lastReqTime and regTime are kept as strings; this class does no parsing and no
     * format check.
     */
    private String   lastReqTime;
    private String   password;
    private String   personalDes;
    private String   phone;
    private String   phoneModel;
    private String   province;
    private String   qqOpenId;
    private String   readHobby;
    private String   regIp;
    private String   regTime;
    private int      sex;                        //性别： 0：未知1：男2：女
    private String   userName;                   //用户名称
    private String   wxOpenId;
    /**
     * userId is public with no getter or setter, so it is read and written directly as a field.
     */
    public  String   userId;                    //用户编号
    /**
     * totalCoinReward is only stored here; nothing in this class adds to it.
     */
    private int      totalCoinReward;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getIdentity() {
        return identity;
    }

    /**
     * There is no range check: any int is stored, so values other than the 4 and 1 in the field
     * note pass through unchanged.
     */
    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getIemi() {
        return iemi;
    }

    public void setIemi(String iemi) {
        this.iemi = iemi;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public int getIsApprove() {
        return isApprove;
    }

    public void setIsApprove(int isApprove) {
        this.isApprove = isApprove;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getLastReqTime() {
        return lastReqTime;
    }

    public void setLastReqTime(String lastReqTime) {
        this.lastReqTime = lastReqTime;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPersonalDes() {
        return personalDes;
    }

    public void setPersonalDes(String personalDes) {
        this.personalDes = personalDes;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel( String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getReadHobby() {
        return readHobby;
    }

    public void setReadHobby(String readHobby) {
        this.readHobby = readHobby;
    }

    public String getRegIp() {
        return regIp;
    }

    public void setRegIp(String regIp) {
        this.regIp = regIp;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Stores any int; values outside the 0 to 2 listed in the field note are kept as given.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getTotalCoinReward() {
        return totalCoinReward;
    }

    public void setTotalCoinReward(int totalCoinReward) {
        this.totalCoinReward = totalCoinReward;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    /**
     * userRank is also public, so this getter and direct field reads see the same value.
     */
    public int getUserRank() {
        return userRank;
    }

    /**
     * Direct writes to the public field skip this setter, so code placed here will not run on
     * every change.
     */
    public void setUserRank(int userRank) {
        this.userRank = userRank;
    }
}
