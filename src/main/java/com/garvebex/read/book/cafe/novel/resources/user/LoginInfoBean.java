/*
 * Carries a login response as public fields, such as the session token, user id, state, message
 * and the nested account balances, with no behaviour of its own.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class LoginInfoBean implements Serializable{
        public String headurl;
        public int isFirstLogin ;
        public int loginType;
        public String message;
        public String nickName;
        public int state;
        public String token;
        public UserAccountInfoBean userAccount;
        public String userId;


}
