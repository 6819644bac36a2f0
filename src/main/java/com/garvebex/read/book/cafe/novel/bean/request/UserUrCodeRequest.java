/*
 * Request parameters holding a category id list, a phone, an optional preference id and years, and
 * an int x. The boxed fields may be null, while x defaults to 0.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

import java.util.List;

public class UserUrCodeRequest extends BaseRequestParams {

    public List<Integer> categoryIds;
    public String phone;
    public Integer preferenceId;
    public int x;
    public Integer years;

}
