/*
 * VIP plans keyed by ids 0 to 6: fixed 30, 90 and 365 day cards, followed by auto-renewing
 * monthly, quarterly, yearly and weekly plans.
 */
package com.garvebex.read.book.cafe.novel.resources.type;

/**
 * <p>description: VipType</p>
 *
 */
public enum VipType {

    one_month(0,"月卡30天"),
    one_quarter(1,"季卡90天"),
    ont_year(2,"年卡365天"),
    monthly(3,"连续包月"),
    quarterly(4,"连续包季"),
    yearly(5,"连续包年"),
    /**
     * Weekly comes last with id 6, so ids follow declaration order and getById(6) returns weekly.
     */
    weekly(6,"连续包周")
    ;

    private int id;
    private String desc;

    VipType(int id, String desc) {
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

    public static VipType getById(Integer id){
        if (id == null) {
            return null;
        }
        VipType[] array = VipType.values();
        for (VipType item: array) {
            if (item.getId() == id){
                return item;
            }
        }

        return null;
    }
}
