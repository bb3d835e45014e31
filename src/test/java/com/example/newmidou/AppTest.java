/*
 * Robolectric tests that drive both screens against the IM friends and API lists filled in
 * StartApp. They check rendered rows, images and toasts after each user action. Asynchronous
 * network results are awaited with assertSoon, while the IM callbacks arrive at once.
 */
package com.example.newmidou;

import android.app.Activity;
import android.view.*;
import android.widget.*;

import com.example.newmidou.ui.main.activity.MessageListActivity;
import com.example.newmidou.ui.user.activity.VisitListActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.util.ReflectionHelpers.getField;

public class AppTest extends StartApp {

	/**
	 * Polls first and then asserts anyway, so a timeout fails with the last value seen instead of
	 * passing silently.
	 */
	private static void assertSoon(String expected, Supplier<Object> actual) throws Exception {
		waitFor(() -> expected.equals(String.valueOf(actual.get())));
		assertEquals(expected, String.valueOf(actual.get()));
	}

	@Test
	public void messageList() throws Exception {
		V2TIMManager im = V2TIMManager.getInstance();
		im.statusErrorCode = 6014;
		open(MessageListActivity.class);
		// With error code 6014 the screen is expected to show no toast at all.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		im.statusErrorCode = 7013;
		open(MessageListActivity.class);
		// With 7013 the toast must be the code followed directly by the description.
		assertEquals("7013status service off", ShadowToast.getTextOfLatestToast());
		im.statusErrorCode = 0;
		MessageListActivity screen = open(MessageListActivity.class);
		// Only bo is online in the setup, so only Bob shows online.
		assertEquals("[Alice - Hi (offline), Bob - Fishing (online), Cy - Busy (offline)]", rows(screen).toString());
		ListView list = screen.findViewById(R.id.list);
		((EditText) screen.findViewById(R.id.remark)).setText("Al");
		// Clicking row 0 with Al in the box sets Alice's remark. Long-pressing row 1 deletes Bob,
		// leaving two rows, with Alice now shown by her remark.
		list.performItemClick(null, 0, 0);
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		assertEquals("[Al - Hi (offline), Cy - Busy (offline)]", rows(screen).toString());
		// Emptying the IM friends and calling showRewark directly checks that a reload replaces
		// every row.
		im.friends.clear();
		screen.showRewark(true);
		assertEquals(0, rows(screen).size());
	}

	@Test
	public void visitList() throws Exception {
		Activity screen = open(VisitListActivity.class);
		// Zoo has type 2, so the default type 1 leaves three rows. Only Mine, whose userId 7
		// matches the stored user id, is expected to offer delete.
		assertSoon("[Mine [delete], Tea, Park]", () -> rows(screen));
		ViewGroup list = screen.findViewById(R.id.recycler);
		View even = list.getChildAt(0).findViewById(R.id.image), odd = list.getChildAt(1).findViewById(R.id.image);
		// Expects the first path of each semicolon-separated field, coverImg for the first cell
		// and url for the second, and the second cell's image to be square.
		assertEquals("a.jpg c.jpg " + odd.getWidth(), getField(even.getTag(), "model") + " " + getField(odd.getTag(), "model")
				+ " " + odd.getHeight());
		// Tea starts with praise 0, so the first click praises it and the second takes the praise
		// back, as the server's messages show.
		list.getChildAt(1).performClick();
		assertSoon("praised", ShadowToast::getTextOfLatestToast);
		list.getChildAt(1).performClick();
		assertSoon("praise taken back", ShadowToast::getTextOfLatestToast);
		// The delete control is expected on the Mine row, and removing it leaves Tea and Park.
		screen.findViewById(R.id.delete).performClick();
		assertSoon("[Tea, Park]", () -> rows(screen));
		screen.findViewById(R.id.tutorials).performClick();
		assertSoon("[Knife]", () -> rows(screen));
		screen.findViewById(R.id.masters).performClick();
		assertSoon("[Li]", () -> rows(screen));
		screen.findViewById(R.id.videos).performClick();
		assertSoon("[Noodles]", () -> rows(screen));
		// Without the stored token the visit request is answered with 401, and the HTTP error text
		// is expected as the toast.
		Hawk.delete("authentication");
		screen.findViewById(R.id.visits).performClick();
		assertSoon("HTTP 401 Unauthorized", ShadowToast::getTextOfLatestToast);
	}
}
