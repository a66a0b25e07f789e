/*
 * Loads a company member's profile and suggest history, and blocks or unblocks a member in a chat
 * room, publishing each result through an Rx subject the screen observes. Each request method runs
 * its use case through subscribeDefault. On success the response data is unwrapped, with an empty
 * model when it is null, and pushed to a subject. A failure for which isNot404Error returns true
 * becomes an ErrorState. initViewModel must run first, because it subscribes the error stream that
 * turns each ErrorState into a dialog whose retry repeats the same request.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.usecase.messenger.BlockMember
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMemberProfile
import kr.co.talrera.brandapp.domain.usecase.messenger.GetSuggestHistory
import kr.co.talrera.brandapp.libraries.framework.ui.BaseViewModel
import kr.co.talrera.brandapp.libraries.framework.util.isNot404Error
import kr.co.talrera.brandapp.models.remote.response.messenger.BlockResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.BlockResponse.BlockResponseModel
import kr.co.talrera.brandapp.models.remote.response.messenger.ProfileResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.ProfileResponse.ProfileResponseModel
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.models.remote.response.messenger.SuggestHistoryResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.SuggestHistoryResponse.SuggestHistoryResponseModel
import kr.co.talrera.brandapp.models.ui.ErrorDialogModel
import kr.co.talrera.brandapp.models.ui.ErrorDialogState

/**
 * Hilt injects the three use cases, and each one backs exactly one request method below.
 */
