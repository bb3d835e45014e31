/*
 * Bridges the IM SDK's friendship and user-status calls to a MessageListView. Each public method
 * starts one asynchronous SDK request. Its callback then passes either the result or an error text
 * to the view, checking mView for null first. getFriendList turns SDK friend records into
 * ContactItemBean rows, and loadContactUserStatus takes such rows and sends back the statuses
 * together with an id-to-bean map. modifyRemark and deleteFriend report success as a boolean.
 */
package com.example.newmidou.ui.main.presenter;

import android.util.Log;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.ContactItemBean;
import com.example.newmidou.ui.main.View.MessageListView;
import com.simga.library.base.BasePresenter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListPresenter extends BasePresenter<MessageListView> {

    private RetrofitHelper mRetrofitHelper;


    /**
     * Requests the whole friend list in one call, with no paging, and turns it into one
     * ContactItemBean per friend.
     */
    public void getFriendList() {
        V2TIMManager.getFriendshipManager().getFriendList(
                new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
                    @Override
                    public void onError(int code, String desc) {
                        if (mView != null) {
                            // The code and description are joined with no separator, so code 10
                            // with "fail" is shown as "10fail".
                            mView.showErrorMessage(code + desc);
                        }
                        Log.e("olj", "getFriendList err code = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                        List<ContactItemBean> dataSource = new ArrayList<>();
                        // A null list returns without calling the view. An empty list still
                        // reaches showFriendList, so the screen drops the friends it showed.
                        if (null == v2TIMFriendInfos) {
                            return;
                        }
                        // Nickname, id, face URL and signature come from each friend's user
                        // profile. The remark comes from the friend record itself.
                        for(V2TIMFriendInfo friendInfo : v2TIMFriendInfos){
                            ContactItemBean contactItemBean = new ContactItemBean();
                            contactItemBean.setNickName(friendInfo.getUserProfile().getNickName());
                            contactItemBean.setId(friendInfo.getUserProfile().getUserID());
                            contactItemBean.setAvatarUrl(friendInfo.getUserProfile().getFaceUrl());
                            contactItemBean.setSignature(friendInfo.getUserProfile().getSelfSignature());
                            // Every row built from this list is flagged as a friend, whatever the
                            // SDK returns.
                            contactItemBean.setFriend(true);
                            contactItemBean.setRemark(friendInfo.getFriendRemark());
                            contactItemBean.setAvatarUrl(friendInfo.getUserProfile().getFaceUrl());
                            dataSource.add(contactItemBean);
                        }
                        if (mView != null) {
                            mView.showFriendList(dataSource);
                        }
                    }
                });
    }

    /**
     * A null or empty list returns before any request, so the view gets no callback at all.
     */
    public void loadContactUserStatus(List<ContactItemBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }

        // Both collections are keyed by bean id. If an id appears twice, the map keeps the last
        // bean while the id list sends the id twice.
        Map<String, ContactItemBean> dataSourceMap = new HashMap();
        List<String> userIDList = new ArrayList<>();
        for (ContactItemBean bean : data) {
            userIDList.add(bean.getId());
            dataSourceMap.put(bean.getId(), bean);
        }
        // The statuses go to the view unchanged, along with the id map, so the view does the work
        // of matching each status to its contact bean.
        V2TIMManager.getInstance().getUserStatus(userIDList, new V2TIMValueCallback<List<V2TIMUserStatus>>() {
            @Override
            public void onSuccess(List<V2TIMUserStatus> v2TIMUserStatuses) {
                if (mView != null) {
                    mView.showContactUserStatus(v2TIMUserStatuses,dataSourceMap);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (mView != null) {
                    // Only this one error code reaches the view. Any other failure of the status
                    // request ends here without a view call or a log line.
                    if (code == 7013) {
                        mView.showErrorMessage(code + message);
                    }
                }
            }
        });
    }

    /**
     * Sends a friend record that holds only the user id and the new remark. On success the view
     * gets showRewark(true), and on failure it gets the code and message joined together.
     */
    public void modifyRemark(String userId, String remark){
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.setUserID(userId);
        info.setFriendRemark(remark);
        V2TIMManager.getFriendshipManager().setFriendInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.showRewark(true);
                }
            }

            @Override
            public void onError(int error, String errorMessage) {
                if (mView != null) {
                    mView.showErrorMessage(error + errorMessage);
                }
            }
        });
    }

    /**
     * Deletes every id in the list with a single request. Success is reported once through
     * showDelete(true), and the per-id results in the returned list are not read.
     */
    public void deleteFriend(List<String> userId){
        V2TIMManager.getFriendshipManager().deleteFromFriendList(userId, 2, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                Log.i("olj","success");
                if (mView != null) {
                    mView.showDelete(true);
                }
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("olj",code+desc);

                if (mView != null) {
                    mView.showErrorMessage(code + desc);
                }
            }
        });
    }



}
