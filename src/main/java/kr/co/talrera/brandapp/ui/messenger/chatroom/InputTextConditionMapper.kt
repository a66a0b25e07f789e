/*
 * Maps a room condition to the input field's hint text and enabled flag. It first picks a hint
 * from the suggestion state, then checks the blocking conditions in a fixed priority order, and
 * the first match decides the result.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import io.reactivex.rxjava3.functions.Function

import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel.InputTextCondition
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel.RoomCondition
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel.SocketState
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel.SuggestionState

/**
 * 방 상태를 메시지 입력 가능 상태로 변환
 */
internal object InputTextConditionMapper : Function<RoomCondition, InputTextCondition> {

    override fun apply(condition: RoomCondition): InputTextCondition {
        // This hint is used only by the blocked case and the fully enabled case; None gives an
        // empty hint.
        val defaultMessage = when (condition.suggestion) {
            SuggestionState.None -> ""

            SuggestionState.Suggest,
            SuggestionState.Accept,
            SuggestionState.Result -> "고민이 된다면 궁금한 것을 물어보세요!"

            SuggestionState.Refuse -> "수락하지 않아도 궁금한 것을 물어보실 수 있어요!"

            SuggestionState.Expired -> "제안이 만료되어도 궁금한 것을 물어보실 수 있어요!"
        }

        // The order of the checks sets the priority. For example, a blacklisted user whose socket
        // is also Disconnected gets the unavailable-user text, because that branch is checked
        // first.
        return when {
            condition.expiration || condition.blacklist || condition.memout -> InputTextCondition(
                "대화가 불가능한 사용자입니다.",
                false
            )

            // blocked keeps the suggestion hint but still disables input, unlike block, which
            // shows the blocked-state text.
            condition.blocked -> InputTextCondition(defaultMessage, false)

            condition.block -> InputTextCondition("현재 차단상태입니다.", false)

            condition.socket == SocketState.Disconnected -> InputTextCondition("연결이 끊겼습니다.", false)

            condition.socket == SocketState.Reconnecting -> InputTextCondition("연결중...", false)

            // Input is enabled only when no earlier branch matched, so the socket state must be
            // something other than these three.
            condition.socket == SocketState.None -> InputTextCondition("", false)

            else -> InputTextCondition(defaultMessage, true)
        }
    }
}
