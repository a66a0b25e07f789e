/*
 * Shows the messenger room list and wires a MessengerViewModel's RxJava streams into Compose
 * state. MessengerScreen reads the view model's home data, room list, filter, error and progress
 * streams with subscribeAsState, and forwards toasts and snackbars from subscriptions. It ties the
 * chat server connection to the lifecycle: connect on start, disconnect on stop. It reads
 * launch-intent extras to open a specific room, and it picks between the terms-agreement screen,
 * the room list with an optional blacklist dialog, and the long-click and confirmation dialogs.
 * MessengerContent draws the scrolling list and reports filter changes, room taps and load-more
 * requests back through callbacks.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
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
import kr.co.talrera.brandapp.common.extension.showToastCenter
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.models.response.messenger.Room
import kr.co.talrera.brandapp.network.repository.MessengerFilter
import kr.co.talrera.brandapp.ui.compose.AlertDialogModel
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.ui.compose.ComposableLifecycle
import kr.co.talrera.brandapp.ui.compose.ComposableOnNewIntent
import kr.co.talrera.brandapp.ui.compose.CompositeDisposableEffect
import kr.co.talrera.brandapp.ui.compose.ErrorDialogState
import kr.co.talrera.brandapp.ui.compose.LoadingView
import kr.co.talrera.brandapp.ui.compose.verticalScrollbar
import kr.co.talrera.brandapp.ui.messenger.MessengerHomeData
import kr.co.talrera.brandapp.ui.messenger.MessengerViewModel
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.scrollStateListener
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * The memIdx default comes from the stored preference parsed as an Int, so a blank or non-numeric
 * value becomes -1 before it reaches initViewModel.
 */
