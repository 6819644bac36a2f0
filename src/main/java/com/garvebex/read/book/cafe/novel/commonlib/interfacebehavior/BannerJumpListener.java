/*
 * Single callback that a banner calls to move to the user center.
 */
package com.garvebex.read.book.cafe.novel.commonlib.interfacebehavior;

/**
 * 说明 ：banner 跳转到用户中心
 */
public interface BannerJumpListener{

    void bannerJumpUserCenter();
}
