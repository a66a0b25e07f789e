/*
 * Builds the Compose UI for the QR cafe flow: a notification-consent dialog, a confirmation
 * dialog, a screen shown to corporate-member logins, a refresh button and a screen shown before
 * offline certification. QrNotificationAgreePopup builds the styled title, wraps it in a Dialog
 * and passes it with fixed body text to NotificationAgreePopupContents, which lays out the card
 * and its one or two buttons. None of the composables hold visibility state, so the caller decides
 * when a dialog is composed and removes it from its click callbacks. The screens cast LocalContext
 * to BaseComposeActivity to open web pages. Each of their click handlers sends an analytics event
 * through App.instance before it navigates or calls back. Text sizes are mostly given in dp and
 * converted with toSp, with the shared notoSansFamily font throughout.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.libraries.components.TextButton
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.window.DialogProperties
import kr.co.talrera.brandapp.App
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import kr.co.talrera.brandapp.openWebViewActivity
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.components.RoundedTextButton
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import androidx.compose.material3.ripple
import kr.co.talrera.brandapp.libraries.components.SpaceHorizontally

// Notification agreement popup content: title, text, a refusal notice and the
// dismiss button, plus an optional secondary button.
@Composable
fun NotificationAgreePopupContents(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    text: String,
    dismissButtonText: String,
    onDismissButtonClick: () -> Unit,
    secondaryButtonText: String? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
) {
    // The caller's modifier is applied first, then fillMaxWidth and a 20dp side padding, and only
    // then the clip and background. Because of this order the white rounded card is inset 20dp
    // from each edge of the dialog window rather than filling it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
            .clip(shape = RoundedCornerShape(12.dp))
            .background(color = Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // The column itself has no padding, so each child sets its own horizontal inset. The
        // divider and the button row use fillMaxWidth, so they run edge to edge across the card.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The vertical spacing runs 40dp above the title, 16dp before the grey box, 16dp
            // before the refusal notice and 40dp before the divider.
            Spacer(modifier = Modifier.height(40.dp))

            // The title arrives as an AnnotatedString, so span styles set by the caller override
            // this base style only on the characters they cover. The remaining text uses this 20sp
            // bold style.
            Text(
                text = title,
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                style = TextStyle(color = Color(4281810775), fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = notoSansFamily, lineHeight = 30.sp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The 24dp side padding on the row narrows the fillMaxWidth box inside it to the card
            // width minus 48dp.
            Row(
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The box height is fixed at 92dp + 60dp = 152dp, whatever the text length, so the
                // box does not grow when the body text wraps to more lines.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(92.dp + 60.dp)
                        .background(color = Color(4294244090), shape = RoundedCornerShape(8.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The padding is applied after wrapContentSize, so it adds 20dp to the left of
                    // the icon and above it, and leaves 12dp between the icon and the body text.
                    Image(
                        painter = painterResource(id = R.drawable.icon_alarm),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = 20.dp, top = 20.dp, bottom = 12.dp)
                    )

                    // Only a start padding of 20dp is set, so the text inset on the right side
                    // comes from the row's padding and not from the box.
                    Text(
                        text = text,
                        modifier = Modifier.padding(start = 20.dp),
                        style = TextStyle(color = Color(4281810775), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = notoSansFamily, lineHeight = 24.sp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The row has a start padding only, so the notice lines up with the title's 24dp left
            // edge.
            Row(
                modifier = Modifier.padding(start = 24.dp),
            ) {
                // The embedded line break forces the second sentence of the notice onto its own
                // line, whatever the width.
                Text(
                    text = "회원은 동의를 거부할 권리가 있습니다. \n단, 동의를 거부할 경우 카페 이용이 제한됩니다.",
                    style = TextStyle(color = Color(4286878119), fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = notoSansFamily, lineHeight = 18.sp)
                )
            }


            Spacer(modifier = Modifier.height(40.dp))

            // A 1dp Spacer with a background serves as the horizontal divider above the buttons.
            // It spans the full card width.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = Color(4292336869)))

            // Both buttons use weight, so they split the row's width between them. With the
            // secondary button shown, the dismiss button gets 0.6 / (0.6 + 1) = 37.5% of the width
            // and the secondary gets 62.5%.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // The only corner rounded here is bottomStart, because this button sits in the
                // card's bottom-left corner.
                TextButton(
                    text = dismissButtonText,
                    modifier = Modifier
                        .weight(0.6f)
                        .height(48.dp)
                        .background(color = Color.White)
                        .clip(shape = RoundedCornerShape(bottomStart = 12.dp)),
                    textStyle = TextStyle(color = Color(4284245627), fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = notoSansFamily, lineHeight = 24.sp),
                    onClick = onDismissButtonClick
                )

                // When secondaryButtonText is null the second button is not composed. The dismiss
                // button is then the only weighted child and takes the whole row.
                secondaryButtonText?.let {
                    // A null onSecondaryButtonClick becomes an empty lambda, so the button still
                    // renders but a tap does nothing.
                    TextButton(
                        text = it,
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp)
                            .background(color = Color(4282939119)),
                        textStyle = TextStyle(color = Color.White, fontSize = 16.dp.toSp(), fontWeight = FontWeight.Normal, fontFamily = notoSansFamily, letterSpacing = (-0.5f).dp.toSp()),
                        onClick = onSecondaryButtonClick ?: {}
                    )
                }
            }
        }
    }
}

// Confirmation popup: a dialog card with a title, a message and a confirm
// button, plus its preview.
@Composable
fun QrNotificationAgreeConfirmPopup(
    modifier: Modifier = Modifier,
    confirmText: String = "확인",
    onConfirm: () -> Unit = {},
    companyName :String = "예시회사",
    message: String,
) {

    // The dismiss callback is empty, so back presses and taps outside do not close the dialog. It
    // stays shown until the caller stops composing it, for example from onConfirm.
    Dialog(onDismissRequest = {}) {
        // The clip comes before the background, so the white fill follows the 12dp rounded
        // corners. Swapping the two would paint square corners.
        Box(
            modifier = modifier
                .width(350.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {

            // The children are stacked from the top with start alignment. The title and message
            // still appear centered because each fills the width and uses TextAlign.Center.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                /**
                 * 알림 팝업 타이틀
                 */
                Spacer(modifier = Modifier.height(18.dp))

                // fillMaxWidth gives the text the full card width so TextAlign.Center centers it
                // within the card. The title shows companyName, not a fixed string.
                Text(
                    modifier = Modifier.wrapContentSize().fillMaxWidth(),
                    text = companyName,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color(0xFF373F57),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = notoSansFamily,
                        lineHeight = 24.sp
                    ),
                )

                // The spacers set the vertical rhythm: 18dp above the title, 10dp between title
                // and message, 20dp above the button.
                Spacer(modifier = Modifier.height(10.dp))

                /**
                 * 알림 팝업 메시지
                 */
                Text(
                    modifier = Modifier.wrapContentSize().fillMaxWidth(),
                    text = message,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(20.dp))

                /**
                 * 알림 팝업 버튼
                 */
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // As the only child with weight(1f), the button takes the full row width.
                    // remember(onConfirm) keeps the same click lambda across recompositions and
                    // builds a new one only when onConfirm changes. Font size and letter spacing
                    // are given in dp and passed through toSp.
                    TextButton(
                        text = confirmText,
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp)
                            .background(Color(0xFF4876EF)),
                        textStyle = TextStyle(
                            color = Color.White,
                            fontSize = 16.dp.toSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = notoSansFamily,
                            letterSpacing = (-0.5f).dp.toSp()
                        ),
                        onClick = remember(onConfirm) { { onConfirm() } }
                    )
                }

            }
        }
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
fun QrNotificationAgreeConfirmPopupPreview() {

}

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

