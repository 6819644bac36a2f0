/*
 * Describes one reading style: its colors, background image, sort order, vip_rank and the app
 * version and id. The flags is_default and is_up are strings, not booleans.
 */
package com.garvebex.read.book.cafe.novel.bean;

import java.io.Serializable;
import java.util.List;

public class StyleBean implements  Serializable{


    /**
     * is_default : 是否是默认
     * is_up : 是否允许升级
     */

    public String is_default;
    public String is_up;
    public String vip_rank;
    public String id;
    public String title;
    public String bg_color;
    public String bg_img_url_chose;
    public String title_color;
    public ReadTimeStyle  readTimeStyle;
    public String chose_color;

    /**
     * Lets one StyleBean act as a container for a list of further styles of the same type.
     */
    public List<StyleBean> data;

    public String fuzhu_color;
    public String gg_chose_color;
    public String listen_color;

    public int sort;

    public String font_color;

    public String app_version;
    public String app_id;
}
