/*
 * Renders the messenger profile settings screen and connects it to a view model through RxJava
 * streams. ProfileScreen reads the loaded profile, the editable start hour, end hour and
 * introduction text, the save result, error and progress streams as Compose state, and passes
 * plain values and callbacks into ProfileContent. ProfileContent draws the profile summary, the
 * editable fields and the save button. It reports edits back through callbacks, which
 * ProfileScreen pushes into the view model's subjects. The save button is enabled only when the
 * edited values differ from the loaded profile, and dialogs driven by a shared state holder and
 * the view model's error stream are drawn on top of the scaffold.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.DropdownMenu
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.feature.messenger.ui.compose.MessengerAlertDialog
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.components.CenterTextAppBar
import kr.co.talrera.brandapp.libraries.components.ComposableKeyboardOpenEvent
import kr.co.talrera.brandapp.libraries.components.ComposableLifecycle
import kr.co.talrera.brandapp.libraries.components.CompositeDisposableEffect
import kr.co.talrera.brandapp.libraries.components.LoadingView
import kr.co.talrera.brandapp.libraries.components.RoundedImage
import kr.co.talrera.brandapp.libraries.components.RoundedText
import kr.co.talrera.brandapp.libraries.components.SpaceHorizontally
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import kr.co.talrera.brandapp.libraries.components.getPretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.libraries.components.compose.MessengerErrorDialog
import kr.co.talrera.brandapp.libraries.framework.common.emoji.EmojiUtils
import kr.co.talrera.brandapp.libraries.framework.di.getGAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.di.getIntentProvider
import kr.co.talrera.brandapp.libraries.framework.extensions.openWebViewActivity
import kr.co.talrera.brandapp.models.remote.response.messenger.ProfileResponse
import kr.co.talrera.brandapp.models.ui.ErrorDialogState
import kr.co.talrera.brandapp.feature.messenger.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Stateless body of the profile screen: the caller owns the profile, the start and end hours and
 * the introduction text, and each change comes back only through the matching callback. The only
 * local state is the tooltip menu flag. The career, job and proposal rows hand clicks to the
 * caller. The name and the edit link open the web view themselves, using baseUrl.
 */
