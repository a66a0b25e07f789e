/*
 * Builds a screen for reporting a chat message. DeclareScreen connects a DeclareViewModel's RxJava
 * streams to Compose state, and DeclareContent draws the list of reason options, a text input area
 * and the submit button. The selected reason code flows down from viewModel.selectedCodeState and
 * goes back up through setSelectedState. Typed text is held in saveable state in DeclareScreen,
 * and it is passed with the selected-code state to SubmitDeclareAction for the submit click.
 * Alert, error and loading overlays are drawn after the Scaffold in the same Box, so they appear
 * above the form.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

import android.view.ViewTreeObserver
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel
import kr.co.talrera.brandapp.feature.messenger.ui.compose.MessengerAlertDialog
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.components.CenterTextAppBar
import kr.co.talrera.brandapp.libraries.components.ComposableLifecycle
import kr.co.talrera.brandapp.libraries.components.CompositeDisposableEffect
import kr.co.talrera.brandapp.libraries.components.LoadingView
import kr.co.talrera.brandapp.libraries.components.RoundedTextButton
import kr.co.talrera.brandapp.libraries.components.compose.MessengerErrorDialog
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.libraries.framework.di.getIntentProvider
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.ui.ErrorDialogState
import kr.co.talrera.brandapp.ui.messenger.chatroom.declare.DeclareActivity

/**
 * Draws the full report screen around DeclareContent and owns the state that outlives
 * recomposition: the reported message, the typed reason and the alert dialog state. The host must
 * be a BaseComposeActivity, because the context is cast to that type and a different host throws
 * ClassCastException.
 */
@Composable
fun DeclareScreen(
    viewModel: DeclareViewModel,
    preferences: PrefDefault,
    analytics: GAFabricAnalytics,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        val activity = LocalContext.current as BaseComposeActivity
        val webviewIntent = LocalContext.current.getIntentProvider().getWebviewActivityIntent(LocalContext.current)
        // The message is read from the activity intent extra "message" once, and rememberSaveable
        // keeps it when the activity is recreated.
        val message = rememberSaveable {
            mutableStateOf(activity.intent?.getSerializableExtra("message") as GetMessageResponse.Data.Message)
        }
        // MutableState is handed to SubmitDeclareAction, so that action can change which dialog
        // the block below shows.
        val alertDialogState = remember { mutableStateOf<DeclareDialogState>(DeclareDialogState.None) }

        // Ties the view model to the lifecycle events: initViewModel runs on ON_CREATE and
        // onDestroy runs on ON_DESTROY. All other events are ignored.
        ComposableLifecycle { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> viewModel.initViewModel()
                Lifecycle.Event.ON_DESTROY -> viewModel.onDestroy()
                else -> Unit
            }
        }

        // The response closes the screen on success and toasts the failure reason otherwise. The
        // subscription is added to the composite so it is disposed together with the effect.
        CompositeDisposableEffect { compositeDisposable ->
            val disposable = viewModel.postMessageDeclareResponseState
                .subscribe(DeclareResponseConsumer(activity))
            compositeDisposable += disposable
        }

        Scaffold(
            modifier = modifier.fillMaxSize(),
            topBar = {
                CenterTextAppBar(
                    "신고하기",
                    { activity.finish() }
                )
            },
            containerColor = Color(0xFFFFFFFF)
        ) { paddingValues ->
            val selectedCodeState = viewModel.selectedCodeState.subscribeAsState(initial = -1)
            // The stream starts at -1 until it emits. DeclareContent treats -1 as "nothing
            // chosen", so the button is muted until a reason is picked.
            val selectedCode by selectedCodeState
            // The reason text is saveable, so it survives activity recreation. The MutableState
            // itself, not a copy of its text, is passed to SubmitDeclareAction, so the action
            // reads what is typed at the moment of the click.
            val etReason = rememberSaveable { mutableStateOf("") }

            // SubmitDeclareAction gets State objects rather than plain values, so the click
            // handler sees the current selection and text instead of what they were when this
            // composition ran.
            DeclareContent(
                selectedCode = selectedCode,
                onSelectedChange = { viewModel.setSelectedState(it) },
                declareText = etReason.value,
                onDeclareTextChange = { etReason.value = it },
                onDeclareButtonClick = SubmitDeclareAction(analytics, viewModel, activity, preferences, webviewIntent, alertDialogState, etReason, message, selectedCodeState),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            )
        }

        // An Alert state draws a MessengerAlertDialog built from its model. None draws nothing,
        // and that is also the starting value.
        when (val dialogState = alertDialogState.value) {
            is DeclareDialogState.Alert -> {
                val model = dialogState.model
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
            DeclareDialogState.None -> Unit
        }

        val errorDialogState by viewModel.errorDialogState.subscribeAsState(initial = ErrorDialogState.None)
        // The error state comes from the view model's stream, starts at None, and an Error shows
        // MessengerErrorDialog.
        when (val state = errorDialogState) {
            is ErrorDialogState.Error -> {
                val model = state.model
                // The onRetry callback goes to buttonAction. retryButtonAction runs onClose and
                // then finishes the activity, but it finishes only when the host is a
                // DeclareActivity.
                MessengerErrorDialog(
                    message = model.message,
                    buttonAction = model.onRetry,
                    retryButtonAction = {
                        model.onClose.invoke()
                        if (activity is DeclareActivity) {
                            activity.finish()
                        }
                    }
                )
            }
            ErrorDialogState.None -> Unit
        }

        // LoadingView is the last child of the Box, so while progress is true it is drawn above
        // the form and above both dialogs.
        val isProgress by viewModel.progressDialogVisibilityState.subscribeAsState(initial = false)
        if (isProgress) {
            LoadingView()
        }
    }
}

