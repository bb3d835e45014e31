/*
 * Base activity whose showErrorMessage shows the text as a short toast, which covers that method
 * for the view interfaces.
 */
package com.simga.library.activity;

import android.app.Activity;
import android.widget.Toast;

public class MBaseActivity extends Activity {

	public void showErrorMessage(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
