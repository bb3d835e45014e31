/*
 * Shows the IM friend list. A tap on a row sets that friend's remark from the text box, and a long
 * press deletes the friend. Friends arrive in showFriendList, which fills the adapter and then
 * asks for online states; showContactUserStatus marks those same beans in place and redraws. A
 * remark change reloads the whole list, while a delete removes only the remembered row.
 */
package com.example.newmidou.ui.main.activity;

import android.os.Bundle;
import android.widget.*;

import com.example.newmidou.R;
import com.example.newmidou.bean.ContactItemBean;
import com.example.newmidou.ui.main.View.MessageListView;
import com.example.newmidou.ui.main.presenter.MessageListPresenter;
import com.simga.library.activity.MBaseActivity;
import com.tencent.imsdk.v2.V2TIMUserStatus;

import java.util.*;

public class MessageListActivity extends MBaseActivity implements MessageListView {

	private final MessageListPresenter mPresenter = new MessageListPresenter();
	private ArrayAdapter<ContactItemBean> mAdapter;
	/**
	 * Holds the row chosen by the latest long press; showDelete removes whatever this field holds
	 * when the answer arrives.
	 */
	private ContactItemBean mDeleting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);
		EditText remark = findViewById(R.id.remark);
		ListView listView = findViewById(R.id.list);
		mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(mAdapter);
		// The box is read at click time, so an empty box sends an empty remark for the tapped
		// friend's id.
		listView.setOnItemClickListener((parent, view, position, id) ->
				mPresenter.modifyRemark(mAdapter.getItem(position).getId(), remark.getText().toString()));
		listView.setOnItemLongClickListener((parent, view, position, id) -> {
			mDeleting = mAdapter.getItem(position);
			mPresenter.deleteFriend(Collections.singletonList(mDeleting.getId()));
			return true;
		});
		// attachView sets the view the presenter reports to, so it comes before the first load.
		mPresenter.attachView(this);
		mPresenter.getFriendList();
	}

	@Override
	protected void onDestroy() {
		// Drops the view and clears pending subscriptions, so late replies do not reach a
		// destroyed screen.
		mPresenter.detachView();
		super.onDestroy();
	}

	@Override
	public void showFriendList(List<ContactItemBean> list) {
		// Clearing first makes each load a full replacement rather than an append.
		mAdapter.clear();
		mAdapter.addAll(list);
		// Online states are requested only once the rows are in the adapter, so the later update
		// can change these same beans.
		mPresenter.loadContactUserStatus(list);
	}

	@Override
	public void showContactUserStatus(List<V2TIMUserStatus> statusList, Map<String, ContactItemBean> dataSourceMap) {
		for (V2TIMUserStatus status : statusList) {
			// Each status's userID must be a key of dataSourceMap. Only V2TIM_USER_STATUS_ONLINE
			// counts as online; every other type sets the row offline.
			dataSourceMap.get(status.getUserID())
					.setOnline(status.getStatusType() == V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE);
		}
		// The beans were changed in place, so a redraw is enough and no new list is needed.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void showRewark(boolean success) {
		// Reloads every friend rather than patching one row, and does not look at success.
		mPresenter.getFriendList();
	}

	@Override
	public void showDelete(boolean success) {
		// ContactItemBean has no equals, so this removes only the very bean stored at the long
		// press.
		mAdapter.remove(mDeleting);
	}
}
