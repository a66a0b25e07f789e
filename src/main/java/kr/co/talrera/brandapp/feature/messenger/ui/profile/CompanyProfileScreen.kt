/*
 * Renders a company contact's messenger profile and lets the user block or unblock that contact.
 * CompanyProfileScreen turns the view model's RxJava streams (room, profile, schedule history,
 * errors and progress) into Compose state with subscribeAsState. It starts loading from lifecycle
 * events and passes plain values into the stateless CompanyProfileContent. ON_CREATE must hand the
 * intent's Room to initViewModel before the ON_RESUME loads can find a room number in the room
 * state. Blocking waits for a confirm dialog kept in local dialogState, while unblocking calls the
 * view model at once. formatHour turns an hour string into an AM/PM label for the chat-hours row.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.di.entry.getConst
import kr.co.talrera.brandapp.models.remote.response.messenger.ProfileResponse.ProfileResponseModel
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.models.remote.response.messenger.SuggestHistoryResponse.SuggestHistoryResponseModel
import kr.co.talrera.brandapp.libraries.framework.extensions.openWebViewActivity
import kr.co.talrera.brandapp.libraries.framework.di.getIntentProvider
import kr.co.talrera.brandapp.models.ui.AlertDialogModel
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.components.ComposableLifecycle
import kr.co.talrera.brandapp.models.ui.ErrorDialogState
import kr.co.talrera.brandapp.libraries.components.LoadingView
import kr.co.talrera.brandapp.libraries.components.RoundedText
import kr.co.talrera.brandapp.libraries.components.SpaceHorizontally
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.feature.messenger.ui.compose.MessengerAlertDialog
import kr.co.talrera.brandapp.libraries.components.compose.MessengerErrorDialog
import kr.co.talrera.brandapp.libraries.framework.di.getGAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.util.StringUtil

/**
 * Builds its whole layout from its parameters and keeps no state of its own beyond scroll
 * positions. The block button reports taps only through onBlockClick, so the caller decides what
 * blocking means.
 */
