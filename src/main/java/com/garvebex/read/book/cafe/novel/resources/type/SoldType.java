/*
 * Sale modes of content: VIP-free (1), paid (2) and VIP limited-time free (3).
 */
package com.garvebex.read.book.cafe.novel.resources.type;

/**
 * <p>description: 售卖类型</p>  
 * 
 */
public enum SoldType {
	VipFree(1,"vip免费"),
	NotFree(2,"收费"),
	VipFreeSpecialTime(3,"vip限时免费"),
	;

	private int id;
	private String desc;

	SoldType(int id, String desc) {
		this.id = id;
		this.desc = desc;
	}

	public int getId() {
		return id;
	}

	/**
	 * Enum constants are JVM-wide singletons, so this setter changes the id seen by every user of
	 * the constant, including later getById lookups.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public static SoldType getById(Integer id){
		if (id == null) {
			return null;
		}
		SoldType[] array = SoldType.values();
		for (SoldType item: array) {
			if (item.getId() == id){
				return item;
			}
		}

		return null;
	}
}