@Composable
fun MessengerScreen(
    viewModel: MessengerViewModel,
    modifier: Modifier = Modifier,
    memIdx: Int = Preferences.memIdx.toIntOrNull() ?: -1,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    Box(modifier = modifier) {
        // The screen must be hosted in a BaseComposeActivity; under any other context this cast
        // throws ClassCastException.
        val activity = LocalContext.current as BaseComposeActivity
        val intent = activity.intent

        // Opens the room named by launch extras, but only while isFirstCreated() returns false. It
        // re-reads activity.intent at call time rather than using the value captured above, so it
        // acts on whatever intent the activity holds when it runs.
        val intentHandler: () -> Unit = {
            if (!viewModel.isFirstCreated()) {
                val intent = activity.intent
                // Each extra is handled on its own, so an intent carrying both a hiring spec and a
                // room number triggers both lookups.
                intent.getStringExtra("hiring_spec_seq")?.toLongOrNull()?.let { hiringSpecSeq ->
                    viewModel.getChatRoomInfoWithHiringSpecSeq(hiringSpecSeq)
                }
                // room_no may arrive as a Long or as a String. A Long read of a String extra
                // returns the default -1, and takeIf drops that and 0, so only a positive Long
                // such as 42 gets through.
                intent.getLongExtra("room_no", -1L).takeIf { it > 0L }?.let { roomNo ->
                    viewModel.getChatRoomInfoWithRoomNo(roomNo)
                }

                // Covers the String form: "42" parses to 42, while "abc" gives null and is
                // ignored.
                intent.getStringExtra("room_no")?.toLongOrNull()?.let { roomNo ->
                    viewModel.getChatRoomInfoWithRoomNo(roomNo)
                }
            }
        }

        // The callbacks registered once below call through this holder, so they always run the
        // lambda from the latest composition.
        val intentState = rememberUpdatedState(intentHandler)

        val scaffoldState = rememberScaffoldState()
        val scope = rememberCoroutineScope()
        // remember keeps the dialog choice across recompositions, but not across activity
        // recreation.
        var dialogState by remember { mutableStateOf<MessengerDialogState>(MessengerDialogState.None) }

        ComposableOnNewIntent(onNewIntent = { intentState.value() })

        CompositeDisposableEffect { compositeDisposable ->
            compositeDisposable += viewModel.messengerHomeDataState.subscribe {
                intentState.value()
            }
            compositeDisposable += viewModel.toastState.subscribe {
                activity.showToastCenter(it)
            }
            compositeDisposable += viewModel.snackbarState.subscribe {
                // showSnackbar suspends until the snackbar is dismissed, so each message gets its
                // own coroutine in the composition scope.
                scope.launch { scaffoldState.snackbarHostState.showSnackbar(it) }
            }
        }

        ComposableLifecycle { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    GAFabricAnalytics.sendScreenMessenger("msg_main")

                    // Finishing does not end this branch, so the initialization check below still
                    // runs during the same event.
                    if (!Preferences.login) {
                        activity.showToastCenter("로그인 후 다시 시도해 주세요")
                        (activity as? Activity)?.finish()
                    }

                    // The guard keeps a recomposition or a repeated ON_CREATE from re-initializing
                    // a view model that already holds state. An absent filter extra passes null,
                    // while a Serializable of another type makes the cast throw.
                    if (!viewModel.isViewModelInitialized()) {
                        viewModel.initViewModel(
                            memIdx = memIdx,
                            messengerFilter = intent.getSerializableExtra("filter") as MessengerFilter?
                        )
                    }
                }

                Lifecycle.Event.ON_START -> {
                    // Paired with disconnect on ON_STOP, so the chat connection is open only
                    // between start and stop.
                    viewModel.connectChatServer()
                }

                Lifecycle.Event.ON_RESUME -> {
                    // Refreshing is skipped until the room list stream holds a value, for example
                    // on the first resume before any list has arrived.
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

                else -> {}
            }
        }

        // Shows the dialog only for the Error state. Closing runs the model's own close action
        // first, and then finishes the host only when it is a MessengerActivity.
        val errorState by viewModel.errorDialogState.subscribeAsState(ErrorDialogState.None)

        (errorState as? ErrorDialogState.Error)?.model?.let { model ->
            MessengerErrorDialog(
                textLabel = model.message,
                onRetry = model.onRetry,
                onClose = {
                    model.onClose()
                    (activity as? kr.co.talrera.brandapp.ui.messenger.MessengerActivity)?.finish()
                }
            )
        }

        // Until the first emission arrives, an empty MessengerHomeData stands in, and a null room
        // holder makes MessengerContent show only the header and dashboard.
        val messengerHomeData by viewModel.messengerHomeDataState.subscribeAsState(MessengerHomeData())
        val roomListHolder by viewModel.roomListState.subscribeAsState(null)

        // Only an explicit false shows the agreement screen. A null agreePolicy falls through to
        // the list branch.
        if (messengerHomeData.agreePolicy == false) {
            // 약관 동의 필요
            MessengerAgreementScreen(
                Modifier
                    .fillMaxSize()
                    .background(Color.White),
                {
                    activity.finish()
                },
                { viewModel.postTerm() },
                {
                    activity.finish()
                })
            // These onNext calls run during composition, so the visibility flag is re-sent on
            // every recomposition of this branch.
            viewModel.isRoomListVisibieState().onNext(false)
        } else {
            // Only an explicit false marks the list visible. A checkBlackList of true or null
            // sends false.
            if (messengerHomeData.checkBlackList != false) {
                viewModel.isRoomListVisibieState().onNext(false)
            } else {
                viewModel.isRoomListVisibieState().onNext(true)
            }
            // Starts at MessengerFilter.All until the filter stream emits.
            val messengerFilter by viewModel.filterSelectedState.subscribeAsState(MessengerFilter.All)
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                scaffoldState = scaffoldState,
                topBar = {
                    MessengerAppBar(
                        title = "메시지"
                    ) {
                        activity.finish()
                    }
                },
                backgroundColor = Color(0xFFFFFFFF),
            ) { innerPadding ->
                MessengerContent(
                    modifier = Modifier.padding(innerPadding),
                    messengerHomeData = messengerHomeData,
                    list = roomListHolder?.list,
                    isLoading = roomListHolder?.isLoading ?: false,
                    filter = messengerFilter,
                    onFilterSelect = {
                        viewModel.filterSelect(it)
                    },
                    onRoomClick = {
                        viewModel.roomChatClick(it)
                    },
                    onRoomLongClick = {
                        dialogState = MessengerDialogState.LongClickDialog(it)
                    },
                    onLoadMore = {
                        viewModel.loadMoreRooms()
                    }
                )
            }
            // A non-null blackList puts this dialog over the scaffold, and closing it finishes the
            // activity.
            messengerHomeData.blackList?.let {
                MessengerBlackListDialog(profile = it) {
                    activity.finish()
                }
            }
        }

        // Binding dialogState to a local val lets the branches smart-cast it, which the delegated
        // var alone does not allow.
        when (val state = dialogState) {
            is MessengerDialogState.LongClickDialog -> {
                val room = state.room
                // For a member whose state is "out", the fixed withdrawn-company label replaces
                // the company name. A missing name becomes an empty string.
                val companyName =
                    if (room.memState == "out") "탈퇴한 기업" else room.company ?: ""

                MessengerLongClickDialog(
                    company = companyName,
                    isBookmark = room.bookmark == true,
                    isHide = room.hide == true,
                    onHideCancel = {
                        dialogState = MessengerDialogState.None
                    },
                    onBookmarkClick = {
                        if (room.bookmark == true) {
                            GAFabricAnalytics.sendEventMessenger("msg_list_bmk_off_btn")
                        } else {
                            GAFabricAnalytics.sendEventMessenger("msg_list_bmk_btn")
                        }

                        room.receiveMemNo?.let { recvMemNo ->
                            room.chttRoomNo?.let { chattRoomNo ->
                                room.bookmark?.let { isBookmark ->
                                    viewModel.postBookmark(
                                        memNo = recvMemNo,
                                        chttRoomNo = chattRoomNo,
                                        favor = !isBookmark
                                    )
                                    // The request is sent and the dialog closed only when
                                    // receiveMemNo, chttRoomNo and bookmark are all non-null;
                                    // otherwise the dialog stays open. favor is the inverse of the
                                    // current flag, so a bookmarked room is un-bookmarked.
                                    dialogState = MessengerDialogState.None
                                }
                            }
                        }
                    },
                    onHideClick = {
                        if (room.bookmark == true) {
                            GAFabricAnalytics.sendEventMessenger("msg_list_bmk_off_btn")
                        } else {
                            GAFabricAnalytics.sendEventMessenger("msg_list_bmk_btn")
                        }

                        if (viewModel.filterSelectedState.value == MessengerFilter.Exit) {
                            // Under the Exit filter the hide state toggles at once, with no
                            // confirmation. It needs both chttRoomNo and hide to be non-null, or
                            // nothing happens.
                            GAFabricAnalytics.sendEventMessenger("msg_list_hide_off_btn")
                            room.chttRoomNo?.let { roomNo ->
                                room.hide?.let { isHide ->
                                    viewModel.hideRoom(
                                        roomNo = roomNo,
                                        isHide = !isHide
                                    )
                                    dialogState = MessengerDialogState.None
                                }
                            }
                        } else {
                            GAFabricAnalytics.sendEventMessenger("msg_list_hide_btn")
                            // Under any other filter, hiding goes through a confirmation alert.
                            // Its confirm action always passes true, and it uses room number 0
                            // when chttRoomNo is null.
                            dialogState = MessengerDialogState.Alert(
                                AlertDialogModel(
                                    title = "채팅방을 숨기시겠습니까?",
                                    text = "기존 대화 이력은 [숨긴 메시지]에 보관되며, 이후 상대가 보낸 메시지는 푸시 및 알림톡으로 수신되지 않습니다.",
                                    dismissText = "취소",
                                    onDismiss = {
                                        dialogState = MessengerDialogState.None
                                    },
                                    confirmText = "확인",
                                    onConfirm = {
                                        viewModel.hideRoom(room.chttRoomNo ?: 0L, true)
                                        dialogState = MessengerDialogState.None
                                    }
                                )
                            )
                        }
                    }
                )
            }

            is MessengerDialogState.Alert -> {
                // Renders the Alert state's model field for field. The model's own callbacks
                // decide when the alert closes.
                val model = state.model
                MessengerAlertDialog(
                    title = model.title,
                    text = model.text,
                    dismissText = model.dismissText,
                    onDismiss = model.onDismiss,
                    confirmText = model.confirmText,
                    onConfirm = model.onConfirm,
                    titleTextSize = model.titleTextSize
                )
            }

            is MessengerDialogState.None -> Unit
        }

        // LoadingView is composed last inside the Box, so it draws above the list and dialogs
        // while the progress stream is true.
        if (viewModel.progressDialogVisibilityState.subscribeAsState(false).value) {
            LoadingView()
        }
    }
}

