// Stand-in for the IM SDK: see README.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
}
