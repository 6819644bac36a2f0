/*
 * Serializable set of user, book and role values plus paging values pageNum and pageSize.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails;

import java.io.Serializable;

public class InsetListItemVo implements Serializable {

    public String user_id;
    public int bookId;
    public String roleName;
    public int pageNum;
    public int pageSize;


}
