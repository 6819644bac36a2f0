/*
 * Read (1) and unread (2) states for on-site messages, looked up by id.
 */
package com.garvebex.read.book.cafe.novel.resources.type;

/**
 * <p>description: 站内消息已读和未读</p>  
 * 
 */
public enum MessageStatusType {
	Read(1,"已读"),
	Unread(2,"未读"),
	;

	private int id;
	private String desc;

	MessageStatusType(int id, String desc) {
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
	 * Scans values() and returns the first constant whose id equals the unboxed argument; a null
	 * argument returns null before unboxing, which would otherwise throw a NullPointerException.
	 */
	public static MessageStatusType getById(Integer id){
		if (id == null) {
			return null;
		}
		MessageStatusType[] array = MessageStatusType.values();
		for (MessageStatusType item: array) {
			if (item.getId() == id){
				return item;
			}
		}

		return null;
	}
}
