/*
 * Carries a public map from String keys to Integer values, along with the base request parameters.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

import java.util.Map;

public class UserSettings extends BaseRequestParams {
    public Map<String, Integer> settings;
}
