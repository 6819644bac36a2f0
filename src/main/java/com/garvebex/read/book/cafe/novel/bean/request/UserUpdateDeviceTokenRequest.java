/*
 * Request carrying a push client id. The field is public and also has a getter and setter, so
 * direct writes and setter calls change the same value.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserUpdateDeviceTokenRequest extends BaseRequestParams {


    public String pushClientId;

    public String getPushClientId() {
        return pushClientId;
    }


    public void setPushClientId(String pushClientId) {
        this.pushClientId = pushClientId;
    }

}
