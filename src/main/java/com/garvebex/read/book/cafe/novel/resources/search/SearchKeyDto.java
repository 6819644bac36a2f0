/*
 * Search key holder; it is not Serializable, and searchType may be null.
 */
package com.garvebex.read.book.cafe.novel.resources.search;

public class SearchKeyDto {

    //搜索内容的id
    public String contentId;
    public String contentName;
	//搜索内容的类型
    public Integer searchType;
}
