package com.garvebex.read.book.cafe.novel.advertisement;

import java.io.Serializable;

/**
 *  广告加载对象
 */
public class AdLoadBean implements Serializable {

    /**
     *  广告所属位置标记
     */
    public String adPositionId;

    /**
     *  广告类型
     */
    public int adType;

}
