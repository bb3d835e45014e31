// Stand-in for the IM SDK: see README.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMManager {

	private static final V2TIMManager INSTANCE = new V2TIMManager();

	public final Map<String, V2TIMFriendInfo> friends = new LinkedHashMap<>();
	public final Set<String> onlineUsers = new HashSet<>();
	/** When not 0, the status service is off and answers this error code. */
	public int statusErrorCode;

	public static V2TIMManager getInstance() { return INSTANCE; }

	public static V2TIMManager getFriendshipManager() { return INSTANCE; }

	public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
		if (statusErrorCode != 0) {
			callback.onError(statusErrorCode, "status service off");
			return;
		}
		List<V2TIMUserStatus> statusList = new ArrayList<>();
		for (String userID : userIDList) {
			V2TIMUserStatus status = new V2TIMUserStatus();
			status.userID = userID;
			status.statusType = onlineUsers.contains(userID) ? 1 : 2;
			statusList.add(status);
		}
		callback.onSuccess(statusList);
	}

	public void addFriend(String userID, String nickName, String selfSignature) {
		V2TIMFriendInfo info = new V2TIMFriendInfo();
		info.userID = userID;
		info.nickName = nickName;
		info.selfSignature = selfSignature;
		friends.put(userID, info);
	}

	/**
	 * The callback runs at once on the calling thread in this stub, while the IM SDK answers
	 * asynchronously after a network request.
	 */
	public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
		callback.onSuccess(new ArrayList<>(friends.values()));
	}

	public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
		V2TIMFriendInfo friend = friends.get(info.userID);
		if (friend == null) {
			callback.onError(30001, "not a friend");
			return;
		}
		friend.friendRemark = info.friendRemark;
		callback.onSuccess();
	}

	/**
	 * deleteType is ignored here, whereas in the IM SDK it chooses one-way or two-way deletion.
	 */
	public void deleteFromFriendList(List<String> userIDList, int deleteType,
			V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
		if (!friends.keySet().containsAll(userIDList)) {
			callback.onError(30001, "not a friend");
			return;
		}
		friends.keySet().removeAll(userIDList);
		callback.onSuccess(Collections.nCopies(userIDList.size(), new V2TIMFriendOperationResult()));
	}
}
