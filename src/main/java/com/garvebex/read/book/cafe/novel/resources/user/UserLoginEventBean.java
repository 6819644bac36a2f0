/*
 * Wraps a single login tag, which the constructor sets.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserLoginEventBean implements Serializable {

    /**
     * The field's zero initializer runs before the constructor body, so the passed tag always
     * wins.
     */
    public UserLoginEventBean(int loginTag) {
        this.loginTag = loginTag;
    }

    public int loginTag = 0;
}
