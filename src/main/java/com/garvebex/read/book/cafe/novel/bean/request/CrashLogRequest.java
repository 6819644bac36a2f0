/*
 * Request carrying crash log text along with the inherited identity fields.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class CrashLogRequest extends BaseRequestParams{
    public String text;
}
