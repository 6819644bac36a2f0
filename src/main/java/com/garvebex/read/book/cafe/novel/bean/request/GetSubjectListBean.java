/*
 * Describes one subject entry. It does not extend BaseRequestParams, so it carries no identity
 * fields.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

import java.io.Serializable;

public class GetSubjectListBean implements Serializable {

    public String subjectName;
    public String subjectImage;
    public int subjectType;
    public String linkUrl;
    public String createTime;
}
