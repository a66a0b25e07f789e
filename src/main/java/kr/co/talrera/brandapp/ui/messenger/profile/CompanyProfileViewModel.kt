/*
 * Holds the state for a company profile screen in the messenger: the current room, the fetched
 * company profile and the suggestion history, each exposed as an Rx subject. Each public loader
 * calls the repository and pushes the response data into its subject, using an empty default model
 * when data is null. On a failure other than a 404, it sends an ErrorState carrying the call's
 * arguments into a private error stream. initViewModel subscribes that stream and turns each
 * ErrorState into a dialog whose retry repeats the original call. onDestroy disposes
 * compositeDisposable, which holds the block, profile and error subscriptions.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kr.co.talrera.brandapp.base.BaseViewModel
import kr.co.talrera.brandapp.models.response.messenger.BlockResponse
import kr.co.talrera.brandapp.models.response.messenger.BlockResponse.BlockResponseModel
import kr.co.talrera.brandapp.models.response.messenger.ProfileResponse
import kr.co.talrera.brandapp.models.response.messenger.ProfileResponse.ProfileResponseModel
import kr.co.talrera.brandapp.models.response.messenger.Room
import kr.co.talrera.brandapp.models.response.messenger.SuggestHistoryResponse
import kr.co.talrera.brandapp.models.response.messenger.SuggestHistoryResponse.SuggestHistoryResponseModel
import kr.co.talrera.brandapp.network.repository.MyPageRepository
import kr.co.talrera.brandapp.ui.compose.ErrorDialogModel
import kr.co.talrera.brandapp.ui.compose.ErrorDialogState
import kr.co.talrera.brandapp.util.isNot404Error

/**
 * 기업 프로필 보기
 */

