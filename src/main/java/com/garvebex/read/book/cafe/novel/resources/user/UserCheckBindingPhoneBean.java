/*
 * Carries the result of a phone-binding check: coin and voucher balances, a message, the phone
 * number, a state and the user name.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserCheckBindingPhoneBean implements Serializable{

    public int arch_balance;
    public int coin_balance;
    public String message;
    public String phone;
    public int state;
    public String user_name;

}
