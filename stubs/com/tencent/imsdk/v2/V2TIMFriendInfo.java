// Stand-in for the IM SDK: see README.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo extends V2TIMUserFullInfo {

	String friendRemark;

	public void setUserID(String userID) { this.userID = userID; }

	public String getFriendRemark() { return friendRemark; }

	public void setFriendRemark(String friendRemark) { this.friendRemark = friendRemark; }

	/**
	 * Returns this same object here, while the SDK keeps a separate profile object.
	 */
	public V2TIMUserFullInfo getUserProfile() { return this; }
}
