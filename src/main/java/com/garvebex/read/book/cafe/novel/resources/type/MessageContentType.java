/*
 * Types of in-app message content, each a numeric id and a description, resolved from a stored id
 * by getById.
 */
package com.garvebex.read.book.cafe.novel.resources.type;

/**
 * <p>description: 消息内容类型</p>  
 * 
 */
public enum MessageContentType {
    Book(1,"道具"),
    /**
     * Ids are not contiguous: only 1, 4 and 5 are used, so getById(2) or getById(3) falls through
     * the loop and returns null.
     */
    Msg(4,"普通消息"),
    RecheckOrder(5,"系统补单成功"),
    ;

    private int id;
    private String desc;

    MessageContentType(int id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static MessageContentType getById(Integer id){
        if (id == null) {
            return null;
        }
        MessageContentType[] array = MessageContentType.values();
        for (MessageContentType item: array) {
            if (item.getId() == id){
                return item;
            }
        }

        return null;
    }
}
