/*
 * Builds the cafe main screen in Compose. CafeScreen subscribes to CafeViewModel's RxJava streams,
 * replaces missing responses with empty defaults and passes them to CafeContent. CafeContent
 * stacks a fading Header, a vertically scrolling Body and a Toolbar that tracks the scroll.
 * Lifecycle events drive loading: ON_CREATE initializes the view model, ON_RESUME refetches four
 * data sets, and ON_DESTROY calls the view model's onDestroy. Clicks flow up as callbacks to
 * CafeScreen. There they become web view, QR, login or logout actions on the hosting
 * BaseComposeActivity through the private extensions at the end of the file.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.lifecycle.Lifecycle
import kotlin.ranges.coerceIn
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.models.response.cafe.CafeMainBannerListResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeMainCafeListResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeMainProfileResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeMainProgramListResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeMainProfileResponseModel.Data.CafeProfileState
import kr.co.talrera.brandapp.openWebViewActivity
import kr.co.talrera.brandapp.ui.cafe.CafeActivity
import kr.co.talrera.brandapp.ui.cafe.CafeViewModel
import kr.co.talrera.brandapp.ui.cafe.QrActivity
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.ui.compose.ComposableLifecycle
import kr.co.talrera.brandapp.ui.compose.ErrorDialogState
import kr.co.talrera.brandapp.ui.compose.LoadingView
import kr.co.talrera.brandapp.ui.compose.SpaceHorizontally
import kr.co.talrera.brandapp.ui.compose.SpaceVertically
import kr.co.talrera.brandapp.ui.compose.TextButton
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.ui.compose.toSp
import kr.co.talrera.brandapp.ui.login.LoginActivity
import kr.co.talrera.brandapp.ui.noticenter.NotiCenterActivity
import kr.co.talrera.brandapp.util.ActivityManagement
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * Height of the header row. It is also the distance the toolbar slides up and the scroll distance
 * over which the header fades out.
 */
private val HeaderHeight = 52.dp

/**
 * Total height of the toolbar. The toolbar's row is 1dp shorter so that, with its divider, it adds
 * up to this value, which Body's top spacer also reserves.
 */
private val ToolbarHeight = 44.dp

/**
 * Stacks the page sections in a column. A top spacer as tall as header plus toolbar makes the
 * content start below the overlaid bars and scroll up under them. After the profile block, each
 * section appears only when its data is present.
 */
