/*
 * Backs the messenger room-list screen. It loads pages of chat rooms from MessengerRepository for
 * the selected MessengerFilter, keeps them as a sorted list, and patches that list as room updates
 * arrive over a socket held through MessengerManager. Every list change, whether from paging, a
 * filter change, a click or a socket message, is wrapped as a ListTask and pushed into taskQueue.
 * The subscriber set up in initViewModel turns each task back into a Completable. Results leave
 * through Rx subjects: roomList feeds roomListState only while the list is marked visible, and
 * failures become ErrorState values that initViewModel maps to error dialogs with a retry action.
 */
package kr.co.talrera.brandapp.ui.messenger

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talrera.brandapp.models.response.messenger.GetRoomListResponse
import kr.co.talrera.brandapp.models.response.messenger.Room
import kr.co.talrera.brandapp.models.response.messenger.socketmessage.RoomUpdate
import kr.co.talrera.brandapp.models.response.messenger.socketmessage.SubscribingMessage
import kr.co.talrera.brandapp.network.messenger.MessengerManager
import kr.co.talrera.brandapp.network.messenger.Topic
import kr.co.talrera.brandapp.network.repository.CdIsNot99Exception
import kr.co.talrera.brandapp.network.repository.ChatRoomRepository
import kr.co.talrera.brandapp.network.repository.MessengerFilter
import kr.co.talrera.brandapp.network.repository.MessengerRepository
import kr.co.talrera.brandapp.ui.BaseViewModel
import kr.co.talrera.brandapp.ui.compose.ErrorDialogModel
import kr.co.talrera.brandapp.ui.compose.ErrorDialogState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.util.RxSyncedTaskQueue
import kr.co.talrera.brandapp.util.isNot404Error
import kr.co.talrera.brandapp.libraries.framework.util.parseTextDateTimeToCalendar
import javax.inject.Inject

/**
 * Screen state lives in the Rx subjects declared further down. The mutable fields page, scrollable
 * and socketKey are read and written by the task functions and socket callbacks. savedState only
 * carries the first-created flag.
 */
