package kr.co.talrera.brandapp.ui.cafe.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kr.co.talrera.brandapp.ui.compose.notoSansFamily

// QR notification agreement popup and its preview. The popup builds a styled
// message and hands the dialog body to NotificationAgreePopupContents.
@ExperimentalComposeUiApi
@Composable
fun QrNotificationAgreePopup(
    modifier: Modifier = Modifier,
    dismissButtonText: String = "닫기",
    onDismissButtonClick: () -> Unit,
    confirmButtonText: String = "알림받기",
    onConfirmButtonClick: (() -> Unit)? = null,
) {
    // The sentence is split into three appends so the emphasized span sits mid-sentence;
    // reordering them would garble the message.
    val annotatedText = buildAnnotatedString {
        append("QR코드 발급을 위해서는 ")
        // Only the setting name gets the blue bold 20sp span; the text before and after keeps the
        // default style from NotificationAgreePopupContents.
        withStyle(
            style = SpanStyle(
                color = Color(0xFF4876EF),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = notoSansFamily,
            )
        ) {
            append("공지/혜택, 이벤트 알림 설정")
        }
        append("이 필요해요")
    }
    // usePlatformDefaultWidth = false drops the platform's default dialog width cap, so the body
    // sets its own width through the modifier passed to NotificationAgreePopupContents.
    Dialog(
        onDismissRequest = onDismissButtonClick,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        NotificationAgreePopupContents(
            modifier = modifier,
            title = annotatedText,
            text = "사람인의 다양한 혜택, 이벤트 등 \n유용한 정보를 받아볼 수 있어요!",
            dismissButtonText = dismissButtonText,
            onDismissButtonClick = onDismissButtonClick,
            secondaryButtonText = confirmButtonText,
            onSecondaryButtonClick = onConfirmButtonClick
        )
    }
}

@ExperimentalComposeUiApi
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun QrNotificationAgreePopupPreview() {
    // Passes a non-null confirm action so the preview renders the confirm button path, while the
    // real default leaves it null.
    QrNotificationAgreePopup(
        onDismissButtonClick = PreviewDismissClickAction,
        onConfirmButtonClick = PreviewConfirmClickAction,
    )
}

/* private data */
private val PreviewDismissClickAction: () -> Unit = {}
/**
 * Empty lambdas kept as top-level values so the preview never allocates new click handlers on
 * recomposition.
 */
private val PreviewConfirmClickAction: () -> Unit = {}
