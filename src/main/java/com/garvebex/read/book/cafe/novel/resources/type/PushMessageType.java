/*
 * Jump targets a push message can open, each with a numeric id, a description and a tips text
 * saying what the target parameter holds; getById turns a stored id back into a constant.
 */
package com.garvebex.read.book.cafe.novel.resources.type;

/**
 * <p>description: 推送消息跳转类型</p>  
 * 
 */
public enum  PushMessageType {
	BookDetail(1,"跳转->书籍详情页","跳转目标是书籍id"),
	Library(2,"跳转->Library",""),
	Sign(3,"跳转->签到页面",""),
	BuyCoin(4,"跳转->书币充值页面",""),
	BuyPremiunVip(5,"跳转->订阅会员页面",""),
	/**
	 * Per its tips, the target is a coin price tier id that is platform-specific: an Android tier
	 * id must not be pushed to iOS, nor the reverse.
	 */
	SpecialChargeCoin(6,"跳转->特殊充值书币档位","跳转目标是书币付费档位id，注意安卓的付费档位id，不能推送给iOS，反之亦然"),
	Home(7,"跳转->主页",""),
	Category(8,"跳转->分类页面",""),
	ReadBook(9,"跳转->阅读界面","参数是包含书籍id和章节序号的json结构"),
	FeedbackReply(10,"回复用户反馈","跳转到是用户反馈页面"),
	Activity(11,"跳转到活动界面","跳转目标是活动id");

	private int id;
	private String desc;
	private String tips;

	PushMessageType(int id, String desc, String tips) {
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

	public static PushMessageType getById(Integer id){
        if (id == null) {
            return null;
        }
        PushMessageType[] array = PushMessageType.values();
        for (PushMessageType item: array) {
            if (item.getId() == id){
                return item;
            }
        }

        return null;
    }

}
