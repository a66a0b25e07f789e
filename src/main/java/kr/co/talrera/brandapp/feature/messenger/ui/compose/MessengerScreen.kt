/*
 * Renders the messenger room list and connects it to a view model for one activity.
 * MessengerContent builds the list without holding any data state of its own: it takes home data,
 * an optional room list and the current filter, decides which header, empty-state or room items to
 * emit, and reports clicks, filter choices and load-more requests through callbacks.
 * MessengerScreen does the wiring: it subscribes to the view model's Rx states, forwards lifecycle
 * events to connect, refresh and tear down, reads room-related intent extras, and shows either the
 * agreement screen or the list. Dialog state for the long-click and hide-confirmation dialogs
 * lives locally in MessengerScreen and is switched by the callbacks it passes down.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerActivity
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerHomeData
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.components.ComposableLifecycle
import kr.co.talrera.brandapp.libraries.components.ComposableOnNewIntent
import kr.co.talrera.brandapp.libraries.components.CompositeDisposableEffect
import kr.co.talrera.brandapp.libraries.components.LoadingView
import kr.co.talrera.brandapp.libraries.components.verticalScrollbar
import kr.co.talrera.brandapp.libraries.components.compose.MessengerErrorDialog
import kr.co.talrera.brandapp.libraries.components.compose.scrollStateListener
import kr.co.talrera.brandapp.libraries.framework.di.getGAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.extensions.showToastCenter
import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.models.ui.AlertDialogModel
import kr.co.talrera.brandapp.models.ui.ErrorDialogState

/**
 * Builds the list in a fixed order: top item, dashboard, then, depending on rooms, either nothing,
 * an empty-list item, or the search bar followed by a filtered-empty item or one row per room.
 * While isLoading is true neither empty item is shown, so an empty list renders only the search
 * bar and no rows.
 */
