/*
 * Drives the messenger room list screen. It pages and filters chat rooms from the server, applies
 * live room updates from a chat socket, and exposes the results, dialogs and snackbars to the UI
 * as RxJava subjects. Paging, filter reloads, clicks and socket updates are queued as ListTask
 * values, and each is turned into a Completable by one of the *Task methods. Rooms are kept in
 * roomListHolderState and reach roomListState only while isRoomListVisibieState is true.
 * initViewModel must run first because it sets memNo and creates every subscription, including the
 * one that starts the first load, and onDestroy tears them down.
 */
package kr.co.talrera.brandapp.feature.messenger.ui

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Calendar
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.messenger.ChatRoomRepository
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository
import kr.co.talrera.brandapp.domain.usecase.messenger.GetBlackList
import kr.co.talrera.brandapp.domain.usecase.messenger.GetChatRoomWithHiringSpecSeq
import kr.co.talrera.brandapp.domain.usecase.messenger.GetChatRoomWithRoomNo
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMessengerRoom
import kr.co.talrera.brandapp.domain.usecase.messenger.HideRoom
import kr.co.talrera.brandapp.domain.usecase.messenger.PostProfileBookmark
import kr.co.talrera.brandapp.domain.usecase.messenger.PostTerm
import kr.co.talrera.brandapp.feature.messenger.network.MessengerManager
import kr.co.talrera.brandapp.feature.messenger.network.Topic
import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter
import kr.co.talrera.brandapp.libraries.framework.network.CdIsNot99Exception
import kr.co.talrera.brandapp.libraries.framework.ui.BaseViewModel
import kr.co.talrera.brandapp.libraries.framework.util.RxSyncedTaskQueue
import kr.co.talrera.brandapp.libraries.framework.util.isNot404Error
import kr.co.talrera.brandapp.libraries.framework.util.parseTextDateTimeToCalendar
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.RoomUpdate
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.SubscribingMessage
import kr.co.talrera.brandapp.models.ui.ErrorDialogModel
import kr.co.talrera.brandapp.models.ui.ErrorDialogState

