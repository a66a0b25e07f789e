/*
 * Keeps a process-wide list of live activities in registration order, and treats the last entry as
 * the foreground one. The list matches what is alive only if addActivity and removeActivity are
 * called for each activity, since nothing else adds entries. The finish methods walk the list from
 * newest to oldest and close entries matched by simple class name or by type. The query methods
 * report the top entry, counts and name matches, and the two broadcast methods forward events to
 * every BaseWebViewActivity in the list.
 */
package kr.co.talrera.brandapp.util

import android.app.Activity
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.BaseWebViewActivity
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity
import kr.co.talrera.brandapp.ui.main.MainActivity
import kr.co.talrera.brandapp.webview.WebViewActivity

/**
 * 액티비티 스택 관리를 위한 클래스
 */
object ActivityManagement {

    /**
     * Insertion order serves as stack order: index 0 is the oldest registered activity and
     * lastIndex is the newest.
     */
    private val activityList: ArrayList<Activity> = arrayListOf()

    /**
     * 액티비티를 스택에 추가한다.
     * @param activity Activity
     */
    fun addActivity(activity: Activity) {
        // Duplicates are not checked, so adding the same activity twice gives it two entries.
        activityList.add(activity)
        DevLog.d("ActivityManagement addActivity() >> ${activity::class.java.simpleName}")
    }

    /**
     * 액티비티를 스택에서 제거한다.
     * @param activityName Activity
     */
    fun removeActivity(activityName: Activity) {
        if (activityList.isEmpty()) return
        // removeAll with a one-element list drops every entry equal to this activity, so a doubled
        // registration is cleared in one call; an activity that is not in the list leaves it
        // unchanged.
        activityList.removeAll(listOf(activityName))
    }

    /**
     * 지정된 Activity 를 종료 시킨다.
     * @param activityName String
     */
    fun finishActivity(activityName: String) {
        DevLog.d("ActivityManagement finishActivity()")

        if (activityList.isEmpty()) return

        // Walking from lastIndex down to 0 lets removeAt shrink the list without moving the
        // indexes still to be visited. Every entry with a matching simple name is closed: with
        // "WebViewActivity" entries at indexes 1 and 3, index 3 goes first, then 1.
        activityList.lastIndex.downTo(0).forEach { index ->
            if (activityList[index]::class.java.simpleName == activityName) {
                DevLog.d("ActivityManagement finishActivity() mActivityList >> ${activityList[index]::class.java.simpleName}")
                activityList[index].finish()
                activityList.removeAt(index)
            }
        }
    }

    /**
     * MainActivity 를 제외한 모든 Activity 를 종료 시킨다
     */
    fun finishAllActivityWithoutMain(loadUrlAfter: String? = null) {
        if (activityList.isEmpty()) return

        var mainActivity: MainActivity? = null
        // When several MainActivity entries exist, the last assignment in this downward walk wins,
        // which is the oldest one (lowest index).
        activityList.lastIndex.downTo(0).forEach { index ->
            DevLog.d("ActivityManagement finishAllActivityWithoutMain() >> ${activityList[index]::class.java.simpleName}")

            // Finished entries stay in the list here; each one leaves only through its own
            // removeActivity call.
            if (activityList[index] !is MainActivity) activityList[index].finish()
            else mainActivity = activityList[index] as MainActivity
        }

        // The URL is loaded only when a MainActivity was found, and a null URL skips loading
        // entirely.
        loadUrlAfter?.let { url ->
            mainActivity?.loadUrl(url)
        }
    }

    /**
     * 모든 Activity 를 종료 시킨다
     */
    fun finishAllActivity() {
        // The flags are reset before the empty check, so they are cleared even when no activity is
        // registered.
        App.isInitializing = false
        App.isLoginProcessing = false
        App.hasInitialized = false

        if (activityList.isEmpty()) return

        activityList.lastIndex.downTo(0).forEach { i ->
            DevLog.d("ActivityManagement finishAllActivity() >> ${activityList[i]::class.java.simpleName}")
            activityList[i].finish()
        }
        // Clearing the list at once means later removeActivity calls from the finished activities
        // find nothing to remove.
        activityList.clear()
    }

    /**
     * This returns the newest entry even when it is a PinLockActivity, unlike
     * isForegroundActivity, and returns null when the list is empty.
     */
    fun getForegroundActivity(): Activity? = activityList.lastOrNull()

    /**
     * Only MainActivity and WebViewActivity entries are counted: [MainActivity, PinLockActivity,
     * WebViewActivity] gives 2, while getActivityStackSize gives 3.
     */
    fun getWebViewActivityStackSize(): Int = activityList.count { it is MainActivity || it is WebViewActivity }

    fun getActivityStackSize(): Int = activityList.size

    fun isActivityRunning(activityName: String): Boolean {
        if (activityList.isEmpty()) {
            DevLog.d("ActivityManagement isActivityRunning() $activityName false")
            return false
        }

        // The non-local return true leaves isActivityRunning at the first match; if nothing
        // matches, any yields false.
        return activityList.any {
            if (it::class.java.simpleName == activityName) {
                DevLog.d("[ActivityManagement] isActivityRunning() $activityName true")
                return true
            }
            return@any false
        }
    }

    /**
     * 현재 Top Activity 와 activityName 이 같은지 반환 - Lockscreen 제외 확인
     * @param activityName String
     * @return Boolean
     */
    fun isForegroundActivity(activityName: String): Boolean {
        // Returns false on an empty list, or when every entry is a PinLockActivity.
        DevLog.d("ActivityManagement isForegroundActivity() $activityName == ${activityList.lastOrNull()?.let { it::class.java.simpleName }}")
        // This compares against the newest entry that is not a PinLockActivity, so [MainActivity,
        // PinLockActivity] with "MainActivity" gives true.
        return activityName == activityList.lastOrNull { it !is PinLockActivity }?.let { it::class.java.simpleName }
    }

    fun notifyWarmStartFinished() {
        // Entries are visited oldest first, and only BaseWebViewActivity instances receive the
        // call.
        activityList.forEach {
            if (it is BaseWebViewActivity) it.onWarmStartFinished()
        }
    }

    fun rendererRecoverProcess() {
        activityList.forEach {
            if (it is BaseWebViewActivity) it.rendererRecoverProcess()
        }
    }
}
