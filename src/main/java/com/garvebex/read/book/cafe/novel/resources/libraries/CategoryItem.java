/*
 * Serializable category record holding both string and int forms of the id and the parent id.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries;

import java.io.Serializable;

public class CategoryItem implements Serializable{

    public String category_id;
    public String site;
    public String name;

    public String parent_id;
    public String short_name;
    public int categoryId;
    public int parentId;

    /**
     * Prints only the string fields; categoryId and parentId are left out, so two items that
     * differ only there print the same.
     */
    @Override
    public String toString() {
        return "CategoryItem{" +
                "category_id='" + category_id + '\'' +
                ", site='" + site + '\'' +
                ", name='" + name + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", short_name='" + short_name + '\'' +
                '}';
    }
}
