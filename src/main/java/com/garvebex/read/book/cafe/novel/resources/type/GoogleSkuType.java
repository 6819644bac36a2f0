/*
 * Two SKU kinds, inapp (1) and subs (2), with a linear getById lookup.
 */
package com.garvebex.read.book.cafe.novel.resources.type;

public enum GoogleSkuType {
	inapp(1,"内购"),
	subs(2,"订阅")
	;

	private int id;
	private String desc;

	GoogleSkuType(int id, String desc) {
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
	 * Null gives null; otherwise the Integer is unboxed and compared with each id in declaration
	 * order, so getById(2) returns subs and getById(3) returns null.
	 */
	public static GoogleSkuType getById(Integer id){
		if (id == null) {
			return null;
		}
		GoogleSkuType[] array = GoogleSkuType.values();
		for (GoogleSkuType item: array) {
			if (item.getId() == id){
				return item;
			}
		}

		return null;
	}
}
