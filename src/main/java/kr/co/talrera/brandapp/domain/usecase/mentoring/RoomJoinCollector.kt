/*
 * Forwards every join result unchanged to the wrapped collector, letting JoinRoom pass repository
 * results into its retrying flow.
 */
package kr.co.talrera.brandapp.domain.usecase.mentoring

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

internal class RoomJoinCollector(
    private val collector: FlowCollector<RoomJoinInfoResponseModel>
) : FlowCollector<RoomJoinInfoResponseModel> {
    override suspend fun emit(value: RoomJoinInfoResponseModel) {
        collector.emit(value)
    }
}