@HiltViewModel
class MessengerViewModel @Inject constructor(
    private val repository: MessengerRepository,
    private val chatRepository: ChatRoomRepository,
    private val messengerManager: MessengerManager,
    private val savedState: SavedStateHandle
) : BaseViewModel() {

    /**
     * Last page requested. It stays 0 until the first BookmarkSelected task resets it to 1, and
     * mergeRooms treats page 1 as a full replacement of the list.
     */
    private var page = 0
    /**
     * Set from initViewModel. It is compared as a Long with a RoomUpdate receiver and used for the
     * per-user socket topic, so it must be set before the socket connects.
     */
    private var memberNo = -1
    /**
     * Whether another page exists, recomputed after each page load as totalPages > page. While it
     * is false, MoreMessengerRooms tasks complete without a request.
     */
    private var scrollable = true
    /**
     * Key of the live socket connection. It is null before the first connect and after a
     * disconnect, and subscribeTopic does nothing while it is null.
     */
    private var socketKey: Long? = null

    /**
     * Set at the end of initViewModel and not cleared afterwards, including by onDestroy.
     */
    private var viewModelInitialized = false

    private var taskQueueDisposable: Disposable? = null
    /**
     * Every list mutation goes through this queue. The subscriber in initViewModel maps each
     * ListTask to a Completable, so initViewModel has to subscribe before any task can be handled.
     */
    private val taskQueue = RxSyncedTaskQueue<ListTask>()
    val toastState = PublishSubject.create<String>()

    /**
     * Each case carries the arguments needed to repeat the failed call. The errorState subscriber
     * in initViewModel reads them to build the retry action.
     */
    sealed class ErrorState{
        class GetBookmarkFailed(val message: String): ErrorState()
        class PostTermFailed(val message: String): ErrorState()
        class PostRoomHideFailed(val message: String, val roomNo: Long, val hide: Boolean) : ErrorState()
        class GetChatRoomInfoWithRoomNoFailed(val message: String, val chatRoomNo: Long) : ErrorState()
        class GetChatRoomInfoWithHiringSpecSeqFailed(val message: String, val hiringSpecSeq: Long): ErrorState()
        class GetBlackListFailed(val message: String, val messengerHomeData: MessengerHomeData) : ErrorState()
        // Holds the failed task object itself, so a retry re-enqueues the same task.
        class ListTaskFailed(val message: String, val listTask: ListTask) : ErrorState()
    }

    sealed class SnackbarState{
        /**
         * The optional button text and onClick let the socket Error state offer a reconnect
         * action.
         */
        class Showing(val text: String, val buttonText: String? = null, val onClick: (() -> Unit)? = null): SnackbarState()
        object Dismissed: SnackbarState()
    }

    /**
     * Default is only the initial value. onSocketConnect treats any other value as a sign that a
     * connection existed before.
     */
    enum class SocketState{
        Reconnecting, Error, Connected, Default
    }

    /**
     * Emits the clicked room to onChatRoomEnter first. It then zeroes that room's unread count in
     * the current list in place and republishes the list. If the room is no longer in the list,
     * only the enter event is sent.
     */
    private fun ListTask.RoomClick.roomClickTask(): Completable {
        DevLog.i("MessengerViewModel roomClickTask()")
        return Completable.fromAction {
            onChatRoomEnter.onNext(RoomNullable(room))
            roomList.value?.list?.let { list ->
                val index = list.indexOfFirst { room.chttRoomNo == it.chttRoomNo }
                if (index > -1) {
                    list[index] = room.copy(unReadMessageCount = 0)
                    roomList.onNext(RoomListHolder(list))
                }
            }
        }
    }

    /**
     * Only forwards the room to onRoomLongClicked; the list is not touched.
     */
    private fun ListTask.RoomLongClick.roomLongClickTask(): Completable {
        DevLog.i("MessengerViewModel roomLongClickTask()")
        return Completable.fromAction {
            onRoomLongClicked.onNext(room)
        }
    }

    /**
     * The list and index are captured when the task is built, so the work below runs against the
     * list as it was at that moment. A known room is rebuilt from the update and moved to the top.
     * An unknown room is fetched and inserted at the top only if it fits the current filter. A
     * null roomNo is only logged.
     */
    private fun ListTask.SocketMessageReceived.socketMessageReceivedTask(): Completable {
        DevLog.i("MessengerViewModel socketMessageReceivedTask()")
        val list = roomList.value?.list ?: mutableListOf()
        val index = list.indexOfFirst { it.chttRoomNo == msg.roomNo }
        val roomNo = msg.roomNo
        return if (index > -1) {
            Completable.fromCallable {
                // bookmark and hispTitle are kept from the existing entry rather than taken from
                // generateFromRoomUpdate.
                Room.generateFromRoomUpdate(msg).copy(
                    bookmark = list[index].bookmark,
                    hispTitle = list[index].hispTitle
                ).apply {
                    // 수신자가 현재 회원이 아니면 기존 안 읽은 수를 유지
                    if (msg.receiver?.memNo != memberNo.toLong()) {
                        this.unReadMessageCount = list[index].unReadMessageCount
                    }
                }.let {
                    // Removing and then inserting at 0 moves the room to the top. For example, the
                    // room at index 3 becomes index 0, and the rooms at 0..2 shift down by one.
                    list.removeAt(index)
                    list.add(0, it)
                }
                roomList.onNext(RoomListHolder(list))
            }
        } else if (roomNo != null) {
            // The success handler reads filterSelectedState when the response arrives, not when
            // the socket message came in.
            repository.getChatRoomInfoWithRoomNo(roomNo)
                .doOnSuccess { response ->
                    DevLog.i("MessengerViewModel getChatRoomInfoWithRoomNo() << onSuccess(), filter : ${filterSelectedState.value?.name}")
                    val room = response.room ?: return@doOnSuccess
                    // Only Exit shows hidden rooms. All and UnRead accept any room that is not
                    // hidden, and Bookmark also requires bookmark == true. A fetched room that
                    // fails this check is dropped without changing the list.
                    if ((filterSelectedState.value == MessengerFilter.All && room.hide == false) ||
                        (filterSelectedState.value == MessengerFilter.Bookmark && room.bookmark == true && room.hide == false) ||
                        (filterSelectedState.value == MessengerFilter.UnRead && room.hide == false) ||
                        (filterSelectedState.value == MessengerFilter.Exit && room.hide == true)
                    ) {
                        list.add(0, room)
                        roomList.onNext(RoomListHolder(list))
                    } else {
                        DevLog.i("MessengerViewModel getChatRoomInfoWithRoomNo() << onSuccess(), filter : ${filterSelectedState.value?.name}")
                    }
                }.doOnError {
                    DevLog.i("MessengerViewModel getChatRoomInfoWithRoomNo() << onError()")
                    DevLog.printStackTrace(it)
                    // 404 failures are dropped silently. Other failures carry this task, so a
                    // retry repeats the whole lookup.
                    if (it.isNot404Error()){
                        // A CdIsNot99Exception supplies its own message, falling back to
                        // networkErrorMsg when that message is null; any other error uses
                        // networkErrorMsg. The same rule is repeated in every error handler below.
                        ErrorState.ListTaskFailed(if (it is CdIsNot99Exception) it.message ?: networkErrorMsg else networkErrorMsg, this)
                            .let { errorState.onNext(it) }
                    }
                }.ignoreElement()
        } else {
            Completable.fromCallable {
                DevLog.i("MessengerViewModel << msg.roomNo is null")
            }
        }
    }

    /**
     * Sorts in place and returns the same list object, so callers may keep using either reference.
     */
    private fun sortRooms(list: MutableList<Room>): MutableList<Room> {
        list.sortWith { room1, room2 -> compareRoomsByLastSendDate(room1, room2) }
        return list
    }

    /**
     * Puts rooms that have a sender before rooms without one, and among rooms with senders puts
     * the newer lastSendDate first. For example, if room1 was sent later than room2,
     * date2.compareTo(date1) is negative and room1 comes first.
     */
    private fun compareRoomsByLastSendDate(room1: Room, room2: Room): Int {
        val lastSender1 = room1.lastSender
        val lastSender2 = room2.lastSender
        // Two rooms that both have a blank sender compare as equal, so the comparator stays
        // symmetric for them.
        return if (lastSender1.isNullOrBlank() && lastSender2.isNullOrBlank()) {
            0
        } else if (lastSender1.isNullOrBlank()) {
            1
        } else if (lastSender2.isNullOrBlank()) {
            -1
        } else {
            val date1 = try {
                room1.lastSendDate?.parseTextDateTimeToCalendar() ?: "".parseTextDateTimeToCalendar()
            } catch (e: Exception){
                // Returning from inside the try block leaves the comparator entirely, so an
                // unparsable room1 date ranks room1 after room2, or equal to it when room2's date
                // fails to parse too.
                return if (runCatching { room2.lastSendDate?.parseTextDateTimeToCalendar() ?: "".parseTextDateTimeToCalendar() }.isFailure) 0 else 1
            }
            val date2 = try {
                room2.lastSendDate?.parseTextDateTimeToCalendar() ?: "".parseTextDateTimeToCalendar()
            } catch (e: Exception){
                // Reached only when room1's date parsed, so a room whose date fails to parse sorts
                // after one whose date parses.
                return -1
            }
            date2.compareTo(date1)
        }
    }

    /**
     * Does nothing when no socket key is held, for example after onSocketDisconnect.
     */
    private fun subscribeTopic(topic: Topic){
        DevLog.i("MessengerViewModel subscribeTopic() << topic : ${topic.javaClass.simpleName}")
        socketKey?.let{
            messengerManager.subscribeTopic(it, topic)
        }
    }

    /**
     * On page 1 the incoming rooms replace the list. On later pages, each incoming room overwrites
     * the entry with the same chttRoomNo or is appended, and the result is re-sorted. For example,
     * current [A, B] plus a page [B', C] gives [A, B', C] before sorting.
     */
    private fun mergeRooms(list: List<Room>) {
        if (page == 1)
            roomList.onNext(RoomListHolder(list.toMutableList()))
        else {
            val current = roomList.value?.list ?: mutableListOf()
            list.forEach {
                val index = current.indexOfFirst { room -> room.chttRoomNo == it.chttRoomNo }
                if (index > -1) current[index] = it else current.add(it)
            }
            roomList.onNext(RoomListHolder(sortRooms(current)))
        }
    }

    /**
     * page and scrollable are reset inside fromCallable, so the reset happens when the task is
     * subscribed, not when it is built; the filter is read at that moment too. With page at 1,
     * mergeRooms replaces the whole list with a new holder, which also drops the isLoading flag
     * set by the filter subscriber.
     */
    private fun ListTask.BookmarkSelected.bookmarkSelectedTask(): Completable = Single.fromCallable { page = 1; scrollable = true;  filterSelectedState.value ?: MessengerFilter.All }
        .flatMapCompletable { filter ->
            DevLog.i("MessengerViewModel bookmarkSelectedTask() << filter : ${filter.name}")
            repository.getMessengerRoom(
                page,
                filter = filter
            ).doOnSubscribe {
                // The progress dialog opens on subscribe, and doOnEvent closes it on either
                // success or error.
                _progressDialogVisibilityState.onNext(true)
            }.doOnEvent { _, _ ->
                _progressDialogVisibilityState.onNext(false)
            }.doOnSuccess {
                DevLog.i("MessengerViewModel getMessengerRoom() << onSuccess()")
                val data = it.data ?: GetRoomListResponse.Data()
                publishMessengerHomeData(data)
                // mergeRooms does not sort on page 1, so sorting here is what orders the first
                // page.
                mergeRooms(sortRooms(data.rooms?.toMutableList() ?: mutableListOf()))
                // For example, totalPages 3 after page 1 leaves scrollable true. A missing
                // totalPages counts as 1, which ends paging after the first page.
                scrollable = (data.totalPages ?: 1) > page
            }.doOnError {
                DevLog.i("MessengerViewModel getMessengerRoom() << onError()")
                DevLog.printStackTrace(it)
                if (it.isNot404Error()){
                    ErrorState.ListTaskFailed(if (it is CdIsNot99Exception) it.message ?: networkErrorMsg else networkErrorMsg, this)
                        .let { errorState.onNext(it) }
                }
            }.ignoreElement()
        }

    /**
     * This does nothing once the last page has loaded. page is incremented before the request and
     * is rolled back when a retry is offered, so a retried task asks for the same page again.
     */
    private fun ListTask.MoreMessengerRooms.moreMessengerRoomsTask(): Completable =
        if (!scrollable) {
            DevLog.i("MessengerViewModel moreMessengerRoomsTask() << scrollable : false")
            Completable.complete()
        }else{
            // page is bumped when the task is built, before the request is subscribed, so the
            // request below asks for the new page.
            page += 1
            DevLog.i("MessengerViewModel moreMessengerRoomsTask() << scrollable : true, page : $page, filter : ${filterSelectedState.value?.name}")
            repository.getMessengerRoom(
                page,
                filter = filterSelectedState.value ?: MessengerFilter.All
            ).doOnSubscribe {
                _progressDialogVisibilityState.onNext(true)
            }.doOnEvent { _, _ ->
                _progressDialogVisibilityState.onNext(false)
            }.doOnSuccess {
                DevLog.i("MessengerViewModel getMessengerRoom() << onSuccess()")
                (it.data ?: GetRoomListResponse.Data()).let { data ->
                    publishMessengerHomeData(data)
                    // Sorted here and again in mergeRooms, which on pages after the first re-sorts
                    // the whole merged list.
                    sortRooms(data.rooms?.toMutableList() ?: mutableListOf()).let { rooms ->
                        mergeRooms(rooms)
                    }
                    scrollable = (data.totalPages ?: 1) > page
                }
            }.doOnError {
                DevLog.i("MessengerViewModel getMessengerRoom() << onError()")
                DevLog.printStackTrace(it)
                if (it.isNot404Error()){
                    page -= 1
                    ErrorState.ListTaskFailed(if (it is CdIsNot99Exception) it.message ?: networkErrorMsg else networkErrorMsg, this)
                        .let { errorState.onNext(it) }
                }
            }.ignoreElement()
        }

    /**
     * Re-requests the current page only to refresh the header data through
     * publishMessengerHomeData. The returned rooms are not merged into the list.
     */
    private fun ListTask.RefreshMessengerHomeData.refreshMessengerHomeDataTask(): Completable {
        DevLog.i("MessengerViewModel refreshMessengerHomeDataTask()")
        return repository.getMessengerRoom(
            page,
            filter = filterSelectedState.value ?: MessengerFilter.All
        ).doOnSubscribe {
            _progressDialogVisibilityState.onNext(true)
        }.doOnEvent { _, _ ->
            _progressDialogVisibilityState.onNext(false)
        }.doOnSuccess {
            DevLog.i("MessengerViewModel refreshMessengerHomeDataTask() << onSuccess()")
            (it.data ?: GetRoomListResponse.Data()).let { data ->
                publishMessengerHomeData(data)
            }
        }.doOnError {
            DevLog.i("MessengerViewModel refreshMessengerHomeDataTask() << onError()")
            DevLog.printStackTrace(it)
            if (it.isNot404Error()){
                ErrorState.ListTaskFailed(if (it is CdIsNot99Exception) it.message ?: networkErrorMsg else networkErrorMsg, this)
                    .let { errorState.onNext(it) }
            }
        }.ignoreElement()
    }

    /**
     * On success the room is removed from the shown list, except when hiding while the Exit filter
     * is selected, where the room stays. Failures other than 404 carry roomNo and hide, so the
     * dialog can resend the same request.
     */
    fun hideRoom(roomNo: Long, hide: Boolean) {
        DevLog.i("MessengerViewModel hideRoom() << hide : $hide")
        compositeDisposable += subscribeDefault(chatRepository.hideRoom(roomNo, hide), {
            DevLog.i("MessengerViewModel hideRoom() << onSuccess()")
            val list = roomList.value?.list
            if (list != null && (filterSelectedState.value != MessengerFilter.Exit || !hide)) {
                val index = list.indexOfFirst { cur -> cur.chttRoomNo == roomNo }
                if (index > -1) {
                    list.removeAt(index)
                    roomList.onNext(RoomListHolder(list))
                }
            }
        }, {
            DevLog.i("MessengerViewModel hideRoom() << onError()")
            DevLog.printStackTrace(it)
            if (it.isNot404Error()){
                ErrorState.PostRoomHideFailed(if (it is CdIsNot99Exception) it.message ?: networkErrorMsg else networkErrorMsg, roomNo, hide)
                    .let { errorState.onNext(it) }
            }
        })
    }

    /**
     * Opens a room by number: the fetched room, or an empty Room when the response has none, goes
     * to onChatRoomEnter.
     */
    fun getChatRoomInfoWithRoomNo(chatRoomNo: Long) {
        DevLog.i("MessengerViewModel getChatRoomInfoWithRoomNo()")
        compositeDisposable += subscribeDefault(repository.getChatRoomInfoWithRoomNo(chatRoomNo), {
            val room = it.room ?: Room()
            DevLog.i("MessengerViewModel getChatRoomInfoWithRoomNo() << onSuccess()")
            onChatRoomEnter.onNext(RoomNullable(room))
        }, {
            DevLog.i("MessengerViewModel getChatRoomInfoWithRoomNo() << onError()")
            DevLog.printStackTrace(it)
            if (it.isNot404Error()){
                ErrorState.GetChatRoomInfoWithRoomNoFailed(if (it is CdIsNot99Exception) it.message ?: networkErrorMsg else networkErrorMsg, chatRoomNo)
                    .let { errorState.onNext(it) }
            }
        })
    }

    /**
     * Same flow as getChatRoomInfoWithRoomNo, keyed by hiringSpecSeq instead.
     */
    fun getChatRoomInfoWithHiringSpecSeq(hiringSpecSeq: Long) {
        DevLog.i("MessengerViewModel getChatRoomInfoWithHiringSpecSeq()")
        compositeDisposable += subscribeDefault(repository.getChatRoomInfoWithHiringSpecSeq(hiringSpecSeq), {
            val room = it.room ?: Room()
            DevLog.i("MessengerViewModel getChatRoomInfoWithHiringSpecSeq() << onSuccess()")
            onChatRoomEnter.onNext(RoomNullable(room))
        }, {
            DevLog.i("MessengerViewModel getChatRoomInfoWithHiringSpecSeq() << onError()")
            DevLog.printStackTrace(it)
            if (it.isNot404Error()){
                ErrorState.GetChatRoomInfoWithHiringSpecSeqFailed(if (it is CdIsNot99Exception) it.message ?: networkErrorMsg else networkErrorMsg, hiringSpecSeq)
                    .let { errorState.onNext(it) }
            }
        })
    }

    /**
     * The server's reply, not the requested values, decides the update. chttRoomNo must parse as a
     * Long and bookmark must be exactly "true" or "false", otherwise nothing changes. Outside the
     * Bookmark filter the entry's flag is updated. Under the Bookmark filter, an unbookmarked room
     * is removed and a bookmarked one is left as is.
     */
    fun postBookmark(targetMemNo: Long, roomNo: Long, bookmark: Boolean) {
        DevLog.i("MessengerViewModel postBookmark()")
        compositeDisposable += subscribeDefault(chatRepository.postProfileBookmark(targetMemNo, roomNo, bookmark), {
            DevLog.i("MessengerViewModel postBookmark() << onSuccess()")
            val targetNo = it.data?.chttRoomNo?.toLongOrNull() ?: return@subscribeDefault
            val bookmarked = it.data?.bookmark?.toBooleanStrictOrNull() ?: return@subscribeDefault
            val list = roomList.value?.list ?: return@subscribeDefault
            if (filterSelectedState.value != MessengerFilter.Bookmark) {
                val index = list.indexOfFirst { rm -> rm.chttRoomNo == targetNo }
                if (index < 0) return@subscribeDefault
                list[index] = list[index].copy(bookmark = bookmarked)
                roomList.onNext(RoomListHolder(list))
            } else if (!bookmarked) {
                val index = list.indexOfFirst { rm -> rm.chttRoomNo == targetNo }
                if (index < 0) return@subscribeDefault
                list.removeAt(index)
                roomList.onNext(RoomListHolder(list))
            }
        }, {
            DevLog.i("MessengerViewModel postBookmark() << onError()")
            DevLog.printStackTrace(it)
            if (it.isNot404Error()){
                // initViewModel maps GetBookmarkFailed to no dialog, so this failure is only
                // logged.
                ErrorState.GetBookmarkFailed(if (it is CdIsNot99Exception) it.message ?: networkErrorMsg else networkErrorMsg)
                    .let { errorState.onNext(it) }
            }
        })
    }

    /**
     * Fills blackList on the given data and publishes it straight to messengerHomeDataState rather
     * than through publishMessengerHomeData. A null result therefore cannot trigger another fetch.
     */
    fun getBlacklist(messengerHomeData: MessengerHomeData) {
        DevLog.i("MessengerViewModel getBlacklist()")
        compositeDisposable += subscribeDefault(repository.getBlacklist(), {
            DevLog.i("MessengerViewModel getBlacklist() << onSuccess()")
            messengerHomeData.blackList = it.data
            messengerHomeDataState.onNext(messengerHomeData)
        }, {
            DevLog.i("MessengerViewModel getBlacklist() << onError()")
            DevLog.printStackTrace(it)
            if (it.isNot404Error()){
                ErrorState.GetBlackListFailed(if (it is CdIsNot99Exception) it.message ?: networkErrorMsg else networkErrorMsg, messengerHomeData)
                    .let { errorState.onNext(it) }
            }
        })
    }

    /**
     * Every list change and click is expressed as one of these. The object cases are single
     * instances, so enqueuing them again queues the same object.
     */
    sealed class ListTask{
        class RoomClick(val room: Room) : ListTask()
        class RoomLongClick(val room: Room) : ListTask()
        class SocketMessageReceived(val msg: RoomUpdate): ListTask()
        object RefreshMessengerHomeData: ListTask()
        object BookmarkSelected: ListTask()
        object MoreMessengerRooms: ListTask()
    }

    /**
     * The socket callbacks only touch socketKey and socketStateSubject, or enqueue tasks. Room
     * updates never change roomList directly.
     */
    private val socketMessageClient = object: MessengerManager.SocketMessageClient {
        override fun onSocketReconnecting() {
            DevLog.i("MessengerViewModel onSocketReconnecting()")
            socketStateSubject.onNext(SocketState.Reconnecting)
        }

        override fun onSocketDisconnect() {
            DevLog.i("MessengerViewModel onSocketDisconnect()")
            socketKey = null
        }

        // The reconnect check must run before socketKey is overwritten. After that, the user topic
        // is subscribed with the new key and Connected is published, which dismisses the snackbar.
        override fun onSocketConnect(key: Long) {
            DevLog.i("MessengerViewModel onSocketConnect() << key : $key, memNo : $memberNo")
            // If a key already existed, or a socket state was set before (a disconnect clears the
            // key), this connection is a reconnect, so the list is refreshed to pick up messages
            // that may have been missed while disconnected.
            if (socketKey != null || socketStateSubject.value != SocketState.Default) refreshRoom()
            socketKey = key
            subscribeTopic(Topic.User(memberNo))
            socketStateSubject.onNext(SocketState.Connected)
        }

        override fun onMessageReceive(msg: SubscribingMessage) {
            DevLog.i("MessengerViewModel onMessageReceive() << message : $msg")
            // Other SubscribingMessage types are logged and ignored.
            if (msg is RoomUpdate) {
                enqueueTask(ListTask.SocketMessageReceived(msg))
            }
        }

        override fun onError(e: Throwable) {
            DevLog.printStackTrace(e)
            socketStateSubject.onNext(SocketState.Error)
        }

    }

    /**
     * Copies the header fields from a page response. blackList is not among them, so the overload
     * below may go on to fetch it.
     */
    fun publishMessengerHomeData(model: GetRoomListResponse.Data) {
        MessengerHomeData(
            model.agreePolicy, model.checkBlackList,
            model.totalPages, model.totalRooms, model.resumeOpenStatusCode,
            model.suggestReadyCount, model.suggestCompleteCount,
            model.suggestTotalCount, model.memTp
        ).let { home -> publishMessengerHomeData(home) }
    }

    /**
     * Publishes directly unless the policy is agreed, the blacklist check is requested and no
     * blacklist is loaded yet; in that case getBlacklist fetches the blacklist and publishes. For
     * example, agreePolicy true, checkBlackList true and blackList null leads to a fetch, while
     * agreePolicy false publishes as is.
     */
    fun publishMessengerHomeData(messengerHomeData: MessengerHomeData) {
        if (messengerHomeData.agreePolicy == true &&
            messengerHomeData.checkBlackList == true &&
            messengerHomeData.blackList == null
        )
            getBlacklist(messengerHomeData)
        else
            messengerHomeDataState.onNext(messengerHomeData)
    }

    val onRoomLongClicked = PublishSubject.create<Room>()
    val messengerHomeDataState = BehaviorSubject.create<MessengerHomeData>()
    /**
     * Starts with an empty RoomNullable and replays the last entered room to each new subscriber.
     * The wrapper lets a "no room" value pass through, since RxJava 3 subjects reject null.
     */
    val onChatRoomEnter = BehaviorSubject.createDefault(RoomNullable())
    /**
     * Task functions mutate the held MutableList in place, then emit a new RoomListHolder around
     * it.
     */
    private val roomList = BehaviorSubject.create<RoomListHolder>()
    var isRoomListVisibieState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Forwards roomList to roomListState only while isRoomListVisibieState is true. Lists loaded
     * while hidden are not sent, but when visibility turns true, combineLatest pushes the newest
     * list at once. Nothing flows until initViewModel subscribes to it.
     */
    private val combinedRoomList = Observable.combineLatest(roomList, isRoomListVisibieState) { t1, t2 ->
        when (t2) {
            true -> roomListState.onNext(t1)
            else -> Unit
        }
    }
    val roomListState = BehaviorSubject.create<RoomListHolder>()
    /**
     * Starts at All. Each value, including the same value re-emitted by refreshRoom, reloads the
     * list through the subscriber in initViewModel.
     */
    val filterSelectedState = BehaviorSubject.createDefault(MessengerFilter.All)
    private val socketStateSubject = BehaviorSubject.createDefault(SocketState.Default)
    /**
     * distinctUntilChanged keeps repeated Reconnecting or Error values from showing the snackbar
     * again.
     */
    val socketState = socketStateSubject.distinctUntilChanged()
    val errorState = PublishSubject.create<ErrorState>()
    val errorDialogState = PublishSubject.create<ErrorDialogState>()

    val snackbarState = PublishSubject.create<SnackbarState>()

    /**
     * Used as the fallback message in every error handler.
     */
    override val networkErrorMsg: String
        get() = "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요."

    fun enqueueTask(task: ListTask) {
        DevLog.i("MessengerViewModel enqueueTask : ${task.javaClass.simpleName}")
        taskQueue.enqueue(task)
    }

    /**
     * Does nothing while the stored key is still available to messengerManager. Otherwise it
     * connects again, announcing Reconnecting first only if a key was held. With no key, as on the
     * first call, it connects without a state change.
     */
    fun connectChatServer() {
        DevLog.i("MessengerViewModel connectChatServer() << key : $socketKey")
        socketKey?.takeIf {
            messengerManager.isKeyAvailable(it)
        } ?: run {
            if (socketKey != null) {
                socketStateSubject.onNext(SocketState.Reconnecting)
            }
            messengerManager.connectChatServer(socketMessageClient)
        }

    }

    fun disconnectChatServer() {
        DevLog.i("MessengerViewModel disconnectChatServer() << key : $socketKey")
        messengerManager.disconnectChatServer(socketMessageClient)
    }

    fun refreshDashboard() {
        DevLog.i("MessengerViewModel refreshDashboard()")
        enqueueTask(ListTask.RefreshMessengerHomeData)
    }

    /**
     * The flag is written to savedState, which isFirstCreated reads, so it is kept with the saved
     * state.
     */
    fun setFirstCreated(value: Boolean) {
        savedState["isFirstCreated"] = value
        firstCreated = value
    }

    fun setFilterSelectedState(state: MessengerFilter) {
        DevLog.i("MessengerViewModel setFilterSelectedState() : ${state.name}" )
        filterSelectedState.onNext(state)
    }

    fun getMoreMessengerRoom() {
        DevLog.i("MessengerViewModel getMoreMessengerRoom()")
        enqueueTask(ListTask.MoreMessengerRooms)
    }

    /**
     * Order matters here. The task queue subscriber is attached before anything is enqueued, and
     * the initial filter is pushed before the filter subscription. Because filterSelectedState
     * replays its current value, that subscription immediately enqueues one BookmarkSelected load
     * for the chosen filter.
     */
    fun initViewModel(memNo: Int, filter: MessengerFilter?) {
        DevLog.i("MessengerViewModel initViewModel()")
        memberNo = memNo
        compositeDisposable += combinedRoomList.subscribe()
        taskQueueDisposable = taskQueue.subscribe { task ->
            DevLog.i("MessengerViewModel taskQueue onNext() : ${task.javaClass.simpleName}")
            when (task) {
                is ListTask.BookmarkSelected -> task.bookmarkSelectedTask()
                is ListTask.SocketMessageReceived -> task.socketMessageReceivedTask()
                is ListTask.MoreMessengerRooms -> task.moreMessengerRoomsTask()
                is ListTask.RoomClick -> task.roomClickTask()
                is ListTask.RoomLongClick -> task.roomLongClickTask()
                is ListTask.RefreshMessengerHomeData -> task.refreshMessengerHomeDataTask()
            }
        }
        if (filter != null) {
            filterSelectedState.onNext(filter)
        }
        compositeDisposable += filterSelectedState.subscribe {
            roomList.value?.let {
                // Existing rooms stay visible but flagged as loading until the reload publishes a
                // new holder.
                roomList.onNext(it.copy(isLoading = true))
            }
            enqueueTask(ListTask.BookmarkSelected)
        }

        // Every ErrorState except GetBookmarkFailed becomes an error dialog. Its retry repeats the
        // failed call with the stored arguments, and its dismiss action publishes Dismissed.
        compositeDisposable += errorState.subscribe { state ->
            when(state){
                is ErrorState.GetBlackListFailed -> errorDialogState.onNext(ErrorDialogState.Error(ErrorDialogModel(
                    "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                    { getBlacklist(state.messengerHomeData) },
                    { errorDialogState.onNext(ErrorDialogState.Dismissed) }
                )))
                is ErrorState.GetBookmarkFailed -> {}
                is ErrorState.GetChatRoomInfoWithHiringSpecSeqFailed -> errorDialogState.onNext(ErrorDialogState.Error(
                    ErrorDialogModel(
                    "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                    { getChatRoomInfoWithHiringSpecSeq(state.hiringSpecSeq) },
                    { errorDialogState.onNext(ErrorDialogState.Dismissed) }
                )))
                is ErrorState.GetChatRoomInfoWithRoomNoFailed -> errorDialogState.onNext(ErrorDialogState.Error(
                    ErrorDialogModel(
                        "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                        { getChatRoomInfoWithRoomNo(state.chatRoomNo) },
                        { errorDialogState.onNext(ErrorDialogState.Dismissed) }
                    )))
                is ErrorState.ListTaskFailed -> errorDialogState.onNext(ErrorDialogState.Error(
                    ErrorDialogModel(
                        "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                        { enqueueTask(state.listTask) },
                        { errorDialogState.onNext(ErrorDialogState.Dismissed) }
                    )))
                is ErrorState.PostRoomHideFailed -> errorDialogState.onNext(ErrorDialogState.Error(
                    ErrorDialogModel(
                        "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                        { hideRoom(state.roomNo, state.hide) },
                        { errorDialogState.onNext(ErrorDialogState.Dismissed) }
                    )))
                is ErrorState.PostTermFailed -> errorDialogState.onNext(ErrorDialogState.Error(
                    ErrorDialogModel(
                        "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                        { postTerm() },
                        { errorDialogState.onNext(ErrorDialogState.Dismissed) }
                    )))
            }
        }

        // Connected dismisses the snackbar, Error shows one whose button calls connectChatServer,
        // Reconnecting shows one without a button, and Default shows nothing.
        compositeDisposable += socketState.subscribe {
            when(it){
                SocketState.Connected -> {
                    snackbarState.onNext(SnackbarState.Dismissed)
                }
                SocketState.Error -> {
                    snackbarState.onNext(SnackbarState.Showing("연결이 끊겼습니다. 네트워크 확인 후 다시 접속해주세요.", "다시 시도", { connectChatServer() }))
                }
                SocketState.Reconnecting -> {
                    snackbarState.onNext(SnackbarState.Showing("연결중"))
                }
                else -> {}
            }
        }

        viewModelInitialized = true
    }

    private var firstCreated = false

    fun isFirstCreated() = savedState.get<Boolean>("isFirstCreated") ?: false

    /**
     * Returns true when any filter other than All is selected.
     */
    fun isFilterAllNoSelected() = filterSelectedState.value != MessengerFilter.All

    /**
     * Re-emits the current filter, which reloads the list from page 1 through the filter
     * subscriber.
     */
    fun refreshRoom() {
        DevLog.i("MessengerViewModel refreshRoom()")
        filterSelectedState.value?.let { filterSelectedState.onNext(it) }
    }

    fun onClick(room: Room) = enqueueTask(ListTask.RoomClick(room))

    fun onLongClick(room: Room) = enqueueTask(ListTask.RoomLongClick(room))

    /**
     * On success, republishes the last home data with agreePolicy set to true, which can start the
     * blacklist fetch in publishMessengerHomeData. Nothing is published if no home data exists
     * yet.
     */
    fun postTerm() {
        DevLog.i("MessengerViewModel postTerm()")
        compositeDisposable += subscribeDefault(repository.postTerm(), {
            DevLog.i("MessengerViewModel postTerm() << onSuccess()")
            (messengerHomeDataState.value ?: return@subscribeDefault).copy(agreePolicy = true).let {
                publishMessengerHomeData(it)
            }
        }, {
            DevLog.i("MessengerViewModel postTerm() << onError()")
            DevLog.printStackTrace(it)
            if (it.isNot404Error()){
                ErrorState.PostTermFailed(if (it is CdIsNot99Exception) it.message ?: networkErrorMsg else networkErrorMsg)
                    .let { errorState.onNext(it) }
            }
        })
    }

    /**
     * Hiding the list first stops roomListState updates. clear() rather than dispose() leaves
     * compositeDisposable usable, so a later initViewModel can subscribe again.
     */
    fun onDestroy() {
        DevLog.i("MessengerViewModel onDestroy()")
        isRoomListVisibieState.onNext(false)
        taskQueueDisposable?.dispose()
        taskQueueDisposable = null
        compositeDisposable.clear()
    }

    fun isViewModelInitialized() = viewModelInitialized

    /**
     * Pairs the room list with a loading flag. The list inside is shared with, and mutated by, the
     * task functions.
     */
    data class RoomListHolder(
        val list: MutableList<Room> = mutableListOf(),
        val isLoading: Boolean = false
    ) {
        // 같은 리스트로 다시 만들어도 항상 새 값으로 취급되도록 참조로만 비교
        override fun equals(other: Any?): Boolean = this === other
    }

    data class RoomNullable(
        val room: Room? = null
    )
}
