package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserPersonalInfoBean implements Serializable {

    /**
     * userName : string
     * headUrl : string
     * sex : 0
     * personalDes : string
     * backgroundUrl : string
     * isApprove : 1
     */

    public String userName;
    public String headUrl;
    public int sex;
    public String personalDes;
    public String backgroundUrl;
    public int isApprove;
    /**
     * Starts at -1, so an unset nameStatus differs from a received 0.
     */
    public int nameStatus = -1;
    public Integer headStatus;
}
