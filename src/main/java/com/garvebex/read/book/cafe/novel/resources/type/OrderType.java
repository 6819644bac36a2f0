/*
 * Order kinds keyed by id: coin top-up is 0 and premium VIP subscription is 3.
 */
package com.garvebex.read.book.cafe.novel.resources.type;

/**
 * <p>description: 订单类型表</p>  
 * 
 */
public enum OrderType {
	COIN(0,"coin充值"),
	VIP_PREMIUM(3,"订阅会员"),
	;

	private int id;
	private String desc;

	OrderType(int id, String desc) {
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
	 * Ids 1 and 2 are unused, so getById(1) returns null while getById(3) returns VIP_PREMIUM.
	 */
	public static OrderType getById(Integer id){
		if (id == null) {
			return null;
		}
		OrderType[] array = OrderType.values();
		for (OrderType item: array) {
			if (item.getId() == id){
				return item;
			}
		}

		return null;
	}
}
