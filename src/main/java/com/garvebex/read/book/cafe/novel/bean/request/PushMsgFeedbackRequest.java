package com.garvebex.read.book.cafe.novel.bean.request;

public class PushMsgFeedbackRequest extends BaseRequestParams {
    public String pushClientId;//个推id
    public String  msgid2;//推送id
    /**
     * type defaults to 0, the first event value listed.
     */
    public int type;// 事件类型: 0 接受 1打开 2删除

}
