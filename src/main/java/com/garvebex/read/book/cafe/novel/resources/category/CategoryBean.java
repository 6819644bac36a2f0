/*
 * A plain serializable holder of a category's id, name and first-page books. Its fields are public
 * and may stay null, because the no-argument constructor sets none of them.
 */
package com.garvebex.read.book.cafe.novel.resources.category;

import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 分类导航栏的一项：男生/女生分类来自服务端，精选分类由 SpecialCategoryBean 生成
 */
public class CategoryBean implements Serializable {

    public int categoryId;

    public String name;

    /**
     * 该分类第一页的书籍，随分类列表一起缓存
     */
    public List<BookStoreBookListBean> firstPageBooks;

    public CategoryBean() {
    }

    public CategoryBean(int categoryId, String name) {
        this.categoryId = categoryId;
        this.name = name;
    }
}
