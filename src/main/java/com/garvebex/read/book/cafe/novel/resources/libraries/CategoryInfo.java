/*
 * Serializable pair of CategoryItem values, category_1 and category_2, with no logic.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries;

import java.io.Serializable;

public class CategoryInfo implements Serializable {

    public CategoryItem category_1;
    public CategoryItem category_2;

}
