/*
 * Renders the notification center screen in Compose and routes what the user does on it.
 * NotiCenterScreen subscribes to the view model's RxJava streams with subscribeAsState. It ties
 * view model setup, reloads and teardown to lifecycle events, and passes the lists, push-agreement
 * data and banner to NotiCenterContent. NotiCenterContent chooses between an empty-state layout
 * and the full list. Item clicks are resolved in NotiCenterScreen: Braze push links are decoded
 * and rewritten by scheme, then opened in the in-app web view or an external browser, while other
 * items open the messenger or a web view.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import android.content.Intent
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
import androidx.compose.runtime.getValue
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
import java.util.ArrayList
import java.util.Date
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.models.NotiCenterCategory
import kr.co.talrera.brandapp.models.NotiCenterListItemModel
import kr.co.talrera.brandapp.models.response.BannerResponseModel
import kr.co.talrera.brandapp.models.response.GetPushAgreeResponse
import kr.co.talrera.brandapp.openBrowser
import kr.co.talrera.brandapp.openWebViewActivity
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.ui.compose.ComposableLifecycle
import kr.co.talrera.brandapp.ui.compose.ErrorDialogState
import kr.co.talrera.brandapp.ui.compose.LoadingView
import kr.co.talrera.brandapp.ui.messenger.MessengerActivity
import kr.co.talrera.brandapp.ui.messenger.compose.MessengerErrorDialog
import kr.co.talrera.brandapp.ui.noticenter.NotiCenterViewModel
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * Holds no view model and reports each interaction through its lambdas. When both lists are empty
 * it shows an empty state, whose header depends on push agreement. When either list has an item it
 * shows NotiCenterList, which also receives the banner.
 */
