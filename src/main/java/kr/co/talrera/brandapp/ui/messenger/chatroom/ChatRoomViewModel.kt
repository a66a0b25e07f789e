/*
 * Runs one chat room screen. It holds the room, its message list (newest message at index 0), the
 * room's chat conditions and the socket link, and publishes each of them to the screen through an
 * Rx subject. Every change to the message list goes through a serial queue: tasks wait in
 * taskQueue and are zipped with listTaskFinished, so a task starts only after the previous task
 * emits its finish signal. Loading combines the local message store use cases with remote paging
 * through GetMessage and GetLastMessage, and fetched pages are written to the local store before
 * they are shown. Socket callbacks arrive through socketMessageClient and become queued tasks or
 * condition changes, while failures pass through the private errorState and come out as toasts,
 * dialogs or condition updates.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.PrefMessenger
import kr.co.talrera.brandapp.domain.usecase.messenger.BlockMember
import kr.co.talrera.brandapp.domain.usecase.messenger.GetLastMessage
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMessage
import kr.co.talrera.brandapp.domain.usecase.messenger.GetSuggestHistory
import kr.co.talrera.brandapp.domain.usecase.messenger.HideRoom
import kr.co.talrera.brandapp.domain.usecase.messenger.PostProfileBookmark
import kr.co.talrera.brandapp.domain.usecase.messenger.local.DeleteMessages
import kr.co.talrera.brandapp.domain.usecase.messenger.local.InsertMessages
import kr.co.talrera.brandapp.domain.usecase.messenger.local.SearchLastReadMessageNo
import kr.co.talrera.brandapp.domain.usecase.messenger.local.SearchLocalMessageCount
import kr.co.talrera.brandapp.domain.usecase.messenger.local.SearchRecentMessage
import kr.co.talrera.brandapp.domain.usecase.messenger.local.UpdateCheckRead
import kr.co.talrera.brandapp.feature.messenger.network.MessengerManager
import kr.co.talrera.brandapp.feature.messenger.network.Topic
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.ui.BaseViewModel
import kr.co.talrera.brandapp.libraries.framework.usecase.onErrorState
import kr.co.talrera.brandapp.libraries.framework.usecase.onSuccessState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.isNot404Error
import kr.co.talrera.brandapp.libraries.framework.util.parseCalendarToTextDateTime
import kr.co.talrera.brandapp.models.remote.response.messenger.BlockResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.PostProfileBookmarkResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.PostRoomHideResponseModel
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.MemStateChange
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.Read
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.ReadAll
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.RoomUpdate
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.SubscribingMessage
import kr.co.talrera.brandapp.models.ui.ErrorDialogModel
import kr.co.talrera.brandapp.models.ui.ErrorDialogState
import java.util.Calendar
import javax.inject.Inject

/**
 * Expected call order: initViewModel(room) sets the room and starts the task queue, then
 * loadFirstMessages shows the first page and connects the socket once that page is non-empty.
 * resetViewModelData switches to another room, and onDestroy releases the subscriptions and resets
 * the opened-room preference.
 */
