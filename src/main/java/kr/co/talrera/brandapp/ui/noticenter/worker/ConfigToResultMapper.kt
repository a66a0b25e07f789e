/*
 * Turns a loaded notification-center config into a WorkManager success result, for use as an
 * RxJava map step.
 */
package kr.co.talrera.brandapp.ui.noticenter.worker

import androidx.work.ListenableWorker

import io.reactivex.rxjava3.functions.Function

import kr.co.talrera.brandapp.models.NotificationCenterConfigModel

internal object ConfigToResultMapper :
    Function<NotificationCenterConfigModel, ListenableWorker.Result> {
    /**
     * The input is ignored, and every call returns success.
     */
    override fun apply(input: NotificationCenterConfigModel): ListenableWorker.Result =
        ListenableWorker.Result.success()
}