@HiltViewModel
class MessengerViewModel @Inject constructor(
    private val repository: MessengerRepository,
    private val chatRepository: ChatRoomRepository,
    private val messengerManager: MessengerManager,
    private val getMessengerRoom: GetMessengerRoom,
    private val postProfileBookmark: PostProfileBookmark,
    private val hideRoom: HideRoom,
    private val postTerm: PostTerm,
    private val getChatRoomInfoWithRoomNo: GetChatRoomWithRoomNo,
    private val getChatRoomWithHiringSpecSeq: GetChatRoomWithHiringSpecSeq,
    private val getBlacklist: GetBlackList,
    private val savedState: SavedStateHandle
): BaseViewModel() {

    /**
     * Wraps a possibly absent room so it can be emitted through an RxJava subject, which rejects
     * null; the default holds no room.
     */
    data class RoomNullable(
        val room: Room? = null
    )

    /**
     * Failures reported on errorState. Each case carries its message plus the inputs that its
     * retry action in initViewModel is built with, such as the room number and hide flag for
     * PostRoomHideFailed.
     */
    sealed class ErrorState {

        class GetBookmarkFailed(
            val message: String
        ): ErrorState()

        class PostTermFailed(
            val message: String
        ): ErrorState()

        class GetChatRoomInfoWithRoomNoFailed(
            val message: String,
            val chatRoomNo: Long
        ): ErrorState()

        class GetChatRoomInfoWithHiringSpecSeqFailed(
            val message: String,
            val hiringSpecSeq: Long
        ): ErrorState()

        class GetBlackListFailed(
            val message: String,
            val messengerHomeData: MessengerHomeData
        ): ErrorState()

        class ListTaskFailed(
            val message: String,
            val listTask: ListTask
        ): ErrorState()

        class PostRoomHideFailed(
            val message: String,
            val roomNo: Long,
            val hide: Boolean
        ): ErrorState()
    }

    /**
     * Units of work for taskQueue; initViewModel maps each one to the *Task method that produces
     * its Completable. RoomClick, RoomLongClick and SocketMessageReceived carry the data their
     * task needs.
     */
    sealed class ListTask {
        object RefreshMessengerHomeData : ListTask()
        class RoomClick(val room: Room) : ListTask()
        class RoomLongClick(val room: Room) : ListTask()
        object BookmarkSelected : ListTask()
        object MoreMessengerRooms : ListTask()
        class SocketMessageReceived(val msg: RoomUpdate) : ListTask()
    }

    /**
     * Dismissed hides the snackbar. Showing carries text and optionally a button label with its
     * action; in this class only the Error socket state supplies both.
     */
    sealed class SnackbarState {
        object Dismissed : SnackbarState()
        class Showing(
            val text: String,
            val buttonText: String? = null,
            val onClick: (() -> Unit)? = null
        ) : SnackbarState()
    }

    /**
     * Default is the starting value and is never emitted again here, so onSocketConnect treats any
     * other value as proof that an earlier socket event happened.
     */
    enum class SocketState {
        Reconnecting,
        Error,
        Connected,
        Default
    }

    /**
     * Last page requested. It is 0 before any load; bookmarkSelectedTask resets it to 1, and
     * moreMessengerRoomsTask advances it and rolls it back on a reported failure.
     */
    private var pageNo: Int = 0
    /**
     * The task queue subscription is held here rather than in compositeDisposable, and only
     * onDestroy disposes it.
     */
    private var roomListDisposable: Disposable? = null

    // 1. ViewModel 초기화 여부 검사
    private var viewModelInitialized: Boolean = false

    // 2. 토스트 메세지 전달 용 상태
    private val toastStateSubject = PublishSubject.create<String>()
    /**
     * Exposed as the subject itself, so holders of this reference can emit too; subscribers get
     * only values emitted after they subscribe.
     */
    val toastState: PublishSubject<String> = toastStateSubject

    // 3. 스낵바 상태 전달 용 상태
    private val snackbarStateSubject = PublishSubject.create<SnackbarState>()
    /**
     * Fed by the socketState subscription in initViewModel. Being a PublishSubject, it lets a UI
     * that subscribes late miss earlier snackbar states.
     */
    val snackbarState: PublishSubject<SnackbarState> = snackbarStateSubject

    // 4. 대쉬보드 등 Full Screen < Activity / Fragment / Compose > 에 적용하는 데이터
    private val messengerHomeDataSubject = BehaviorSubject.create<MessengerHomeData>()
    /**
     * A newly subscribed screen immediately gets the latest home data. Values arrive only through
     * publishMessengerHomeData or getBlacklist.
     */
    val messengerHomeDataState: BehaviorSubject<MessengerHomeData> = messengerHomeDataSubject

    // 5. 게시 전 채팅방 목록 데이터
    private val roomListHolderState = BehaviorSubject.create<RoomListHolder>()

    // 6. roomListState 게시 여부를 확정
    var isRoomListVisibieState = BehaviorSubject.createDefault(false)

    // 7. 6번 비지니스 규칙을 지키는 roomListState
    val roomListState = BehaviorSubject.create<RoomListHolder>()
    /**
     * Emits only Unit; its work is the side effect of pushing the newest holder into roomListState
     * while visible is true. combineLatest re-runs on either input, so switching visible from
     * false to true republishes the newest holder received while hidden. Holders emitted while
     * hidden are not queued; only the newest one survives. Nothing happens until initViewModel
     * subscribes to it.
     */
    private val roomListObservable =
        Observable.combineLatest(roomListHolderState, isRoomListVisibieState) { listHolder, visible ->
            if (visible) roomListState.onNext(listHolder)
        }

    // 8. 필터 선택 상태
    val filterSelectedState = BehaviorSubject.createDefault(MessengerFilter.All)

    // 9. 소켓 상태 전달 용 상태
    private val socketStateSubject = BehaviorSubject.createDefault(SocketState.Default)
    /**
     * distinctUntilChanged keeps a repeated state, such as Reconnecting reported twice, from
     * showing the same snackbar again.
     */
    val socketState: Observable<SocketState> = socketStateSubject.distinctUntilChanged()

    // 10. 채팅방 목록 롱 클릭 이벤트
    val onRoomLongClicked = PublishSubject.create<Room>()

    // 11. ChatRoom 진입 시 발행하는 이벤트
    val onChatRoomEnter = BehaviorSubject.createDefault(RoomNullable())

    // 12. 에러 발생 시 발행하는 이벤트
    val errorState = PublishSubject.create<ErrorState>()
    /**
     * Fed by the errorState subscription in initViewModel, which builds one dialog per ErrorState
     * except GetBookmarkFailed.
     */
    val errorDialogState = PublishSubject.create<ErrorDialogState>()

    // 13. userTopic 구독을 위해 Long 값의 현재 접속 중인 소켓 키
    private var socketKey: Long? = null

    /**
     * Member number used for the user topic and for deciding whose unread count a room update may
     * change; it is -1 until initViewModel sets it.
     */
    private var memNo: Int = -1

    /**
     * Set to false once the last loaded page reaches totalPages, after which
     * moreMessengerRoomsTask completes without a request; bookmarkSelectedTask sets it back to
     * true.
     */
    private var scrollable: Boolean = true

    // 14. 채팅방 목록 데이터 핸들링을 위한 순차적 태스크 큐
    private val taskQueue = RxSyncedTaskQueue<ListTask>()

    /**
     * Rooms with a blank lastSender, or a lastSendDate that fails to parse, go after the others.
     * Valid ones are ordered newest first. Two rooms that are both blank, or whose dates both fail
     * to parse, compare as equal.
     */
    private fun sortRooms(rooms: MutableList<Room>): MutableList<Room> {
        // Sorts in place and returns the same list, so the caller's list is reordered too;
        // mergeRooms relies on this when it passes the holder's own list.
        rooms.sortWith { o1, o2 ->
            if (o1.lastSender.isNullOrBlank()) return@sortWith if (o2.lastSender.isNullOrBlank()) 0 else 1
            if (o2.lastSender.isNullOrBlank()) return@sortWith -1
            val date1: Calendar
            try {
                date1 = parseTextDateTimeToCalendar(o1.lastSendDate ?: "")
            } catch (e: Exception) {
                return@sortWith if (runCatching { parseTextDateTimeToCalendar(o2.lastSendDate ?: "") }.isFailure) 0 else 1
            }
            val date2: Calendar
            try {
                date2 = parseTextDateTimeToCalendar(o2.lastSendDate ?: "")
            } catch (e: Exception) {
                return@sortWith -1
            }
            // The arguments are reversed to get newest first. With o1 at 10:00 and o2 at 11:00,
            // date2.compareTo(date1) is positive, so o1 is placed after o2.
            return@sortWith date2.compareTo(date1)
        }
        return rooms
    }

    /**
     * Only the subscriber registered here handles queued tasks, so list work and the first load
     * depend on this call; memNo also stays -1 until it runs.
     */
    fun initViewModel(memNo: Int, filter: MessengerFilter?) {

        DevLog.i("MessengerViewModel initViewModel()")

        this.memNo = memNo

        // Starts the combined stream that forwards roomListHolderState into roomListState while
        // the list is visible.
        compositeDisposable += roomListObservable.subscribe()

        // The when is the lambda's last expression, so the Completable from the matching *Task
        // method is what the queue receives for each task. The branches cover every ListTask
        // subclass.
        roomListDisposable = taskQueue.subscribe { task ->

            DevLog.i("MessengerViewModel taskQueue onNext() : ${task::class.java.simpleName}")

            when(task) {
                is ListTask.SocketMessageReceived -> {
                    socketMessageReceivedTask(task)
                }

                is ListTask.MoreMessengerRooms -> {
                    moreMessengerRoomsTask(task)
                }

                is ListTask.RoomClick -> {
                    roomClickTask(task)
                }

                is ListTask.RoomLongClick -> {
                    roomLongClickTask(task)
                }

                is ListTask.RefreshMessengerHomeData -> {
                    refreshMessengerHomeDataTask(task)
                }

                is ListTask.BookmarkSelected -> {
                    bookmarkSelectedTask(task)
                }
            }

        }

        // 초기 filter 값 설정
        filter?.let {
            // Set before the subscription below, so the value replayed first is the requested
            // filter rather than All.
            filterSelectedState.onNext(it)
        }

        // A BehaviorSubject replays its current value on subscribe, so this fires at once, and the
        // BookmarkSelected it enqueues is the first room load. Every later filter emission,
        // including refreshRoom, first marks the current holder as loading and then queues a full
        // reload.
        compositeDisposable += filterSelectedState.subscribe {
            roomListHolderState.value?.let { roomList ->
                roomListHolderState.onNext(roomList.copy(isLoading = true))
            }
            enqueueTask(ListTask.BookmarkSelected)
        }


        // Turns each failure into a dialog whose retry action gets the error, and with it the
        // error's parameters, and whose dismiss action gets this ViewModel. GetBookmarkFailed
        // produces no dialog, and PostTermFailed builds its actions from this ViewModel alone.
        compositeDisposable += errorState.subscribe { error ->

            when(error) {
                is ErrorState.GetBlackListFailed -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                                BlackListRetryAction(this, error),
                                BlackListDismissAction(this)
                            )
                        )
                    )
                }

                is ErrorState.GetBookmarkFailed -> {

                }

                is ErrorState.GetChatRoomInfoWithHiringSpecSeqFailed -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                                HiringSpecSeqRetryAction(this, error),
                                HiringSpecSeqDismissAction(this)
                            )
                        )
                    )
                }

                is ErrorState.GetChatRoomInfoWithRoomNoFailed -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                                ChatRoomNoRetryAction(this, error),
                                ChatRoomNoDismissAction(this)
                            )
                        )
                    )
                }

                is ErrorState.ListTaskFailed -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                                ListTaskRetryAction(this, error),
                                ListTaskDismissAction(this)
                            )
                        )
                    )
                }

                is ErrorState.PostRoomHideFailed -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                                RoomHideRetryAction(this, error),
                                RoomHideDismissAction(this)
                            )
                        )
                    )
                }

                is ErrorState.PostTermFailed -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                                PostTermAndDismissAction(this),
                                DismissErrorDialogAction(this)
                            )
                        )
                    )
                }
            }

        }

        // Connected hides the snackbar, Error shows it with a retry button that calls
        // connectChatServer, Reconnecting shows text without a button, and Default changes
        // nothing.
        compositeDisposable += socketState.subscribe { state ->
            when(state) {

                SocketState.Connected -> {
                    snackbarState.onNext(SnackbarState.Dismissed)
                }

                SocketState.Default -> {

                }

                SocketState.Error -> {
                    snackbarState.onNext(
                        SnackbarState.Showing(
                            "연결이 끊겼습니다. 네트워크 확인 후 다시 접속해주세요.",
                            "다시 시도",
                            { connectChatServer() }
                        )
                    )
                }

                SocketState.Reconnecting -> {
                    snackbarState.onNext(
                        SnackbarState.Showing("연결중")
                    )
                }
            }
        }

        // Read through isViewModelInitialized; onDestroy does not reset it.
        viewModelInitialized = true
    }

    /**
     * Queued like the other list tasks, so the next page is requested in queue order with reloads
     * and socket updates.
     */
    fun getMoreMessengerRoom() {
        DevLog.i("MessengerViewModel getMoreMessengerRoom()")
        enqueueTask(ListTask.MoreMessengerRooms)
    }

    /**
     * Reloads only the home data for the current page and filter; the room list is left as it is.
     */
    fun refreshDashboard() {
        DevLog.i("MessengerViewModel refreshDashboard()")
        enqueueTask(ListTask.RefreshMessengerHomeData)
    }

    fun isViewModelInitialized() = viewModelInitialized

    /**
     * True for any filter other than All; filterSelectedState starts with All, so its value is
     * never null here.
     */
    fun isFilterAllNoSelected(): Boolean = (filterSelectedState.value != MessengerFilter.All)

    /**
     * Every emission, even of the filter already selected, triggers a reload through the
     * subscription in initViewModel.
     */
    fun setFilterSelectedState( state: MessengerFilter) {
        DevLog.i("MessengerViewModel setFilterSelectedState() : ${state.name}")
        filterSelectedState.onNext(state)
    }

    /**
     * Returns without connecting when the stored key is still usable according to
     * messengerManager.isKeyAvailable. A stored key that is no longer usable means a socket
     * existed before, so Reconnecting is shown first. With no key, as on the first connect or
     * after onSocketDisconnect, the state is left unchanged.
     */
    fun connectChatServer() {

        DevLog.i("MessengerViewModel connectChatServer() << key : $socketKey")

        val key = socketKey

        if (key != null && messengerManager.isKeyAvailable(key))  return

        if (socketKey != null) {
            socketStateSubject.onNext(SocketState.Reconnecting)
        }

        messengerManager.connectChatServer(socketMessageClient)
    }

    /**
     * socketKey is not cleared here; only onSocketDisconnect resets it.
     */
    fun disconnectChatServer() {
        DevLog.i("MessengerViewModel disconnectChatServer() << key : $socketKey")
        messengerManager.disconnectChatServer(socketMessageClient)
    }

    /**
     * Does nothing while socketKey is null, which is why onSocketConnect stores the key first.
     */
    private fun subscribeTopic(topic: Topic) {
        DevLog.i("MessengerViewModel subscribeTopic() << topic : ${topic::class.java.simpleName}")
        socketKey?.let { messengerManager.subscribeTopic(it, topic) }
    }

    /**
     * Data is held back when the policy is agreed, the blacklist must be checked, and no blacklist
     * is loaded yet; getBlacklist then fills blackList and publishes. The == true checks treat
     * null flags as false, so a null agreePolicy or checkBlackList publishes at once.
     */
    fun publishMessengerHomeData(messengerHomeData: MessengerHomeData) {
        if (messengerHomeData.agreePolicy == true
            && messengerHomeData.checkBlackList == true
            && messengerHomeData.blackList == null
        ) {
            getBlacklist(messengerHomeData)
        } else {
            messengerHomeDataSubject.onNext(messengerHomeData)
        }
    }

    /**
     * Copies the response fields into MessengerHomeData. blackList is not passed, so whether a
     * blacklist fetch follows depends on that field's constructor default and on the two flags.
     */
    fun publishMessengerHomeData(model: GetRoomListResponse.Data) {
        publishMessengerHomeData(
            MessengerHomeData(
                agreePolicy = model.agreePolicy,
                totalPages = model.totalPages,
                totalRooms = model.totalRooms,
                resumeOpenStatusCode = model.resumeOpenStatusCode,
                suggestReadyCount = model.suggestReadyCount,
                suggestCompleteCount = model.suggestCompleteCount,
                suggestTotalCount = model.suggestTotalCount,
                memTp = model.memTp,
                checkBlackList = model.checkBlackList
            )
        )
    }

    /**
     * Page 1 replaces the list with a copy of newList. Later pages upsert by chttRoomNo into the
     * current list and re-sort it. For example, current [A#1, B#2] and new page [B'#2, C#3] give
     * [A, B', C] before sorting. Each result is wrapped in a new holder so it counts as a new
     * state.
     */
    private fun mergeRooms (newList: MutableList<Room>) {
        if (pageNo == 1) {
            roomListHolderState.onNext(RoomListHolder(list = newList.toMutableList()))
        } else {
            // This is the current holder's own list, changed in place below.
            val oldList = roomListHolderState.value?.list ?: mutableListOf()
            newList.forEach { value ->
                val index = oldList.indexOfFirst { it.chttRoomNo == value.chttRoomNo }
                if (index > -1) {
                    oldList[index] = value
                } else {
                    oldList.add(value)
                }
            }
            roomListHolderState.onNext(RoomListHolder(list = sortRooms(oldList)))
        }
    }

    /**
     * Stores the fetched blacklist on the given object and then publishes that object. Because
     * blackList is then non-null, passing the same object to publishMessengerHomeData again does
     * not refetch. On failure nothing is published, and GetBlackListFailed carries the data so its
     * retry can resume.
     */
    fun getBlacklist(messengerHomeData: MessengerHomeData) {

        DevLog.i("MessengerViewModel getBlacklist()")

        compositeDisposable += subscribeDefault(
            getBlacklist.get(),
            {

                DevLog.i("MessengerViewModel getBlacklist() << onSuccess()")

                messengerHomeData.blackList = it.data
                messengerHomeDataSubject.onNext(messengerHomeData)

            },
            {
                DevLog.i("MessengerViewModel getBlacklist() << onError()")
                DevLog.printStackTrace(it)

                // Errors for which isNot404Error is false are only logged. Otherwise the message
                // is a CdIsNot99Exception's own message when present, or the getNetworkErrorMsg
                // text for any other failure; the other requests in this class follow the same
                // pattern.
                if (it.isNot404Error()) {
                    when(it){
                        is CdIsNot99Exception -> errorState.onNext(ErrorState.GetBlackListFailed(it.message ?: getNetworkErrorMsg(), messengerHomeData))
                        else -> errorState.onNext(ErrorState.GetBlackListFailed(getNetworkErrorMsg(), messengerHomeData))
                    }
                }
            }
        )
    }

    /**
     * Loads a room by hiring spec, clears its unread count if it is listed, and always emits it on
     * onChatRoomEnter, even when it is not in the list. A response without a room enters a default
     * Room().
     */
    fun getChatRoomInfoWithHiringSpecSeq(hiringSpecSeq: Long) {

        DevLog.i("MessengerViewModel getChatRoomInfoWithHiringSpecSeq()")

        compositeDisposable += subscribeDefault(
            getChatRoomWithHiringSpecSeq.get(
                GetChatRoomWithHiringSpecSeq.Params(hiringSpecSeq)
            ),
            {

                val room = it.room ?: Room()

                DevLog.i("MessengerViewModel getChatRoomInfoWithHiringSpecSeq() << onSuccess()")

                // Works on a copy of the list. With no holder, this is null, index falls back to
                // -1, and nothing is published.
                roomListHolderState.value?.list?.toMutableList().run {

                    val index = this?.indexOfFirst { room.chttRoomNo == it.chttRoomNo } ?: -1

                    if (index >= 0) {
                        // The listed entry is replaced by the fetched room, not merged with the
                        // old one.
                        this!![index] = room.copy(unReadMessageCount = 0)
                        roomListHolderState.onNext(RoomListHolder(this))
                    }
                }

                onChatRoomEnter.onNext(RoomNullable(room))
            },
            {
                DevLog.i("MessengerViewModel getChatRoomInfoWithHiringSpecSeq() << onError()")
                DevLog.printStackTrace(it)

                if (it.isNot404Error()) {
                    when(it){
                        is CdIsNot99Exception -> errorState.onNext(ErrorState.GetChatRoomInfoWithHiringSpecSeqFailed(it.message ?: getNetworkErrorMsg(), hiringSpecSeq))
                        else -> errorState.onNext(ErrorState.GetChatRoomInfoWithHiringSpecSeqFailed(getNetworkErrorMsg(), hiringSpecSeq))
                    }
                }
            }
        )
    }

    /**
     * Follows the same flow as getChatRoomInfoWithHiringSpecSeq but is keyed by room number and
     * reports its own error type for retry.
     */
    fun getChatRoomInfoWithRoomNo(chatRoomNo: Long) {

        DevLog.i("MessengerViewModel getChatRoomInfoWithRoomNo()")

        compositeDisposable += subscribeDefault(
            getChatRoomInfoWithRoomNo.get(
                GetChatRoomWithRoomNo.Params(chatRoomNo)
            ),
            {

                val room = it.room ?: Room()

                DevLog.i("MessengerViewModel getChatRoomInfoWithRoomNo() << onSuccess()")

                roomListHolderState.value?.list?.toMutableList().run {

                    val index = this?.indexOfFirst { room.chttRoomNo == it.chttRoomNo } ?: -1

                    if (index >= 0) {
                        this!![index] = room.copy(unReadMessageCount = 0)
                        roomListHolderState.onNext(RoomListHolder(this))
                    }
                }

                onChatRoomEnter.onNext(RoomNullable(room))
            },
            {
                DevLog.i("MessengerViewModel getChatRoomInfoWithRoomNo() << onError()")
                DevLog.printStackTrace(it)

                if (it.isNot404Error()) {
                    when(it){
                        is CdIsNot99Exception -> errorState.onNext(ErrorState.GetChatRoomInfoWithRoomNoFailed(it.message ?: getNetworkErrorMsg(), chatRoomNo))
                        else -> errorState.onNext(ErrorState.GetChatRoomInfoWithRoomNoFailed(getNetworkErrorMsg(), chatRoomNo))
                    }
                }
            }
        )
    }

    /**
     * On success the room is removed from the current list in place, except when the Exit filter
     * is on and the room was just hidden; there the room stays listed. Unhiding under Exit
     * therefore removes the room, as does hiding under any other filter. A room that is not listed
     * leaves the list unchanged.
     */
    fun hideRoom(roomNo: Long, hide: Boolean) {

        DevLog.i("MessengerViewModel hideRoom() << hide : $hide")

        compositeDisposable += subscribeDefault(
            hideRoom.get(
                HideRoom.Params(roomNo, hide)
            ),
            {

                DevLog.i("MessengerViewModel hideRoom() << onSuccess()")

                roomListHolderState.value?.list.run {

                    if (filterSelectedState.value == MessengerFilter.Exit && hide) {
                        // Exit 상태에서 hide == true 가 적용된 경우 변동 없음
                        return@run
                    }

                    val index = this?.indexOfFirst { roomNo == it.chttRoomNo } ?: -1

                    if (index < 0) return@run

                    this!!.removeAt(index)

                    roomListHolderState.onNext(RoomListHolder(this))
                }
            },
            {
                DevLog.i("MessengerViewModel hideRoom() << onError()")
                DevLog.printStackTrace(it)

                if (it.isNot404Error()) {
                    when(it){
                        is CdIsNot99Exception -> errorState.onNext(ErrorState.PostRoomHideFailed(it.message ?: getNetworkErrorMsg(), roomNo, hide))
                        else -> errorState.onNext(ErrorState.PostRoomHideFailed(getNetworkErrorMsg(), roomNo, hide))
                    }
                }
            }
        )
    }

    fun postBookmark(targetMemNo: Long, roomNo: Long, bookmark: Boolean) {

        DevLog.i("MessengerViewModel postBookmark()")

        compositeDisposable += subscribeDefault(
            postProfileBookmark.get(
                PostProfileBookmark.Params(targetMemNo, roomNo, bookmark)
            ),
            {

                DevLog.i("MessengerViewModel postBookmark() << onSuccess()")

                // The response decides the result, not the request. chttRoomNo must parse as a
                // Long and bookmark must be exactly "true" or "false"; otherwise the response is
                // ignored.
                val newChttRoomNo = it.data?.chttRoomNo?.toLongOrNull() ?: return@subscribeDefault

                val newBookmark = it.data?.bookmark?.toBooleanStrictOrNull() ?: return@subscribeDefault

                roomListHolderState.value?.list.run {

                    this ?: return@run

                    // Outside the Bookmark filter, the entry's flag is updated in place. Under
                    // that filter, only removing a bookmark changes the list, by dropping the
                    // room; a newly bookmarked room is not added here.
                    if (filterSelectedState.value != MessengerFilter.Bookmark) {

                        val index = indexOfFirst { newChttRoomNo == it.chttRoomNo }

                        if (index < 0) return@run

                        this[index] = this[index].copy(bookmark = newBookmark)

                        roomListHolderState.onNext(RoomListHolder(this))
                    } else {
                        if (!newBookmark) {
                            // 필터를 북마크로 걸었을 때와 북마크로 응답받은 데이터가 false 일 경우
                            // (북마크 해제 시) 리스트에서 제거 처리함
                            val index = indexOfFirst { newChttRoomNo == it.chttRoomNo }

                            if (index < 0) return@run

                            removeAt(index)

                            roomListHolderState.onNext(RoomListHolder(this))
                        }
                    }
                }
            },
            {
                DevLog.i("MessengerViewModel postBookmark() << onError()")
                DevLog.printStackTrace(it)

                if (it.isNot404Error()) {
                    when(it){
                        is CdIsNot99Exception -> errorState.onNext(ErrorState.GetBookmarkFailed(it.message ?: getNetworkErrorMsg()))
                        else -> errorState.onNext(ErrorState.GetBookmarkFailed(getNetworkErrorMsg()))
                    }
                }
            }
        )
    }

    /**
     * Records the policy agreement, then republishes the current home data with agreePolicy set to
     * true, which may fetch the blacklist before the UI sees it. With no home data yet, nothing is
     * republished.
     */
    fun postTerm() {

        DevLog.i("MessengerViewModel postTerm()")

        compositeDisposable += subscribeDefault(
            postTerm.get(),
            {

                DevLog.i("MessengerViewModel postTerm() << onSuccess()")

                messengerHomeDataState.value?.let {
                    publishMessengerHomeData(it.copy(agreePolicy = true))
                }

            },
            {
                DevLog.i("MessengerViewModel postTerm() << onError()")
                DevLog.printStackTrace(it)

                if (it.isNot404Error()) {
                    when(it){
                        is CdIsNot99Exception -> errorState.onNext(ErrorState.PostTermFailed(it.message ?: getNetworkErrorMsg()))
                        else -> errorState.onNext(ErrorState.PostTermFailed(getNetworkErrorMsg()))
                    }
                }
            }
        )
    }

    /**
     * Every list operation and every RoomUpdate from the socket enters the queue through here.
     */
    fun enqueueTask(task: ListTask) {
        DevLog.i("MessengerViewModel enqueueTask : ${task::class.java.simpleName}")
        taskQueue.enqueue(task)
    }

    /**
     * Re-emits the same filter, which the initViewModel subscription turns into a loading flag on
     * the current holder and a page 1 reload through BookmarkSelected.
     */
    fun refreshRoom() {
        DevLog.i("MessengerViewModel refreshRoom()")
        filterSelectedState.value?.let { filterSelectedState.onNext(it) }
    }

    fun onLongClick(room: Room) {
        enqueueTask(ListTask.RoomLongClick(room))
    }

    fun onClick(room: Room) {
        enqueueTask(ListTask.RoomClick(room))
    }


    /**
     * Visibility is switched off first, so the combined stream stops forwarding before
     * subscriptions are dropped. clear() then disposes every subscription added to
     * compositeDisposable, including those for socket state and errors.
     */
    fun onDestroy() {
        DevLog.i("MessengerViewModel onDestroy()")
        isRoomListVisibieState.onNext(false)
        if (roomListDisposable != null) {
            roomListDisposable!!.dispose()
            roomListDisposable = null
        }
        compositeDisposable.clear()
    }

    /**
     * The same text serves as the dialog message in initViewModel.
     */
    override fun getNetworkErrorMsg(): String = "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요."

    /**
     * Loads the next page and merges it into the list. After a failed request has been reported,
     * the returned Completable still ends with that error.
     */
    private fun moreMessengerRoomsTask(task: ListTask.MoreMessengerRooms): Completable =

        if (scrollable.not()) {

            DevLog.i("MessengerViewModel moreMessengerRoomsTask() << scrollable : false")

            Completable.complete()

        } else {
            // The ++pageNo inside this log message is what advances the page. The string is built
            // as the call's argument whatever DevLog does with it, and the request below uses the
            // new value; for example, after page 1 it becomes 2.
            DevLog.i("MessengerViewModel moreMessengerRoomsTask() << scrollable : true, page : ${++pageNo}, filter : ${filterSelectedState.value?.name}")

            getMessengerRoom
                .get(
                    GetMessengerRoom.Params(
                        pageNo,
                        filter = filterSelectedState.value ?: MessengerFilter.All
                    )
                )
                .doOnSubscribe {
                    // The progress dialog is shown on subscribe, and doOnEvent hides it on success
                    // and on error alike.
                    _progressDialogVisibilityState.onNext(true)
                }
                .doOnEvent { _, _ ->
                    _progressDialogVisibilityState.onNext(false)
                }
                .doOnSuccess {

                    DevLog.i("MessengerViewModel getMessengerRoom() << onSuccess()")

                    // A missing data block counts as empty: there are no rooms, totalPages falls
                    // back to 1, and so scrollable becomes false.
                    val data = it.data ?: GetRoomListResponse.Data()

                    publishMessengerHomeData(data)

                    // Rooms are sorted within the page, and mergeRooms sorts again after merging.
                    // For example, totalPages 3 after loading page 3 leaves scrollable false.
                    mergeRooms(sortRooms(data.rooms?.toMutableList() ?: mutableListOf()))

                    // totalPages 가 없으면 1 페이지로 간주함
                    scrollable = (data.totalPages ?: 1) > pageNo
                }
                .doOnError {
                    DevLog.i("MessengerViewModel getMessengerRoom() << onError()")
                    DevLog.printStackTrace(it)

                    if (it.isNot404Error()) {
                        // Rolls the page back so that retrying the carried task requests the same
                        // page again. On a 404 the page stays advanced and nothing is reported.
                        pageNo -= 1
                        when(it){
                            is CdIsNot99Exception -> errorState.onNext(ErrorState.ListTaskFailed(it.message ?: getNetworkErrorMsg(), task))
                            else -> errorState.onNext(ErrorState.ListTaskFailed(getNetworkErrorMsg(), task))
                        }
                    }
                }
                .ignoreElement()
        }

    /**
     * fromCallable delays the reset until the queue runs the task rather than when it is enqueued,
     * and reads the filter at that moment, so the request uses the newest filter.
     */
    private fun bookmarkSelectedTask(task: ListTask.BookmarkSelected) =  Single.fromCallable {
        pageNo = 1
        scrollable = true
        filterSelectedState.value ?: MessengerFilter.All
    }.flatMapCompletable { messengerFilter ->

        DevLog.i("MessengerViewModel bookmarkSelectedTask() << filter : ${messengerFilter.name}")

        getMessengerRoom
            .get(
                GetMessengerRoom.Params(
                    pageNo,
                    filter = messengerFilter
                )
            )
            .doOnSubscribe {
                _progressDialogVisibilityState.onNext(true)
            }
            .doOnEvent { _, _ ->
                _progressDialogVisibilityState.onNext(false)
            }
            .doOnSuccess {

                DevLog.i("MessengerViewModel getMessengerRoom() << onSuccess()")

                // With no data nothing changes, so a holder marked as loading by the filter
                // subscription keeps isLoading true. If rooms is null, only the home data is
                // published.
                it.data?.run {

                    publishMessengerHomeData(this)

                    // Replaces the whole list and clears the loading flag. For example, totalPages
                    // 1 after page 1 makes scrollable false.
                    rooms?.toMutableList()?.let { sortRooms(it) }?.run {
                        roomListHolderState.onNext(
                            RoomListHolder(
                                list = this,
                                isLoading = false
                            )
                        )
                    }

                    // totalPages 가 없으면 1 페이지로 간주함
                    scrollable = (totalPages ?: 1) > pageNo
                }
            }
            .doOnError {
                DevLog.i("MessengerViewModel getMessengerRoom() << onError()")
                DevLog.printStackTrace(it)

                if (it.isNot404Error()) {
                    when(it){
                        is CdIsNot99Exception -> errorState.onNext(ErrorState.ListTaskFailed(it.message ?: getNetworkErrorMsg(), task))
                        else -> errorState.onNext(ErrorState.ListTaskFailed(getNetworkErrorMsg(), task))
                    }
                }
            }
            .ignoreElement()
    }

    /**
     * Enters the room first, then zeroes its unread count in the current list in place and
     * publishes a new holder. The list entry becomes the clicked Room snapshot, and a room that is
     * not listed is only entered.
     */
    private fun roomClickTask(task: ListTask.RoomClick): Completable {
        DevLog.i("MessengerViewModel roomClickTask()")
        return Completable.fromAction {
            val room = task.room
            onChatRoomEnter.onNext(RoomNullable(room))

            val list = roomListHolderState.value?.list ?: return@fromAction

            val index = list.indexOfFirst {
                room.chttRoomNo == it.chttRoomNo
            }

            if (index < 0) return@fromAction

            list[index] = room.copy(
                unReadMessageCount = 0
            )

            roomListHolderState.onNext(RoomListHolder(list))
        }
    }

    /**
     * Forwards the room on onRoomLongClicked; because it is queued, it runs after list tasks
     * enqueued earlier.
     */
    private fun roomLongClickTask(task: ListTask.RoomLongClick): Completable {
        DevLog.i("MessengerViewModel roomLongClickTask()")
        return Completable.fromAction {
            onRoomLongClicked.onNext(task.room)
        }
    }

    /**
     * Uses the current pageNo rather than page 1 and publishes only home data; the room list and
     * scrollable stay unchanged.
     */
    private fun refreshMessengerHomeDataTask(task: ListTask.RefreshMessengerHomeData): Completable {

        DevLog.i("MessengerViewModel refreshMessengerHomeDataTask()")

        return getMessengerRoom
            .get(
                GetMessengerRoom.Params(
                    pageNo,
                    filter = filterSelectedState.value ?: MessengerFilter.All
                )
            )
            .doOnSubscribe {
                _progressDialogVisibilityState.onNext(true)
            }
            .doOnEvent { _, _ ->
                _progressDialogVisibilityState.onNext(false)
            }
            .doOnSuccess {

                DevLog.i("MessengerViewModel refreshMessengerHomeDataTask() << onSuccess()")

                publishMessengerHomeData(
                    it.data ?: GetRoomListResponse.Data()
                )
            }
            .doOnError {
                DevLog.i("MessengerViewModel refreshMessengerHomeDataTask() << onError()")
                DevLog.printStackTrace(it)

                if (it.isNot404Error()) {
                    when(it){
                        is CdIsNot99Exception -> errorState.onNext(ErrorState.ListTaskFailed(it.message ?: getNetworkErrorMsg(), task))
                        else -> errorState.onNext(ErrorState.ListTaskFailed(getNetworkErrorMsg(), task))
                    }
                }
            }
            .ignoreElement()
    }

    /**
     * The list copy and index are taken when the queue calls this method, while the change itself
     * runs when the returned Completable is subscribed.
     */
    private fun socketMessageReceivedTask(task: ListTask.SocketMessageReceived): Completable {

        DevLog.i("MessengerViewModel socketMessageReceivedTask()")

        val msg = task.msg

        // A copy is changed and emitted (a list changed in place and emitted again is the same
        // argument to the room list, which then skips); with no holder yet, a fresh empty list.
        val list = roomListHolderState.value?.list?.toMutableList() ?: mutableListOf()

        val index = list.indexOfFirst { msg.roomNo == it.chttRoomNo }

        return if (index > -1) {
            // 기존 목록에 반영된 채팅방의 update 신호일 경우
            Completable.fromCallable {

                // Builds the room from the update but keeps bookmark and hispTitle from the listed
                // room.
                Room.generateFromRoomUpdate(msg).copy(
                    bookmark = list[index].bookmark,
                    hispTitle = list[index].hispTitle,
                ).apply {
                    // The update's unread count is kept only when the receiver is this member;
                    // with no receiver, a receiver without memNo, or another member, the listed
                    // count stays. For example, with memNo 7, receiver memNo 7 takes the update's
                    // count, while receiver 8 keeps the old one.
                    msg.receiver?.let {
                        if (it.memNo == null || it.memNo != memNo.toLong()) {
                            unReadMessageCount = list[index].unReadMessageCount
                        }
                    } ?: run { unReadMessageCount = list[index].unReadMessageCount }
                }.let {

                    // The room moves to the top instead of the list being re-sorted.
                    list.removeAt(index)
                    list.add(0, it)
                }

                roomListHolderState.onNext(RoomListHolder(list))
            }
        } else {
            // 목록에 없는 채팅방이면 API 로 조회함
            msg.roomNo?.let { chatRoomNo ->
                getChatRoomInfoWithRoomNo
                    .get(GetChatRoomWithRoomNo.Params(chatRoomNo))
                    .doOnSuccess {

                        DevLog.i("MessengerViewModel getChatRoomInfoWithRoomNo() << onSuccess(), filter : ${filterSelectedState.value?.name}")

                        // A response without a room is ignored.
                        val room = it.room ?: return@doOnSuccess

                        // A fetched room is added at the top only if it belongs under the current
                        // filter. That means rooms that are not hidden for All and UnRead,
                        // bookmarked rooms that are not hidden for Bookmark, and hidden rooms for
                        // Exit. A null hide matches none of these.
                        if (filterSelectedState.value == MessengerFilter.All && room.hide == false) {
                            list.add(0, room)
                            roomListHolderState.onNext(RoomListHolder(list))

                        } else if (filterSelectedState.value == MessengerFilter.Bookmark && room.bookmark == true && room.hide == false) {
                            list.add(0, room)
                            roomListHolderState.onNext(RoomListHolder(list))

                        } else if (filterSelectedState.value == MessengerFilter.UnRead && room.hide == false) {
                            list.add(0, room)
                            roomListHolderState.onNext(RoomListHolder(list))

                        } else if (filterSelectedState.value == MessengerFilter.Exit && room.hide == true) {
                            list.add(0, room)
                            roomListHolderState.onNext(RoomListHolder(list))

                        } else {
                            DevLog.i("MessengerViewModel getChatRoomInfoWithRoomNo() << onSuccess(), filter : ${filterSelectedState.value?.name}")
                        }

                    }
                    .doOnError  {
                        DevLog.i("MessengerViewModel getChatRoomInfoWithRoomNo() << onError()")
                        DevLog.printStackTrace(it)

                        // The failure carries this task, so a retry replays the same update.
                        if (it.isNot404Error()) {
                            when(it){
                                is CdIsNot99Exception -> errorState.onNext(ErrorState.ListTaskFailed(it.message ?: getNetworkErrorMsg(), task))
                                else -> errorState.onNext(ErrorState.ListTaskFailed(getNetworkErrorMsg(), task))
                            }
                        }
                    }
                    .ignoreElement()

            } ?: Completable.fromCallable {
                // An update without a room number is only logged.
                DevLog.i("MessengerViewModel << msg.roomNo is null")
            }
        }
    }

    /**
     * Emitted through the room list subjects. isLoading is set by filter changes and cleared by a
     * full reload.
     */
    data class RoomListHolder(
        val list: MutableList<Room> = mutableListOf(),
        val isLoading: Boolean = false,
    ) {
        // 같은 내용이어도 매번 새로운 상태로 취급함
        override fun equals(other: Any?): Boolean {
            // Equality is by identity only, so a copy() with identical fields, or a new holder
            // around the same list, still differs from the previous state.
            return this === other
        }
    }

    /**
     * Passed to messengerManager on connect and disconnect. Its callbacks feed taskQueue,
     * socketKey and socketStateSubject.
     */
    private val socketMessageClient = object : MessengerManager.SocketMessageClient {
        override fun onMessageReceive(msg: SubscribingMessage) {

            DevLog.i("MessengerViewModel onMessageReceive() << message : $msg")

            // Only RoomUpdate messages affect the list, and they are queued so they apply in order
            // with paging and reloads.
            if (msg is RoomUpdate) {
                enqueueTask(ListTask.SocketMessageReceived(msg))
            }
        }

        override fun onSocketDisconnect() {

            DevLog.i("MessengerViewModel onSocketDisconnect()")
            // Clearing the key makes the next connectChatServer skip the availability check and
            // turns subscribeTopic into a no-op. The socket state is not changed here.
            socketKey = null
        }

        override fun onSocketReconnecting() {
            DevLog.i("MessengerViewModel onSocketReconnecting()")
            socketStateSubject.onNext(SocketState.Reconnecting)
        }

        override fun onSocketConnect(key: Long) {

            DevLog.i("MessengerViewModel onSocketConnect() << key : $key, memNo : $memNo")

            // A previous key, or a socket state set before (a disconnect clears the key), means
            // this is a reconnect. Messages may have been missed, so the current filter reloads.
            // The new key must be stored before subscribing, since subscribeTopic is a no-op while
            // socketKey is null.
            if (socketKey != null || socketStateSubject.value != SocketState.Default) {
                refreshRoom()
            }

            socketKey = key

            // Subscribes to this member's own topic under the key just stored.
            subscribeTopic(Topic.User(memNo.toLong()))

            // Connected dismisses any reconnecting or error snackbar.
            socketStateSubject.onNext(SocketState.Connected)
        }

        override fun onError(e: Throwable) {

            DevLog.printStackTrace(e)
            // Shows the snackbar whose button calls connectChatServer; a repeated Error is dropped
            // by distinctUntilChanged.
            socketStateSubject.onNext(SocketState.Error)
        }
    }

}