@Composable
fun NotiCenterContent(
    notiListToday : List<NotiCenterListItemModel>,
    notiListNotToday : List<NotiCenterListItemModel>,
    modifier: Modifier = Modifier,
    onItemClick: (NotiCenterListItemModel) -> Unit = {},
    onItemAction: (NotiCenterListItemModel) -> Unit = {},
    onSettings: () -> Unit = {},
    pushAgreeResponseState: GetPushAgreeResponse.Data,
    banner: BannerResponseModel.Data.NotifTopBanner? = null,
    onBannerClick: () -> Unit = {}
) {
    // rememberUpdatedState keeps one State holder across recompositions and updates it each time
    // from the current list arguments, so the check below reads the latest emptiness.
    val isEmptyList by rememberUpdatedState(notiListToday.isEmpty() && notiListNotToday.isEmpty())
    if (isEmptyList) {
        // Only when isAgreeAll() holds does the empty state draw the top banner; otherwise the
        // push-settings prompt takes its place and the banner is not shown.
        if (pushAgreeResponseState.isAgreeAll()) {
            Column(modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                // A null banner leaves only the divider above the empty message.
                banner?.let {
                    NotiCenterBanner(banner, onBannerClick)
                }
                Divider(thickness = 8.dp, color = Color(0xFFEAEDF4))
                // weight(1f) gives the empty message all the Column height left after the header
                // and the divider.
                EmptyList(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
        } else {
            Column(modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // onSettings here reaches the screen's settings handler, which opens the
                // push-setting web page.
                EmptyListAndNotEveryPushAgreedBanner(onSettings,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(92.dp))
                Divider(thickness = 8.dp, color = Color(0xFFEAEDF4))
                EmptyList(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
        }
    }
    else {
        // On this path onSettings and pushAgreeResponseState are not passed on, so the settings
        // prompt never appears beside a non-empty list.
        NotiCenterList(notiListToday, notiListNotToday, modifier, onItemClick, onItemAction, banner, onBannerClick)
    }
}

/**
 * Each preview gives at least one list the sample items, so all three render NotiCenterList and
 * never the empty state.
 */
@Composable
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
fun NotiCenterContentPreview_nottoday() {
        NotiCenterContent(listOf(), notiListAll, pushAgreeResponseState = GetPushAgreeResponse.Data())
}

@Composable
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
fun NotiCenterContentPreview_today() {
        NotiCenterContent(notiListAll, listOf(), pushAgreeResponseState = GetPushAgreeResponse.Data())
}

@Composable
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
fun NotiCenterContentPreview_today_nottoday() {
        NotiCenterContent(notiListAll, notiListAll, pushAgreeResponseState = GetPushAgreeResponse.Data())
}

/**
 * Stateful wrapper: reads screen state from NotiCenterViewModel, wires lifecycle events to it, and
 * turns callbacks into analytics events and navigation.
 */
@Composable
fun NotiCenterScreen(
    viewModel: NotiCenterViewModel,
    modifier: Modifier = Modifier
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // The cast uses as?, so outside a BaseComposeActivity activity is null and every
        // navigation call below, guarded by ?. or a null check, does nothing.
        val activity = LocalContext.current as? BaseComposeActivity
        // initViewModel runs on ON_CREATE, loadNotiCenterData on every ON_RESUME so the data
        // reloads each time the screen returns to the front, and viewModel.onDestroy on
        // ON_DESTROY.
        ComposableLifecycle { _, event ->
            when(event) {
                Lifecycle.Event.ON_CREATE -> {
                    viewModel.initViewModel()
                }
                Lifecycle.Event.ON_RESUME -> {
                    viewModel.loadNotiCenterData()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    viewModel.onDestroy()
                }
                else -> {  }
            }
        }

        // Each initial value is used until its stream first emits: the All filter, empty lists,
        // and null for the push-agree response and the banner.
        val filterSelectedState = viewModel.filterSelectedState.subscribeAsState(NotiCenterCategory.All)
        val notiListTodayState = viewModel.notiListToday.subscribeAsState(listOf())
        val notiListNotTodayState = viewModel.notiListNotToday.subscribeAsState(listOf())
        // While this stays null the Scaffold content draws nothing, so neither the list nor the
        // empty state appears before the push-agree response arrives.
        val pushAgreeResponseState = viewModel.pushAgreeResponseState.subscribeAsState(null)
        val bannerState = viewModel.bannerState.subscribeAsState(null)

        // One handler serves both the app bar and the empty-state prompt; the URL carries the
        // stored device token and consumer_kind=brand as query parameters.
        val onSettings by rememberUpdatedState {
            activity?.openWebViewActivity("${Const.URL_PUSH_SETTING}?device_token=${Preferences.deviceToken}&consumer_kind=brand", "right")
        }

        val errorDialogState = viewModel.errorDialogState.subscribeAsState(ErrorDialogState.None)
        val progressDialogVisibilityState = viewModel.progressDialogVisibilityState.subscribeAsState(false)

        // NotiCenterAppbar takes the current filter, a null second argument, and four callbacks in
        // this order: back, filter tab, read all, settings; each sends its analytics event before
        // acting.
        Scaffold(
            modifier
                .fillMaxSize(),

            topBar = {
                NotiCenterAppbar(filterSelectedState.value, null, {
                    GAFabricAnalytics.sendEventMessenger("notification_header_back")
                    activity?.finish()
                }, {
                    when(it) {
                        NotiCenterCategory.All -> {
                            GAFabricAnalytics.sendEventMessenger("notification_tab_total")
                        }
                        NotiCenterCategory.Recruit -> {
                            GAFabricAnalytics.sendEventMessenger("notification_tab_recruit")
                        }
                        NotiCenterCategory.Career -> {
                            GAFabricAnalytics.sendEventMessenger("notification_tab_career")
                        }
                    }
                    // The analytics event name is picked per category before setFilter is called
                    // with the chosen category.
                    viewModel.setFilter(it)
                }, {
                    // Read-all joins the current state values, today's items first; e.g. 2 today
                    // and 3 earlier items send a list of 5 to updateReadAll.
                    val list = ArrayList<NotiCenterListItemModel>()
                    list.addAll(notiListTodayState.value)
                    list.addAll(notiListNotTodayState.value)
                    GAFabricAnalytics.sendEventMessenger("notification_tab_read_all")
                    viewModel.updateReadAll(list)
                }, {
                    GAFabricAnalytics.sendEventMessenger("notification_header_setting")
                    onSettings()
                })
            },
            containerColor = Color(0xFFFFFFFF),
            content = { innerPadding ->
                pushAgreeResponseState.value?.let {
                    // A click first marks the item read with updateRead, so it counts as read even
                    // when its url opens nothing. A Braze push is URL-decoded and rewritten by
                    // scheme. A url equal to the literal "MessengerActivity" starts the messenger.
                    // Any other url opens in the web view unchanged.
                    NotiCenterContent(notiListTodayState.value,
                        notiListNotTodayState.value,
                        modifier
                            .fillMaxSize()
                            .padding(innerPadding),
                        onItemClick = {
                            notiListModel ->
                            DevLog.d("NotiCenterScreen NotiCenterContent onItemClick() << isBrazePush : ${notiListModel.isBrazePush}, url : ${notiListModel.url}")
                            viewModel.updateRead(notiListModel.id)
                                if (notiListModel.isBrazePush) {
                                    //braze push
                                    var url = URLDecoder.decode(notiListModel.url, "UTF-8")

                                    // A url without a scheme yields an empty string, which falls
                                    // into the else branch below and clears the url.
                                    val scheme = Uri.parse(url).scheme ?: ""

                                    // http and https links skip all rewriting and go straight to
                                    // the host check.
                                    if ((scheme in arrayOf("http", "https")).not()) {
                                        when (scheme) {
                                            "talrera" -> {
                                                url = if (url.contains("url=")) {
                                                    url.substring(url.indexOf("url=") + 4)
                                                } else {
                                                    Const.URL_MOBILE_MAIN
                                                }

                                                var uri = Uri.parse(url)
                                                // This uri was parsed after the rewrite above, so
                                                // the host and scheme checks apply to the extracted
                                                // target, not to the talrera link.
                                                if(uri.host?.startsWith("m.") == true && uri.host?.endsWith(
                                                        ".jobsite.example"
                                                    ) == true) {
                                                    url = url.replaceFirst("m.", "brandapp-m.")
                                                }

                                                if (uri.scheme.equals("http")) {
                                                    url = url.replaceFirst("http://", "https://")
                                                }
                                            }
                                            "saraminlink" -> {
                                                url = "${Const.URL_MOBILE_MAIN}/${url.removePrefix("saraminlink://")}"
                                            }
                                            else -> {
                                                // Any scheme other than http, https, talrera or
                                                // saraminlink clears the url, so the blank check
                                                // below opens nothing.
                                                url = ""
                                            }
                                        }
                                    }

                                    // A blank url, including one cleared above, opens nothing.
                                    if (url.isNotBlank()) {
                                        val host = Uri.parse(url).host

                                        // A url whose host cannot be parsed also opens nothing.
                                        if (host != null) {
                                            // Hosts ending in .jobsite.example stay in the in-app
                                            // web view; any other non-null host is handed to
                                            // openBrowser.
                                            if (host.endsWith(".jobsite.example")) {
                                                activity?.openWebViewActivity(url, "right")
                                            } else {
                                                activity?.openBrowser(url)
                                            }
                                        }
                                    }
                                } else if (notiListModel.url == "MessengerActivity") {
                                    if (activity != null) {
                                        // An explicit Intent starts MessengerActivity with no
                                        // extras.
                                        activity.startActivity(Intent(activity, MessengerActivity::class.java))
                                    }
                                } else {
                                    // Non-Braze items pass their url as is, with no decoding or
                                    // scheme check.
                                    activity?.openWebViewActivity(notiListModel.url, "right")
                                }
                        },
                        onItemAction =  {
                            notiListModel ->
                            viewModel.delete(notiListModel.id)
                        },
                        onSettings = {
                            GAFabricAnalytics.sendEventMessenger("notification_content_noti_settin")
                            onSettings()
                        },
                        pushAgreeResponseState = it,
                        banner = bannerState.value,
                        onBannerClick = {
                            bannerState.value?.linkUrl?.let {
                                // Here it is the banner's linkUrl, shadowing the push-agree data
                                // of the outer let; nothing opens if the banner or its link is
                                // null.
                                activity?.openWebViewActivity(it, "right")
                            }
                        }
                    )
                }
            }
        )

        // The Error branch casts again because a smart cast does not apply to the value property
        // of State. Closing calls the model's onClose and then finishes the activity, while
        // onRetry is passed through unchanged.
        when(errorDialogState.value) {
            ErrorDialogState.None -> {}
            is ErrorDialogState.Error -> {
                with((errorDialogState.value as ErrorDialogState.Error).model) {
                    MessengerErrorDialog(message, onRetry, {
                        onClose()
                        activity?.finish()
                    })
                }
            }
        }

        // LoadingView comes last in the Box, so it is drawn above the Scaffold while visible.
        if (progressDialogVisibilityState.value) {
            LoadingView()
        }
    }
}

/**
 * Sample items for the previews. Each sets the day of month of the current date, from 7 down to 3,
 * and all share one title, body and icon.
 */
private val notiListAll = listOf(
    NotiCenterListItemModel(title = "입사지원 완료", body = "(주)샘플물류에 입사지원을 완료하셨습니다. (주)샘플물류에 입사지원을 완료하셨습니다. (주)샘플물류에 입사지원을 완료하셨습니다.", time = "08:08", date = Date().apply { date = 7 }, icon = R.drawable.ic_noticenter_etc),
    NotiCenterListItemModel(title = "입사지원 완료", body = "(주)샘플물류에 입사지원을 완료하셨습니다. (주)샘플물류에 입사지원을 완료하셨습니다. (주)샘플물류에 입사지원을 완료하셨습니다.", time = "09:09", date = Date().apply { date = 6 }, icon = R.drawable.ic_noticenter_etc),
    NotiCenterListItemModel(title = "입사지원 완료", body = "(주)샘플물류에 입사지원을 완료하셨습니다. (주)샘플물류에 입사지원을 완료하셨습니다. (주)샘플물류에 입사지원을 완료하셨습니다.", time = "10:10", date = Date().apply { date = 5 }, icon = R.drawable.ic_noticenter_etc),
    NotiCenterListItemModel(title = "입사지원 완료", body = "(주)샘플물류에 입사지원을 완료하셨습니다. (주)샘플물류에 입사지원을 완료하셨습니다. (주)샘플물류에 입사지원을 완료하셨습니다.", time = "11:11", date = Date().apply { date = 4 }, icon = R.drawable.ic_noticenter_etc),
    NotiCenterListItemModel(title = "입사지원 완료", body = "(주)샘플물류에 입사지원을 완료하셨습니다. (주)샘플물류에 입사지원을 완료하셨습니다. (주)샘플물류에 입사지원을 완료하셨습니다.", time = "12:12", date = Date().apply { date = 3 }, icon = R.drawable.ic_noticenter_etc))

/**
 * Returns the same sample list the previews use, the same instance on every call.
 */
fun getTestNotiCenterListItemModels(): List<NotiCenterListItemModel> {
    return notiListAll
}
