/*
 * Schedules a daily notification-center config worker as unique periodic work. Because it uses a
 * fixed unique name with the KEEP policy, enqueueing again while that work already exists keeps
 * the existing schedule rather than replacing it.
 */
package kr.co.talrera.brandapp.common.work

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import java.util.concurrent.TimeUnit
import kr.co.talrera.brandapp.feature.notice.worker.NotificationCenterConfigWorker

class WorkManager {
    companion object {
        fun enqueueUniquePeriodicWork(context: Context, periodicWorkRequest: PeriodicWorkRequest) {
            androidx.work.WorkManager.getInstance(context).run {
                enqueueUniquePeriodicWork(
                        "NotificationCenterConfigWorker",
                        ExistingPeriodicWorkPolicy.KEEP,
                        periodicWorkRequest
                )
            }
        }


        /**
         * Builds a request that repeats every one day, meant to be passed to
         * enqueueUniquePeriodicWork.
         */
        fun notificationCenterConfigLoadWorker(): PeriodicWorkRequest =
                PeriodicWorkRequestBuilder<NotificationCenterConfigWorker>(1, TimeUnit.DAYS).build()
    }
}
