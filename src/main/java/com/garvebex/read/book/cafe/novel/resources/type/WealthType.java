/*
 * Kinds of user wealth, namely coin (1), voucher (2), gifted coin (3) and make-up sign-in card
 * (4), with lookup by id.
 */
package com.garvebex.read.book.cafe.novel.resources.type;

/**
 * <p>description: 财富类型描述</p>
 *
 */
public enum WealthType {
	COIN(1,"coin"),
	VOUCHER(2,"voucher"),
	GIVE_COIN(3,"赠送coin"),
	SIGN_CARD(4,"补签卡")
	;

	private int id;
	private String desc;

	WealthType(int id, String desc) {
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
	 * Returns null for a null id or for one outside 1 to 4, for example getById(0).
	 */
	public static WealthType getById(Integer id){
		if (id == null) {
			return null;
		}
		WealthType[] array = WealthType.values();
		for (WealthType item: array) {
			if (item.getId() == id){
				return item;
			}
		}

		return null;
	}
}
