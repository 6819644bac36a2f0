/*
 * Serializable pair of preference lists, category preferences and years, both holding
 * UserPreferenceInfoBean entries.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;
import java.util.List;

public class UserPreferenceCategoryListBean implements Serializable {

    public List<UserPreferenceInfoBean> categoryPreferences;
    public List<UserPreferenceInfoBean> years;

}
