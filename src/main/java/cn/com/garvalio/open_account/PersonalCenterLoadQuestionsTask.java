/*
 * Queued by PersonalCenterRiskActivity_.loadQuestions. On a BackgroundExecutor thread it reaches
 * RiskAssessmentActivity.loadQuestions through the bridge, so the question load stays off the UI
 * thread.
 */
package cn.com.garvalio.open_account;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that calls PersonalCenterRiskActivity_.callSuperLoadQuestions. Its constructor
 * arguments go straight to BackgroundExecutor.Task.
 */
class PersonalCenterLoadQuestionsTask extends BackgroundExecutor.Task {

    /**
     * Held for the task's lifetime, so the activity stays reachable while the task is queued or
     * running.
     */
    final PersonalCenterRiskActivity_ activity;

    PersonalCenterLoadQuestionsTask(PersonalCenterRiskActivity_ personalcenterriskactivity_, String id, int delay, String serial) {
        super(id, delay, serial);
        activity = personalcenterriskactivity_;
    }

    @Override
    public void execute() {
        try {
            PersonalCenterRiskActivity_.callSuperLoadQuestions(activity);
        } catch (Throwable throwable) {
            // Any Throwable goes to the default uncaught handler so that it is not lost inside the
            // executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