@Composable
fun Body(
    profileState: CafeMainProfileResponseModel.Data,
    bannerListState: CafeMainBannerListResponseModel.Data,
    cafeListState: List<CafeMainCafeListResponseModel.Data?>,
    programListState: List<CafeMainProgramListResponseModel.Data?>,
    onCafeApplyButtonClick: () -> Unit,
    onOpenQrActivityButtonClick: () -> Unit,
    onOpenLoginActivityButtonClick: () -> Unit,
    onProgramClick: (CafeMainProgramListResponseModel.Data) -> Unit,
    isFooterVisible: Boolean,
    onLogoutButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Transparent space over the header and toolbar; touches are not consumed here
        Spacer(
            modifier = Modifier
                .height(HeaderHeight + ToolbarHeight)
                .pointerInteropFilter(onTouchEvent = { false })
        )
        CafeProfileAndNotice(
            profileState = profileState,
            bannerListState = bannerListState,
            onCafeApplyButtonClick = onCafeApplyButtonClick,
            onOpenQrActivityButtonClick = onOpenQrActivityButtonClick,
            onOpenLoginActivityButtonClick = onOpenLoginActivityButtonClick,
            modifier = Modifier.fillMaxWidth()
        )
        // This divider is always drawn between the profile block and whatever follows.
        Divider(thickness = 8.dp, color = Color(0xFFF4F6FA))
        // Only the first cafe in the list is shown. If that first element is null, an empty
        // default Data is rendered instead.
        if (cafeListState.isNotEmpty()) {
            CafePlace(
                cafeItem = cafeListState.first() ?: CafeMainCafeListResponseModel.Data(),
                modifier = Modifier.fillMaxWidth()
            )
        }
        // A second divider is drawn only if at least one section follows it. This avoids a bare
        // divider right above the footer spacing.
        if (bannerListState.cafeBottomImage != null || programListState.isNotEmpty()) {
            Divider(thickness = 8.dp, color = Color(0xFFF4F6FA))
        }
        bannerListState.cafeBottomImage?.let {
            CafeBottomBanner(
                cafeBottomImage = it,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Null entries are dropped before the list is handed on, so CafeProgramList only receives
        // non-null programs.
        if (programListState.isNotEmpty()) {
            CafeProgramList(
                programListState = programListState.filterNotNull(),
                onProgramClick = onProgramClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Fixed 84dp gap between the last section and the footer.
        SpaceVertically(modifier = this@Column, height = 84.dp)
        // The footer receives isFooterVisible as its isWideWidth flag.
        CafeHomeFooter(
            isWideWidth = isFooterVisible,
            onLogoutButtonClick = onLogoutButtonClick,
            onOpenLoginActivityButtonClick = onOpenLoginActivityButtonClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Layers the screen in a Box in drawing order: Header first, then the scrolling Body above it,
 * then the Toolbar on top. The single scroll state created here is read by Header for its fade and
 * parallax, and by the toolbar offset, so all three move together.
 */
@Composable
fun CafeContent(
    profileState: CafeMainProfileResponseModel.Data,
    bannerListState: CafeMainBannerListResponseModel.Data,
    cafeListState: List<CafeMainCafeListResponseModel.Data?>,
    programListState: List<CafeMainProgramListResponseModel.Data?>,
    onCompanyMemberError: () -> Unit,
    onCafeApplyButtonClick: () -> Unit,
    onOpenQrActivityButtonClick: () -> Unit,
    onOpenLoginActivityButtonClick: () -> Unit,
    onProgramClick: (CafeMainProgramListResponseModel.Data) -> Unit,
    isFooterVisible: Boolean,
    onLogoutButtonClick: () -> Unit,
    onNotiClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    unReadNotiCount: Int = 0
) {
    // Density is needed because scroll.value is in pixels, while HeaderHeight is in dp.
    val density = LocalDensity.current
    val headerHeightPx = with(density) { HeaderHeight.toPx() }
    val scroll = rememberScrollState()
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Header(
            scroll = scroll,
            headerHeightPx = headerHeightPx,
            onNotiClick = onNotiClick,
            unReadNotiCount = unReadNotiCount
        )
        // The pointerInteropFilter returns false from onTouchEvent, so the filter itself does not
        // consume touches.
        Body(
            profileState = profileState,
            bannerListState = bannerListState,
            cafeListState = cafeListState,
            programListState = programListState,
            onCafeApplyButtonClick = onCafeApplyButtonClick,
            onOpenQrActivityButtonClick = onOpenQrActivityButtonClick,
            onOpenLoginActivityButtonClick = onOpenLoginActivityButtonClick,
            onProgramClick = onProgramClick,
            isFooterVisible = isFooterVisible,
            onLogoutButtonClick = onLogoutButtonClick,
            modifier = Modifier
                .verticalScroll(scroll)
                .pointerInteropFilter(onTouchEvent = { false })
        )
        // The toolbar moves up with the header while scrolling until it sticks to the top
        val translationY =
            lerp(HeaderHeight, 0.dp, (scroll.value / headerHeightPx).coerceIn(0f, 1f))
        // For example, at density 3 headerHeightPx is 156. A scroll of 78px gives a fraction of
        // 0.5 and an offset of 26dp. Any scroll of 156px or more gives 0dp, pinning the toolbar to
        // the top.
        Toolbar(
            profile = profileState,
            onCompanyMemberError = onCompanyMemberError,
            onOpenLoginActivityButtonClick = onOpenLoginActivityButtonClick,
            onOpenQrActivityButtonClick = onOpenQrActivityButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = translationY)
        )
    }
}

/**
 * Renders the layout with empty data, no cafes or programs, a visible footer and 15 unread
 * notifications.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 640, backgroundColor = 0xffffffff)
@Composable
fun CafeContentPreview() {
    CafeContent(
        profileState = CafeMainProfileResponseModel.Data(),
        bannerListState = CafeMainBannerListResponseModel.Data(),
        cafeListState = listOf(),
        programListState = listOf(),
        onCompanyMemberError = {},
        onCafeApplyButtonClick = {},
        onOpenQrActivityButtonClick = {},
        onOpenLoginActivityButtonClick = {},
        onProgramClick = {},
        isFooterVisible = true,
        onLogoutButtonClick = {},
        modifier = Modifier.fillMaxSize(),
        unReadNotiCount = 15
    )
}

/**
 * Connects CafeViewModel to the UI. It drives loading from lifecycle events, turns stream values
 * into composable state and routes every user action to the hosting activity. It also draws the
 * local company-member dialog, the view model's error dialog and the loading overlay above the
 * content.
 */
@Composable
fun CafeScreen(
    viewModel: CafeViewModel,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Null when the context is not a BaseComposeActivity. Every action below checks for null,
        // so in that case clicks do nothing.
        val activity = LocalContext.current as? BaseComposeActivity
        // The login result is ignored. Fresh data arrives through the ON_RESUME refetch when this
        // screen comes back to the foreground.
        val loginLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = {}
        )
        // Used only when notifications are tapped while logged out. If the login screen returns
        // RESULT_OK, the notification center is opened next.
        val notiLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = Intent(activity, NotiCenterActivity::class.java)
                activity?.startActivity(intent)
            }
        }

        // Local dialog state, changed only by onCompanyMemberError and by the dialog's own
        // handlers.
        val dialogState = remember { mutableStateOf<CafeDialogState>(CafeDialogState.None) }
        ComposableLifecycle { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    viewModel.initViewModel()
                    // The flag lives on the view model. Once it is set, later ON_CREATE events
                    // skip the openQrActivity extra, so the QR screen is auto-opened only for the
                    // first creation.
                    if (!viewModel.isFirstCreated) {
                        // Comparing with true makes a null activity or a null intent count as
                        // false.
                        if (true == activity?.intent?.getBooleanExtra("openQrActivity", false)) {
                            if (activity != null) {
                                activity.openQrActivity()
                            }
                        }
                        viewModel.isFirstCreated = true
                    }
                }

                // All four data sets are requested on every resume, so returning from login, web
                // views or QR shows current data.
                Lifecycle.Event.ON_RESUME -> {
                    viewModel.getCafeMainProfile()
                    viewModel.getCafeMainBannerList()
                    viewModel.getCafeMainCafeList()
                    viewModel.getCafeMainProgramList()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    viewModel.onDestroy()
                }

                else -> {}
            }
        }

        // Each stream starts as null until its first emission. The fallbacks below render empty
        // defaults until then.
        val profileState = viewModel.profileState.subscribeAsState(null)
        val bannerListState = viewModel.bannerListState.subscribeAsState(null)
        val cafeListState = viewModel.cafeListState.subscribeAsState(null)
        val programListState = viewModel.programListState.subscribeAsState(null)
        val unReadNotiCountState = viewModel.unReadNotiCountState.subscribeAsState(0)
        val profile = profileState.value?.data ?: CafeMainProfileResponseModel.Data()
        val banner = bannerListState.value?.data ?: CafeMainBannerListResponseModel.Data()
        val place = cafeListState.value?.data ?: emptyList()
        val programs = programListState.value?.data ?: emptyList()

        // A profile that has not loaded yet is not NotLoggedIn, so this is true before the first
        // response. It turns false only once the profile reports NotLoggedIn.
        val isWideWidth = profileState.value?.data?.state != CafeProfileState.NotLoggedIn
        // The unread count stream starts at 0. Its value is force-unwrapped when passed to
        // CafeContent, so a null emission would throw there.
        val unReadNotiCount = unReadNotiCountState.value

        // Each callback maps a UI event to an activity action. Web pages are built from
        // Const.WEB_BASE_URL plus a path and an index taken from the data.
        CafeContent(
            profileState = profile,
            bannerListState = banner,
            cafeListState = place,
            programListState = programs,
            onCompanyMemberError = {
                dialogState.value =
                    CafeDialogState.CafeCompanyMemberError(CafeCompanyMemberErrorDialogModel(
                        { dialogState.value = CafeDialogState.None },
                        { activity?.finish() },
                        { activity?.finish() },
                        { activity?.logout2() }
                    ))
            },
            onCafeApplyButtonClick = {
                viewModel.cafeListState.value?.data?.firstOrNull()?.placeIdx?.let { idx ->
                    if (activity != null) {
                        // The index is read from the view model's current cafe list value, not
                        // from the list passed down. If there is no first cafe or no placeIdx,
                        // nothing opens.
                        activity.openWebViewActivity(
                            "${Const.WEB_BASE_URL}/cafe/cafe-detail-view?place_idx=${idx}"
                        )
                    }
                }
            },
            onOpenQrActivityButtonClick = {
                activity?.openQrActivity()
            },
            onOpenLoginActivityButtonClick = {
                activity?.let {
                    // Login is launched for a result. The result callback is empty.
                    loginLauncher.launch(Intent(it, LoginActivity::class.java))
                }
            },
            onProgramClick = {
                GAFabricAnalytics.sendEventMessenger("cafe_talrera_main_program")
                it.programIdx?.let { idx ->
                    if (activity != null) {
                        // Opens the detail page for the tapped program. Nothing happens when
                        // programIdx is null.
                        activity.openWebViewActivity(
                            "${Const.WEB_BASE_URL}/cafe/cafe-program-detail-view?program_idx=${idx}"
                        )
                    }
                }
            },
            isFooterVisible = isWideWidth,
            onLogoutButtonClick = {
                activity?.logout2()
            },
            onNotiClick = {
                GAFabricAnalytics.sendEventMessenger("m_main_header_notification")
                activity?.let {
                    // A logged-in user goes straight to the notification center. Otherwise login
                    // is launched with extras through notiLauncher, which continues to the
                    // notification center on RESULT_OK.
                    if (Preferences.login) {
                        it.startActivity(Intent(it, NotiCenterActivity::class.java))
                    } else {
                        val intent = Intent(it, LoginActivity::class.java)
                        intent.putExtra("start", "p")
                        intent.putExtra("alert", "개인회원 로그인만 가능합니다.")
                        notiLauncher.launch(intent)
                    }
                }
            },
            unReadNotiCount = unReadNotiCount!!,
            modifier = Modifier.fillMaxSize()
        )

        // Shows the company-member dialog while the state holds it. Its handlers come from the
        // model built in onCompanyMemberError: one resets the state to None, which removes the
        // dialog on the next recomposition, two finish the activity, and one calls logout2.
        when (val dialog = dialogState.value) {
            CafeDialogState.None -> {}
            is CafeDialogState.CafeCompanyMemberError -> {
                val model = dialog.model
                CafeCompanyMemberDialog(
                    onCloseButtonClick = model.onCloseButtonClick,
                    onIntroPageButtonClick = model.onIntroPageButtonClick,
                    onHelpButtonClick = model.onHelpButtonClick,
                    onLogoutButtonClick = model.onLogoutButtonClick
                )
            }
        }

        // The error dialog's finish action first runs the model's onClose. It then finishes the
        // activity only when it is a CafeActivity.
        when (val error = viewModel.errorDialogState.subscribeAsState(ErrorDialogState.None).value) {
            ErrorDialogState.None -> {}
            is ErrorDialogState.Error -> {
                val model = error.model
                CafeErrorDialog(
                    onRetry = model.onRetry,
                    onFinish = {
                        model.onClose()
                        (activity as? CafeActivity)?.finish()
                    }
                )
            }
        }

        // The loading view is composed last in the Box, so it covers everything else while
        // visible.
        if (viewModel.progressDialogVisibilityState.subscribeAsState(false).value) {
            LoadingView()
        }
    }
}

