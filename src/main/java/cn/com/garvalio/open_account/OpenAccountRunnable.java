package cn.com.garvalio.open_account;

class OpenAccountRunnable implements Runnable {
    final OpenAccountActivity2_ activity;
    private final String msg;

    OpenAccountRunnable(OpenAccountActivity2_ activity, String msg) {
        this.activity = activity;
        // msg is captured at construction, so the activity receives it whenever run() executes.
        this.msg = msg;
    }

    @Override
    public void run() {
        OpenAccountActivity2_.access$100(activity, msg);
    }
}
