/*
 * Builds the messenger profile settings screen in Jetpack Compose: ProfileScreen turns a
 * ProfileViewModel's RxJava streams into Compose state and passes plain values and callbacks to
 * ProfileContent, which draws the layout. Lifecycle events drive loading: ON_CREATE initializes
 * the view model, each ON_RESUME reloads the profile, and ON_DESTROY tears it down. Edits to chat
 * hours and the introduction go up through callbacks into the view model and come back down
 * through its streams. They are then compared with the loaded profile to decide whether saving is
 * allowed. Career, job and proposal rows open web pages in a web view activity, and alert, error
 * and loading overlays are stacked over the scaffold from separate state sources.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.models.response.messenger.ProfileResponse
import kr.co.talrera.brandapp.openWebViewActivity
import kr.co.talrera.brandapp.ui.compose.AlertDialogModel
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.ui.compose.CenterTextAppBar
import kr.co.talrera.brandapp.ui.compose.ComposableKeyboardOpenEvent
import kr.co.talrera.brandapp.ui.compose.ComposableLifecycle
import kr.co.talrera.brandapp.ui.compose.CompositeDisposableEffect
import kr.co.talrera.brandapp.ui.compose.ErrorDialogState
import kr.co.talrera.brandapp.ui.compose.LoadingView
import kr.co.talrera.brandapp.ui.compose.RoundedImage
import kr.co.talrera.brandapp.ui.compose.RoundedText
import kr.co.talrera.brandapp.ui.compose.SpaceHorizontally
import kr.co.talrera.brandapp.ui.compose.SpaceVertically
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.ui.compose.toSp
import kr.co.talrera.brandapp.ui.messenger.compose.MessengerAlertDialog
import kr.co.talrera.brandapp.ui.messenger.compose.MessengerErrorDialog
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * Stateful entry point: it owns the alert dialog state and the scroll state and reads everything
 * else from the view model, which it never touches from ProfileContent.
 */
