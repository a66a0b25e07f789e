/*
 * Maps any config model it receives to Result.success() without reading it, so the work result
 * only depends on whether a model arrives.
 */
package kr.co.talrera.brandapp.feature.notice.worker

import androidx.work.ListenableWorker
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.remote.NotificationCenterConfigModel

internal object ResultMapper: Function<NotificationCenterConfigModel, ListenableWorker.Result> {
  override fun apply(t: NotificationCenterConfigModel): ListenableWorker.Result {
    return ListenableWorker.Result.success()
  }

}