@HiltViewModel
class CompanyProfileViewModel @Inject constructor(
    private val blockMemberUseCase: BlockMember,
    private val suggestHistoryUseCase: GetSuggestHistory,
    private val memberProfileUseCase: GetMemberProfile
) : BaseViewModel() {

    /**
     * Starts with an empty Room, so the value is non-null even before initViewModel. A block
     * response copies this value rather than replacing it, so the other room fields are kept.
     */
    private val roomStateSubject
            : BehaviorSubject<Room> = BehaviorSubject.createDefault(Room())
    val roomState
        get() = roomStateSubject

    /**
     * A PublishSubject does not replay, so an observer that subscribes after a profile arrives
     * misses it until getMemberProfileInfo runs again.
     */
    private val companyInfoSubject
            : PublishSubject<ProfileResponseModel> = PublishSubject.create()
    val getMessengerCompanyInfo
        get() = companyInfoSubject

    /**
     * Unlike the profile stream, this one replays the latest history to new observers. It has no
     * initial value, so nothing is emitted before the first successful load.
     */
    private val suggestHistoryResponseSubject
            : BehaviorSubject<SuggestHistoryResponseModel> = BehaviorSubject.create()
    val suggestHistoryResponseModel
        get() = suggestHistoryResponseSubject

    /**
     * Errors pushed here before initViewModel subscribes are lost, because a PublishSubject keeps
     * nothing for late subscribers.
     */
    private val errorStateSubject
            : PublishSubject<ErrorState> = PublishSubject.create()

    /**
     * Carries Error to show a dialog and None to clear it. Retry and close both emit None after
     * acting.
     */
    private val errorDialogSubject:
            PublishSubject<ErrorDialogState> = PublishSubject.create()

    val errorDialogState
        get() = errorDialogSubject

    /**
     * A missing data payload yields a default BlockResponseModel, so the room is still updated,
     * using that model's default blockedMemStatus.
     */
    private fun onBlockResponse(response: BlockResponse) {
        val res:BlockResponseModel = if (response.data != null) {
            response.data!!
        } else {
            BlockResponseModel()
        }

        // 차단과 차단 해지 type 에 대해 상태 처리
        val roomValue: Room = roomStateSubject.value ?: return
        // Only the block flag changes. For example, a room with block false and a response with
        // blockedMemStatus true becomes the same room with block true.
        roomStateSubject.onNext(roomValue.copy(block = res.blockedMemStatus))
    }

    /**
     * A null data payload is replaced by an empty ProfileResponseModel, so observers receive a
     * non-null model on every success.
     */
    private fun onProfileResponse(response: ProfileResponse) {
        val res = if (response.data != null) {
            response.data!!
        } else {
            ProfileResponseModel()
        }

        companyInfoSubject.onNext(res)
    }

    /**
     * Uses the same fallback as onProfileResponse, this time with an empty
     * SuggestHistoryResponseModel.
     */
    private fun onSuggestHistoryResponse(response: SuggestHistoryResponse) {
        val res = if (response.data != null) {
            response.data!!
        } else {
            SuggestHistoryResponseModel()
        }

        suggestHistoryResponseSubject.onNext(res)
    }

    /**
     * The arguments are copied into the ErrorState, so the dialog's retry can resend exactly the
     * same block or unblock request.
     */
    fun blockMember(targetMemNo: Int, roomNo: Int, blockYn: Boolean) = with(blockMemberUseCase) {
        compositeDisposable +=
            subscribeDefault(get(BlockMember.Params(targetMemNo, roomNo, blockYn)),
                success = { response -> onBlockResponse(response) },
                error = { throwable ->
                    if (throwable.isNot404Error()) {
                        // Uses a fixed fallback text when the throwable has no message. When
                        // isNot404Error returns false, no ErrorState is emitted, so no dialog
                        // appears and the room is left unchanged.
                        errorStateSubject.onNext(ErrorState.BlockMemberFailed(
                            message = throwable.message
                                ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                            targetMemNo,
                            roomNo,
                            blockYn
                        ))
                    }
                }
            )
    }

    /**
     * roomNo is a Long here, while the other requests take an Int. GetMemberProfileFailed keeps it
     * as a Long, so the retry passes it back unchanged.
     */
    fun getMemberProfileInfo(roomNo: Long, companyMemNo: Int) = with(memberProfileUseCase) {
        compositeDisposable +=
            subscribeDefault(get(GetMemberProfile.Params(roomNo, companyMemNo)),
                success = { response -> onProfileResponse(response) },
                error = { throwable ->
                    if (throwable.isNot404Error()) {
                        errorStateSubject.onNext(
                            ErrorState.GetMemberProfileFailed(
                                message = throwable.message
                                    ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                                roomNo,
                                companyMemNo
                            )
                        )
                    }
                }
            )
    }

    /**
     * The parameter order is companyMemNo then roomNo, and the retry in initViewModel passes them
     * in that order. Reordering these parameters therefore means changing that call too.
     */
    fun getSuggestHistory(companyMemNo: Int, roomNo: Int) = with(suggestHistoryUseCase) {
        compositeDisposable +=
            subscribeDefault(get(GetSuggestHistory.Params(companyMemNo, roomNo)),
                success = { response -> onSuggestHistoryResponse(response) },
                error = { throwable ->
                    if (throwable.isNot404Error()) {
                        errorStateSubject.onNext(
                            ErrorState.GetSuggestHistoryError(
                                message = throwable.message
                                    ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                                roomNo,
                                companyMemNo
                            )
                        )
                    }
                }
            )
    }

    /**
     * Each call adds another subscriber to the error stream, so calling it twice would show every
     * error dialog twice. The room is emitted only after this subscription is in place.
     */
    fun initViewModel(room: Room) {
        compositeDisposable += errorStateSubject.subscribe { errorState ->
            when (errorState) {
                is ErrorState.BlockMemberFailed -> {
                    // Retry restarts the request before clearing the dialog. If the request fails
                    // again, a new Error arrives through this same path.
                    errorDialogSubject.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                message = errorState.message,
                                onRetry = {
                                    blockMember(
                                        errorState.targetMemNo,
                                        errorState.roomNo,
                                        errorState.blockYn
                                    )
                                    errorDialogSubject.onNext(ErrorDialogState.None)
                                },
                                onClose = {
                                    errorDialogSubject.onNext(ErrorDialogState.None)
                                }
                            )
                        )
                    )
                }

                is ErrorState.GetMemberProfileFailed -> {
                    errorDialogSubject.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                message = errorState.message,
                                onRetry = {
                                    getMemberProfileInfo(
                                        errorState.roomNo,
                                        errorState.companyMemNo
                                    )
                                    errorDialogSubject.onNext(ErrorDialogState.None)
                                },
                                onClose = {
                                    errorDialogSubject.onNext(ErrorDialogState.None)
                                }
                            )
                        )
                    )
                }

                is ErrorState.GetSuggestHistoryError -> {
                    errorDialogSubject.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                message = errorState.message,
                                onRetry = {
                                    getSuggestHistory(
                                        errorState.companyMemNo,
                                        errorState.roomNo
                                    )
                                    errorDialogSubject.onNext(ErrorDialogState.None)
                                },
                                onClose = {
                                    errorDialogSubject.onNext(ErrorDialogState.None)
                                }
                            )
                        )
                    )
                }
            }
        }
        // Replaces the default empty Room, so roomState observers and later block updates work on
        // this room.
        roomStateSubject.onNext(room)
    }

    /**
     * Disposes every subscription added so far, including the error-stream subscription made by
     * initViewModel.
     */
    fun onDestroy() {
        with(compositeDisposable) {
            dispose()
        }
    }

    // 에러처리를 위한 ErrorState
    sealed class ErrorState {
        /**
         * Holds the failed request's arguments along with the message the dialog shows.
         */
        class BlockMemberFailed(
            val message: String,
            val targetMemNo: Int,
            val roomNo: Int,
            val blockYn: Boolean
        ) : ErrorState()

        class GetMemberProfileFailed(
            val message: String,
            val roomNo: Long,
            val companyMemNo: Int
        ) : ErrorState()

        class GetSuggestHistoryError(
            val message: String,
            val roomNo: Int,
            val companyMemNo: Int
        ) : ErrorState()
    }

}
