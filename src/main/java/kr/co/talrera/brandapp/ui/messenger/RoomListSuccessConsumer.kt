/*
 * Applies a successful room list response: publishes the home data, sorts the returned rooms,
 * merges them into the model's list and updates whether more pages can be loaded.
 */
package kr.co.talrera.brandapp.ui.messenger

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.response.messenger.GetRoomListResponse
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

internal class RoomListSuccessConsumer(
    private val model: MessengerViewModel,
) : Consumer<GetRoomListResponse> {
    override fun accept(it: GetRoomListResponse) {
        DevLog.i("MessengerViewModel getMessengerRoom() << onSuccess()")
        // A missing data body becomes an empty Data, so the steps below still run and totalPages
        // falls back to 1.
        val data = it.data ?: GetRoomListResponse.Data()
        model.publishMessengerHomeData(data)
        val rooms = data.rooms?.toMutableList() ?: arrayListOf()
        val sortedRooms = model.sortRooms(rooms)
        model.mergeRooms(sortedRooms)
        // More pages remain while the total page count exceeds the current page
        model.scrollable = (data.totalPages ?: 1) > model.page
    }
}
