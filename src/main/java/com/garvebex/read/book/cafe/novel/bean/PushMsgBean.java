/*
 * Holds one push message's id, type and target. The only constructor takes all three, so there is
 * no no-argument way to create one.
 */
package com.garvebex.read.book.cafe.novel.bean;

import java.io.Serializable;

public class PushMsgBean implements Serializable {

    public String msgId;
    public int msgType;
    public String target;

    public PushMsgBean(String msgId, int msgType, String target) {
        this.msgId = msgId;
        this.msgType = msgType;
        this.target = target;
    }
}
