/*
 * Carries a notice title and, when run, passes it to the activity's getNoticesUrl.
 */
package cn.com.garvalio.more;

class NoticeRunnable implements Runnable {

	final MoreNoticeActivity_ activity;
	private final String noticeTitle;

	NoticeRunnable(final MoreNoticeActivity_ activity, final String epmsTitle) {
		this.activity = activity;
		noticeTitle = epmsTitle;
	}

	@Override
	public void run() {
		activity.getNoticesUrl(noticeTitle);
	}
}
