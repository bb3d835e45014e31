/*
 * Resets the IM friend list and online users before each test and starts a local API server on a
 * free port with fixed lists per path. It points RetrofitHelper at that server and stores the
 * token and user id in Hawk before any screen exists, so every helper a screen builds reads the
 * new address. The helpers open a screen through its full lifecycle, wait for asynchronous results
 * by running the main looper, and flatten either screen's rows into strings.
 */
package com.example.newmidou;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.ui.main.activity.MessageListActivity;
import com.example.newmidou.ui.user.activity.VisitListActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Starts the app here: fills both stand-ins, signs in as a session would, opens both launcher screens. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	private ApiServer mServer;

	@Before
	public void startStandIns() throws Exception {
		V2TIMManager im = V2TIMManager.getInstance();
		// The manager is one shared instance per process, so friends left by an earlier test are
		// removed first.
		im.friends.clear();
		im.addFriend("al", "Alice", "Hi");
		im.addFriend("bo", "Bob", "Fishing");
		im.addFriend("cy", "Cy", "Busy");
		im.onlineUsers.add("bo");
		// Lists are keyed by request path. Gson reads this JSON leniently, which accepts single
		// quotes and unquoted names.
		mServer = new ApiServer("token", "{'visit/list': [{id:1,userId:7,type:1,title:'Mine',coverImg:'a.jpg;b.jpg'},"
				+ "{id:2,type:1,title:'Tea',url:'c.jpg;d.jpg'}, {id:3,type:1,title:'Park',url:''},"
				+ "{id:4,type:2,title:'Zoo'}], 'tutorials/record': [{id:5,title:'Knife',url:''}],"
				+ "'master/record': [{id:6,title:'Li',url:''}], 'video/record': [{id:7,title:'Noodles',url:''}]}");
		// Must run before any RetrofitHelper is built, because each instance reads baseUrl when it
		// creates its client.
		RetrofitHelper.baseUrl = mServer.url();
		// This token matches the one given to the server, so authenticated paths answer 200.
		Hawk.put("authentication", "token");
		Hawk.put("userId", 7L);
	}

	@After
	public void stop() {
		mServer.stop();
	}

	/**
	 * setup runs create, start and resume, so each screen's first load has been requested by the
	 * time this returns.
	 */
	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
				.setup().get();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Waits up to 100 rounds of 50 ms, about 5 seconds, running posted main-thread work each
		// round, and returns quietly on timeout.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
	}

	static List<String> rows(Activity screen) {
		List<String> rows = new ArrayList<>();
		ListView friends = screen.findViewById(R.id.list);
		// A missing view ends its loop at once, so one helper serves both screens; friend rows
		// print through ContactItemBean.toString.
		for (int i = 0; friends != null && i < friends.getCount(); i++) {
			rows.add("" + friends.getItemAtPosition(i));
		}
		ViewGroup visits = screen.findViewById(R.id.recycler);
		// Only the children the grid has laid out are read, not every item in the adapter.
		for (int i = 0; visits != null && i < visits.getChildCount(); i++) {
			View row = visits.getChildAt(i);
			rows.add(((TextView) row.findViewById(R.id.title)).getText()
					+ (row.findViewById(R.id.delete).isShown() ? " [delete]" : ""));
		}
		return rows;
	}

	@Test
	public void start() throws Exception {
		System.out.println("Friends: " + rows(open(MessageListActivity.class)));
		Activity visits = open(VisitListActivity.class);
		waitFor(() -> !rows(visits).isEmpty());
		System.out.println("Visits: " + rows(visits));
	}
}
