/*
 * Background task that calls the owner's submitQuery with the ChinaPayDetail captured at
 * construction, so the detail is fixed when the task is built, not when it runs; id, delay and
 * serial go to the base Task unchanged.
 */
package cn.com.garvalio.more;

import org.androidannotations.api.BackgroundExecutor;

import cn.com.garvalio.bean.QueryChinaPayBean;

 class AddBankCardSubmitWorker extends BackgroundExecutor.Task {

	final PersonalCenterAddBankCardActivity_ owner;
	private final QueryChinaPayBean.ChinaPayDetail detail;

	AddBankCardSubmitWorker(PersonalCenterAddBankCardActivity_ owner,
			String id, int delay, String serial,
			QueryChinaPayBean.ChinaPayDetail detail) {
		super(id, delay, serial);
		this.owner = owner;
		this.detail = detail;
	}

	@Override
	public void execute() {
		try {
   			owner.submitQuery(detail);
   		} catch (Throwable e) {
				Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
						Thread.currentThread(), e);
			}
	}
}
