/*
 * Runs the risk-answer submission for a PersonalCenterRiskActivity_ as a BackgroundExecutor task.
 */
package cn.com.garvalio.open_account;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that passes content to PersonalCenterRiskActivity_.callSuperSubmitAnswers. Its
 * first three arguments go to BackgroundExecutor.Task.
 */
class PersonalCenterSubmitTask extends BackgroundExecutor.Task {

    final PersonalCenterRiskActivity_ activity;
    private final String content;

    PersonalCenterSubmitTask(PersonalCenterRiskActivity_ personalcenterriskactivity_, String id, int delay, String serial, String s2) {
        super(id, delay, serial);
        activity = personalcenterriskactivity_;
        content = s2;
    }

    @Override
    public void execute() {
        try {
            PersonalCenterRiskActivity_.callSuperSubmitAnswers(activity, content);
        } catch (Throwable throwable) {
            // Any Throwable from the submission is handed to the thread's default
            // uncaught-exception handler instead of being left to the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
