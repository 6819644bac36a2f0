/*
 * Serializable preference entry: name, like flag and categoryId sit behind accessors, while site
 * is a public field with no accessor.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserPreferenceBean implements Serializable {
    private String name;
    private boolean isLike;
    /**
     * Boxed Integer, so it stays null until setCategoryId is called or a value is read in.
     */
    private Integer categoryId;
    public int site;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setName(String name) {
        this.name = name;
    }

}
