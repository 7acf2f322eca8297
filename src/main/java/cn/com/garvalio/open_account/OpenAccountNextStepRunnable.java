/*
 * Posted to the main looper by gotoNextStep. run() passes the stored response through the bridge
 * to super.gotoNextStep, so the next step runs on the UI thread.
 */
package cn.com.garvalio.open_account;

class OpenAccountNextStepRunnable implements Runnable {
    final OpenAccountActivity2_ activity;
    private final String msg;

    OpenAccountNextStepRunnable(OpenAccountActivity2_ activity, String msg) {
        this.activity = activity;
        // msg is captured at construction, so the activity receives it whenever run() executes.
        this.msg = msg;
    }

    @Override
    public void run() {
        OpenAccountActivity2_.callSuperGotoNextStep(activity, msg);
    }
}
