// Stand-in for the IM SDK: see README.
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {

	public static final int V2TIM_USER_STATUS_ONLINE = 1;

	String userID;
	int statusType;

	public String getUserID() { return userID; }

	public int getStatusType() { return statusType; }
}
