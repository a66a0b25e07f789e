/*
 * Decides whether the app is in the foreground by counting started activities other than
 * PinLockActivity, and opens the PIN lock screen when that count goes from 0 to 1. Activities of
 * the three base types are added to ActivityManagement on creation and removed on destruction.
 * Every callback is written to both DevLog and the action logger. The global App.mLockScreenShowed
 * flag is read here to relaunch the lock screen and is set when this class first shows it.
 */
package kr.co.talrera.brandapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.di.entry.getActionLogger
import kr.co.talrera.brandapp.feature.fostiny.FostinyBaseActivity
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.framework.constants.AppStatus
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity
import kr.co.talrera.brandapp.util.ActivityManagement

/**
 * App 의 시작과 종료를 activity 의 lifecycle 을 이용하여 판별하기 위한 callback class
 * 앱의 최초실행과 백그라운드에 있던 앱이 포그라운드로 올라올때 개인정보보호설정 화면을 표시함
 */
class AppLifecycle(val context: Context) : Application.ActivityLifecycleCallbacks {

    /**
     * Counts started activities, excluding PinLockActivity. onActivityStopped keeps it from going
     * below 0, and onActivityResumed raises it to 1 if a non-lock activity resumes while it is 0
     * or less.
     */
    private var startedActivityCount = 0
    /**
     * Changes only in onActivityStarted and onActivityStopped, never in onActivityResumed.
     */
    var appStatus: AppStatus = AppStatus.BACKGROUND

    /**
     * Lazy, so the logger and prefs are fetched on the first callback that uses them rather than
     * at construction.
     */
    val actionLog: ActionLogger by lazy { getActionLogger(context) }
    val prefDefault: PrefDefault by lazy { context.getPrefDefault() }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Activities of any other type are logged but not tracked by ActivityManagement.
        if (activity is BaseActivity || activity is BaseComposeActivity || activity is FostinyBaseActivity<*>) {
            ActivityManagement.addActivity(activity)
        }

        DevLog.d("${activity.localClassName} ActivityLog onActivityCreated() $startedActivityCount")
        DevLog.i("activity_created = ${activity.localClassName}")
        actionLog.add("activity_created = ${activity.localClassName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is BaseActivity || activity is BaseComposeActivity || activity is FostinyBaseActivity<*>) {
            ActivityManagement.removeActivity(activity)
        }

        actionLog.add("activity_destroyed = ${activity.localClassName}")
        DevLog.i("activity_destroyed = ${activity.localClassName}")
        DevLog.d("${activity.localClassName} ActivityLog onActivityDestroyed() $startedActivityCount")
    }

    override fun onActivityPaused(activity: Activity) {
        actionLog.add("activity_paused = ${activity.localClassName}")
        DevLog.i("activity_paused = ${activity.localClassName}")
        DevLog.d("${activity.localClassName} ActivityLog onActivityPaused() $startedActivityCount")
    }

    override fun onActivityResumed(activity: Activity) {
        actionLog.add("activity_resumed = ${activity.localClassName}")
        DevLog.i("activity_resumed = ${activity.localClassName}")

        // Only fixes the count and does not change appStatus or show the lock; a later stop then
        // brings the count from 1 back to 0.
        if (activity !is PinLockActivity && startedActivityCount <= 0) {
            // 실행 카운트를 1 로 만든다.
            startedActivityCount = 1
        }
        DevLog.d("${activity.localClassName} ActivityLog onActivityResumed() $startedActivityCount")
    }

    override fun onActivityStarted(activity: Activity) {
        DevLog.i("activity_started = ${activity.localClassName}")
        actionLog.add("activity_started = ${activity.localClassName}")
        if (activity !is PinLockActivity) {
            // Example: the first activity starts and the count goes 0→1, giving
            // RETURNED_TO_FOREGROUND; a second activity starts before the first stops, so the
            // count goes 1→2, giving FOREGROUND.
            ++startedActivityCount
            DevLog.d("${activity.localClassName} ActivityLog onActivityStarted() $startedActivityCount")
            if (startedActivityCount == 1) {
                appStatus = AppStatus.RETURNED_TO_FOREGROUND
                DevLog.i("-------------- app_foreground --------------")
                actionLog.add("-------------- app_foreground --------------")
                // If the lock screen is already marked as shown, it is brought forward without
                // checking lockSetting; otherwise lockSetting decides.
                if (App.mLockScreenShowed) activity.startActivity(pinLockIntent(activity)) else showPinLockIfNeeded(activity)
            } else if (startedActivityCount > 1) {
                appStatus = AppStatus.FOREGROUND
                // 잠금 화면이 떠 있는 동안 그 아래에서 열린 화면(스플래시가 여는 메인 등)이 잠금 화면을 덮지 않도록
                // 잠금 화면을 다시 앞으로 가져온다
                if (App.mLockScreenShowed) activity.startActivity(pinLockIntent(activity))
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        actionLog.add("activity_stopped = ${activity.localClassName}")
        DevLog.i("activity_stopped = ${activity.localClassName}")
        DevLog.d("${activity.localClassName} ActivityLog onActivityStopped() $startedActivityCount")
        if (activity !is PinLockActivity) {
            // Example: with one started activity, a stop takes the count 1→0 and marks BACKGROUND;
            // a count that would go to -1 is reset to 0.
            --startedActivityCount
            if (startedActivityCount <= 0) {
                appStatus = AppStatus.BACKGROUND
                DevLog.i("-------------- app_background --------------")
                actionLog.add("-------------- app_background --------------")
                startedActivityCount = 0
                DevLog.d("${activity.localClassName} ActivityLog onActivityStopped() $startedActivityCount")
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    /**
     * Launches only when the lock setting is on and the screen is not yet marked as shown, then
     * sets the flag so later foreground returns take the relaunch path in onActivityStarted.
     */
    private fun showPinLockIfNeeded(activity: Activity) {
        if (prefDefault.lockSetting) {
            if (!App.mLockScreenShowed) {
                prefDefault.keyPinlockActivityRuned = true
                activity.startActivity(pinLockIntent(activity))
                App.mLockScreenShowed = true
            }
        }
    }

    /**
     * REORDER_TO_FRONT brings an existing PinLockActivity forward instead of stacking a new one;
     * the extras mark a confirmation opened from the background.
     */
    private fun pinLockIntent(activity: Activity) = Intent(activity, PinLockActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        putExtra("type", "confirm")
        putExtra("from", "background")
    }
}