/**
 * Draws the list from plain parameters, which keeps it free of the view model and lets the
 * previews call it. A null list means no data yet, while an empty list means data arrived with no
 * rooms.
 */
@Composable
fun MessengerContent(
    messengerHomeData: MessengerHomeData,
    list: List<Room>?,
    filter: MessengerFilter,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onFilterSelect: (MessengerFilter) -> Unit = {},
    onRoomClick: (Room) -> Unit = {},
    onRoomLongClick: (Room) -> Unit = {},
    onLoadMore: () -> Unit = {},
) {
    // Set from the scroll listener: true whenever the list is away from its top.
    var showScrollTopButton by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // 목록이 맨 위가 아닐 때 상단 이동 버튼 노출, 목록이 있을 때만 추가 로딩
    scrollStateListener(
        listState,
        { isTop -> showScrollTopButton = !isTop },
        {
            // Load-more is suppressed while the list is null or empty, so reaching the end of a
            // list with only the header and dashboard requests no further page.
            if (!list.isNullOrEmpty()) {
                onLoadMore()
            }
        }
    )

    Box(modifier = modifier) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .verticalScrollbar(listState),
            state = listState
        ) {
            // The header and dashboard come first in every case, so they show even before any room
            // data exists.
            item { MessengerHeader() }
            item { MessengerDashboard(messengerHomeData) }

            // Ends the list builder early, so a null list adds no filter tab and no empty view.
            if (list == null) return@LazyColumn

            // An empty list under All with no load in progress shows the general empty view with
            // no tabs. The same empty list under Bookmark shows the tabs and the filter-specific
            // empty view. While loading, the tabs show with zero room rows.
            if (list.isEmpty() && filter == MessengerFilter.All && !isLoading) {
                item { MessengerEmptyView() }
            } else {
                item { MessengerFilterTab(filter, onFilterSelect) }
                if (list.isEmpty() && !isLoading) {
                    item { MessengerFilterEmptyView(filter) }
                } else {
                    // No item keys are given, so rows are identified by position within the list.
                    itemsIndexed(list) { _, room ->
                        MessengerRoomItem(room, onRoomClick, onRoomLongClick)
                    }
                }
            }
        }

        if (showScrollTopButton) {
            // The button scrolls to index 0, which is the header item, not the first room.
            FloatingActionButton(
                onClick = {
                    coroutineScope.launch { listState.animateScrollToItem(0) }
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 20.dp, bottom = 32.dp),
                shape = CircleShape,
                containerColor = Color(0xF2FFFFFF),
            ) {
                Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, widthDp = 360, heightDp = 640)
@Composable
fun MessengerContentPreview() {
    // Rooms cover unread counts of one to four digits, a long company name, bookmark set to false,
    // and a member state of "out".
    MessengerContent(
        MessengerHomeData(null, null, null, null, null, 10, 990, 1000),
        listOf(
            mockRoom.copy(unreadCount = 1),
            mockRoom.copy(company = "행복한식당샌디에이고중앙센터", unreadCount = 11),
            mockRoom.copy(company = "행복한식당샌디에이고중앙센터", unreadCount = 111, bookmark = false),
            mockRoom.copy(company = "행복한식당샌디에이고중앙센터", unreadCount = 1111, bookmark = false),
            mockRoom.copy(memState = "out"),
        ),
        MessengerFilter.All,
        Modifier.fillMaxSize()
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, widthDp = 360, heightDp = 640)
@Composable
fun MessengerContentPreview_Empty() {
    // An empty list under All with no loading reaches the tab-less MessengerEmptyView branch.
    MessengerContent(
        MessengerHomeData(null, null, null, null, null, 10, 990, 1000),
        emptyList(),
        MessengerFilter.All,
        Modifier.fillMaxSize()
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, widthDp = 360, heightDp = 640)
@Composable
fun MessengerContentPreview_Filtered_Empty() {
    // An empty list under Bookmark shows the filter tab together with MessengerFilterEmptyView.
    MessengerContent(
        MessengerHomeData(null, null, null, null, null, 10, 990, 1000),
        emptyList(),
        MessengerFilter.Bookmark,
        Modifier.fillMaxSize()
    )
}