/**
 * Draws the logo, title and notification button. It fades and moves with the shared page scroll.
 */
@Composable
fun Header(
    scroll: ScrollState,
    headerHeightPx: Float,
    onNotiClick: () -> Unit = {},
    unReadNotiCount: Int = 0
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(HeaderHeight)
            .graphicsLayer {
                // Alpha falls linearly from 1 at scroll 0 to 0 at one header height. With
                // headerHeightPx 156, a scroll of 78 gives 0.5. The translation moves the header
                // up at half the scroll speed, so 78px of scroll lifts it 39px.
                alpha = (-1f / headerHeightPx) * scroll.value + 1
                translationY = -scroll.value.toFloat() / 2f
            }
    ) {
        SpaceHorizontally(this, 12.dp)
        // With indication set to null and an empty onClick, the logo takes clicks but shows no
        // ripple and does nothing.
        val interactionSource = remember { MutableInteractionSource() }
        Image(
            painter = painterResource(R.drawable.talrera_bi),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {}
                )
                .padding(8.dp)
        )
        // The weighted title takes the remaining width, which pushes the notification button to
        // the end of the row.
        Text(
            text = "예시 카페",
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = Color(0xFF373F57),
                fontSize = 17.dp.toSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = notoSansFamily
            )
        )
        // The notification button is hidden when userType equals "c" exactly. This comparison is
        // case-sensitive, unlike the one in showLogoutDialog2.
        if (Preferences.userType != "c") {
            NotiCenterButton(
                onClick = onNotiClick,
                unReadNotiCount = unReadNotiCount
            )
        }
        SpaceHorizontally(this, 10.dp)
    }
}

