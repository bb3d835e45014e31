/*
 * Callbacks through which the message list presenter hands friends, their online states, remark
 * and delete outcomes, and error texts back to the screen.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.ContactItemBean;
import com.tencent.imsdk.v2.V2TIMUserStatus;

import java.util.*;

public interface MessageListView {

	void showFriendList(List<ContactItemBean> list);

	void showContactUserStatus(List<V2TIMUserStatus> statusList, Map<String, ContactItemBean> dataSourceMap);

	void showRewark(boolean success);

	void showDelete(boolean success);

	void showErrorMessage(String msg);
}
