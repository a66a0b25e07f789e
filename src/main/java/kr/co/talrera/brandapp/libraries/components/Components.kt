/*
 * Shared Compose building blocks used across screens: buttons and chips, images, bars, text views
 * and a lazy-list scrollbar. None keeps state beyond what Compose remembers per call, such as
 * press state from an interaction source or LimitedText's overflow flag; inputs arrive as
 * parameters and user actions leave through callbacks.
 */
package kr.co.talrera.brandapp.libraries.components

import android.text.TextUtils
import android.util.Patterns
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage

@Composable
fun SpaceVertically(space: Dp) = Spacer(Modifier.height(space))

/**
 * As a RowScope extension it can only be called inside a Row.
 */
@Composable
fun RowScope.SpaceHorizontally(space: Dp) = Spacer(Modifier.width(space))

@Composable
fun TextButton(text: String, modifier: Modifier, textStyle: TextStyle, onClick: () -> Unit) {
    // The whole box is clickable, so the caller's modifier decides the touch area and the text is
    // centred in it.
    Box(modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Text(text = text, style = textStyle)
    }
}

/**
 * 둥근 글자 버튼: borderColor(strokeColor) 로 채우고 backgroundColor 로 테두리를 그린다.
 */
@Composable
fun RoundedText(
    text: String,
    modifier: Modifier,
    style: TextStyle,
    strokeColor: Color = Color.Transparent,
    borderColor: Color = strokeColor,
    backgroundColor: Color = Color.Transparent,
    height: Dp = Dp.Unspecified,
    contentPadding: PaddingValues = PaddingValues(),
    onClick: () -> Unit
) {
    // A 50 percent radius rounds the ends fully at any height, e.g. 30dp tall gives a 15dp radius.
    val shape = RoundedCornerShape(percent = 50)
    // Clip comes before background and clickable so fill and ripple stay inside the pill, and
    // padding comes last so it insets only the text. The default Dp.Unspecified height leaves the
    // height unconstrained.
    Box(
        modifier
            .height(height)
            .clip(shape)
            .background(borderColor, shape)
            .border(1.dp, backgroundColor, shape)
            .clickable(onClick = onClick)
            .padding(contentPadding),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, style = style)
    }
}

/**
 * 눌린 동안 글자색이 pressedFontColor 로 바뀌는 둥근 버튼
 */
@Composable
fun RoundedTextButton(
    text: String,
    modifier: Modifier,
    textStyle: TextStyle,
    borderColor: Color,
    backgroundColor: Color,
    pressedFontColor: Color,
    cornerRadius: Dp = 4.dp,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(cornerRadius)
    val interactionSource = remember { MutableInteractionSource() }
    // pressed is true only while this button is held; indication = null below drops the ripple, so
    // the colour change is the only press feedback.
    val pressed by interactionSource.collectIsPressedAsState()
    Box(
        modifier
            .clip(shape)
            .background(backgroundColor, shape)
            .border(1.dp, borderColor, shape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // If textStyle sets no colour, the unpressed text also uses pressedFontColor, so pressing
        // then changes nothing visible.
        Text(text = text, style = textStyle.copy(color = if (pressed) pressedFontColor else textStyle.color.takeOrElse { pressedFontColor }))
    }
}

/**
 * 눌린 동안 배경이 pressedColor 로 바뀌는 버튼
 */
@Composable
fun SelectorButton(
    text: String,
    backgroundColor: Color,
    pressedColor: Color,
    modifier: Modifier,
    textStyle: TextStyle,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // The background has no shape and sits before clickable, so the whole rectangle changes colour
    // while pressed.
    Box(
        modifier
            .background(if (pressed) pressedColor else backgroundColor)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, style = textStyle)
    }
}

/**
 * 원형 이미지(로딩 중/실패 시 placeholder)
 */
@Composable
fun RoundedImage(model: Any?, placeholder: Int, modifier: Modifier, color: Color) {
    // One placeholder resource serves both loading and error; color paints behind the circle and
    // shows through transparent image areas.
    AsyncImage(
        model = model,
        contentDescription = null,
        modifier = modifier.clip(CircleShape).background(color),
        placeholder = painterResource(placeholder),
        error = painterResource(placeholder),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun placeHolderOrMock(): Painter = ColorPainter(Color(0xFFE0E7F0))

@Composable
fun LoadingView() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color(0xFF4876EF))
    }
}

/**
 * 뒤로가기 버튼과 가운데 제목의 상단 바
 */
