/*
 * Supplies a per-index content type for a room list, and the type is always null.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import kr.co.talrera.brandapp.models.remote.response.messenger.Room

class RoomListContentTypeLookup(
    private val rooms: List<Room>
) : (index: Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Indexing the list makes an out-of-range index throw rather than return null.
        rooms[index]
        // Room items carry no content type
        return null
    }
}
