/*
 * Serializable record of a preference flag, a jump id and URL, a state code and a message.
 */
package com.garvebex.read.book.cafe.novel.resources.main;

import java.io.Serializable;

public class SelectNewUserStartJumpBean implements Serializable {

    public int isSelectPreference;
    public int jumpId;
    public int state;
    public String jumpUrl;
    public String message;
}