@Composable
fun CenterTextAppBar(title: String, onBackClick: () -> Unit) {
    // The title is centred on the whole 56dp bar, not the space beside the back button, so a long
    // title can run under it.
    Box(Modifier.fillMaxWidth().height(56.dp).background(Color.White)) {
        IconButton(onClick = onBackClick, modifier = Modifier.align(Alignment.CenterStart)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color(0xFF373F57))
        }
        Text(text = title, modifier = Modifier.align(Alignment.Center), style = TextStyle(color = Color(0xFF373F57), fontSize = 17.dp.toSp(), fontFamily = pretendardFamily))
    }
}

/**
 * 긴 글은 정해진 줄까지만 보이고 "더보기"를 붙인다. 링크를 누르면 onLinkClicked(url).
 */
@Composable
fun LimitedText(
    modifier: Modifier,
    text: String,
    onTextClicked: (() -> Unit)?,
    onLinkClicked: (String) -> Unit,
    onMoreViewClicked: () -> Unit
) {
    // Keyed on text, so new text resets the overflow flag and rebuilds the annotated string.
    var overflow by remember(text) { mutableStateOf(false) }
    val annotated = remember(text) {
        buildAnnotatedString {
            append(text)
            // Each WEB_URL match is underlined in blue and tagged with a "url" annotation over the
            // same range for the tap handler.
            val matcher = Patterns.WEB_URL.matcher(text)
            while (matcher.find()) {
                addStyle(SpanStyle(color = Color(0xFF4876EF), textDecoration = TextDecoration.Underline), matcher.start(), matcher.end())
                addStringAnnotation("url", matcher.group(), matcher.start(), matcher.end())
            }
        }
    }
    val style = TextStyle(color = Color(0xFF373F57), fontSize = 15.dp.toSp(), fontFamily = pretendardFamily)
    Column(modifier) {
        // A tap looks up a url annotation at the tapped offset: on a link it calls onLinkClicked
        // with the matched text, elsewhere onTextClicked if it is not null.
        ClickableText(
            text = annotated,
            style = style,
            maxLines = LIMITED_TEXT_MAX_LINES,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { overflow = it.hasVisualOverflow }
        ) { offset ->
            annotated.getStringAnnotations("url", offset, offset).firstOrNull()?.let { onLinkClicked(it.item) } ?: onTextClicked?.invoke()
        }
        // hasVisualOverflow is true once the text needs more than LIMITED_TEXT_MAX_LINES lines,
        // e.g. an 11-line text shows 10 lines with an ellipsis plus this label; the flag is set
        // from the layout callback, so the label appears on the following composition.
        if (overflow) {
            Text(text = "더보기", modifier = Modifier.padding(top = 4.dp).clickable(onClick = onMoreViewClicked), style = style.copy(color = Color(0xFF8491A7)))
        }
    }
}

private const val LIMITED_TEXT_MAX_LINES = 10

/**
 * HTML 문자열을 TextView 로 보여준다. color 는 "#AARRGGBB", textSize 는 sp.
 */
@Composable
fun TextHtml(
    modifier: Modifier,
    text: String,
    color: String,
    textSize: Float,
    font: Int? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClickUrl: () -> Unit = {}
) {
    // The factory builds the TextView once; the update block re-applies every property whenever it
    // runs again on recomposition.
    AndroidView(modifier = modifier, factory = { TextView(it) }) { view ->
        view.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // parseColor throws IllegalArgumentException on a string it cannot parse.
        view.setTextColor(android.graphics.Color.parseColor(color))
        // TextView.textSize takes sp, matching this parameter.
        view.textSize = textSize
        view.maxLines = maxLines
        view.ellipsize = TextUtils.TruncateAt.END
        font?.let { view.typeface = ResourcesCompat.getFont(view.context, it) }
        // This fires for a tap anywhere on the view, and onClickUrl receives no URL.
        view.setOnClickListener { onClickUrl() }
    }
}

/**
 * LazyList 오른쪽에 스크롤 위치 막대를 그린다.
 */
fun Modifier.verticalScrollbar(state: LazyListState, reverseLayout: Boolean = false): Modifier = drawWithContent {
    // The list is drawn first so the bar lies on top of it.
    drawContent()
    val info = state.layoutInfo
    // Nothing is drawn when no item is visible or when every item fits on screen.
    val first = info.visibleItemsInfo.firstOrNull() ?: return@drawWithContent
    val total = info.totalItemsCount
    val visible = info.visibleItemsInfo.size
    if (visible >= total) return@drawWithContent
    // Both sizes follow item counts, not pixel offsets: 100 items with 10 visible and the first at
    // index 45 on an 800px list give an 80px bar starting 360px down, or ending 360px above the
    // bottom with reverseLayout.
    val barHeight = size.height * visible / total
    val top = size.height * first.index / total
    val width = 4.dp.toPx()
    drawRect(
        color = Color(0x66000000),
        topLeft = Offset(size.width - width, if (reverseLayout) size.height - top - barHeight else top),
        size = Size(width, barHeight)
    )
}
