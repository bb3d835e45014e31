// Stand-in for the IM SDK: see README.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

	void onSuccess();

	void onError(int code, String desc);
}
