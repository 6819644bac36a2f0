/*
 * Describes one menu entry: an icon address, a bottom label, a flag for showing a bottom hint, and
 * a tag string that says which entry it is. The constructor sets all four values, and only getters
 * follow, though the fields stay public and can also be written directly.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

public class MenuBean {

    /**
     * 底部title
     */
    public String bottomTitle;
    /**
     * tag
     * 1:vip中心
     * 2:任务中心
     * 3:我的书评
     * 4:我的反馈
     * 5:活动国家
     * 6:公告
     * 7:帮助
     * 8:用户协议&&隐私政策
     */
    public String tag;
    /**
     * 图片地址
     */
    public String imageUrl;

    /**
     * 底部提示是否display
     */
    public boolean isRed;

    /**
     * The argument order differs from the field order: the image comes first and the tag last, so
     * check positions when adding an entry.
     */
    public MenuBean(String imageUrl, String bottomTitle, boolean isRed, String tag) {
        this.imageUrl = imageUrl;
        this.bottomTitle = bottomTitle;
        this.isRed = isRed;
        this.tag = tag;
    }

    public String getBottomTitle() {
        return bottomTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTag() {
        return tag;
    }

    public boolean isRed() {
        return isRed;
    }


}
