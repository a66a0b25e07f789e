/*
 * Renders a single chat room: it resolves the room, drives the ChatRoomViewModel through the host
 * lifecycle, and shows the Rx-backed view-model state as a Scaffold with app bar, message list and
 * input area. Room, message, profile, input, error and progress streams are turned into Compose
 * state with subscribeAsState, while toast, snackbar and hide-room events are handled by consumers
 * subscribed once. One local dialogState value, shared by the app bar, the touch filter, the popup
 * menu and the alert builders, decides which overlay is shown. ChatRoomContent is the stateless
 * layout below, and the preview feeds it sample data.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import android.content.Intent
import android.view.MotionEvent

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import io.reactivex.rxjava3.kotlin.plusAssign

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.di.getPrefMessenger
import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.feature.messenger.ui.compose.MessengerAlertDialog
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileActivity
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.components.CompositeDisposableEffect
import kr.co.talrera.brandapp.libraries.components.ComposableLifecycle
import kr.co.talrera.brandapp.libraries.components.LoadingView
import kr.co.talrera.brandapp.libraries.components.compose.MessengerErrorDialog
import kr.co.talrera.brandapp.libraries.framework.di.getGAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.di.getIntentProvider
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.models.ui.AlertDialogModel
import kr.co.talrera.brandapp.models.ui.ErrorDialogState
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomActivity
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel

/**
 * The room comes from the room argument or, failing that, from the host intent's "roomInfo" extra.
 * myMemNo and prefDefault are only passed down to ChatRoomContent.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ChatRoomScreen(
    viewModel: ChatRoomViewModel,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    myMemNo: Int,
    webBaseUrl: String,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    room: Room? = null,
    prefDefault: PrefDefault?,
) {
    val context = LocalContext.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val scaffoldState = rememberScaffoldState()
        val coroutineScope = rememberCoroutineScope()
        // The screen must be hosted in a BaseComposeActivity, because this cast throws for any
        // other context.
        val activity = LocalContext.current as BaseComposeActivity
        val prefMessenger = context.getPrefMessenger()
        val analytics = context.getGAFabricAnalytics()
        val webviewActivityIntent = context.getIntentProvider().getWebviewActivityIntent(context)
        val intent = activity.intent
        // The holder is kept as well as the delegate so that ExternalBrowserDialogAction can
        // receive it and write dialog state itself, while code here reads and writes through
        // dialogState.
        val dialogStateHolder = remember { mutableStateOf<ChatRoomDialogState>(ChatRoomDialogState.None) }
        var dialogState by dialogStateHolder

        // If no room can be found, composition of the Box stops here, so none of the effects,
        // subscriptions or UI below are ever set up.
        val roomInfo = room ?: (intent.getSerializableExtra("roomInfo") as? Room) ?: return@Box

        // Keyed on the room number, so the effect runs on first composition and again whenever a
        // different room is shown. The first run initialises the view model, and later runs reset
        // it for the new room. Both paths then load the first page of messages.
        LaunchedEffect(roomInfo.chttRoomNo) {
            if (viewModel.isViewModelInitialized) {
                viewModel.resetViewModelData(roomInfo)
            } else {
                viewModel.initViewModel(roomInfo)
            }
            viewModel.loadFirstMessages()
        }

        // Keyed on owner, so the ChatRoomDisposeResult it returns is disposed when the owner
        // changes or the screen leaves composition.
        DisposableEffect(owner) {
            ChatRoomDisposeResult(prefMessenger, viewModel)
        }

        ComposableLifecycle { _, event ->
            when(event) {
                // Sent once per ON_CREATE event that this observer receives, not on every
                // recomposition.
                Lifecycle.Event.ON_CREATE -> {
                    analytics.sendScreenMessenger("msg_chat")
                }
                Lifecycle.Event.ON_START -> {
                    // The refresh runs only when messages are already present. The first load is
                    // left to the LaunchedEffect above, so an empty list on the first start
                    // triggers no second request.
                    val size = viewModel.messageListState.value?.list?.size ?: 0
                    if (size > 0) {
                        viewModel.refreshMessages()
                    }
                }
                Lifecycle.Event.ON_RESUME -> {
                    // While resumed, the current room number is saved, for example room 42 is
                    // stored as 42L. ON_PAUSE clears it to 0, so the saved value is non-zero only
                    // while this room is in the foreground.
                    viewModel.room?.chttRoomNo?.let { chatRoomNo ->
                        prefMessenger.openedChatRoomNo = chatRoomNo.toLong()
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    prefMessenger.openedChatRoomNo = 0
                }

                // The chat server connection lasts only from start to stop. ON_START reconnects
                // indirectly through refreshMessages when messages exist.
                Lifecycle.Event.ON_STOP -> viewModel.disconnectChatServer()
                Lifecycle.Event.ON_DESTROY -> viewModel.onDestroy()
                else -> {}
            }
        }

        // Three one-shot event streams are handled by dedicated consumers. Each subscription is
        // added to the CompositeDisposable that the effect supplies, rather than being kept in a
        // separate field.
        CompositeDisposableEffect { compositeDisposable ->
            val toastDisposable = viewModel.toastState.subscribe(
                ToastMessageConsumer(
                    activity = activity
                )
            )
            compositeDisposable += toastDisposable

            val snackbarDisposable = viewModel.snackbarState.subscribe(
                SnackbarConsumer(
                    scaffoldState = scaffoldState,
                    scope = coroutineScope
                )
            )
            compositeDisposable += snackbarDisposable

            val hideRoomDisposable = viewModel.postRoomHideResponseState.subscribe(
                HideRoomConsumer(
                    activity = activity
                )
            )
            compositeDisposable += hideRoomDisposable
        }

        // Room() and ErrorDialogState.None are shown until the view-model streams emit their first
        // values.
        val roomState = viewModel.roomState.subscribeAsState(Room())
        val errorDialogState = viewModel.errorDialogState.subscribeAsState(ErrorDialogState.None)

        // error dialog
        errorDialogState.value.let { state ->
            when (state) {
                is ErrorDialogState.None -> {
                }

                is ErrorDialogState.Error -> {
                    // The retry callback of the model is passed as buttonAction. The other button
                    // runs the model's close handler and then finishes the activity, but only when
                    // the host really is a ChatRoomActivity.
                    MessengerErrorDialog(
                        message = state.model.message,
                        buttonAction = state.model.onRetry,
                        retryButtonAction = {
                            state.model.onClose()
                            (activity as? ChatRoomActivity)?.finish()
                        }
                    )
                }
            }
        }

        // The result code and data are ignored. Any return from a screen launched through this
        // launcher reloads the room info, for example after viewing the company profile.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.getMessengerRoomInfo()
        }

        Scaffold(
            modifier = Modifier.pointerInteropFilter { event ->
                when (event.action) {
                    // When the popup menu is open, the first touch-down anywhere on the Scaffold
                    // only closes it. Returning true consumes that gesture so it does not reach
                    // the list or the input field.
                    MotionEvent.ACTION_DOWN -> {
                        if (dialogState is ChatRoomDialogState.PopupMenu) {
                            dialogState = ChatRoomDialogState.None
                            return@pointerInteropFilter true
                        }
                    }
                }
                // Every other event returns false, so the Scaffold content handles it as usual.
                false
            },
            scaffoldState = scaffoldState,
            topBar = {
                val room = roomState.value
                ChatRoomAppBar(
                    room = room,
                    onBackClick = onClose,
                    onMenuClick = { dialogState = ChatRoomDialogState.PopupMenu },
                    onTitleClick = OpenCompanyProfileAction(activity, viewModel, launcher)
                )
            },
            backgroundColor = Color(0xffecf3ff)
        ) { innerPadding ->
            val messageList by viewModel.messageListState.subscribeAsState(ChatRoomViewModel.MessageListHolder())
            // Keyed on messageList, so RefreshWidgetJob runs again each time the message stream
            // emits a new holder. The job object built on other recompositions is not started.
            LaunchedEffect(messageList, RefreshWidgetJob(activity))
            // derivedStateOf reads the delegated messageList state, so it copies the list again
            // into a snapshot list whenever the stream emits. A null list becomes an empty one.
            val messages = remember { derivedStateOf { messageList.list.orEmpty().toMutableStateList() } }
            val chatProfile by viewModel.chatProfileState.subscribeAsState(ChatRoomViewModel.Profile())
            val inputText by viewModel.inputTextCondition.subscribeAsState(ChatRoomViewModel.InputTextCondition())

            // The same OpenCompanyProfileAction is used for the title click and the retry click in
            // the list. Both launch through the launcher, so room info is reloaded on return.
            ChatRoomContent(
                modifier = Modifier.padding(innerPadding),
                list = messages.value,
                onLoadMore = LoadMoreMessagesAction(viewModel),
                myMemNo = myMemNo,
                onOpenFullText = OpenFullTextAction(activity = activity),
                onExternalBrowser = ExternalBrowserDialogAction(dialogStateHolder, activity),
                onReport = ReportMessageAction(analytics, activity),
                inputTextCondition = inputText!!,
                profileState = chatProfile!!,
                onOpenCompanyProfile = OpenCompanyProfileAction(activity, viewModel, launcher),
                onSendMessage = SendMessageAction(analytics, viewModel),
                onAutoMessageLink = OpenAutoMessageLinkAction(analytics, webBaseUrl, activity, webviewActivityIntent),
                onInputFocus = InputFocusTrackAction(analytics),
                prefDefault = prefDefault,
            )
        }

        // The value is captured in dialog so the Alert branch can use its smart-cast model.
        // Writing dialogState anywhere recomposes this block and swaps the overlay.
        when (val dialog = dialogState) {
            // 팝업메뉴 Dialog
            is ChatRoomDialogState.PopupMenu -> {
                val room = roomState.value
                // The menu is skipped while the room state is null, and dialogState is left as
                // PopupMenu.
                if (room != null) {
                    ChatRoomMenuPopup(
                        room = room,
                        modifier = Modifier,
                        onInfoClick = {
                            analytics.sendEventMessenger("msg_chat_tool_profile_btn")
                            if (room.memState == "out") {
                                // A room whose memState is "out" gets an alert instead of opening
                                // the profile. Its dismiss handler returns dialogState to None.
                                dialogState = ChatRoomDialogState.Alert(
                                    AlertDialogModel(
                                        title = "예시회사",
                                        text = "해당 기업의 정보는 열람할 수 없습니다.",
                                        dismissText = "확인",
                                        onDismiss = { dialogState = ChatRoomDialogState.None }
                                    )
                                )
                            } else {
                                // The room is passed under the same "roomInfo" key that this
                                // screen reads from its own intent.
                                val intent = Intent(activity, CompanyProfileActivity::class.java)
                                intent.putExtra("roomInfo", viewModel.roomState.value)
                                launcher.launch(intent)
                                dialogState = ChatRoomDialogState.None
                            }
                        },
                        onBookmarkClick = {
                            if (room.bookmark != true) {
                                analytics.sendEventMessenger("msg_chat_tool_bmk_btn")
                            } else {
                                analytics.sendEventMessenger("msg_chat_tool_bmk_off_btn")
                            }
                            val memNo = room.receiveMemNo
                            val roomNo = room.chttRoomNo
                            val isBookmark = room.bookmark
                            if (memNo != null && roomNo != null && isBookmark != null) {
                                // The new value is the inverse of the current one, so false posts
                                // true. If member, room or bookmark is null, nothing is posted and
                                // the menu stays open.
                                viewModel.postProfileBookmark(
                                    targetMemNo = memNo,
                                    roomNo = roomNo,
                                    bookmark = !isBookmark
                                )
                                dialogState = ChatRoomDialogState.None
                            }
                        },
                        onBlockClick = {
                            if (room.block == true) {
                                // An already blocked member is handled at once with no
                                // confirmation. For an unblocked member, blockMember is called
                                // only from the confirm button of the alert below. Both paths make
                                // the same blockMember call.
                                analytics.sendEventMessenger("msg_chat_tool_block_off_btn")
                                viewModel.blockMember()
                                dialogState = ChatRoomDialogState.None
                            } else {
                                dialogState = ChatRoomDialogState.Alert(
                                    AlertDialogModel(
                                        title = "${room.profileName}님을 차단하시겠습니까?",
                                        text = activity.getString(R.string.msg_block_dialog_content),
                                        dismissText = "닫기",
                                        onDismiss = { dialogState = ChatRoomDialogState.None },
                                        confirmText = "차단하기",
                                        onConfirm = {
                                            analytics.sendEventMessenger("msg_chat_tool_block_btn")
                                            viewModel.blockMember()
                                            dialogState = ChatRoomDialogState.None
                                        },
                                    )
                                )
                            }
                        },
                        onHideClick = {
                            if (room.hide == true) {
                                // Un-hiding takes effect at once with hideRoom(false). Hiding a
                                // visible room needs confirmation, and only then calls
                                // hideRoom(true).
                                analytics.sendEventMessenger("msg_chat_tool_hide_off_btn")
                                viewModel.hideRoom(false)
                                dialogState = ChatRoomDialogState.None
                            } else {
                                dialogState = ChatRoomDialogState.Alert(
                                    AlertDialogModel(
                                        title = "채팅방을 숨기시겠습니까?",
                                        text = "기존 대화 이력은 [숨긴 메시지]에 보관되며, 이후 상대가 보낸 메시지는 푸시 및 알림톡으로 수신되지 않습니다.",
                                        dismissText = "취소",
                                        onDismiss = { dialogState = ChatRoomDialogState.None },
                                        confirmText = "확인",
                                        onConfirm = {
                                            analytics.sendEventMessenger("msg_chat_tool_hide_btn")
                                            viewModel.hideRoom(true)
                                            dialogState = ChatRoomDialogState.None
                                        },
                                    )
                                )
                            }
                        }
                    )
                }
            }
            is ChatRoomDialogState.Alert -> {
                // All fields come from the stored AlertDialogModel. Closing depends on the model's
                // own onDismiss and onConfirm, which the builders above set to reset dialogState
                // to None.
                MessengerAlertDialog(
                    title = dialog.model.title,
                    titleTextSize = dialog.model.titleTextSize,
                    text = dialog.model.text,
                    dismissText = dialog.model.dismissText,
                    confirmText = dialog.model.confirmText,
                    onDismiss = dialog.model.onDismiss,
                    onConfirm = dialog.model.onConfirm
                )
            }
            is ChatRoomDialogState.None -> {}
        }

        // The progress state is declared last inside the Box, so LoadingView is drawn over the
        // Scaffold and any dialog while it is shown.
        val showProgressDialog = viewModel.progressDialogVisibilityState.subscribeAsState(false)
        if (showProgressDialog.value) {
            LoadingView()
        }
    }
}

/**
 * Stateless layout that stacks the message list above the input area. weight(1f) gives the list
 * all the height the input area does not use. Callbacks are renamed on the way down: onLoadMore
 * fires on scrolling to the top, onReport on long click, onExternalBrowser as the message action,
 * and onAutoMessageLink as the message menu.
 */
