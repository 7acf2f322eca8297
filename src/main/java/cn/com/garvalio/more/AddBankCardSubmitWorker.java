package cn.com.garvalio.more;

import org.androidannotations.api.BackgroundExecutor;

import cn.com.garvalio.bean.QueryChinaPayBean;

 /**
  * Background task that submits the detail captured at construction to the owner's submitQuery.
  */
 class AddBankCardSubmitWorker extends BackgroundExecutor.Task {

	final PersonalCenterAddBankCardActivity_ owner;
	private final QueryChinaPayBean.ChinaPayDetail detail;

	AddBankCardSubmitWorker(PersonalCenterAddBankCardActivity_ owner,
			String name, int priority, String group,
			QueryChinaPayBean.ChinaPayDetail detail) {
		super(name, priority, group);
		this.owner = owner;
		this.detail = detail;
	}

	@Override
	public void execute() {
		// Any Throwable, including Errors, goes to the default uncaught exception handler.
		try {
   			owner.submitQuery(detail);
   		} catch (Throwable e) {
				Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
						Thread.currentThread(), e);
			}
	}
}
