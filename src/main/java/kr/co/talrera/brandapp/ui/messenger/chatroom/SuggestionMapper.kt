/*
 * Maps a suggestion-history response to a SuggestionState. Only the first suggestion is checked,
 * and the first matching rule in order wins.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import io.reactivex.rxjava3.functions.Function

import kr.co.talrera.brandapp.models.remote.response.messenger.SuggestHistoryResponse
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel.SuggestionState

/**
 * 제안 이력 응답을 제안 수락/거절 여부 상태로 변환
 */
internal object SuggestionMapper : Function<SuggestHistoryResponse, SuggestionState> {

    override fun apply(it: SuggestHistoryResponse): SuggestionState {
        // A null data, a null list or an empty list all give null here, which leads to None.
        val suggest = it.data?.suggests?.firstOrNull()

        return when {
            suggest == null -> SuggestionState.None

            // Expiry by button text is checked before the action codes, so an expired suggestion
            // is Expired even if its code is in the accept set.
            suggest.buttonText?.contains("만료") == true -> SuggestionState.Expired

            // A null hiringStatusActionCd matches none of the sets and falls through to None.
            suggest.hiringStatusActionCd in arrayOf(
                "apl801",
                "apl802",
                "apl803",
                "apl501",
                "apl502",
                "apl503",
                "apl505",
                "apl507"
            ) -> SuggestionState.Accept

            suggest.hiringStatusActionCd in arrayOf("apl805", "apl504") -> SuggestionState.Refuse

            suggest.hiringStatusActionCd in arrayOf("apl301", "apl302") -> SuggestionState.Result

            else -> SuggestionState.None
        }
    }
}
