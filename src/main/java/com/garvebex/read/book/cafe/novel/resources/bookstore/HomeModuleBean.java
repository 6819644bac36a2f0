/*
 * Serializable holder for the home page module lists: hot picks, editor banners, timed discounts,
 * timed VIP free and long-term VIP free. Its emptiness check lets callers tell a home page with
 * nothing to show from one with any module content.
 */
package com.garvebex.read.book.cafe.novel.resources.bookstore;

import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.BannerBean;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.BookInfoBean;

import java.io.Serializable;
import java.util.List;

public class HomeModuleBean implements Serializable {

    /**
     * 智能推荐
     */
    public List<BookInfoBean> hotList;
    /**
     * 编辑推荐
     */
    public List<BannerBean> bannerList;
    /**
     * 限时折扣
     */
    public List<BookInfoBean> timebaseDiscountList;
    /**
     * 限时VIP免费
     */
    public List<BookInfoBean> timebaseVipFreeList;
    /**
     * 长期VIP免费
     */
    public List<BookInfoBean> vipFreeList;

    /**
     * Returns false as soon as any of the five lists is non-null and non-empty; a list that is
     * null counts the same as an empty one, so a bean with all fields null returns true.
     */
    public boolean isEmpty(){
        if (bannerList != null && !bannerList.isEmpty())
            return false;
        if (hotList != null && !hotList.isEmpty())
            return false;
        if (timebaseDiscountList != null && !timebaseDiscountList.isEmpty())
            return false;
        if (timebaseVipFreeList != null && !timebaseVipFreeList.isEmpty())
            return false;
        if (vipFreeList != null && !vipFreeList.isEmpty())
            return false;
        return true;
    }

}
