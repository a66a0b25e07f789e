/*
 * Applies a successful room-list response to the view model. It publishes the home data, then
 * sorts the page's rooms and merges them. Last, it sets scrollable from the page count compared
 * with the current page number.
 */
package kr.co.talrera.brandapp.feature.messenger.ui

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse

internal class RoomListSuccessConsumer(
    private val viewModel: MessengerViewModel
) : Consumer<GetRoomListResponse> {
    override fun accept(it: GetRoomListResponse) {
        DevLog.i("MessengerViewModel getMessengerRoom() << onSuccess()")
        // A null data body becomes an empty Data, so home data is still published and the steps
        // below run on defaults.
        val messengerHomeData = it.data ?: GetRoomListResponse.Data()
        viewModel.publishMessengerHomeData(messengerHomeData)

        // Copies the rooms into a mutable list; null rooms yield an empty list.
        val listRoom = messengerHomeData.rooms?.run { toMutableList() } ?: mutableListOf()

        val sortedList = viewModel.sortRooms(listRoom)
        // After merging, scrollable is set: with totalPages 3 and pageNo 2 it is true, and at
        // pageNo 3 it becomes false.
        viewModel.mergeRooms(sortedList)

        // A missing page count is treated as a single page
        viewModel.scrollable = (messengerHomeData.totalPages ?: 1) > viewModel.pageNo
    }
}