@Composable
fun ProfileContent(
    profile: ProfileResponse.ProfileResponseModel,
    modifier: Modifier = Modifier,
    onCareerModifyButtonClick: () -> Unit,
    onJobCategoryButtonClick: () -> Unit,
    onResumePublicModifyButtonClick: () -> Unit,
    startTime: Int,
    onStartTimeSelect: (Int) -> Unit,
    endTime: Int,
    onEndTimeSelect: (Int) -> Unit,
    introduce: String,
    onIntroduceChange: (String) -> Unit,
    isModifyEnabled: Boolean,
    onModifyButtonClick: () -> Unit,
    baseUrl: String = "",
) {
    val context = LocalContext.current
    // Analytics and the web view intent are both read from the current context. The intent is
    // fetched again on every recomposition and is only used when a link is tapped.
    val gaFabricAnalytics = LocalContext.current.getGAFabricAnalytics()
    val intent = LocalContext.current.getIntentProvider().getWebviewActivityIntent(LocalContext.current)
    // Open flag for the response-rate tooltip. Remember keeps it across recompositions; it starts
    // closed each time this composable enters composition.
    var menuExpand by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        SpaceVertically(12.dp * 2)

        RoundedImage(
            model = profile.prilPhtoFullPath,
            placeholder = R.drawable.ic_profile_64,
            modifier = Modifier.size(64.dp),
            color = Color(0xFFE0E7F0)
        )

        SpaceVertically(12.dp)

        Text(
            text = profile.prilNm ?: "",
            style = TextStyle(
                fontSize = 18.dp.toSp(), fontWeight = FontWeight.Bold,
                fontFamily = getPretendardFamily(), color = Color(0xFF373F57)
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ) {
                // With a resume index the link goes to that resume's edit page; without one it
                // goes to the resume page in need_login mode. For example, resIdx 42 gives
                // "$baseUrl/member/resume/edit?res_idx=42".
                val url = if (profile.resIdx != null) {
                    "$baseUrl/member/resume/edit?res_idx=${profile.resIdx}"
                } else "$baseUrl/resume?appmode=need_login"

                ((context as? Activity)?.let {
                    // Runs only when the context is an Activity; otherwise the safe cast yields
                    // null and the tap does nothing.
                    it.openWebViewActivity(
                        intent,
                        url,
                        "slide"
                    )
                })
            }
        )

        SpaceVertically(8.dp)

        Text(
            text = "정보 수정 > ",
            style = TextStyle(
                fontSize = 14.dp.toSp(), fontWeight = FontWeight.Normal,
                fontFamily = getPretendardFamily(), color = Color(0xFF4876EF)
            ),
            modifier = Modifier.clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }) {

                // Only this link logs an analytics event. Tapping the name opens the same URL
                // without one.
                gaFabricAnalytics.sendEventMessenger("msg_profile_basic_btn")
                val url = if (profile.resIdx != null) {
                    "$baseUrl/member/resume/edit?res_idx=${profile.resIdx}"
                } else "$baseUrl/resume?appmode=need_login"

                ((context as? Activity)?.let {
                    it.openWebViewActivity(
                        intent,
                        url,
                        "slide"
                    )
                })

            }
        )

        SpaceVertically(12.dp * 2)

        // List Items
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }) {
                    onCareerModifyButtonClick.invoke()
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "경력",
                style = TextStyle(
                    fontSize = 15.dp.toSp(), fontWeight = FontWeight.Bold,
                    fontFamily = getPretendardFamily(), color = Color(0xFF373F57)
                )
            )

            val careerCode = profile.careerCode
            // The career code 1 wins over any month count and shows the newcomer label. A null
            // career shows the prompt to set it. Any other value is a total in months.
            val careerText = if (careerCode == 1)
                "신입"
            else if (profile.career == null) {
                "경력을 설정해주세요"
            } else {
                // The month total is split into years and remaining months. For example, 14 gives
                // year 1 and month 2, and 24 gives year 2 and month 0.
                val year = profile.career?.div(12) ?: 0
                val month = profile.career?.rem(12)

                // A total of zero months is shown with the same newcomer label as careerCode 1.
                if (year == 0 && month == 0) {
                    "신입"
                } else {
                    val temp = StringBuilder()
                    if (year > 0) {
                        // Years are shown only when at least one full year exists, so 14 becomes
                        // "총 1년 2개월" and 5 becomes "총 5개월". Month 0 is still printed after a year,
                        // so 24 becomes "총 2년 0개월".
                        temp.append("총 ").append(year).append("년 ").append(month)
                    } else {
                        temp.append("총 ").append(month)
                    }
                    temp.append("개월")
                    temp.toString()
                }
            }

            Text(
                text = "$careerText > ",
                modifier = Modifier,
                style = TextStyle(
                    fontSize = 14.dp.toSp(), fontWeight = FontWeight.Normal,
                    fontFamily = getPretendardFamily(), color = Color(0xFF4876EF)
                )
            )
        }
        SpaceVertically(16.dp)

        // List Items
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }) {
                    onJobCategoryButtonClick.invoke()
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "희망 직무",
                style = TextStyle(
                    fontSize = 15.dp.toSp(), fontWeight = FontWeight.Bold,
                    fontFamily = getPretendardFamily(), color = Color(0xFF373F57)
                )
            )

            // A missing main category shows the prompt. With a count of 3 the text becomes "<main>
            // 외 2건", because the main category is excluded from the extra count. A count of 1 or
            // less shows the main name alone.
            val jobText = if (profile.mainJobCategoryName == null) {
                "직무를 설정해주세요"
            } else {
                if (profile.jobCategoryCount > 1) {
                    "${profile.mainJobCategoryName} 외 ${profile.jobCategoryCount - 1}건"
                } else {
                    "${profile.mainJobCategoryName}"
                }
            }

            Text(
                text = "$jobText > ",
                modifier = Modifier,
                style = TextStyle(
                    fontSize = 14.dp.toSp(), fontWeight = FontWeight.Normal,
                    fontFamily = getPretendardFamily(), color = Color(0xFF4876EF)
                )
            )
        }
        SpaceVertically(16.dp)

        // List Items
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }) {
                    onResumePublicModifyButtonClick.invoke()
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "제안받기 상태", style = TextStyle(
                    fontSize = 15.dp.toSp(), fontWeight = FontWeight.Bold,
                    fontFamily = getPretendardFamily(), color = Color(0xFF373F57)
                )
            )

            val openStatsCode = profile.openStatsCode

            // Codes 1 and 2 both count as accepting proposals. Any other code, including null,
            // shows the not-accepting label.
            val openText = if (openStatsCode == 1 || openStatsCode == 2) {
                "포지션 제안 받는 중"
            } else {
                "포지션 제안 받지 않음"
            }
            Text(
                text = "${openText} > ",
                modifier = Modifier,
                style = TextStyle(
                    fontSize = 14.dp.toSp(), fontWeight = FontWeight.Normal,
                    fontFamily = getPretendardFamily(), color = Color(0xFF4876EF)
                )
            )
        }
        SpaceVertically(12.dp)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .background(Color(0xFFF8FAFC), RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center
        ) {

            Text(
                text = "포지션 제안받기로 설정하면 채용담당자에게\n새로운 포지션 제안을 받을 수 있는 확률이 높아져요!",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 7.dp, end = 7.dp, top = 16.dp, bottom = 16.dp),
                style = TextStyle(
                    fontSize = 13.dp.toSp(), fontWeight = FontWeight.Normal,
                    fontFamily = getPretendardFamily(), color = Color(0xFF373F57),
                ),
            )

        }

        SpaceVertically(16.dp)

        val useAgreDt = profile.useAgreDt
        // Reformats the consent date from dash-separated to dot-separated year, month and day in
        // the default locale. A null date, a parse failure or a format failure all leave the label
        // with an empty date.
        val formattedUseAgreDt = if (useAgreDt != null) {
            val inputDate =
                try {
                    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    // DateFormat.parse(String) only needs the start of the text to match the
                    // pattern, so trailing content such as a time is ignored rather than rejected.
                    formatter.parse(useAgreDt)
                } catch (e: Exception) {
                    null
                }

            // A null result from parsing skips formatting. The inner and outer elvis both fall
            // back to an empty string, so the label never shows null.
            inputDate?.let {
                try {
                    val formatter = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                    formatter.format(it)
                } catch (e: Exception) {
                    null
                } ?: ""
            } ?: ""
        } else ""

        Text(
            text = "서비스 이용 동의 : $formattedUseAgreDt",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            style = TextStyle(
                fontSize = 14.dp.toSp(), fontWeight = FontWeight.Normal,
                fontFamily = getPretendardFamily(), color = Color(0xFF5C667B)
            ),
        )

        SpaceVertically(16.dp)

        Divider(
            thickness = 8.dp,
            color = Color(0xFFF4F6FA)
        )

        SpaceVertically(16.dp)

        Text(
            text = "대화 가능 시간",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            style = TextStyle(
                fontSize = 15.dp.toSp(), fontWeight = FontWeight.Bold,
                fontFamily = getPretendardFamily(), color = Color(0xFF373F57)
            )
        )

        SpaceVertically(12.dp)

        // Hours are passed through unchanged. The picker's choices go straight to the caller's
        // callbacks, which own the stored values.
        ProfileStartEndTimePicker(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            startTime,
            { onStartTimeSelect(it) },
            endTime,
            { onEndTimeSelect(it) }
        )

        SpaceVertically(12.dp)

        // Emojis are stripped before the text reaches the caller, so the state the caller holds,
        // and later saves, is the filtered string.
        ProfileInputArea(
            text = introduce,
            onTextChange = { onIntroduceChange.invoke(EmojiUtils.removeEmojis(it)) },
            modifier = Modifier
                .fillMaxWidth()
                .height(172.dp)
                .padding(horizontal = 20.dp)
                .border(
                    width = 1.dp,
                    color = Color(0xFFD7DCE5),
                    shape = RoundedCornerShape(4.dp)
                )
        )

        SpaceVertically(16.dp)

        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // 버튼
                Image(
                    painter = painterResource(R.drawable.img_call_tooltip),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() }
                        ) {
                            gaFabricAnalytics.sendEventMessenger("msg_profile_reply_btn")
                            // The icon toggles the menu, so a second tap on it closes the menu
                            // again. onDismissRequest only closes it.
                            menuExpand = !menuExpand
                        }
                )

                //메뉴
                DropdownMenu(
                    expanded = menuExpand,
                    onDismissRequest = { menuExpand = false }) {
                    // The whole row, including the close icon drawn inside it, closes the menu on
                    // tap. The icon has no click handler of its own.
                    Row(
                        modifier = Modifier.clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() }
                        ) { menuExpand = false },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "최근 90일 이내에 수신한 메시지 중,\n24시간 이내 응답한 메시지의 비율을 나타냅니다.",
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 8.dp,
                                bottom = 8.dp
                            ),
                            style = TextStyle(
                                fontSize = 15.dp.toSp(),
                                fontWeight = FontWeight.Normal,
                                fontFamily = getPretendardFamily(),
                                color = Color(0xFF5C667B)
                            )
                        )

                        Image(
                            painter = painterResource(R.drawable.ico_tooltip_back_close),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 0.dp, end = 8.dp)
                                .size(12.dp)
                        )
                    }
                }
            }

            SpaceHorizontally(8.dp)

            // A missing response rate is shown as "0%". Other values are printed as given, with no
            // rounding or formatting.
            val anwrRt = profile.anwrRt

            Text(
                text = "하루 내 응답률: ${anwrRt ?: "0"}%",
                style = TextStyle(
                    fontSize = 14.dp.toSp(), fontWeight = FontWeight.Normal,
                    fontFamily = getPretendardFamily(), color = Color(0xFF373F57)
                )
            )
        }

        SpaceVertically(32.dp)

        // When disabled, the button only changes its stroke colour and ignores taps. The guard at
        // the click keeps a disabled button from invoking the save.
        RoundedText(
            text = "수정하기",
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 20.dp),
            style = TextStyle(
                fontSize = 16.dp.toSp(), fontWeight = FontWeight.Normal,
                fontFamily = getPretendardFamily(), color = Color.White
            ), strokeColor = if (isModifyEnabled) Color(
                0xFF4876EF
            ) else Color(0xFFD7DCE5)
        ) {
            if (isModifyEnabled) onModifyButtonClick.invoke()
        }

        SpaceVertically(24.dp)
    }
}

