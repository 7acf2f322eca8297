/*
 * Tests the notice list. It fetches the server's announcements, sorts them by id with the largest
 * first, and takes read flags from default shared preferences keyed by announcement id. Tapping a
 * notice sets its flag and opens the detail screen with its title and content. With no notices it
 * only shows a toast.
 */
package cn.com.garvalio.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import cn.com.garvalio.AppTestBase;
import cn.com.garvalio.bean.GetAnnouncementBean.Announcement;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Notices (消息通知): getAnnouncement.json sorted by id, read flags in preferences, the detail page. */
public class NoticeTest extends AppTestBase {

	private JsonArray announcements() {
		return server.state.getAsJsonArray("announcements");
	}

	@Test
	public void listsNoticesNewestIdFirstAndOpensOneAsRead() throws Exception {
		JsonObject holiday = new JsonObject();
		holiday.addProperty("announcementId", "10");
		holiday.addProperty("announcementType", "0");
		holiday.addProperty("title", "春节假期交易安排");
		holiday.addProperty("content", "春节假期期间暂停申购与取现。");
		holiday.addProperty("createtime", "2026-12-16 10:00:00");
		announcements().add(holiday);
		// Read flags are stored under the announcement id as key, so presetting "2" makes notice 2
		// show as read.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		preferences.edit().putBoolean("2", true).commit();

		MoreNoticeActivity_ notices = launch(MoreNoticeActivity_.class, new Intent());
		assertEquals("消息通知", notices.titleText.getText().toString());
		waitFor(() -> notices.listView.getAdapter() != null);
		ListAdapter adapter = notices.listView.getAdapter();
		// "10" comes before "3", which shows ids are ordered as numbers, not as text.
		String[] ids = { "10", "3", "2", "1" };
		for (int i = 0; i < ids.length; i++) {
			Announcement announcement = (Announcement) adapter.getItem(i);
			assertEquals(ids[i], announcement.announcementId);
			assertEquals("2".equals(ids[i]), announcement.isReaded);
		}

		// The tap sets the preference and the adapter item's flag at once, before the detail
		// screen opens.
		shadowOf(notices.listView).performItemClick(0);
		assertTrue(preferences.getBoolean("10", false));
		assertTrue(((Announcement) adapter.getItem(0)).isReaded);
		MoreLambDetailActivity_ detail = follow(notices);
		assertEquals("消息通知", detail.titleView.getText().toString());
		assertEquals("春节假期交易安排", detail.nextTitleView.getText().toString());
		assertEquals("春节假期期间暂停申购与取现。", detail.contentView.getText().toString());
	}

	@Test
	public void noNoticesShowsAToast() {
		// Clears every notice the server starts with.
		while (announcements().size() > 0) {
			announcements().remove(0);
		}
		MoreNoticeActivity_ notices = launch(MoreNoticeActivity_.class, new Intent());
		waitFor(() -> "暂无通知".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(notices.listView.getAdapter());
		// An empty list gets no adapter and a toast, but the screen stays open.
		assertFalse(notices.isFinishing());
	}
}
