/*
 * Builds the notification-centre screen: a lifecycle-driven host that reads the view model's
 * RxJava streams as Compose state and routes taps to web views, the browser or the messenger.
 * NotiCenterScreen subscribes to the filter, the two notification lists, the push-agree response,
 * the banner, the error and the progress streams, then passes plain values and callbacks down to
 * NotiCenterContent. NotiCenterContent picks between an empty layout and NotiCenterList, based on
 * both lists and the push-agree data. The view model must get initViewModel on create before
 * loadNotiCenterData runs on each resume. The private State readers and the preview fixtures at
 * the end support these two composables.
 */
package kr.co.talrera.brandapp.feature.notice

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import java.net.URLDecoder
import java.util.Date
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.components.ComposableLifecycle
import kr.co.talrera.brandapp.libraries.components.LoadingView
import kr.co.talrera.brandapp.libraries.components.compose.MessengerErrorDialog
import kr.co.talrera.brandapp.libraries.components.extensions.openBrowser
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst
import kr.co.talrera.brandapp.libraries.framework.di.getGAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.extensions.openWebViewActivity
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.NotiCenterCategory
import kr.co.talrera.brandapp.models.remote.NotiCenterListItemModel
import kr.co.talrera.brandapp.models.remote.response.BannerResponseModel
import kr.co.talrera.brandapp.models.remote.response.GetPushAgreeResponse
import kr.co.talrera.brandapp.models.ui.ErrorDialogState

