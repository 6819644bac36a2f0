/*
 * Serializable response envelope in which result holds a status code and message plus the
 * ChapterContentBean data.
 */
package com.garvebex.read.book.cafe.novel.resources.reader;

import java.io.Serializable;

public class ReaderChapterContentInfoBean implements Serializable {

    public ResultBean result;

    /**
     * ResultBean and StatusBean are inner classes, not static ones, so each needs an enclosing
     * instance.
     */
    public class ResultBean implements Serializable {

        public StatusBean status;
        public ChapterContentBean data;

        public class StatusBean implements Serializable {
            public int code;
            public String msg;
        }
    }


}
