/*
 * Serializable preference node; categoryList holds more entries of this same type, so entries can
 * nest to any depth.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;
import java.util.List;

public class UserPreferenceInfoBean implements Serializable {
    public List<UserPreferenceInfoBean> categoryList;
    public int categoryId;
    public String name;
    public int id;
    public int isSelect;
    public int site;
    public int preferenceId;
    public int userId;
    public String title;



}
