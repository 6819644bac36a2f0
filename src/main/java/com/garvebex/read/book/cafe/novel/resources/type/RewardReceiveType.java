/*
 * Sources of received rewards, with ids 0 to 5 in declaration order, running from reading time
 * through activity participation.
 */
package com.garvebex.read.book.cafe.novel.resources.type;

/**
 * <p>description: 奖励接收类型</p>  
 * 
 */
public enum RewardReceiveType {
	ReadTime(0,"阅读时长奖励"),
	Signin(1,"签到"),
	Recharge(2,"充值"),
	VipGift(3,"vip礼物"),
	FirstChargeGift(4,"首充赠送礼物"),
	JoinActivity(5,"参加活动获得奖励"),
	;

	private int id;
	private String desc;

	RewardReceiveType(int id, String desc) {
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
	 * A linear scan rather than an index into values(), so lookups match by id even if constants
	 * are reordered; getById(3) returns VipGift and getById(6) returns null.
	 */
	public static RewardReceiveType getById(Integer id){
		if (id == null) {
			return null;
		}
		RewardReceiveType[] array = RewardReceiveType.values();
		for (RewardReceiveType item: array) {
			if (item.getId() == id){
				return item;
			}
		}

		return null;
	}
}
