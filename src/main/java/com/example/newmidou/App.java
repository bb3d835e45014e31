/*
 * Sets up Hawk storage once when the application process starts, before any screen opens.
 */
package com.example.newmidou;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

public class App extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Hawk.init(this).build();
	}
}
