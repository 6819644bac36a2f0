/*
 * Serializable category holding an int id, an int site and a display name.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails;

import java.io.Serializable;

public class CategoryBean implements Serializable {


    public int categoryId;

    public int site;

    public String name;

}
