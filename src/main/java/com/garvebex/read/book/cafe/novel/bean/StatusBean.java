/*
 * Status of a reply. BaseResult.data() treats code 0 as success and passes msg on otherwise.
 */
package com.garvebex.read.book.cafe.novel.bean;

import java.io.Serializable;
import java.util.List;

public class StatusBean implements Serializable {
    public int code;
    public String msg;
    public List<String> source;
}
