package com.garvebex.read.book.cafe.novel.bean.request;

import androidx.annotation.Nullable;

/**
 * Boxed filters stay null when unset, so they stay distinct from an explicit 0. pageSize and
 * pageNum are primitives and default to 0.
 */
public class GetCategoryBookListRequestBean extends BaseRequestParams {
    //分类标签
    @Nullable
    public Integer categoryId;
    public int pageSize ;//大小
    public int pageNum;//页码
    @Nullable public Integer startWordCount;//字数区间开始
    @Nullable public Integer endWordCount;//字数区间结束
    @Nullable public Integer updateTime;// 更新时间 0 昨天 1 近三天 2 近七天 3 近半个月 4.近一个月  5.一个月前 6.全部  7.近5天
    // 书籍连载状态：0.全部1.连载中2.完结
    @Nullable public Integer   state;

}