/**
 * Draws a horizontally scrollable tab row with a bottom divider. The application-history and QR
 * tabs branch on the current profile state, so their behavior changes with login and application
 * status.
 */
@Composable
fun Toolbar(
    profile: CafeMainProfileResponseModel.Data,
    onCompanyMemberError: () -> Unit,
    onOpenLoginActivityButtonClick: () -> Unit,
    onOpenQrActivityButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val activity = LocalContext.current as? BaseComposeActivity
        // This scroll state belongs to the tab row only and is separate from the page scroll used
        // by Header and Body.
        val scroll = rememberScrollState()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(ToolbarHeight - 1.dp)
                .background(color = Color.White)
                .horizontalScroll(scroll)
        ) {
            SpaceHorizontally(modifier = this@Row, width = 14.dp)
            // The home tab marks the current page with the highlight color and has no action.
            TextButton(
                text = "홈",
                onClick = {},
                modifier = Modifier.padding(10.dp),
                style = TextStyle(
                    color = Color(0xFF4876EF),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5f.dp.toSp()
                )
            )
            // Opens the program list web page. It passes "none" as the second argument, as the
            // other list tabs do.
            TextButton(
                text = "프로그램",
                onClick = {
                    GAFabricAnalytics.sendEventMessenger("m_gnb_cafe_talrera_program")
                    if (activity != null) {
                        activity.openWebViewActivity(
                            "${Const.WEB_BASE_URL}/cafe/cafe-program-list",
                            "none"
                        )
                    }
                },
                modifier = Modifier.padding(10.dp),
                style = TextStyle(
                    color = Color(0xFF5C667B),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5f.dp.toSp()
                )
            )
            // Not logged in goes to login. A company member gets the error dialog. The other
            // listed states open the my-page web view. Any state not listed does nothing.
            TextButton(
                text = "신청내역",
                onClick = {
                    GAFabricAnalytics.sendEventMessenger("m_gnb_cafe_talrera_application")
                    when (profile.state) {
                        CafeProfileState.NotLoggedIn -> onOpenLoginActivityButtonClick()
                        CafeProfileState.CompanyMember -> onCompanyMemberError()
                        CafeProfileState.HasNotProfile,
                        CafeProfileState.IsNotAvailableYear,
                        CafeProfileState.BeforeApply,
                        CafeProfileState.ApplyReady,
                        CafeProfileState.ApplyReject,
                        CafeProfileState.ApplyApproval -> {
                            if (activity != null) {
                                activity.openWebViewActivity(
                                    "${Const.WEB_BASE_URL}/cafe/my-page",
                                    "none"
                                )
                            }
                        }
                        else -> {}
                    }
                },
                modifier = Modifier.padding(10.dp),
                style = TextStyle(
                    color = Color(0xFF5C667B),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5f.dp.toSp()
                )
            )
            // Not logged in goes to login. A user without a profile goes to the registration page.
            // A company member and the other listed states open the QR screen. Any state not
            // listed does nothing.
            TextButton(
                text = "QR코드",
                onClick = {
                    GAFabricAnalytics.sendEventMessenger("m_gnb_cafe_talrera_qr")
                    when (profile.state) {
                        CafeProfileState.NotLoggedIn -> onOpenLoginActivityButtonClick()
                        CafeProfileState.CompanyMember -> onOpenQrActivityButtonClick()
                        CafeProfileState.HasNotProfile -> {
                            if (activity != null) {
                                activity.openWebViewActivity(
                                    "${Const.WEB_BASE_URL}/cafe/reg-profile?openRegisterLayerFl=y"
                                )
                            }
                        }
                        CafeProfileState.IsNotAvailableYear,
                        CafeProfileState.BeforeApply,
                        CafeProfileState.ApplyReady,
                        CafeProfileState.ApplyReject,
                        CafeProfileState.ApplyApproval -> onOpenQrActivityButtonClick()
                        else -> {}
                    }
                },
                modifier = Modifier.padding(10.dp),
                style = TextStyle(
                    color = Color(0xFF5C667B),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5f.dp.toSp()
                )
            )
            SpaceHorizontally(modifier = this@Row, width = 14.dp)
        }
        // Material3's default 1dp divider, which completes the ToolbarHeight total.
        Divider(color = Color(0xFF4876EF))
    }
}

