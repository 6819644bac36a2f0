/*
 * Lists the identifiers bound to one user id: email, phone and several third-party account ids.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserBindInfoBean implements Serializable {

    public String alOpenId;
    public String email;
    public String phone;

    public String qqOpenId;
    public String googleId;
    public String userId;
    public String wxOpenId;


}
