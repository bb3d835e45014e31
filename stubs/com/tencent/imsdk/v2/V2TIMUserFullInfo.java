// Stand-in for the IM SDK: see README.
package com.tencent.imsdk.v2;

/**
 * Unlike the SDK class, no setters.
 */
public class V2TIMUserFullInfo {

	String userID;
	String nickName;
	String faceUrl;
	String selfSignature;

	public String getUserID() { return userID; }

	public String getNickName() { return nickName; }

	public String getFaceUrl() { return faceUrl; }

	public String getSelfSignature() { return selfSignature; }
}
