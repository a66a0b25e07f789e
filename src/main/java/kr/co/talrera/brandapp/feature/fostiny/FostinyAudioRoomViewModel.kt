package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel

/**
 * Callbacks that forward chat room results and errors to the view model's flows.
 */
class FostinyAudioRoomViewModel {
    /**
     * Handlers are plain function objects, so they can be passed as a callback wherever a
     * (Throwable) -> Unit is expected. Each one holds only the view model and launches its own
     * coroutine.
     */
    class ChatInfoFailureHandler(private val model: FostinyAudioRoomViewModel) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            // The emit suspends, so it runs inside safeLaunch rather than in the caller's thread.
            // This keeps the callback itself non-blocking.
            model.safeLaunch { ChatInfoFailureEmitter(model, e).emit() }
        }

        class ChatInfoFailureEmitter(
            private val model: FostinyAudioRoomViewModel,
            private val e: Throwable
        ) {
            suspend fun emit() {
                // A Throwable's message may be null. The fixed fallback text makes sure the error
                // state always carries a non-null string to show.
                model.mutableErrorState.emit(
                    ErrorState.GetAudioChatInfoFailed(e.message ?: "오류가 발생했습니다.\n새로고침 해주세요.")
                )
            }
        }
    }

    class ChatInfoResponseHandler(private val model: FostinyAudioRoomViewModel) :
        (FostinyAudioChatRoomInfoResponseModel) -> Unit {
        override fun invoke(it: FostinyAudioChatRoomInfoResponseModel) {
            model.safeLaunch { ChatInfoResponseEmitter(model, it).emit() }
        }

        class ChatInfoResponseEmitter(
            private val model: FostinyAudioRoomViewModel,
            private val it: FostinyAudioChatRoomInfoResponseModel
        ) {
            suspend fun emit() {
                model.mutableAudioChatRoomInfoResponseModel.emit(it)
            }
        }
    }

    class RetryChatInfoFailureHandler(private val model: FostinyAudioRoomViewModel) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            model.safeLaunch { RetryChatInfoFailureEmitter(model, e).emit() }
        }

        /**
         * This emits exactly the same GetAudioChatInfoFailed state as ChatInfoFailureHandler.
         * Observers cannot tell a retry failure from a first failure.
         */
        class RetryChatInfoFailureEmitter(
            private val model: FostinyAudioRoomViewModel,
            private val e: Throwable
        ) {
            suspend fun emit() {
                // Throwable.message가 null일 경우를 대비한 default 메시지 처리
                model.mutableErrorState.emit(
                    ErrorState.GetAudioChatInfoFailed(e.message ?: "오류가 발생했습니다.\n새로고침 해주세요.")
                )
            }
        }
    }

    /**
     * This handler takes the same room info type as ChatInfoResponseHandler but feeds the
     * leave-check flow instead. Swapping the two would send room info to the wrong observer.
     */
    class ChatRoomInfoHandler(private val model: FostinyAudioRoomViewModel) :
        (FostinyAudioChatRoomInfoResponseModel) -> Unit {
        override fun invoke(it: FostinyAudioChatRoomInfoResponseModel) {
            model.safeLaunch { ChatRoomInfoEmitter(model, it).emit() }
        }

        class ChatRoomInfoEmitter(
            private val model: FostinyAudioRoomViewModel,
            private val it: FostinyAudioChatRoomInfoResponseModel
        ) {
            suspend fun emit() {
                model.mutableLeaveCheckStatusAndActionResponseModel.emit(it)
            }
        }
    }

    /**
     * The counselorId is captured when the handler is built, because the Throwable alone does not
     * say which counselor's push failed.
     */
    class SendPushFailureHandler(
        private val model: FostinyAudioRoomViewModel,
        private val counselorId: String
    ) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            model.safeLaunch { SendPushFailureEmitter(model, e, counselorId).emit() }
        }

        class SendPushFailureEmitter(
            private val model: FostinyAudioRoomViewModel,
            private val e: Throwable,
            private val counselorId: String
        ) {
            suspend fun emit() {
                // 상담사 푸시 전송 중 에러 발생 시 에러 state 전달
                model.mutableErrorState.emit(
                    ErrorState.SendPushToCounselorFailed(
                        e.message ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                        counselorId
                    )
                )
            }
        }
    }

    class BeakAwayHandler(private val model: FostinyAudioRoomViewModel) :
        (FostinyAudioChatBeakAwayResponseModel) -> Unit {
        override fun invoke(it: FostinyAudioChatBeakAwayResponseModel) {
            model.safeLaunch { BeakAwayEmitter(model, it).emit() }
        }

        class BeakAwayEmitter(
            private val model: FostinyAudioRoomViewModel,
            private val it: FostinyAudioChatBeakAwayResponseModel
        ) {
            suspend fun emit() {
                model.mutableSendPushToCounselorResponseModel.emit(it)
            }
        }
    }
}
