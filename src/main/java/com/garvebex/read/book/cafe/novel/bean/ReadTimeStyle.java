/*
 * Groups four color values, all held as strings, for the reading-time display: icon background,
 * text background, padding start and text.
 */
package com.garvebex.read.book.cafe.novel.bean;

import java.io.Serializable;

public class ReadTimeStyle implements Serializable {
    public String icon_background_color;
    public String text_background_color;
    public String text_padding_start_color;
    public String text_color;
}
