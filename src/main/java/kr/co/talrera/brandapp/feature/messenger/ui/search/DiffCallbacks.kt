/*
 * DiffUtil rules for the search lists: a key field decides identity, and only the compared fields
 * decide redraws.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.search

import androidx.recyclerview.widget.DiffUtil
import kr.co.talrera.brandapp.models.remote.response.messenger.KeywordModel
import kr.co.talrera.brandapp.models.remote.response.messenger.Room

/** 최근 검색어: 같은 검색어면 같은 항목. */
class KeywordItemDiffCallback : DiffUtil.ItemCallback<KeywordModel>() {
    override fun areItemsTheSame(oldItem: KeywordModel, newItem: KeywordModel) = oldItem.keyword == newItem.keyword
    /**
     * Only date is compared, so a keyword whose other fields change is not rebound.
     */
    override fun areContentsTheSame(oldItem: KeywordModel, newItem: KeywordModel) = oldItem.date == newItem.date
}

/** 검색된 채팅방: 같은 방 번호면 같은 항목. */
class RoomItemDiffCallback : DiffUtil.ItemCallback<Room>() {
    override fun areItemsTheSame(oldItem: Room, newItem: Room) = oldItem.chttRoomNo == newItem.chttRoomNo
    /**
     * Only the last send time and unread count are compared; changes to any other room field do
     * not trigger a rebind.
     */
    override fun areContentsTheSame(oldItem: Room, newItem: Room) = oldItem.lastSendDate == newItem.lastSendDate && oldItem.unReadMessageCount == newItem.unReadMessageCount
}