@Composable
fun MessengerContent(
    messengerHomeData: MessengerHomeData,
    rooms: List<Room>?,
    filter: MessengerFilter,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onFilterSelect: (MessengerFilter) -> Unit = {},
    onRoomClick: (Room) -> Unit = {},
    onRoomLongClick: (Room) -> Unit = {},
    onLoadMore: () -> Unit = {},
    subtitle: String = "",
    prefs: PrefDefault?,
) {
    // Local to this composition; only the scroll listener below writes it, and it decides whether
    // the scroll-to-top button is drawn.
    var isScrollToTopVisible by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // Ties the shared listState to two callbacks: the first stores its Boolean inverted as the
    // button's visibility, and the second is the load-more hook guarded below.
    scrollStateListener(
        listState,
        { isScrollToTopVisible = !it },
        {
            // isNullOrEmpty().not() is true only for a list with one or more rooms, so a null or
            // empty list never calls onLoadMore.
            if (rooms.isNullOrEmpty().not()) {
                onLoadMore()
            }
        }
    )

    // The Box lets the button below align to BottomEnd over the list, because later children draw
    // on top of earlier ones.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .verticalScrollbar(listState)
            , state = listState
        ) {
            // Each item helper returns a function that is then called with the LazyItemScope to
            // emit its content.
            item {
                MessengerTopItem(subtitle)(this)
            }
            item {
                MessengerDashboardItem(messengerHomeData)(this)
            }
            // return@LazyColumn ends only the builder, so with no room data yet the list shows
            // just the top and dashboard items.
            if (rooms == null) {
                return@LazyColumn
            }
            // Example: rooms = [], filter All and isLoading false emit the empty-list item and
            // stop. The same list with filter Bookmark skips this branch and reaches the search
            // bar, so the user can still change the filter.
            if (rooms.isEmpty() && filter == MessengerFilter.All && isLoading.not()) {
                item {
                    MessengerEmptyListItem(subtitle)(this)
                }
                return@LazyColumn
            }
            item {
                // The search bar reports a text label. It is matched against each
                // MessengerFilter's text, and onFilterSelect is called only for the first match,
                // so an unknown label is ignored.
                MessengerSearchBarItem(filter) { text -> MessengerFilter.values().firstOrNull { it.text == text }?.let(onFilterSelect) }(this)
            }
            // Reached only under a non-All filter or while loading. While loading this condition
            // is false, and the empty itemsIndexed below adds no rows.
            if (rooms.isEmpty() && isLoading.not()) {
                item {
                    MessengerEmptyFilteredItem(filter)(this)
                }
                return@LazyColumn
            }
            // Each row receives the full rooms list and its index rather than just its own room.
            itemsIndexed(items = rooms) { index, room ->
                RoomListItemContent(rooms, prefs, onRoomLongClick, onRoomClick)(this, index)
            }
        }

        if (isScrollToTopVisible) {
            FloatingActionButton(
                onClick = {
                    scope.launch {
                        // Runs in the scope from rememberCoroutineScope, so a scroll in progress
                        // is cancelled if this content leaves composition.
                        listState.scrollToTopAction()
                    }
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 20.dp, bottom = 32.dp),
                shape = CircleShape,
                containerColor = Color(0xF2FFFFFF)
            ) {
            }
        }
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    widthDp = 360,
    heightDp = 640
)
@Composable
fun MessengerContentPreview() {
    // The previews share the same home data and pass prefs as null. With isLoading left at false,
    // this one goes through the search bar and one row per mock room, including one with memState
    // "out".
    val mockHomeData = MessengerHomeData(
        null, null, null, null, null,
        10, 990, 1000
    )
    val mockRooms = listOf(
        mockRoom.copy(unReadMessageCount = 1),
        mockRoom.copy(
            company = "\uc6d0\ud560\uba38\ub2c8\ubcf4\uc308\ub85c\uc2a4\uc564\uc824\ub808\uc2a4\uc624\ub80c\uc9c0\uce74\uc6b4\ud2f0\uc810",
            unReadMessageCount = 11
        ),
        mockRoom.copy(
            company = "\uc6d0\ud560\uba38\ub2c8\ubcf4\uc308\ub85c\uc2a4\uc564\uc824\ub808\uc2a4\uc624\ub80c\uc9c0\uce74\uc6b4\ud2f0\uc810",
            unReadMessageCount = 111,
            bookmark = false
        ),
        mockRoom.copy(
            company = "\uc6d0\ud560\uba38\ub2c8\ubcf4\uc308\ub85c\uc2a4\uc564\uc824\ub808\uc2a4\uc624\ub80c\uc9c0\uce74\uc6b4\ud2f0\uc810",
            unReadMessageCount = 1111,
            bookmark = false
        ),
        mockRoom.copy(memState = "out")
    )
    val currentFilter = MessengerFilter.All
    MessengerContent(mockHomeData, mockRooms, currentFilter, Modifier.fillMaxSize(), subtitle = "", prefs = null)
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    widthDp = 360,
    heightDp = 640
)
@Composable
fun MessengerContentPreview_Empty() {
    val mockHomeData = MessengerHomeData(
        null, null, null, null, null,
        10, 990, 1000
    )
    // An empty list with the All filter and isLoading false hits the empty-list branch, so only
    // the top, dashboard and empty-list items appear.
    val mockRooms = listOf<Room>()
    val currentFilter = MessengerFilter.All
    MessengerContent(mockHomeData, mockRooms, currentFilter, Modifier.fillMaxSize(), prefs = null)
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    widthDp = 360,
    heightDp = 640
)
@Composable
fun MessengerContentPreview_Filtered_Empty() {
    val mockHomeData = MessengerHomeData(
        null, null, null, null, null,
        10, 990, 1000
    )
    val mockRooms = listOf<Room>()
    // With the Bookmark filter the same empty list skips the empty-list branch and shows the
    // search bar plus the filtered-empty item.
    val currentFilter = MessengerFilter.Bookmark
    MessengerContent(mockHomeData, mockRooms, currentFilter, Modifier.fillMaxSize(), prefs = null)
}

/**
 * Connects MessengerContent to MessengerViewModel inside the hosting activity. All reactions to
 * view-model streams are set up here, and lifecycle events drive the chat server connection. The
 * local dialog state decides which single dialog, if any, is drawn after the main content.
 */
