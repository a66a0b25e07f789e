/*
 * Draws the cafe QR code screen in Compose from a QrViewModel whose RxJava streams (QR state,
 * error dialog, progress flag) are read as Compose state. QrScreen ties view-model setup, QR
 * loading and teardown to lifecycle events, then passes callbacks down to QrContent, which shows
 * one sub-view for each QrState. Private activity extensions handle logout, asking for
 * confirmation when auto-login is on, and the notification-settings prompt. That prompt's
 * AlertDialog is kept in the top-level appNotificationEnableDialog so it can be replaced, or
 * dismissed on ON_DESTROY.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.extension.areNotificationsEnabled
import kr.co.talrera.brandapp.common.extension.openSystemNotificationSettings
import kr.co.talrera.brandapp.common.extension.showAlertDialog
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.ui.cafe.CafeActivity
import kr.co.talrera.brandapp.ui.cafe.QrViewModel
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.ui.compose.CenterTextAppBar
import kr.co.talrera.brandapp.ui.compose.ComposableLifecycle
import kr.co.talrera.brandapp.ui.compose.ErrorDialogState
import kr.co.talrera.brandapp.ui.compose.LoadingView
import kr.co.talrera.brandapp.util.ActivityManagement
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

// Dialog asking the user to allow notifications in the system settings
var appNotificationEnableDialog: AlertDialog? = null

/**
 * Stateless renderer: it only forwards clicks through the lambdas, so all navigation and data
 * loading stay in QrScreen and the view model.
 */
@Composable
fun QrContent(
    state: QrViewModel.QrState?,
    modifier: Modifier = Modifier,
    onOnlyPersonClick: () -> Unit = {},
    onRefreshClick: () -> Unit = {},
    onSuccessClick: () -> Unit = {},
    onNotificationDismiss: () -> Unit = {},
    onNotificationAgree: () -> Unit = {},
    onConfirmComplete: () -> Unit = {},
) {
    // A null state draws nothing at all, not even the Box.
    state ?: return
    Box(modifier, contentAlignment = Alignment.TopStart) {
        when (state) {
            is QrViewModel.QrState.ExceedPeriod -> {
                QrExceedPeriod(name = state.name, modifier = Modifier.fillMaxSize())
            }
            is QrViewModel.QrState.NotOpenHour -> {
                QrNotOpenHour(modifier = Modifier.fillMaxSize(), onRefreshClick = onRefreshClick)
            }
            is QrViewModel.QrState.OnlyPerson -> {
                QrOnlyPerson(modifier = Modifier.fillMaxSize(), onOnlyPersonClick = onOnlyPersonClick)
            }
            is QrViewModel.QrState.Success -> {
                QrSuccess(
                    state,
                    modifier = Modifier.fillMaxSize(),
                    onRefreshClick = onRefreshClick,
                    onSuccessClick = onSuccessClick)
            }
            is QrViewModel.QrState.UncertifiedOffline -> {
                QrUncertifiedOffline(modifier = Modifier.fillMaxSize())
            }
            is QrViewModel.QrState.TimeExpired -> {
                QrTimeExpired(modifier = Modifier.fillMaxSize(), onRefreshClick = onRefreshClick)
            }
            is QrViewModel.QrState.IsNeededNotificationSettings -> {
                // This popup alone uses fillMaxWidth; every other branch fills the whole size.
                QrNotificationAgreePopup(
                    modifier = Modifier.fillMaxWidth(),
                    onCancelBtnClick = onNotificationDismiss,
                    onConfirmBtnClick = onNotificationAgree,
                )
            }
            is QrViewModel.QrState.SuccessNoticePushAgree -> {
                // The message may hold the two characters backslash and n, which are turned into
                // real line breaks. For example "A\\nB" becomes two lines, and a null message
                // becomes an empty string.
                QrNotificationAgreeConfirmPopup(
                    modifier = Modifier.fillMaxSize(),
                    onConfirm = onConfirmComplete,
                    message = state.message?.replace("\\n", "\n").orEmpty()
                )
            }
            else -> {
                // Any state not matched above, including the StateNone initial value, only logs
                // and leaves the Box empty.
                DevLog.d("qrdev QrStateNone $state")
            }
        }
    }
}

