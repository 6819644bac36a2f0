/*
 * Serializable banner record holding an image string, the three string parameters p1 to p3 and an
 * int jumpType.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails;

import java.io.Serializable;

public class BannerBean implements Serializable {

    public String img;
    public String p1;
    public String p2;
    public int jumpType;
    public String p3;
}