/**
 * Draws the bell icon with a red count badge at its top end. There is no ripple on click.
 */
@Composable
private fun NotiCenterButton(unReadNotiCount: Int, onClick: () -> Unit = {}) {
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .size(34.dp, 32.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            )
    ) {
        Image(
            modifier = Modifier.align(Alignment.CenterStart),
            painter = painterResource(R.drawable.ico_svg_8_copy),
            contentDescription = null
        )
        // The badge appears only for positive counts. Values of 100 and up show as "99+", so 15
        // shows "15" and 120 shows "99+".
        if (unReadNotiCount > 0) {
            // A 16dp-high pill. The large corner radius fully rounds both ends, and the 4dp
            // horizontal padding lets it widen with the text.
            Box(
                modifier = Modifier
                    .height(16.dp)
                    .align(Alignment.TopEnd)
                    .background(shape = RoundedCornerShape(100.dp), color = Color(0xFFFF5656))
                    .padding(PaddingValues(horizontal = 4.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The small upward offset nudges the digits within the 16dp pill.
                Text(
                    text = if (unReadNotiCount < 100) unReadNotiCount.toString() else "99+",
                    modifier = Modifier.offset(y = (-1.7).dp),
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 12.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = notoSansFamily,
                        letterSpacing = (-0.5).dp.toSp()
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Previews the badge with a two-digit count.
 */
@Preview
@Composable
private fun NotiCenterButtonPreview() {
    NotiCenterButton(unReadNotiCount = 18)
}

/**
 * With auto-login on, the user first confirms in a dialog. Otherwise logout runs immediately and
 * all activities except main are finished with Const.URL_MOBILE_MAIN.
 */
private fun BaseComposeActivity.logout2() {
    DevLog.i("CafeActivity logout()")
    if (Preferences.autoLogin) {
        showLogoutDialog2()
    } else {
        App.getInstance().logout(this)
        ActivityManagement.finishAllActivityWithoutMain(Const.URL_MOBILE_MAIN)
    }
}

/**
 * Starts QrActivity from this activity with no extras.
 */
private fun BaseComposeActivity.openQrActivity() {
    startActivity(Intent(this, QrActivity::class.java))
}

/**
 * Chooses the dialog message by user type, comparing "c" while ignoring case. Button presses are
 * handled by onLogoutDialogClick.
 */
private fun BaseComposeActivity.showLogoutDialog2() {
    DevLog.i("CafeActivity showLogoutDialog()")
    val listener = DialogInterface.OnClickListener { dialog, which ->
        onLogoutDialogClick(dialog, which)
    }
    if (Preferences.userType.equals("c", ignoreCase = true)) {
        App.getInstance().showDialog(this, R.string.noti_logout_company, listener)
    } else {
        App.getInstance().showDialog(this, R.string.noti_logout, listener)
    }
}

/**
 * Negative dismisses the dialog. Positive performs the same logout and finish as the
 * non-auto-login path of logout2. Any other button is ignored.
 */
private fun BaseComposeActivity.onLogoutDialogClick(dialog: DialogInterface, which: Int) {
    when (which) {
        DialogInterface.BUTTON_NEGATIVE -> {
            dialog.dismiss()
        }

        DialogInterface.BUTTON_POSITIVE -> {
            App.getInstance().logout(this)
            ActivityManagement.finishAllActivityWithoutMain(Const.URL_MOBILE_MAIN)
        }
    }
}
