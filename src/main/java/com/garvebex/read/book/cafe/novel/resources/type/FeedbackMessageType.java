/*
 * Tells a user-written feedback message (id 1) from an operator reply (id 2), and resolves a
 * stored id back to its constant.
 */
package com.garvebex.read.book.cafe.novel.resources.type;

public enum FeedbackMessageType {
	User(1,"用户反馈"),
	Operator(2,"运营人员回复"),
	;

	private int id;
	private String desc;

	FeedbackMessageType(int id, String desc) {
		this.id = id;
		this.desc = desc;
	}

	public int getId() {
		return id;
	}

	/**
	 * Constants are shared singletons, so this changes the id that every caller and getById see.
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

	public static FeedbackMessageType getById(Integer id){
		if (id == null) {
			return null;
		}
		FeedbackMessageType[] array = FeedbackMessageType.values();
		for (FeedbackMessageType item: array) {
			if (item.getId() == id){
				return item;
			}
		}

		return null;
	}
}
