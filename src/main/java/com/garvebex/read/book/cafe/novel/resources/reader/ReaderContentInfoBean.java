/*
 * Has the same envelope shape as the chapter-content response, but its data is a
 * SimpleChapterBean.
 */
package com.garvebex.read.book.cafe.novel.resources.reader;

import java.io.Serializable;

public class ReaderContentInfoBean  implements Serializable {

    public ResultBean result;

    /**
     * Non-static inner classes, so each instance is tied to an enclosing outer object.
     */
    public  class ResultBean  implements Serializable {

        public StatusBean status;
        public SimpleChapterBean data;

        public  class StatusBean implements Serializable{
            public int code;
            public String msg;
        }
    }


}