@HiltViewModel
class ChatRoomViewModel @Inject constructor(
    private val messengerManager: MessengerManager,
    private val preferences: PrefDefault,
    private val prefMessenger: PrefMessenger,
    private val insertMessages: InsertMessages,
    private val deleteMessages: DeleteMessages,
    private val updateCheckRead: UpdateCheckRead,
    private val searchLocalMessageCount: SearchLocalMessageCount,
    private val searchLastReadMessageNo: SearchLastReadMessageNo,
    private val searchRecentMessage: SearchRecentMessage,
    private val getMessage: GetMessage,
    private val getLastMessage: GetLastMessage,
    private val postProfileBookmark: PostProfileBookmark,
    private val hideRoom: HideRoom,
    private val blockMember: BlockMember,
    private val getSuggestHistory: GetSuggestHistory
) : BaseViewModel() {

    /**
     * Holds the zip subscription that runs the task queue. It is kept apart from
     * compositeDisposable so that onDestroy can dispose and null it, and a later initViewModel can
     * build a new one.
     */
    private var subscription: Disposable? = null
    /**
     * Set when paging toward older messages gets a page shorter than 20. While it is true,
     * LoadMoreMessages finishes at once without a request. Only resetViewModelData clears it.
     */
    private var endOfList: Boolean = false

    /**
     * Null when the stored member index is not a number. In that case no sender matches it, and
     * every message that has a sender number is treated as coming from the other member.
     */
    private val myMemNo = preferences.memIdx.toLongOrNull()
    /**
     * Key of the live socket session, set in onSocketConnect and cleared in onSocketDisconnect.
     * Sending, topic subscription, read receipts and unsubscribe are all skipped while it is null,
     * and a null key also makes the next onSocketConnect take the first-connect branch.
     */
    private var socketKey: Long? = null
    /**
     * True from the end of initViewModel until onDestroy.
     */
    var isViewModelInitialized = false
        private set

    /**
     * Latest room. The room property reads this value, so room is null until setRoomState first
     * runs.
     */
    val roomState: BehaviorSubject<Room> = BehaviorSubject.create()
    val chatProfileState: BehaviorSubject<Profile> = BehaviorSubject.create()
    /**
     * Ordered newest first: socket messages and notices are inserted at index 0, and older pages
     * are appended at the end. Handlers mutate the list they read from value and then re-emit it
     * through updateMessageList.
     */
    val messageListState: BehaviorSubject<MessageListHolder> = BehaviorSubject.createDefault(
        MessageListHolder(
            ArrayList()
        )
    )
    val errorDialogState: PublishSubject<ErrorDialogState> = PublishSubject.create()
    /**
     * Internal error channel. The subscriber set up in initViewModel turns each ErrorState into a
     * condition change, a toast or a retry dialog. Because it is a PublishSubject, errors sent
     * before that subscription exist are dropped.
     */
    private val errorState: PublishSubject<ErrorState> = PublishSubject.create()
    val toastState: PublishSubject<String> = PublishSubject.create()
    val snackbarState: PublishSubject<SnackbarState> = PublishSubject.create()
    val postRoomHideResponseState: PublishSubject<PostRoomHideResponseModel> = PublishSubject.create()

    // Starts with a value so that the first queued task runs immediately
    private val listTaskFinished: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)

    /**
     * Holds the current RoomCondition. Each update copies the latest value and replaces it whole,
     * and the default value means getRoomCondition always finds one. inputTextCondition is derived
     * from every emission.
     */
    private val conditionState = BehaviorSubject.createDefault(RoomCondition())
    val inputTextCondition: Observable<InputTextCondition> = conditionState.map(InputTextConditionMapper)

    /**
     * Receives MessengerManager callbacks. Only onMessageReceive affects the list, and it does so
     * by queueing a task rather than editing the list directly.
     */
    private val socketMessageClient = object : MessengerManager.SocketMessageClient {
        override fun onError(e: Throwable) {
            DevLog.printStackTrace(e)

            val condition = getRoomCondition()
            // Once the stored socket state is Disconnected, further errors emit no new snackbar.
            // The retry button calls connectChatServer.
            if (condition.socket != SocketState.Disconnected) {
                snackbarState.onNext(
                    SnackbarState.Showing(
                        "연결이 끊겼습니다. 네트워크 확인 후 다시 접속해주세요.",
                        "다시 시도",
                        { connectChatServer() }
                    )
                )
            }

            // The state change is skipped when isEnable is false. So in a room disabled by a
            // block, a member exit, expiry or the blacklist, the socket field keeps its previous
            // value.
            if (condition.isEnable()) {
                updateRoomCondition(condition.copy(socket = SocketState.Disconnected))
            }
        }

        @SuppressLint("CheckResult")
        override fun onMessageReceive(msg: SubscribingMessage) {
            DevLog.i("ChatRoomViewModel onMessageReceive() << message : ${msg.javaClass.simpleName}")

            // Socket messages are queued like any other list task. They therefore apply in arrival
            // order and never interleave with a page load that is still running.
            enqueueTask(ListTask.SocketMessageReceived(msg))
        }

        override fun onSocketConnect(key: Long) {
            DevLog.i("ChatRoomViewModel onSocketConnect()")

            // Read before socketKey is overwritten. A null key means no session has existed since
            // start or since the last onSocketDisconnect.
            val firstConnect = socketKey == null
            socketKey = key

            val condition = getRoomCondition()
            // Dismisses the connecting or retry snackbar only when the state actually changes to
            // Connected.
            if (condition.socket != SocketState.Connected) {
                snackbarState.onNext(SnackbarState.Dismissed)
            }

            updateRoomCondition(condition.copy(socket = SocketState.Connected))

            // A first connect subscribes to the room topic and sends read-all.
            // onSocketReconnecting does not clear the key, so a connect that follows it takes the
            // else branch, where RefreshMessages fetches what arrived during the gap and then
            // resubscribes through connectChatServer.
            if (firstConnect) {
                val room = room
                room?.chttRoomNo?.let { roomNo ->
                    subscribeRoomTopic(Topic.ChatRoom(roomNo))
                    socketKey?.let { messengerManager.sendReadAll(it, roomNo) }
                }
            } else {
                enqueueTask(ListTask.RefreshMessages)
            }
        }

        override fun onSocketDisconnect() {
            DevLog.i("ChatRoomViewModel onSocketDisconnect()")

            // Clearing the key makes every socket send skip, and makes the next onSocketConnect
            // run the first-connect branch instead of a refresh.
            socketKey = null
        }

        override fun onSocketReconnecting() {
            DevLog.i("ChatRoomViewModel onSocketReconnecting()")

            val condition = getRoomCondition()
            // Emits the connecting snackbar only on the first transition into Reconnecting.
            if (condition.socket != SocketState.Reconnecting) {
                snackbarState.onNext(SnackbarState.Showing("연결중"))
            }
            // Same rule as in onError: a room with chat disabled keeps its old socket state.
            if (condition.isEnable()) {
                updateRoomCondition(condition.copy(socket = SocketState.Reconnecting))
            }
        }
    }

    /**
     * Handles one SocketMessageReceived task. Each branch ends with one listTaskFinished emission,
     * either at once or inside the coroutine that writes to the local store, because the queue
     * moves on only when that signal comes.
     */
    private fun handleSocketMessage(task: ListTask.SocketMessageReceived) {
        val msg = task.msg

        when (msg) {
            is RoomUpdate -> {
                DevLog.i("ChatRoomViewModel listTask << finish : ${ListTask.SocketMessageReceived::class.java.simpleName}")
                listTaskFinished.onNext(Unit)
                return
            }
            is GetMessageResponse.Data.Message -> {
                // For an incoming message from the other member, that message's sender profile
                // replaces the header profile.
                if (msg.chttMemNo != myMemNo) {
                    chatProfileState.onNext(
                        Profile(
                            msg.profileName ?: "", msg.profileImg
                        )
                    )
                }

                // The message is shown only after it is stored locally. If the insert fails, the
                // message is not added to the screen, but the queue still moves on.
                viewModelScope.launch {
                    insertMessages(listOf(msg))
                        .catch { e ->
                            DevLog.i("ChatRoomViewModel socketMessageReceivedTask() insertMessages catch : $e")
                            // The catch step turns a thrown exception into DataState.Error, so
                            // onErrorState below still runs and releases the queue.
                            emit(DataState.Error(e))
                        }
                        .onSuccessState {
                            DevLog.i("ChatRoomViewModel socketMessageReceivedTask() insertMessages onSuccess")

                            val messageList = messageListState.value?.list ?: ArrayList()
                            // Index 0 is the newest position in the list.
                            messageList.add(0, msg)
                            updateMessageList(messageList)

                            if (msg.chttMemNo != myMemNo) {
                                // A read receipt goes only for the other member's messages, and
                                // only while a socket key exists.
                                sendRead(msg)
                            }

                            DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
                            // Finishes the task after the insert succeeds; a failed insert
                            // finishes it in onErrorState.
                            listTaskFinished.onNext(Unit)
                        }
                        .onErrorState {
                            DevLog.i("ChatRoomViewModel socketMessageReceivedTask() insertMessages")
                            listTaskFinished.onNext(Unit)
                        }.collect()
                }
            }
            is Read -> {
                val messageList = messageListState.value?.list ?: ArrayList()

                // A Read message names one message number. A null number releases the task without
                // any change.
                val msgNo = msg.msgNo
                if (msgNo == null) {
                    DevLog.i("ChatRoomViewModel msgNo is null")
                    DevLog.i("ChatRoomViewModel listTask << finish : ${ListTask.SocketMessageReceived::class.java.simpleName}")
                    listTaskFinished.onNext(Unit)
                    return
                }

                // Only messages already in memory are updated. A Read for a message that is not
                // loaded leaves both the screen and the local store unchanged.
                val index =
                    messageList.indexOfFirst { it.chttMsgNo != null && it.chttMsgNo!! == msgNo }
                if (index == -1) {
                    DevLog.i("ChatRoomViewModel listTask << finish : ${ListTask.SocketMessageReceived::class.java.simpleName}")
                    listTaskFinished.onNext(Unit)
                    return
                }

                val message = messageList[index]
                if (message.chttMemNo == null || message.chttMemNo!! != msgNo) {
                    // Replaces the element with a read copy, then persists the flag by message
                    // number. The queue is released only after the store update has been
                    // collected.
                    messageList[index] = message.copy(checkRead = true)

                    updateMessageList(messageList)

                    viewModelScope.launch {
                        updateCheckRead(UpdateCheckRead.Params(msgNo = msgNo)).collect()
                        DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
                        listTaskFinished.onNext(Unit)
                    }
                } else {
                    DevLog.i("ChatRoomViewModel listTask << finish : ${ListTask.SocketMessageReceived::class.java.simpleName}")
                    listTaskFinished.onNext(Unit)
                }
            }
            is ReadAll -> {
                // memNo is the reader's member number. A null value releases the task unchanged.
                val memNo = msg.memNo ?: run {
                    DevLog.i("ChatRoomViewModel readerMemNo is null")
                    DevLog.i("ChatRoomViewModel listTask << finish : ${ListTask.SocketMessageReceived::class.java.simpleName}")
                    listTaskFinished.onNext(Unit)
                    return
                }

                val messageList = messageListState.value?.list ?: ArrayList()

                // Marks, in place, every message not sent by the reader whose checkRead is false.
                // For example, with reader 7, unread messages from 7 and from 3 leave 7's
                // unchanged and set 3's to true; a null checkRead is left as it is.
                messageList.forEachIndexed { index, message ->
                    if (message.chttMemNo != msg.memNo && message.checkRead == false) {
                        messageList[index] = message.copy(checkRead = true)
                    }
                }

                updateMessageList(messageList)

                viewModelScope.launch {
                    // Persists the read state by the reader's member number, then releases the
                    // queue.
                    updateCheckRead(UpdateCheckRead.Params(memNo = memNo)).collect()
                    DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
                    listTaskFinished.onNext(Unit)
                }
            }
            is MemStateChange -> {
                // Dispatches on msgKind. A kind not listed changes nothing, and the task is still
                // released below.
                when (msg.msgKind) {
                    "BLOCK" -> {
                        if (msg.memNo != myMemNo) {
                            // 내가 차단되었습니다
                            addSystemMessage("<strong>대화가 불가능한 사용자입니다.</strong>")
                            updateRoomCondition(getRoomCondition().copy(blocked = true))
                        } else {
                            // 내가 상대방을 차단함
                            val condition = getRoomCondition()
                            // The guard keeps a repeated BLOCK from adding the two notices a
                            // second time.
                            if (!condition.block) {
                                // 0. 상대방 차단
                                addSystemMessages(
                                    textArr = arrayOf(
                                        "<strong>상대방을 차단하였습니다.</strong>",
                                        "대화를 계속하려면,'차단해제'를 클릭하세요"
                                    )
                                )
                                updateRoomCondition(condition.copy(block = true))
                            }
                        }
                    }
                    "BLACKLIST" -> {
                        addSystemMessage("<strong>대화가 불가능한 사용자입니다.</strong>")
                        updateRoomCondition(getRoomCondition().copy(blacklist = true))
                    }
                    "MEM_OUT" -> {
                        addSystemMessage("<strong>상대방이 탈퇴하여 메시지를 확인할 수 없습니다.</strong>")
                        updateRoomCondition(getRoomCondition().copy(memout = true))
                    }
                    "EXPIRATION" -> {
                        addSystemMessage("<strong>기업의 메시지 이용 기간이 만료되어 메시지를 이용할 수 없습니다.</strong>")
                        updateRoomCondition(getRoomCondition().copy(expiration = true))
                    }
                    "UNBLOCK" -> {
                        // UNBLOCK carrying this member's number clears block; from any other
                        // member it clears blocked. The notice is added only if no other flag
                        // still disables chat. For example, with block and memout both true, an
                        // UNBLOCK from this member sets block to false, isEnable stays false, and
                        // no notice is added.
                        if (msg.memNo == myMemNo) {
                            val condition = getRoomCondition()
                            if (condition.block) {
                                val newCondition = condition.copy(block = false)
                                if (newCondition.isEnable()) {
                                    addSystemMessage("<strong>상대방과 대화할 수 있습니다.</strong>")
                                }
                                updateRoomCondition(newCondition)
                            }
                        } else {
                            val condition = getRoomCondition()
                            if (condition.blocked) {
                                val newCondition = condition.copy(blocked = false)
                                if (newCondition.isEnable()) {
                                    addSystemMessage("<strong>상대방과 대화할 수 있습니다.</strong>")
                                }
                                updateRoomCondition(newCondition)
                            }
                        }
                    }
                }

                // Released once for every member-state kind, after the condition updates. Any
                // notices queued above run next.
                DevLog.i("ChatRoomViewModel listTask << finish : ${ListTask.SocketMessageReceived::class.java.simpleName}")
                listTaskFinished.onNext(Unit)
            }
        }
    }

    /**
     * Sends straight over the socket, outside the queue. This method does not touch the list; the
     * list changes only when a Message arrives through onMessageReceive. The call does nothing
     * without a socket key, a room or a room number.
     */
    fun sendMessage(text: String) {
        DevLog.i("ChatRoomViewModel sendMessage() << key : $socketKey")

        socketKey?.let { socketKey ->
            roomState.value?.let { room ->
                room.chttRoomNo?.let { roomNo ->
                    messengerManager.sendMessage(socketKey, roomNo, "normal", text)
                }
            }
        }
    }

    /**
     * Last step of the first load. After the last-read lookup has been collected, the queue is
     * released and the connection starts, so the socket opens only after the first page is on
     * screen.
     */
    private fun searchLastReadMessage(task: ListTask.LoadFirstMessages, roomNo: Long) {
        DevLog.i("ChatRoomViewModel searchLastReadMessageNo()")

        viewModelScope.launch {
            searchLastReadMessageNo(SearchLastReadMessageNo.Params(roomNo)).collect()
            DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
            listTaskFinished.onNext(Unit)
            connectChatServer()
        }
    }

    /**
     * Sends a read receipt for one message. It is skipped when the message lacks a room or a
     * message number, or when no socket key exists.
     */
    private fun sendRead(message: GetMessageResponse.Data.Message) {
        DevLog.i("ChatRoomViewModel sendRead()")

        message.roomNo?.let { roomNo ->
            message.chttMsgNo?.let { msgNo ->
                socketKey?.let {
                    messengerManager.sendRead(it, roomNo, msgNo)
                }
            }
        }
    }

    /**
     * Notices are queued so that they reach the list in order with page loads and socket messages.
     */
    private fun addSystemMessage(textMessage: String) {
        enqueueTask(
            ListTask.AddLocalSystemMessages(
                textArr = arrayOf(textMessage)
            )
        )
    }

    private fun addSystemMessages(textArr: Array<String>) {
        enqueueTask(
            ListTask.AddLocalSystemMessages(
                textArr = textArr
            )
        )
    }

    /**
     * Builds local-only messages that have text and the current time but no message number, and
     * they are never written to the store. Refresh, paging and Read handling look only at numbered
     * messages, so they skip these. Each text goes to index 0 in turn, so ["A", "B"] makes the
     * list start B, A, and the last text ends up in the newest position.
     */
    private fun handleAddLocalSystemMessages(task: ListTask.AddLocalSystemMessages) {
        val messageList = messageListState.value?.list ?: ArrayList()
        task.textArr.forEach {
            messageList.add(
                0,
                GetMessageResponse.Data.Message(
                    chttMsgCnnt = it,
                    createDateTime = Calendar.getInstance().parseCalendarToTextDateTime()
                )
            )
        }
        updateMessageList(messageList)
        DevLog.i("ChatRoomViewModel listTask << finish : ${ListTask.AddLocalSystemMessages::class.java.simpleName}")
        listTaskFinished.onNext(Unit)
    }

    fun refreshMessages() {
        DevLog.i("ChatRoomViewModel refreshMessages()")

        enqueueTask(ListTask.RefreshMessages)
    }

    /**
     * Toggles this member's block on the other member, starting from the current condition's block
     * flag. It returns silently when the room or either number is missing, and both numbers are
     * narrowed to Int for the request.
     */
    fun blockMember() {
        // true 차단, false 차단해제

        DevLog.i("ChatRoomViewModel blockMember()")
        if (room == null) {
            return
        }
        val targetMemNo = room!!.receiveMemNo?.toInt() ?: return
        val roomNo = room!!.chttRoomNo?.toInt() ?: return
        val newBlock = !getRoomCondition().block

        blockMember.get(
            BlockMember.Params(
                targetMemNo = targetMemNo,
                roomNo = roomNo,
                blockYn = newBlock
            )
        ).let { single ->
            compositeDisposable += subscribeDefault(
                single,
                { response ->
                    DevLog.i("ChatRoomViewModel blockMember() << onSuccess()")
                    // Missing data falls back to a default model. Only room.block changes here;
                    // condition.block and its notices change through MemStateChange or
                    // updateConditionFromResponse.
                    val data = response.data ?: BlockResponse.BlockResponseModel()
                    room?.let {
                        it.copy(
                            block = data.blockedMemStatus
                        )
                    }?.let {
                        // setRoomState also republishes the profile and, when the room's member
                        // state is "out", deletes that member's stored messages.
                        setRoomState(it)
                    }
                },
                {
                    DevLog.i("ChatRoomViewModel blockMember() << onError()")
                    DevLog.printStackTrace(it)
                    // 404 failures are swallowed. Other failures open a dialog whose retry calls
                    // blockMember again, which toggles from the flag current at that moment.
                    if (it.isNot404Error()) {
                        errorState.onNext(
                            ErrorState.BlockMemberFailed(it.message ?: getNetworkErrorMsg())
                        )
                    }
                }
            )
        }
    }

    /**
     * With a key the manager still accepts, this resubscribes the room topic and sends read-all.
     * Otherwise it asks for a new connection, and onSocketConnect finishes the work. The
     * connecting snackbar appears only when an old key exists and chat is enabled, so the very
     * first connect, with no key yet, shows none.
     */
    fun connectChatServer() {
        DevLog.i("ChatRoomViewModel connectChatServer()")

        val key = socketKey
        if (key != null && messengerManager.isKeyAvailable(key)) {
            room?.let { room ->
                room.chttRoomNo?.let { roomNo ->
                    subscribeRoomTopic(Topic.ChatRoom(roomNo))
                    socketKey?.let { messengerManager.sendReadAll(it, roomNo) }
                }
            }
        } else {
            if (getRoomCondition().isEnable() && socketKey != null) {
                if(getRoomCondition().socket != SocketState.Reconnecting) {
                    snackbarState.onNext(SnackbarState.Showing("연결중"))
                }
                updateRoomCondition(getRoomCondition().copy(socket = SocketState.Reconnecting))
            }
            messengerManager.connectChatServer(socketMessageClient)
        }
    }

    fun disconnectChatServer() {
        DevLog.i("ChatRoomViewModel disconnectChatServer()")

        // Passes the same client instance that connectChatServer registers.
        messengerManager.disconnectChatServer(socketMessageClient)
    }

    fun loadMoreMessages() {
        DevLog.i("ChatRoomViewModel loadMoreMessages()")

        enqueueTask(ListTask.LoadMoreMessages)
    }

    /**
     * Runs DeleteMessages with null params outside the task queue and leaves messageListState as
     * it is.
     */
    fun deleteAllMessages() {
        DevLog.i("ChatRoomViewModel deleteMessages()")

        viewModelScope.launch {
            deleteMessages(null).collect()
        }
    }

    fun hideRoom(hide: Boolean) {
        // Does nothing without a room number. A success is forwarded to postRoomHideResponseState.
        // On a non-404 failure, the dialog retry repeats the call with the hide value carried in
        // PostRoomHideFailed.
        room?.chttRoomNo?.let { roomNo ->
            DevLog.i("ChatRoomViewModel hideRoom()")
            hideRoom.get(
                HideRoom.Params(
                    roomNo = roomNo,
                    hide = hide
                )
            ).let { single ->
                compositeDisposable += subscribeDefault(
                    single,
                    {
                        DevLog.i("ChatRoomViewModel hideRoom() << onSuccess()")

                        postRoomHideResponseState.onNext(it)
                    },
                    {
                        DevLog.i("ChatRoomViewModel hideRoom() << onError()")
                        DevLog.printStackTrace(it)
                        if (it.isNot404Error()) {
                            errorState.onNext(ErrorState.PostRoomHideFailed(it.message ?: getNetworkErrorMsg(), hide))
                        }
                    }
                )
            }
        }
    }

    fun postProfileBookmark(targetMemNo: Long, roomNo: Long, bookmark: Boolean) {
        DevLog.i("ChatRoomViewModel postProfileBookmark()")

        postProfileBookmark.get(
            PostProfileBookmark.Params(
                targetMemNo = targetMemNo,
                roomNo = roomNo,
                bookmark = bookmark
            )
        ).let { single ->
            compositeDisposable += subscribeDefault(
                single,
                { response ->
                    val data = response.data ?: PostProfileBookmarkResponse.Data()
                    DevLog.i("ChatRoomViewModel postProfileBookmark() << onSuccess()")
                    // Only the room's bookmark flag changes, and the result goes through
                    // setRoomState.
                    room?.let {
                        it.copy(
                            bookmark = data.bookmark.toBoolean()
                        )
                    }?.let {
                        setRoomState(it)
                    }
                },
                {
                    DevLog.i("ChatRoomViewModel postProfileBookmark() << onError()")
                    DevLog.printStackTrace(it)
                    // The dialog built for GetProfileBookmarkFailed has an empty retry, so this
                    // request is not repeated from there.
                    if (it.isNot404Error()) {
                        errorState.onNext(
                            ErrorState.GetProfileBookmarkFailed(it.message ?: getNetworkErrorMsg())
                        )
                    }
                }
            )
        }
    }

    /**
     * Requests message number 0 with page count 0 and uses only the response's room flags: they
     * feed the condition and room.block. The result goes to roomState directly, skipping the
     * profile, deletion and preference steps of setRoomState.
     */
    fun getMessengerRoomInfo() {
        DevLog.i("ChatRoomViewModel getMessengerRoomInfo()")

        room?.chttRoomNo?.let {
            getMessage.get(
                GetMessage.Params(
                    roomNo = it,
                    msgNo = 0L,
                    pageCount = 0
                )
            ).let { single ->
                compositeDisposable += subscribeDefault(
                    single,
                    { response ->
                        DevLog.i("ChatRoomViewModel getMessengerRoomInfo() << onSuccess()")
                        updateConditionFromResponse(response)

                        room?.let {
                            it.copy(
                                block = response.data?.block
                            )
                        }?.let {
                            roomState.onNext(it)
                        }
                    },
                    {
                        DevLog.i("ChatRoomViewModel getMessengerRoomInfo() << onError()")
                        DevLog.printStackTrace(it)
                        if (it.isNot404Error()) {
                            errorState.onNext(
                                ErrorState.GetMessgerRoomInfoFailed(it.message ?: getNetworkErrorMsg())
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Runs beside the list tasks: its success or failure does not release the queue, except when
     * the room is missing, where it emits listTaskFinished itself. requireNotNull throws
     * IllegalArgumentException if the room lacks either number. The result is mapped to a
     * SuggestionState and stored in the condition.
     */
    private fun loadSuggestHistory() {
        val room = room
        if (room == null) {
            DevLog.i("ChatRoomViewModel getSuggestHistory() << room is null")
            errorState.onNext(ErrorState.InitFlowFailed("채팅방 정보가 없습니다."))
            listTaskFinished.onNext(Unit)
            return
        }
        val targetMemNo = requireNotNull(room.receiveMemNo).toInt()
        val roomNo = requireNotNull(room.chttRoomNo).toInt()

        getSuggestHistory.get(
            GetSuggestHistory.Params(
                targetMemNo = targetMemNo,
                roomNo = roomNo
            )
        ).map(SuggestionMapper).let { single ->
            compositeDisposable += subscribeDefault(
                single,
                {
                    updateRoomCondition(getRoomCondition().copy(suggestion = it))
                },
                {
                    DevLog.i("ChatRoomViewModel getSuggestHistory() << onError()")
                    DevLog.printStackTrace(it)
                    if (it.isNot404Error()) {
                        // The room and member numbers are carried in the error, but the dialog
                        // retry calls loadSuggestHistory, which reads them again from the current
                        // room.
                        errorState.onNext(
                            ErrorState.GetSuggestHistoryError(
                                it.message ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                                roomNo,
                                targetMemNo
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * First-load path when no numbered message is stored. It fetches the newest page (pageCount,
     * 20 by default), stores it, and then shows the list from the local store. An empty result or
     * any error falls back to the local store; a non-404 error is passed along but is only logged
     * there.
     */
    private fun getRemoteMessages2(task: ListTask.LoadFirstMessages, pageCount: Int = 20) {
        DevLog.i("ChatRoomViewModel getRemoteMessages()")

        val room = room
        room?.chttRoomNo?.let { roomNo ->
            getLastMessage.get(
                GetLastMessage.Params(
                    roomNo = roomNo,
                    pageCount = pageCount
                )
            ).let { single ->
                compositeDisposable += subscribeDefault(
                    single,
                    { response ->
                        val fetchedList = response.data?.messages ?: ArrayList()
                        DevLog.i("ChatRoomViewModel getRemoteMessages onSuccess() : ${fetchedList.size}")

                        // Room flags come from this response before any messages are stored, so
                        // queued notices follow the first page.
                        updateConditionFromResponse(response)

                        if (fetchedList.isNotEmpty()) {
                            insertToLocalDb(task, fetchedList)
                        } else {
                            getLocalRecentMessages2(task, null)
                        }
                    },
                    {
                        DevLog.i("ChatRoomViewModel getRemoteMessages onError()")
                        DevLog.printStackTrace(it)
                        if (it.isNot404Error()) {
                            getLocalRecentMessages2(task, it)
                        } else {
                            getLocalRecentMessages2(task, null)
                        }
                    }
                )
            }
            return
        }

        DevLog.i("ChatRoomViewModel getRemoteMessages() << roomNo is null")
        DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
        listTaskFinished.onNext(Unit)
        errorState.onNext(ErrorState.InitFlowFailed("채팅방 정보가 없습니다."))
    }

    /**
     * Pages toward newer messages starting at msgNo, in steps of 20, collecting every page into
     * fetchedList until a page comes back shorter than 20. Everything collected is then stored in
     * one insert, and the list is read back from the local store.
     */
    private fun getRemoteRecentMessages(task: ListTask, fetchedList: MutableList<GetMessageResponse.Data.Message>, msgNo: Long) {
        DevLog.i("ChatRoomViewModel getRemoteRecentMessages() << msgNo : $msgNo")

        val room = room
        room?.chttRoomNo?.let { roomNo ->
            getMessage.get(
                GetMessage.Params(roomNo, msgNo, 20, true)
            ).let { single ->
                compositeDisposable += subscribeDefault(
                    single,
                    { response ->
                        val messages = response.data?.messages ?: ArrayList()
                        DevLog.i("ChatRoomViewModel getRemoteRecentMessages() onSuccess() : ${messages.size}")

                        fetchedList.addAll(messages)

                        DevLog.i("ChatRoomViewModel getRemoteRecentMessages() fetchedList.size : ${fetchedList.size}")

                        // For example, 45 newer messages come back as pages of 20, 20 and 5: three
                        // requests, then 45 messages stored at once. The next request starts at
                        // the full page's last message number, and !! throws if that message has
                        // no number.
                        if (messages.size == 20) {
                            val lastMsgNo = messages.last().chttMsgNo

                            getRemoteRecentMessages(task, fetchedList, lastMsgNo!!)
                        } else {
                            // Room flags are taken only from the final page's response.
                            updateConditionFromResponse(response)

                            if (fetchedList.isNotEmpty()) {
                                insertToLocalDb(task, fetchedList)
                            } else {
                                getLocalRecentMessages2(task, null)
                            }
                        }
                    },
                    {
                        DevLog.i("ChatRoomViewModel getRemoteRecentMessages() onError()")
                        DevLog.printStackTrace(it)
                        if (it.isNot404Error()) {
                            getLocalRecentMessages2(task, it)
                        } else {
                            getLocalRecentMessages2(task, null)
                        }
                    }
                )
            }
            return
        }

        DevLog.i("ChatRoomViewModel getRemoteRecentMessages() << roomNo is null")
        DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
        listTaskFinished.onNext(Unit)
        errorState.onNext(ErrorState.InitFlowFailed("채팅방 정보가 없습니다."))
    }

    /**
     * Replaces the whole in-memory list with the 20 newest stored messages, so notices already
     * shown are lost because they are never stored. An empty result counts as a failed load:
     * InitFlowFailed marks the socket Disconnected and no connection is made. For a first load the
     * queue is released in searchLastReadMessage; otherwise it is released here.
     */
    private fun getLocalRecentMessages2(task: ListTask, throwable: Throwable?) {
        DevLog.i("ChatRoomViewModel getLocalRecentMessages()")

        val room = room
        room?.chttRoomNo?.let { roomNo ->
            viewModelScope.launch {
                searchRecentMessage(
                    SearchRecentMessage.Params(
                        roomNo = roomNo,
                        size = 20
                    )
                ).catch {
                    DevLog.i("ChatRoomViewModel getLocalRecentMessages() catch : $it")
                }.onSuccessState { messages ->
                    DevLog.i("ChatRoomViewModel getLocalRecentMessages onSuccess() << message size : ${messages.size}")

                    updateMessageList(messages.toMutableList())

                    if (messages.isEmpty()) {
                        errorState.onNext(ErrorState.InitFlowFailed("메시지 로딩에 실패했습니다."))
                        listTaskFinished.onNext(Unit)
                    } else if (task is ListTask.LoadFirstMessages) {
                        searchLastReadMessage(task, roomNo)
                    } else {
                        DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
                        listTaskFinished.onNext(Unit)
                    }
                }.onErrorState {
                    DevLog.i("ChatRoomViewModel getLocalRecentMessages() << Throwable : $throwable")
                    errorState.onNext(ErrorState.InitFlowFailed("메시지 로딩에 실패했습니다."))
                    listTaskFinished.onNext(Unit)
                }.collect()
            }
            return
        }

        DevLog.i("ChatRoomViewModel getLocalRecentMessages() << roomNo is null")
        DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
        errorState.onNext(ErrorState.InitFlowFailed("채팅방 정보가 없습니다."))
        listTaskFinished.onNext(Unit)
    }

    private fun getLocalRecentMessagesOlder2(task: ListTask.LoadMoreMessages) {
        // Paging stops for good once a short page has been seen; until resetViewModelData runs,
        // only the queue is released.
        if(endOfList) {
            DevLog.i("ChatRoomViewModel getLocalRecentMessagesOlder() << endOfList")

            DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
            listTaskFinished.onNext(Unit)

            return
        }

        DevLog.i("ChatRoomViewModel getLocalRecentMessagesOlder()")

        val room = room
        // Starts one below the oldest numbered message in memory. For example, if the oldest shown
        // message is 501, the request starts at 500. With no numbered message, nothing is
        // requested.
        room?.chttRoomNo?.let { roomNo ->
            val lastMsgNo = messageListState.value?.list?.lastOrNull { it.chttMsgNo != null }
                ?.chttMsgNo?.minus(1)
            if (lastMsgNo == null) {
                DevLog.i("ChatRoomViewModel getLocalRecentMessagesOlder() << lastMsgNo is null")

                DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
                listTaskFinished.onNext(Unit)

                return
            }

            viewModelScope.launch {
                getRemoteRecentMessagesOlder2(task, ArrayList(), lastMsgNo)
            }
            return
        }

        DevLog.i("ChatRoomViewModel getLocalRecentMessagesOlder() << roomNo is null")
        DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
        listTaskFinished.onNext(Unit)
    }

    /**
     * Fetches up to 20 messages older than lastMsgNo; the fourth argument is false here, while the
     * newer-direction calls pass true. A non-empty page is stored first and then shown. An empty
     * page ends paging in memory only.
     */
    private fun getRemoteRecentMessagesOlder2(task: ListTask.LoadMoreMessages, newMessages: MutableList<GetMessageResponse.Data.Message>, lastMsgNo: Long) {
        DevLog.i("ChatRoomViewModel getRemoteRecentMessagesOlder() << msgNo : $lastMsgNo")

        val room = room
        room?.chttRoomNo?.let { roomNo ->
            getMessage.get(
                GetMessage.Params(roomNo, lastMsgNo, 20, false)
            ).let { single ->
                compositeDisposable += subscribeDefault(
                    single,
                    { response ->
                        val messages = response.data?.messages ?: ArrayList()
                        DevLog.i("ChatRoomViewModel getMessages() << onNext() : fetchedList.size : ${messages.size}")

                        if (messages.isEmpty()) {
                            val messageArr = arrayListOf<GetMessageResponse.Data.Message>()

                            val oldMessages = messageListState.value?.list ?: ArrayList()
                            // newMessages arrives empty from its only caller, so on an empty page
                            // this branch runs and the fallback takes the oldest message already
                            // shown.
                            if (newMessages.size < 20) {
                                endOfList = true
                                val lastMsg = newMessages.lastOrNull()
                                    ?: oldMessages.last()

                                // When that oldest message has type "normal", two opening notices
                                // are appended after it, the second one as the very last, oldest
                                // entry.
                                if (lastMsg.messageType == "normal") {
                                    newMessages.add(
                                        GetMessageResponse.Data.Message(
                                            chttMsgCnnt = "즐거운 대화가 되시기를 바라요!:)",
                                            createDateTime = lastMsg.createDateTime
                                        )
                                    )
                                    newMessages.add(
                                        GetMessageResponse.Data.Message(
                                            chttMsgCnnt = "메시지를 시작하였습니다.",
                                            createDateTime = lastMsg.createDateTime
                                        )
                                    )
                                }
                            }

                            messageArr.addAll(oldMessages)
                            messageArr.addAll(newMessages)

                            updateMessageList(messageArr)

                            DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
                            listTaskFinished.onNext(Unit)
                        } else {
                            updateConditionFromResponse(response)

                            insertFetchedMessagesToLocalDb(task, newMessages, messages)
                        }
                    },
                    {
                        DevLog.printStackTrace(it)
                        if (it.isNot404Error()) {
                            errorState.onNext(ErrorState.ScrollFlowFailed(it.message ?: getNetworkErrorMsg()))
                        }

                        val messageList = (messageListState.value?.list ?: ArrayList()).toMutableList()
                        messageList.addAll(newMessages)
                        updateMessageList(messageList)

                        DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
                        listTaskFinished.onNext(Unit)
                    }
                )
            }
            return
        }

        DevLog.i("ChatRoomViewModel getRemoteRecentMessagesOlder() << roomNo is null")
        DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
        listTaskFinished.onNext(Unit)
    }

    /**
     * Every list change passes through here. When the room's member state is "out", every message
     * sent by room.receiveMemNo is removed before the list is emitted. The header profile is taken
     * from the first such message only when no profile has been published yet.
     */
    private fun updateMessageList(messageList: MutableList<GetMessageResponse.Data.Message>) {
        //상대방이 나갔으면 보낸 내 메시지 제거
        if (room?.memState == "out") {
            val memNo = room?.receiveMemNo
            if (memNo != null) {
                messageList.removeAll { it.chttMemNo == room!!.receiveMemNo }
            }
        }

        if (chatProfileState.value == null) {
            val receiveMessage =
                messageList.find { it.chttMemNo != null && it.chttMemNo == room?.receiveMemNo }
            receiveMessage?.let {
                Profile(it.profileName ?: "", it.profileImg)
            }?.let {
                chatProfileState.onNext(it)
            }
        }
        // A new holder is emitted on every call, so observers receive a value even when the list
        // instance is the same.
        messageListState.onNext(MessageListHolder(messageList))
    }

    private fun updateRoomCondition(roomCondition: RoomCondition) {
        conditionState.onNext(roomCondition)
    }

    val room: Room?
        get() = roomState.value

    /**
     * conditionState starts with a default value, so requireNotNull here only narrows the type.
     */
    private fun getRoomCondition(): RoomCondition {
        return requireNotNull(conditionState.value)
    }

    /**
     * Sets the room, then starts the queue: zip pairs the nth queued task with the nth finish
     * signal. For example, the initial Unit pairs with LoadFirstMessages, which runs at once, and
     * a RefreshMessages queued meanwhile waits for the next signal. listTaskFinished is a
     * BehaviorSubject, so a new zip built after onDestroy also receives the latest signal and runs
     * its first task at once.
     */
    fun initViewModel(room: Room) {
        setRoomState(room)

        subscription = Observable.zip(taskQueue, listTaskFinished, BiFunction<ListTask, Unit, ListTask> { task, _ -> task })
            .subscribe {
                DevLog.i("ChatRoomViewModel taskQueue onNext() : ${it::class.java.simpleName}")

                when (it) {
                    is ListTask.LoadFirstMessages -> {
                        loadFirstMessagesTask2(it)
                    }
                    is ListTask.LoadMoreMessages -> {
                        loadMoreMessagesTask2(it)
                    }
                    is ListTask.AddLocalSystemMessages -> {
                        handleAddLocalSystemMessages(it)
                    }
                    is ListTask.SocketMessageReceived -> {
                        handleSocketMessage(it)
                    }
                    is ListTask.RefreshMessages -> {
                        refreshMessagesTask2(it)
                    }
                }
            }

        // Maps each error to its effect. InitFlowFailed sets the socket state to Disconnected
        // without the isEnable guard used by the socket callbacks; scroll and refresh failures
        // show a toast; the others open dialogs.
        val disposable = errorState.doOnNext { state ->
            when (state) {
                is ErrorState.InitFlowFailed -> {
                    updateRoomCondition(getRoomCondition().copy(socket = SocketState.Disconnected))
                }
                is ErrorState.RefreshFlowFailed -> {
                    toastState.onNext("다시 시도해 주세요")
                }
                is ErrorState.ScrollFlowFailed -> {
                    toastState.onNext("다시 시도해 주세요")
                }
                is ErrorState.PostRoomHideFailed -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                message = state.message,
                                onRetry = { hideRoom(state.hide) },
                                onClose = {}
                            )
                        )
                    )
                }
                is ErrorState.BlockMemberFailed -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                message = state.message,
                                onRetry = { blockMember() },
                                onClose = {}
                            )
                        )
                    )
                }
                is ErrorState.GetProfileBookmarkFailed -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                message = state.message,
                                onRetry = {},
                                onClose = {}
                            )
                        )
                    )
                }
                is ErrorState.GetMessgerRoomInfoFailed -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                message = state.message,
                                onRetry = { getMessengerRoomInfo() },
                                onClose = {}
                            )
                        )
                    )
                }
                is ErrorState.GetSuggestHistoryError -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                message = state.message,
                                onRetry = { loadSuggestHistory() },
                                onClose = {}
                            )
                        )
                    )
                }
            }
        }.subscribe()

        compositeDisposable += disposable

        // Set last, after both subscriptions exist.
        isViewModelInitialized = true
    }

    /**
     * Stores an older page and then appends it. Each fetched message is stamped with the room
     * number, which mutates the response objects. After the insert, newList and the page are
     * appended after the current list.
     */
    private fun insertFetchedMessagesToLocalDb(task: ListTask.LoadMoreMessages, newList: List<GetMessageResponse.Data.Message>, fetchedList: List<GetMessageResponse.Data.Message>) {
        DevLog.i("ChatRoomViewModel insertFetchedToLocalDB()")

        val roomNo = room?.chttRoomNo
        if (roomNo == null) {
            DevLog.i("ChatRoomViewModel insertFetchedToLocalDB() << roomNo is null")
            DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
            listTaskFinished.onNext(Unit)
            return
        }

        fetchedList.forEach { it.roomNo = roomNo }
        DevLog.i("ChatRoomViewModel insertFetchedToLocalDB() << fetchedList.size : ${fetchedList.size}, roomNo : ${roomNo}")

        viewModelScope.launch {
            insertMessages(fetchedList)
                .catch { e ->
                    DevLog.i("ChatRoomViewModel insertFetchedToLocalDB() insertMessages catch : $e")
                    emit(DataState.Error(e))
                }
                .onSuccessState {
                    DevLog.i("ChatRoomViewModel insertFetchedToLocalDB() insertMessages onSuccess")

                    val newMessageList = (messageListState.value?.list ?: ArrayList()).toMutableList()
                    newMessageList.addAll(newList)
                    newMessageList.addAll(fetchedList)

                    // A page shorter than 20 ends paging. For example, 7 older messages set
                    // endOfList and add the opening notices if the oldest of the 7 has type
                    // "normal". A page of exactly 20 leaves endOfList false, and the next scroll
                    // then reaches the empty-page branch.
                    if (fetchedList.size < 20) {
                        endOfList = true
                        val lastMsg = fetchedList.lastOrNull()
                            ?: newList.last()

                        if (lastMsg.messageType == "normal") {
                            newMessageList.add(
                                GetMessageResponse.Data.Message(
                                    chttMsgCnnt = "즐거운 대화가 되시기를 바라요!:)",
                                    createDateTime = lastMsg.createDateTime
                                )
                            )
                            newMessageList.add(
                                GetMessageResponse.Data.Message(
                                    chttMsgCnnt = "메시지를 시작하였습니다.",
                                    createDateTime = lastMsg.createDateTime
                                )
                            )
                        }
                    }

                    updateMessageList(newMessageList)

                    DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
                    listTaskFinished.onNext(Unit)
                }
                .onErrorState {
                    // If the insert fails, only newList is appended, so the fetched page is not
                    // shown.
                    val newMessageList = (messageListState.value?.list ?: ArrayList()).toMutableList()
                    newMessageList.addAll(newList)
                    updateMessageList(newMessageList)

                    DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
                    listTaskFinished.onNext(Unit)
                }
                .collect()
        }
    }

    /**
     * First-load store step. Whatever the insert result, the list is then reloaded from the local
     * store, so the screen shows what the store holds. A missing room number reports
     * InitFlowFailed instead.
     */
    private fun insertToLocalDb(task: ListTask, fetchedList: List<GetMessageResponse.Data.Message>) {
        val roomNo = room?.chttRoomNo
        if (roomNo == null) {
            DevLog.i("ChatRoomViewModel insertToLocalDB() << roomNo is null")
            DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
            errorState.onNext(ErrorState.InitFlowFailed("채팅방 정보가 없습니다."))
            listTaskFinished.onNext(Unit)
            return
        }
        DevLog.i("ChatRoomViewModel insertToLocalDB() << fetchedList.size : ${fetchedList.size}, roomNo : $roomNo")

        fetchedList.forEach { it.roomNo = roomNo }

        viewModelScope.launch {
            insertMessages(fetchedList)
                .catch { e ->
                    DevLog.i("ChatRoomViewModel insertToLocalDB() insertMessages catch : $e")
                    emit(DataState.Error(e))
                }
                .onSuccessState {
                    DevLog.i("ChatRoomViewModel insertToLocalDB() insertMessages onSuccess")

                    getLocalRecentMessages2(task, null)
                }
                .onErrorState {
                    DevLog.i("ChatRoomViewModel insertToLocalDB() insertMessages")

                    getLocalRecentMessages2(task, null)
                }
                .collect()
        }
    }

    /**
     * Refresh store step. Newer messages are added at the front. The connection is restored only
     * when the insert succeeds; a failed insert shows a retry toast and releases the queue.
     */
    private fun insertToLocalDbForRefresh(task: ListTask.RefreshMessages, fetchedList: List<GetMessageResponse.Data.Message>) {
        val roomNo = room?.chttRoomNo
        if (roomNo == null) {
            DevLog.i("ChatRoomViewModel insertToLocalDBForRefresh() << roomNo is null")
            DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
            listTaskFinished.onNext(Unit)
            errorState.onNext(ErrorState.RefreshFlowFailed("채팅방 정보가 없습니다."))
            return
        }
        DevLog.i("ChatRoomViewModel insertToLocalDBForRefresh() << fetchedList.size : ${fetchedList.size}, roomNo : $roomNo")

        fetchedList.forEach { it.roomNo = roomNo }

        viewModelScope.launch {
            insertMessages(fetchedList)
                .catch { e ->
                    DevLog.i("ChatRoomViewModel insertToLocalDBForRefresh() insertMessages catch : $e")
                    emit(DataState.Error(e))
                }
                .onSuccessState {
                    DevLog.i("ChatRoomViewModel insertToLocalDBForRefresh() insertMessages onSuccess")

                    // Fetched messages are oldest first; the list keeps the newest message at index 0
                    val messageList = messageListState.value?.list ?: ArrayList()
                    fetchedList.forEach { messageList.add(0, it) }
                    updateMessageList(messageList)

                    // Reconnects before the queue is released, so the topic and read-all go out
                    // with the refreshed list already on screen.
                    connectChatServer()
                    DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
                    listTaskFinished.onNext(Unit)
                }
                .onErrorState {
                    DevLog.i("ChatRoomViewModel insertToLocalDBForRefresh() insertMessages")
                    errorState.onNext(ErrorState.RefreshFlowFailed("메시지 로딩에 실패했습니다."))
                    listTaskFinished.onNext(Unit)
                }
                .collect()
        }
    }

    /**
     * Refresh paging toward newer messages. It starts one past the newest message shown, and each
     * full page continues one past that page's last number.
     */
    private fun getRemoteRecentMessagesForRefresh2(task: ListTask.RefreshMessages, fetchedList: MutableList<GetMessageResponse.Data.Message>, msgNo: Long) {
        DevLog.i("ChatRoomViewModel getRemoteRecentMessagesForRefresh() << msgNo : $msgNo")

        val room = room
        room?.chttRoomNo?.let { roomNo ->
            getMessage.get(
                GetMessage.Params(roomNo, msgNo, 20, true)
            ).let { single ->
                compositeDisposable += subscribeDefault(
                    single,
                    { response ->
                        val messages = response.data?.messages ?: ArrayList()
                        DevLog.i("ChatRoomViewModel getRemoteRecentMessagesForRefresh() onSuccess() : ${messages.size}")

                        fetchedList.addAll(messages)

                        DevLog.i("ChatRoomViewModel getRemoteRecentMessagesForRefresh() fetchedList.size : ${fetchedList.size}")

                        // For example, with 100 as the newest shown, the first request starts at
                        // 101; a full page ending at 120 leads to a request from 121; a page of 3
                        // stops the paging.
                        if (messages.size == 20) {
                            val lastMsgNo = messages.last().chttMsgNo

                            getRemoteRecentMessagesForRefresh2(task, fetchedList, lastMsgNo!! + 1L)
                        } else {
                            updateConditionFromResponse(response)

                            if (fetchedList.isNotEmpty()) {
                                insertToLocalDbForRefresh(task, fetchedList)
                            } else {
                                // No newer messages: the connection is restored and the queue
                                // released without touching the list.
                                connectChatServer()
                                DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
                                listTaskFinished.onNext(Unit)
                            }
                        }
                    },
                    {
                        // Request errors release the queue without reconnecting; a toast is shown
                        // unless the error is a 404.
                        DevLog.printStackTrace(it)
                        if (it.isNot404Error()) {
                            errorState.onNext(
                                ErrorState.RefreshFlowFailed(
                                    it.message ?: "추가 데이터 로드 실패"
                                )
                            )
                        }
                        listTaskFinished.onNext(Unit)
                    }
                )
            }
            return
        }

        DevLog.i("ChatRoomViewModel getRemoteRecentMessagesForRefresh() << roomNo is null")
        DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
        errorState.onNext(ErrorState.RefreshFlowFailed("채팅방 정보가 없습니다."))
        listTaskFinished.onNext(Unit)
    }

    fun loadFirstMessages() {
        DevLog.i("ChatRoomViewModel loadFirstMessages()")

        enqueueTask(ListTask.LoadFirstMessages)
    }

    private fun subscribeRoomTopic(topic: Topic) {
        DevLog.i("ChatRoomViewModel subscribeTopic() << topic : ${topic::class.java.simpleName}")

        socketKey?.let {
            messengerManager.subscribeTopic(it, topic)
        }
    }

    /**
     * Rebuilds the five chat flags from a response: null flags read as false, and state "out" sets
     * memout. Only the first changed flag, in the order memout, expiration, blacklist, block,
     * blocked, gets a notice, but the whole new condition is stored, with socket and suggestion
     * carried over. For example, if memout and block flip together, only the member-out notice is
     * added and both flags are stored. If no flag changed, nothing is stored.
     */
    private fun updateConditionFromResponse(response: GetMessageResponse) {
        val roomCondition = getRoomCondition()
        val expire = response.data?.expire ?: false
        val blacklist = response.data?.blackList ?: false
        val memout = response.data?.state == "out"
        val block = response.data?.block ?: false
        val blocked = response.data?.blocked ?: false
        val newRoomCondition = roomCondition.copy(
            block = block,
            blocked = blocked,
            memout = memout,
            expiration = expire,
            blacklist = blacklist
        )

        if (roomCondition.memout != newRoomCondition.memout) {
            if (newRoomCondition.memout) {
                addSystemMessage("<strong>상대방이 탈퇴하여 메시지를 확인할 수 없습니다.</strong>")
            }
            updateRoomCondition(newRoomCondition)
        } else if (roomCondition.expiration != newRoomCondition.expiration) {
            if (newRoomCondition.expiration) {
                addSystemMessage("<strong>기업의 메시지 이용 기간이 만료되어 메시지를 이용할 수 없습니다.</strong>")
            }
            updateRoomCondition(newRoomCondition)
        } else if (roomCondition.blacklist != newRoomCondition.blacklist) {
            if (newRoomCondition.blacklist) {
                addSystemMessage("<strong>대화가 불가능한 사용자입니다.</strong>")
            }
            updateRoomCondition(newRoomCondition)
        } else if (roomCondition.block != newRoomCondition.block) {
            // block
            if (newRoomCondition.block) {
                // 0. 상대방 차단
                addSystemMessages(
                    textArr = arrayOf(
                        "<strong>상대방을 차단하였습니다.</strong>",
                        "대화를 계속하려면,'차단해제'를 클릭하세요"
                    )
                )
            } else {
                if (newRoomCondition.isEnable()) {
                    addSystemMessage("<strong>상대방과 대화할 수 있습니다.</strong>")
                }
            }
            updateRoomCondition(newRoomCondition)
        } else if (roomCondition.blocked != newRoomCondition.blocked) {
            //blocked
            if (newRoomCondition.blocked) {
                addSystemMessage("<strong>대화가 불가능한 사용자입니다.</strong>")
            } else {
                if (newRoomCondition.isEnable()) {
                    addSystemMessage("<strong>상대방과 대화할 수 있습니다.</strong>")
                }
            }
            updateRoomCondition(newRoomCondition)
        }
    }

    private fun enqueueTask(task: ListTask) {
        // taskQueue is a PublishSubject, so a task queued before initViewModel subscribes is
        // dropped.
        taskQueue.onNext(task)
    }

    private fun loadFirstMessagesTask2(task: ListTask.LoadFirstMessages) {
        DevLog.i("ChatRoomViewModel loadFirstMessagesTask()")
        startLoadFirstMessagesFlow(task)
    }

    /**
     * Starts the suggestion lookup alongside the list load. It then reads the 20 newest stored
     * messages: if a numbered one exists, newer messages are fetched from one past the newest,
     * otherwise the newest remote page is fetched. For example, with 340 as the newest stored
     * message, the request starts at 341. A failed local read also leads to the remote page.
     */
    private fun startLoadFirstMessagesFlow(task: ListTask.LoadFirstMessages) {
        DevLog.i("ChatRoomViewModel startLoadFirstMessagesFlow()")

        val room = room
        room?.chttRoomNo?.let { roomNo ->
            loadSuggestHistory()
            viewModelScope.launch {
                searchRecentMessage(
                    SearchRecentMessage.Params(
                        roomNo = roomNo,
                        size = 20
                    )
                ).onSuccessState { messages ->
                    val lastMsgNo = messages.firstOrNull { it.chttMsgNo != null }?.chttMsgNo
                    if (lastMsgNo == null) {
                        getRemoteMessages2(task)
                    } else {
                        getRemoteRecentMessages(task, ArrayList(), lastMsgNo + 1)
                    }
                }.onErrorState {
                    getRemoteMessages2(task)
                }.collect()
            }
            return
        }

        DevLog.i("ChatRoomViewModel startLoadFirstMessagesFlow() << roomNo is null")
        DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
        errorState.onNext(ErrorState.InitFlowFailed("채팅방 정보가 없습니다."))
        listTaskFinished.onNext(Unit)
    }

    private fun loadMoreMessagesTask2(task: ListTask.LoadMoreMessages) {
        DevLog.i("ChatRoomViewModel loadMoreMessagesTask()")

        getLocalRecentMessagesOlder2(task)
    }

    private fun refreshMessagesTask2(task: ListTask.RefreshMessages) {
        DevLog.i("ChatRoomViewModel refreshMessagesTask()")

        startRefreshMessages(task)
    }

    /**
     * Uses the newest numbered message in memory, not in the store. With none, such as an empty
     * list or a list of notices only, no request is made: the queue is released and the socket
     * reconnects.
     */
    private fun startRefreshMessages(task: ListTask.RefreshMessages) {
        DevLog.i("ChatRoomViewModel startRefreshMessages()")

        val msgNo = messageListState.value?.list?.firstOrNull { it.chttMsgNo != null }?.chttMsgNo
        if (msgNo != null) {
            loadSuggestHistory()
            getRemoteRecentMessagesForRefresh2(task, ArrayList(), msgNo + 1L)
            return
        }

        DevLog.i("ChatRoomViewModel startRefreshMessages() << msgNo is null")
        DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
        listTaskFinished.onNext(Unit)
        connectChatServer()
    }

    /**
     * Stops the task queue and clears compositeDisposable, which can still be added to afterwards,
     * so pending Rx request callbacks no longer fire. Coroutines already launched in
     * viewModelScope are not cancelled here. openedChatRoomNo goes back to 0L after setRoomState
     * had set it to this room's number.
     */
    fun onDestroy() {
        isViewModelInitialized = false

        subscription?.dispose()
        subscription = null

        compositeDisposable.clear()

        prefMessenger.openedChatRoomNo = 0L
    }

    /**
     * Publishes the room's profile before the room itself. When the member state is "out" and a
     * receiving member number exists, that member's stored messages are deleted in a coroutine.
     * The preference is updated only when the room has a number.
     */
    fun setRoomState(room: Room) {
        chatProfileState.onNext(
            Profile(
                room.profileName ?: "", room.profileImg
            )
        )
        if(room.memState == "out" && room.receiveMemNo != null) {
            val messages = room.receiveMemNo!!
            viewModelScope.launch {
                deleteMessages(
                    DeleteMessages.Params(messages)
                ).collect()
            }
        }

        roomState.onNext(room)
        room.chttRoomNo?.let {
            prefMessenger.openedChatRoomNo = it
        }
    }

    /**
     * Switches the same ViewModel to another room: it clears endOfList, unsubscribes the topic for
     * the current key and sets the new room. The message list, the condition and socketKey are
     * kept as they are.
     */
    fun resetViewModelData(room: Room) {
        endOfList = false
        socketKey?.let {
            messengerManager.unsubscribeTopic(it)
        }

        setRoomState(room)
    }

    /**
     * Declared late, but still initialized during construction, before initViewModel can subscribe
     * to it.
     */
    private val taskQueue: PublishSubject<ListTask> = PublishSubject.create()

    /**
     * Units of list work run one at a time by the queue; each subtype has its own branch in
     * initViewModel.
     */
    sealed class ListTask {
        object LoadFirstMessages : ListTask()
        object LoadMoreMessages : ListTask()
        object RefreshMessages : ListTask()
        class AddLocalSystemMessages(val textArr: Array<String>) : ListTask()
        class SocketMessageReceived(val msg: SubscribingMessage) : ListTask()
    }

    data class MessageListHolder(
        val list: MutableList<GetMessageResponse.Data.Message> = ArrayList()
    ) {
        // Every emitted holder counts as a new value
        override fun equals(other: Any?): Boolean {
            return this === other
        }
    }

    data class Profile(
        var profileName: String = "",
        var profileImage: String? = null
    )

    /**
     * The fields are vars, but the ViewModel changes them only by copy and re-emission through
     * updateRoomCondition.
     */
    data class RoomCondition(
        var block: Boolean = false,
        var blocked: Boolean = false,
        var memout: Boolean = false,
        var expiration: Boolean = false,
        var blacklist: Boolean = false,
        var socket: SocketState = SocketState.None,
        var suggestion: SuggestionState = SuggestionState.None
    ) {
        /**
         * Ignores socket and suggestion. For example, block = true makes it false, while a
         * Disconnected socket alone leaves it true.
         */
        fun isEnable(): Boolean {
            return !block && !blocked && !memout && !expiration && !blacklist
        }
    }

    enum class SuggestionState {
        None,
        Suggest,
        Accept,
        Refuse,
        Expired,
        Result
    }

    enum class SocketState {
        None,
        Disconnected,
        Reconnecting,
        Connected
    }

    /**
     * Showing carries optional button text and a click action; the socket callbacks use the button
     * for retry.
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
     * Each subtype is turned into an effect in initViewModel. Only GetSuggestHistoryError carries
     * more than a message and, for PostRoomHideFailed, the hide flag.
     */
    sealed class ErrorState {
        class InitFlowFailed(val message: String) : ErrorState()
        class ScrollFlowFailed(val message: String) : ErrorState()
        class RefreshFlowFailed(val message: String) : ErrorState()
        class PostRoomHideFailed(val message: String, val hide: Boolean) : ErrorState()
        class BlockMemberFailed(val message: String) : ErrorState()
        class GetProfileBookmarkFailed(val message: String) : ErrorState()
        class GetMessgerRoomInfoFailed(val message: String) : ErrorState()
        class GetSuggestHistoryError(val message: String, val roomNo: Int, val companyMemNo: Int) : ErrorState()
    }

    data class InputTextCondition(val hint: String = "", val isEnabled: Boolean = false)
}
