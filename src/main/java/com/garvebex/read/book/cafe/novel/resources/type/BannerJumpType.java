/*
 * Lists the jump actions a banner tap can trigger; each constant pairs a numeric id with a
 * description and a tips text naming the parameter it expects.
 */
package com.garvebex.read.book.cafe.novel.resources.type;

/**
 * <p>description: banner点击行为跳转类型</p>  
 * 
 */
public enum BannerJumpType {
	BookDetail(1,"跳转到书籍详情页","参数1是书籍id"),
	/**
	 * The tips text is built with String.format once, when the enum is initialised, and embeds the
	 * three special category ids 1000001, 1000002 and 1000003.
	 */
	Category(2,"跳转到指定分类",String.format("参数1是分类id。特殊分类id：限时折扣=%s VIP限时免费=%s VIP免费=%s ",1000001,1000002,1000003)),
	BuyCoin(3,"跳转到书币充值界面","不需要参数"),
	BuyPremiunVip(4,"跳转到会员订阅界面","不需要参数"),
	Activity(5,"跳转到活动界面","参数1是活动id")
	;

	private int id;
	private String desc;
	private String tips;

	BannerJumpType(int id, String desc, String tips) {
		this.id = id;
		this.desc = desc;
		this.tips = tips;
	}


	public int getId() {
		return id;
	}

	public String getDesc() {
		return desc;
	}

	public String getTips() {
		return tips;
	}

    public static BannerJumpType getById(Integer id){
        if (id == null) {
            return null;
        }
        BannerJumpType[] array = BannerJumpType.values();
        for (BannerJumpType item: array) {
            if (item.getId() == id){
                return item;
            }
        }

        return null;
    }

}
