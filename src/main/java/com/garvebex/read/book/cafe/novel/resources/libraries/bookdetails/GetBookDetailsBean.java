/*
 * Serializable wrapper pairing a BookInfoBean with its CpInfoBean.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails;

import java.io.Serializable;

public class GetBookDetailsBean  implements Serializable {

    public BookInfoBean bookInfo;
    public CpInfoBean cpInfo;
}
