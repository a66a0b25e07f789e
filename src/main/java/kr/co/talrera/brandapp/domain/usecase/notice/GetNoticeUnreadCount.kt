/*
 * Streams the unread notification count from the notification-center repository, re-emitting each
 * value to the collector that the use-case base class supplies.
 */
package kr.co.talrera.brandapp.domain.usecase.notice

import javax.inject.Inject

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.LocalUseCase
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

class GetNoticeUnreadCount @Inject constructor(
    private val repository: NotiCenterRepository
) : LocalUseCase<Unit, Int>() {

    override suspend fun FlowCollector<Int>.execute(params: Unit) {
        // An upstream failure is only logged here, so a failed query ends the flow quietly with no
        // value rather than throwing to the collector.
        repository.queryUnreadCount().catch {
            DevLog.i("queryUnreadCount catch Throwable")
        }.collect {
            emit(it)
        }
    }
}