@Composable
fun CompanyProfileContent(
    profile: ProfileResponseModel,
    suggestHistory: SuggestHistoryResponseModel,
    blocked: Boolean,
    modifier: Modifier = Modifier,
    onBlockClick: () -> Unit = {}
) {
    val context = LocalContext.current
    // Only the exact string "out" counts as a departed member. That flag hides the tag, intro text
    // and block button, replaces most text with "-", and is passed to the image and company-info
    // views.
    val isOut = profile.memSt == "out"
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SpaceVertically(24.dp)
        // Company Profile Image
        CompanyProfileImage(profile.prilPhtoFullPath, profile.logoPath, isOut, Modifier.size(64.dp))
        // The name line below shows "알수없음" for a departed member, "-" for a null or blank prilNm,
        // and the name otherwise.
        SpaceVertically(12.dp)
        // 담당자 이름
        Text(
            text = if (isOut) "알수없음" else (profile.prilNm?.takeIf { it.isNotBlank() } ?: "-"),
            style = TextStyle(
                color = Color(0xFF373F57),
                fontSize = 18.dp.toSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = pretendardFamily,
                letterSpacing = -0.5.dp.toSp()
            )
        )
        // The company line falls back to "-" when the name is null or blank. The department line
        // that follows falls back to an empty string instead, so no placeholder character appears.
        SpaceVertically(4.dp)
        // 회사명
        Text(
            text = if (!isOut) (profile.company?.takeIf { it.isNotBlank() } ?: "-") else "-",
            style = TextStyle(
                color = Color(0xFF373F57),
                fontSize = 15.dp.toSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = pretendardFamily,
                letterSpacing = -0.5.dp.toSp()
            )
        )
        // 부서명
        Text(
            text = if (!isOut) (profile.bengNm?.takeIf { it.isNotBlank() } ?: "") else "",
            style = TextStyle(
                color = Color(0xFF373F57),
                fontSize = 14.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = pretendardFamily,
                letterSpacing = -0.5.dp.toSp()
            )
        )
        // 회사명 태그
        val companyTagText = profile.companyTagText
        // The tag chip appears only when the member is not out and companyTagText has non-blank
        // content. Its onClick does nothing, so the chip is display-only.
        if (!isOut && companyTagText.isNotBlank()) {
            SpaceVertically(6.dp)
            RoundedText(
                text = companyTagText,
                modifier = Modifier,
                style = TextStyle(
                    color = Color(0xFF5C667B),
                    fontSize = 13.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily,
                    letterSpacing = -0.5.dp.toSp()
                ),
                borderColor = Color(0xFFD7DCE5),
                contentPadding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
                onClick = {}
            )
        }
        SpaceVertically(26.dp)
        // 대화 가능 시간 row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "대화가능 시간",
                modifier = Modifier.width(107.dp),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = pretendardFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
            Text(
                text = if (!isOut) {
                    // A missing start or end hour defaults to "9" or "23". With a Korean default
                    // locale, both defaults give "오전 9시 ~ 오후 11시".
                    val start = formatHour(profile.chttPsblStrTime ?: "9")
                    val end = formatHour(profile.chttPsblEndTime ?: "23")
                    "$start ~ $end"
                } else {
                    "-"
                },
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
        }
        SpaceVertically(10.dp)
        // 답변 확률 row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "하루 내 확인율",
                modifier = Modifier.width(107.dp),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = pretendardFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
            // A null anwrRt counts as 0 and so shows the "not enough use" message. A converted
            // value of 50 or more prints the raw anwrRt followed by "%", so 72 becomes "72%" and
            // 49 shows the message. Any exception thrown while converting the value shows "-".
            val answerProbabilityText = if (!isOut) {
                try {
                    if ((profile.anwrRt?.toInt() ?: 0) >= 50) {
                        "${profile.anwrRt}%"
                    } else {
                        "표시될 만큼 서비스 이용이 충분하지 않았습니다."
                    }
                } catch (_: Exception) {
                    "-"
                }
            } else {
                "-"
            }
            Text(
                text = answerProbabilityText,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
        }
        SpaceVertically(24.dp)

        // 회사 소개
        if (!isOut && !profile.intdCnnt.isNullOrBlank()) {
            val scrollState2 = rememberScrollState(0)
            // Plain spaces become U+00A0 no-break spaces before StringUtil.fromHtml runs. Because
            // of that, the Text cannot wrap a line at those positions.
            val intdCntStr = StringUtil.fromHtml(
                profile.intdCnnt!!.replace(" ", "\u00A0")
            ).toString()
            // The intro box has a fixed 154dp height and its own scroll state, so long text
            // scrolls inside the box while the outer column scrolls separately.
            val paddingModifier = Modifier
                .fillMaxWidth()
                .height(154.dp)
                .padding(horizontal = 20.dp)
                .verticalScroll(scrollState2)
            Text(
                text = intdCntStr,
                modifier = paddingModifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The length test uses the converted display string, not the raw field; at 200
                    // characters or fewer a tap does nothing. The detail screen receives the raw,
                    // unconverted intdCnnt under the "intdCnnt" key.
                    if (intdCntStr.length > 200) {
                        val intent = Intent(context, CompanyIntroduceDetailActivity::class.java).apply {
                            putExtra("intdCnnt", profile.intdCnnt!!)
                        }
                        context.startActivity(intent)
                    }
                },
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
        } else {
            Text(
                text = "소개가 없습니다.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
        }
        SpaceVertically(24.dp)

        // 일정
        val suggests = suggestHistory.suggests
        // This section is composed only for a non-null, non-empty list. That guarantees
        // suggests.first() below has an element, and the blue counter shows the full list size.
        if (!suggests.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "일정",
                    style = TextStyle(
                        color = Color(0xFF373F57),
                        fontSize = 15.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = pretendardFamily,
                        letterSpacing = -0.5.dp.toSp()
                    )
                )
                SpaceHorizontally(2.dp)
                Text(
                    text = "${suggests.size}",
                    style = TextStyle(
                        color = Color(0xFF4876EF),
                        fontSize = 15.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = pretendardFamily,
                        letterSpacing = -0.5.dp.toSp()
                    )
                )
                Spacer(Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .size(
                            width = 50.dp,
                            height = 20.dp
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Each tap on the arrow logs the analytics event first. It then opens
                            // ScheduleActivity with the whole suggestion list under the "suggests"
                            // key.
                            context.getGAFabricAnalytics().sendEventMessenger("msg_profile_com_schedule_more_btn")
                            val intent = Intent(context, ScheduleActivity::class.java).apply {
                                putExtra("suggests", suggestHistory.suggests as Serializable)
                            }
                            context.startActivity(intent)
                        },
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_right_arrow_company_schedule),
                        contentDescription = ""
                    )
                }
            }
            SpaceVertically(8.dp)
            // Only the first suggestion is previewed here; the rest are reachable only through the
            // arrow button.
            FirstSuggestView(
                suggest = suggests.first(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(70.dp)
            )
        }
        SpaceVertically(32.dp)

        // Divider
        Divider(color = Color(0xFFEAEDF4))
        SpaceVertically(24.dp)

        // CompanyInfoView
        CompanyInfoView(
            noInfo = isOut,
            profile = profile,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The analytics event is sent on every tap. The web view opens only when csn
                    // is non-null and the context is an Activity, at WEB_BASE_URL plus the
                    // company-info path, with csn as a query parameter.
                    context.getGAFabricAnalytics().sendEventMessenger("msg_profile_com_cominfo_btn")
                    profile.csn?.let { csn ->
                        (context as? Activity)?.openWebViewActivity(
                            context.getIntentProvider().getWebviewActivityIntent(context),
                            "${getConst(context).WEB_BASE_URL}/job-search/company-info-view?csn=$csn"
                        )
                    }
                }
        )
        SpaceVertically(32.dp)

        // BlockCompanyButton
        if (!isOut) {
            BlockCompanyButton(
                isBlocked = blocked,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 20.dp),
                onClick = { onBlockClick() }
            )
            SpaceVertically(32.dp)
        }
    }
}