@Composable
fun NotiCenterScreen(
    viewModel: NotiCenterViewModel,
    modifier: Modifier = Modifier,
    preferences: PrefDefault,
    appConfig: AppConfig,
    intentProvider: IntentProvider,
) {
    Box(modifier = modifier) {
        // A safe cast, so the activity is null when the context is not a BaseComposeActivity, as
        // in previews; every navigation call below uses ?. and then does nothing.
        val activity = (LocalContext.current as? BaseComposeActivity)
        val gaFabricAnalytics: GAFabricAnalytics = LocalContext.current.getGAFabricAnalytics()

        // The lifecycle events map onto view model calls: setup once on create, a reload on every
        // resume so the list is fresh when the user returns from a web view or settings, and
        // cleanup on destroy.
        ComposableLifecycle { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    viewModel.initViewModel()
                }
                Lifecycle.Event.ON_RESUME -> {
                    viewModel.loadNotiCenterData()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    viewModel.onDestroy()
                }
                else -> {}
            }
        }

        // subscribeAsState subscribes to each Rx stream while this composable is in composition;
        // the initial values (All, empty lists, null) are shown until the first emission.
        val filterSelected = viewModel.filterSelectedState.subscribeAsState(initial = NotiCenterCategory.All)
        val notiListToday = viewModel.notiListToday.subscribeAsState(initial = listOf())
        val notiListNotToday = viewModel.notiListNotToday.subscribeAsState(initial = listOf())
        val pushAgree = viewModel.pushAgreeResponseState.subscribeAsState(initial = null)
        val bannerResponseModel = viewModel.bannerState.subscribeAsState(initial = null)
        // rememberUpdatedState keeps one State object across recompositions while its value is
        // always the latest lambda. The lambda builds the push-setting URL from the web base URL,
        // the setting path, the stored device token and consumer_kind=brand, then opens it in a
        // web view that slides in from the right.
        val onSetting = rememberUpdatedState {
            val intent = intentProvider.getWebviewActivityIntent(activity!!)
            (appConfig.webBaseUrl() + FrameworkConst.URL_PUSH_SETTING + "?device_token=${preferences.deviceToken}&consumer_kind=brand").let { url ->
                activity?.openWebViewActivity(intent, url, "right")
            }
        }

        Scaffold(
            modifier = modifier
                .fillMaxSize(),
            containerColor = Color.White,
            topBar = {
                NotiCenterAppbar(
                    filter = filterSelected.readSelectedCategory(),
                    onBackClick = {
                        gaFabricAnalytics.sendEventMessenger("notification_header_back")
                        activity?.finish()
                    },
                    onCategorySelect = {
                        gaFabricAnalytics.sendEventMessenger(
                            when (it) {
                                // The when is used as an expression, so it must cover every
                                // category; adding a category will not compile until it has an
                                // analytics event name here.
                                NotiCenterCategory.All -> "notification_tab_total"
                                NotiCenterCategory.Recruit -> "notification_tab_recruit"
                                NotiCenterCategory.Career -> "notification_tab_career"
                            }
                        )
                        viewModel.setFilter(it)
                    },
                    onReadAll = {
                        gaFabricAnalytics.sendEventMessenger("notification_tab_read_all")
                        val readAllItems = mutableListOf<NotiCenterListItemModel>()
                        readAllItems.addAll(notiListToday.readTodayList())
                        readAllItems.addAll(notiListNotToday.readNotTodayList())
                        viewModel.updateReadAll(readAllItems)
                    },
                    onSettingClick = {
                        gaFabricAnalytics.sendEventMessenger("notification_header_setting")
                        onSetting.readSettingClick().invoke()
                    }
                )
            }
        ) { paddingValues ->
            pushAgree.readPushAgreeData()?.let {
                 // The body is composed only after push-agree data has arrived; until then only
                 // the app bar is shown, even when the lists are already loaded.
                 NotiCenterContent(
                     notiListToday = notiListToday.readTodayList(),
                     notiListNotToday = notiListNotToday.readNotTodayList(),
                     modifier = modifier
                         .fillMaxSize()
                         .padding(paddingValues),
                     onItemClick = { item ->
                         DevLog.d("NotiCenterScreen NotiCenterContent onItemClick() << isBrazePush : ${item.isBrazePush}, url : ${item.url}")
                         viewModel.updateRead(item.id)
                         if (item.isBrazePush) {
                             // Braze push links may use app schemes; map them to web URLs
                             var url = URLDecoder.decode(item.url, "UTF-8")
                             // The URL is decoded once before parsing, so an encoded scheme such
                             // as "talrera%3A%2F%2F" is still recognised.
                             val scheme = Uri.parse(url).scheme.orEmpty()
                             when {
                                 scheme == "talrera" -> {
                                     url = if (url.contains("url=")) {
                                         url.substring(
                                             startIndex = url.indexOf("url=") + 4
                                         )
                                     } else {
                                         appConfig.webBaseUrl()
                                     }
                                     // uriUrl is parsed before the host rewrite, so the later
                                     // scheme check sees the extracted target; the m. rewrite
                                     // changes only the host, so the scheme it reads is still
                                     // correct.
                                     val uriUrl = Uri.parse(url)
                                     if (uriUrl.host?.startsWith("m.") == true && uriUrl.host?.endsWith(
                                             ".jobsite.example"
                                         ) == true
                                     ) {
                                         url = url.replaceFirst("m.", "brandapp-m.")
                                     }
                                     // This checks the scheme of the extracted target, not of the
                                     // talrera link, so only targets that are plain http are
                                     // upgraded to https.
                                     if (uriUrl.scheme == "http") {
                                         url = url.replaceFirst(
                                             oldValue = "http://",
                                             newValue = "https://"
                                         )
                                     }
                                 }

                                 scheme == "saraminlink" -> {
                                     url =
                                         "${appConfig.webBaseUrl()}/${url.removePrefix("saraminlink://")}"
                                 }

                                 // Web URLs pass through unchanged. Any other scheme, including a
                                 // URL with no scheme (orEmpty gives ""), blanks the URL, so
                                 // nothing is opened.
                                 scheme in arrayOf("http", "https") -> {}
                                 else -> {
                                     url = ""
                                 }
                             }
                             // Nothing opens when the URL is blank or has no host. Hosts under
                             // ".jobsite.example" open in the in-app web view; every other host
                             // opens in the external browser.
                             if (url.isNotBlank()) {
                                 Uri.parse(url).host?.let { host ->
                                     if (host.endsWith(".jobsite.example")) {
                                         activity?.openWebViewActivity(
                                             intentProvider.getWebviewActivityIntent(activity),
                                             url,
                                             "right"
                                         )
                                     } else {
                                         activity?.openBrowser(url)
                                     }
                                 }
                             }
                         } else if (item.url == "MessengerActivity") {
                             activity?.startActivity(intentProvider.getMessengerActivityIntent(activity));
                         } else {
                             // Every other non-Braze item opens its url in the web view as is,
                             // with no decoding or scheme mapping.
                             activity?.openWebViewActivity(
                                 intentProvider.getWebviewActivityIntent(activity),
                                 item.url,
                                 "right"
                             )
                         }
                     },
                     onItemDelete = { item ->
                         viewModel.delete(item.id)
                     },
                     onNotiSettingClick = {
                         gaFabricAnalytics.sendEventMessenger("notification_content_noti_settin")
                         onSetting.readSettingClick().invoke()
                     },
                     pushAgreeResponseState = it,
                     banner = bannerResponseModel.readBannerData(),
                     onBannerClick = {
                         bannerResponseModel.readBannerData()?.linkUrl?.let { linkUrl ->
                             if (activity != null) {
                                 activity.openWebViewActivity(
                                     intentProvider.getWebviewActivityIntent(activity),
                                     linkUrl,
                                     "right"
                                 )
                             }
                         }
                     }
                 )
            }
        }

        // The dialog is composed only while the stream holds Error; emitting None removes it. The
        // close action runs the model's onClose before it finishes the activity.
        viewModel.errorDialogState
            .subscribeAsState(ErrorDialogState.None).apply {
                when (val state = readErrorDialogState()) {
                    is ErrorDialogState.Error -> {
                        MessengerErrorDialog(
                            message = state.model.message,
                            // the dialog's buttonAction is its 새로고침 하기, retryButtonAction its 닫기
                            buttonAction = state.model.onRetry,
                            retryButtonAction = {
                                state.model.onClose.invoke()
                                activity?.finish()
                            }
                        )
                    }
                    ErrorDialogState.None -> {}
                }
            }

        // The loading view is the last child of the Box, so it draws over the Scaffold while the
        // progress stream emits true.
        viewModel.progressDialogVisibilityState
            .subscribeAsState(false)
            .apply {
                if (this.isProgressVisible()) {
                    LoadingView()
                }
            }
    }
}

