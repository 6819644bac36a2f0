/*
 * Names user setting keys by string id, such as autoBuy for automatic purchase of paid chapters,
 * and resolves a key back to its constant.
 */
package com.garvebex.read.book.cafe.novel.resources.type;

public enum UserSettingType {
	SUBSCRIBE("autoBuy","自动订阅收费章节"),
	Preference("preference","偏好"),
	SystemNotification("SystemNotification","系统通知"),
	PushNotification("PushNotification","推送通知")
	;

	private String id;
	private String desc;

	UserSettingType(String id, String desc) {
		this.id = id;
		this.desc = desc;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public static UserSettingType getById(String id){
		if (id == null) {
			return null;
		}
		UserSettingType[] array = UserSettingType.values();
		for (UserSettingType item: array) {
			// String.equals makes the match exact and case-sensitive, so "AutoBuy" finds nothing
			// and returns null.
			if (item.getId().equals(id)){
				return item;
			}
		}

		return null;
	}
}
