/*
 * Forwards every click it receives to handleClick on the OpenAccountActivity1_ it was built with,
 * which dispatches on the view.
 */
package cn.com.garvalio.open_account;

class OpenAccountActivity1ClickListener implements android.view.View.OnClickListener {

    final OpenAccountActivity1_ activity;

    OpenAccountActivity1ClickListener(OpenAccountActivity1_ openaccountactivity1_) {
        activity = openaccountactivity1_;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.handleClick(view);
    }
}