/**
 * The empty body means the preview renders just a blank white 360x640 background.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 640, backgroundColor = 0xFFFFFFFF)
@Composable
fun QrContentPreview() {
}

/**
 * Gathers the view-model streams and lifecycle hooks, then builds the app bar, the content, the
 * error dialog and the loading overlay.
 */
@Composable
fun QrScreen(viewModel: QrViewModel, modifier: Modifier = Modifier) {
    // Until qrDataState emits, StateNone is used, which QrContent treats as its log-only fallback.
    val viewModelState by viewModel.qrDataState.subscribeAsState(QrViewModel.QrState.StateNone)
    // Null when the context is not a BaseComposeActivity; then finish, logout and the notification
    // checks quietly do nothing.
    val activity = LocalContext.current as? BaseComposeActivity
    val density = LocalDensity.current
    // 240dp converted to whole pixels; at density 2.0 this gives 480, which is passed as both
    // width and height, so the QR request is square.
    val qrSize = density.run { 240.dp.toPx().toInt() }
    val errorDialogState by viewModel.errorDialogState.subscribeAsState(ErrorDialogState.None)
    val progressVisible by viewModel.progressDialogVisibilityState.subscribeAsState(false)

    ComposableLifecycle { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // initViewModel runs before the first getQrData call, so setup comes ahead of any
                // load.
                viewModel.initViewModel()
                // The initial load is skipped when there is no BaseComposeActivity host.
                if (activity != null) viewModel.getQrData(qrSize, qrSize)
            }
            Lifecycle.Event.ON_RESUME -> {
                DevLog.d("qrdev Lifecycle.Event.ON_RESUME")
                // On resume the QR is reloaded only once the view model reports isQrDataLoaded, so
                // a resume with nothing loaded sends no request.
                if (viewModel.isQrDataLoaded) {
                    viewModel.getQrData(qrSize, qrSize)
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // The shared dialog is dismissed and its reference cleared before the view model
                // is torn down, so the top-level field does not keep a dialog from a destroyed
                // activity.
                dismissNotificationDialog()
                viewModel.onDestroy()
            }
            else -> {}
        }
    }
    when (errorDialogState) {
        ErrorDialogState.None -> { }
        is ErrorDialogState.Error -> {
            // An explicit cast is needed because a delegated `by` property cannot be smart-cast
            // after the `is` check.
            val currentState = errorDialogState as ErrorDialogState.Error
            val model = currentState.model
            // Close runs the model's own handler first, then finishes the activity only when the
            // host is a CafeActivity.
            CafeErrorDialog(
                onRetry = model.onRetry,
                onClose = {
                    model.onClose()
                    (activity as? CafeActivity)?.finish()
                }
            )
        }
    }
    // The Box lets LoadingView sit on top of the Scaffold; onSuccessClick below pushes TimeExpired
    // straight into the view model's subject.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        Scaffold(modifier = modifier.fillMaxSize(),
            topBar = {
                CenterTextAppBar(text = "카페 이용 QR코드", onBackClick = { activity?.finish() })
            },
            containerColor = Color.White,
            content = { padding ->
                QrContent(viewModelState, Modifier.fillMaxSize().padding(padding),
                    onOnlyPersonClick = { activity?.logout3() },
                    onRefreshClick = {
                        viewModel.getQrData(qrSize, qrSize)
                    },
                    onSuccessClick = {
                        viewModel.qrDataState.onNext(QrViewModel.QrState.TimeExpired)
                    },
                    onNotificationDismiss = {
                        dismissNotificationDialog()
                        activity?.finish()
                    },
                    onNotificationAgree = {
                        if (activity != null && !activity.areNotificationsEnabled()) {
                            // With notifications off, a dialog is shown whose OK opens system
                            // settings and whose cancel finishes the activity.
                            activity.showNotificationSettingsDialog(false)
                        }
                        else {
                            // When notifications are already enabled, or there is no activity, the
                            // agreement is sent to the view model.
                            viewModel.setNoticePushAgree()
                        }
                    },
                    onConfirmComplete = {
                        DevLog.d("qrdev : onCompleteDialogClick ")
                        viewModel.getQrData(qrSize, qrSize)
                    },
                )
            }
        )
        // LoadingView is declared after the Scaffold, so it draws above it while the progress flag
        // is true.
        if (progressVisible) {
            LoadingView()
        }
    }
}

