/*
 * Special tag markers; the only tag, id 1, marks entering a book detail page directly from the
 * search box through a distribution code.
 */
package com.garvebex.read.book.cafe.novel.resources.type;

/**
 * <p>description: 特殊标签标记</p>
 *
 * 
 */
public enum SpecialTagType {


    DistributionCodeSearch(1,"搜索框通过分销码直接进入书籍详情页");



    private int id;
    private String desc;

    SpecialTagType(int id, String desc) {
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

    /**
     * With a single constant, getById(1) returns DistributionCodeSearch and every other non-null
     * id returns null; null input also returns null.
     */
    public static SpecialTagType getById(Integer id){
        if (id == null) {
            return null;
        }
        SpecialTagType[] array = SpecialTagType.values();
        for (SpecialTagType item: array) {
            if (item.getId() == id){
                return item;
            }
        }

        return null;
    }

}
