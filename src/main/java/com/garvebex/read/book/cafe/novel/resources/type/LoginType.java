package com.garvebex.read.book.cafe.novel.resources.type;

/**
 * <p>description: 登录类型</p>
 * Only the guest type is named here; third-party logins use their own ids (6, 7, 8).
 */
public enum LoginType {
	GUEST(0, "游客"),
	;

	private int id;
	private String desc;

	LoginType(int id, String desc) {
		this.id = id;
		this.desc = desc;
	}

	public int getId() {
		return id;
	}
}
