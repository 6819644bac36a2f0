package com.garvebex.read.book.cafe.novel.resources.category;

import com.garvebex.read.book.cafe.novel.resources.BaseBean;

import java.util.List;

/**
 * 切换性别，调整分类导航栏
 */
public class AllCategoryBean extends BaseBean {

    /**
     * 男生分类
     */
    public List<CategoryBean> maleCategory;
    /**
     * 女生分类
     */
    public List<CategoryBean> femaleCategory;
    /**
     * 精选分类
     */
    public List<SpecialCategoryBean> specialCategory;

}