@Composable
fun MessengerScreen(
    viewModel: MessengerViewModel,
    modifier: Modifier = Modifier,
    mode: Int,
    prefs: PrefDefault?,
    subtitle: String = "",
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    val context = LocalContext.current
    val analytics = context.getGAFabricAnalytics()

    Box(modifier) {
        // Precondition: the hard cast throws ClassCastException unless the current context is a
        // BaseComposeActivity. The intent captured on the next line is the one present at
        // composition and is not updated by ComposableOnNewIntent.
        val activity = LocalContext.current as BaseComposeActivity
        val intent = activity.intent

        // Intent 로 전달된 채팅방 정보를 조회하고, 처리한 값은 초기화한다
        val getIntentAction = rememberUpdatedState {
            val intent = activity.intent
            // Three sources are checked in order: a numeric string hiring_spec_seq, a Long room_no
            // above zero, and a numeric string room_no. Each extra that is used is overwritten
            // afterwards so a later run does not repeat the lookup. Non-numeric strings give null
            // from toLongOrNull and are skipped.
            intent.getStringExtra("hiring_spec_seq")?.toLongOrNull()?.let {
                viewModel.getChatRoomInfoWithHiringSpecSeq(it)
                // reset
                intent.putExtra("hiring_spec_seq", "")
            }

            // Bundle type checks decide which branch applies. A room_no stored as a String makes
            // getLongExtra return the default -1, and after the -1L reset
            // getStringExtra("room_no") returns null. Example: room_no "42" skips this branch, is
            // fetched by the string branch, and is reset to "", which toLongOrNull turns into null
            // on the next run.
            val roomNo = intent.getLongExtra("room_no", -1L)
            if (roomNo > 0L) {
                viewModel.getChatRoomInfoWithRoomNo(roomNo)
                // reset
                intent.putExtra("room_no", -1L)
            }

            intent.getStringExtra("room_no")?.toLongOrNull()?.let {
                viewModel.getChatRoomInfoWithRoomNo(it)
                // reset
                intent.putExtra("room_no", "")
            }
        }

        val scaffoldState = rememberScaffoldState()
        val coroutineScope = rememberCoroutineScope()

        // Dialog 상태 관리
        val (dialogState, setDialogState) = remember { mutableStateOf<MessengerDialogState>(MessengerDialogState.None) }

        // 새 Intent 로 교체한 뒤 Intent 처리 동작을 다시 실행한다
        ComposableOnNewIntent { newIntent: Intent ->
            activity.intent = newIntent
            // The activity intent is replaced first because getIntentAction reads activity.intent
            // each time it runs, and the extras must come from the new intent.
            getIntentAction.value()
        }

        // Subscriptions go into the composite supplied by CompositeDisposableEffect. Every
        // home-data emission reruns the intent action, so the extras are handled when home data
        // emits and the resets above keep later emissions from fetching the same room again.
        // Toasts and snackbars from the view model are routed through the same composite.
        CompositeDisposableEffect { compositeDisposable ->
            compositeDisposable += viewModel.messengerHomeDataState
                .subscribe { getIntentAction.value() }

            compositeDisposable += viewModel.toastState
                .subscribe { activity.showToastCenter(it) }

            compositeDisposable += viewModel.snackbarState
                .subscribe(SnackbarStateConsumer(scaffoldState, coroutineScope))
        }

        // AndroidActivity 의 onCreate-onDestroy 생명주기를 따른다
        ComposableLifecycle { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    analytics.sendScreenMessenger("msg_main")

                    // finish() only asks the activity to close, so the code continues to the
                    // initialization below on the same event.
                    if (prefs == null || !prefs.login) {
                        activity.showToastCenter("로그인 후 다시 시도해 주세요")
                        activity.finish()
                    }

                    // Messenger 상태 초기화
                    if (viewModel.isViewModelInitialized().not()) {
                        // Runs only when the view model reports it is not yet initialized. The
                        // filter extra comes from the intent captured at composition and may be
                        // null.
                        val messengerFilter =
                            intent.getSerializableExtra("filter") as MessengerFilter?
                        viewModel.initViewModel(mode, messengerFilter)
                    }
                }
                Lifecycle.Event.ON_START -> {
                    // Paired with the disconnect on ON_STOP, so connect and disconnect follow the
                    // activity's start and stop.
                    viewModel.connectChatServer()
                }
                Lifecycle.Event.ON_RESUME -> {
                    // The dashboard is refreshed only once the room list state holds a value, so a
                    // resume before the first list load does not refresh it.
                    if (viewModel.roomListState.value != null) {
                        viewModel.refreshDashboard()
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    viewModel.disconnectChatServer()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    viewModel.onDestroy()
                }
                else -> {
                    // 아무것도 하지 않음
                }
            }
        }

        val errorDialogState by viewModel.errorDialogState.subscribeAsState(ErrorDialogState.None)
        when (val state = errorDialogState) {
            is ErrorDialogState.Error -> {
                with(state.model) {
                    // The dialog receives the model's message and onRetry. Its retryButtonAction
                    // calls onClose and then finishes the activity only when the host is a
                    // MessengerActivity.
                    MessengerErrorDialog(message, onRetry, retryButtonAction = {
                        onClose()
                        (activity as? MessengerActivity)?.finish()
                    })
                }
            }
            ErrorDialogState.None -> Unit
        }

        // Both streams are collected as Compose state with initial values, so the first frames see
        // a default MessengerHomeData and a null room holder until the view model emits.
        val homeData by viewModel.messengerHomeDataState.subscribeAsState(MessengerHomeData())
        val roomListHolder by viewModel.roomListState.subscribeAsState(null)

        // Only an explicit false shows the agreement screen; true and null both fall through to
        // the list branch. Back and disagree-confirm finish the activity, and agree posts the
        // term.
        when (homeData.agreePolicy) {
            false -> {
                val modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                MessengerAgreementScreen(
                    modifier = modifier,
                    onBackClick = activity::finish,
                    onAgreeClick = { viewModel.postTerm() },
                    onDisagreeConfirmClick = activity::finish
                )
                // The visibility subject is fed on every recomposition of these branches. It gets
                // false under the agreement screen and true only when checkBlackList is exactly
                // false; true or null give false.
                viewModel.isRoomListVisibieState.onNext(false)
            }
            else -> {
                if (homeData.checkBlackList == false) {
                    viewModel.isRoomListVisibieState.onNext(true)
                } else {
                    viewModel.isRoomListVisibieState.onNext(false)
                }
                // 필터 선택 상태 처리
                val currentFilter by viewModel.filterSelectedState.subscribeAsState(MessengerFilter.All)

                // scaffoldState is the same instance given to the snackbar consumer above, so
                // view-model snackbars appear in this scaffold. Room clicks are queued as
                // RoomClick tasks, long clicks open the local dialog, and isLoading is false when
                // there is no holder.
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    scaffoldState = scaffoldState,
                    topBar = {
                        val backOnClick: () -> Unit = { activity.finish() }
                        MessengerAppBar(
                            "메시지",
                            prefs,
                            subtitle,
                            backOnClick
                        )
                    },
                    backgroundColor = Color(0xFFFFFFFF)
                ) { paddingValues: PaddingValues ->
                    MessengerContent(
                        modifier = Modifier.padding(paddingValues),
                        rooms = roomListHolder?.list,
                        messengerHomeData = homeData,
                        filter = currentFilter,
                        onFilterSelect = { viewModel.setFilterSelectedState(it) },
                        onRoomClick = { room: Room ->
                            analytics.sendEventMessenger("msg_list_channel_btn")
                            viewModel.enqueueTask(MessengerViewModel.ListTask.RoomClick(room))
                        },
                        onRoomLongClick = { room: Room ->
                                          setDialogState(MessengerDialogState.LongClickDialog(room))
                                          },
                        onLoadMore = { viewModel.getMoreMessengerRoom() },
                        subtitle = subtitle,
                        prefs = prefs,
                        isLoading = roomListHolder?.isLoading ?: false,
                    )
                }

                // 블랙리스트 유저 대응
                val blackList = homeData.blackList
                // Any non-null blackList shows the black-list dialog over the list, and its
                // callback finishes the activity.
                blackList?.let {
                    MessengerBlackListDialog(blackList) {
                        activity.finish()
                    }
                }
            }
        }

        // Dialog 렌더링
        when (val currentDialogState = dialogState) {
            is MessengerDialogState.LongClickDialog -> {
                val room = currentDialogState.room
                // Rooms with memState "out" get a fixed label instead of the company name, and a
                // null company becomes an empty string. Null bookmark or hide flags count as
                // false.
                val companyName = if (room.memState == "out") {
                    "탈퇴한 기업"
                } else {
                    room.company ?: ""
                }
                val isBookmarked = room.bookmark == true
                val isHide = room.hide == true

                MessengerLongClickDialog(
                    companyName = companyName,
                    isBookmarked = isBookmarked,
                    isHiddenRoom = isHide,
                    onDismissRequest = { setDialogState(MessengerDialogState.None) },
                    onBookmarkClick = {
                        if (room.bookmark == true) {
                            analytics.sendEventMessenger("msg_list_bmk_off_btn")
                        } else {
                            analytics.sendEventMessenger("msg_list_bmk_btn")
                        }
                        val receiveMemNo = room.receiveMemNo
                        val chttRoomNo = room.chttRoomNo
                        val currentBookmark = room.bookmark
                        if (receiveMemNo != null && chttRoomNo != null && currentBookmark != null) {
                            // Runs only when receiveMemNo, chttRoomNo and bookmark are all
                            // non-null; if any is null, nothing is posted and the dialog stays
                            // open. Otherwise the flag is sent inverted and the dialog closes.
                            viewModel.postBookmark(receiveMemNo, chttRoomNo, !currentBookmark)
                            setDialogState(MessengerDialogState.None)
                        }
                    },
                    onHideRoomClick = {
                        if (room.bookmark == true) {
                            analytics.sendEventMessenger("msg_list_bmk_off_btn")
                        } else {
                            analytics.sendEventMessenger("msg_list_bmk_btn")
                        }
                        
                        // 현재 필터가 'EXIT'인 경우에만 실행
                        val currentFilter = viewModel.filterSelectedState.value
                        if (currentFilter == MessengerFilter.Exit) {
                            // The filter is read from filterSelectedState.value at click time, not
                            // from the subscribed value. Under Exit the hide flag is toggled
                            // directly with no confirmation. Under any other filter a confirmation
                            // alert is shown, and only its confirm toggles the flag.
                            analytics.sendEventMessenger("msg_list_hide_off_btn")
                            val chttRoomNo = room.chttRoomNo
                            val currentHide = room.hide
                            if (chttRoomNo != null && currentHide != null) {
                                viewModel.hideRoom(chttRoomNo, !currentHide)
                                setDialogState(MessengerDialogState.None)
                            }
                        } else {
                            analytics.sendEventMessenger("msg_list_hide_btn")
                            // Only one MessengerDialogState is held at a time, so setting the
                            // Alert replaces the long-click dialog with the Alert branch below.
                            setDialogState(
                                MessengerDialogState.Alert(
                                    AlertDialogModel(
                                        title = "채팅방을 숨기시겠습니까?",
                                        text = "기존 대화 이력은 [숨긴 메시지]에 보관되며, 이후 상대가 보낸 메시지는 푸시 및 알림톡으로 수신되지 않습니다.",
                                        dismissText = "취소",
                                        onDismiss = { setDialogState(MessengerDialogState.None) },
                                        confirmText = "확인",
                                        onConfirm = {
                                            val chttRoomNo = room.chttRoomNo
                                            val currentHide = room.hide
                                            if (chttRoomNo != null && currentHide != null) {
                                                // Uses the same null checks as the direct path: if
                                                // chttRoomNo or hide is null, confirming does
                                                // nothing and the alert stays open.
                                                viewModel.hideRoom(chttRoomNo, !currentHide)
                                                setDialogState(MessengerDialogState.None)
                                            }
                                        },
                                    )
                                )
                            )
                        }
                    },
                )
            }

            is MessengerDialogState.Alert -> {
                // Renders the stored AlertDialogModel as it is, so onDismiss and onConfirm are the
                // closures built when the alert was created.
                currentDialogState.model.let {
                    MessengerAlertDialog(
                        title = it.title,
                        text = it.text,
                        dismissText = it.dismissText,
                        onDismiss = it.onDismiss,
                        confirmText = it.confirmText,
                        onConfirm = it.onConfirm,
                        titleTextSize = it.titleTextSize
                    )
                }
            }

            is MessengerDialogState.None -> { /* 아무것도 표시하지 않음 */
            }

            else -> {
            }
        }

        // Drawn last in the Box, so the loading view sits over the screen content. It starts
        // hidden and follows the view model's progress stream.
        val showProgress by viewModel.progressDialogVisibilityState.subscribeAsState(false)
        if (showProgress) {
            LoadingView()
        }
    }
}