/**
 * Draws the stateless form. The caller supplies the selected code and the text, and gets every
 * change back through the callbacks. A scrollable upper column holds the options and the input,
 * and a fixed lower column holds the notice and the button.
 */
@Composable
fun DeclareContent(
    selectedCode: Int,
    onSelectedChange: (Int) -> Unit,
    declareText: String,
    onDeclareTextChange: (String) -> Unit,
    onDeclareButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // A tap anywhere in the outer column hides the software keyboard. Taps that a child handles
    // itself, such as a radio row, are handled by that child.
    val hideKeyboard = Modifier.pointerInput(Unit) {
        detectTapGestures(onTap = { keyboardController?.hide() })
    }
    val scrollState = rememberScrollState()
    val scrollScope = rememberCoroutineScope()   // 스크롤용 CoroutineScope

    // Code 109 is the option whose label asks the user to write another reason. Only that choice
    // makes the typed text count toward enabling the button.
    val isReasonSelected = selectedCode == 109

    Column(
        modifier = modifier.then(hideKeyboard),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this scrolling column all the height the bottom column leaves free, so
        // the notice and the button stay pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // Each row passes its own code to onSelectedChange. With indication set to null, a tap
            // shows no ripple, and only the radio image swaps between on and off.
            radioOptions.forEach { option ->
                val interactionSource = remember { MutableInteractionSource() }
                val selected = option.first == selectedCode

                Row(
                    modifier = Modifier
                        .selectable(
                            selected = selected,
                            interactionSource = interactionSource,
                            indication = null,
                            role = null,
                            onClick = { onSelectedChange(option.first) }
                        )
                        .padding(horizontal = 20.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(
                            id = if (option.first == selectedCode) R.drawable.ic_radio_on else R.drawable.ic_radio_off
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )
                    Text(
                        text = option.second,
                        modifier = Modifier.padding(start = 8.dp),
                        style = TextStyle(
                            color = Color(0xFF3A3A3A),
                            fontSize = 16.dp.toSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = pretendardFamily
                        )
                    )
                    // Only code 108 gets the tooltip icon, and each such row keeps its own
                    // visibility flag.
                    if (option.first == 108) {
                        var tooltipVisible by remember { mutableStateOf(false) }
                        Box(
                            contentAlignment = Alignment.TopStart // 아이콘은 좌측 상단에, 메뉴는 그 아래로
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.img_call_tooltip),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 4.dp)
                                    .size(18.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { tooltipVisible = !tooltipVisible }
                            )

                            // DropdownMenu is used as a tooltip here. It closes when the user taps
                            // outside it (onDismissRequest) or taps anywhere on its content row.
                            DropdownMenu(
                                expanded = tooltipVisible,
                                onDismissRequest = { tooltipVisible = false }
                            ) {
                                Row(
                                    modifier = Modifier.clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { tooltipVisible = false },
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = "불법촬영물 등 유통신고는 전기통신사업법\n시행령에 따라 신고인의 개인정보 수집•이용 동의와 신고사유 등 신고서 제출이 필요합니다.",
                                        modifier = Modifier.padding(
                                            start = 16.dp,
                                            top = 8.dp,
                                            bottom = 8.dp
                                        ),
                                        style = TextStyle(
                                            color = Color(0xFF5C667B),
                                            fontSize = 15.dp.toSp(),
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = pretendardFamily
                                        )
                                    )
                                    // The close image has no click handler of its own. A tap on it
                                    // closes the tooltip through the enclosing Row's clickable.
                                    Image(
                                        painter = painterResource(id = R.drawable.ico_tooltip_back_close),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(top = 0.dp, end = 8.dp)
                                            .size(12.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            val view = LocalView.current
            // The listener is keyed to the current view and removed in onDispose, so it stops
            // firing once this content leaves the composition.
            DisposableEffect(view) {
                // 키보드가 보이면 입력 영역 쪽으로 스크롤
                val listener = ViewTreeObserver.OnGlobalLayoutListener {
                    // If the root insets are unavailable, the keyboard is treated as visible and
                    // the list scrolls anyway. While the keyboard is visible, every global layout
                    // pass scrolls to maxValue again, which brings the input area at the bottom
                    // into view.
                    val imeVisible = ViewCompat.getRootWindowInsets(view)
                        ?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
                    if (imeVisible) {
                        scrollScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                    }
                }
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
            }

            // isReasonSelected is passed along so the input area can tell whether the free-text
            // option (109) is the current choice.
            DeclareInputArea(
                declareText,
                { onDeclareTextChange(it) },
                isReasonSelected,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp)
                    .border(1.dp, Color(0xFFD7DCE5), RoundedCornerShape(4.dp))
            )
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = "신고정보는 상대방에게 노출되지 않습니다.",
                style = TextStyle(
                    color = Color(0xFF5C667B),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily
                )
            )

            Spacer(modifier = Modifier.height(12.dp))
            // The button is muted when nothing is chosen, or when 109 is chosen and the text is
            // blank. For example: -1 gives muted; 109 with "   " gives muted; 109 with "abc" gives
            // blue; 101 with empty text gives blue. Both branches pass the same
            // onDeclareButtonClick, and only the colors differ.
            if (selectedCode == -1 || (isReasonSelected && declareText.isBlank())) {
                RoundedTextButton(
                    text = "신고하기",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                        .height(48.dp),
                    textStyle = TextStyle(
                        color = Color(0xFFB4C0D3),
                        fontSize = 16.dp.toSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = pretendardFamily
                    ),
                    borderColor = Color(0xFFD7DCE5),
                    backgroundColor = Color(0xFFD7DCE5),
                    pressedFontColor = Color(0xFFB4C0D3),
                    onClick = onDeclareButtonClick
                )
            } else {
                RoundedTextButton(
                    text = "신고하기",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                        .height(48.dp),
                    textStyle = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 16.dp.toSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = pretendardFamily
                    ),
                    borderColor = Color(0xFF4876EF),
                    backgroundColor = Color(0xFF4876EF),
                    pressedFontColor = Color(0xFFFFFFFF),
                    onClick = onDeclareButtonClick
                )
            }
        }
    }
}

/**
 * Each pair holds the code sent to onSelectedChange and the label shown for it. Rows appear in
 * list order, not code order, so 102 is shown above 101.
 */
val radioOptions: List<Pair<Int, String>> = listOf(
    102 to "홍보, 영리목적, 상업성 콘텐츠",
    101 to "욕설, 비방, 차별, 혐오",
    103 to "성희롱, 음란, 성적/외설적 메시지",
    104 to "도배, 스팸",
    105 to "불필요한 개인정보 요구",
    108 to "불법 촬영물 등 유통 신고",
    109 to "다른 신고 사유 작성하기"
)


/**
 * Code 3 matches no entry in radioOptions, so every radio image shows off. Because 3 is neither -1
 * nor 109, the button renders in the blue active style.
 */
@Composable
@Preview(widthDp = 360, heightDp = 640, showBackground = true, backgroundColor = 0xFFFFFFFF)
fun DeclareContentPreview() {
    DeclareContent(
        selectedCode = 3,
        onSelectedChange = { /* preview no-op */ },
        declareText = "",
        onDeclareTextChange = { /* preview no-op */ },
        onDeclareButtonClick = { /* preview no-op */ },
        modifier = Modifier.fillMaxSize()
    )
}
