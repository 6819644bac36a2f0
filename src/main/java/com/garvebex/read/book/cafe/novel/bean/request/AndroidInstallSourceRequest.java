/*
 * Request reporting an install source together with adid and adowner values.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class AndroidInstallSourceRequest extends BaseRequestParams {
    public String adid;
    public String adowner;
    public String  installSource;
}