/**
 * Preview with only a name set. Every other profile field keeps its default, which shows the
 * null-case texts, with hours 9 to 18 and no-op callbacks.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 640, backgroundColor = 0xFFFFFFFF)
@Composable
fun ProfileContentPreview() {
    ProfileContent(
        profile = ProfileResponse.ProfileResponseModel(
            prilNm = "붓다"
        ),
        modifier = Modifier.fillMaxSize(),
        onCareerModifyButtonClick = {},
        onJobCategoryButtonClick = {},
        onResumePublicModifyButtonClick = {},
        startTime = 9,
        onStartTimeSelect = {},
        endTime = 18,
        onEndTimeSelect = {},
        introduce = "안녕하ㅎ셍ㅁ",
        onIntroduceChange = {},
        isModifyEnabled = true,
        onModifyButtonClick = {}
    )
}

/**
 * Stateful wrapper that binds ProfileContent to ProfileViewModel. It starts loading on ON_CREATE
 * and pushes user edits into the view model's subjects. It keeps the save result and alert state
 * in one holder, and overlays the alert, error and loading views inside the same Box.
 */
@Composable
fun ProfileScreen(viewModel: ProfileViewModel, modifier: Modifier = Modifier, baseUrl: String = "") {
    val gaFabricAnalytics = LocalContext.current.getGAFabricAnalytics()
    val intent = LocalContext.current.getIntentProvider()
        .getWebviewActivityIntent(LocalContext.current)

    Box(modifier = modifier) {
        // Hard cast: this screen must be hosted in a BaseComposeActivity, or composition throws a
        // ClassCastException. The activity is used to open web views and to finish the screen.
        val context = LocalContext.current as BaseComposeActivity

        // Until the stream emits, an empty model is shown, so every row shows its null-case text.
        val profileState = viewModel.profileState.subscribeAsState(
            initial = ProfileResponse.ProfileResponseModel()
        )
        // The holder object itself, not just its value, is handed to SaveResultConsumer and
        // SaveProfileAction. That lets both write the alert state that the when block below
        // renders.
        val dialogStateHolder = remember { mutableStateOf<ProfileDialogState>(ProfileDialogState.None) }
        var dialogState by dialogStateHolder

        // ON_CREATE logs the screen, initialises the view model and then requests the profile, in
        // that order. ON_DESTROY hands cleanup to the view model.
        ComposableLifecycle { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    gaFabricAnalytics.sendScreenMessenger("msg_profile_per")
                    viewModel.initViewModel()
                    viewModel.getMyProfileInfo()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    viewModel.onDestroy()
                }

                else -> {}
            }
        }

        CompositeDisposableEffect {
            // The save result subscription is added to the composite supplied by
            // CompositeDisposableEffect. Its consumer turns results into dialog state through the
            // shared holder.
            it += viewModel.setProfileResponse.subscribe(SaveResultConsumer(dialogStateHolder))
        }

        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()

        // When the keyboard opens, the content is scrolled back to the top.
        ComposableKeyboardOpenEvent(onKeyboardOpenEvent = {
            coroutineScope.launch { scrollState.scrollTo(0) }
        })

        // Defaults of 9, 18 and an empty text are shown until the view model's subjects emit.
        val startTimeState = viewModel.startTimeState.subscribeAsState(initial = 9)
        val endTimeState = viewModel.endTimeState.subscribeAsState(initial = 18)
        val introduceState = viewModel.introduceState.subscribeAsState(initial = "")
        val startTime by startTimeState
        val endTime by endTimeState
        val introduce by introduceState
        // Elvis binds tighter than != in Kotlin, so each side compares the loaded value, or its
        // fallback, with the current state. For example, loaded "10", "18" and "hi" against state
        // 10, 18 and "hi" gives false. Changing the start to 11 gives true. Any single differing
        // field enables saving.
        val isModifyEnabled = profileState.value.chttPsblStrTime?.toIntOrNull() ?: 9 != startTime ||
                (profileState.value.chttPsblEndTime?.toIntOrNull()
                    ?: 9) != endTime ||
                (profileState.value.intdCnnt ?: "") != introduce

        Scaffold(
            modifier = modifier.fillMaxSize(),
            topBar = {
                CenterTextAppBar("메신저 설정", {
                    // The back action logs the same screen name as ON_CREATE, then finishes the
                    // activity.
                    gaFabricAnalytics.sendScreenMessenger("msg_profile_per")
                    context.finish()
                })
            },
            containerColor = Color.White,
        ) { paddingValues ->

            val keyboardController = LocalSoftwareKeyboardController.current
            val profile = profileState.value

            // The profile is read inside the scaffold content, so a new emission recomposes
            // ProfileContent with fresh data. The hours and text come from their own streams, not
            // from this profile.
            ProfileContent(
                profile = profile,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(scrollState)
                    .pointerInput(Unit) {
                        // hide the keyboard when tapping outside of the input
                        detectTapGestures { keyboardController?.hide() }
                    },
                onCareerModifyButtonClick = {
                    gaFabricAnalytics.sendEventMessenger("msg_profile_career_btn")
                    val url = if (profileState.value.resIdx != null) {
                        "$baseUrl/member/resume/edit?res_idx=${profileState.value.resIdx}"
                    } else "$baseUrl/resume?appmode=need_login"
                    context.openWebViewActivity(intent, url, "slide")
                },
                onJobCategoryButtonClick = {
                    gaFabricAnalytics.sendEventMessenger("msg_profile_job_btn")
                    context.openWebViewActivity(intent, "$baseUrl/resume?appmode=need_login", "slide")
                },
                onResumePublicModifyButtonClick = {
                    gaFabricAnalytics.sendEventMessenger("msg_profile_proposal_btn")
                    val url = "$baseUrl/resume?appmode=need_login"
                    context.openWebViewActivity(intent, url, "slide")
                },
                startTime = startTime,
                onStartTimeSelect = {
                    gaFabricAnalytics.sendEventMessenger("msg_profile_start_time")
                    viewModel.startTimeState.onNext(it)
                },
                endTime = endTime,
                onEndTimeSelect = {
                    gaFabricAnalytics.sendEventMessenger("msg_profile_end_time")
                    viewModel.endTimeState.onNext(it)
                },
                introduce = introduce,
                onIntroduceChange = {
                    viewModel.introduceState.onNext(it)
                },
                isModifyEnabled = isModifyEnabled,
                // The save sends the values currently held in the state streams, not the values
                // loaded with the profile, once the start hour is before the end hour.
                onModifyButtonClick = SaveProfileAction(isModifyEnabled, gaFabricAnalytics, viewModel,
                    startTimeState, endTimeState, dialogStateHolder, introduceState),
                baseUrl = baseUrl
            )
        }

        // Only Alert states draw a dialog. Dismissing or confirming runs the callbacks stored in
        // the model, which are responsible for resetting the holder.
        when (val state = dialogState) {
            is ProfileDialogState.Alert -> {
                MessengerAlertDialog(
                    title = state.model.title,
                    text = state.model.text,
                    onDismiss = state.model.onDismiss,
                    dismissText = state.model.dismissText,
                    onConfirm = state.model.onConfirm,
                    confirmText = state.model.confirmText,
                    titleTextSize = state.model.titleTextSize
                )
            }

            else -> {}
        }

        val errorDialogState = viewModel.errorDialogState.subscribeAsState(initial = ErrorDialogState.None)
        // The dialog's main button is given the model's retry action. Its second button runs the
        // close action and also finishes the screen when hosted in ProfileActivity.
        when (val state = errorDialogState.value) {
            is ErrorDialogState.Error -> {
                MessengerErrorDialog(
                    message = state.model.message,
                    buttonAction = state.model.onRetry,
                    retryButtonAction = {
                        state.model.onClose()
                        if (context is ProfileActivity) {
                            context.finish()
                        }
                    }
                )
            }
            else -> {}
        }

        // The loading view is declared last inside the Box, so it is drawn above the scaffold and
        // any dialogs declared before it.
        val progressState = viewModel.progressDialogVisibilityState.subscribeAsState(initial = false)
        if (progressState.value) LoadingView()
    }
}
