/*
 * Adapts a key function that takes an index and a room into an index-only lookup by reading the
 * room at that index from rooms.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import kr.co.talrera.brandapp.models.remote.response.messenger.Room

class RoomListKeyLookup(
    private val key: (index: Int, item: Room) -> Any,
    private val rooms: List<Room>,
) : (index: Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, rooms[index])
    }
}