@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel,
    modifier: Modifier = Modifier
) {
    // Hard cast, so this screen must be hosted in a BaseComposeActivity; any other Activity type
    // throws ClassCastException during composition.
    val context = LocalContext.current as BaseComposeActivity
    // Until the profile stream first emits, the state holds a default-constructed
    // ProfileResponseModel, so ProfileContent's null handling decides what the first frame shows.
    val profileState = viewModel.profileState.subscribeAsState(ProfileResponse.ProfileResponseModel())
    // Only the save-result alert is kept here; the error dialog and the loading view take their
    // state from the view model instead.
    val dialogState = remember {
        mutableStateOf<ProfileDialogState>(ProfileDialogState.None)
    }
    // Scope bound to this composition, used to run the suspending scroll when the keyboard opens.
    val coroutineScope = rememberCoroutineScope()

    // Setup runs once, a profile reload runs on every resume, including each return from the web
    // view pages opened below, and cleanup runs on destroy.
    ComposableLifecycle { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Screen analytics are sent once at creation, not on each resume.
                GAFabricAnalytics.sendScreenMessenger("msg_profile_per")
                viewModel.initViewModel()
            }
            Lifecycle.Event.ON_RESUME -> {
                viewModel.getMyProfileInfo()
            }
            Lifecycle.Event.ON_DESTROY -> {
                viewModel.onDestroy()
            }
            else -> Unit
        }
    }

    // The subscription is added to the disposable container that CompositeDisposableEffect hands
    // in; each emission of setProfileResponse replaces any shown alert with a new one titled by
    // that emission's alertMessage.
    CompositeDisposableEffect {
        // Body text and confirm label are passed empty, and the only action, dismiss, resets
        // dialogState to None so the when block below stops drawing the alert.
        it += viewModel.setProfileResponse
            .subscribe { event ->
                dialogState.value = ProfileDialogState.Alert(
                    model = AlertDialogModel(
                        title = event.alertMessage,
                        text = "",
                        dismissText = "확인",
                        confirmText = "",
                        onDismiss = {
                            dialogState.value = ProfileDialogState.None
                        }
                    ).apply {
                        // Set through apply after construction; the value reaches
                        // MessengerAlertDialog through model.model.titleTextSize in the when block
                        // below.
                        titleTextSize = 15f
                    }
                )
            }
    }

    // The same state is given to ProfileContent's verticalScroll modifier, so the keyboard handler
    // moves that column.
    val scrollState = rememberScrollState()
    ComposableKeyboardOpenEvent {
        coroutineScope.launch {
            // scrollTo takes a pixel offset, clamped to the maximum scroll, so this moves the
            // column down by one viewport height and lifts the lower fields such as the
            // introduction input upward.
            scrollState.scrollTo(scrollState.viewportSize)
        }
    }

    // Hours of the day; 9 and 18 are shown until the view model's time streams first emit, and
    // each value is saved as "H:00" in the modify handler.
    val startTimeState =
        viewModel.startTimeState.subscribeAsState(
            initial = 9
        )
    val endTimeState =
        viewModel.endTimeState.subscribeAsState(
            initial = 18
        )
    // Introduction text starts empty until the view model emits its own value.
    val introduceState = viewModel.introduceState.subscribeAsState(
        initial = ""
    )

    // hasChanges is recomputed on every recomposition from the loaded profile and the three edit
    // streams, and it controls both the save button color and its click handler; e.g. loaded start
    // "10" with edited start 11 gives true, and picking 10 again gives false.
    val profile = profileState.value
    // Saved times fall back to 9 when missing or not numeric
    val hasChanges = (profile.chttPsblStrTime?.toIntOrNull() ?: 9) != startTimeState.value
            || (profile.chttPsblEndTime?.toIntOrNull() ?: 9) != endTimeState.value
            || (profile.intdCnnt ?: "") != introduceState.value

    // The Box layers the scaffold under the dialogs and loading view declared after it, so those
    // overlays draw on top in declaration order.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Scaffold(
            modifier = modifier.fillMaxSize(),
            topBar = {
                CenterTextAppBar("메신저 설정") {
                    // The app bar's back action finishes the hosting activity rather than
                    // navigating inside Compose.
                    context.finish()
                }
            },
            containerColor = Color.White,
        ) { innerPadding ->
            val keyboardController = LocalSoftwareKeyboardController.current
            // All data reaches ProfileContent as values and lambdas, which is what lets the
            // preview at the end render it without a view model.
            ProfileContent(
                profile = profileState.value,
                onCareerModifyButtonClick = {
                    GAFabricAnalytics.sendEventMessenger("msg_profile_exp")
                    context.openWebViewActivity(
                        if (profileState.value.resIdx != null) {
                            // With a resume index the career row opens that resume's edit page,
                            // e.g. resIdx 123 gives WEB_BASE_URL +
                            // "/member/resume/edit?res_idx=123"; without one it opens the resume
                            // page with appmode=need_login.
                            Const.WEB_BASE_URL + "/member/resume/edit?res_idx=" + profileState.value.resIdx
                        } else {
                            Const.WEB_BASE_URL + "/resume?appmode=need_login"
                        },
                        "slide",
                    )
                },
                onJobCategoryButtonClick = {
                    GAFabricAnalytics.sendEventMessenger("msg_profile_job_btn")
                    context.openWebViewActivity(
                        Const.WEB_BASE_URL + Const.URL_RECOMMEND_FOR_ME_MODIFY,
                        "slide",
                    )
                },
                onResumePublicModifyButtonClick = {
                    GAFabricAnalytics.sendEventMessenger("msg_profile_proposal_btn")
                    context.openWebViewActivity(
                        Const.WEB_BASE_URL + Const.URL_RESUME_SUGGEST_PROPOSAL,
                        "slide",
                    )
                },
                modifier = Modifier.fillMaxSize().padding(innerPadding).verticalScroll(scrollState)
                    .pointerInput(Unit) {
                        // Any tap on the content hides the soft keyboard, so the user can close it
                        // after editing the introduction.
                        detectTapGestures(onTap = {
                            keyboardController?.hide()
                        })
                    },
                startTime = startTimeState.value,
                onStartTimeSelect = {
                    viewModel.onStartTimeSelect(it)
                },
                endTime = endTimeState.value,
                onEndTimeSelect = {
                    viewModel.onEndTimeSelect(it)
                },
                introduce = introduceState.value,
                onIntroduceChange = {
                    viewModel.onIntroduceChange(it)
                },
                isModifyEnabled = hasChanges,
                onModifyButtonClick = {
                    if (hasChanges) {
                        // The lambda captures hasChanges from the composition that created it, the
                        // same value passed as isModifyEnabled, so the event is logged only for a
                        // real change.
                        GAFabricAnalytics.sendEventMessenger("msg_profile_save_btn")
                        // Times are packed as "start:00|~|end:00", e.g. start 9 and end 18 give
                        // "9:00|~|18:00"; single-digit hours get no leading zero.
                        viewModel.setProfileInfo(
                            wantUpTmCode = "${startTimeState.value}:00|~|${endTimeState.value}:00",
                            intdCnnt = introduceState.value
                        )
                    }
                },
            )
        }
        // The state is read once into a local val so the is check can smart-cast it to Alert.
        when (val model = dialogState.value) {
            is ProfileDialogState.Alert -> {
                MessengerAlertDialog(
                    title = model.model.title,
                    text = model.model.text,
                    dismissText = model.model.dismissText,
                    onDismiss = model.model.onDismiss,
                    confirmText = model.model.confirmText,
                    onConfirm = model.model.onConfirm,
                    titleTextSize = model.model.titleTextSize
                )
            }
            ProfileDialogState.None -> Unit
        }
        // Error state starts as None and changes only when the view model's stream emits.
        val errorDialogState by viewModel.errorDialogState.subscribeAsState(initial = ErrorDialogState.None)
        when (errorDialogState) {
            is ErrorDialogState.Error -> {
                // An explicit cast is needed because errorDialogState is a delegated property,
                // which Kotlin cannot smart-cast after the is check.
                val errorDialogModel = (errorDialogState as ErrorDialogState.Error).model
                // Retry is passed through unchanged; close runs the model's own onClose first and
                // then finishes the activity, but only when the host is a ProfileActivity.
                MessengerErrorDialog(
                    message = errorDialogModel.message,
                    onRetry = errorDialogModel.onRetry,
                    onClose = {
                        errorDialogModel.onClose()
                        if (context is ProfileActivity) {
                            (context as ProfileActivity).finish()
                        }
                    },
                )
            }
            ErrorDialogState.None -> {}
        }
        val progressDialogVisibilityState by viewModel.progressDialogVisibilityState.subscribeAsState(
            initial = false
        )
        // Declared last, the loading view covers the scaffold and any dialog while the view model
        // reports progress.
        if (progressDialogVisibilityState) {
            // 프로그래스 바
            LoadingView()
        }
    }
}