@Composable
fun ChatRoomContent(
    list: List<GetMessageResponse.Data.Message>,
    myMemNo: Int,
    inputTextCondition: ChatRoomViewModel.InputTextCondition,
    profileState: ChatRoomViewModel.Profile,
    modifier: Modifier = Modifier,
    onLoadMore: () -> Unit = {},
    onOpenFullText: (GetMessageResponse.Data.Message) -> Unit = {},
    onExternalBrowser: (GetMessageResponse.Data.Message) -> Unit = {},
    onReport: (GetMessageResponse.Data.Message) -> Unit = { },
    onOpenCompanyProfile: () -> Unit = {},
    onSendMessage: (String) -> Unit = { },
    onAutoMessageLink: (GetMessageResponse.Data.Message) -> Unit = { },
    onInputFocus: (FocusState) -> Unit = { },
    prefDefault: PrefDefault?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ChatListContainer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            list = list,
            lastReadIndex = -1,
            profileState = profileState,
            onScrollToTop = onLoadMore,
            onMessageClick = onOpenFullText,
            onMessageLongClick = onReport,
            onMessageAction = onExternalBrowser,
            onRetryClick = onOpenCompanyProfile,
            onMessageMenu = onAutoMessageLink,
            prefDefault = prefDefault,
        )
        InputAreaContainer(
            inputTextCondition = inputTextCondition,
            onSendButtonClick = onSendMessage,
            onFocusChanged = onInputFocus,
        )
    }
}

/**
 * The preview shows three plain "normal" messages with a hint-only input condition, a default
 * Profile and a null prefDefault. Every callback keeps its no-op default.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFECF3FF
)
@Composable
fun ChatRoomContentPreview() {
    ChatRoomContent(
        list = mutableListOf(
            GetMessageResponse.Data.Message(
                chttMsgNo = 1L,
                chttMsgCnnt = "실례했습니다.",
                createDateTime = "2023-12-24 11:11:11",
                messageType = "normal",
            ),
            GetMessageResponse.Data.Message(
                chttMsgNo = 2L,
                chttMsgCnnt = "실례하십시요.",
                createDateTime = "2023-12-23 11:12:12",
                messageType = "normal",
            ),
            GetMessageResponse.Data.Message(
                chttMsgNo = 1L,
                chttMsgCnnt = "실례하겠습니다.",
                createDateTime = "2023-12-23 11:11:14",
                messageType = "normal",
            ),
        ),
        myMemNo = 1,
        inputTextCondition = ChatRoomViewModel.InputTextCondition(hint = "힌트"),
        profileState = ChatRoomViewModel.Profile(),
        prefDefault = null,
    )
}
