/*
 * One home page module for display: a type code paired with its books, plus a banner list that the
 * constructor leaves unset. The type code picks the string resource used as the module title.
 */
package com.garvebex.read.book.cafe.novel.resources.bookstore;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.BannerBean;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.BookInfoBean;

import java.util.List;

public class HomeModuleVo {
    /**
     * 2: hot, 3: timebase discount, 4: timebase VIP free, 5: VIP free
     */
    public int type;
    public List<BookInfoBean> bookList;
    public List<BannerBean> bannerList;

    public HomeModuleVo(int type, List<BookInfoBean> bookList) {
        this.type = type;
        this.bookList = bookList;
    }

    /**
     * Maps the type code to a title string resource id, following the codes in the type comment;
     * any other code, such as 1 or 6, returns 0 rather than a resource id.
     */
    public int getModuleName() {
        switch (type) {
            default:
                return 0;
            case 2:
                return R.string.module_type_hot;
            case 3:
                return R.string.module_type_timebase_discount;
            case 4:
                return R.string.module_type_timebase_vipfree;
            case 5:
                return R.string.module_type_vipfree;
        }
    }
}
