/*
 * Serializable record of a channel id and name, plus a company name and an int company type.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails;

import java.io.Serializable;

public class CpInfoBean implements Serializable {

    public int channelId;
    public String channelName;
    public String companyName;
    public int companyType;
}
