/*
 * Posted to the main looper by parseIdentityDict. run() passes the stored response to
 * OpenAccountActivity2_'s bridge, which calls super.parseIdentityDict on the UI thread.
 */
package cn.com.garvalio.open_account;

class OpenAccountIdentityDictRunnable implements Runnable {
    final OpenAccountActivity2_ activity;
    private final String msg;

    OpenAccountIdentityDictRunnable(OpenAccountActivity2_ activity, String msg) {
        this.activity = activity;
        // msg is captured at construction, so the activity receives it whenever run() executes.
        this.msg = msg;
    }

    @Override
    public void run() {
        OpenAccountActivity2_.callSuperParseIdentityDict(activity, msg);
    }
}