/**
 * QrNotificationAgreePopup carries the ExperimentalComposeUiApi opt-in marker, so any function
 * calling it has to carry or opt into the same marker. That is why this preview is annotated with
 * it.
 */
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

/** 기업회원으로 로그인한 경우 보여주는 안내 화면 (개인회원 전용 서비스) */
@Composable
fun QrOnlyPerson(modifier: Modifier = Modifier, onLogout: () -> Unit = {}) {
    // A safe cast rather than a hard cast, so a different host context yields null here instead of
    // throwing during composition.
    val activity = LocalContext.current as? BaseComposeActivity
    // The outer column has no weight or scroll of its own. The caller's modifier must give it a
    // bounded height, otherwise the weighted inner column cannot share out the remaining space.
    Column(modifier = modifier) {
        // The weight(1f) gives this scrolling column whatever height the two bottom buttons leave,
        // which keeps the buttons pinned to the bottom while only the message area scrolls on
        // short screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 32.dp)
        ) {
            // The blue 16dp line sits above two 24dp dark headline lines. All three use a
            // letterSpacing of -0.5dp converted to sp.
            Text(
                "앗, 기업회원 고객님",
                style = TextStyle(
                    color = Color(0xFF4876EF),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
            // The gaps are 12dp under the blue line, 7dp between the two headline lines and 32dp
            // before the body text.
            SpaceVertically(12.dp)
            Text(
                "카페 사람인은",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 24.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
            SpaceVertically(7.dp)
            // The headline is split across two Text calls with a 7dp spacer between them instead
            // of a line break. This lets the gap between the lines be set exactly.
            Text(
                "개인회원 대상 서비스에요.",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 24.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
            SpaceVertically(32.dp)
            // The explicit line break keeps the second sentence on its own line.
            Text(
                "기업회원 대상 서비스도 열심히 준비중이에요.\n잠시만 기다려주세요. 감사합니다.",
                style = TextStyle(
                    color = Color(0xFF8491A7),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
            SpaceVertically(12.dp)
            // The link is a plain Text made clickable. Its underline comes from the TextDecoration
            // in its style.
            Text(
                "카페 사람인 서비스 소개 보러가기",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The event is sent before navigation, so it is recorded even when activity is
                    // null and no page opens.
                    App.instance.gaFabricAnalytics.sendEventMessenger("cafe_talrera_qr_com_intro")
                    // Null when the composition is not hosted in a BaseComposeActivity (for
                    // example in a preview), so the tap then only records the analytics event and
                    // opens nothing.
                    activity?.openWebViewActivity(Const.WEB_BASE_URL + "/cafe/cafe-company-info")
                },
                style = TextStyle(
                    color = Color(0xFF8491A7),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5.dp.toSp(),
                    textDecoration = TextDecoration.Underline
                )
            )
            // A 24dp gap separates the link from the illustration below it.
            SpaceVertically(24.dp)
            // The fixed 230 by 208 dp box combined with ContentScale.Fit scales the drawable to
            // fit inside it without cropping.
            Image(
                painter = painterResource(R.drawable.img_cafe_only_person),
                contentDescription = null,
                modifier = Modifier
                    .size(230.dp, 208.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit
            )
        }
        // The arguments are positional: after the text, modifier and style come the three colors
        // and then the trailing click lambda. Their order has to match RoundedTextButton's
        // parameter order.
        RoundedTextButton(
            "사람인 카페 이용문의",
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 12.dp)
                .height(48.dp),
            TextStyle(
                fontSize = 16.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = notoSansFamily,
                letterSpacing = -0.5.dp.toSp()
            ),
            Color.Transparent,
            Color(0xFF4876EF),
            Color.White
        ) {
            // This event name differs from the intro link's, so the two web destinations can be
            // told apart in analytics.
            App.instance.gaFabricAnalytics.sendEventMessenger("cafe_talrera_qr_com_inquiry")
            // The selected_category query parameter preselects the inquiry category on the web
            // form. The whole URL is built on Const.WEB_BASE_URL, the same as the intro link
            // above.
            activity?.openWebViewActivity(Const.WEB_BASE_URL + "/voc/email-inquiry-write?selected_category=29")
        }
        // Logging out is left to the caller through onLogout, and the default is a no-op. If no
        // handler is passed, this button only sends the analytics event.
        RoundedTextButton(
            "로그아웃",
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 16.dp)
                .height(48.dp),
            TextStyle(
                fontSize = 16.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = notoSansFamily,
                letterSpacing = -0.5.dp.toSp()
            ),
            borderColor = Color(0xFFD7DCE5),
            backgroundColor = Color.Transparent,
            pressedFontColor = Color(0xFF373F57),
            onClick = {
                App.instance.gaFabricAnalytics.sendEventMessenger("cafe_talrera_qr_logout")
                onLogout()
            }
        )
    }
}

/**
 * The fixed 360 by 640 dp frame gives the weighted column a bounded height, so the preview shows
 * the two buttons pinned under the scrolling message. Without it the column would have nothing to
 * divide.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFFL, widthDp = 360, heightDp = 640)
@Composable
fun QrOnlyPersonPreview() {
    // Only defaults are passed, so the preview's logout button calls the default no-op onLogout.
    QrOnlyPerson()
}

/**
 * The caller's modifier goes first, then the 32dp height and the clickable. The whole drawn image
 * is therefore the touch target.
 */
@Composable
fun QrRefreshButton(
    modifier: Modifier = Modifier,
    onRefreshButtonClick: () -> Unit
) {
    // Remembered so the same interaction source survives recomposition and the ripple state is not
    // reset.
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple is passed to clickable together with the remembered interaction source, so
    // presses on the image draw a Material ripple. The intro link, by contrast, passes no
    // indication.
    val indication = ripple()
    // contentDescription is null, so screen readers announce no label for this button.
    Image(
        painter = painterResource(id = R.drawable.btn_cafe_refresh),
        contentDescription = null,
        modifier = modifier
            .height(32.dp)
            .clickable(interactionSource = interactionSource, indication = indication) {
                // The analytics event is sent before the callback, so a click is logged even if
                // onRefreshButtonClick throws.
                App.instance.gaFabricAnalytics.sendEventMessenger("cafe_talrera_qr_refresh")
                onRefreshButtonClick()
            },
    )
}

/**
 * Shows the button alone on a white background.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun QrRefreshButtonPreview() {
    // The no-op callback means a tap in interactive preview only reaches the analytics call.
    QrRefreshButton(onRefreshButtonClick = {})
}

/**
 * The layout follows QrOnlyPerson: a weighted scrolling column above a single bottom button.
 * Unlike QrOnlyPerson, the inner column here has no fillMaxWidth.
 */
@Composable
fun QrUncertifiedOffline(modifier: Modifier = Modifier) {
    // The cast is safe-call: outside a BaseComposeActivity, such as in the preview, activity is
    // null and the guide button only logs the event without opening a page.
    val activity = LocalContext.current as? BaseComposeActivity

    // As in QrOnlyPerson, the caller's modifier has to bound the height of this column for the
    // weight below to take effect.
    Column(modifier = modifier) {
        // weight(1f) gives the scrolling column all height left after the button, so the button
        // stays pinned at the bottom while the text and image scroll above it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 32.dp),
        ) {
            // Sizes are given in dp and converted with toSp, so text follows the dp scale used for
            // spacing; letterSpacing of -0.5 tightens every heading equally.
            Text(
                text = "잠깐, 발급 전 확인해주세요",
                style = TextStyle(
                    color = Color(0xFF4876EF),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
            // The spacers repeat QrOnlyPerson's rhythm: 12dp after the blue line, 7dp between
            // headline lines and 32dp before the picture.
            SpaceVertically(12.dp)
            Text(
                text = "QR코드는 오프라인 인증 후에",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 24.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
            SpaceVertically(7.dp)
            // The second headline line shares a row with the icon so the icon sits vertically
            // centred beside the text, 2dp after it.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only this second headline line sits in the row, so the first line is not
                // affected by the icon's height.
                Text(
                    text = "발급 받을 수 있어요",
                    style = TextStyle(
                        color = Color(0xFF373F57),
                        fontSize = 24.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = notoSansFamily,
                        letterSpacing = -0.5.dp.toSp()
                    )
                )
                SpaceHorizontally(2.dp)
                // No size is set on the icon, so it takes the drawable's own size and is centered
                // on the text line by the row's vertical alignment.
                Image(
                    painter = painterResource(R.drawable.ic_twohand),
                    contentDescription = null
                )
            }
            // The 32dp gap separates the headline block from the illustration.
            SpaceVertically(32.dp)
            // Height is fixed at 214dp and ContentScale.Fit keeps the whole illustration visible
            // inside that height without cropping.
            Image(
                painter = painterResource(R.drawable.img_cafe_uncertified_offline),
                contentDescription = null,
                modifier = Modifier.height(214.dp),
                contentScale = ContentScale.Fit
            )
        }
        // Named arguments are used here, so the order differs from QrOnlyPerson's positional call
        // to RoundedTextButton without changing which color goes where. Without the fillMaxWidth
        // that the inner column lacks, this button still spans the full width less 20dp on each
        // side.
        RoundedTextButton(
            text = "이용가이드 보러가기",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 16.dp)
                .height(48.dp),
            textStyle = TextStyle(
                fontSize = 16.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = notoSansFamily,
                letterSpacing = -0.5.dp.toSp()
            ),
            backgroundColor = Color.Transparent,
            pressedFontColor = Color(0xFF4876EF),
            borderColor = Color.White
        ) {
            // The analytics event is sent before navigation and fires even when activity is null.
            App.instance.gaFabricAnalytics.sendEventMessenger("cafe_talrera_qr_guide")
            // The guide URL is the base URL with a fixed path appended; Const.WEB_BASE_URL must
            // not end with a slash or the path gets a double slash.
            activity?.openWebViewActivity(Const.WEB_BASE_URL + "/cafe/cafe-intro-view")
        }
    }
}

/**
 * The white background matches the screen so the blue text and transparent button render as they
 * do on device.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun QrUncertifiedOfflinePreview() {
    // No modifier is passed, so the outer column is unweighted and the preview shows the screen at
    // its natural height.
    QrUncertifiedOffline()
}