/**
 * Auto-login users must confirm through a dialog; other users are logged out at once and every
 * activity except main is closed.
 */
private fun BaseComposeActivity.logout3() {
    DevLog.i("QrActivity logout()")

    if (Preferences.autoLogin) {
        showLogoutDialog3()
    } else {
        App.instance.logout(this)

        ActivityManagement.finishAllActivityWithoutMain(Const.URL_MOBILE_MAIN)
    }
}

private fun BaseComposeActivity.showLogoutDialog3() {
    DevLog.i("QrActivity showLogoutDialog()")

    val listener = DialogInterface.OnClickListener { dialog, which ->
        onLogoutDialogClick(dialog, which)
    }

    // The userType check ignores case, so "c" or "C" selects the company logout message.
    if (Preferences.userType.equals("c", true)) {
        App.instance.showDialog(this, R.string.noti_logout_company, listener)
    } else {
        App.instance.showDialog(this, R.string.noti_logout, listener)
    }
}

/**
 * Only the negative and positive buttons are handled. Positive repeats the same logout-and-close
 * sequence as the direct path in logout3.
 */
private fun BaseComposeActivity.onLogoutDialogClick(dialog: DialogInterface, which: Int) {
    when (which) {
        DialogInterface.BUTTON_NEGATIVE -> {
            dialog.dismiss()
        }

        DialogInterface.BUTTON_POSITIVE -> {
            App.instance.logout(this)

            ActivityManagement.finishAllActivityWithoutMain(Const.URL_MOBILE_MAIN)
        }
    }
}

/**
 * Any dialog already showing is dismissed first, so only one notification dialog is on screen and
 * the field always holds the latest one.
 */
private fun BaseComposeActivity.showNotificationDialog(okAction: () -> Unit, cancelAction: () -> Unit, cancellable: Boolean, enableDimBehind: Boolean) {
    if (appNotificationEnableDialog != null && appNotificationEnableDialog!!.isShowing) {
        appNotificationEnableDialog!!.dismiss()
        appNotificationEnableDialog = null
    }

    appNotificationEnableDialog =
        showAlertDialog(message = "중요한 소식을 놓치고 계시네요.\n기기 설정>알림을\n허용으로 변경하시겠어요?",
            okAction = okAction,
            cancelAction = cancelAction,
            cancellable = cancellable, enableDimBehind = enableDimBehind
        )
}

/**
 * Exceptions from dismiss are logged instead of thrown, because this runs during ON_DESTROY and
 * from click handlers.
 */
private fun dismissNotificationDialog() {
    try {
        if (appNotificationEnableDialog != null && appNotificationEnableDialog!!.isShowing) {
            appNotificationEnableDialog!!.dismiss()
        }
        appNotificationEnableDialog = null
    } catch (e: Exception) {
        DevLog.printStackTrace(e)
    }
}

private fun BaseComposeActivity.showNotificationSettingsDialog(enableDimBehind: Boolean) {
    // Passes cancellable false, so the user answers through OK, which opens settings, or cancel,
    // which finishes the activity.
    showNotificationDialog({ openSystemNotificationSettings() }, { finish() }, false, enableDimBehind)
}
