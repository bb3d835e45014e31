/*
 * Holds one friend row of the message list, and its toString gives the text an ArrayAdapter
 * displays.
 */
package com.example.newmidou.bean;

import android.text.TextUtils;

public class ContactItemBean {

	private String id;
	private String nickName;
	private String remark;
	private String avatarUrl;
	private String signature;
	private boolean friend;
	private boolean online;

	public String getId() { return id; }

	public void setId(String id) { this.id = id; }

	public void setNickName(String nickName) { this.nickName = nickName; }

	public void setRemark(String remark) { this.remark = remark; }

	public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }

	public void setSignature(String signature) { this.signature = signature; }

	public void setFriend(boolean friend) { this.friend = friend; }

	public void setOnline(boolean online) { this.online = online; }

	@Override
	public String toString() {
		// A non-empty remark replaces the nick name. For example, remark Al with signature Hi
		// while offline gives "Al - Hi (offline)". A null signature prints as "null".
		return (TextUtils.isEmpty(remark) ? nickName : remark) + " - " + signature + (online ? " (online)" : " (offline)");
	}
}