/**
 * Renders the notification body from plain values, with no view model, so previews can call it
 * directly. The lists decide between the empty layout and NotiCenterList; the push-agree data only
 * affects the empty layout.
 */
@Composable
fun NotiCenterContent(
    notiListToday: List<NotiCenterListItemModel>,
    notiListNotToday: List<NotiCenterListItemModel>,
    modifier: Modifier = Modifier,
    onItemClick: (NotiCenterListItemModel) -> Unit = {},
    onItemDelete: (NotiCenterListItemModel) -> Unit = {},
    onNotiSettingClick: () -> Unit = {},
    pushAgreeResponseState: GetPushAgreeResponse.Data,
    banner: BannerResponseModel.Data.NotifTopBanner? = null,
    onBannerClick: () -> Unit = {},
) {
    // The screen counts as empty only when both lists are empty; one non-empty list is enough to
    // show NotiCenterList.
    val isEmpty = rememberUpdatedState(notiListToday.isEmpty() && notiListNotToday.isEmpty())
    if (isEmpty.isEmptyState()) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When everything is agreed, the optional top banner is shown above the empty list.
            // Otherwise a fixed 92dp prompt wired to the settings callback takes its place, and
            // the top banner is not shown.
            if (pushAgreeResponseState.isAgreeAll()) {
                banner?.let {
                    NotiCenterBanner(
                        banner = it,
                        onClick = onBannerClick
                    )
                }
                Divider(
                    thickness = 8.dp,
                    color = Color(0xFFEAEDF4)
                )
                // weight(1f) gives the empty-list view all the column height left after the banner
                // and the 8dp divider.
                EmptyList(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            } else {
                EmptyListAndNotEveryPushAgreedBanner(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(92.dp),
                    onClick = onNotiSettingClick
                )
                Divider(
                    thickness = 8.dp,
                    color = Color(0xFFEAEDF4)
                )
                EmptyList(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
        }
    } else {
        // The list path receives the banner but not the push-agree data, so the settings prompt
        // never appears once there are notifications.
        NotiCenterList(
            modifier = modifier,
            notiListToday = notiListToday,
            notiListNotToday = notiListNotToday,
            onItemClick = onItemClick,
            onDeleteClick = onItemDelete,
            banner = banner,
            onBannerClick = onBannerClick
        )
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
fun NotiCenterContentPreview_today() {
    // All three previews pass a default GetPushAgreeResponse.Data(), and each has at least one
    // non-empty list, so they all render NotiCenterList rather than the empty layout.
    NotiCenterContent(
        notiListToday = getTestNotiCenterListItemModels(),
        notiListNotToday = listOf(),
        modifier = Modifier,
        pushAgreeResponseState = GetPushAgreeResponse.Data()
    )
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
fun NotiCenterContentPreview_nottoday() {
    NotiCenterContent(
        notiListToday = listOf(),
        notiListNotToday = getTestNotiCenterListItemModels(),
        modifier = Modifier,
        pushAgreeResponseState = GetPushAgreeResponse.Data()
    )
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
fun NotiCenterContentPreview_today_nottoday() {
    NotiCenterContent(
        notiListToday = getTestNotiCenterListItemModels(),
        notiListNotToday = getTestNotiCenterListItemModels(),
        modifier = Modifier,
        pushAgreeResponseState = GetPushAgreeResponse.Data()
    )
}

/**
 * Each reader returns State.value. Called during composition, the read subscribes the caller to
 * recomposition; called inside a click lambda, it returns the value at click time.
 */
private fun State<Boolean>.isEmptyState(): Boolean {
    return this.value
}

private fun State<NotiCenterCategory>.readSelectedCategory() =
    value

private fun State<List<NotiCenterListItemModel>>.readTodayList() =
    value

private fun State<List<NotiCenterListItemModel>>.readNotTodayList() =
    value

private fun State<GetPushAgreeResponse.Data?>.readPushAgreeData() =
    value

private fun State<BannerResponseModel.Data.NotifTopBanner?>.readBannerData() =
    value

/**
 * The lambda stored by rememberUpdatedState is read through this, so the settings click always
 * runs the latest URL-building lambda.
 */
private fun State<() -> Unit?>.readSettingClick() =
    value

private fun State<ErrorDialogState>.readErrorDialogState() =
    value

private fun State<Boolean>.isProgressVisible() =
    value

/**
 * Five unread fixtures with the same title, message and icon, differing only in time label and
 * date, so previews show list ordering and grouping.
 */
private val testModels = listOf(
    NotiCenterListItemModel(
        title = "입사지원 완료",
        msg = "(주)예시물류에 입사지원을 완료하셨습니다. (주)예시물류에 입사지원을 완료하셨습니다. (주)예시물류에 입사지원을 완료하셨습니다.",
        dateTimeString = "08:08",
        dateTime = Date().apply {
            // Setting date on a new Date changes only the day of the month, keeping the current
            // month, year and time, so the fixtures fall on days 7 down to 3 of the month the
            // preview runs in.
            date = 7
        },
        read = false,
        icon = R.drawable.ic_noticenter_etc
    ),
    NotiCenterListItemModel(
        title = "입사지원 완료",
        msg = "(주)예시물류에 입사지원을 완료하셨습니다. (주)예시물류에 입사지원을 완료하셨습니다. (주)예시물류에 입사지원을 완료하셨습니다.",
        dateTimeString = "09:09",
        dateTime = Date().apply {
            date = 6
        },
        read = false,
        icon = R.drawable.ic_noticenter_etc
    ),
    NotiCenterListItemModel(
        title = "입사지원 완료",
        msg = "(주)예시물류에 입사지원을 완료하셨습니다. (주)예시물류에 입사지원을 완료하셨습니다. (주)예시물류에 입사지원을 완료하셨습니다.",
        dateTimeString = "10:10",
        dateTime = Date().apply {
            date = 5
        },
        read = false,
        icon = R.drawable.ic_noticenter_etc
    ),
    NotiCenterListItemModel(
        title = "입사지원 완료",
        msg = "(주)예시물류에 입사지원을 완료하셨습니다. (주)예시물류에 입사지원을 완료하셨습니다. (주)예시물류에 입사지원을 완료하셨습니다.",
        dateTimeString = "11:11",
        dateTime = Date().apply {
            date = 4
        },
        read = false,
        icon = R.drawable.ic_noticenter_etc
    ),
    NotiCenterListItemModel(
        title = "입사지원 완료",
        msg = "(주)예시물류에 입사지원을 완료하셨습니다. (주)예시물류에 입사지원을 완료하셨습니다. (주)예시물류에 입사지원을 완료하셨습니다.",
        dateTimeString = "12:12",
        dateTime = Date().apply {
            date = 3
        },
        read = false,
        icon = R.drawable.ic_noticenter_etc
    ),
)

/**
 * Returns the same shared list on every call, so the previews that use it get identical items.
 */
fun getTestNotiCenterListItemModels(): List<NotiCenterListItemModel> = testModels
