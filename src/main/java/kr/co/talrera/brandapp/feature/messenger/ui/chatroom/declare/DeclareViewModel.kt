/*
 * Holds the state of a chat message report screen: the chosen reason code, the result of posting a
 * report, and the error dialogs to show. The UI sets a code with setSelectedState, calls
 * postMessageDeclare, and observes the response and dialog streams. initViewModel must run before
 * any failure, because only its subscription turns ErrorState events into dialogs, and
 * PublishSubject drops events that nobody is subscribed to. onDestroy disposes every subscription
 * added to compositeDisposable.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.messenger.DeclareRepository
import kr.co.talrera.brandapp.libraries.framework.ui.BaseViewModel
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.isNot404Error
import kr.co.talrera.brandapp.models.remote.response.messenger.PostMessageDeclareResponse
import kr.co.talrera.brandapp.models.ui.ErrorDialogModel
import kr.co.talrera.brandapp.models.ui.ErrorDialogState

@HiltViewModel
class DeclareViewModel @Inject constructor(

    private val declareRepository: DeclareRepository

) : BaseViewModel() {

    // 선언 결과 갱신 및 ErrorDialogState 전송 기능 등록
    private var selectedStateSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)
    /**
     * Repeating the same code emits only once; a new subscriber first gets the current value,
     * which is -1 until a code is set.
     */
    private val selectedCodeObservable: Observable<Int> = selectedStateSubject.distinctUntilChanged()
    private val postMessageDeclareResponseSubject: PublishSubject<PostMessageDeclareResponse> =
            PublishSubject.create<PostMessageDeclareResponse>()
    /**
     * Internal error events; they become dialogs only through the subscription made in
     * initViewModel.
     */
    private val errorStateSubject: PublishSubject<ErrorState> = PublishSubject.create<ErrorState>()
    private val errorDialogStateSubject: PublishSubject<ErrorDialogState> =
            PublishSubject.create<ErrorDialogState>()
    /**
     * Returns the subject itself rather than a read-only Observable, so callers can also push
     * states into it.
     */
    val errorDialogState: PublishSubject<ErrorDialogState> get() = errorDialogStateSubject

    /**
     * Stores every argument of the failed request so that the dialog's retry action can resend the
     * same report.
     */
    sealed class ErrorState {
        /**
         * 채팅방 메시지 선언하기 결과 갱신 시 에러가 발생한 경우.
         */
        class PostMessageDeclareFailed(
                val message: String,
                val targetMemNo: Long,
                val msgNo: Long,
                val reasonCode: Int,
                val reasonContent: String? = null
        ) : ErrorState()
    }

    // 선언하기 구독 결과 획득 및 오류 처리 기능
    /**
     * 채팅방 메시지 선언하기 결과 관찰 기능 등록
     */
    val postMessageDeclareResponseState = postMessageDeclareResponseSubject

    /**
     * 채팅방 메시지 선언 종류 변화에 대한 구독 기능 등록
     */
    val selectedCodeState = selectedCodeObservable

    /**
     * 채팅방 메시지 선언 종류
     */
    val selectedState get() = selectedStateSubject.value ?: -1


    // 메소드 정의
    /**
     * 채팅방 메시지 선언 종류 설정 기능
     */
    fun setSelectedState(code: Int) = selectedStateSubject.onNext(code)

    /**
     * 채팅방 메시지 선언하기 성공 시 실행 인터페이스 정의
     */
    private fun onPostMessageDeclareSuccess(response: PostMessageDeclareResponse) {
        DevLog.i("DeclareViewModel getDeclare() onSuccess()")
        // A PublishSubject keeps no history, so a response is seen only by observers already
        // subscribed to postMessageDeclareResponseState.
        postMessageDeclareResponseSubject.onNext(response)
    }

    /**
     * DeclareViewModel 초기 설정
     */
    fun initViewModel() {

        // The when has a single branch because PostMessageDeclareFailed is the only subclass of
        // ErrorState. The dialog shows fixed text, not the stored message.
        compositeDisposable += errorStateSubject.subscribe { errorState ->
            when (errorState) {
                // 오류 발생 이력 별 처리
                is ErrorState.PostMessageDeclareFailed -> {
                    errorDialogStateSubject.onNext(
                            ErrorDialogState.Error(
                                    ErrorDialogModel(
                                            "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                                            {
                                                // The retry action resends the report with the
                                                // stored arguments, then closes the dialog by
                                                // emitting None. The other action only closes the
                                                // dialog.
                                                postMessageDeclare(
                                                        errorState.targetMemNo,
                                                        errorState.msgNo,
                                                        errorState.reasonCode,
                                                        errorState.reasonContent
                                                )
                                                errorDialogStateSubject.onNext(ErrorDialogState.None)
                                            },
                                            { errorDialogStateSubject.onNext(ErrorDialogState.None) }
                                    )
                            )
                    )
                }
            }
        }
    }

    /**
     * [DeclareViewModel] 임시 사용 객체 해제 기능.
     */
    fun onDestroy() {
        // Once a CompositeDisposable is disposed, it disposes anything added later right away, so
        // requests made after this call are cancelled at once.
        compositeDisposable.dispose()
    }

    // 선언하기
    /** 채팅방 메시지 선언 등록 */
    fun postMessageDeclare(
            targetMemNo: Long,
            msgNo: Long,
            reasonCode: Int,
            reasonContent: String? = null
    ) {

        DevLog.i("DeclareViewModel postMessageDeclare()")

        // The repository result goes to the success handler, and any throwable goes to the error
        // lambda below.
        compositeDisposable += subscribeDefault(
                declareRepository.postMessageDeclare(targetMemNo, msgNo, reasonCode, reasonContent),
                { response: PostMessageDeclareResponse ->
                    onPostMessageDeclareSuccess(response)
                },
                { throwable ->
                    DevLog.i("DeclareViewModel getDeclare() onError()")
                    // 에러 원인 출력
                    DevLog.printStackTrace(throwable)

                    // 사용자에게 안내 문구 출력, 404 오류는 안내 제외
                    if (throwable.isNot404Error()) {
                        // Uses the network error text when the throwable carries no message, so
                        // the message is never null.
                        val errorStateMessage: String = throwable.message ?: getNetworkErrorMsg()
                        // A 404 error skips this step, so the user sees no dialog and gets no
                        // retry for it.
                        errorStateSubject.onNext(
                                ErrorState.PostMessageDeclareFailed(
                                        errorStateMessage,
                                        targetMemNo,
                                        msgNo,
                                        reasonCode,
                                        reasonContent
                                )
                        )
                    }
                }
        )
    }

}
