package com.garvebex.read.book.cafe.novel.statistic;

/**
 * 日志统计上传回调接口
 */

public interface EventReportUploadCallback {

    /**日志上传回调
     * @param result 日志上传结果，日志上传成功，返回true
     */
    void eventReportUploadCallback(boolean result);

}
