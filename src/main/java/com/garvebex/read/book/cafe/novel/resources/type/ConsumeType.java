/*
 * Maps a consume type id to its constant; SUBSCRIBE with id 0 is the only one, so getById(0)
 * returns it and any other non-null id returns null.
 */
package com.garvebex.read.book.cafe.novel.resources.type;

public enum ConsumeType {
	SUBSCRIBE(0,"订阅")
	;

	private int id;
	private String desc;

	ConsumeType(int id, String desc) {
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

	public static ConsumeType getById(Integer id){
		if (id == null) {
			return null;
		}
		ConsumeType[] array = ConsumeType.values();
		for (ConsumeType item: array) {
			if (item.getId() == id){
				return item;
			}
		}

		return null;
	}
}
