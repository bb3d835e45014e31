/*
 * Compares two strings, counting two nulls as equal.
 */
package com.simga.library.utils;

import android.text.TextUtils;

public class CheckUtil {

	public static boolean checkEqual(String a, String b) {
		return TextUtils.equals(a, b);
	}
}
