/*
 * Bundles the options passed when opening the reader: book and content ids, task fields, post-task
 * flags, title, animation ids and statistics source fields. The Gson names on the four source
 * fields set their keys when serialized.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.param;

import com.google.gson.annotations.SerializedName;

public class ReaderInputParams {
    public String book_type;
    public String book_id;
    public String content_id;
    public String task_id;
    public String task_sign;
    // 任务完成后是否自动领取奖励。默认false
    public boolean auto_read_book;
    // 任务完成后是否自动分享送奖励
    public boolean auto_share_book;
    // 任务完成后是否弹出任务列表
    public boolean jump_to_home;
    // 任务完成后，是否自动开始听书
    public boolean auto_ai_listen;
    // 是否从上次的位置继续阅读
    public boolean continue_read;
    // 书籍标题
    public String book_title;

    // 进入/退出动画资源id
    public int enterAnim;
    public int exitAnim;

    //响应页面的跳转类型，如是弹出还是平铺等
    public String from_type = "";

    // 用于埋点上报的参数
    @SerializedName("UM_Key_SourceChannel")
    public String sourceChannel;
    @SerializedName("UM_Key_SourcePage")
    public String sourcePage;
    @SerializedName("UM_Key_SourceSection")
    public String sourceSection;
    @SerializedName("UM_Key_SourceLocation")
    public String sourceLocation;
    public String sort;
    public String recommend_postion_id = "";

    /**
     * Copies the current page, section, channel and location from the given params into the four
     * source fields, overwriting any earlier values.
     */
    public void setSource(MobclickStaticsBaseParams sourceParams){
        sourcePage = sourceParams.getCurrentPage();
        sourceSection = sourceParams.getCurrentSection();
        sourceChannel = sourceParams.getCurrentChannel();
        sourceLocation = sourceParams.getCurrentLocation();
    }
}