/**
 * Preview with fixed sample data and blocked set to false. memSt is left at the model's default,
 * so whether the "out" layout appears depends on that default.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xffffffff,
    widthDp = 360,
    heightDp = 1280
)
@Composable
fun CompanyProfileContentPreview() {
    CompanyProfileContent(
        profile = ProfileResponseModel(
            intdCnnt = "자기소개소기자",
            prilNm = "prilNm",
            bengNm = "bengNm",
            company = "company",
            companyTags = listOf("tag002")
        ),
        suggestHistory = SuggestHistoryResponseModel(
            suggests = listOf(
                SuggestHistoryResponseModel.Suggest(
                    titleText = "포지션 제안 요청이 도착했습니다.",
                    regDt = "2023-03-28 08:44:29",
                    answerDt = "2023-04-30 08:44:29",
                    inflowText = "포지션 제안 요청이 도착했습니다.",
                    statusText = "수락"
                )
            )
        ),
        blocked = false,
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Screen entry point. It needs a Room Serializable under the "roomInfo" intent extra and must run
 * inside a BaseComposeActivity.
 */
@Composable
fun CompanyProfileScreen(
    viewModel: CompanyProfileViewModel,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The cast fails with ClassCastException if this screen is hosted by any other context
        // type.
        val context = LocalContext.current as BaseComposeActivity

        // Until roomState emits, the screen works from an empty Room(), so every id below is null
        // at first.
        val room = viewModel.roomState.subscribeAsState(initial = Room())
        // Holds receiveMemNo as an Int, or -1 when it is null. It is recomputed only when the room
        // state changes.
        val roomNo = remember { derivedStateOf { room.value.receiveMemNo?.toInt() ?: -1 } }
        // A null block flag counts as not blocked.
        val blocked = remember { derivedStateOf { room.value.block ?: false } }

        // Kept with remember, not rememberSaveable, so an open confirm dialog is lost on
        // configuration change.
        var dialogState: CompanyProfileDialogState by remember { mutableStateOf(CompanyProfileDialogState.None) }

        ComposableLifecycle { _, event ->
            when (event) {
                // The cast to Room is non-nullable, so a missing "roomInfo" extra throws here.
                // initViewModel must run first, because the ON_RESUME loads read ids from the room
                // state it feeds.
                Lifecycle.Event.ON_CREATE -> {
                    context.getGAFabricAnalytics().sendEventMessenger("msg_profile_com")
                    val extra = context.intent.getSerializableExtra("roomInfo") as Room
                    viewModel.initViewModel(extra)
                }
                Lifecycle.Event.ON_RESUME -> {
                    // Both requests repeat on every resume, but only while the current room has a
                    // chttRoomNo. The profile call takes it as a Long, the history call converts
                    // it back to Int, and both get roomNo, which may be -1.
                    room.value.chttRoomNo?.toLong()?.let { chttRoomNo ->
                        viewModel.getMemberProfileInfo(chttRoomNo, roomNo.value)
                        viewModel.getSuggestHistory(
                            roomNo.value,
                            chttRoomNo.toInt()
                        )
                    }
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // Lets the view model release its resources when the activity is destroyed.
                    viewModel.onDestroy()
                }
                else -> {}
            }
        }

        // Both streams start from empty models, so the first frames render placeholder text until
        // responses arrive.
        val profile = viewModel.getMessengerCompanyInfo.subscribeAsState(initial = ProfileResponseModel())
        val suggestHistory = viewModel.suggestHistoryResponseModel.subscribeAsState(initial = SuggestHistoryResponseModel())

        // The back arrow in the app bar finishes the hosting activity.
        Scaffold(modifier = modifier.fillMaxSize(), topBar = {
            CompanyProfileAppBar("정보 보기", onBackClick = { context.finish() })
        }, containerColor = Color.White, content = { paddingValues ->
            CompanyProfileContent(
                profile.value!!,
                suggestHistory.value!!,
                blocked.value,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                onBlockClick = {
                    if (!blocked.value) {
                        // Not yet blocked: log the event and open a confirm dialog instead of
                        // blocking right away.
                        context.getGAFabricAnalytics().sendEventMessenger("msg_profile_com_block_btn")
                        val profileValue = profile.value
                        // If prilNm is null, string interpolation writes "null" into the title.
                        dialogState = CompanyProfileDialogState.Alert(
                            AlertDialogModel(
                                title = "${profileValue?.prilNm}님을 차단하시겠습니까?",
                                text = context.getString(R.string.msg_block_dialog_content),
                                dismissText = "닫기",
                                onDismiss = { dialogState = CompanyProfileDialogState.None },
                                confirmText = "차단하기",
                                onConfirm = {
                                    val receiveMemNo = room.value.receiveMemNo
                                    val chttRoomNo = room.value.chttRoomNo
                                    if (receiveMemNo != null && chttRoomNo != null) {
                                        // Ids are read when the user confirms, not when the dialog
                                        // opens, and blockMember is skipped if either is null. The
                                        // dialog closes in both cases. The button changes only
                                        // once roomState emits a new block value.
                                        viewModel.blockMember(receiveMemNo.toInt(), chttRoomNo.toInt(), true)
                                    }
                                    dialogState = CompanyProfileDialogState.None
                                }
                            )
                        )
                    } else {
                        // Already blocked: log the event and unblock immediately, with no
                        // confirmation step.
                        context.getGAFabricAnalytics().sendEventMessenger("msg_profile_com_block_off_btn")
                        val receiveMemNo = room.value.receiveMemNo
                        val chttRoomNo = room.value.chttRoomNo
                        if (receiveMemNo != null && chttRoomNo != null) {
                            // Needs both ids, just like blocking; if either is null the tap only
                            // logs analytics.
                            viewModel.blockMember(receiveMemNo.toInt(), chttRoomNo.toInt(), false)
                        }
                    }
                }
            )
        })

        // While dialogState holds Alert, the dialog is composed from its stored model; setting
        // None in onDismiss or onConfirm removes it on the next recomposition.
        when (val state = dialogState) {
            is CompanyProfileDialogState.Alert -> {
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
            CompanyProfileDialogState.None -> {}
        }

        val errorDialogState = viewModel.errorDialogState.subscribeAsState(initial = ErrorDialogState.None)
        // Composed whenever the view model's error stream last emitted Error; the dialog
        // disappears only when it emits None.
        when (val state = errorDialogState.value) {
            is ErrorDialogState.Error -> {
                val model = state.model
                // buttonAction runs onRetry. retryButtonAction runs onClose and then finishes the
                // activity, but only if the host is a CompanyProfileActivity.
                MessengerErrorDialog(
                    message = model.message,
                    buttonAction = model.onRetry,
                    retryButtonAction = {
                        model.onClose()
                        (context as? CompanyProfileActivity)?.finish()
                    }
                )
            }
            ErrorDialogState.None -> {}
        }

        // LoadingView is composed last in the Box, so it sits on top of the Scaffold content while
        // the progress stream is true.
        val isProgressVisible = viewModel.progressDialogVisibilityState.subscribeAsState(initial = false)
        if (isProgressVisible.value) {
            LoadingView()
        }
    }
}

/**
 * Parses hourStr with pattern "HH" and formats the result as "aa h시" in the default locale. With a
 * Korean locale, "13" gives "오후 1시". The formatters are lenient by default, so "25" rolls over to
 * "오전 1시". Because "h" runs 1–12, midnight would read "오전 12시"; the check below rewrites it to "오전
 * 0시", a match that only works when the locale's AM marker is "오전". Text that cannot be parsed,
 * such as "abc", throws and falls back to "오전 9시".
 */
private fun formatHour(hourStr: String): String {
    return try {
        val inputFormat = SimpleDateFormat("HH", Locale.getDefault())
        val date = inputFormat.parse(hourStr)
        if (date != null) {
            val outputFormat = SimpleDateFormat("aa h시", Locale.getDefault())
            var formatted = outputFormat.format(date)
            if (formatted == "오전 12시") formatted = "오전 0시"
            formatted
        } else {
            "오전 9시"
        }
    } catch (_: Exception) {
        "오전 9시"
    }
}