/**
 * Stateless layout of the profile column: apart from the tooltip toggle and the click interaction
 * sources it holds no state, and it reports every edit and tap through the lambdas.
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
) {
    // Kept as a plain Context; the name and info links cast it with as?, so those taps do nothing
    // when it is not an Activity.
    val context = LocalContext.current
    // 프로필 컨테이너
    Column(
        modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SpaceVertically(24.dp)

        // 프로필 이미지
        RoundedImage(
            src = profile.prilPhtoFullPath,
            placeHolderImg = R.drawable.ic_profile_64,
            modifier = Modifier
                .size(size = 64.dp),
            Color(0xFFE0E7F0)
        )

        SpaceVertically(12.dp)

        // 이름
        Text(
            text = profile.prilNm.orEmpty(),
            style = TextStyle(
                color = Color(0xFF373F57),
                fontSize = 18.dp.toSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = notoSansFamily,
                letterSpacing = (-0.5).dp.toSp(),
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .clickable(indication = null, interactionSource = remember {
                    MutableInteractionSource()
                }) {
                    // Tapping the name chooses the same resume URL as the career row: the edit
                    // page for a known resIdx, the login-gated resume page otherwise.
                    val url =
                        if (profile.resIdx != null) {
                            Const.WEB_BASE_URL + "/member/resume/edit?res_idx=" + profile.resIdx
                        } else {
                            Const.WEB_BASE_URL + "/resume?appmode=need_login"
                        }
                    (context as? Activity)?.openWebViewActivity(
                        url,
                        "slide"
                    )
                })

        SpaceVertically(8.dp)

        // 정보 수정
        Text(
            text = "정보 수정 > ",
            style = TextStyle(
                color = Color(0xFF4876EF),
                fontSize = 14.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = notoSansFamily,
                letterSpacing = (-0.5).dp.toSp(),
            ),
            modifier = Modifier
                .clickable(indication = null, interactionSource = remember {
                    MutableInteractionSource()
                }) {
                    // Unlike the name above, this link logs an analytics event before opening the
                    // same resume URL.
                    GAFabricAnalytics.sendEventMessenger("msg_profile_basic_btn")
                    val url =
                        if (profile.resIdx != null) {
                            Const.WEB_BASE_URL + "/member/resume/edit?res_idx=" + profile.resIdx
                        } else {
                            Const.WEB_BASE_URL + "/resume?appmode=need_login"
                        }
                    (context as? Activity)?.openWebViewActivity(
                        url,
                        "slide"
                    )
                })

        SpaceVertically(24.dp)

        // 경력
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clickable(indication = null, interactionSource = remember {
                MutableInteractionSource()
            }, onClick = onCareerModifyButtonClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "경력", style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp(),
                )
            )
            // Checked in order: careerCode 1 shows "신입" whatever career holds, a null career asks
            // the user to set it, and otherwise career is read as a count of months.
            Text(
                text = when {
                    profile.careerCode == 1 -> "신입"
                    profile.career == null -> "경력을 설정해주세요"
                    else -> {
                        // Months split into years and remainder: 27 gives 2 and 3, shown as "총 2년
                        // 3개월"; 5 gives 0 and 5, shown as "총 5개월"; 0 shows "신입".
                        val years = profile.career?.div(12) ?: 0
                        val months = profile.career?.rem(12)
                        when {
                            years == 0 && months == 0 -> "신입"
                            years > 0 -> "총 ${years}년 ${months}개월"
                            else -> "총 ${months}개월"
                        }
                    }
                } + " > ",
                style = TextStyle(
                    color = Color(0xFF4876EF),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp(),
                ),
            )
        }

        SpaceVertically(16.dp)

        // 희망 직무
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clickable(indication = null, interactionSource = remember {
                MutableInteractionSource()
            }, onClick = onJobCategoryButtonClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "희망 직무", style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp(),
                )
            )
            // With no main category the row asks the user to set one; otherwise the other
            // categories are counted, e.g. jobCategoryCount 3 shows the main name followed by "외
            // 2건".
            Text(
                text = ((if (profile.mainJobCategoryName == null) {
                    "직무를 설정해주세요"
                } else if (profile.jobCategoryCount > 1) {
                    "${profile.mainJobCategoryName} 외 ${profile.jobCategoryCount - 1}건"
                } else {
                    "${profile.mainJobCategoryName}"
                }) + " > "),
                style = TextStyle(
                    color = Color(0xFF4876EF),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp(),
                ),
            )
        }

        SpaceVertically(16.dp)

        // 제안받기 상태
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clickable(indication = null, interactionSource = remember {
                MutableInteractionSource()
            }, onClick = onResumePublicModifyButtonClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "제안받기 상태", style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp(),
                )
            )
            Text(
                text = when (profile.openStatsCode) {
                    // Codes 1 and 2 both mean proposals are being received; any other value, null
                    // included, shows that they are not.
                    1, 2 -> "포지션 제안 받는 중"
                    else -> "포지션 제안 받지 않음"
                } + " > ",
                style = TextStyle(
                    color = Color(0xFF4876EF),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp(),
                ),
            )
        }

        SpaceVertically(12.dp)

        // 포지션 안내
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .background(Color(0xFFF8FAFC), RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "포지션 제안받기로 설정하면 채용담당자에게\n새로운 포지션 제안을 받을 수 있는 확률이 높아져요!",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 13.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp(),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 7.dp, top = 16.dp, end = 7.dp, bottom = 16.dp)
            )
        }

        SpaceVertically(16.dp)

        // Turns useAgreDt from yyyy-MM-dd into yyyy.MM.dd; a null value or a parse failure gives
        // an empty string, so the label then ends right after the colon.
        val formattedDate = profile.useAgreDt?.let {
            try {
                // parse reads from the start of the string and ignores trailing text, so a value
                // with a time after the date still parses; both formatters use the device default
                // locale.
                SimpleDateFormat(
                    "yyyy-MM-dd", Locale.getDefault()
                ).parse(it)
            } catch (e: Exception) {
                null
            }
        }?.let {
            try {
                SimpleDateFormat(
                    "yyyy.MM.dd", Locale.getDefault()
                ).format(it)
            } catch (e: Exception) {
                null
            }
        }.orEmpty()

        // 이용 동의 날짜
        Text(
            text = "서비스 이용 동의 : $formattedDate",
            style = TextStyle(
                color = Color(0xFF5C667B),
                fontSize = 14.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = notoSansFamily,
                letterSpacing = (-0.5).dp.toSp(),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        )

        SpaceVertically(16.dp)

        Divider(
            color = Color(0xFFF4F6FA), thickness = 4.dp
        )

        SpaceVertically(16.dp)

        // 대화가능시간
        Text(
            text = "대화 가능 시간",
            style = TextStyle(
                color = Color(0xFF373F57),
                fontSize = 15.dp.toSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = notoSansFamily,
                letterSpacing = (-0.5).dp.toSp(),
            ),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        )

        SpaceVertically(12.dp)

        // The picker is controlled: it shows the startTime and endTime passed in and only reports
        // picks, so the shown hours change once the view model's streams emit the new values.
        ProfileStartEndTimePicker(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            startTime = startTime,
            onStartTimeSelect = onStartTimeSelect,
            endTime = endTime,
            onEndTimeSelect = onEndTimeSelect
        )

        SpaceVertically(12.dp)

        // Text and change callback are passed positionally; because border comes after padding in
        // the chain, the outline is drawn inside the 20.dp side margins.
        ProfileInputArea(
            introduce, onIntroduceChange, modifier = Modifier
                .fillMaxWidth()
                .height(172.dp)
                .padding(horizontal = 20.dp)
                .border(
                    width = 1.dp,
                    color = Color(0xFFD7DCE5),
                    shape = RoundedCornerShape(size = 4.dp)
                ),
        )

        SpaceVertically(16.dp)

        // 하루 내 응답률
        var showTooltip by remember { mutableStateOf(false) }
        // showTooltip, remembered just above, decides whether the explanation popup for the answer
        // rate is open.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                Image(
                    modifier = Modifier.size(16.dp).clickable(indication = null, interactionSource = remember {
                        MutableInteractionSource()
                    }) {
                        // Each icon tap logs an event and flips the flag, so a second tap closes
                        // the popup.
                        GAFabricAnalytics.sendEventMessenger("msg_profile_reply_btn")
                        showTooltip = !showTooltip
                    },
                    painter = painterResource(R.drawable.img_call_tooltip),
                    contentDescription = null
                )
                // The DropdownMenu acts as a tooltip anchored to the icon's Box; a tap outside it
                // calls onDismissRequest and closes it.
                DropdownMenu(
                    expanded = showTooltip,
                    onDismissRequest = { showTooltip = false },
                ) {
                    // Tapping anywhere on the message row also closes the tooltip; the close icon
                    // inside has no handler of its own.
                    Row(
                        modifier = Modifier.clickable(indication = null, interactionSource = remember {
                            MutableInteractionSource()
                        }) { showTooltip = false },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "최근 90일 이내에 수신한 메시지 중,\n24시간 이내 응답한 메시지의 비율을 나타냅니다.",
                            style = TextStyle(
                                color = Color(0xFF5C667B),
                                fontSize = 15.dp.toSp(),
                                fontWeight = FontWeight.Normal,
                                fontFamily = notoSansFamily,
                                letterSpacing = (-0.5).dp.toSp(),
                            ),
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 8.dp,
                                bottom = 8.dp
                            )
                        )
                        Image(
                            modifier = Modifier.padding(end = 8.dp).size(12.dp),
                            painter = painterResource(R.drawable.ico_tooltip_back_close),
                            contentDescription = null
                        )
                    }
                }
            }
            SpaceHorizontally(8.dp)
            // anwrRt is shown as it is with a percent sign, or "0%" when null.
            Text(
                "하루 내 응답률: ${profile.anwrRt ?: "0"}%",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp(),
                ),
            )
        }

        SpaceVertically(32.dp)

        // 수정하기
        RoundedText(
            text = "수정하기",
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 20.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = notoSansFamily,
                letterSpacing = (-0.5).dp.toSp(),
            ),
            backgroundColor = if (isModifyEnabled) Color(0xFF4876EF) else Color(0xFFD7DCE5),
        ) {
            // The button still receives taps when disabled; only this guard and the grey
            // background make it inactive.
            if (isModifyEnabled) {
                onModifyButtonClick()
            }
        }

        SpaceVertically(24.dp)
    }
}


/**
 * Renders ProfileContent alone at a 360 by 640 dp phone size with a minimal profile and no-op
 * callbacks, so only the name and the fixed texts come from data.
 */
@Preview(widthDp = 360, heightDp = 640, backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun ProfileContentPreview() {
    val profile = ProfileResponse.ProfileResponseModel(
        prilNm = "붓다",
    )
    ProfileContent(
        profile = profile,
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