@HiltViewModel
class CompanyProfileViewModel @Inject constructor(
    private val repository: MyPageRepository
) : BaseViewModel() {

    /**
     * Starts with a default Room, so updateBlockStatus has a value to copy even before
     * initViewModel replaces it.
     */
    val roomState = BehaviorSubject.createDefault(Room())

    /**
     * A PublishSubject, so a profile emitted before the view subscribes is not replayed, unlike
     * suggestHistoryResponseModel, which hands its latest model to late subscribers.
     */
    val getMessengerCompanyInfo = PublishSubject.create<ProfileResponseModel>()

    val suggestHistoryResponseModel = BehaviorSubject.create<SuggestHistoryResponseModel>()

    /**
     * Only the subscription made in initViewModel reads this; because it is a PublishSubject,
     * failures raised before that call are dropped.
     */
    private val errorEvent = PublishSubject.create<ErrorState>()

    /**
     * Emits Error to show a dialog and None to dismiss it; both the retry and close callbacks end
     * by emitting None.
     */
    val errorDialogState = PublishSubject.create<ErrorDialogState>()

    private fun updateBlockStatus(blockResponse: BlockResponseModel) {
        // Copies the current room, changing only blockedMemStatus; if roomState holds no value,
        // the elvis return skips the emission entirely.
        roomState.onNext(roomState.value?.copy(blockedMemStatus = blockResponse.blockedMemStatus) ?: return)
    }

    /**
     * On failure, all three arguments are stored in BlockMemberFailed so that the dialog's retry
     * repeats exactly this request.
     */
    fun blockMember(targetMemNo: Int, roomNo: Int, blockYn: Boolean) {
        compositeDisposable += repository.blockMember(targetMemNo, roomNo, blockYn)
            .subscribeDefault(
                success = ::handleBlockResponse,
                failure = {
                    if (it.isNot404Error()) {
                        // Only non-404 failures reach here; a 404 shows nothing and leaves every
                        // subject untouched. A null throwable message falls back to the fixed
                        // Korean text.
                        errorEvent.onNext(
                            ErrorState.BlockMemberFailed(
                                it.message ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                                targetMemNo,
                                roomNo,
                                blockYn
                            )
                        )
                    }
                }
            )
    }

    private fun handleBlockResponse(blockResponse: BlockResponse) {
        // A response without data becomes a default BlockResponseModel, so the room's
        // blockedMemStatus is overwritten with that model's default value rather than left as it
        // was.
        val response = blockResponse.data ?: BlockResponseModel()
        updateBlockStatus(response)
    }

    private fun handleProfileResponse(profileResponse: ProfileResponse) {
        // Null data still produces an emission, an empty ProfileResponseModel, so observers always
        // hear back after a successful call.
        val response = profileResponse.data ?: ProfileResponseModel()
        getMessengerCompanyInfo.onNext(response)
    }

    private fun handleSuggestHistoryResponse(suggestHistoryResponse: SuggestHistoryResponse) {
        suggestHistoryResponseModel.onNext(
            suggestHistoryResponse.data ?: SuggestHistoryResponseModel()
        )
    }

    /**
     * roomNo is a Long here but an Int in the block and suggestion calls; GetMemberProfileFailed
     * keeps the Long so its retry passes the same type.
     */
    fun getMemberProfileInfo(roomNo: Long, companyMemNo: Int) {
        compositeDisposable += repository.getMemberProfileInfo(roomNo, companyMemNo)
            .subscribeDefault(
                success = ::handleProfileResponse,
                failure = {
                    if (it.isNot404Error()) {
                        errorEvent.onNext(
                            ErrorState.GetMemberProfileFailed(
                                it.message ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                                roomNo,
                                companyMemNo
                            )
                        )
                    }
                }
            )
    }

    /**
     * Takes companyMemNo before roomNo, the reverse of getMemberProfileInfo; the retry in
     * initViewModel passes them in this order.
     */
    fun getSuggestHistory(companyMemNo: Int, roomNo: Int) {
        addDisposable(
            repository.getSuggestHistory(companyMemNo, roomNo).subscribeDefault(
                success = ::handleSuggestHistoryResponse,
                failure = {
                    if (it.isNot404Error()) {
                        errorEvent.onNext(
                            ErrorState.GetSuggestHistoryError(
                                it.message ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                                roomNo,
                                companyMemNo
                            )
                        )
                    }
                }
            )
        )
    }

    fun initViewModel(room: Room) {
        // Subscribes to errors before publishing the room. Each branch builds a dialog whose retry
        // reruns the failed call with the stored arguments and then dismisses it.
        compositeDisposable += errorEvent.subscribe {
            when (it) {
                is ErrorState.BlockMemberFailed -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                it.message,
                                onRetry = {
                                    blockMember(it.targetMemNo, it.roomNo, it.blockYn)
                                    errorDialogState.onNext(ErrorDialogState.None)
                                },
                                onClose = {
                                    errorDialogState.onNext(ErrorDialogState.None)
                                }
                            )
                        )
                    )
                }

                is ErrorState.GetMemberProfileFailed -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                it.message,
                                onRetry = {
                                    getMemberProfileInfo(it.roomNo, it.companyMemNo)
                                    errorDialogState.onNext(ErrorDialogState.None)
                                },
                                onClose = {
                                    errorDialogState.onNext(ErrorDialogState.None)
                                }
                            )
                        )
                    )
                }

                is ErrorState.GetSuggestHistoryError -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                it.message,
                                onRetry = {
                                    getSuggestHistory(it.companyMemNo, it.roomNo)
                                    errorDialogState.onNext(ErrorDialogState.None)
                                },
                                onClose = {
                                    errorDialogState.onNext(ErrorDialogState.None)
                                }
                            )
                        )
                    )
                }
            }
        }

        // Replaces the default Room; being a BehaviorSubject, roomState hands this room to
        // subscribers that attach later.
        roomState.onNext(room)
    }

    fun onDestroy() {
        // Once disposed, a CompositeDisposable disposes anything added afterward at once, so
        // loader calls made after this deliver no results.
        compositeDisposable.dispose()
    }

    /**
     * Each subtype carries the error message plus the exact arguments needed to rerun its request,
     * which the retry callbacks in initViewModel read back.
     */
    sealed class ErrorState {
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
